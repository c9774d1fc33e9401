package com.renvenix.diagnosemodule;

import android.content.Context;
import android.os.Messenger;

import com.google.gson.Gson;
import com.renvenix.diagnosemodule.bean.BasicBean;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicMultFileDownLoadBean;
import com.renvenix.diagnosemodule.bean.BasicOnlineArithBean;
import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib;
import com.renvenix.diagnosemodule.bean.BasicQueryArgToWebSiteBean;
import com.renvenix.diagnosemodule.bean.BasicQueryWebSiteBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicGetFTSysCfg;
import com.renvenix.diagnosemodule.bean.BasicInputBean;
import com.renvenix.diagnosemodule.bean.BasicInputDataBean;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.bean.BasicTMPSItemBean;
import com.renvenix.diagnosemodule.bean.BasicTMPSLearningBean;
import com.renvenix.diagnosemodule.bean.BasicTMPSProgrammingBeam;
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.AbbreviationBean;
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.EP_CommonData;
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.EP_DiagnoseResult;
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.EP_FreezeBean;
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.EP_VehicleInfo;
import com.renvenix.diagnosemodule.bean.SysListTopViewData.BasicSysListTopSystemInfoBean;
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils;
import com.renvenix.diagnosemodule.listener.OnDiagnoseDataListener;
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil;
import com.renvenix.diagnosemodule.wiget.DiagnoseAlertDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Turns the UI messages of the diagnosis engine (the JSON of a what=50 message) into calls of the session's
 * {@link OnDiagnoseDataListener}. Every message has "ui_type" and mostly "title"; by type:
 * <ul>
 * <li>{@code UI_MENU} "10": "menudata" [{id, title}], "help", "firstItem", "sub" (a sub menu)</li>
 * <li>{@code UI_FAULT_CODE} "30": "data" [{id, title (the code), context (its text), status, help}], "buttons" [{id, title}]</li>
 * <li>{@code UI_DATA_STREAM_SELECT} "17": "data" [{title, sn}]</li>
 * <li>{@code UI_DATA_STREAM} "900": "data" [{id, sn, title, value, unit, standardvalue}], "page", "count"</li>
 * <li>{@code UI_SPECIAL_DATA_STREAM} "910" (power balance): "first" (data-stream items, charted between "first_min" and
 * "first_max"), "second" (data-stream items shown as bars, each "unit" its range "min|max"), "limit"</li>
 * <li>{@code UI_ACTIVE_TEST} "1000": "data" (data-stream items), "buttons"</li>
 * <li>{@code UI_SPECIAL_FUNCTION} "500": "titles" [{title}], "rows" [[{title}]], "buttons", "colums"; "show_process" the
 * system quick test's progress (DiagnoseConstants.IS_SYS_QUICKTEST_SHOW_PROCESS), "show_report" the app's Report button on it
 * (DiagnoseConstants.SF_IS_SHOW_REPORT)</li>
 * <li>{@code UI_CUSTOM_LIST} "510" (a pick list): as "500", each title's "scale" its column's share, "mode" (0, 1: a
 * tapped row is reported; 2, 3: rows are checked), "select" (the row shown picked, -1 none)</li>
 * <li>{@code UI_MULTI_INPUT} "2901" (an input form, answered "84") and {@code UI_MULTI_INPUT_BUTTONS} "2920" (one with the
 * engine's "buttons", answered "93"): "data" [{title, inputType ("0" a text, else a choice), prefix (the value),
 * choiceData [..], canEdit}]</li>
 * <li>{@code UI_INPUT_KEY_WINDOWS} "2930" (a form of typed fields, answered "82"): "content", "data" [{title, style (the
 * STDD_IB_ / STDD_IK_ bits InputKeyWindowsFragment reads), ctrLength, splitLength, dislodge, arrStrChoice [..]}]</li>
 * <li>{@code UI_MESSAGE_BOX} "160" ("value" the text, "ratio" a progress), {@code UI_DISMISS_MESSAGE_BOX} "161"</li>
 * <li>{@code UI_ALERT} "100" ("value" the text); {@code UI_INPUT} "210" ("value", "default", "point")</li>
 * <li>{@code UI_SYSTEM_TOP_VIEW} "115": the system scan, "show" (a SysListTopViewUtils UIShowType), "scan" (systems
 * scanned so far), "buttons" (the SS_ / SLTOP_ bits allowed), "systems" [{id, title, status, type, adas, dtcs [{title,
 * context}]}]</li>
 * <li>{@code UI_TRANS_DIAG_INFO} "200": data the engine hands the app to act on ("data_type"; "105" the FCA secure
 * gateway: "data" [{funType, vin, hexCertificate, hexUUID, policyType, sgwSn}]; "88" emission data: "data" the blocks
 * of one step, each its "type" and its bean's fields: "1" EP_VehicleInfo, "2" readiness / "4" IUPR AbbreviationBean,
 * "3" BasicFaultCodeBean, "5" EP_FreezeBean, "15" EP_DiagnoseResult, else raw {hexData} (the bytes as hex digits);
 * steps 1-5 are kept in DiagnoseProcessInfoUtil, where the emission screens read them)</li>
 * <li>{@code UI_TRANS_DIAG_INFO} data_type "116": files of the package to fetch, "data" [{arrPath [..], localMenu}]
 * (BasicMultFileDownLoadBean)</li>
 * <li>{@code UI_TRANS_DIAG_INFO} data_type "81" / "83" / "86": fault codes to look up in the server's code library (one
 * by one, the help of one, all of a system), "data" [{softID, helpID, codeID, smallCode, codeStatusID, helpType,
 * systemID}] (BasicOnlineCodeLib)</li>
 * <li>{@code UI_TRANS_DIAG_INFO} data_type "128": a system the smart check (AUTOSEARCH_AIT) scanned, "data"
 * [{systemName, isNew (0xff not equipped), currentNum, totleCount}] (BasicSystemStatusBean)</li>
 * <li>{@code UI_TRANS_DIAG_INFO} data_type "93": a request for the adapter or the TPMS gun, "data" [{mode, romNum,
 * strHexValue}] (BasicGetFTSysCfg: mode 2 hands strHexValue to the gun)</li>
 * <li>{@code UI_TRANS_DIAG_INFO} data_type "64" / "68": a key to query on the server (its file, its response), "data"
 * [{title (the key), value (the file to name it)}] (BasicQueryWebSiteBean); "65" / "67": a key to upload or ask for
 * online, "data" [{key, funType, queryWebSiteBean [{title, value} two, hex digits], fileList}]
 * (BasicQueryArgToWebSiteBean); "80": an online calculation, "data" [{softID, ariType, hexData}] (BasicOnlineArithBean)</li>
 * <li>{@code UI_SHOW_DTC_HELP} "2500" / {@code UI_SHOW_FUNCTION_HELP} "2600": a fault code's or a function's help
 * document to show, "dataid", "dataversion", "softID", "language"</li>
 * <li>{@code UI_QUERY_WEBSITE} "2800": a query of the engine's online database, "db_name", "tab_name", "data" [{title,
 * value}] its conditions (answered "2800")</li>
 * <li>{@code UI_SYSTEM_TOP_VIEW} with "show" 5 (GetDTC_DS): the data-stream items of a code, "dtc_ds_softid" (the
 * software of its help), "dtc" (the code)</li>
 * <li>{@code UI_STD_EX1} "ex1": the engine's extended screens, "type" "19" the TPMS programming (BasicTMPSProgrammingBeam),
 * "20" the TPMS relearn (BasicTMPSLearningBean), "data" the bean's fields (title, tmpsBtn, tmpsTab [{id, title}], defultTab,
 * defultPos, tmpsItem [{pos, value, arrTMPSActiveInfo [{title}]: status ("1" read), sensor ID, ECU ID, °C, kPa, battery}],
 * strTopShow, strBottomShow)</li>
 * </ul>
 * Message boxes and alerts are dropped while dialogs are not allowed ({@link #setbCanShowDialog}); the engine's
 * link-failure alert ("100") also while reconnect dialogs are not allowed.
 */
public class DiagnoseUIDataBusiness {

    public static final String UI_MENU = "10";
    public static final String UI_FAULT_CODE = "30";
    public static final String UI_DATA_STREAM_SELECT = "17";
    public static final String UI_DATA_STREAM = "900";
    public static final String UI_SPECIAL_DATA_STREAM = "910";
    public static final String UI_ACTIVE_TEST = "1000";
    public static final String UI_SPECIAL_FUNCTION = "500";
    public static final String UI_CUSTOM_LIST = "510";
    public static final String UI_MULTI_INPUT = "2901";
    public static final String UI_MULTI_INPUT_BUTTONS = "2920";
    public static final String UI_INPUT_KEY_WINDOWS = "2930";
    public static final String UI_MESSAGE_BOX = "160";
    public static final String UI_DISMISS_MESSAGE_BOX = "161";
    public static final String UI_ALERT = "100";
    public static final String UI_INPUT = "210";
    public static final String UI_SYSTEM_TOP_VIEW = "115";
    public static final String UI_TRANS_DIAG_INFO = "200";
    public static final String UI_STD_EX1 = "ex1";
    public static final String UI_SHOW_DTC_HELP = "2500";
    public static final String UI_SHOW_FUNCTION_HELP = "2600";
    public static final String UI_QUERY_WEBSITE = "2800";

    private OnDiagnoseDataListener listener;
    private DiagnoseAlertDialog.DiagnoseAlertDialogCallback alertDialogCallback;
    private boolean bCanShowDialog = true;
    private boolean notAllowShowReconnectDialog;
    private boolean diagnoseFlagAfterMenuIsDisplay;
    private String shownMessageBox;

    public DiagnoseUIDataBusiness(Context context, Messenger service) {
        SysListTopViewUtils.getInstance().setService(service);
    }

    public void setCallbackListener(OnDiagnoseDataListener listener) {
        this.listener = listener;
    }

    public void setDiagnoseAlertDialogCallback(DiagnoseAlertDialog.DiagnoseAlertDialogCallback callback) {
        this.alertDialogCallback = callback;
    }

    public void setbCanShowDialog(boolean can) {
        bCanShowDialog = can;
    }

    public void setNotAllowShowReconnectDialog(boolean notAllow) {
        notAllowShowReconnectDialog = notAllow;
    }

    /** Whether a menu has been shown in this session (the session counts as diagnosing from then on). */
    public boolean isDiagnoseFlagAfterMenuIsDisplay() {
        return diagnoseFlagAfterMenuIsDisplay;
    }

    /** Closes the engine dialog of that type if it is the one shown; with dismiss false it is only forgotten. */
    public void closeAlertDialog(String type, boolean dismiss) {
        if (type != null && type.equals(shownMessageBox)) {
            shownMessageBox = null;
            if (dismiss && listener != null) listener.onDismissMessageBox(type);
        }
    }

    public void dissmissDiagnoseAllDialog() {
        if (shownMessageBox != null) closeAlertDialog(shownMessageBox, true);
    }

    public void stdJsonToUI(String json) {
        if (listener == null || json == null || json.isEmpty()) return;
        try {
            dispatch(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void dispatch(JSONObject o) throws JSONException {
        String type = o.optString(JsonConstText.Const_Text_Ui_type);
        String title = o.optString(JsonConstText.Const_Text_Title);
        String value = o.optString(JsonConstText.Const_Text_Value);
        // the session's diagnoseStatue, which the function screens read: 1 while the engine runs a function (any screen
        // but a menu: back is then the package's to allow, a link loss the engine's to report), 0 back at a menu
        com.evtavo.diagnosebase.bean.DiagnoseRunningInfo info = com.evtavo.diagnosebase.DiagnoseCreate.INSTANCE.getDiagnoseRunningInfo();
        if (info != null) info.setDiagnoseStatue(type.equals(UI_MENU) ? 0 : 1);
        switch (type) {
            case UI_MENU: {
                ArrayList<BasicMenuBean> menu = new ArrayList<>();
                JSONArray items = o.optJSONArray(JsonConstText.Const_Text_Menudata);
                for (int i = 0; items != null && i < items.length(); i++) {
                    BasicMenuBean bean = new BasicMenuBean();
                    bean.setId(items.getJSONObject(i).optString("id"));
                    bean.setTitle(items.getJSONObject(i).optString("title"));
                    bean.setPos(i);
                    menu.add(bean);
                }
                diagnoseFlagAfterMenuIsDisplay = true;
                listener.onDiagnoseMenuDataCallback(type, title, o.optString("help"), 0, o.optInt("firstItem"), menu,
                        o.optBoolean("sub"));
                break;
            }
            case UI_FAULT_CODE: {
                ArrayList<BasicFaultCodeBean> codes = new ArrayList<>();
                JSONArray items = o.optJSONArray(JsonConstText.Const_Text_Data);
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    BasicFaultCodeBean bean = new BasicFaultCodeBean();
                    bean.setId(item.optString("id"));
                    bean.setTitle(item.optString("title"));
                    bean.setContext(item.optString("context"));
                    bean.setStatus(item.optString("status"));
                    bean.setHelp(item.optString("help"));
                    codes.add(bean);
                }
                listener.onDiagnoseFaultCodeDataCallback(type, codes, buttons(o));
                break;
            }
            case UI_DATA_STREAM_SELECT: {
                ArrayList<BasicSelectMenuBean> items = new ArrayList<>();
                JSONArray data = o.optJSONArray(JsonConstText.Const_Text_Data);
                for (int i = 0; data != null && i < data.length(); i++) {
                    BasicSelectMenuBean bean = new BasicSelectMenuBean();
                    bean.setTitle(data.getJSONObject(i).optString("title"));
                    bean.setDiagSn(data.getJSONObject(i).optInt("sn", i));
                    bean.setNum(i);
                    items.add(bean);
                }
                listener.onDiagnoseDatastreamSelectMenuDataCallback(type, items, false);
                break;
            }
            case UI_DATA_STREAM:
                listener.onDiagnoseDatastreamCallback(type, streams(o), title, o.optString("page"), o.optString("count"));
                break;
            case UI_SPECIAL_DATA_STREAM: {
                ArrayList<BasicDataStreamBean> first = streams(o.optJSONArray("first"));
                ArrayList<BasicDataStreamBean> second = streams(o.optJSONArray("second"));
                listener.onDiagnoseSpeciaDatastream(title, o.optBoolean("limit"), first.size(), second.size(),
                        o.optInt("first_min"), o.optInt("first_max"), first, second);
                break;
            }
            case UI_ACTIVE_TEST:
                listener.onDiagnoseActiveTestDataCallback(type, title, streams(o), buttons(o), -1);
                break;
            case UI_SPECIAL_FUNCTION:
            case UI_CUSTOM_LIST: {
                ArrayList<BasicSpeciaFunctionBean> titles = functionItems(o.optJSONArray("titles"));
                ArrayList<ArrayList<BasicSpeciaFunctionBean>> rows = new ArrayList<>();
                JSONArray data = o.optJSONArray("rows");
                for (int i = 0; data != null && i < data.length(); i++) rows.add(functionItems(data.getJSONArray(i)));
                com.renvenix.diagnosemodule.utils.DiagnoseConstants.IS_SYS_QUICKTEST_SHOW_PROCESS = o.optBoolean("show_process");
                com.renvenix.diagnosemodule.utils.DiagnoseConstants.SF_IS_SHOW_REPORT = o.optBoolean("show_report");
                if (type.equals(UI_CUSTOM_LIST)) listener.onDiagnoseCustomListFunction(type, titles, rows, buttons(o), title,
                        o.optInt("colums", titles.size()), o.optInt("mode"), o.optInt("select", -1));
                else listener.onDiagnoseSpeciaFunctionCallback(type, titles, rows, buttons(o), title, o.optInt("colums", titles.size()));
                break;
            }
            case UI_MULTI_INPUT:
            case UI_MULTI_INPUT_BUTTONS: {
                ArrayList<BasicInputBean> inputs = new ArrayList<>();
                JSONArray data = o.optJSONArray(JsonConstText.Const_Text_Data);
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    BasicInputBean bean = new BasicInputBean();
                    bean.setTitle(item.optString("title"));
                    bean.setInputType(item.optString("inputType", "0"));
                    bean.setPrefix(item.optString("prefix"));
                    JSONArray choices = item.optJSONArray("choiceData");
                    for (int j = 0; choices != null && j < choices.length(); j++) bean.getChoiceData().add(choices.getString(j));
                    bean.setCanEdit(item.optBoolean("canEdit", true));
                    inputs.add(bean);
                }
                if (type.equals(UI_MULTI_INPUT)) listener.onMulitInputWindow(type, title, inputs);
                else listener.onMulitInputWindowWithBtn(type, title, inputs, buttons(o));
                break;
            }
            case UI_INPUT_KEY_WINDOWS: {
                ArrayList<BasicBean> fields = new ArrayList<>();
                JSONArray data = o.optJSONArray(JsonConstText.Const_Text_Data);
                for (int i = 0; data != null && i < data.length(); i++) {
                    fields.add(new Gson().fromJson(data.getJSONObject(i).toString(), BasicInputDataBean.class));
                }
                listener.onDiagnoseInputKeyWindows(type, title, o.optString("content"), fields);
                break;
            }
            case UI_MESSAGE_BOX:
                if (!bCanShowDialog) return;
                shownMessageBox = type;
                listener.onDiagnoseMessageBox(type, title, value, o.optInt("ratio"));
                break;
            case UI_DISMISS_MESSAGE_BOX:
                closeAlertDialog(UI_MESSAGE_BOX, true);
                break;
            case UI_ALERT:
                if (!bCanShowDialog || notAllowShowReconnectDialog) return;
                shownMessageBox = type;
                if (alertDialogCallback != null) alertDialogCallback.showDiagMessage(value);
                listener.onDiagnoseAlertDialog(type, title, value);
                break;
            case UI_INPUT:
                listener.onDiagnoseInputDialog(type, title, value, o.optString("default"), o.optInt("point"));
                break;
            case UI_TRANS_DIAG_INFO: {
                ArrayList<BasicBean> items = new ArrayList<>();
                JSONArray data = o.optJSONArray(JsonConstText.Const_Text_Data);
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    if ("93".equals(o.optString("data_type"))) {
                        items.add(new Gson().fromJson(item.toString(), BasicGetFTSysCfg.class));
                        continue;
                    }
                    if ("88".equals(o.optString("data_type"))) {
                        items.add(new Gson().fromJson(item.toString(), emissionBean(item.optString("type"))));
                        continue;
                    }
                    if ("116".equals(o.optString("data_type"))) {
                        items.add(new Gson().fromJson(item.toString(), BasicMultFileDownLoadBean.class));
                        continue;
                    }
                    if ("128".equals(o.optString("data_type"))) {
                        items.add(new Gson().fromJson(item.toString(), BasicSystemStatusBean.class));
                        continue;
                    }
                    if (o.optString("data_type").matches("64|68")) {
                        items.add(new Gson().fromJson(item.toString(), BasicQueryWebSiteBean.class));
                        continue;
                    }
                    if (o.optString("data_type").matches("65|67")) {
                        items.add(new Gson().fromJson(item.toString(), BasicQueryArgToWebSiteBean.class));
                        continue;
                    }
                    if ("80".equals(o.optString("data_type"))) {
                        items.add(new Gson().fromJson(item.toString(), BasicOnlineArithBean.class));
                        continue;
                    }
                    if (o.optString("data_type").matches("81|83|86")) {
                        items.add(new Gson().fromJson(item.toString(), BasicOnlineCodeLib.class));
                        continue;
                    }
                    BasicFCADataBean bean = new BasicFCADataBean();
                    bean.setFunType(item.optInt("funType"));
                    bean.setVin(item.optString("vin"));
                    bean.setHexCertificate(item.optString("hexCertificate"));
                    bean.setHexUUID(item.optString("hexUUID"));
                    bean.setPolicyType(item.optString("policyType"));
                    bean.setSgwSn(item.optString("sgwSn"));
                    items.add(bean);
                }
                if ("88".equals(o.optString("data_type")) && !items.isEmpty()) keepEmissionData(items);
                listener.onDiagnoseTransDiagInfoCallback(type, o.optString("data_type"), items);
                break;
            }
            case UI_SHOW_DTC_HELP:
            case UI_SHOW_FUNCTION_HELP:
                listener.onShowDTCOrFunctionHelp(type, o.optString("dataid"), o.optString("dataversion"), o.optString("softID"),
                        o.optString("language"));
                break;
            case UI_QUERY_WEBSITE: {
                ArrayList<BasicQueryWebSiteBean> conditions = new ArrayList<>();
                JSONArray data = o.optJSONArray(JsonConstText.Const_Text_Data);
                for (int i = 0; data != null && i < data.length(); i++) {
                    conditions.add(new Gson().fromJson(data.getJSONObject(i).toString(), BasicQueryWebSiteBean.class));
                }
                listener.onQueryWebsite(type, o.optString("db_name"), o.optString("tab_name"), conditions);
                break;
            }
            case UI_SYSTEM_TOP_VIEW: {
                SysListTopViewUtils top = SysListTopViewUtils.getInstance();
                if (o.optInt("show") == SysListTopViewUtils.UIShowType_GetDTC_DS) {
                    // the data-stream items of a code: the scan's systems stay as they are
                    BasicFaultCodeBean dtc = new BasicFaultCodeBean();
                    dtc.setTitle(o.optString("dtc"));
                    top.setDtcForDataStream(dtc);
                    top.setSoftID_DTC_DS(o.optString("dtc_ds_softid"));
                    listener.ShowTopViewData(SysListTopViewUtils.UIShowType_GetDTC_DS);
                    break;
                }
                top.getArrSysListTopSystemInfo().clear();
                JSONArray systems = o.optJSONArray("systems");
                for (int i = 0; systems != null && i < systems.length(); i++) {
                    JSONObject item = systems.getJSONObject(i);
                    BasicSysListTopSystemInfoBean bean = new BasicSysListTopSystemInfoBean();
                    bean.setSystemID(item.optString("id"));
                    bean.setSystemName(item.optString("title"));
                    bean.setScanStatus(item.optInt("status"));
                    bean.setSystemType(item.optString("type", "0"));
                    bean.setADASSytem(item.optBoolean("adas"));
                    ArrayList<BasicFaultCodeBean> codes = new ArrayList<>();
                    JSONArray dtcs = item.optJSONArray("dtcs");
                    for (int j = 0; dtcs != null && j < dtcs.length(); j++) {
                        BasicFaultCodeBean code = new BasicFaultCodeBean();
                        code.setTitle(dtcs.getJSONObject(j).optString("title"));
                        code.setContext(dtcs.getJSONObject(j).optString("context"));
                        codes.add(code);
                    }
                    bean.setSystemFaultCodeBean(codes);
                    top.getArrSysListTopSystemInfo().add(bean);
                }
                top.setCurrScanSn(o.optInt("scan"));
                top.setScanedBtnType(o.optInt("buttons"));
                top.setScanModuleButtonType(o.optInt("buttons"));
                listener.ShowTopViewData(o.optInt("show"));
                break;
            }
            case UI_STD_EX1: {
                JSONObject d = o.getJSONObject(JsonConstText.Const_Text_Data);
                BasicTMPSProgrammingBeam bean = "20".equals(o.optString("type")) ? new BasicTMPSLearningBean() : new BasicTMPSProgrammingBeam();
                bean.setTitle(d.optString("title"));
                bean.setTmpsBtn(buttons(d.optJSONArray("tmpsBtn")));
                bean.setTmpsTab(buttons(d.optJSONArray("tmpsTab")));
                bean.setDefultTab(d.optInt("defultTab"));
                bean.setDefultPos(d.optInt("defultPos", 1));
                bean.setTmpsItem(new ArrayList<>());
                JSONArray tyres = d.optJSONArray("tmpsItem");
                for (int i = 0; tyres != null && i < tyres.length(); i++) {
                    bean.getTmpsItem().add(new Gson().fromJson(tyres.getJSONObject(i).toString(), BasicTMPSItemBean.class));
                }
                if (bean instanceof BasicTMPSLearningBean) {
                    ((BasicTMPSLearningBean) bean).setStrTopShow(d.optString("strTopShow"));
                    ((BasicTMPSLearningBean) bean).setStrBottomShow(d.optString("strBottomShow"));
                }
                ArrayList<BasicBean> list = new ArrayList<>();
                list.add(bean);
                listener.onSTD_EX1Data(o.optString("type"), list);
                break;
            }
            default:
                break;
        }
    }

    /** The bean of an emission block's type: 1 vehicle info, 2 readiness, 3 a fault code, 4 IUPR, 5 a freeze frame, 15 the result. */
    private static Class<? extends BasicBean> emissionBean(String type) {
        switch (type) {
            case "1": return EP_VehicleInfo.class;
            case "2": case "4": return AbbreviationBean.class;
            case "3": return BasicFaultCodeBean.class;
            case "5": return EP_FreezeBean.class;
            case "15": return EP_DiagnoseResult.class;
            default: return EP_CommonData.class;
        }
    }

    /** A step of the emission check (one type a message) kept where its screens read it; it replaces that step's data. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void keepEmissionData(ArrayList<BasicBean> items) {
        DiagnoseProcessInfoUtil data = DiagnoseProcessInfoUtil.getInstance();
        String step = String.valueOf(items.get(0).getType());
        if (step.equals("1")) data.setEp_VehicleInfo((EP_VehicleInfo) items.get(0));
        ArrayList list = step.equals("2") ? data.getArEP_ReadyData() : step.equals("3") ? data.getArEP_DTC()
                : step.equals("4") ? data.getArEP_IUPR() : step.equals("5") ? data.getArEP_Freeze() : null;
        if (list == null) return;
        list.clear();
        list.addAll(items);
    }

    private static ArrayList<BasicButtonBean> buttons(JSONObject o) throws JSONException {
        return buttons(o.optJSONArray("buttons"));
    }

    private static ArrayList<BasicButtonBean> buttons(JSONArray items) throws JSONException {
        ArrayList<BasicButtonBean> list = new ArrayList<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            BasicButtonBean bean = new BasicButtonBean();
            bean.setId(items.getJSONObject(i).optString("id", String.valueOf(i)));
            // the command a button sends back is the engine's id of it (screens may reorder their buttons)
            bean.setCommand(bean.getId());
            bean.setTitle(items.getJSONObject(i).optString("title"));
            bean.setEnable(true);
            list.add(bean);
        }
        return list;
    }

    private static ArrayList<BasicDataStreamBean> streams(JSONObject o) throws JSONException {
        return streams(o.optJSONArray(JsonConstText.Const_Text_Data));
    }

    private static ArrayList<BasicDataStreamBean> streams(JSONArray items) throws JSONException {
        ArrayList<BasicDataStreamBean> list = new ArrayList<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            BasicDataStreamBean bean = new BasicDataStreamBean();
            bean.setId(item.optString("id"));
            bean.setSn(item.optInt("sn", i));
            bean.setTitle(item.optString("title"));
            bean.setValue(item.optString("value"));
            bean.setUnit(item.optString("unit"));
            bean.setStandardvalue(item.optString("standardvalue"));
            list.add(bean);
        }
        return list;
    }

    private static ArrayList<BasicSpeciaFunctionBean> functionItems(JSONArray items) throws JSONException {
        ArrayList<BasicSpeciaFunctionBean> list = new ArrayList<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            BasicSpeciaFunctionBean bean = new BasicSpeciaFunctionBean();
            bean.setTitle(items.getJSONObject(i).optString("title"));
            bean.setScale(items.getJSONObject(i).optString("scale", bean.getScale()));
            list.add(bean);
        }
        return list;
    }
}
