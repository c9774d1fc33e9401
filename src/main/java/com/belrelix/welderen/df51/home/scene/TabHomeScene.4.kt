/*
 * Gates entry into vehicle diagnosis from the home tab and fetches the background data that the
 * tab relies on. A click on the diagnose entry checks several things in a fixed order before
 * `startDiag` or a dialog runs: whether a vehicle is selected, whether an upgrade is pending, the
 * reset mode, whether the software package is present, and whether the VIN matches. Supporting
 * steps register the device licence and then enter diagnosis through the diagnose SDK. They also
 * download the software zip through Aria, with this scene as the task listener, and fetch a
 * per-VIN option JSON. Instruction-manual and car-model data are cached in `SPUtils`, and
 * `enterInstructionManual` later reads the manual cache back. Several fields act as shared flags
 * between the click handler and the licence callbacks: `isReset`, `LICENCE_SUC` and
 * `selectVehicleSoftInfo`.
 */
package com.belrelix.welderen.df51.home.scene

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.CenterLoadDialog
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.basic.util.SoftNameUtils
import com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBinding
import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog
import com.drake.net.utils.scopeNetLife
import com.petterp.floatingx.listener.control.IFxScopeControl
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.entity.ManualList
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.VinDecodeUtils
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baseres.R
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.utils.getDownloadZipPath
import com.evtavo.diagnosebase.utils.getPublicVehiclesPath

/**
 * 首页-tab
 * @see com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBinding
 */
class TabHomeScene : MvvmScene<LayoutTabHomeBinding>(), DownloadTaskListener {
    /**
     * Read once when the scene is constructed, then reused for licence registration, the diagnosis
     * bundle, error reporting and the option-file path.
     */
    private var sn: String = PackageFactory.getLicenseSdk.getSN()

    /**
     * The getter asks `DaoManagerKotlin` for the DAO on each access instead of holding one
     * instance.
     */
    val userVehicleDao: UserVehicleDao
        get() = DaoManagerKotlin.getInstance().getDao(UserVehicleDao::class.java)

    val softPackageDao: SoftPackageDao
        get() = DaoManagerKotlin.getInstance().getDao(SoftPackageDao::class.java)

    /**
     * Set inside the licence callback, forced to false by the error branch, and read by the
     * `finally` block of `downloadLicense` to choose between continuing and offering a retry.
     */
    private var LICENCE_SUC: Boolean = false

    private var userVehicleEntity: UserVehicleEntity? = null

    private var selectVehicleSoftInfo: SoftPackageEntity? = null

    /**
     * Used only when `isReset` is true, as both `softPackageId` and `parentSoftPackageId` of the
     * replacement vehicle built in the click handler.
     */
    private var resetSoftPackageId: String=""

    private var isReset: Boolean = false

    /**
     * Holds the id returned by Aria's `create()`, and stays 0 until `downloadSoft` first runs.
     */
    private var curDownloadTaskId: Long = 0

    private var downLoadingDialog: DownLoadingDialog? = null

    private var centerLoadDialog :CenterLoadDialog?=null

    /**
     * When true, every diagnose click stops at the upgrade dialog before any vehicle or software
     * check.
     */
    private var isNeedUpgradeDownloadBin: Boolean=false

    /**
     * Does nothing when no load dialog has been assigned, so it can be called on every path.
     */
    private fun dismissCenterLoadDialog(){
        if(centerLoadDialog!=null){
            centerLoadDialog!!.dismiss()
        }
    }

    /**
     * Both network and login are required. Otherwise it only logs and passes `sn` to
     * `ReciprocateUtils.buttonClickNotConnect`.
     */
    private fun connectAndEnterDiag() {
        val isNet = NetworkUtils.isConnected()
        if (isNet && login()) {
            //已经登陆的情况下去创建订单
            val intent = Intent()
            val bundle = Bundle()
            // The licence SDK's `getCheck()` value is what the diagnosis view receives under the
            // "server" key.
            val ad_content_url = PackageFactory.getLicenseSdk.getCheck()
            val vin = PackageFactory.getLicenseSdk.getCurrentVin()
            bundle.putString("productId", "DDIAG")
            bundle.putString("sn", sn)
            bundle.putString("vin", vin)
            bundle.putString("supportType", PackageFactory.getDiagnoseSdk.getCurrentSupportType())
            bundle.putString("server", ad_content_url)
            intent.putExtras(bundle)
            // The `!!` throws if the manager returns no view SDK.
            DiagnoseSdkManager().getIDiagViewSdk()!!.start(intent)
        } else {
            MLog.d("SDK_TEST", "gotoDiag but no connectionState")
            ReciprocateUtils.buttonClickNotConnect(sn)
        }
    }

    /**
     * Checks the selected vehicle and its software before entering diagnosis.
     */
    private fun diagModeInterceptor(): View.OnClickListener = View.OnClickListener {
        // Checks run in order: no vehicle opens vehicle selection, a pending upgrade shows its
        // dialog, and only then are the reset and software checks made.
        val vehicle = userVehicleEntity
        if (vehicle == null) {
            vehicleSelect()
            return@OnClickListener
        }
        if (isNeedUpgradeDownloadBin) {
            showUpgradeDownloadBinDialog()
            return@OnClickListener
        }
        if (isReset) {
            // A missing package gives null, and `null != true` holds, so an absent package is
            // treated the same as one not yet downloaded.
            selectVehicleSoftInfo = CarIconUtils.getInstance().getSoftBySoftPackageId(vehicle.softPackageId)
            if (selectVehicleSoftInfo?.isDownload != true) {
                // In this branch diagnosis starts with the current vehicle unchanged.
                startDiag()
                return@OnClickListener
            }
            // A downloaded package in reset mode swaps in a minimal vehicle keyed by
            // `resetSoftPackageId`, so the later lookup uses that id.
            userVehicleEntity = UserVehicleEntity(
                softPackageId = resetSoftPackageId,
                parentSoftPackageId = resetSoftPackageId
            )
        } else {
            // Outside reset mode the selection is reloaded from the database and may come back
            // null, which falls through to the unsupported-vehicle dialog.
            userVehicleEntity = userVehicleDao.getSelectVehicle()
        }
        userVehicleEntity?.let {
            selectVehicleSoftInfo = CarIconUtils.getInstance().getSoftBySoftPackageId(it.softPackageId)
        }
        if (userVehicleEntity != null && selectVehicleSoftInfo != null) {
            // The VIN comparison is skipped in reset mode. A null link VIN is checked as "", so it
            // only triggers the dialog if `regexVinCode` accepts that.
            if (!isReset) {
                // The connected vehicle's VIN differs from the selected vehicle's VIN
                if (VinDecodeUtils.regexVinCode(LinkManager.vin ?: "") && userVehicleEntity?.vin != LinkManager.vin) {
                    // Confirming goes to vehicle selection to create a vehicle. Cancelling enters
                    // diagnosis despite the VIN mismatch.
                    showXpopup(
                        CenterCustomDialog(requireActivity()).setTitle(R.string.notes)
                            .setMsg(R.string.vin_is_different)
                            .setOk(R.string.create_vehicle)
                            .setCancel(R.string.yes_enter)
                            .setOnActionListener(object : CenterCustomDialog.OnActionListener {
                                override fun onConfirm() {
                                    vehicleSelect()
                                }

                                override fun onCancel() {
                                    startDiag()
                                }
                            })
                    )
                    return@OnClickListener
                }
            }
            startDiag()
            return@OnClickListener
        }
        // Builds the manufacturer list for the unsupported dialog and skips empty names. For
        // example, names giving "A", "" and "B" build "A,B,", which is trimmed to "A,B". No names
        // yields "".
        var allCar = ""
        for (softPkgName in softPackageDao.getDistinctAllSoftPkgName()) {
            val manufacturer = SoftNameUtils.getSoftManufacturer(softPkgName)
            if (!manufacturer.isNullOrEmpty()) {
                allCar = allCar + manufacturer + ","
            }
        }
        showNotSupDialog(if (allCar.isNotEmpty()) allCar.substring(0, allCar.length - 1) else "")
    }

    /**
     * On success, `registSN` is followed by `secondLicense`. A result counts as success only when
     * its first element is "0".
     */
    private fun downloadLicense(dialog: DownLoadingDialog?) {
        if (!NetworkUtils.isConnected()) {
            showShortToast(R.string.net_networking_error)
            return
        }
        scopeNetLife {
            PackageFactory.getLicenseSdk.registSN(sn, 0, object : IDate() {
                override fun getLicenceResult(result: MutableList<String>?) {
                    LICENCE_SUC = if (!result.isNullOrEmpty() && result!![0] == "0") {
                        MLog.e("weq","sus")
                        PackageFactory.getLicenseSdk.secondLicense(sn, 0)
                        true

                    } else {
                        MLog.e("weq","fail")
                        false
                    }
                }

                override fun getOSSUrl(s: String?) {

                }

                override fun getLoginResult(p0: MutableList<String>?) {

                }
            })
        }.catch {
            // On error the flag is cleared and the dialog's close button is made clickable again,
            // so the user can leave the dialog.
            handleError(it)
            LICENCE_SUC=false
            downLoadingDialog?.ivClose?.isClickable = true
        }.finally {
            // Reads whatever value `LICENCE_SUC` holds when the request scope finishes.
            if(LICENCE_SUC){
                downLoadingDialog?.apply {
                    progressStr="99"
                    progress=99
                }

                if (isReset){
                    // In reset mode the diagnose view is clicked programmatically, so its click
                    // handling runs again with the licence in place.
                    binding?.tvDfDiagnose?.performClick()
                }else{
                    connectAndEnterDiag()
                }

            }else{
                // On failure the dialog switches to its licence-failed state, and its retry
                // listener calls `downloadLicense` again with the same argument.
                downLoadingDialog?.apply {
                    licenseFail = true
                    onLicenseRetryListener= object: DownLoadingDialog.OnLicenseRetryListener{
                        override fun onLicenseRetry() {
                            downloadLicense(dialog)
                        }

                    }
                }

            }
            // Runs after both outcomes, so the load dialog is closed whether or not the licence
            // succeeded.
            dismissCenterLoadDialog()
        }
    }

    private fun downloadOption() {
        // `selectVehicleSoftInfo` must be set before this is called, because every use here
        // dereferences it with `!!`.
        val publicVehiclesPath = "${getPublicVehiclesPath(sn,selectVehicleSoftInfo!!.parentSoftPackId,selectVehicleSoftInfo!!.cur_version)}"
        // The target file is the directory path followed by the vehicle VIN and ".JSON". If it
        // already exists, nothing is fetched.
        val isFlieExits=FileUtils.isFileExits(publicVehiclesPath+userVehicleEntity?.vin+".JSON")
        if(isFlieExits){
            return
        }
        if (!NetworkUtils.isConnected()) {
            showShortToast(R.string.net_networking_error)
            return
        }
        scopeNetLife {
            val deleteFile=NetRequestHelper.getDeleteFileV2(publicVehiclesPath,selectVehicleSoftInfo!!.softPackId,groupName =selectVehicleSoftInfo!!.groupName ,dfSN =sn ,VIN =userVehicleEntity?.vin,softPackageId =selectVehicleSoftInfo!!.softPackId )

            TiUtils.downloadFileWithRetry(
                fileUrl = deleteFile.url,
                destinationDir = publicVehiclesPath,
                fileNameWithoutExt = deleteFile.fileName.replace(".JSON",""),
                onSuccess = {
                    MLog.e("weq","空选配文件下载成功")
                },
                onFailure = {
                    MLog.e("weq","空选配文件下载失败: ${it.message}")
                }
            )
        }.catch {
            // On error, an empty VIN.JSON is written instead. This path is built from `versionNo`,
            // whereas the existence check above used `cur_version`.
            val publicVehiclesPath = "${getPublicVehiclesPath(sn,selectVehicleSoftInfo!!.parentSoftPackId,selectVehicleSoftInfo!!.versionNo)}"
            FileUtils.writeTxtToFile("",publicVehiclesPath,userVehicleEntity?.vin+".JSON")
        }
    }

    private fun downloadSoft() {
        // This scene is registered with Aria, so the `DownloadTaskListener` callbacks arrive here.
        // The zip is saved as the download directory plus `softPackId` plus ".zip".
        curDownloadTaskId = Aria.download(this).load(selectVehicleSoftInfo?.link).ignoreFilePathOccupy()
            .setFilePath("${getDownloadZipPath()}${selectVehicleSoftInfo?.softPackId}.zip").ignoreCheckPermissions()
            .create()
        MLog.e("weq","taskID-$curDownloadTaskId")
    }

    private fun enterInstructionManual(){
        // Without login the login scene is pushed. Without a default SN, or without a cached
        // manual list, the manual list scene opens instead.
        if (!checkIsLogin()){
            pushScene("m.Login")
            return
        }
        val sn=CarIconUtils.getInstance().defaultSn
        if (sn.isNullOrEmpty()){
            pushScene(InstructionManualListScene())
            return
        }
        val defaultName=DiagNameUtil.getSnName(sn)
        // "INS_MANUAL" is the JSON stored by `getBaseInfo`, so this path depends on that request
        // having succeeded earlier.
        val jsonInfo=SPUtils.getInstance().getString("INS_MANUAL","")
        if (jsonInfo.isNullOrEmpty()){
            pushScene(InstructionManualListScene())
            return
        }
        val manualList=NetRequestHelper.fromJson(jsonInfo,ManualList::class.java) as ManualList
        manualList.list.forEach {
            // The match ignores case, so "ABC" matches "abc". The first match opens its H5 page
            // and returns, and no match falls back to the list scene.
            if (it.product_name.lowercase()== defaultName.lowercase()){
                startWebForUrl(it.h5_url, title = it.product_name)
                return
            }
        }
        pushScene(InstructionManualListScene())
    }

    private fun getAPKVer() {
        scopeNetLife {
            NetRequestHelper.getAPKVer(object : IDiagCheckVer {
                override fun onCheckResult(code: Int, info: String?) {
                    // Only code 0 is handled. The update dialog is built from the first entry's
                    // version code and URL, with a fixed title, changelog and size text.
                    if (0 == code) {
                        MLog.e("weq","获取APK最新版本-${info}")
                        val info = NetRequestHelper.fromJson(info, AppUpdate::class.java) as AppUpdate
                        if (null != info && !info.isEmpty && !info.data[0].isEmpty) {
                            val code = info.data[0].version_code
                            val name= info.data[0].file_name
                            val filePath= info.data[0].file_url
                            val updateVO=UpdateVO.builder()
                                .versionCode(code)
                                .downloadUrl(filePath)
                                //选填参数
                                .title("Find New Version")
                                .changelog("1.优化了XXXXXX。 2.修复了仪表盘复位BUG。 3.修复了R53E车型,数据清除BUG。")
                                .fileSizeStr("30M")
                                .build()
                            UpdateAgent.checkAppVersion(requireActivity(),updateVO)
                        }
                    }
                }
            })
        }
    }

    private fun getAd() {
        // Only the OSS URL callback does anything, and it only logs. The empty `catch` swallows
        // request errors.
        scopeNetLife { ReciprocateUtils.getAd(object : IDate() {
            override fun getLicenceResult(lstRet: MutableList<String>?) {
            }
            override fun getOSSUrl(url: String?) {
                MLog.e("TOGO", "handleCheckRet " + url)
            }

            override fun getLoginResult(lstRet: MutableList<String>?) {
            }

        })}.catch {

        }
    }

    private fun getBaseInfo() {
        scopeNetLife {
            // Successful responses are cached in `SPUtils` under "INS_MANUAL" and "carModelList".
            // Failures are only logged.
            NetRequestHelper.getDiagInstructionManualInfo("") { code: Int, info: String ->
                if (code == 0) {
                    MLog.e("weq","使用说明拉取成功${info}")
                    SPUtils.getInstance().put("INS_MANUAL",info)
                } else {
                    MLog.e("weq","使用说明拉取失败-${info}")
                }
            }
            NetRequestHelper.getDiagCarModelList("") { code: Int, info: String ->
                if (code == 0) {
                    MLog.e("weq","车型数据拉取成功-${info}")
                    SPUtils.getInstance().put("carModelList", info)
                } else {
                    MLog.e("weq","车型数据拉取失败-${info}")
                }
            }
        }.catch {
            MLog.e("weq",it.message.toString())
        }
    }

    private fun getCenterBean(cellType: Int): CenterAdapterBean {
        // Types 1 to 9 each map to their own icon and title. Any other value, such as 0 or 10,
        // falls back to the GPT cell with type 1.
        return when (cellType) {
            1 -> {
                CenterAdapterBean(R.drawable.ic_home_gpt,getString(R.string.thinkgpt),1)
            }

            2 -> {
                CenterAdapterBean(R.drawable.ic_home_testing,getString(R.string.performance_testing),2)
            }

            3 -> {
                CenterAdapterBean(R.drawable.ic_home_mil,getString(R.string.mil_status),3)
            }

            4 -> {
                CenterAdapterBean(R.drawable.ic_home_alarm,getString(R.string.alarm_management),4)
            }

            5 -> {
                CenterAdapterBean(R.drawable.ic_home_report,getString(R.string.diagnose_report),5)
            }

            6 -> {
                CenterAdapterBean(R.drawable.ic_home_recalls,getString(R.string.recalls_record),6)
            }

            7 -> {
                CenterAdapterBean(R.drawable.ic_home_safety,getString(R.string.vehicle_safety_ratings),7)
            }

            8 -> {
                CenterAdapterBean(R.drawable.ic_home_fault_light,getString(R.string.fault_light),8)
            }

            9 -> {
                CenterAdapterBean(R.drawable.ic_home_fault_code,getString(R.string.fault_code_library),9)
            }

            else -> {
                CenterAdapterBean(R.drawable.ic_home_gpt,getString(R.string.thinkgpt),1)
            }
        }
    }

    private fun getOnlineVer() {
        // The request is made only while a link is connected and supports diagnosis mode. The
        // result is cached under `CarSoftModel.TAG`, and errors are ignored.
        if (LinkManager.isStateConnected() && LinkManager.isSupportDiagMode()) {
            scopeNetLife {
                val vehicleLink = PackageFactory.getDiagnoseSdk.getCurrentVehicleLink()
                val map = Package.getInstance().getGetVerMap(vehicleLink)
                NetRequestHelper.getOnlineVer(map, object : IDiagCheckVer {
                    override fun onCheckResult(code: Int, info: String?) {
                        if (0 == code) {
                            MLog.e("weq","首页获取最新车型-${info}")
                            SPUtils.getInstance().put(CarSoftModel.TAG, info)
                        }
                    }
                })
            }.catch { }
        }
    }

    private fun getVehicleValue(value: String?): String? {
        // `TextUtils.isEmpty` treats null as empty, so both null and "" become "--".
        return if (TextUtils.isEmpty(value)) "--" else value
    }

    companion object {
        @JvmStatic
        fun newInstance(index: Int): TabHomeScene = TabHomeScene().apply {
            arguments = Bundle().also {
                it.putInt("index",index)
            }
        }
    }

    /**
     * `lazy` evaluates this once on first access and reuses the result. The cast throws if the
     * hosting activity is not a `MainHomeActivity`.
     */
    private val activityFx: IFxScopeControl by lazy {
        (activity as MainHomeActivity).getBubbleFx()
    }

    /**
     * This follows the same lazy, single-evaluation pattern as `activityFx`, but it returns the
     * AI-service floating control.
     */
    private val aiServiceFx: IFxScopeControl by lazy {
        (activity as MainHomeActivity).getAIServiceFx()
    }
}
