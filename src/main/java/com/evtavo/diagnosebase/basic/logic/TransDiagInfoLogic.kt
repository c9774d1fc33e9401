/*
 * Routes diagnostic transfer messages, keyed by a numeric dataType string, to handlers that reply
 * to the diagnostic side with byte payloads, open screens through DiagnoseCallback, feed the UI
 * callback or start network requests. onTransDiagInfo is the entry point; each handler casts the
 * first bean or the whole list to the type it expects, so a list of the wrong bean type throws.
 * Several handlers check the stored login_state and, instead of continuing, open a login dialog
 * with a callback that carries the data. Most replies go out under "82", often empty, and are
 * built by hand with big-endian lengths and ByteHexHelper H/L pairs; the FCA helper and the
 * DiagnoseConstants flags persist between calls.
 */
package com.evtavo.diagnosebase.basic.logic

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bytedance.scene.Scene
import com.renvenix.diagnosemodule.BasicFCADataBean
import com.renvenix.diagnosemodule.bean.BasicBean
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.BasicGetFTSysCfg
import com.renvenix.diagnosemodule.bean.BasicHTMLDialogBean
import com.renvenix.diagnosemodule.bean.BasicMultFileDownLoadBean
import com.renvenix.diagnosemodule.bean.BasicOnlineArithBean
import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib
import com.renvenix.diagnosemodule.bean.BasicQueryArgToWebSiteBean
import com.renvenix.diagnosemodule.bean.BasicQueryWebSiteBean
import com.renvenix.diagnosemodule.bean.BasicSaveAndQueryWithConditionBean
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean
import com.renvenix.diagnosemodule.bean.BasicSoftIDBean
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean
import com.renvenix.diagnosemodule.bean.BatData.BatDataBaseInfo
import com.renvenix.diagnosemodule.bean.BatData.BatDataValueData
import com.renvenix.diagnosemodule.bean.BatData.BatDataValueInfo
import com.renvenix.diagnosemodule.bean.BatData.BatPackageInfo
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.EP_CommonData
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.EP_DiagnoseResult
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamBean
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamInfoBean
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamValueBean
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicSelectDSWithClsBean
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils
import com.zenmeno.tpms.util.ByteHexHelper
import com.renvenix.diagnosemodule.utils.CarSoftPackTools
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.google.gson.Gson
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.downloadbin.DownloadBinUpdate
import com.evtavo.connect.physics.impl.IAssitsPhysics
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.DiagnoseMode
import com.evtavo.diagnosebase.bean.ADILIEmissionDiagnoseInfo
import com.evtavo.diagnosebase.bean.ADILIEmissionReportInfo
import com.evtavo.diagnosebase.bean.OBFCMInfo
import com.evtavo.diagnosebase.bean.net.ADASFileDataResponse
import com.evtavo.diagnosebase.config.DataStreamConfiguration
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.module.FCAModel.FCALogicUtils
import com.evtavo.diagnosebase.module.conditionData.ConditionDataUtils
import com.evtavo.diagnosebase.ui.EnvironmentalProtectionDataFragment
import com.evtavo.diagnosebase.ui.OBFCMFragment
import com.evtavo.diagnosebase.ui.QuickCheckPrintFragment
import com.evtavo.diagnosebase.ui.ShowHtmlDataFragment
import com.evtavo.diagnosebase.ui.SystemStatusCodeFragment
import com.evtavo.diagnosebase.ui.datastream.DataStreamSelectWithChildFragment
import com.evtavo.diagnosebase.ui.tpms.TpmsGunUtil
import com.evtavo.diagnosebase.utils.DiagnoseUtils
import com.evtavo.diagnosebase.utils.EmissionDetectionDataParseUtils
import com.evtavo.diagnosebase.utils.FragmentBundleUtils
import com.evtavo.diagnosebase.utils.getAdasInfo
import java.nio.charset.Charset
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONException

/**
 * This is a Kotlin object, so one instance and its fields are shared by every caller on any
 * thread.
 */
object TransDiagInfoLogic {
    /**
     * Single-thread executor shared by callers; tasks submitted to it run one at a time in
     * submission order.
     */
    var singlePool: ExecutorService? = Executors.newSingleThreadScheduledExecutor()

    /**
     * Created on the first FCA message (dataType "105") with that call's context and soft package
     * id, then reused for every later FCA message; it is null until then.
     */
    private var fcaLogicUtils: FCALogicUtils? = null

    /**
     * Closes the FCA helper's dialog when the helper exists; before the first FCA message this
     * does nothing.
     */
    fun clearDiaglog() {
        fcaLogicUtils?.closeDialog()
    }


    /**
     * Handles "28": reads romNum from the first bean, which must be a BasicGetFTSysCfg, and sends
     * the configuration built by getDiagnoseSysFullConfigBytes under "82". A null list fails at
     * the non-null assertion.
     */
    private fun deal28TypeLogicFunction(
        listdata: ArrayList<BasicBean>?,
        listener: DiagnoseCallback?
    ) {
        val rBean = listdata!![0] as BasicGetFTSysCfg
        rBean.mode
        val romNum = rBean.romNum
        DiagnoseCreate.sendDiagnoseByteMessage(
            "82",
            getDiagnoseSysFullConfigBytes(romNum, listener)
        )
    }

    /**
     * 点击数据流，装配数据流，界面跳转
     */
    private fun dealDataStream94TypeData(
        listdata: ArrayList<BasicBean>?, listener: DiagnoseCallback?
    ) {
        // A null or empty list gets no reply at all.
        if (listdata.isNullOrEmpty()) return
        // Only the first element's type chooses the branch; every later element is cast to that
        // same type, so a mixed list throws.
        if (listdata[0] is BasicSelectDSWithClsBean) {
            val items = ArrayList<BasicSelectDSWithClsBean>().also {
                for (i in 0 until listdata.size) {
                    it.add(listdata[i] as BasicSelectDSWithClsBean)
                }
            }
            val fragment = DataStreamSelectWithChildFragment()
            val bundle = Bundle().also {
                // The whole list is passed as one serializable under "DataStreamSelect", with
                // CheckAll false so nothing starts selected.
                it.putSerializable("DataStreamSelect", items)
                it.putBoolean("CheckAll", false)
                it.putString(
                    "dataType",
                    DiagnoseConstants.UI_TYPE_DATA_STREAM_SELECT_NEW_WITH_CLS
                )
            }

            //支持数据流自动选择
            if (ProjectConfigProperties.getInstance().isDataStreamAutoSelect) {
                // With auto-select on, the global flag alternates between calls. The first call
                // sets it and sends the selection straight away without showing the screen; the
                // next call clears it and backs out through onKeyBack. In this mode the screen is
                // never added.
                if (DiagnoseConstants.IS_DATA_STREAM_AUTO_SELECT_BACK_OPEN) {
                    DiagnoseConstants.IS_DATA_STREAM_AUTO_SELECT_BACK_OPEN = false
                    fragment.onKeyBack()
                    return
                } else {
                    DiagnoseConstants.IS_DATA_STREAM_AUTO_SELECT_BACK_OPEN = true
                    fragment.initData(bundle)
                    fragment.sendSelectStream()
                    return
                }
            }

            // Reached only when auto-select is off; replaces the current screen with the selection
            // list.
            listener?.apply {
                deleteAndAddFragment(fragment, bundle, false)
            }
        } else if (listdata[0] is BasicSelectMenuBean) {
            /**
             * 普通数据流
             */
            val selectItemInfos = ArrayList<BasicSelectMenuBean>().also {
                for (i in 0 until listdata.size) {
                    it.add(listdata[i] as BasicSelectMenuBean)
                }
            }

            // Plain menu items go to the UI callback rather than to a fragment, and nothing is
            // sent back to the diagnostic side here.
            DiagnoseCreate.uIDataBusinessCallBack?.onDiagnoseDatastreamSelectMenuDataCallback(
                DiagnoseConstants.UI_TYPE_DATA_STREAM_SELECT_NEW,
                selectItemInfos,
                false
            )
        } else if (listdata[0] is BasicDefDataStreamInfoBean) {
            val selectItemInfos = ArrayList<com.renvenix.diagnosemodule.bean.BasicDataStreamBean>().also {
                // The info bean is stored in DiagnoseProcessInfoUtil before the list is built; the
                // reply further down is also produced by that singleton.
                DiagnoseProcessInfoUtil.getInstance()
                    .setDefDataStreamInfoBean(listdata[0] as BasicDefDataStreamInfoBean)
                // Adds one UI row per entry in arrDs, converted with toDataStreamBean and kept in
                // the same order.
                for (i in 0 until (listdata[0] as BasicDefDataStreamInfoBean).arrDs.size) {
                    it.add((listdata[0] as BasicDefDataStreamInfoBean).arrDs[i].toDataStreamBean())
                }
            }
            // The row count is recorded on the listener's running info; a null listener skips
            // this.
            if (listener != null) {
                selectItemInfos.size.let {
                    listener.diagnoseRunningInfo?.setDataStreamCount(it)
                }
            }
            // The UI gets the whole list, with start "0" and the total count passed as strings.
            DiagnoseCreate.uIDataBusinessCallBack?.onDiagnoseDatastreamCallback(
                DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW,
                selectItemInfos, "", "0", (selectItemInfos.size).toString()
            )
            // Sets the page size for the first reply. A value of 8 or 12 is raised by 2 (8 becomes
            // 10, 12 becomes 14); any other value is used as it is.
            var itemCount = DataStreamConfiguration.getPageItemCount()
            if (itemCount == 8 || itemCount == 12) {
                itemCount = itemCount + 2
            }

            // Asks the singleton for rows 0 up to itemCount and sends them under "82".
            listener?.SendByteDataFeedbackMessage(
                "82",
                DiagnoseProcessInfoUtil.getInstance().getReturnForDSAllInfor(0, itemCount)
            )
        } else if (listdata[0] is BasicDefDataStreamValueBean) {
            // Value updates are processed on a new plain thread. The reply and the UI update are
            // then posted together to the main thread, with the reply sent first.
            Thread {
                @Suppress("UNCHECKED_CAST")
                val selectItemInfos = DiagnoseProcessInfoUtil.getInstance()
                    .setValueInfoForNewDataStream(listdata as ArrayList<BasicDefDataStreamValueBean>)
                // Null when there is no running diagnose info; the reply is then passed on with a
                // null payload.
                val retByte = DiagnoseCreate.getDiagnoseRunningInfo()?.let {
                    DiagnoseProcessInfoUtil.getInstance()
                        .getRefDsRet(it.isDatastreamRecord, false)
                }

                ThreadUtils.runOnUiThread {
                    listener?.SendByteDataFeedbackMessage(
                        "82",
                        retByte
                    )
                    // Value refreshes pass empty strings for start and count.
                    DiagnoseCreate.uIDataBusinessCallBack?.onDiagnoseDatastreamCallback(
                        DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW,
                        selectItemInfos, "", "", ""
                    )
                }
            }.start()
        }
    }

    /**
     * Handles "81", "83" and "86": wraps every bean as a BasicOnlineCodeLib (a null list gives an
     * empty list) and asks the server for online fault-code data.
     */
    private fun dealWithOnLineFaultCodeData(
        type: String, dataType: String, listdata: ArrayList<BasicBean>?, listener: DiagnoseCallback?
    ) {
        val items = ArrayList<BasicOnlineCodeLib>().also {
            listdata?.let { list ->
                for (i in 0 until list.size) {
                    it.add(list[i] as BasicOnlineCodeLib)
                }
            }
        }

        val isLogin = SPUtils.getInstance().getString("login_state")
        // Only "81" needs a login, because "83" and "86" skip this check. For "81", any
        // login_state other than "1" (ignoring case) opens the login dialog with a callback that
        // holds the prepared items, and the method stops here.
        if (dataType != "86" && dataType != "83" && !isLogin.equals(
                "1", ignoreCase = true
            )
        ) {
            DiagnoseCreate.reqLoginDialogInDiagnosing(OnLineFaultCodeLoginCallback(items, dataType, listener))
            return
        }
        //网络请求 600015
        val bundle = Bundle().also {
            // Request 600015 carries the items and the original dataType.
            it.putInt("RequestCode", 600015)
            it.putSerializable("data", items)
            it.putString("data_type", dataType)
        }
        DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(bundle, listener)
    }

    /**
     * For "81" and "86", builds offline fault-code entries from the code IDs alone; for "83", asks
     * for help info with no data. Any other dataType does nothing.
     */
    internal fun doWithNoLoginOnLineFaultCodeData(
        dataType: String, listdata: ArrayList<BasicOnlineCodeLib>, listener: DiagnoseCallback?
    ) {
        when (dataType) {
            "81", "86" -> {
                val list = ArrayList<BasicFaultCodeBean>()
                listdata.forEach { bean ->
                    val dataFlow = bean.codeID
                    // codeID must have at least 8 characters; it is cut into four two-character
                    // groups. For example, "01020304" gives the title prefix "01,02,03,04",
                    // followed by the text getPCBUByDTCID returns for "03" and "04".
                    val dataFlow1 = dataFlow.substring(0, 2)
                    val dataFlow2 = dataFlow.substring(2, 4)
                    val dataFlow3 = dataFlow.substring(4, 6)
                    val dataFlow4 = dataFlow.substring(6, 8)
                    val dataFlow5 = dataFlow1 + "," + dataFlow2 + "," + dataFlow3 + "," + dataFlow4
                    // These are the same substrings as groups three and four, passed to
                    // getPCBUByDTCID.
                    val dataFlow6 = dataFlow.substring(4, 6)
                    val dataFlow7 = dataFlow.substring(6, 8)

                    val faultCode = BasicFaultCodeBean().also {
                        it.id = dataFlow
                        it.title = dataFlow5 + ByteHexHelper.getPCBUByDTCID(
                            dataFlow6, dataFlow7
                        )
                        // Every entry gets the same fixed description text.
                        it.context = "CONSULT HANDBOOK"
                    }
                    list.add(faultCode)
                }

                // During a system scan the list goes to the scan top-view helper, and the UI
                // callback is skipped.
                if (SysListTopViewUtils.getInstance().isOnLineDTCInSystemScanning) {
                    SysListTopViewUtils.getInstance().setDTCsAfterQueryOnline(list)
                    return
                }

                DiagnoseCreate.uIDataBusinessCallBack?.onDiagnoseFaultCodeDataCallback(
                    dataType, list, null
                )
            }
            "83" -> {
                DiagnoseCreate.netRequest?.showOnlineFaultCodeHelpInfo(null, listener)
            }
        }
    }

    /**
     * Shows the system-status screen only when DiagnoseConstants.FAULTCODE_REFRESH is set;
     * otherwise the call has no effect. The running diagnose info must exist, or the non-null
     * assertion throws.
     */
    fun showSystemStatusData(
        type: String?,
        dataType: String,
        beanList: ArrayList<BasicSystemStatusBean>,
        strContinue: String,
        listener: DiagnoseCallback?
    ) {
        if (DiagnoseConstants.FAULTCODE_REFRESH) {
            DiagnoseCreate.getDiagnoseRunningInfo()!!.apply {
                // Marks the session as having fault codes; this flag is only ever turned on here.
                if (!isFaultCode) {
                    setFaultCode(true)
                }
            }
            val fragment = SystemStatusCodeFragment()
            val bundle = FragmentBundleUtils.getSystemStatusBundle(type, dataType, beanList)
            // Only "26" carries the continue marker in the bundle; for "19" it is left out.
            if (dataType == "26") {
                bundle.putString("HasContinue", strContinue)
            }
            listener?.deleteAndAddFragment(fragment, bundle, false)
        }
    }

    /**
     * Sends system-status beans that contain online fault codes to the server as request 600015.
     * The continue marker is appended to dataType, so "19" with "0" becomes "190" and "26" with
     * "1" becomes "261".
     */
    fun doWithSystemStatusOnlineData(
        type: String?,
        dataType: String,
        beanList: ArrayList<BasicSystemStatusBean>,
        strContinue: String,
        listener: DiagnoseCallback?
    ) {
        var dataType = dataType
        dataType += strContinue
        val bundle = Bundle()
        bundle.putInt("RequestCode", 600015)
        bundle.putSerializable("data", beanList)
        bundle.putString("data_type", dataType)
        DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(bundle, listener)
    }

    /**
     * Handles "27" and "96": collects the soft IDs of all beans and opens the sub-package
     * selection through softState. It uses the running info's package id and serial number, and
     * both must be non-null.
     */
    private fun dealWithDivisionSoftData(
        type: String, dataType: String, listdata: ArrayList<BasicBean>?, listener: DiagnoseCallback?
    ) {
        var needDigit = ""
        val list: MutableList<String> = ArrayList()
        val items = listdata!!
        for (i in items.indices) {
            val bean = items[i] as BasicSoftIDBean
            // For "96", the last two characters of each non-empty softID are split off: "ABC1234"
            // adds "ABC12" and sets needDigit to "34". The value from the last non-empty ID wins,
            // and an ID shorter than two characters throws.
            if (dataType == "96") {
                val needSoftID = bean.softID
                if (!TextUtils.isEmpty(needSoftID)) {
                    needDigit = needSoftID.substring(needSoftID.length - 2)
                    val needSoftIDNew = needSoftID.substring(0, needSoftID.length - 2)
                    list.add(needSoftIDNew)
                }
            } else {
                // For "27", IDs are added unchanged, empty ones included, and needDigit stays
                // empty.
                val needSoftID = bean.softID
                list.add(needSoftID)
            }
        }
        // Either login state leads to the same showSubPackDiag call with the same arguments.
        val isLogin = SPUtils.getInstance().getString("login_state")
        if (isLogin == "0") {
            DiagnoseCreate.softState?.showSubPackDiag(
                DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid!!,
                needDigit,
                DiagnoseCreate.getDiagnoseRunningInfo()?.serialNum!!,
                list
            )
        } else {
            DiagnoseCreate.softState?.showSubPackDiag(
                DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid!!,
                needDigit,
                DiagnoseCreate.getDiagnoseRunningInfo()?.serialNum!!,
                list
            )
        }
    }


    /**
     * Handles "128": the first bean must be a BasicSystemStatusBean. In quick-check print mode the
     * system is recorded and the print screen opens; an empty "82" reply is sent in every case.
     */
    private fun dealWithAITSystemData(
        type: String, dataType: String, listdata: ArrayList<BasicBean>?, listener: DiagnoseCallback?
    ) {
        val rBean = listdata?.get(0) as BasicSystemStatusBean
        rBean.isNew
        if (DiagnoseConstants.IS_QUICK_CHECK_PRINT) {
            DiagnoseUtils.addSystemScanBean(rBean) // 记录诊断过的系统
            DiagnoseUtils.setSystemScanBean(rBean) // 记录正在诊断过的系统
            val fragment = QuickCheckPrintFragment()
            listener?.deleteAndAddFragment(fragment, null, false)
        }
        listener?.SendByteDataFeedbackMessage(
            "82", byteArrayOf()
        )
    }


    /**
     *
     *  电池模组校验 (0x8D)
     */

    private fun dealWithBatteryPackCheckData(
        type: String, dataType: String, listdata: ArrayList<BasicBean>?, listener: DiagnoseCallback?
    ) {
        // No reply is sent for a null or empty list.
        if (listdata.isNullOrEmpty()) return
        if (listdata[0] is BatDataBaseInfo) {
            // For BatDataBaseInfo, the bean's own dataType decides: 32 gets an empty "82" reply,
            // 16 starts the battery data stream, and any other value sends nothing.
            if ((listdata[0] as BatDataBaseInfo).dataType == 32) {
                listener?.SendByteDataFeedbackMessage(
                    "82",
                    byteArrayOf()
                )

            } else if ((listdata[0] as BatDataBaseInfo).dataType == 16) { //数据流

                // Stores the info bean in the process singleton, which also builds the first-page
                // reply below.
                DiagnoseProcessInfoUtil.getInstance()
                    .setDefBatDataStreamInfoBean(listdata[0] as BatDataBaseInfo)
                val putBundle = Bundle().apply {
                    putSerializable(
                        "Data",
                        listdata[0] as BatDataBaseInfo
                    )
                }

                // Uses the same page-size rule as the normal data stream, so 8 or 12 become 10 or
                // 14.
                var itemCount = DataStreamConfiguration.getPageItemCount()
                if (itemCount == 8 || itemCount == 12) {
                    itemCount = itemCount + 2
                }

                listener?.SendByteDataFeedbackMessage(
                    "82",
                    DiagnoseProcessInfoUtil.getInstance().getReturnForBatDSAllInfor(0, itemCount)
                )

            }
        } else if (listdata[0] is BatPackageInfo) {
            val rBean = listdata[0] as BatPackageInfo
            val bdlBundle = Bundle().apply {
                putSerializable("checkData", rBean)
            }
        } else if (listdata[0] is BatDataValueInfo) {
            // Value updates: stores arrValue in the singleton and replies with its refBatDsRet.
            val rBean = listdata[0] as BatDataValueInfo

            val arrValue: ArrayList<BatDataValueData> = rBean.arrValue
            DiagnoseProcessInfoUtil.getInstance().setValueInfoForBatDataStream(arrValue)
            listener?.SendByteDataFeedbackMessage("82", DiagnoseProcessInfoUtil.getInstance().refBatDsRet)
        }
    }


    /**
     * Handles "64" and "68": builds request 60004 from the first bean's title and value.
     */
    private fun dealWithFT_QueryData(
        type: String, dataType: String, listdata: ArrayList<BasicBean>?, listener: DiagnoseCallback?
    ) {
        // Only a stored login_state of exactly "0" opens the login dialog; any other value goes on
        // to the request.
        val isLogin = SPUtils.getInstance().getString("login_state")
        if (isLogin == "0") {
            DiagnoseCreate.reqLoginDialogInDiagnosing(FtQueryDataLoginCallback(listdata, dataType, listener))
            return
        }

        // A null list throws here, because null cannot be cast to the bean type.
        val bean = listdata?.get(0) as BasicQueryWebSiteBean
        //网络请求 60004
        var bundleQueryWebSite = Bundle().also {
            it.putInt("RequestCode", 60004)
            it.putString("db_key", bean.title)
            it.putString("data_type", dataType)
            val filePathBWM_FP_download = bean.value
            it.putString("filePathBWM_FP_download", filePathBWM_FP_download)
        }
        DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(bundleQueryWebSite, listener)
    }

    /**
     * Handles "65" and "67": only an argument bean that holds exactly two query entries is sent as
     * request 60005. Any other count gets an empty "82" reply through DiagnoseCreate.
     */
    private fun dealWithFT_UpLoadData(
        type: String, dataType: String, listdata: ArrayList<BasicBean>?, listener: DiagnoseCallback?
    ) {
        val baseBean = listdata?.get(0) as BasicQueryArgToWebSiteBean
        if (baseBean.queryWebSiteBean.size == 2) {
            val bundle = Bundle().also {
                it.putInt(
                    "RequestCode",
                    60005
                )
                it.putSerializable("queryArgToWebSiteBean", baseBean)
                it.putString("data_type", dataType)
            }
            DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(bundle, listener)
        } else {
            DiagnoseCreate.sendDiagnoseByteMessage(
                "82", byteArrayOf()
            )
        }

    }

    private fun dealWithVehicleData(
        type: String, dataType: String, listdata: ArrayList<BasicBean>?, listener: DiagnoseCallback?
    ) {
    }

    /*
     * 说明：显示html数据
     * @ data     BasicHTMLDialogBean
     */
    private fun dealWithHTMLdataEx(
        type: String, dataType: String, listdata: ArrayList<BasicBean>?, listener: DiagnoseCallback?
    ) {
        // Handles "84" and "106": the first bean must be a BasicHTMLDialogBean.
        val bean = listdata?.get(0) as BasicHTMLDialogBean
        val fragment: Scene = ShowHtmlDataFragment() // 新建Fragment
        val bundle = Bundle().also {
            it.putSerializable("data", bean)
            it.putString("dataType", dataType)
        }
        // The same bundle is set on the scene and also passed to deleteAndAddFragment.
        fragment.arguments = bundle
        listener?.deleteAndAddFragment(fragment, bundle, false)
    }


    /**
     * Handles "80": sends online calculation request 600016 for the first bean.
     */
    private fun dealWithOnLineArithData(
        type: String, dataType: String, listdata: ArrayList<BasicBean>?, listener: DiagnoseCallback?
    ) {
        val bean = listdata?.get(0) as BasicOnlineArithBean
        val isLogin = SPUtils.getInstance().getString("login_state")
        // A login is asked for only when the library at DIAGNOSE_LIB_PATH does not report
        // "CalcLine" support and login_state is "0". With that support, the request goes out
        // without a login.
        if (!FuncfgUtil.getVersionSupSomeFunBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH, "CalcLine")
            && "0" == isLogin
        ) {
            DiagnoseCreate.reqLoginDialogInDiagnosing(OnLineArithLoginCallback(bean, listener))
            return
        }

        // 网络请求 600016
        val bundle = Bundle().apply {
            putInt("RequestCode", 600016)
            putSerializable("data", bean)
        }
        DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(bundle, listener)
    }

    /**
     * Handles "88", the environmental-protection data, branching on the first bean's type string.
     */
    private fun dealEPData(
        dataType: String, listdata: ArrayList<BasicBean>?, listener: DiagnoseCallback?
    ) {
        if (listdata.isNullOrEmpty()) return
        val type = listdata[0].type
        // Type "15": a result of "0" reports an error to the UI and stops. Any other result, or a
        // bean of another class, falls through to the data screen at the end.
        if (type == "15") {
            val result = listdata[0]
            val bean = if (result is EP_DiagnoseResult) result else null
            if (bean?.result == "0") {
                DiagnoseCreate.uIDataBusinessCallBack?.onEPError()
                return
            }
        } else if (type == "255") {
            val rBean = listdata[0]
            val better = if (rBean is EP_CommonData) rBean else null
            better?.let {
                val hexData = ByteHexHelper.hexStringToBytes(better.hexData)
                when (EmissionDetectionDataParseUtils.getDBData(hexData, 0)) {
                    3 -> {
                        val odiliReportInfo: ADILIEmissionReportInfo =
                            EmissionDetectionDataParseUtils.getOdiliReportData(better)
                        Bundle().putSerializable("reportInfo", odiliReportInfo)
                        return
                    }
                    2 -> { //诊断结果
                        val odDiagnoseInfo: ADILIEmissionDiagnoseInfo =
                            EmissionDetectionDataParseUtils.getOdiliDiagnoseData(better)

                        Bundle().putSerializable("diagnoseInfo", odDiagnoseInfo)
                        return
                    }
                    6 -> {
                        // Value 6: the bytes after the first are turned into a string and parsed
                        // as JSON into OBFCMInfo. An empty string gets an empty "82" reply instead
                        // of a screen, and Gson can throw on malformed JSON.
                        val hexString = EmissionDetectionDataParseUtils.getOBFCMString(
                            hexData, 1, hexData.size - 1
                        )
                        if (!TextUtils.isEmpty(hexString) && hexString.contains("")) {
                            val obfcmInfo: OBFCMInfo =
                                Gson().fromJson(hexString, OBFCMInfo::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("obfcmInfo", obfcmInfo)
                            listener?.apply {
                                deleteAndAddFragment(OBFCMFragment(), bundle, false)
                            }
                        } else {
                            listener?.SendByteDataFeedbackMessage(
                                "82", byteArrayOf()
                            )
                        }
                        return
                    }
                }
            }
        }

        // Reached by every path that did not return above. It marks the session as having an EP
        // data stream, then opens the EP screen with the whole list.
        listener?.diagnoseRunningInfo?.apply {
            if (!isEPDatastream) {
                setEPDatastream(true)
            }
        }
        Bundle().also {
            it.putSerializable("", listdata)
            listener?.deleteAndAddFragment(EnvironmentalProtectionDataFragment(), it, false)
        }
    }



    /**
     * Handles "116": needs login_state "1" (ignoring case); otherwise the login dialog gets a
     * callback that holds the list. When logged in, request 600037 is sent for the first bean.
     */
    private fun dealWithMultiFileDownloadData(
        listdata: ArrayList<BasicBean>, listener: DiagnoseCallback?
    ) {
        val isLogin = SPUtils.getInstance().getString("login_state")
        if (!isLogin.equals("1", ignoreCase = true)) {
            DiagnoseCreate.reqLoginDialogInDiagnosing(MultiFileDownloadLoginCallback(listdata, listener))
            return
        }

        val bean = listdata[0] as BasicMultFileDownLoadBean

        //网络请求 600037
        val bundle = Bundle().also {
            it.putInt("RequestCode", 600037)
            it.putSerializable("data", bean)
        }

        DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(bundle, listener)
    }

    /**
     * Builds the "117" reply from the stored "cc" and token values: a zero byte, a two-byte total,
     * a byte of 1, a two-byte uid length, the uid, a two-byte token length, then the token. For
     * uid "ab" and token "xyz", len is 3+6+2+2 = 13 and len2 is 3+3+2+2 = 10, which is the count
     * of bytes after index 2.
     */
    private fun loginSuccessForGetLoginState() {
        val uid = SPUtils.getInstance().getString("cc")
        val token = SPUtils.getInstance().getString("golo_token")
        val tokenLen = token.length
        val uidLen = uid.length
        val len = tokenLen + 6 + uidLen + 2
        val bytes = ByteArray(len)
        bytes[0] = 0
        val len2 = tokenLen + 3 + uidLen + 2
        bytes[1] = (len2 / 255 and 0xFF).toByte()
        bytes[2] = (len2 and 0xFF).toByte()
        bytes[3] = 1
        bytes[4] = (uidLen / 255 and 0xFF).toByte()
        bytes[5] = (uidLen and 0xFF).toByte()
        val charset: Charset = Charsets.UTF_8
        val bytesUid = uid.toByteArray(charset)
        System.arraycopy(bytesUid, 0, bytes, 6, uidLen)
        // The token length follows the uid directly, at 6 + uidLen and 7 + uidLen; the token
        // itself starts at 8 + uidLen.
        bytes[6 + uidLen] = (tokenLen / 255 and 0xFF).toByte()
        bytes[7 + uidLen] = (tokenLen and 0xFF).toByte()
        val bytesToken = token.toByteArray(charset)
        System.arraycopy(
            bytesToken, 0, bytes, 8 + uidLen, tokenLen
        )
        DiagnoseCreate.sendDiagnoseByteMessage("82", bytes)
    }

    /**
     * Answers "117" with the uid and token payload.
     */
    private fun dealWithDiagnoseGetLoginState() {
        val loginState: String = SPUtils.getInstance().getString("login_state")
        loginSuccessForGetLoginState()
    }

    /**
     * A fixed header followed by the high and low ByteHexHelper bytes of romNum for indices 1 to
     * 8. Here 0x14 (20) equals the number of bytes after index 2, and 0x08 equals the number of
     * pairs.
     */
    fun getAllSysFunc(romNum: Int): ByteArray {
        return byteArrayOf(
            0.toByte(),
            0.toByte(),
            0x14.toByte(),
            0xff.toByte(),
            0xff.toByte(),
            0.toByte(),
            0x08.toByte(),
            ByteHexHelper.getDataTestH(romNum, 1),
            ByteHexHelper.getDataTestL(romNum, 1),
            ByteHexHelper.getDataTestH(romNum, 2),
            ByteHexHelper.getDataTestL(romNum, 2),
            ByteHexHelper.getDataTestH(romNum, 3),
            ByteHexHelper.getDataTestL(romNum, 3),
            ByteHexHelper.getDataTestH(romNum, 4),
            ByteHexHelper.getDataTestL(romNum, 4),
            ByteHexHelper.getDataTestH(romNum, 5),
            ByteHexHelper.getDataTestL(romNum, 5),
            ByteHexHelper.getDataTestH(romNum, 6),
            ByteHexHelper.getDataTestL(romNum, 6),
            ByteHexHelper.getDataTestH(romNum, 7),
            ByteHexHelper.getDataTestL(romNum, 7),
            ByteHexHelper.getDataTestH(romNum, 8),
            ByteHexHelper.getDataTestL(romNum, 8)
        )
    }


    /**
     * Same layout for indices 1 to 6: 0x10 (16) bytes after index 2 and 0x06 pairs.
     */
    fun getAllSysBaseFunc(romNum: Int): ByteArray {
        MLog.e("DiagPath", "系统配置 全系统基本功能")
        return byteArrayOf(
            0.toByte(),
            0.toByte(),
            0x10.toByte(),
            0xff.toByte(),
            0xff.toByte(),
            0.toByte(),
            0x06.toByte(),
            ByteHexHelper.getDataTestH(romNum, 1),
            ByteHexHelper.getDataTestL(romNum, 1),
            ByteHexHelper.getDataTestH(romNum, 2),
            ByteHexHelper.getDataTestL(romNum, 2),
            ByteHexHelper.getDataTestH(romNum, 3),
            ByteHexHelper.getDataTestL(romNum, 3),
            ByteHexHelper.getDataTestH(romNum, 4),
            ByteHexHelper.getDataTestL(romNum, 4),
            ByteHexHelper.getDataTestH(romNum, 5),
            ByteHexHelper.getDataTestL(romNum, 5),
            ByteHexHelper.getDataTestH(romNum, 6),
            ByteHexHelper.getDataTestL(romNum, 6)
        )
    }

    /**
     * Picks one of three configurations. With diag-SN mode supported and a letter_sn that is not a
     * driver scan, a BD6 serial gets a two-part list (indices 1–5, 8 and 11–13, then 1–6) and any
     * other serial gets the six-pair list. Otherwise the seven-pair list with indices 1–6 and 8 is
     * used.
     */
    private fun getAllSysBaseFunc1(romNum: Int): ByteArray {
        val letterSn = SPUtils.getInstance().getString("letter_sn")
        if (LinkManager.isSupportDiagSnMode()) {
            if (!DiagNameUtil.isDriverScan(letterSn!!)) {
                if (DiagNameUtil.isBD6(letterSn)) {
                    // Here 0x22 (34) equals the bytes after index 2: 2 header bytes plus 18 for
                    // nine pairs, then 2 plus 12 for the six-pair part.
                    return byteArrayOf(
                        0.toByte(),
                        0.toByte(),
                        0x22.toByte(),
                        0.toByte(),
                        0x09.toByte(),
                        ByteHexHelper.getDataTestH(romNum, 1),
                        ByteHexHelper.getDataTestL(romNum, 1),
                        ByteHexHelper.getDataTestH(romNum, 2),
                        ByteHexHelper.getDataTestL(romNum, 2),
                        ByteHexHelper.getDataTestH(romNum, 3),
                        ByteHexHelper.getDataTestL(romNum, 3),
                        ByteHexHelper.getDataTestH(romNum, 4),
                        ByteHexHelper.getDataTestL(romNum, 4),
                        ByteHexHelper.getDataTestH(romNum, 5),
                        ByteHexHelper.getDataTestL(romNum, 5),
                        ByteHexHelper.getDataTestH(romNum, 8),
                        ByteHexHelper.getDataTestL(romNum, 8),
                        ByteHexHelper.getDataTestH(romNum, 11),
                        ByteHexHelper.getDataTestL(romNum, 11),
                        ByteHexHelper.getDataTestH(romNum, 12),
                        ByteHexHelper.getDataTestL(romNum, 12),
                        ByteHexHelper.getDataTestH(romNum, 13),
                        ByteHexHelper.getDataTestL(romNum, 13),
                        0.toByte(),
                        0x06.toByte(),
                        ByteHexHelper.getDataTestH(romNum, 1),
                        ByteHexHelper.getDataTestL(romNum, 1),
                        ByteHexHelper.getDataTestH(romNum, 2),
                        ByteHexHelper.getDataTestL(romNum, 2),
                        ByteHexHelper.getDataTestH(romNum, 3),
                        ByteHexHelper.getDataTestL(romNum, 3),
                        ByteHexHelper.getDataTestH(romNum, 4),
                        ByteHexHelper.getDataTestL(romNum, 4),
                        ByteHexHelper.getDataTestH(romNum, 5),
                        ByteHexHelper.getDataTestL(romNum, 5),
                        ByteHexHelper.getDataTestH(romNum, 6),
                        ByteHexHelper.getDataTestL(romNum, 6)
                    )
                }
                // The same bytes as getAllSysBaseFunc, without its log line.
                return byteArrayOf(
                    0.toByte(),
                    0.toByte(),
                    0x10.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),
                    0.toByte(),
                    0x06.toByte(),
                    ByteHexHelper.getDataTestH(romNum, 1),
                    ByteHexHelper.getDataTestL(romNum, 1),
                    ByteHexHelper.getDataTestH(romNum, 2),
                    ByteHexHelper.getDataTestL(romNum, 2),
                    ByteHexHelper.getDataTestH(romNum, 3),
                    ByteHexHelper.getDataTestL(romNum, 3),
                    ByteHexHelper.getDataTestH(romNum, 4),
                    ByteHexHelper.getDataTestL(romNum, 4),
                    ByteHexHelper.getDataTestH(romNum, 5),
                    ByteHexHelper.getDataTestL(romNum, 5),
                    ByteHexHelper.getDataTestH(romNum, 6),
                    ByteHexHelper.getDataTestL(romNum, 6)
                )
            }
        }
        MLog.e("DiagPath", "系统配置 全系统基本功能+动作测试")
        // 0x12 (18) equals the bytes after index 2, and 0x07 matches the seven pairs.
        return byteArrayOf(
            0.toByte(),
            0.toByte(),
            0x12.toByte(),
            0xff.toByte(),
            0xff.toByte(),
            0.toByte(),
            0x07.toByte(),
            ByteHexHelper.getDataTestH(romNum, 1),
            ByteHexHelper.getDataTestL(romNum, 1),
            ByteHexHelper.getDataTestH(romNum, 2),
            ByteHexHelper.getDataTestL(romNum, 2),
            ByteHexHelper.getDataTestH(romNum, 3),
            ByteHexHelper.getDataTestL(romNum, 3),
            ByteHexHelper.getDataTestH(romNum, 4),
            ByteHexHelper.getDataTestL(romNum, 4),
            ByteHexHelper.getDataTestH(romNum, 5),
            ByteHexHelper.getDataTestL(romNum, 5),
            ByteHexHelper.getDataTestH(romNum, 6),
            ByteHexHelper.getDataTestL(romNum, 6),
            ByteHexHelper.getDataTestH(romNum, 8),
            ByteHexHelper.getDataTestL(romNum, 8)
        )
    }

    /**
     * With DIAG_INPUT_TYPE "5", a fixed five-pair list is returned (indices 1–5, with 0x0E = 14
     * bytes after index 2). Otherwise the soft package id must be non-null and
     * getSoftFunctionConfig decides.
     */
    private fun getDiagnoseSysFullConfigBytes(
        romNum: Int, listener: DiagnoseCallback?
    ): ByteArray {
        if (DiagnoseConstants.DIAG_INPUT_TYPE == "5") {
            listener?.diagnoseRunningInfo?.softPackageid?.apply {
                if (!StringUtils.isEmpty(this) && CarSoftPackTools.getDownLoadPackageID(this).equals("", true)) {
                    ByteHexHelper.getDataTestH(romNum, 2)
                    ByteHexHelper.getDataTestL(romNum, 2)
                    ByteHexHelper.getDataTestH(romNum, 3)
                    ByteHexHelper.getDataTestL(romNum, 3)
                    ByteHexHelper.getDataTestH(romNum, 4)
                    ByteHexHelper.getDataTestL(romNum, 4)
                    ByteHexHelper.getDataTestH(romNum, 5)
                    ByteHexHelper.getDataTestL(romNum, 5)
                }
            }
            return byteArrayOf(
                0.toByte(),
                0.toByte(),
                0x0E.toByte(),
                0xff.toByte(),
                0xff.toByte(),
                0.toByte(),
                0x05.toByte(),
                ByteHexHelper.getDataTestH(romNum, 1),
                ByteHexHelper.getDataTestL(romNum, 1),
                ByteHexHelper.getDataTestH(romNum, 2),
                ByteHexHelper.getDataTestL(romNum, 2),
                ByteHexHelper.getDataTestH(romNum, 3),
                ByteHexHelper.getDataTestL(romNum, 3),
                ByteHexHelper.getDataTestH(romNum, 4),
                ByteHexHelper.getDataTestL(romNum, 4),
                ByteHexHelper.getDataTestH(romNum, 5),
                ByteHexHelper.getDataTestL(romNum, 5)
            )
        } else {
            // A null listener, running info or package id throws at the assertion.
            val packageId = listener?.diagnoseRunningInfo?.softPackageid
            return getSoftFunctionConfig(romNum, packageId!!)
        }
    }

    /**
     * The result depends only on romNum and on the stored serial settings that getAllSysBaseFunc1
     * reads.
     */
    private fun getSoftFunctionConfig(romNum: Int, packageId: String): ByteArray {
        return getAllSysBaseFunc1(romNum)
    }


    /**
     * Handles "107"; the first bean decides what happens.
     */
    @Throws(JSONException::class)
    private fun dealSaveAndQueryWithConditionData(
        listdata: ArrayList<BasicBean>,
        listener: DiagnoseCallback?
    ) {
        val bean = listdata[0] as BasicSaveAndQueryWithConditionBean
        if (bean.isbShowUI()) {
            val bundle = Bundle().also {
                it.putSerializable("ConditionData", bean)
            }
            return
        }
        // Beans with bShowUI off are handed to ConditionDataUtils together with the listener and
        // its context.
        ConditionDataUtils(listener?.context, listener).dealNoUILogic(bean)
    }


    /**
     * Sends a cached ADAS file under "82": a zero byte, a two-byte total, a two-byte file length,
     * the file bytes, a two-byte path length that counts one extra byte, then the path, leaving
     * the final byte zero. For a 100-byte file and a 20-character path, nPathLen is 21, the array
     * is 128 bytes and sendLen is 125, the count after index 2.
     */
    private fun ADASFileData2Diangnose(cfgPath: String) {
        val buffer = FileIOUtils.readFile2BytesByStream(cfgPath)

        val len = buffer.size
        val nPathLen = cfgPath.length + 1
        val else0 = ByteArray(len + 4 + cfgPath.length + 1 + 3)
        else0[0] = 0

        val sendLen = len + 4 + nPathLen
        // Lengths are written big-endian in two bytes, so only their low 16 bits are kept.
        else0[1] = (sendLen shr 8 and 0xFF).toByte()
        else0[2] = (sendLen and 0xFF).toByte()

        else0[3] = (len shr 8 and 0xFF).toByte()
        else0[4] = (len and 0xFF).toByte()


        System.arraycopy(buffer, 0, else0, 5, len)


        else0[5 + len] = (nPathLen shr 8 and 0xFF).toByte()
        else0[6 + len] = (nPathLen and 0xFF).toByte()


        //ADAS文件路径
        val pathBuf = cfgPath.toByteArray()
        System.arraycopy(pathBuf, 0, else0, len + 7, nPathLen - 1)

        DiagnoseCreate.sendDiagnoseByteMessage("82", else0)
    }


    /**
     * Handles "70": uses the cached ADAS file for the serial number and ADAS_TYPE when it exists.
     * Otherwise, when logged in, it downloads the file; every other path replies with empty "82"
     * data.
     */
    private fun dealWithADASFileLogic(listener: DiagnoseCallback?) {
        val serialNum = listener?.diagnoseRunningInfo?.serialNum ?: ""
        val strPath = getAdasInfo(serialNum, DiagnoseConstants.ADAS_TYPE)
        if (FileUtils.isFileExists(strPath)) {
            ADASFileData2Diangnose(strPath)
        } else {
            val loginState = SPUtils.getInstance().getString("login_state")
            if (loginState == "1") {
                // With no running info the serial is null, and nothing is requested or sent.
                val needVin = DiagnoseCreate.getDiagnoseRunningInfo()?.serialNum
                needVin?.let {
                    DiagnoseCreate.netRequest?.getAdasFile(needVin) { response: ADASFileDataResponse? ->
                        LoadDialog.dismiss(listener?.context)
                        if (response != null && response.code == 0) {
                            val encodedTags = response.data

                            // The response data is hex text; it is decoded to bytes, written over
                            // the cache file, and then sent from that path.
                            val fileData = ByteHexHelper.hexStringToBytes(encodedTags)
                            val cfgPath = getAdasInfo(it, DiagnoseConstants.ADAS_TYPE)
                            FileIOUtils.writeFileFromBytesByStream(cfgPath, fileData, false)
                            ADASFileData2Diangnose(cfgPath)
                        } else {
                            LoadDialog.dismiss(listener?.context)
                            listener?.SendByteDataFeedbackMessage("82", byteArrayOf())
                        }
                    }
                }

            } else {
                listener?.SendByteDataFeedbackMessage(
                    "82", byteArrayOf()
                )
            }
        }
    }




    /**
     * Handles "105": creates the shared FCA helper if needed, logs the request, and routes
     * bean.funType values 1 to 10 to the matching feedback method; other values are only logged.
     * An empty list creates the helper and does nothing else.
     */
    private fun dealFCADiagnoseData(
        type: String, dataType: String, listdata: ArrayList<BasicBean>?, listener: DiagnoseCallback?
    ) {
        if (fcaLogicUtils == null) {
            fcaLogicUtils =
                FCALogicUtils(listener?.context, listener?.diagnoseRunningInfo?.softPackageid)
        }
        if (!listdata.isNullOrEmpty()) {
            val bean = listdata[0] as BasicFCADataBean
            fcaLogicUtils?.writeLog("------FCA START---------子模式:" + bean.funType + "----")
            if (fcaLogicUtils != null) {
                fcaLogicUtils!!.writeLog(
                    "****dealFCADiagnoseData FunType:" + bean.funType + "" + bean.vin + " Certificate:" + bean.hexCertificate + "" + bean.hexUUID + " PolicyType:" + bean.policyType + "" + bean.sgwSn + "***"
                )
            }
            if (1 == bean.funType) {
                if (fcaLogicUtils != null) {
                    fcaLogicUtils!!.feedBackLoginFCAResult()
                }
            } else if (2 == bean.funType) {

                if (fcaLogicUtils != null) {
                    // Text fields are trimmed of leading and trailing characters up to and
                    // including the space code, and an empty or null field becomes "".
                    val sVin = if (!TextUtils.isEmpty(bean.vin)) bean.vin.trim { it <= ' ' } else ""
                    val sPolicyType =
                        if (!TextUtils.isEmpty(bean.policyType)) bean.policyType.trim { it <= ' ' } else ""
                    val sUUID =
                        if (!TextUtils.isEmpty(bean.hexUUID)) bean.hexUUID.trim { it <= ' ' } else ""
                    val sSgwSn =
                        if (!TextUtils.isEmpty(bean.sgwSn)) bean.sgwSn.trim { it <= ' ' } else ""
                    fcaLogicUtils!!.feedBackADinitiateResult(
                        sVin, sPolicyType, sUUID, sSgwSn
                    )
                }
            } else if (3 == bean.funType) {
                if (fcaLogicUtils != null) {
                    val sCertificate =
                        if (!TextUtils.isEmpty(bean.hexCertificate)) bean.hexCertificate.trim { it <= ' ' } else ""
                    fcaLogicUtils!!.feedBackADRequestResult(sCertificate)
                }
            } else if (4 == bean.funType) {
                if (fcaLogicUtils != null) {
                    val sVin = if (!TextUtils.isEmpty(bean.vin)) bean.vin.trim { it <= ' ' } else ""
                    fcaLogicUtils!!.feedBackADCRResult(sVin)
                }
            } else if (5 == bean.funType) {
                if (fcaLogicUtils != null) {

                    // funType 5 passes the raw arrCmdData without any trimming.
                    fcaLogicUtils!!.feedBackEuropeSigningCertificate(bean.arrCmdData)
                }
            } else if (6 == bean.funType) {
                if (fcaLogicUtils != null) {
                    val sCertificate =
                        if (!TextUtils.isEmpty(bean.hexCertificate)) bean.hexCertificate.trim { it <= ' ' } else ""
                    fcaLogicUtils!!.feedBackEuropeSigningCertificate2(sCertificate)
                }
            } else if (7 == bean.funType) {
                if (fcaLogicUtils != null) {
                    val sData =
                        if (!TextUtils.isEmpty(bean.hexCertificate)) bean.hexCertificate.trim { it <= ' ' } else ""
                    fcaLogicUtils!!.feedBackTrackResponse(sData)
                }
            } else if (8 == bean.funType) {
                if (fcaLogicUtils != null) {
                    // funTypes 8 to 10 hand over the whole bean.
                    fcaLogicUtils!!.feedBackWebLevel3AuthDiagCertResponse(bean)
                }
            } else if (9 == bean.funType) {
                if (fcaLogicUtils != null) {
                    fcaLogicUtils!!.feedBackWebLevel3SignedChallengeResponse(bean)
                }
            } else if (10 == bean.funType) {
                if (fcaLogicUtils != null) {
                    fcaLogicUtils!!.feedBackWebTrackResponse(bean)
                }
            }
        }
    }



    /**
     * The single entry point: switches on dataType and passes the call to its handler, and only
     * some handlers read type. Most messages are answered with an "82" reply, often empty.
     */
    @Throws(JSONException::class)
    fun onTransDiagInfo(
        type: String, dataType: String, listdata: ArrayList<BasicBean>?, listener: DiagnoseCallback?
    ) {
        when (dataType) {
            "28" -> {
                deal28TypeLogicFunction(listdata, listener)
            }
            "94" -> {
                dealDataStream94TypeData(listdata, listener)
            }
            "88" -> {
                dealEPData(dataType, listdata, listener)
            }
            "19", "26" -> { //系统状态
                dealWithSystemStatusData(type, dataType, listdata, listener)
            }

            "128" -> {
                dealWithAITSystemData(type, dataType, listdata, listener)
            }
            "141" -> {
                dealWithBatteryPackCheckData(type, dataType, listdata, listener)
            }
            "80" -> {
                dealWithOnLineArithData(type, dataType, listdata, listener)
            }
            "114" -> { //返回电压
                // Voltage reply, where a null listener counts as 0. When the value is positive or
                // isVoltageShow is set, it goes out as six bytes ending in its big-endian low 16
                // bits, so 1250 becomes 0x04, 0xE2; otherwise an empty reply is sent.
                val intVoltage = listener?.voltage ?: 0

                if (intVoltage > 0.0
                    || DiagnoseConstants.isVoltageShow
                ) {
                    val big = (intVoltage shr 8 and 0xFF).toByte()
                    val small = (intVoltage and 0xFF).toByte()
                    val busVoltage = byteArrayOf(0x00.toByte(), 0x00.toByte(), 0x03.toByte(), 0x01.toByte(), big, small)
                    listener?.SendByteDataFeedbackMessage("82", busVoltage)
                } else {
                    listener?.SendByteDataFeedbackMessage(
                        "82", byteArrayOf()
                    )
                }
            }

            "255" -> {
                dealWithVehicleData(type, dataType, listdata, listener)
            }
            "105" -> {
                dealFCADiagnoseData(type, dataType, listdata, listener)
            }

            "81", "83", "86" -> {
                dealWithOnLineFaultCodeData(type, dataType, listdata, listener)
            }
            "27", "96" -> {
                dealWithDivisionSoftData(type, dataType, listdata, listener)
            }

            "130" -> {
                // "130" just gets an empty reply.
                listener?.SendByteDataFeedbackMessage(
                    "82", byteArrayOf()
                )
            }
            "129" -> {
                MLog.e("", "")
                // Sends the empty reply first, then re-enables dialogs on the UI data business.
                listener?.SendByteDataFeedbackMessage(
                    "82", byteArrayOf()
                )
               listener?.diagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.setbCanShowDialog(true)
            }

            "84", "106" -> {
                dealWithHTMLdataEx(type, dataType, listdata, listener)
            }

            "64", "68" -> {
                dealWithFT_QueryData(type, dataType, listdata, listener)
            }
            "65", "67" -> {
                dealWithFT_UpLoadData(type, dataType, listdata, listener)
            }
            "70" -> { //0X46 获取ADAS 配置文件
                dealWithADASFileLogic(listener)
            }
            "116" -> {
                // A null list throws here.
                dealWithMultiFileDownloadData(listdata!!, listener)
            }

            "93" -> {
                // "93": mode 0 connects the driver for TPMS, and mode 2 sends the hex value to the
                // TPMS gun or to the first assist device. Any other mode, or an empty list, gets
                // an empty "82" reply.
                if (!listdata.isNullOrEmpty()) {
                    val rBean0 = listdata[0] as BasicGetFTSysCfg
                    when (rBean0.mode) {
                        0 -> {
                            DiagnoseCreate.connectDriverForTPMSDiagnose()
                        }
                        2 -> {
                            // In TPMS gun mode, strHexValue is sent as the file name to the
                            // current gun device, followed by an empty "82" reply.
                            if (DiagnoseCreate.TPMS_MODEL == DiagnoseMode.TPMS_GUN) {
                                val fileName = rBean0.strHexValue
                                TpmsGunUtil.instance.sendTpmsgunSoftInfo(TpmsGunUtil.instance.getCurrentDevice(), fileName)
                                DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf())
                            } else {
                                val assitsPhysicsList: List<IAssitsPhysics>? =
                                    DeviceFactoryManager.getInstance().assitsPhysicsList
                                // The assist-device path answers under "93" with
                                // intToTwoHexBytes(2); if there is no assist device, no reply is
                                // sent at all.
                                if (!assitsPhysicsList.isNullOrEmpty()) {
                                    DownloadBinUpdate.convertHighFrequencyData(
                                        assitsPhysicsList[0].physics,
                                        rBean0.strHexValue
                                    )
                                    DiagnoseCreate.sendDiagnoseByteMessage(
                                        "93",
                                        ByteHexHelper.intToTwoHexBytes(2)
                                    )
                                }
                            }
                        }
                        else -> DiagnoseCreate.sendDiagnoseByteMessage(
                            "82", byteArrayOf()
                        )
                    }
                } else {
                    DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf())
                }
            }

            "107" -> { //存储或查询不同条件下的自定义数据
                dealSaveAndQueryWithConditionData(listdata!!, listener)
            }
            "117" -> {
                dealWithDiagnoseGetLoginState()
            }

            "22", "23", "90", "91", "92", "98", "99", "108", "113", "118", "133", "134" -> {
            }
            else -> {
                // Unhandled codes are only printed; the codes listed just above are ignored
                // without output.
                println("没有处理 onTransDigInfo dataType=$dataType type=$type")
            }
        }
    }

    /**
     * Handles "19" and "26": copies all beans, sends the list to the server if any bean has an
     * online fault code, and otherwise shows it locally. A null list throws.
     */
    private fun dealWithSystemStatusData(
        type: String, dataType: String, listdata: ArrayList<BasicBean>?, listener: DiagnoseCallback?
    ) {
        val items = ArrayList<BasicSystemStatusBean>().also {
            var hasOnLineDataFlow = false
            for (i in 0 until listdata!!.size) {
                val bean = listdata[i] as BasicSystemStatusBean
                it.add(bean)
                if (bean.isFaultCodeOnline) {
                    hasOnLineDataFlow = true
                }
            }
            val type1: String
            // For "26", a type starting with "3000" is split, so "30001" becomes type "3000" with
            // continue marker "1". Every other case keeps the type and uses "0".
            val continueType: String = if (type.startsWith("3000") && dataType == "26") {
                type1 = "3000"
                val typeNew = type.substring(4)
                typeNew
            } else {
                type1 = type
                "0"
            }
            if (hasOnLineDataFlow) {
                doWithSystemStatusOnlineData(type1, dataType, it, continueType, listener)
            } else {
                showSystemStatusData(type1, dataType, it, continueType, listener)
            }
        }
    }
}
