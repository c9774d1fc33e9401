/*
 * Receives callbacks from the diagnosis engine through OnDiagnoseDataListener and turns each one
 * into a UI step. That step is one of four things: swapping in a fragment through
 * mListener.deleteAndAddFragment, showing or closing a dialog, refreshing the screen already shown
 * through mListener.mUpdateCallback, or replying at once with a feedback message made of a code
 * string and a byte or text payload. Many handlers choose between building a new fragment and
 * updating the current one by checking mUpdateCallback together with flags on
 * mListener.diagnoseRunningInfo. Global switches in DiagnoseConstants decide whether some screens
 * appear at all. Dialog fields remember open dialogs so dissmissDiagnoseAllDialog can close them.
 * Network requests check connectivity and the stored "login_state" before they reach
 * DiagnoseCreate.netRequest.
 */
package com.evtavo.diagnosebase.basic

import android.content.DialogInterface
import android.os.Bundle
import android.os.Message
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.EditorInfo

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.renvenix.diagnosemodule.bean.BasicBean
import com.renvenix.diagnosemodule.bean.BasicButtonBean
import com.renvenix.diagnosemodule.bean.BasicCombineMenuBean
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.BasicInputBean
import com.renvenix.diagnosemodule.bean.BasicMenuBean
import com.renvenix.diagnosemodule.bean.BasicQueryWebSiteBean
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean
import com.renvenix.diagnosemodule.bean.BasicSpecFunDynamicEvent
import com.renvenix.diagnosemodule.bean.BasicSpecMenuBean
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean
import com.renvenix.diagnosemodule.bean.BasicTMPSLearningBean
import com.renvenix.diagnosemodule.bean.BasicTMPSProgrammingBeam
import com.renvenix.diagnosemodule.bean.BasicVehicleData
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils
import com.renvenix.diagnosemodule.listener.OnDiagnoseDataListener
import com.zenmeno.tpms.util.ByteHexHelper
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.renvenix.diagnosemodule.wiget.DiagnoseAlertDialog
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.drake.net.utils.scopeNet
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.logic.TransDiagInfoLogic
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.database.CloudSystemInfo
import com.evtavo.diagnosebase.ui.AgingWindowFragment
import com.evtavo.diagnosebase.ui.ChooseFileFragment
import com.evtavo.diagnosebase.ui.CombineMenuFragment
import com.evtavo.diagnosebase.ui.CustomFunctionFragment
import com.evtavo.diagnosebase.ui.InformationShowFragment
import com.evtavo.diagnosebase.ui.InputKeyWindowsFragment
import com.evtavo.diagnosebase.ui.LeftSystemStatusFragment
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.diagnosebase.ui.MulitInputFragment
import com.evtavo.diagnosebase.ui.QuickScanFragment
import com.evtavo.diagnosebase.ui.ResetCarIconMenuFragment
import com.evtavo.diagnosebase.ui.SpeciaFunctionFragment
import com.evtavo.diagnosebase.ui.VMEncodingFragment
import com.evtavo.diagnosebase.ui.activetest.ActiveTestFragment
import com.evtavo.diagnosebase.ui.activetest.ActiveTestFragmentNew
import com.evtavo.diagnosebase.ui.datastream.BaseDataStreamScene
import com.evtavo.diagnosebase.ui.datastream.DataStreamChildShowFragment
import com.evtavo.diagnosebase.ui.datastream.DataStreamSelectFragment
import com.evtavo.diagnosebase.ui.datastream.DataStreamShowFragment
import com.evtavo.diagnosebase.ui.datastream.SpeciaDatastreamFragment
import com.evtavo.diagnosebase.ui.faultcode.FaultCodeFragment
import com.evtavo.diagnosebase.ui.hd.SpecMenuListFragment
import com.evtavo.diagnosebase.ui.multi.ChannelWindowsFragment
import com.evtavo.diagnosebase.ui.multi.MultiPageShowFragment
import com.evtavo.diagnosebase.ui.systopology.AdasSysListTopViewFragment
import com.evtavo.diagnosebase.ui.systopology.SysListTopViewFragment
import com.evtavo.diagnosebase.ui.tpms.TpmsFunctionFragment
import com.evtavo.diagnosebase.utils.DTCDSUtils
import com.evtavo.diagnosebase.utils.DiagInputFilter
import com.evtavo.diagnosebase.utils.FragmentBundleUtils
import com.evtavo.diagnosebase.view.BaseDialog
import com.evtavo.diagnosebase.view.ClearEditText
import com.evtavo.diagnosebase.view.CustomBtnDialog
import com.evtavo.diagnosebase.view.CustomInputDialog
import com.evtavo.diagnosebase.view.InputVINDialog
import com.evtavo.diagnosebase.view.MessageBoxDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.diagnosebase.view.MulitInputDialog
import com.evtavo.diagnosebase.view.OnLineProgrammingDialog
import com.evtavo.diagserver.server.OBDFunctionType
import com.evtavo.tt.diagnosebases.R


import java.util.ArrayList
import java.util.HashMap

import kotlin.math.min
import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONException

/**
 * mListener is the only outlet this class uses: it supplies the context, the service, the
 * running-info object and both update callbacks, and it sends every fragment swap and feedback
 * message.
 */
class DiagnoseUIDataBusinessCallBack(val mListener: DiagnoseDataBusinessUtil) : OnDiagnoseDataListener {
    /**
     * Builder for the single-field input dialogs; each input request replaces it with a new
     * builder, and dissmissDiagnoseAllDialog hides the one held last.
     */
    private var mAlertDialog: DiagnoseAlertDialog.Builder? = null
    /**
     * Set by onDownloadDiagFile and dismissed by dissmissDiagnoseAllDialog.
     */
    private var mOnLineProgrammingDialog: OnLineProgrammingDialog? = null
    /**
     * Holds only the most recently shown custom dialog (VIN input, EP error, multi-input, custom
     * input or button dialog); each new one overwrites the reference.
     */
    private var mShowwingDialog: BaseDialog? = null
    /**
     * Set only on the VIN/hex branch of onDiagnoseInputDialog, which also stores it in
     * mShowwingDialog.
     */
    private var inputVinDialog: InputVINDialog? = null
    /**
     * Created on the first message-box callback and then reused; most screen-building handlers
     * close it first so a pending message does not cover the new screen.
     */
    private var  messageBoxDialog:MessageBoxDialog ? = null
    /**
     * Consumed from the front by the "1929" request in onDiagnoseGetData, one entry per request;
     * when null or empty, that request answers with the fixed 7-byte packet.
     */
    private var mCloudSystemList:MutableList<CloudSystemInfo>?     = null

    /**
     * Read only once, when mMyFilter is built during construction, so assigning it later does not
     * change that filter.
     */
    var strReg: String = ""

    /**
     * Together with mSPTopTitle and mSPAddInfo, this remembers the layout of the last
     * special-function screen. A new SpeciaFunctionFragment is built when the incoming column
     * count, top title or extra info differs from these; otherwise only the rows are pushed to the
     * open screen.
     */
    var mTitleList: ArrayList<BasicSpeciaFunctionBean> = ArrayList()
    var mSPTopTitle: String = ""
    var mSPAddInfo: String = ""

    /**
     * Built at construction time from the value strReg has then.
     */
    private val mMyFilter: Array<InputFilter> = arrayOf(DiagInputFilter(strReg.toRegex()))

    /**
     * Stores vehicle info or switches global UI flags, depending on datatype. The result is true
     * for 14, 17, 47, 49, 53 and 1428000. It is false for 55 even after the JSON has been stored,
     * and false for any other datatype.
     */
    override fun onSetDiagnoseInfo(datatype: Int, value: String?, state: Int): Boolean {
        when (datatype) {
            14 -> {
                // A null value is stored as an empty string, so DiagnoseInfo never receives null
                // here; the same holds for the engine value below.
                DiagnoseInfo.getInstance().setDisplacement(value ?: "")
                return true
            }
            17 -> {
                DiagnoseInfo.getInstance().setEngine(value ?: "")
                return true
            }
            47 -> {
                // Datatype 47 is only acknowledged: code "66" goes back at once with an empty
                // payload.
                mListener.SendByteDataFeedbackMessage("66", byteArrayOf())
                return true
            }
            49 -> {
                // Only states 1 and 2 change the active-test statics; a null value leaves the
                // earlier title in place while the report button and state are still set.
                if (state == 1 || state == 2) {
                    if (value != null) {
                        ActiveTestFragment.strIOTestTitle = value
                    }
                    ActiveTestFragment.bShowReportBtn = true
                    ActiveTestFragment.iIOTestState = state
                }
                return true
            }
            53 -> {
                // State 7 selects a grid layout for menus and state 8 a list; any other state
                // leaves the layout flag unchanged.
                if (state == 7) {
                    //展示菜单时显示为宫格
                    DiagnoseConstants.IS_MENU_SHOW_GRIDVIEW = true
                } else if (state == 8) {
                    //展示菜单时显示为列表
                    DiagnoseConstants.IS_MENU_SHOW_GRIDVIEW = false
                }
                //判断电压是否显示
                if (53 == datatype && "" == value && state == 0) {
                    // The voltage flag is only ever set to true in this method, never cleared.
                    DiagnoseConstants.isVoltageShow = true
                }
                return true
            }
            55 -> {
                // Null or empty input is skipped; malformed JSON is printed and ignored, and the
                // method still returns false.
                if (value != null && value.isNotEmpty()) {
                    try {
                        DiagnoseInfo.getInstance().setJsonArraySYS_ODO(JSONArray(value))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                return false
            }
            1428000 -> {
                // Datatype 1428000 hands the raw value to uploadVehicleConfig.
                uploadVehicleConfig(value)
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Starts a network scope for the upload and then sends code "82" with an empty payload. That
     * reply is issued right after the scope is started, so it does not depend on whether the
     * upload succeeds.
     */
    private fun uploadVehicleConfig(value:String?){
        scopeNet {
            //系统里程
            val mileage = SyncVehicleData.getVehicleMileage(value).toString()
            // When offline, the coroutine returns without uploading, but the "82" reply below is
            // still sent.
            if (!NetworkUtils.isConnected())return@scopeNet
            // The upload runs only when the advertising cache exists; a null cache skips the whole
            // block.
            CacheUtil.getAdvCache()?.let {
                // Fields of the request are copied one for one from the parsed configuration,
                // except total_mileage, which comes from the mileage computed above.
                val amsV1 = ParamConfig.with(value).toAMSV1()
                val reqConfigUploadV1 = ReqConfigUploadV1().apply {
                    address = amsV1.address
                    identification = amsV1.identification
                    total_mileage = mileage
                    country_code = amsV1.country_code
                    system_mark = amsV1.system_mark
                    dtc_system_list = amsV1.dtc_system_list
                }
                ReqDealer().apply {
                    path = AdvNetConstant.UPLOAD_SPORTS_CONF
                    requestGson = reqConfigUploadV1
                }.postData().let { resp ->
                    Log.d("DiagnoseUIDataBusiness", "onSetDiagnoseInfo: ${resp}")
                }
            }
        }
        DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf())
    }

    //消息对话框====
    override fun onDiagnoseMessageBox(type: String?, title: String?, context: String?, ratio: Int) {
        // Type "170" shows a progress dialog driven by ratio; every other type shows a plain
        // message dialog. Any ratio of 100 or more closes the dialog straight after it is shown,
        // whatever the type.
        val data = FragmentBundleUtils.getMessageBoxBundle(type, title, context, ratio)
        // Created on first use; later boxes reuse the same instance.
        if(messageBoxDialog == null)messageBoxDialog = MessageBoxDialog()
        if (type != "170") {
            messageBoxDialog!!.showMessageDialog(mListener.mContext,data,mListener.mService)
        } else {
            Log.e("MessageBoxDialog","ratio:"+ratio)
            messageBoxDialog!!.showProgressDialog(mListener.mContext,data,mListener.mService)
        }
        if (ratio >= 100) {
            messageBoxDialog!!.closeDialog()
        }
    }

    //消息对话框====
    override fun onDismissMessageBox(type: String?) {
        // Does nothing if no message box has been created yet.
        messageBoxDialog?.closeDialog()
    }

    override fun onDiagnoseMenuDataCallback(type: String?, title: String?, help: String?, normal: Int, firstItem: Int,
                                            menuList: ArrayList<BasicMenuBean>?, isSubMenu: Boolean) {
        // Any open message box is closed before the menu replaces the screen.
        messageBoxDialog?.closeDialog()
        mListener.diagnoseRunningInfo?.dataStreamSelectJumpType = "menu"
        mListener.diagnoseRunningInfo?.subTitle = title
        // diagnoseRunningInfo must be non-null here; the !! throws otherwise. Every menu starts
        // its selection from the first item.
        mListener.diagnoseRunningInfo!!.datastreamSelectIndex = 0//菜单栏均从第一条开始
        // The OBD shortcut applies only on new-OBD builds when softPackageid equals "" and the
        // first menu item's id also equals ""; it reads menuList[0], so menuList must then hold at
        // least one item.
        if(ProjectConfigProperties.getInstance().isNewOBD) {
            mListener.diagnoseRunningInfo?.softPackageid?.let {
                if (it.equals("")) {
                    val firstMenuId = menuList!![0].id
                    if ("" == firstMenuId) {
                        DiagnoseConstants.EOBD_UI_TYPE = "5"
                        // If the stored offline O2 value is missing (default -1) or not positive,
                        // the sensor flag comes from the menu size: 9 items give true and 8 give
                        // false. A positive stored value forces true.
                        if (SPUtils.getInstance().getInt(DiagnoseConstants.EOBD_OFFLINE_O2, -1) <= 0) {
                            DiagnoseConstants.EOBD_HAS_SENSOR = menuList.size > 8
                        } else {
                            DiagnoseConstants.EOBD_HAS_SENSOR = true
                        }
                        // This call passes no bundle, so the OBD menu fragment must get its data
                        // from the DiagnoseConstants flags set above.
                        mListener.deleteAndAddFragment(MenuListFragment(), null, false, true)
                        // A pending OBD function type is entered once and then reset to -1, so a
                        // later menu callback does not enter it again.
                        if (DiagnoseConstants.EOBD_FUNCTION_TYPE != -1) {
                            DiagnoseCreate.enterOBDFunction(OBDFunctionType.NONE.getFunctionType(DiagnoseConstants.EOBD_FUNCTION_TYPE))
                            DiagnoseConstants.EOBD_FUNCTION_TYPE = -1
                        }
                        DiagnoseCreate.getOBDStateFunction()?.onMenu()
                        // EOBD_FUNCTION_TYPE is always -1 by this point, because it either was -1
                        // already or was reset just above, so the logged description is always
                        // that of -1.
                        LogUtils.d("${DiagnoseConstants.EOBD_HAS_SENSOR}${DiagnoseConstants.EOBD_UI_TYPE}${OBDFunctionType.NONE.getFunctionType(DiagnoseConstants.EOBD_FUNCTION_TYPE).description}")
                        // Returning here skips the normal menu fragment below.
                        return
                    }
                }
            }
        }

        // When the "im_readiness" preference is true, no menu fragment is shown for this callback.
        if (!SPUtils.getInstance().getBoolean("im_readiness",false)) {
            val data = FragmentBundleUtils.getMenuBundle(type, title, help, normal, firstItem, menuList)
            data.putBoolean("isSubMenu", isSubMenu)
            if (DiagnoseConstants.IS_MENU_SHOW_GRIDVIEW) {
                mListener.deleteAndAddFragment(MenuListFragment(), data, false)
            } else {
                mListener.deleteAndAddFragment(MenuListFragment(), data, false)

            }
        }
    }

    /**
     * Builds the multi-page screen unless an update callback exists and the running info already
     * reports multi-page; in that case nothing is done here.
     */
    override fun ShowMultiPageData() {
        messageBoxDialog?.closeDialog()  //自动关闭消息对话框
        // When mUpdateCallback is non-null, diagnoseRunningInfo must also be non-null, or the !!
        // throws.
        if(mListener.mUpdateCallback == null || !mListener.diagnoseRunningInfo?.isMultiPage!!) {
            // Setting the flag before adding the fragment makes a repeated callback take the no-op
            // path while mUpdateCallback is set.
            mListener.diagnoseRunningInfo?.setMultiPage(true)
            var f = MultiPageShowFragment()
            mListener.deleteAndAddFragment(f, null, false)
        }
    }
    /**清除所有已显示的对话框*/
    fun dissmissDiagnoseAllDialog(){
        // A VIN dialog is closed through dismissDiaglog rather than dismiss; every other custom
        // dialog uses dismiss.
        if (mShowwingDialog != null){
            if(mShowwingDialog is InputVINDialog) {
                (mShowwingDialog as InputVINDialog).dismissDiaglog()
            } else {
                mShowwingDialog!!.dismiss()
            }
        }
        // The references are not cleared, so calling this again dismisses the same objects again.
        if (mOnLineProgrammingDialog != null) {
            mOnLineProgrammingDialog!!.dismiss()
        }
        messageBoxDialog?.closeDialog()  //自动关闭消息对话框
        if (mAlertDialog != null) {
            // The alert builder is hidden, not discarded, and is replaced by the next input
            // dialog.
            mAlertDialog!!.hide()
        }
        LoadDialog.dismiss(mListener.mContext)
    }

    override fun ShowTopViewData(dataType: Int) {
        messageBoxDialog?.closeDialog()  //自动关闭消息对话框
        // In the no-DTC case a single fault entry holding the localized "no DTC" text is built and
        // sent through onDiagnoseFaultCodeDataCallback with type "81", so it appears only while
        // FAULTCODE_REFRESH is on.
        if(dataType == SysListTopViewUtils.UIShowType_NO_DTC){
            val listdata = ArrayList<BasicFaultCodeBean>()
            // IS_SET_NO_DTC is set before the fault screen is built, so that screen can already
            // see it.
            DiagnoseConstants.IS_SET_NO_DTC = true
            val dtcBean = BasicFaultCodeBean().apply {
                setContext(mListener.context.getString(R.string.diag_no_dtc)) }
            listdata.add(dtcBean)
            onDiagnoseFaultCodeDataCallback("81",listdata,null)
            return
        }
        // A DTC data-stream request shows no fragment; dealGetDTCDSData replies to the engine
        // directly.
        if (dataType == SysListTopViewUtils.UIShowType_GetDTC_DS){
            dealGetDTCDSData()
            return
        }

        // Input type "10" or the second-topview flag selects the ADAS topology. The first call
        // builds the fragment; once the running-info flag for that topology is true, later calls
        // only refresh it through mUpdateCallback.
        if(DiagnoseConstants.DIAG_INPUT_TYPE == "10" || DiagnoseConstants.IS_SetSecondTOPVIEW) {
            if(mListener.diagnoseRunningInfo?.isIsshowADASSysTopoData != true) {
                var f = AdasSysListTopViewFragment()
                var bundle = Bundle()
                bundle.putInt("dataType", dataType)
                f.arguments = bundle
                mListener.deleteAndAddFragment(f, bundle, false)
            }else{
                mListener.mUpdateCallback?.refreshTopoViewtData(dataType)
            }
        } else {
            // Same build-or-refresh choice for the normal system topology, keyed on its own
            // running-info flag.
            if (mListener.diagnoseRunningInfo?.isIsshowSysTopoData != true) {
                var f = SysListTopViewFragment()
                var bundle = Bundle()
                bundle.putInt("dataType", dataType)
                f.arguments = bundle
                mListener.deleteAndAddFragment(f, bundle, false)
            } else {
                mListener.mUpdateCallback?.refreshTopoViewtData(dataType)
            }
        }
    }
/**
 * Looks up local DTC data-stream file info for the current menu, system and language. With no file
 * found it replies "93" when offline, asks the web service when logged in, and otherwise replies
 * "82" with an empty payload. With a file found, it packs the first file's streams into the "82"
 * payload.
 */
private fun  dealGetDTCDSData(){

    DTCDSUtils.getInstance().setCurrUseFileInfo(null) // 首先清空当前选中的DTC_DS
    val menuUID = SysListTopViewUtils.getInstance().softID_DTC_DS
    val bIsGetWithLangue = SysListTopViewUtils.getInstance().isbGetDTC_DS_With_Langue()
    val strLangue = if (bIsGetWithLangue) "1" else ""
    val strAddInfo_DTC_DS = SysListTopViewUtils.getInstance().strAddInfo_DTC_DS
    val strKey = SysListTopViewUtils.getInstance().getDtcForDataStream().title
    val arrFileInfo = DTCDSUtils.getDTCDSFileInfo(menuUID, DiagnoseInfo.getInstance().systemUID, DiagnoseInfo.getInstance().sysNameId, strAddInfo_DTC_DS, strLangue, strKey)
    // No local file: the reply depends on connectivity and login instead of on stream data.
    if (arrFileInfo.size == 0) {
        if (!NetworkUtils.isConnected()){
            mListener.SendByteDataFeedbackMessage("93", byteArrayOf())
            return
        }
        if (NetworkUtils.isConnected()) {
            // Only a stored login_state of "1" sends the web request (RequestCode 600035 with the
            // menu UID as "softid"); a missing value counts as "0".
            val userState = SPUtils.getInstance().getString("login_state", "0")
            if (userState == "1") {
                val requestBundle = Bundle()
                requestBundle.putSerializable("softid", menuUID)
                requestBundle.putInt("RequestCode", 600035)
                DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(requestBundle, mListener)
            } else {
                mListener.SendByteDataFeedbackMessage("82", byteArrayOf())
            }
        } else {
            mListener.SendByteDataFeedbackMessage("82", byteArrayOf())
        }
        return
    }
    // Only the first matching file is used, and it becomes the current DTC_DS selection.
    val arrDS: ArrayList<BasicDataStreamBean> = arrFileInfo[0].arrDS
    DTCDSUtils.getInstance().setCurrUseFileInfo(arrFileInfo[0]) // 设置当前选中的DTC_DS
    //反馈数据
    val nLength: Int = if (!bIsGetWithLangue) {
        // 格式：4个字节的id[4]
        1 + arrDS.size * 4
    } else {
        // 格式：标题，以0分隔；单位，以0分隔
        var nLen = 1
        // With language text, each stream adds its UTF-8 title bytes, its unit bytes and a zero
        // after each. A title "RPM" with unit "rpm" gives 1 + 3 + 1 + 3 + 1 = 9. Without language
        // text, the length is 1 + 4 per stream, so 3 streams give 13.
        for (bean in arrDS) {
            nLen += bean.title.toByteArray().size + 1 + bean.srcUnit.toByteArray().size + 1
        }
        nLen
    }
    // The packet is 0x00, then nLength as two big-endian bytes, then the stream count in one byte,
    // then the entries. For 3 streams by id, nLength is 13, the header is 00 00 0D, the count is
    // 03 and the total is 16 bytes.
    val packageData = ByteArray(nLength + 3)
    var index = 0
    packageData[index++] = 0x00
    packageData[index++] = (nLength shr 8 and 0xff).toByte()
    packageData[index++] = (nLength and 0xff).toByte()
    packageData[index++] = arrDS.size.toByte()
    for (bean in arrDS) {
        if (!bIsGetWithLangue) {
            // Exactly 4 bytes are copied from the decoded hex id, so each id must decode to at
            // least 4 bytes (8 hex digits) or the copy throws.
            System.arraycopy(ByteHexHelper.hexStringToBytes(bean.id), 0, packageData, index, 4)
            index += 4
        } else {
            // Title and unit are encoded again here with the same default charset used in the
            // length sum, so index ends exactly at the end of the array.
            System.arraycopy(bean.title.toByteArray(), 0, packageData, index, bean.title.toByteArray().size)
            index += bean.title.toByteArray().size
            packageData[index++] = 0x00
            System.arraycopy(bean.srcUnit.toByteArray(), 0, packageData, index, bean.srcUnit.toByteArray().size)
            index += bean.srcUnit.toByteArray().size
            packageData[index++] = 0x00
        }
    }

    // The same code "82" is used as for the empty replies above; only the payload differs.
    mListener.SendByteDataFeedbackMessage("82", packageData)
}

    override fun onDiagnoseFaultCodeDataCallback(type: String?, faultCodeList: ArrayList<BasicFaultCodeBean>?, buttonList: ArrayList<BasicButtonBean>?) {
        // While FAULTCODE_REFRESH is off, fault data is dropped and nothing is shown.
        if(DiagnoseConstants.FAULTCODE_REFRESH){
            mListener.diagnoseRunningInfo?.isFaultCode = true
            val f = FaultCodeFragment()
            // The current area ID travels in the bundle alongside the codes and buttons.
            val data = FragmentBundleUtils.getFaultCodeBundle(type, faultCodeList, buttonList, mListener.diagnoseRunningInfo?.getAreaID())
            mListener.deleteAndAddFragment(f, data, false)
            // isEnterDiagnose is set only when the fault screen is actually built.
            mListener.isEnterDiagnose = true
        }
    }

    override fun onDiagnoseSpeciaFunctionCallback(type: String?, titleList: ArrayList<BasicSpeciaFunctionBean>?, valueList: ArrayList<ArrayList<BasicSpeciaFunctionBean>>?, buttonList: ArrayList<BasicButtonBean>?, title: String?, colums: Int) {
        messageBoxDialog?.closeDialog()  //自动关闭消息对话框
        // Quick-scan progress mode takes precedence: it always builds a new QuickScanFragment and
        // skips the rebuild-or-update check below.
        if (DiagnoseConstants.IS_SYS_QUICKTEST_SHOW_PROCESS) {
            mListener.diagnoseRunningInfo?.setSpeciaFunction(true)
            val f = QuickScanFragment()
            val data = FragmentBundleUtils.getSpeciaFuntionBundle(type, titleList, valueList, buttonList, title, colums)
            mListener.deleteAndAddFragment(f, data, false)
            mListener.isEnterDiagnose = true
            return
        }
        if(DiagnoseConstants.SPECIAFUNCTIONCODE_REFRESH) {
            // A new screen is built when there is no update callback, the running info is not yet
            // in special-function mode, the column count differs, or the top title differs. For
            // example, the same 4 columns and the same title only update the rows. titleList must
            // be non-null.
            if (mListener.mUpdateCallback == null || !mListener.diagnoseRunningInfo?.isSpeciaFunction!! || mTitleList.size != (titleList!!.size) || (mSPTopTitle != null && mSPTopTitle != title) || (mSPTopTitle == null && !TextUtils.isEmpty(title))) {
                mTitleList = titleList!!
                // title must be non-null when the screen is rebuilt, or the !! throws.
                mSPTopTitle = title!!
                mListener.diagnoseRunningInfo?.setSpeciaFunction(true)
                val f = SpeciaFunctionFragment()
                val data = FragmentBundleUtils.getSpeciaFuntionBundle(
                    type,
                    titleList,
                    valueList,
                    buttonList,
                    title,
                    colums
                )
                mListener.deleteAndAddFragment(f, data, false)
                mListener.isEnterDiagnose = true
                return
            }
            // Same layout: only rows and buttons are pushed to the open screen, and
            // isEnterDiagnose is left unchanged.
            mListener!!.mUpdateCallback?.updateSpeciaFuntionListener(titleList,valueList,buttonList)
        }
    }

    /**
     * Always builds a new CustomFunctionFragment, but still records titles and top title so a
     * later special-function callback compares against this layout. titleList and title must be
     * non-null.
     */
    override fun onDiagnoseCustomListFunction(type: String?, titleList: ArrayList<BasicSpeciaFunctionBean>?, valueList: ArrayList<ArrayList<BasicSpeciaFunctionBean>>?, buttonList: ArrayList<BasicButtonBean>?, title: String?, colums: Int, mode: Int, selectId: Int) {
        messageBoxDialog?.closeDialog()  //自动关闭消息对话框
        mTitleList = titleList!!
        mSPTopTitle = title!!
        val f = CustomFunctionFragment()
        val data = FragmentBundleUtils.getSpeciaFuntionBundle(type, titleList, valueList, buttonList, title, colums)
        // mode and selectId are added to the standard special-function bundle.
        data.putInt("mode", mode)
        data.putInt("selectId", selectId)
        mListener.deleteAndAddFragment(f, data, false)
    }

    /**
     * Unpacks a dynamic special-function event from the first list item, which must be a
     * BasicSpecFunDynamicEvent or the cast throws. It then applies the same rebuild-or-update rule
     * as onDiagnoseSpeciaFunctionCallback, with a change of extra info also forcing a rebuild.
     */
    private fun dowithEX1_SPECIAL_FUNCTION_DYNAMICEVENT_ID(type: String?, listdata: ArrayList<BasicBean>?) {

        var dataBean = listdata?.get(0) as BasicSpecFunDynamicEvent

        var buttonList: java.util.ArrayList<BasicButtonBean>? = dataBean.buttonList
        var titleList: java.util.ArrayList<BasicSpeciaFunctionBean>? = dataBean.titleList
        var valueList: java.util.ArrayList<java.util.ArrayList<BasicSpeciaFunctionBean>>? = dataBean.valueList
        var title = dataBean.title
        var addInfo = dataBean.addInfo
        var col = dataBean.columsNumber
        if (DiagnoseConstants.SPECIAFUNCTIONCODE_REFRESH) {
            if (mListener.mUpdateCallback == null || mListener.diagnoseRunningInfo?.isSpeciaFunction != true || mTitleList.size != (titleList!!.size) || (mSPTopTitle != null && mSPTopTitle != title) || (mSPTopTitle == null && !TextUtils.isEmpty(title))
                || (mSPAddInfo != null && mSPAddInfo != addInfo)) {
                // addInfo must be non-null whenever the screen is rebuilt.
                mSPAddInfo = addInfo!!
                mTitleList = titleList!!
                mSPTopTitle = title!!
                mListener.diagnoseRunningInfo?.setSpeciaFunction(true)
                val f = SpeciaFunctionFragment()
                val data = FragmentBundleUtils.getSpeciaFuntionBundle(type, titleList, valueList, buttonList, title, col)
                // Unlike the plain special-function path, the extra info is passed as
                // "Specia_AddInfo", and isEnterDiagnose is not set here.
                data.putString( "Specia_AddInfo", addInfo)
                mListener.deleteAndAddFragment(f, data, false)
                return
            }
            mListener.mUpdateCallback?.updateSpeciaFuntionListener(titleList,valueList,buttonList)
        }
    }

    /**
     * Always builds a new special-function screen with no buttons, pre-checking rows from a hex
     * bitmask.
     */
    override fun onDiagnoseSpeciaMulti_selectCallback(type: String?, titleList: ArrayList<BasicSpeciaFunctionBean>?, valueList: ArrayList<ArrayList<BasicSpeciaFunctionBean>>?, cmd: String?, title: String?, colums: Int) {
        val f = SpeciaFunctionFragment()
        val buttonList = ArrayList<BasicButtonBean>()
        // 按位判断选中项，第i位为1表示第i项选中
        val binaryCmd = ByteHexHelper.hexString2binaryString(cmd)
        // Bit i of the binary string, counted from the left, checks the first cell of row i. A
        // string beginning "101" checks rows 0 and 2. The string needs at least colums characters,
        // and valueList at least colums rows.
        for (i in 0 until colums) {
            if (binaryCmd!!.substring(i, i + 1) == "1") {
                valueList!![i][0].setCheck(true)
            }
        }
        val data = FragmentBundleUtils.getSpeciaFuntionBundle(type, titleList, valueList, buttonList, title, colums)
        mListener.deleteAndAddFragment(f, data, false)
    }

    override fun onDiagnoseSpeciaDatastream(title: String?, valueLimit: Boolean, firstCount: Int, secondCount: Int, firstMin: Int, firstMax: Int, firstDataList: ArrayList<BasicDataStreamBean>?, secondDataList: ArrayList<BasicDataStreamBean>?) {
        // Once the screen exists and the update callback is set, both lists are pushed to it. If
        // diagnoseRunningInfo is null while the callback is set, the !! throws.
        if (mListener.mUpdateCallback != null && mListener.diagnoseRunningInfo?.isSpeciaDatastream!!) {
            mListener.mUpdateCallback?.updateSpeciaDatastream(firstDataList, secondDataList)
            return
        }
        // The flag is set before the fragment is added, so the next callback takes the update
        // path.
        mListener.diagnoseRunningInfo?.isSpeciaDatastream = true
        val f = SpeciaDatastreamFragment()
        val data = FragmentBundleUtils.getSpeciaDatastreamBundle(title, valueLimit, firstCount, secondCount, firstMin, firstMax, firstDataList, secondDataList)
        mListener.deleteAndAddFragment(f, data, false)
    }

    override fun onDiagnoseArgingWindowCallback(type: String?, data: String?) {
        // Always builds a new aging window from the raw data string; type is not used.
        val f = AgingWindowFragment()
        val bundle = FragmentBundleUtils.getArgingWindowBundle(data)
        mListener.deleteAndAddFragment(f, bundle, false)
    }

    override fun onDiagnoseChannelWindows(title: String?, data:BasicBean?) {
        // Without an update callback a new channel window is built; with one, only its data is
        // refreshed.
        if (mListener.mUpdateCallback == null) {
            onDiagnoseAddressPath(ArrayList())
            val f = ChannelWindowsFragment()
            val bundle = Bundle().apply {
                putString("title", title)
                putSerializable("data", data)
            }
            mListener.deleteAndAddFragment(f, bundle, false)
        }else{
            mListener!!.mUpdateCallback?.updateChannelWindowsFragmentData(data)
        }
    }

    override fun onDiagnoseAddressPath(listdata: ArrayList<BasicBean>?) {
    }

    override fun onDiagnoseCombineMenu(type: String?, title: String?, firstItem: Int, combineMenuList: ArrayList<BasicCombineMenuBean>?, comfirmState: Int) {
        // The subtitle is updated before the combined-menu fragment is built.
        mListener.diagnoseRunningInfo?.setSubTitle(title)
        var f = CombineMenuFragment()
        var data = FragmentBundleUtils.getCombineMenuBundle(title, firstItem, combineMenuList, comfirmState)
        mListener.deleteAndAddFragment(f, data, false)
    }

    override fun onDiagnoseVWCodeWindows(type: String?, title: String?, codeData: BasicBean?) {
        // Always builds a new encoding screen carrying title and the serializable code data; type
        // is not used.
        val f = VMEncodingFragment()
        val data = Bundle().apply {
            putString("title", title)
            putSerializable("data", codeData)
        }
        mListener.deleteAndAddFragment(f, data, false)
    }

    @Throws(JSONException::class)
    override fun onDiagnoseTransDiagInfoCallback(type: String, dataType: String, listdata: ArrayList<BasicBean>?) {
        messageBoxDialog?.closeDialog()  //自动关闭消息对话框
        // All further handling, including any JSONException it throws, belongs to
        // TransDiagInfoLogic; this method only closes the message box first.
        TransDiagInfoLogic.onTransDiagInfo(type, dataType, listdata, mListener)
    }
    override fun onDiagnoseHDMenuDataCallback(type: String?, title: String?, level: Int, normal: Int, firstItem: Int, menuList: ArrayList<BasicMenuBean>?, historyMenuList: ArrayList<BasicSpecMenuBean>?) {
        messageBoxDialog?.closeDialog()  //自动关闭消息对话框
        // Resets the same running-info fields as a normal menu: jump type "menu", subtitle and
        // selection index 0.
        mListener.diagnoseRunningInfo?.apply {
            dataStreamSelectJumpType = "menu"
            subTitle = title
            datastreamSelectIndex = 0
        }
        var f = SpecMenuListFragment()
        var data = FragmentBundleUtils.getSpecMenuBundle(type, title, level, normal, firstItem, menuList, historyMenuList)
        mListener.deleteAndAddFragment(f, data, false)
    }

    override fun onDiagnoseDatastreamCallback (type: String, dataStreamList: ArrayList<BasicDataStreamBean>?, title: String?, pageCount: String?, count: String?) {
        // The jump type is set before the refresh check, so it changes even when
        // DATASTREAM_REFRESH_CONTROL is off and no screen is built.
        mListener.diagnoseRunningInfo?.setDataStreamSelectJumpType("datastream")
        if(DiagnoseConstants.DATASTREAM_REFRESH_CONTROL) {
            //判断显示哪个子布局
            var bMultiColumn = false
            // A single item with sub-items switches the whole screen to the multi-column fragment;
            // dataStreamList must be non-null.
            for (item in dataStreamList!!) {
                if (item is BasicDataStreamWithSubItemBean) {
                    bMultiColumn = true
                    break
                }
            }
            mListener.diagnoseRunningInfo?.isDataStream = true
            var f: BaseDataStreamScene = if (bMultiColumn) {
                DataStreamChildShowFragment()
            } else {
                DataStreamShowFragment()
            }
            var typeTemp = type
            // Type "1740" is sent to the fragment as "900"; every other type passes through
            // unchanged.
            if (type == "1740") typeTemp = "900"
            var data = FragmentBundleUtils.getDataStreamBundle(typeTemp, dataStreamList, title, pageCount, count)
            mListener.deleteAndAddFragment(f, data, false)
            mListener?.isEnterDiagnose = true
        }
    }

    override fun onDiagnoseActiveTestDataCallback(type: String?, title: String?, activeDataList: ArrayList<BasicDataStreamBean>?, buttonList: ArrayList<BasicButtonBean>?, newActiveTest: Int) {
        messageBoxDialog?.closeDialog()  //自动关闭消息对话框
        // When newActiveTest is 1, a monitor button is appended to the engine's list, so
        // buttonList must be non-null.
        if(newActiveTest == 1){
            val buttonBean = BasicButtonBean()
            buttonBean.title = Utils.getApp().getString(R.string.diag_monitor_button)
            buttonBean.isEnable =  true
            buttonBean.type =  "monitor_button"
            buttonList!!.add(buttonBean)
        }
        if(DiagnoseConstants.ACTIVE_TEST_REFRESH) {
            mListener.diagnoseRunningInfo?.setDataStreamSelectJumpType("active")
            // Each item is converted in place before it is shown, and only while
            // ACTIVE_TEST_REFRESH is on.
            for(item in activeDataList!!){
                item.doConversion()
            }

            mListener.diagnoseRunningInfo?.isActiveTest = true
            // Any newActiveTest other than -1 uses ActiveTestFragmentNew and sets up progress
            // tracking first; -1 keeps the older fragment.
            var f : BaseScene = if(newActiveTest != -1) {
                val nActiveDataStreamNo = activeDataList.size
                val nStartCount = 1
                val arrUidIndex = ArrayList<Int>()
                // The first item is left out of the index list. With 5 items, the sn values of
                // items 1 to 4 are passed on.
                for (n in nStartCount until nActiveDataStreamNo) {
                    arrUidIndex.add(activeDataList[n].sn)
                }
                //调用进度更新函数
                DiagnoseProcessInfoUtil.getInstance()
                    .updateIndexDataStream(arrUidIndex);
                // At most 10 rows are visible from position 0. 15 items give 10, and 5 items give
                // 5.
                var nShowCount = min(nActiveDataStreamNo, 10)
                if (nShowCount < 0) {
                    nShowCount = 0
                }
                DiagnoseProcessInfoUtil.getInstance()
                    .setVisiblePosition(0, nShowCount, false)
                ActiveTestFragmentNew()
            } else ActiveTestFragment()
            val data = FragmentBundleUtils.getActiveTestBundle(type, title, activeDataList, buttonList)
            mListener.deleteAndAddFragment(f, data, false)
            mListener.isEnterDiagnose = true
        }
    }

    override fun onDiagnoseInformationShow(type: Int, message: String?, listdata: ArrayList<BasicBean>?) {
        // Always builds a new information screen with type, message and the list under "data".
        val f = InformationShowFragment()
        val data = Bundle().apply {
            putInt("type", type)
            putString("message", message)
            putSerializable("data", listdata)
        }
        mListener.deleteAndAddFragment(f, data, false)
    }

    override fun onDiagnoseInputKeyWindows(type: String?, title: String?, content: String?, listInputWindowsdata: ArrayList<BasicBean>?) {
        // Title and content go in through bundleOf; the list is added afterwards as a serializable
        // under "data".
        val f = InputKeyWindowsFragment()
        val data = bundleOf("title" to title, "content" to content)
        data.putSerializable("data", listInputWindowsdata)
        mListener.deleteAndAddFragment(f, data, false)
    }

    override fun onDiagnoseLeftSystemListWindows(enable: Boolean, selectIndex: Int, listdata: ArrayList<BasicBean>?) {
        if (mListener.mUpdateCallbackEx == null) {
            val f: Fragment = LeftSystemStatusFragment()
            val data = Bundle().apply {
                putBoolean("enable", enable)
                putInt("index", selectIndex)
                putSerializable("data", listdata)
            }
            f.arguments = data
            return
        }
        // When mUpdateCallbackEx is set, the left status list is refreshed in place with the
        // enable flag, index and data.
        mListener.mUpdateCallbackEx?.updateLeftSystemStatusFragmentData(enable, selectIndex, listdata)
    }

    override fun onDiagnoseResetCarIconMenuCallback(type: String?, title: String?, help: String?, firstItem: Int, menuList: ArrayList<BasicMenuBean>?) {
        // type is not used; the bundle carries title, help, first item and the menu list.
        val f = ResetCarIconMenuFragment()
        val data = FragmentBundleUtils.getResetCarIconBundle(title, help, firstItem, menuList)
        mListener.deleteAndAddFragment(f, data, false)
    }

    override fun onDiagnoseDatastreamSelectMenuDataCallback(type: String?, selectMenuList: ArrayList<BasicSelectMenuBean>?, checkAll: Boolean) {
        messageBoxDialog?.closeDialog()  //自动关闭消息对话框
        // In auto-select mode the calls alternate. The first call sets the back-open flag, fills a
        // DataStreamSelectFragment that is never added to the screen and sends its selection
        // straight away. The next call clears the flag and replies instead.
        if(ProjectConfigProperties.getInstance().isDataStreamAutoSelect) {
            if(!DiagnoseConstants.IS_DATA_STREAM_AUTO_SELECT_BACK_OPEN) {
                DiagnoseConstants.IS_DATA_STREAM_AUTO_SELECT_BACK_OPEN = true
                val f = DataStreamSelectFragment()
                val data = FragmentBundleUtils.getDataStreamSelectBundle(
                    selectMenuList,
                    checkAll
                ).apply { putString("dataType",type) }
                // initData must come before sendSelectStream, because the selection is taken from
                // this bundle.
                f.initData(data)
                f.sendSelectStream()
                return
            }
        else{
            DiagnoseConstants.IS_DATA_STREAM_AUTO_SELECT_BACK_OPEN  = false
            // On the reply turn, type "17" sends a message with null type and content and state 5;
            // every other type sends "82" with an empty payload.
            if (type !="17"){
                DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf())
            } else {
                DiagnoseCreate.sendDiagnoseMessage(null,null,5)
            }
            return
        }
        }
        // Without auto-select, the selection screen is shown normally and the type is passed as
        // "dataType".
        val f = DataStreamSelectFragment()
        val data = FragmentBundleUtils.getDataStreamSelectBundle(selectMenuList,checkAll).apply {
            putString("dataType",type)
        }
        mListener.deleteAndAddFragment(f, data, false)
    }

    override fun onDiagnoseAlertDialog(type: String?, title: String?, content: String?) {
    }

    /**
     * Sends message 16 with bundle type 1 to the server, shows the loading dialog and starts the
     * wait timer, in that order; any exception is only printed.
     */
    override fun onDiagnoseFeedback() {
        try {
            val message = Message.obtain(null, 16)
            val bundle = Bundle()
            bundle.putInt("type", 1)
            message.data = bundle
            mListener.sendServerMessage(message)
            LoadDialog.show(mListener.mContext)
            mListener.startWaitTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onDiagnoseInputDialog(type: String?, title: String?, content: String?, strDefault: String?, afterPointNumber: Int) {
        // In demo auto mode, type "240" skips the dialog and answers through factoryModeIoTest.
        val ret = SPUtils.getInstance().getBoolean("demo_isauto", false)
        if ("240" == type && ret) { //IO测试
            factoryModeIoTest()
            return
        }
        // type must be non-null past this point; the !! throws otherwise.
        type!!
        // The mask flag is reset for each dialog and set again only for type "240", so cancel
        // answers depend on the last dialog opened.
        mInputAfterMask = false
        val edit = ClearEditText(mListener.mContext)
        edit.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        edit.setSingleLine()

        val dimension_padding_vertical = mListener.mContext.resources.getDimension(R.dimen.diag_edit_text_padding_vertical)
        val dimension_padding_horizontal = mListener.mContext.resources.getDimension(R.dimen.diag_edit_text_padding_horizontal)
        edit.setPadding(ConvertUtils.dp2px(dimension_padding_horizontal), ConvertUtils.dp2px(dimension_padding_vertical), ConvertUtils.dp2px(dimension_padding_horizontal), ConvertUtils.dp2px(dimension_padding_vertical))
        edit.setBackgroundResource(R.drawable.shape_input_report_edit)
        if (TextUtils.isEmpty(strDefault)) {
            edit.hint = strDefault
        }
        // LengthFilter caps the total number of characters: with afterPointNumber 8, at most 8
        // characters can be typed.
        if (afterPointNumber > 0) {
            edit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(afterPointNumber))
        }
        var strType = ""
        // Type maps to the feedback type used by the buttons: "220" to "8", "210" to "7" with
        // numeric input, "240" to "16" with the mask flag set; any other type leaves strType
        // empty.
        when (type) {
            "220" -> {
                strType = "8"
            }
            "210" -> {
                edit.inputType = InputType.TYPE_CLASS_NUMBER
                strType = "7"
            }
            "240" -> {
                mInputAfterMask = true
                strType = "16"
            }
            else -> {
            }
        }
        // The VIN/hex dialog replaces the alert only for types "240" and "220", and only when one
        // of the input flags is set; when both are set, hex mode wins.
        if( ((DiagnoseConstants.isDiagInputVIN||DiagnoseConstants.isDiagInputHEX)) && (type == "240" || type == "220") ){
            inputVinDialog = DiagnoseInputVinDialog(title, content, this, strType,type,mListener.mContext,if( DiagnoseConstants.isDiagInputHEX) InputVINDialog.INPUT_HEX_IN_DIAGNOSE else InputVINDialog.INPUT_VIN_IN_DIAGNOSE)
            // Type "220" hides the cancel button, so that input cannot be cancelled from this
            // dialog.
            if(type == "220") {
                inputVinDialog!!.setbShowCancleBTN(false)
            }
            inputVinDialog!!.setbShowScanBTN(false)
            inputVinDialog!!.setCancelable(false)
            inputVinDialog!!.showDialog(false, R.string.diag_cancel)
            mShowwingDialog = inputVinDialog
        }else {
            // The builder is kept in mAlertDialog so dissmissDiagnoseAllDialog can hide it later.
            mAlertDialog = DiagnoseAlertDialog.Builder(mListener.mContext, com.evtavo.diagnosebase.R.style.DiagnoseMessageDialogTheme)
            mAlertDialog!!.setCancelable(false)
            if (title != "") {
                mAlertDialog!!.setTitle(title)
            }
            mAlertDialog!!.setMessage(content)
            mAlertDialog!!.setView(edit)
            val finalStrType = strType
            // The OK button is handled by DiagnoseInputClickListener, which gets the edit box,
            // this callback and the feedback type.
            mAlertDialog!!.setPositiveButton(android.R.string.ok, DiagnoseInputClickListener(edit, this, finalStrType))
            // Only type "240" gets a cancel button on this path; other types can only confirm.
            if (type == "240") {
                mAlertDialog!!.setNegativeButton(android.R.string.cancel) { dialog: DialogInterface, which: Int ->
                    try {
                        // mInputAfterMask is read when the button is clicked, not when the dialog
                        // is built. For type "240" it is true, so cancel sends "00" under type
                        // "16".
                        var feedbackContent = if (mInputAfterMask) "00" else "0"
                        if ("220" == type) {
                            feedbackContent = "-1"
                        }
                        mListener.SendFeedbackMessage(finalStrType, feedbackContent, 3)
                        // 通过反射设置mShowing，控制点击按钮后对话框是否关闭
                        val fieldInfo = dialog.javaClass.superclass.getDeclaredField("mShowing")
                        fieldInfo.isAccessible = true
                        // Setting the field to true lets the dialog close after cancel.
                        fieldInfo[dialog] = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            mAlertDialog!!.show()
        }
    }


    /**
     * Sends "1668" under feedback type "16" with state 3 instead of showing the IO-test dialog;
     * any exception is only printed.
     */
    private fun factoryModeIoTest() {
        try {
            mListener.SendFeedbackMessage("16", "1668", 3)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDiagnoseInputNumberDialog(type: String?, title: String?, content: String?, strDefault: String?, afterPointNumber: Int) {
        // type must be non-null; it is not used after this check.
        type!!
        val edit = ClearEditText(mListener.mContext)
        edit.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        val dimension_padding_vertical = mListener.mContext.resources.getDimension(R.dimen.diag_edit_text_padding_vertical)
        val dimension_padding_horizontal = mListener.mContext.resources.getDimension(R.dimen.diag_edit_text_padding_horizontal)
        edit.setPadding(ConvertUtils.dp2px(dimension_padding_horizontal), ConvertUtils.dp2px(dimension_padding_vertical), ConvertUtils.dp2px(dimension_padding_horizontal), ConvertUtils.dp2px(dimension_padding_vertical))
        edit.setBackgroundResource(R.drawable.shape_input_report_edit)
        // The mask flag is set, so a confirmed value is sent with a leading "1".
        mInputAfterMask = true
        edit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        //正则过滤
        val inputFilters: Array<InputFilter> = arrayOf(MyInputFilter())
        // The pattern allows an optional minus sign, digits and an optional dot followed by up to
        // afterPointNumber decimals. With 2, "-12.34" passes and "1.234" is rejected; with 0, only
        // "12." is allowed after the digits.
        val strRegSet = "^-?\\d*(\\.\\d{0," + afterPointNumber + "})?\$"
        val filter: InputFilter = inputFilters[0]
        if (filter is MyInputFilter) {
            filter.strRegSet = strRegSet
        }
        // Unlike onDiagnoseInputDialog, the default is always set as the hint, and OK falls back
        // to it when the box is empty.
        edit.hint = strDefault
        edit.filters = inputFilters

        mAlertDialog = DiagnoseAlertDialog.Builder(mListener.mContext, com.evtavo.diagnosebase.R.style.DiagnoseMessageDialogTheme)
        mAlertDialog!!.setCancelable(false)
        if (title != "") {
            mAlertDialog!!.setTitle(title)
        }
        mAlertDialog!!.setMessage(content)
        mAlertDialog!!.setView(edit)
        mAlertDialog!!.setPositiveButton(android.R.string.ok) { dialog: DialogInterface, which: Int ->
            var inputValue = edit.text.toString()
            if (TextUtils.isEmpty(inputValue)) {
                inputValue = edit.hint.toString()
            }
            try {
                // 通过反射设置mShowing，控制点击按钮后对话框是否关闭
                val fieldInfo = dialog.javaClass.superclass.getDeclaredField("mShowing")
                fieldInfo.isAccessible = true
                // When both the text and the hint are empty, a toast appears, nothing is sent and
                // mShowing is set to false so the dialog stays open.
                if (inputValue == "") {
                    ToastUtils.showShort(R.string.diag_dialog_input_no_null)
                    fieldInfo[dialog] = false
                    return@setPositiveButton
                }
                // Input "12.5" is sent as "112.5" under feedback type "15".
                val feedbackContent = if (mInputAfterMask) "1$inputValue" else inputValue
                DiagnoseCreate.sendDiagnoseMessage("15", feedbackContent, 3)
                fieldInfo[dialog] = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mAlertDialog!!.setNegativeButton(android.R.string.cancel) { dialog: DialogInterface, which: Int ->
            try {
                // Cancel always sends "0" under type "15" and then lets the dialog close.
                DiagnoseCreate.sendDiagnoseMessage("15", "0", 3)
                val fieldInfo = dialog.javaClass.superclass.getDeclaredField("mShowing")
                fieldInfo.isAccessible = true
                fieldInfo[dialog] = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mAlertDialog!!.show()
    }

    /**
     * Rejects any edit whose resulting full text does not match strRegSet; strRegSet must be set
     * before the user types.
     */
    class MyInputFilter : InputFilter {
        var strRegSet = ""

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
            // The edit is applied to a copy of the current text at dstart..dend, so the pattern is
            // checked against the whole result, not just the typed part. With 2 decimals, typing
            // "4" after "1.23" gives "1.234", which fails and is dropped by returning "".
            // Deletions are checked the same way.
            val data = StringBuilder(dest)
            data.replace(dstart, dend, source.subSequence(start, end).toString())
            val inputData = data.toString()
            return if (inputData.matches(strRegSet.toRegex())) source else ""
        }

    }


    /**
     * Shared by both input dialogs and read by their button handlers at click time.
     */
    var mInputAfterMask = false
    override fun onDownloadDiagFileEx(type: String?, factoryType: String?, data: String?){
    }
    override fun onDownloadDiagFile(type: String?, fileVersion: String?, softID: String?, path: String?) {
        val jsonData: MutableMap<String, String> = HashMap()
        // All three arguments and the running info's serialNum must be non-null; these are checked
        // before login, so a null throws even when the user is logged out.
        jsonData["softId"] = softID!!
        jsonData["versionNo"] = fileVersion!!
        jsonData["filePath"] = path!!
        jsonData["SerialNum"] = mListener.diagnoseRunningInfo?.serialNum!!
        // login_state is read here without a default; "0" answers "75" with "ff" and no dialog is
        // shown.
        if (SPUtils.getInstance().getString("login_state") == "0") {
            mListener.SendFeedbackMessage("75", "ff", 3)
            return
        }
        // Mode 2 with the file details; the dialog is kept so dissmissDiagnoseAllDialog can
        // dismiss it.
        mOnLineProgrammingDialog = OnLineProgrammingDialog(mListener.mContext, 2, jsonData,false,mListener)
        mOnLineProgrammingDialog!!.show()
    }



    override fun onDownloadDiagMultFile(type: String?, datas: ArrayList<BasicBean>?) {

        // Offline answers "93" with an empty payload before login is checked.
        if (!NetworkUtils.isConnected()){
             mListener.SendByteDataFeedbackMessage("93", byteArrayOf())
             return
        }
        val userState = SPUtils.getInstance().getString("login_state", "0")
        // A logged-out user gets the login dialog, whose callback keeps datas for the download; a
        // logged-in user sends request 60009 with the list.
        if (userState.equals("0", ignoreCase = true)) {
            //登录回调
            DiagnoseCreate.reqLoginDialogInDiagnosing(DownloadDiagMultFileLoginCallback(datas, this))
        } else {
            val requestBundle = Bundle()
            requestBundle.putSerializable("data", datas)
            requestBundle.putInt("RequestCode", 60009)
            DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(requestBundle, mListener)
        }
    }

    override fun onDiagnoseGetData(type: String?, value: String?) {
        when (type) {
            "1928" -> {
                if (mListener.diagnoseRunningInfo?.isNeedFeedbackServerSystemsList == true) {
                    feedBackDiagSystemSize(0)
                    return
                }
                feedBackDiagSystemSize(0)
            }
            "1929" -> {
                // Takes the first cloud system and sends 0x00, the UID length and the protocol
                // length (two big-endian bytes each), then the UID bytes and the protocol bytes. A
                // 2-byte UID with a 1-byte protocol gives 5 + 3 = 8 bytes.
                if (mCloudSystemList != null && mCloudSystemList!!.size != 0){
                    val cloudProtocol = mCloudSystemList!![0].name_id
                    val cloudUID = mCloudSystemList!![0].system_uid
                    val systemUID = ByteHexHelper.hexStringToBytes(cloudUID)
                    val protocol = ByteHexHelper.hexStringToBytes(cloudProtocol)
                    MLog.e("DIAG","uid:"+cloudUID+" nameID:"+cloudProtocol)
                    val len: Int = systemUID.size + protocol.size + 5
                    val data: ByteArray = ByteArray(len)
                    var index = 0
                    data[index++] = 0x00
                    data[index++] = (systemUID.size shr 8 and 0xff).toByte()
                    data[index++] = (systemUID.size and 0xff).toByte()
                    data[index++] = (protocol.size shr 8 and 0xff).toByte()
                    data[index++] = (protocol.size and 0xff).toByte()
                    System.arraycopy(systemUID, 0, data, index, systemUID.size)
                    index += systemUID.size
                    System.arraycopy(protocol, 0, data, index, protocol.size)
                    mListener.SendByteDataFeedbackMessage("10520", data)
                    // The entry is removed only after sending, so each "1929" request gets the
                    // next system until the list is empty.
                    mCloudSystemList!!.removeAt(0)

                } else {
                    // With no systems left, a fixed 7-byte packet is sent whose first byte is 0x01
                    // instead of 0x00.
                    val buff: ByteArray = ByteArray(7)
                    buff[0] = 0x01
                    buff[1] = 0x00
                    buff[2] = 0x00
                    buff[3] = 0x00
                    buff[4] = 0x00
                    System.arraycopy("0".toByteArray(Charsets.UTF_8), 0, buff, 5, 1)
                    System.arraycopy("0".toByteArray(Charsets.UTF_8), 0, buff, 6, 1)
                    mListener.SendByteDataFeedbackMessage("10520", buff)
                    MLog.i("DIAG", "" + ByteHexHelper.bytesToHexString(buff))
                }
            }
            "3400" -> mListener.SendFeedbackMessage("93", ByteHexHelper.intToHexBytes(0.toString()), 3)
        }
    }

    /**
     * Sends size as two big-endian bytes: 300 becomes 0x01 0x2C. Values above 65535 keep only the
     * low 16 bits.
     */
    private fun feedBackDiagSystemSize(size: Int) {
        com.renvenix.diagnosemodule.utils.NetRequestHelper.logWithTag("", size, "DIAG")
        val data = byteArrayOf((size shr 8 and 0xff).toByte(), (size and 0xff).toByte())
        mListener.SendByteDataFeedbackMessage("10520", data)
    }

    override fun onDiagnoseGetLastestVer(arrData: ArrayList<String>?) {}

    override fun onDiagCallService(type: String?, dataJson: String?) {
        // The JSON is passed to mListener unchanged; type is not used.
        mListener.launchBmwApp(dataJson)
    }

    override fun onVerifyMaintenance(type: String?, strVIN: String?, strODO: String?) {}

    override fun onGetDiagProcessWay(type: String?) {
    }

    override fun onUploadEcuFile(type: String?, localPath: String?, carName: String?) {}

    override fun onEPError() {
        // Cannot be cancelled; confirming exits diagnosis. It is tracked in mShowwingDialog so it
        // can be dismissed with the rest.
        val dialog = MessageDialog(mListener.context)
        dialog.setCancelable(false)
        dialog.setMessage(R.string.diag_ep_ecu_fail_note)
        dialog.setAlphaOnClickListener(R.string.diag_common_confirm, true) {
            DiagnoseCreate.exitDiagnose()
        }
        dialog.show()
        mShowwingDialog = dialog
    }

    override fun onMulitInputWindow(type: String?, title: String?, listdata: ArrayList<BasicInputBean>?) {
        // Type "2901" shows a fragment; every other type opens a dialog, and a null list is
        // replaced by an empty one.
        if (type == "2901") {
            val f = MulitInputFragment()
            val data = bundleOf("Title" to title, "type" to type)
            data.putSerializable("InputData", listdata)
            mListener.deleteAndAddFragment(f, data, false)
            return
        } else {
            val dialog: MulitInputDialog = MulitInputWindowDialog(title, listdata ?: arrayListOf(), this, mListener.mContext)
            mShowwingDialog = dialog
            dialog.showDialog(mListener.mContext,  "Title","",false)
        }
    }

    override fun onMulitInputWindowWithBtn(type: String?, title: String?, listdata: ArrayList<BasicInputBean>?, buttonList: ArrayList<BasicButtonBean>?) {
            // Type "2920" shows the fragment with both buttons and inputs; "2910" and all other
            // types do nothing.
            if ("2920" == type) {
            val f = MulitInputFragment()
            val data = bundleOf("Title" to title, "type" to type)
            data.putSerializable("BtnData", buttonList)
            data.putSerializable("InputData", listdata)
            mListener.deleteAndAddFragment(f, data, false)
        }
        else if ("2910" == type) {
        }

    }

    override fun onWithCustomInputDialog(type: String?, title: String?, context: String?, ctrLength: Int, changeType: Int, addSplitSum: Int, split: String?) {
        // Null title, context and split are replaced by empty strings before the dialog is built.
        val dialog: CustomInputDialog = CustomInputWindowDialog(title.orEmpty(), context.orEmpty(), ctrLength, changeType, addSplitSum, split.orEmpty(), this, mListener.mContext)
        mShowwingDialog = dialog
        dialog.showDialog(mListener.mContext, "Title","",false)
    }

    override fun onWithCustomBtnDialog(type: String?, title: String?, context: String?, btnList: ArrayList<BasicButtonBean>?) {
        val dialog = CustomBtnDialog(mListener.mContext,title,context,btnList)
        // Button presses are reported through mListener.
        dialog.setFragmentCallback(mListener)
        mShowwingDialog = dialog
        dialog!!.show()
    }

    override fun onDiagnoseGetNewVehicleData(type: String?, haveGateWay: Boolean, trunkCount: Int, datas: ArrayList<BasicVehicleData>?) {}

    override fun onDiagnoseNoUICMDSetStreamCount(type: String?, countStream: Int) {
        // Only type "1000" changes the stored stream count; other types are ignored.
        if ("1000" == type) {
            mListener.diagnoseRunningInfo?.setDataStreamCount(countStream)
        }
    }

    override fun onDiagnoseSubLabel(selectIndex: Int, listdata: ArrayList<BasicBean>?) {}

    override fun onOnLineQueryWithJsonData(dataType: Int, jsonData: String) {
        // Offline shows a toast and reports the no-network failure back through
        // SysListTopViewUtils for this dataType.
        if(!NetworkUtils.isConnected()){
            ToastUtils.showLong(R.string.diag_common_network_unavailable)
            SysListTopViewUtils.getInstance().retDiagWhenFailure(dataType,SysListTopViewUtils.QUERY_WITH_JSON_ERROR_NO_NET,null);
            return
        }
        var code = -1;
        // Each known dataType maps to one request code; any other dataType leaves -1, which is
        // still passed on.
        if (dataType == SysListTopViewUtils.DATA_TYPE_ONLINE_QUERY_WITH_JSON_SQINFO) code = 600044
        else if (dataType == SysListTopViewUtils.DATA_TYPE_ONLINE_QUERY_WITH_JSON_DTC) code = 600042
        else if (dataType == SysListTopViewUtils.DATA_TYPE_ONLINE_QUERY_WITH_JSON_CAL) code = 600043
        else if (dataType == SysListTopViewUtils.DATA_TYPE_ONLINE_QUERY_WITH_JSON_GETDATA) code = 600045

        // Login is required unless the project allows online DTC without it; the login callback
        // keeps code, JSON and dataType to continue afterwards.
        if (! ProjectConfigProperties.getInstance().isOnlineDtcNeedNoLogin  && SPUtils.getInstance().getString("login_state") =="0"){
            DiagnoseCreate.reqLoginDialogInDiagnosing(OnLineQueryJsonLoginCallback(code, jsonData, this, dataType))
        }else {
            val requestBundle = Bundle()
            requestBundle.putInt("RequestCode", code)
            requestBundle.putString("data", jsonData)
            DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(requestBundle, mListener)
        }
    }

    override fun onQueryWebsite(type: String?, dbName: String?, tabName: String?, listdata: ArrayList<BasicQueryWebSiteBean>?) {
        if(!NetworkUtils.isConnected()){
            ToastUtils.showLong(R.string.diag_common_network_unavailable)
            // Offline answers "2800" with an empty payload after the toast.
            mListener.SendByteDataFeedbackMessage("2800", byteArrayOf());
            return
        }
        val userState = SPUtils.getInstance().getString("login_state", "0")
        if (userState.equals("0", ignoreCase = true)) {
            DiagnoseCreate.reqLoginDialogInDiagnosing(QueryWebsiteLoginCallback(listdata, dbName.orEmpty(), tabName.orEmpty(), this))
        } else {
            // The condition is built as {title:value,...} with every "=" removed from the values
            // and nothing quoted. Titles a and b with values "x=1" and "y" give {a:x1,b:y}.
            // listdata must be non-null on this path.
            val strForJson = StringBuilder("{")
            for (i in listdata!!.indices){
                if (i != 0){
                    strForJson.append(",")
                }
                strForJson.append(listdata[i].title)
                strForJson.append(":")

                strForJson.append(listdata[i].value.replace("=",""))
            }
            strForJson.append("}")
            val requestBundle = Bundle()
            requestBundle.putInt("RequestCode", 60003)
            requestBundle.putString("db_name", dbName)
            requestBundle.putString("tab_name", tabName)
            requestBundle.putString("condition", strForJson.toString())
            // the query as the 60003 request sends it to the gateway
            requestBundle.putSerializable("queryZipArg", com.evtavo.diagnosebase.basic.logic.QueryZipArg(dbName, tabName, strForJson.toString()))
            DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(requestBundle, mListener)
        }

    }

    override fun onSTD_CustomUseIDData(type: String?, listdata: ArrayList<BasicBean>?) {}

    override fun onSTD_EX1Data(type: String?, listdata: ArrayList<BasicBean>?) {
        // Types "16", "17" and "28" are accepted but do nothing.
        when (type) {
            "16" -> {
            }
            "17" -> {
            }
            "28" -> {
            }
            "19" -> {
                // All dialogs are closed before the TPMS screen opens. diagType "0" carries a
                // programming bean taken from the first list item, and "20" below uses "1" with a
                // learning bean.
                dissmissDiagnoseAllDialog()
                val buf = listdata!![0] as BasicTMPSProgrammingBeam
                val f = TpmsFunctionFragment()
                val bundle = Bundle().apply { putString("diagType", "0"); putSerializable("tpmsProgramBean", buf) }
                mListener.deleteAndAddFragment(f, bundle, false)
            }
            "20" -> {
                dissmissDiagnoseAllDialog()
                val buff = listdata!![0] as BasicTMPSLearningBean
                val f = TpmsFunctionFragment()
                val bundle = Bundle().apply { putString("diagType", "1"); putSerializable("tpmsLearnBean", buff) }
                mListener.deleteAndAddFragment(f, bundle, false)
            }
            "21" -> {
                val current = DeviceFactoryManager.getInstance().currentDevice
                val data: ByteArray
                // Replies "93" with two bytes for 1 when the current device state is 3, and for 2
                // otherwise.
                data = if (current.state == 3) {
                    ByteHexHelper.intToTwoHexBytes(1)
                } else {
                    ByteHexHelper.intToTwoHexBytes(2)
                }
                mListener.SendByteDataFeedbackMessage("93", data)
            }
            "22" -> mListener.onDiagScan()
            "23" -> {
                dowithEX1_SPECIAL_FUNCTION_DYNAMICEVENT_ID(type, listdata)
            }
        }
    }

    override fun onSelectFileDialog(type: String?, dataJson: String?) {
        messageBoxDialog?.closeDialog()  //自动关闭消息对话框
        val f = ChooseFileFragment()
        // dataJson is stored under an empty-string key, the same key onSelectFilePathDialog uses
        // for menuPath; only that method also sets newReturnData.
        val data = bundleOf("" to dataJson)
        mListener.deleteAndAddFragment(f, data, false)
    }

    override fun onSelectFilePathDialog(type: String?, getPathType: String?, menuPath: String?, fileFlit: String?) {
        val f = ChooseFileFragment()
        val data = bundleOf("getPathType" to getPathType, "fileFlit" to fileFlit)
        data.putString("", menuPath)
        // newReturnData is set only on this path, alongside getPathType and fileFlit.
        data.putBoolean("newReturnData", true)
        mListener.deleteAndAddFragment(f, data, false)
    }

    override fun onShowDTCOrFunctionHelp(type: String?, dataid: String?, dataversion: String?, softID: String?, language: String?) {
        if (NetworkUtils.isConnected()) {
            // The data id is prefixed with "0", so "12" is sent as "012"; other null arguments
            // become empty strings.
            DiagnoseCreate.netRequest?.ToShowDTCOrFunctionHelp(type ?: "", "0" + dataid, dataversion ?: "", softID ?: "", language ?: "", Bundle(), mListener)
            return
        }
        // Offline answers "74" with "ff" and then shows the no-network toast.
        mListener.SendFeedbackMessage("74", "ff", 3)
        ToastUtils.showLong(R.string.diag_common_network_unavailable)
    }
}
