/*
 * Gathers diagnosis helpers into one singleton: VIN input dialogs, a vehicle-info callback that
 * stores a scanned VIN and asks the network for model, year, brand and plate, shared system-scan
 * lists, checks for installed vehicle software on disk, a parser for the auto-search reply string,
 * a latest-software query and download prompts. The VIN path writes the same values into
 * DiagnoseConstants, DiagnoseInfo, SPUtils and the running info from DiagnoseCreate. The scan
 * lists and the current scan bean are process-wide fields of this object. initSystemScanBean seeds
 * them, addSystemScanBean grows them and clearSystemScanList empties them. Network replies arrive
 * through callbacks, so the VIN is stored before any lookup result comes back.
 */
package com.evtavo.diagnosebase.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.scene.Scene
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean
import com.renvenix.diagnosemodule.listener.IGetVehiclesInfoCallBack
import com.renvenix.diagnosemodule.utils.CarSoftPackTools
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest
import com.evtavo.diagnosebase.bean.AutoCarBean
import com.evtavo.diagnosebase.bean.AutoSearchSoftInfo
import com.evtavo.diagnosebase.bean.NewSoftListModel
import com.evtavo.diagnosebase.bean.PlateBean
import com.evtavo.diagnosebase.bean.ResultFromAutoSearch
import com.evtavo.diagnosebase.bean.SoftPackageBean
import com.evtavo.diagnosebase.ui.QuickCheckPrintFragment
import com.evtavo.diagnosebase.view.InputVINDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.tt.diagnosebases.R
import java.io.File
import java.util.ArrayList

object DiagnoseUtils {
    private const val TAG = "DiagnoseUtils"
    private const val IS_NEED_ECUAID = "IS_NEED_ECUAID"
    /**
     * Compile-time false, so isQuickCheckPrint() returns false.
     */
    private const val isQuickCheckPrint = false
    /**
     * Current scan entry, written by setSystemScanBean and initSystemScanBean.
     */
    private var mSystemScanBean: BasicSystemStatusBean? = null
    /**
     * Lets only the first non-demo VIN be stored and looked up; nothing in this object sets it
     * back to true.
     */
    var isFirstGetVIN = true

    /**
     * Full scan list, including the initializing entry added through
     * addSystemScanBeanForScanMessage.
     */
    private val mSystemScanList = ArrayList<BasicSystemStatusBean>()

    /**
     * Gets only beans accepted by addSystemScanBean, so the initializing entry never appears here.
     */
    private val mSystemScanListWithoutWaitMsg = ArrayList<BasicSystemStatusBean>()

    /**
     * Does no validation: both close and "no" hand the dialog to closeFunction, so the caller
     * decides whether to dismiss it. Entered text goes to inputFunction unchecked.
     */
    fun showVinInputDialog(
        context: Context,
        title: String,
        content: String,
        isResetDialogSize: Boolean = false,
        inputFunction: (String?, InputVINDialog) -> Unit,
        closeFunction: (InputVINDialog) -> Unit
    ): InputVINDialog {
        val dialog =
            object : InputVINDialog(
                context,
                title,
                content,
                InputVINDialog.INPUT_VIN_IN_DIAGNOSE,
                isResetDialogSize
            ) {
                override fun onCloseClick() {
                    closeFunction(this)
                }

                override fun yesOnClick(input: String?) {
                    inputFunction(input, this)
                }

                override fun scanVIN() {
                    dismissDiaglog()
                }

                override fun noOnClick() {
                    closeFunction(this)
                }
            }
        dialog.bShowCancleBTN = false
        dialog.setShowConfirmBtn(false)
        dialog.setTitleLyoutVisiable(false)
        dialog.setMessageVisible(false)
        dialog.showDialog(true, R.string.diag_app_cancel)
        return dialog
    }

    /**
     * Validates the VIN itself and reports cancel as the string "-1". A validated VIN is always 17
     * characters, so "-1" cannot be mistaken for one.
     */
    fun showVinInputDialog(
        context: Context,
        title: String,
        content: String,
        isResetDialogSize: Boolean = false,
        inputFunction: (String) -> Unit
    ): InputVINDialog {
        val dialog =
            object : InputVINDialog(
                context,
                title,
                content,
                InputVINDialog.INPUT_VIN_IN_DIAGNOSE,
                isResetDialogSize
            ) {
                override fun onCloseClick() {
                    inputFunction("-1")
                }

                override fun yesOnClick(input: String?) {
                    // Checks run in order: empty, then length, then characters; e.g. "LSV123"
                    // fails the length check, shows a short toast, and the dialog stays open.
                    if (TextUtils.isEmpty(input)) {
                        ToastUtils.showLong(R.string.diag_dialog_input_no_null)
                        return
                    }
                    // TextUtils.isEmpty is true for null, so input is non-null past the first
                    // check.
                    if (input!!.length != 17) {
                        ToastUtils.showShort(R.string.diag_vin_length_fail)
                        return
                    }
                    if (!input.isLetterDigit()) { // VIN只能是字母和数字
                        ToastUtils.showShort(R.string.diag_vin_format_fail)
                        return
                    }
                    // The callback runs before the dialog is dismissed.
                    inputFunction(input)
                    dismissDiaglog()
                    MLog.d(TAG, "dismiss dialog")
                }

                override fun scanVIN() {
                    dismissDiaglog()
                }

                override fun noOnClick() {
                    inputFunction("-1")
                }
            }
        dialog.bShowCancleBTN = false
        dialog.setShowConfirmBtn(false)
        dialog.setTitleLyoutVisiable(false)
        dialog.setMessageVisible(false)
        dialog.showDialog(true, R.string.diag_app_cancel)
        MLog.d(TAG, "show InputVINDialog")
        return dialog
    }

    /**
     * 获取车辆信息的监听器的函数实现
     */
    val iGetVehiclesInfoFromDiagCallBack: IGetVehiclesInfoCallBack =
        object : IGetVehiclesInfoCallBack {
            // Only the VIN is acted on; every other field passed to this listener is ignored.
            override fun setVin(content: String) {
                getVehiclesInfoByVIN(content)
            }

            override fun setODOData(content: String) {
            }

            override fun setDisplacement(content: String) {
            }

            override fun setEngine(content: String) {
            }

            override fun setModel(content: String) {
            }

            override fun setMake(content: String) {
            }

            override fun setYear(content: String) {
            }

            override fun setSysName(sysName: String) {
            }
        }

    /**
     * Normalizes the VIN by trimming and removing inner spaces, e.g. " LSV 123 " becomes "LSV123".
     * Empty input does nothing.
     */
    private fun getVehiclesInfoByVIN(vinContent: String) {
        if (!TextUtils.isEmpty(vinContent)) { // 有可能为空的情况下调用
            val vin = vinContent.trim().replace(" ", "")
            // The demo package only records the VIN and skips every network lookup.
            if (DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid == "DEMO") {
                DiagnoseConstants.VIN_CODE = vin
                DiagnoseInfo.getInstance().setVin(vin)
                return
            }
            // The flag is cleared before the request is sent, so later VINs are neither stored nor
            // looked up, even while this request is still pending.
            if (isFirstGetVIN) {
                isFirstGetVIN = false
                DiagnoseConstants.VIN_CODE = vin
                DiagnoseInfo.getInstance().setVin(vin)
                // The serial number comes from shared preferences and defaults to an empty string.
                val SerialNo =
                    SPUtils.getInstance().getString("serialNo", "")
                // If netRequest is null, the VIN stays stored but no lookup happens.
                DiagnoseCreate.netRequest
                    ?.getVinByAutoSearch(
                        SerialNo, vin, "", false, 1
                    ) { data ->
                        if (data is AutoCarBean) {
                            val ctAutoCodeResult = data.ctAutoCodeResult
                            // Only a result with code 0 is applied. Each field is written only
                            // when non-null, so missing fields keep their earlier values.
                            if (ctAutoCodeResult != null && ctAutoCodeResult.code == 0) {
                                val carModel = data.ctAutoCodeResult?.carModel
                                if (carModel != null) {
                                    // The model goes to preferences, the running info and
                                    // DiagnoseInfo; the year below follows the same pattern.
                                    SPUtils.getInstance()
                                        .put(DiagnoseConstants.EOBD_OFFLINE_MODEL, carModel)
                                    DiagnoseCreate.getDiagnoseRunningInfo()?.car_series =
                                        carModel
                                    DiagnoseInfo.getInstance()
                                        .setModel(carModel)
                                }
                                val year = data.ctAutoCodeResult?.year
                                if (year != null) {
                                    SPUtils.getInstance().put(DiagnoseConstants.EOBD_OFFLINE_YEAR, year)
                                    DiagnoseCreate.getDiagnoseRunningInfo()?.year =
                                        year
                                    DiagnoseInfo.getInstance()
                                        .setYear(year)
                                }
                                val autoCode = data.ctAutoCodeResult?.autoCode
                                if (autoCode != null) {
                                    // Only an autoCode containing a comma is forwarded, and only
                                    // its first segment: "A,B" passes "A". A code without a comma
                                    // is not passed on.
                                    if (autoCode.contains(",")) {
                                        val function =
                                            DiagnoseCreate.getOBDStateFunction()
                                        function?.onCarInfo(autoCode.split(",")[0])
                                    }
                                }
                                val carBrand = data.ctAutoCodeResult?.carBrand
                                if (carBrand != null) {
                                    DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName =
                                        carBrand
                                    DiagnoseInfo.getInstance()
                                        .setMake(carBrand)
                                    DiagnoseConstants.CAR_BRAND = carBrand
                                }

                                // 获取车牌号码
                                if (DiagnoseConstants.API_CONFIG_CN && TextUtils.isEmpty(DiagnoseConstants.LICENSEPLATE)) {
                                    DiagnoseCreate.netRequest?.getPlateByVin(
                                        vin
                                    ) { plateData ->
                                        if (plateData is PlateBean) {
                                            // An empty plate number leaves the current plate
                                            // untouched.
                                            if (!TextUtils.isEmpty(plateData.plate_number)) {
                                                DiagnoseCreate.getDiagnoseRunningInfo()
                                                    ?.plate = plateData.plate_number
                                                DiagnoseConstants.LICENSEPLATE = plateData.plate_number
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so callers' changes act on this object's state;
     * the same holds for the list below.
     */
    val systemScanList: ArrayList<BasicSystemStatusBean>
        get() = mSystemScanList

    val systemScanListWithoutWaitMsg: ArrayList<BasicSystemStatusBean>
        get() = mSystemScanListWithoutWaitMsg

    /**
     * Does nothing while the full list is empty. Otherwise the loop sets bNeedAdd when any entry
     * has the same systemName, and the bean goes into both lists only if there is no match.
     * Example: after initSystemScanBean adds its entry, "ABS" is added once and a second "ABS" is
     * skipped.
     */
    fun addSystemScanBean(bean: BasicSystemStatusBean) {
        if (mSystemScanList.isNotEmpty()) {
            var bNeedAdd = false
            for (item in mSystemScanList) {
                if (item.systemName == bean.systemName) {
                    bNeedAdd = true
                }
            }
            if (!bNeedAdd) {
                mSystemScanList.add(bean)
                mSystemScanListWithoutWaitMsg.add(bean)
            }
        }
    }

    /**
     * Appends to the full list only, with no name check.
     */
    fun addSystemScanBeanForScanMessage(bean: BasicSystemStatusBean) {
        mSystemScanList.add(bean)
    }

    val systemScanBean: BasicSystemStatusBean?
        get() = mSystemScanBean

    fun setSystemScanBean(bean: BasicSystemStatusBean?) {
        mSystemScanBean = bean
    }

    /**
     * 检查车型软件是否存在。
     */
    fun checkVehicleSoftExist(packageId: String): Boolean {
        // Throws NullPointerException when softState is null or returns null. An empty path means
        // not installed. Otherwise the path must exist and pass the license check.
        val pathPair = DiagnoseCreate.softState?.getSoftInfo(packageId)!!
        if (pathPair.first.isEmpty()) {
            return false
        }
        return FileUtils.isFileExists(pathPair.first)
            && CarSoftPackTools.isLicenseNormalDat(pathPair.first)
    }

    /**
     * 检查ECUID是否存在。
     */
    fun checkEcuidSoftExist(): Boolean {
        // Reads the serial number from preferences and looks under CHINA/ECUAID in that vehicles
        // path.
        val serialNo: String =
            SPUtils.getInstance().getString("serialNo")
        val ecuidPath: String =
            getVehiclesPath(serialNo) + File.separator + "CHINA" + File.separator + "ECUAID"
        return checkPathIsVail(ecuidPath)
    }

    /**
     * Picks the highest version subfolder via CarSoftPackTools.getMaxVersion. The result is true
     * only if that folder holds at least one regular file; e.g. a version folder containing only
     * subfolders gives false.
     */
    private fun checkPathIsVail(packageSoftPath: String): Boolean {
        if (packageSoftPath.isEmpty()) {
            return false
        }
        val maxVersionPath: String = CarSoftPackTools.getMaxVersion(packageSoftPath)
        if (TextUtils.isEmpty(maxVersionPath)) {
            return false
        }
        val subDir = packageSoftPath + File.separator + maxVersionPath
        val subDirFile = File(subDir)
        if (subDirFile.isDirectory) {
            val listFile = subDirFile.listFiles()
            val allFile = ArrayList<File>()
            for (f in listFile) {
                if (!f.isDirectory) {
                    allFile.add(f)
                }
            }
            if (allFile.size > 0) {
                return true
            }
        }
        return false
    }

    fun clearSystemScanList() {
        mSystemScanList.clear()
        mSystemScanListWithoutWaitMsg.clear()
    }

    fun iSupport(packageId: String): Boolean {
        // True when softState gives no path info. Otherwise true if the path is non-empty or
        // isSupport is not false, with null counting as supported; an empty path with isSupport
        // false gives false.
        val pathPair = DiagnoseCreate.softState?.getSoftInfo(packageId)
        val isSupport = DiagnoseCreate.softState?.isSupport(packageId)
        return if (pathPair != null && pathPair.first != null) {
            !pathPair.first.isEmpty() || isSupport != false
        } else {
            true
        }
    }

    /**
     * Parses "Key:value}" segments: VIN, SupNum, then SupNum groups of SoftId, Mode and Year, then
     * ErrorCode. Each value ends at the first "}" of the remaining text, not the one after its
     * key, so the keys must appear in this order at the front. After each value the text is cut
     * past that "}".
     */
    fun getResultFromAutoSearch(strRet: String): ResultFromAutoSearch? {
        var strRet = strRet
        val resultAuto = ResultFromAutoSearch()
        val autoSearchSoftInfolist = ArrayList<AutoSearchSoftInfo>()
        try {
            val VIN: String
            if (strRet.contains("VIN:")) {
                VIN = strRet.substring(
                    strRet.indexOf("VIN:") + "VIN:".length,
                    strRet.indexOf("}")
                )
                // Example: "VIN:ABC}SupNum:1}SoftId:X}Mode:M}" gives vin "ABC", SupNum 1, softIds
                // "X", softArray ["X"] and model "M".
                strRet = strRet.substring(strRet.indexOf("}") + 1)
            } else {
                VIN = ""
            }
            resultAuto.vin = VIN
            val SupNum: Int
            if (strRet.contains("SupNum:")) {
                val numStr = strRet.substring(
                    strRet.indexOf("SupNum:") + "SupNum:".length,
                    strRet.indexOf("}")
                )
                // A non-numeric count throws here; the catch below keeps only the VIN parsed so
                // far.
                SupNum = Integer.valueOf(numStr)
                strRet = strRet.substring(strRet.indexOf("}") + 1)
            } else {
                SupNum = 0
            }
            var strSoftIds = ""
            val SoftIdArray = arrayOfNulls<String>(SupNum)
            if (SupNum > 0) {
                for (i in 0 until SupNum) {
                    val autoSearchSoftInfo = AutoSearchSoftInfo()
                    if (strRet.contains("SoftId:")) {
                        val softID = strRet.substring(
                            strRet.indexOf("SoftId:") + "SoftId:".length,
                            strRet.indexOf("}")
                        )
                        autoSearchSoftInfo.softID = softID
                        strRet = strRet.substring(strRet.indexOf("}") + 1)
                    }
                    // softIds are joined with commas and no trailing comma, e.g. "X,Y" for two
                    // entries.
                    strSoftIds += if (i == SupNum - 1) {
                        autoSearchSoftInfo.softID
                    } else {
                        autoSearchSoftInfo.softID + ","
                    }
                    SoftIdArray[i] = autoSearchSoftInfo.softID
                    if (strRet.contains("Mode:")) {
                        val mode: String = strRet.substring(
                            strRet.indexOf("Mode:") + "Mode:".length,
                            strRet.indexOf("}")
                        )
                        autoSearchSoftInfo.model = mode
                        strRet = strRet.substring(strRet.indexOf("}") + 1)
                    }
                    if (strRet.contains("Year:")) {
                        val year =
                            strRet.substring(strRet.indexOf("Year:") + "Year:".length, strRet.indexOf("}"))
                        autoSearchSoftInfo.year = year
                        strRet = strRet.substring(strRet.indexOf("}") + 1)
                    }
                    autoSearchSoftInfolist.add(autoSearchSoftInfo)
                }
                resultAuto.softIds = strSoftIds
                resultAuto.softArray = SoftIdArray
            }
            if (strRet.contains("ErrorCode:")) {
                // Unlike the other fields, ErrorCode ends at the first "}" after its own key, so
                // it may appear anywhere in the rest of the text.
                val index: Int = strRet.indexOf("ErrorCode:")
                val temp1 = strRet.substring(index)
                val index1: Int = temp1.indexOf("}") + index
                val ErrorCode = strRet.substring(index + "ErrorCode:".length, index1)
                strRet = strRet.substring(index1 + 1)
                resultAuto.errorCode = ErrorCode
            }
        } catch (e: Exception) {
            // Any parsing exception is swallowed, and the method still returns the partly filled
            // result, never null.
            e.printStackTrace()
        }
        // The soft-info list is set even when it is empty.
        resultAuto.setAutoSearchSoftInfoArrayList(autoSearchSoftInfolist)
        return resultAuto
    }

    /**
     * 查询最新的软件
     */
    fun queryLatestSoft(
        scene: Scene,
        serialNo: String?,
        languageId: String,
        packageId: String,
        resultResponse: (List<SoftPackageBean>?) -> Unit
    ) {
        // The request is bound to the scene's lifecycle.
        val request = DiagnoseNetDataRequest(scene.lifecycle)
        request.getLatestDownloadSoftList(serialNo, languageId, packageId) { data ->
            MLog.d(TAG, "softListModel: $data")
            // The callback gets null when the reply is not a NewSoftListModel or success is false.
            // It gets an empty list when the reply succeeded with no results.
            if (data is NewSoftListModel) {
                if (data.success) {
                    val softList: MutableList<SoftPackageBean> = ArrayList()
                    if (!data.result.isNullOrEmpty()) {
                        val size = data.result?.size!!
                        // Each result is copied field by field into a SoftPackageBean.
                        for (i in 0 until size) {
                            val packageBean = SoftPackageBean()
                            packageBean.setUrl(data.result[i].downloadLink)
                            packageBean.setSoftId(data.result[i].softId)
                            packageBean.setFileSize(data.result[i].fileSize.toInt())
                            packageBean.setSoftPackageID(data.result[i].getSoftPackageID())
                            packageBean.softName = data.result[i].softName
                            packageBean.setType(data.result[i].softType.toInt())
                            packageBean.lanId = data.result[i].lanId
                            packageBean.setVersionNo(data.result[i].versionNo)
                            packageBean.setVersionDetailId(data.result[i].versionDetailId)
                            packageBean.setFreeUseEndTime(data.result[i].freeUseEndTime)
                            packageBean.setSoftUpdateTime(data.result[i].softUpdateTime)
                            packageBean.isNewPath = data.result[i].isNewPath
                            softList.add(packageBean)
                        }
                        if (!softList.isEmpty()) {
                            for (softPackageBean in softList) {
                                MLog.i(TAG, "诊断软件：$softPackageBean")
                                // The entry whose package id equals the requested packageId gets
                                // type 3.
                                if (softPackageBean.getSoftPackageID().equals(packageId)) {
                                    softPackageBean.setType(3)
                                }
                            }
                        }
                    }
                    resultResponse(softList)
                } else {
                    resultResponse(null)
                }
            } else {
                resultResponse(null)
            }
        }
    }

    fun isQuickCheckPrint(): Boolean {
        return isQuickCheckPrint
    }

    fun initSystemScanBean(enterLogic: DiagEnterLogic) {
        // Builds the initializing placeholder and adds it to the full list. This makes the list
        // non-empty, so later addSystemScanBean calls are accepted. It then becomes the current
        // scan bean before QuickCheckPrintFragment is shown.
        val bean = BasicSystemStatusBean()
        bean.systemName =
            Utils.getApp().getString(R.string.diag_tcar_full_system_scan_initializing)
        bean.currentNum = -1
        bean.totleCount = 100000
        bean.setIsNew(0xFF)
        addSystemScanBeanForScanMessage(bean)
        setSystemScanBean(bean)
        enterLogic.deleteAndAddFragment(QuickCheckPrintFragment(),
            null,
            false
        )
    }

    /**
     * 是否配置了ECUID
     */
    fun isConfigEcuid(): Boolean {
        try {
            // Any exception while reading the project config counts as not configured.
            return ProjectConfigProperties.getInstance().IS_NEED_ECUAID
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * @param context
     * @param message 弹框的内容
     * @param result  点击下载按键后的回调
     */
    fun showDownloadDialogMessage(
        context: Context,
        message: String?,
        result: () -> Unit
    ) {
        // The cancel button calls DiagnoseCreate.destory() before dismissing. The download button
        // dismisses first and then runs result.
        val dialog =
            MessageDialog(
                context,
                context.getString(R.string.diag_app_dialog_title_default),
                message,
                true
            )
        dialog.setBetaOnClickListener(
            R.string.diag_app_cancel,
            false,
            View.OnClickListener {
                DiagnoseCreate.destory()
                dialog.dismiss()
            }
        )
        dialog.setAlphaOnClickListener(
            R.string.diag_app_soft_download,
            false,
            View.OnClickListener {
                dialog.dismiss()
                result()
            }
        )
        dialog.setButtonBackground(2)
        dialog.show()
    }

    fun showDownloadTipsDialog(context: Context, messageTips: String, softPackageId: String) {
        // Both buttons close the dialog; the download label is passed as a string and the cancel
        // label as a resource id.
        val downloadTipsDialog =
            MessageDialog(context, messageTips)
        downloadTipsDialog.setAlphaOnClickListener(
            context.getString(R.string.diag_download),
            true,
            View.OnClickListener {
                downloadTipsDialog.dismiss()
                TextUtils.isEmpty(softPackageId)
            }
        )
        downloadTipsDialog.setBetaOnClickListener(
            R.string.diag_app_cancel,
            true,
            View.OnClickListener {
                downloadTipsDialog.dismiss()
            }
        )
        downloadTipsDialog.show()
    }
}
