/*
 * Keeps all of this in one lazily made instance. Scan screens read and fill its lists and flags
 * through the getters and setters. The reply methods turn their arguments into a what=3 Message
 * holding a "type" and a "cmd" string and send it through the Messenger given to setService.
 * setService has to come before any reply: with no Messenger a reply is dropped without error, and
 * a failed send clears it again. clearSysListTopViewData starts a new scan by emptying the lists
 * in place and resetting the scan flags, while the scan style, function item, module buttons,
 * dtcDispt and data-stream soft id keep their values.
 */
package com.renvenix.diagnosemodule.bean.SysListTopViewData;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;

import java.util.ArrayList;

/**
 * State of the engine's system-list / topology scan (the systems and their scan state, the button masks the engine
 * allows, the fault-code list the scan screen opened) and the replies of those screens to the engine. Replies go to
 * the engine service as what=3 messages: type "115" with the JSON of an online query or a fault-code action in "cmd",
 * type "116" with a failure ("dataType,code,text,version") and type "117" with the button pressed while scanning.
 */
public class SysListTopViewUtils {

    /** Kinds of ShowTopViewData the engine sends. */
    public static final int UIShowType_SelectItem = 0;
    public static final int UIShowType_CurrScanning = 1;
    public static final int UIShowType_ScannEnd = 2;
    public static final int UIShowType_ScannDTCEND = 3;
    public static final int UIShowType_NO_DTC = 4;
    public static final int UIShowType_GetDTC_DS = 5;

    /** Buttons (bits) the engine allows on the scan screen and after a scan. */
    public static final int SS_SCAN_ALL = 0x01;
    /**
     * Masks are ORed bits and tested with &, for example SS_SCAN_ALL | SLTOP_OCD is 0x09, and
     * (0x09 & SS_SCAN_SELECT) is 0, so select-scan is not offered.
     */
    public static final int SS_SCAN_SELECT = 0x02;
    public static final int SLTOP_CONT = 0x04;
    public static final int SLTOP_OCD = 0x08;

    /** Buttons (bits) the engine allows on a system's fault-code list. */
    public static final int SS_TCODE_RDS = 0x01;
    /**
     * These reuse the bit values of the scan masks (0x01 is SS_SCAN_ALL there and SS_TCODE_RDS
     * here), so a mask must be read against the field it came from: btnTypeInSystemDTC here,
     * scanedBtnType or scanModuleButtonType above.
     */
    public static final int SS_TCODE_FRZ = 0x02;
    public static final int SS_TCODE_CDTC = 0x04;
    public static final int SS_TCODE_SCLR = 0x08;

    /** What the user pressed while a scan runs. */
    public static final int Ret_IN_SCANNING_PAUSE = 1;
    /**
     * Sent as decimal text by setBtnClickedInScanning, so a stop goes out as type "117" with cmd
     * "2".
     */
    public static final int Ret_IN_SCANNING_STOP = 2;
    public static final int Ret_IN_SCANNING_BACKUP = 3;

    /** Online queries the engine asks for with JSON, and why one failed. */
    public static final int DATA_TYPE_ONLINE_QUERY_WITH_JSON_DTC = 1;
    public static final int DATA_TYPE_ONLINE_QUERY_WITH_JSON_CAL = 2;
    public static final int DATA_TYPE_ONLINE_QUERY_WITH_JSON_SQINFO = 3;
    public static final int DATA_TYPE_ONLINE_QUERY_WITH_JSON_GETDATA = 4;
    /**
     * Negative codes are the code argument of the failure reply, paired with one of the positive
     * data types, e.g. retDiagWhenFailure(1, -1, null) sends "1,-1,,1".
     */
    public static final int QUERY_WITH_JSON_ERROR_NO_NET = -1;
    public static final int QUERY_WITH_JSON_ERROR_NO_LOGIN = -2;
    public static final int QUERY_WITH_JSON_ERROR_NOT_GET_DATA = -3;

    /**
     * getInstance is synchronized, but the fields are not, so the lists and flags are meant for
     * one thread at a time.
     */
    private static SysListTopViewUtils instance;

    /**
     * Null until setService, and set back to null when a send throws RemoteException.
     */
    private Messenger service;
    /**
     * The lists are final and handed out directly by the getters, so callers fill the same
     * objects, and clearSysListTopViewData empties them in place; references held elsewhere then
     * see them empty.
     */
    private final ArrayList<BasicSysListTopSystemInfoBean> arrSysListTopSystemInfo = new ArrayList<>();
    private final ArrayList<String> arrTitle = new ArrayList<>();
    private final ArrayList<Integer> arrSystemType = new ArrayList<>();
    private final ArrayList<BasicFaultCodeBean> dtcsAfterQueryOnline = new ArrayList<>();
    private int currScanSn;
    private int systemScanStyle;
    private int currentFuncItem;
    private int scanedBtnType;
    private int scanModuleButtonType;
    private int btnTypeInSystemDTC;
    private int dtcDispt;
    private boolean showSystemTopView;
    private boolean dtcFromType115;
    private boolean onLineDTCWithJson;
    private boolean onLineDTCInSystemScanning;
    private boolean dtcDataFromCodeInfo;
    private boolean bGetDTC_DS_With_Langue;
    private BasicFaultCodeBean dtcForDataStream = new BasicFaultCodeBean();
    private String softID_DTC_DS = "";
    private String strAddInfo_DTC_DS = "";

    public static synchronized SysListTopViewUtils getInstance() {
        if (instance == null) instance = new SysListTopViewUtils();
        return instance;
    }

    /** The engine service the replies go to. */
    public void setService(Messenger service) {
        this.service = service;
    }

    /**
     * Resets only the per-scan part; systemScanStyle, currentFuncItem, scanModuleButtonType,
     * dtcDispt, dtcDataFromCodeInfo and the data-stream soft id keep their values.
     */
    public void clearSysListTopViewData() {
        arrSysListTopSystemInfo.clear();
        arrTitle.clear();
        arrSystemType.clear();
        dtcsAfterQueryOnline.clear();
        currScanSn = 0;
        scanedBtnType = 0;
        btnTypeInSystemDTC = 0;
        showSystemTopView = false;
        dtcFromType115 = false;
        onLineDTCWithJson = false;
        onLineDTCInSystemScanning = false;
        // A fresh bean rather than null, so getDtcForDataStream returns a usable bean after a
        // clear until setDtcForDataStream stores something else.
        dtcForDataStream = new BasicFaultCodeBean();
    }

    public void retJson2Diagnose(String json) {
        send("115", json);
    }

    public void retDiagWhenFailure(int dataType, int code, String text) {
        // Uses version 1 when the caller gives none.
        retDiagWhenFailureWithCodeVer(dataType, code, text, 1);
    }

    public void retDiagWhenFailureWithCodeVer(int dataType, int code, String text, int version) {
        // A null text becomes empty. The fields are joined with commas as they are, e.g. (4, -3,
        // "x", 2) gives "4,-3,x,2".
        send("116", dataType + "," + code + "," + (text == null ? "" : text) + "," + version);
    }

    public void setBtnClickedInScanning(int button) {
        send("117", String.valueOf(button));
    }

    private void send(String type, String cmd) {
        if (service == null) return;
        // what=3 with no target Handler; the "type" and "cmd" strings go into the message's data
        // Bundle.
        Message msg = Message.obtain(null, 3);
        msg.getData().putString("type", type);
        msg.getData().putString("cmd", cmd);
        try {
            service.send(msg);
        } catch (RemoteException e) {
            // The message is lost, and with the Messenger cleared every later reply is skipped
            // until setService is called again.
            service = null;
        }
    }

    public ArrayList<BasicSysListTopSystemInfoBean> getArrSysListTopSystemInfo() {
        return arrSysListTopSystemInfo;
    }

    public ArrayList<String> getArrTitle() {
        return arrTitle;
    }

    public ArrayList<Integer> getArrSystemType() {
        return arrSystemType;
    }

    public int getCurrScanSn() {
        return currScanSn;
    }

    public void setCurrScanSn(int sn) {
        currScanSn = sn;
    }

    /**
     * The number of systems in the list, not the number already scanned.
     */
    public int getSumScanSystemNumber() {
        return arrSysListTopSystemInfo.size();
    }

    public int getSystemScanStyle() {
        return systemScanStyle;
    }

    public void setSystemScanStyle(int style) {
        systemScanStyle = style;
    }

    public int getCurrentFuncItem() {
        return currentFuncItem;
    }

    public void setCurrentFuncItem(int item) {
        currentFuncItem = item;
    }

    public int getScanedBtnType() {
        return scanedBtnType;
    }

    public void setScanedBtnType(int type) {
        scanedBtnType = type;
    }

    public int getScanModuleButtonType() {
        return scanModuleButtonType;
    }

    public void setScanModuleButtonType(int type) {
        scanModuleButtonType = type;
    }

    public int getBtnTypeInSystemDTC() {
        return btnTypeInSystemDTC;
    }

    public void setBtnTypeInSystemDTC(int type) {
        btnTypeInSystemDTC = type;
    }

    public int getDtcDispt() {
        return dtcDispt;
    }

    public void setDtcDispt(int dtcDispt) {
        this.dtcDispt = dtcDispt;
    }

    public boolean isShowSystemTopView() {
        return showSystemTopView;
    }

    public void setShowSystemTopView(boolean show) {
        showSystemTopView = show;
    }

    public boolean isDtcFromType115() {
        return dtcFromType115;
    }

    public void setDtcFromType115(boolean from115) {
        dtcFromType115 = from115;
    }

    /** Online fault-code help is asked for with JSON for a type-115 list. */
    public boolean isOnLineDTCFormType115() {
        // True only when the list came from a type-115 message and JSON online help is on.
        return dtcFromType115 && onLineDTCWithJson;
    }

    public boolean isOnLineDTCWithJson() {
        return onLineDTCWithJson;
    }

    public void setOnLineDTCWithJson(boolean withJson) {
        onLineDTCWithJson = withJson;
    }

    public boolean isOnLineDTCInSystemScanning() {
        return onLineDTCInSystemScanning;
    }

    public void setOnLineDTCInSystemScanning(boolean inScanning) {
        onLineDTCInSystemScanning = inScanning;
    }

    public boolean isDTCDataFromCodeInfo() {
        return dtcDataFromCodeInfo;
    }

    public void setDTCDataFromCodeInfo(boolean fromCodeInfo) {
        dtcDataFromCodeInfo = fromCodeInfo;
    }

    /**
     * Copies the entries, so later changes to the caller's list do not show here. Passing this
     * object's own list (getDTCsAfterQueryOnline()) clears it first and leaves it empty, and a
     * null list makes addAll throw NullPointerException.
     */
    public void setDTCsAfterQueryOnline(ArrayList<BasicFaultCodeBean> dtcs) {
        dtcsAfterQueryOnline.clear();
        dtcsAfterQueryOnline.addAll(dtcs);
    }

    public ArrayList<BasicFaultCodeBean> getDTCsAfterQueryOnline() {
        return dtcsAfterQueryOnline;
    }

    public BasicFaultCodeBean getDtcForDataStream() {
        return dtcForDataStream;
    }

    /**
     * Stores the reference as given, without a copy and without a null check.
     */
    public void setDtcForDataStream(BasicFaultCodeBean dtc) {
        dtcForDataStream = dtc;
    }

    public String getSoftID_DTC_DS() {
        return softID_DTC_DS;
    }

    public void setSoftID_DTC_DS(String softID) {
        softID_DTC_DS = softID;
    }

    public String getStrAddInfo_DTC_DS() {
        return strAddInfo_DTC_DS;
    }

    public boolean isbGetDTC_DS_With_Langue() {
        return bGetDTC_DS_With_Langue;
    }
}
