/*
 * Home tab scene that shows the chosen vehicle, plays the car animation according to the link
 * state, matches the VIN from a diagnose-connect event to a stored vehicle, and reports Bluetooth
 * firmware OTA progress in a repair dialog. getCurSelectVehicle is the central step: it resolves
 * the current vehicle (a reset placeholder, the DAO's selected one, or the first stored one) and
 * looks up its software package. For supported makes that have a package it then calls
 * downloadOption. unzip extracts the downloaded package on an IO coroutine. The flags isReset and
 * isUpgrading are shared state read and written across these methods.
 */
package com.belrelix.welderen.df51.home.scene

import android.view.View
import com.arialyy.aria.core.download.DownloadTaskListener
import com.blankj.utilcode.util.ThreadUtils
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.constate.GetDiagCarModeEvent
import com.belrelix.welderen.basic.event.constate.autoDiagnoseConnectEvent
import com.belrelix.welderen.basic.event.linkaction.BTReconnectAction
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBinding
import com.belrelix.welderen.df51.home.dialog.BluetoothFirmwareFixDialog
import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog
import com.belrelix.welderen.df51.home.dialog.VehicleDialog
import com.belrelix.welderen.df51.home.scene.messenger.CarInfoMessenger
import com.drake.brv.BindingAdapter
import com.drake.net.utils.scope
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.brinovia.common.utils.MsgLogger
import com.brinovia.ota.utils.XmodemUtils
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.constants.getSupportMake
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.db.roomdao.VinDecodeBrandDao
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.VinDecodeUtils
import com.evtavo.diagnosebase.utils.getDownloadZipPath
import com.evtavo.diagnosebase.utils.getSNPath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 说明：首页
 */
class TabHomeScene : MvvmScene<LayoutTabHomeBinding>(), DownloadTaskListener {
    private val userInfoDao: UserInfoDao by lazy { EvtaVoDBManager.db.userInfoDao }

    val userVehicleDao: UserVehicleDao by lazy { EvtaVoDBManager.db.userVehicleDao }

    private val vinDecodeBrandDao: VinDecodeBrandDao by lazy { EvtaVoDBManager.db.vinDecodeBrandDao }

    /**
     * Replaced with a new dialog on every vehicleSelect call.
     */
    var vehicleDialog: VehicleDialog? = null
        private set

    /**
     * Resolved by getCurSelectVehicle and stays null when no vehicle is stored.
     */
    private var userVehicleEntity: UserVehicleEntity? = null
    private var lastVehicleType: String = ""
    /**
     * Set from the vehicle's softPackageId in getCurSelectVehicle; unzip dereferences it with !!,
     * so it must be non-null before an install starts.
     */
    var selectVehicleSoftInfo: SoftPackageEntity? = null
        private set
    private var mMessenger: CarInfoMessenger? = null

    /** 当前是否在重置中 */
    private var isReset: Boolean = false
    /**
     * Used for both package-id fields of the placeholder vehicle built while isReset is true.
     */
    private var resetSoftPackageId = ""
    var curDownloadTaskId: Long = 0L
        private set
    val BATTERY: String
    val BRAKE: String
    val centerAdapter: BindingAdapter
    /** 是否正在升级 */
    private var isUpgrading = false

    /**
     * Every update in uiOTAProgressUpdate goes through ?., so OTA callbacks arriving while this is
     * null change nothing on screen.
     */
    var bluetoothFirmwareFixDialog: BluetoothFirmwareFixDialog? = null

    val carDeviceListDao: DeviceListDao by lazy {
        EvtaVoDBManager.db.deviceListDao()
    }

    /**
     * Both branches play only the first eighth of the Lottie timeline (progress 0 to 0.125) once,
     * because repeatCount is 0. The connected branch also swaps the static image for the animation
     * and then sets the home icon from the SN.
     */
    fun changeAnimation() {
        getBinding()?.let { binding ->
            if (LinkManager.isStateConnected) {
                scopeNetLife {
                    binding.ltCar.visibility = View.VISIBLE
                    binding.ivVehicle.visibility = View.GONE
                    binding.ltCar.setCameraDistance(32000f)
                    binding.ltCar.setMinAndMaxProgress(0.0F, 0.125F)
                    binding.ltCar.repeatCount = 0
                    binding.ltCar.playAnimation()
                    setHomeIconOfSn()
                }
            } else {
                userVehicleDao.getSelectVehicle()
                loadVehicleJson(binding)
                binding.ltCar.setMinAndMaxProgress(0.0f, 0.125f)
                binding.ltCar.repeatCount = 0
                binding.ltCar.playAnimation()
            }
        }
    }

    //OTA的进度
    private fun uiOTAProgressUpdate(progress: Float, status: Int) {
        // All dialog updates are posted to the UI thread.
        ThreadUtils.runOnUiThread {
            // A callback with progress 0 leaves the bar as it was. The value is truncated, so 42.7
            // shows as 42.
            if (progress > 0.0f) {
                bluetoothFirmwareFixDialog?.setProgress(progress.toInt())
                bluetoothFirmwareFixDialog?.setProgressStr(progress.toInt().toString())
            }
            when (status) {
                // On success the scene posts a reconnect action and unlocks device scanning so the
                // device can be found again after flashing.
                XmodemUtils.OTA_STATUS_FINISH -> {
                    ThreadUtils.runOnUiThread {
                        showShortToast(com.evtavo.baseres.R.string.repair_suc)
                        bluetoothFirmwareFixDialog?.dismiss()
                        scope {
                        }
                    }
                    BTReconnectAction().post()
                    DeviceScanManager.unlockAndSearch()
                    isUpgrading = false
                }
                // Only this branch and the finish branch clear isUpgrading. The verify-failure
                // branches below show retry but leave the flag unchanged.
                XmodemUtils.OTA_STATUS_FAILED -> {
                    bluetoothFirmwareFixDialog?.setTips(getString(com.evtavo.baseres.R.string.repair_fail))
                    bluetoothFirmwareFixDialog?.isShowRetry(true)
                    isUpgrading = false
                }
                XmodemUtils.OTA_STATUS_BEGIN -> {
                    MsgLogger.e("uiOTAProgressUpdate => 开始升级")
                    isUpgrading = true
                }
                XmodemUtils.OTA_STATUS_PROCESSING -> {
                }
                XmodemUtils.OTA_STATUS_VERIFY_MODEL_FAILED -> {
                    bluetoothFirmwareFixDialog?.setTips(getString(com.evtavo.baseres.R.string.repair_fail) + " nameNotMatch")
                    bluetoothFirmwareFixDialog?.isShowRetry(true)
                }
                XmodemUtils.OTA_STATUS_VERIFY_APP_VERSION_FAILED -> {
                    bluetoothFirmwareFixDialog?.setTips(getString(com.evtavo.baseres.R.string.repair_fail) + " versionIsLow")
                    bluetoothFirmwareFixDialog?.isShowRetry(true)
                }
                XmodemUtils.OTA_STATUS_VERIFY_FAILED -> {
                    bluetoothFirmwareFixDialog?.setTips(getString(com.evtavo.baseres.R.string.repair_fail) + " versionIsHigh")
                    bluetoothFirmwareFixDialog?.isShowRetry(true)
                }
            }
        }
    }

    /**
     * Blocks the close button and resets the dialog to 0% in the install colour before extracting.
     * The archive is getDownloadZipPath() + softPackId + ".zip" and is extracted into
     * getSNPath(sn). unzipCallback receives the dialog so it can report progress.
     */
    private fun unzip(downLoadingDialog: DownLoadingDialog) {
        downLoadingDialog.ivClose?.isClickable = false
        downLoadingDialog.setTitle(com.evtavo.baseres.R.string.installing)
        downLoadingDialog.setProgressStr("0")
        downLoadingDialog.setProgress(0)
        downLoadingDialog.setProgressColor(com.evtavo.baseres.R.color.bg_color_1CD6B1)
        CoroutineScope(Dispatchers.IO).launch {
            //开始解压
            FileUtils.unZipEx("${getDownloadZipPath()}${selectVehicleSoftInfo!!.softPackId}.zip", getSNPath(sn), true, unzipCallback(this@TabHomeScene,downLoadingDialog))
        }
    }

    /**
     * Builds a fresh dialog each time. Login and edit push a scene and dismiss the dialog. A
     * switch reloads the current vehicle from the DAO and ignores the entity it is passed.
     */
    private fun vehicleSelect() {
        logEvent("home_vehicle_click")
        vehicleDialog = VehicleDialog(requireActivity()).apply {
            setOnVehicleDialogListener(object : VehicleDialog.OnVehicleDialogListener {
                override fun login() {
                    pushScene("m.Login")
                    vehicleDialog!!.dismiss()
                }

                override fun onClick() {
                    logEvent("home_vehicle_edit_click")
                    pushScene("m.VEHICLE")
                    vehicleDialog!!.dismiss()
                }

                override fun onResult(userVehicleEntity: UserVehicleEntity) {
                    logEvent("home_vehicle_switch_click")
                    getCurSelectVehicle()
                    showShortToast(com.evtavo.baseres.R.string.vehicle_switching_successful)
                    changeAnimation()
                }
            })
        }
        // Checked on the newly built dialog before showing it through showXpopup.
        if (!vehicleDialog!!.isShow) {
            vehicleDialog?.let { showXpopup(it) }
        }
    }

    /**
     * Runs on the main thread. A missing VIN becomes "", which fails the regex and takes the
     * prompt path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAutoDiagnoseConnect(event: autoDiagnoseConnectEvent) {
        // 获取它的vin
        val vin = LinkManager.vin ?: ""
        // In SN diagnosis mode the VIN is not used to pick a vehicle at all.
        if (LinkManager.isSupportDiagSnMode()) return
        // A VIN that fails the regex or starts with "0" is treated as unreadable. OK on the prompt
        // opens vehicle selection.
        if (!VinDecodeUtils.regexVinCode(vin) || vin.startsWith("0")) {
            showXpopup(CenterCustomDialog(requireSceneContext())
                .setTitle(com.evtavo.baseres.R.string.notes)
                .setMsg(com.evtavo.baseres.R.string.vin_scan_failed)
                .setCancel(com.evtavo.baseres.R.string.correct)
                .setOk(com.evtavo.baseres.R.string.check_vehicle)
                .setOnActionListener(object : OnActionListener {
                    override fun onOk(popupView: BasePopupView) {
                        popupView.dismiss()
                        vehicleSelect()
                    }
                }), false)
            return
        }

        // 选择车辆
        val select = userVehicleDao.getVehicleForVin(vin)
        // An unknown VIN offers to add a vehicle instead of switching.
        if (select == null) {
            showHasVinAddVehiclDialog()
            return
        }
        // Marks the matching vehicle as checked before getCurSelectVehicle re-reads the selection,
        // so this order matters.
        userVehicleDao.setUserVehicleCheckByVin(vin)
        getCurSelectVehicle()
        showShortToast(com.evtavo.baseres.R.string.vehicle_switching_successful)
    }

    /**
     * Forwards input 4 to the messenger when one exists, then refreshes the home icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCarInfo(event: GetDiagCarModeEvent) {
        mMessenger?.input(4)
        setHomeIconOfSn()
    }

    fun getCdlData() {
        scopeLife {
            withIO {
            }
        }
    }

    fun getCurSelectVehicle() {
        // During a reset a placeholder vehicle is built that carries only resetSoftPackageId;
        // every other field is empty, null, false or 0.
        if (isReset) {
            userVehicleEntity = UserVehicleEntity(
                "",
                "",
                "",
                resetSoftPackageId,
                "",
                null,
                false,
                false,
                false,
                resetSoftPackageId,
                0,
            )
        } else {
            userVehicleEntity = userVehicleDao.getSelectVehicle()
        }
        // With nothing selected, the first stored vehicle is used. With none stored, the label
        // says no vehicle was added, userVehicleEntity stays null and both run blocks below are
        // skipped.
        if (userVehicleEntity == null) {
            val vehicleList = userVehicleDao.getAllVehicle()
            if (vehicleList.isEmpty()) {
                getBinding()?.run {
                    tvVehicle.text = resources.getText(com.evtavo.baseres.R.string.no_vechile_added)
                }
            } else {
                userVehicleEntity = vehicleList[0]
            }
        }

        // The lookup may return null, which later prevents downloadOption.
        userVehicleEntity?.run {
            selectVehicleSoftInfo =
                CarIconUtils.getInstance()
                    .getSoftBySoftPackageId(userVehicleEntity!!.softPackageId)
        }

        userVehicleEntity?.run {
            // Recorded from whichever entity was resolved, including the reset placeholder.
            lastVehicleType = vehicleType
            // The displayed info comes from the DAO's selected vehicle, or from userVehicleEntity
            // when none is selected outside a reset (the first-vehicle fallback).
            (userVehicleDao.getSelectVehicle() ?: this.takeIf { !isReset })?.let { entity ->
                setVehicleInfo(entity)
            }
            // Only makes listed by getSupportMake with a package found go on to downloadOption;
            // any other make does nothing here.
            when (userVehicleEntity!!.manufacturer) {
                in getSupportMake() -> {
                    if (selectVehicleSoftInfo != null) {
                        downloadOption()
                    }
                }
            }
        }
    }

}
