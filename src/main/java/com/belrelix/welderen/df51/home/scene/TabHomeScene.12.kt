/*
 * A home tab scene that reacts to link, account, unit, voltage and OBD events, each delivered on
 * the main thread by EventBus, and that follows a file download through Aria callbacks. On a
 * SupportModeEvent it updates the connection animation and status, saves the device serials to
 * SPUtils, then either posts a deferred event and stops or loads packages and syncs, and last
 * starts an OBD scan or posts a connect event. Download callbacks drive downLoadingDialog:
 * progress while running, cancel and retry on failure, 100 and unzip on completion. onStop
 * unregisters the scene from Aria.
 */
package com.belrelix.welderen.df51.home.scene

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.bytedance.scene.navigation.OnBackPressedListener
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.belrelix.welderen.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.basic.event.constate.SpeedErrMsgEvent
import com.belrelix.welderen.basic.event.constate.SupportModeEvent
import com.belrelix.welderen.basic.event.constate.UnitChangeEvent
import com.belrelix.welderen.basic.event.constate.autoDiagnoseConnectEvent
import com.belrelix.welderen.basic.event.dao.WMIUpdateEvent
import com.belrelix.welderen.basic.event.diag.GoOBDScanEvent
import com.belrelix.welderen.basic.event.diag.TokenEvent
import com.belrelix.welderen.basic.event.obd.VoltageChangeEvent
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBinding
import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog
import com.belrelix.welderen.df51.home.dialog.VehicleDialog
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.DeviceUtils
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.evtavo.connect.physics.utils.MLog
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabHomeScene : MvvmScene<LayoutTabHomeBinding>(), DownloadTaskListener {

    /**
     * Read without a null check in onVisibleChanged, so it must be assigned before the scene first
     * becomes visible, or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var supAiDevices: Array<String>
    var lastVehicleType: String = ""
    var userVehicleEntity: UserVehicleEntity? = null
    var selectVehicleSoftInfo: SoftPackageEntity? = null
    var vehicleDialog: VehicleDialog? = null

    // 当车型选择不支持时
    var notSupportDialog: InfoGlobalBottomDialog? = null

    // 查找车辆信息按钮点击
    var readVinIndex = 0

    // 是否处于重置状态
    var isReset = false

    //收到重置广播发的软件包id和流程
    var resetSoftPackageId = ""
    var resetSoftFunc = ""

    //需要升级的新bin版本
    var newDownloadBinVer = 0f
    var newDownloadBinVerStr = ""

    //升级提示
    var newDownloadBinUpgradeTips = ""

    var isNeedUpgradeDownloadBin = false

    /**
     * Unregistering from Aria here stops onTaskRunning and the other download callbacks from
     * reaching this scene after it stops.
     */
    override fun onStop() {
        super.onStop()
        Aria.download(this).unRegister()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportModeEvent(event: SupportModeEvent) {
        if (LinkManager.isSupportDiagMode()) {
            // The firmware callback fires only when diag mode is supported, the firmware is not
            // normal and SN mode is not supported.
            if (!LinkManager.isFirmwareNormal() && !LinkManager.isSupportDiagSnMode()) {
                interceptorCallback.onFirmwareAbnormal(null)
            }
        }

        // Failure branch: ltCar is frozen on one frame, at progress 0.12 with no repeats, instead
        // of playing the connected animation.
        if (!LinkManager.isDPNAvailiable() && LinkManager.isSupport327Mode()) {
            getBinding()?.ltCar?.cancelAnimation()
            getBinding()?.ltCar?.repeatCount = 0
            getBinding()?.ltCar?.progress = 0.12f
            setIVConnectState(stateVehicle)
            setTVConnectStatus(R.string.fail_to_connect_obd)
        } else {
            setTVConnectStatus(com.evtavo.connect.R.string.bluetooth_connected)
            setIVConnectState(stateConnected)
            playAnimation069to875()
        }

        if (LinkManager.isSupportDiagMode()) {
            var letterSn = LinkManager.getLetterSn()
            SPUtils.getInstance().put("letter_sn",letterSn)
            SPUtils.getInstance().put("number_sn",LinkManager.getNumberSn())
            // sn is read back from SPUtils rather than taken from letterSn, so it holds whatever
            // was stored under "letter_sn".
            sn = SPUtils.getInstance().getString("letter_sn")
            PathUtils.hasDiagFile(sn)
            // This early return skips connectSuccess, the scan or connect event below, and the
            // reset of deviceFrkReconnect.
            if (!DiagNameUtil.isCDL() && LinkManager.isSupportDiagSnMode() && !hasDevice(sn)) {
                scopeNetLife {
                    postSupportModeEvent()
                }
                return
            } else {
                initSoftPackage()
                // A null letterSn is passed on as an empty string.
                DeviceUtils.setCurrentSn(letterSn ?: "")
                getOnlineVer()
                bluetoothFix()
                scopeNetLife {
                    supportModeSyncBlock()
                }
                if (LinkManager.isSupportDiagSnMode()) {
                    getCurSelectVehicle()
                    showShortToast(R.string.vehicle_switching_successful)
                }
            }
        } else {
            setHomeIconOfSn()
        }
        // Reached both from the non-diag branch and from the branch that loaded soft packages.
        connectSuccess(true)
        // The OBD scan runs only when the default SN supports Elm327 and neither reconnect flag is
        // set. Otherwise autoDiagnoseConnectEvent is posted.
        if (DiagNameUtil.isSupportElm327(CarIconUtils.getInstance().defaultSn) && !DiagnoseConstants.deviceReconnect && !DiagnoseConstants.deviceFrkReconnect) {
            scopeNetLife {
                pushObdScanIfElm327()
            }
        } else {
            autoDiagnoseConnectEvent().post()
        }
        // Cleared at the end of each event that is not cut short by the early return, so the flag
        // applies only once.
        DiagnoseConstants.deviceFrkReconnect = false
    }


    override fun onToolbarBack() {
        super.onToolbarBack()
    }

    /**
     * Equality and hashing come from all three fields: icon, name and id.
     */
    data class CenterAdapterBean(
        val icon: Int,
        val name: String,
        val id: Int
    )

    //升级要下载的对应bin文件
    var curDownloadTaskId: Long = 0L
    var sn: String = ""


    override fun onWait(task: DownloadTask?) {
    }

    override fun onTaskPre(task: DownloadTask?) {
    }

    override fun onTaskStart(task: DownloadTask?) {
    }

    override fun onTaskRunning(task: DownloadTask?) {
        val percent = task?.percent
        val convertSpeed = task?.convertSpeed
        MLog.e("weq", "下载进度==$percent-----下载速度==$convertSpeed")
        // The dialog is updated only when both the dialog and the task are non-null. The percent
        // feeds both the text and the bar.
        downLoadingDialog?.apply {
            task?.let {
                this.setTimeRemaining(task.timeLeft.toString())
                this.setProgressStr(it.percent.toString())
                this.setProgress(it.percent)
                // Locale.ROOT keeps the uppercasing of the speed unit free of locale-specific case
                // rules.
                this.setVelocity(it.convertSpeed.uppercase(Locale.ROOT))
            }
        }
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onTaskStop(task: DownloadTask?) {
    }

    override fun onTaskCancel(task: DownloadTask?) {
    }

    override fun onTaskFail(task: DownloadTask?, e: java.lang.Exception?) {
        // The check passes for the starting value 0, since 0 > -1. The stored task id is
        // cancelled, not the task passed in, and the dialog then offers a retry.
        if (curDownloadTaskId > -1) {
            downLoadingDialog?.setVelocity("")
            Aria.download(this@TabHomeScene).load(curDownloadTaskId).ignoreCheckPermissions()
                .cancel(true)
            downLoadingDialog?.isShowRetry(true)
        }
    }


    override fun onTaskComplete(task: DownloadTask?) {
        MLog.e("weq", "下载完成")
        // The progress is forced to 100 before unzip gets the dialog, even if the last running
        // callback showed less.
        downLoadingDialog?.apply {
            setProgressStr("100")
            setProgress(100)
            unzip(this)
        }
    }


    /**
     * When it is null, the download callbacks change no UI, but onTaskFail still cancels the task.
     */
    var downLoadingDialog:DownLoadingDialog? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigatorBarColor(R.color.bg_color_333333)
        // Double press to exit. The first press shows a toast and stores the time. A second press
        // exits only if the gap, cut down to whole seconds, is at most 2. For example, a gap of
        // 2999 ms gives 2 and finishes the activity, while 3000 ms gives 3 and starts the wait
        // again.
        requireNavigationScene().addOnBackPressedListener(this, object : OnBackPressedListener{
            internal var time: Long = 0

            override fun onBackPressed(): Boolean {
                if (time != 0L && TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - time) <= 2) {
                    requireActivity().finish()
                    // Returning false leaves the press unconsumed once the activity is finishing.
                    // Returning true keeps the scene in place.
                    return false
                }
                showShortToast(getString(R.string.nav_interrupt_tip))
                time = System.currentTimeMillis()
                return true
            }
        })

        // initData runs only after the back listener is installed.
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpeedErrMsgEvent(event: SpeedErrMsgEvent){
        // Checked in this order, and only the first matching error type is reported.
        if (event.isFirmwareErr()){
            interceptorCallback.onFirmwareAbnormal(null)
        }else if(event.isBtErr()){
            interceptorCallback.onDeviceNotDetected(
                null
            )
        }else if (event.isDPNErr()){
            interceptorCallback.onDpnUnknown(null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenEvent(event: TokenEvent) {
        // The login flag is cleared and the user, device and mine refresh events are posted before
        // the login scene is pushed.
        SPUtils.getInstance().put("IS_LOGIN", false)
        scope {
            withIO {
            }
        }
        postEvent(CommonEvent.USER_VEHICLE_REFRESH)
        postEvent(CommonEvent.DEVICE_REFRESH)
        postEvent(CommonEvent.MINE_REFRESH)
        pushScene("m.Login")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnitChangeEvent(event: UnitChangeEvent) {
        setFuel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoltageChangeEvent(event: VoltageChangeEvent) {
        setVoltage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoOBDScanEvent(event: GoOBDScanEvent) {
        performClick(View.OnClickListener { })
    }

    override fun onVisibleChanged(visible: Boolean) {
        MLog.e("weq","diag---onVisibleChanged---$visible")
        if(visible){
            // When visible, the page is recorded, the parent scene gets a light background, and
            // light status bar icons are set.
            StatisticsUtils.getInstance().screenPage(this.sceneClassName)
            (parentScene as BaseScene).noun(ColorDrawable().apply {
                color = resources.getColor(R.color.color_EBEDF5)
            })
            setAppearanceLightStatusBars(true)
            activityFx?.show()
            // aiServiceFx is shown when the default SN contains any keyword in the list. The !!
            // throws if defaultSn is null, and show() is called once for each matching keyword.
            supAiDevices.forEach { keyword ->
                if (CarIconUtils.getInstance().defaultSn!!.contains(keyword)) {
                    aiServiceFx?.show()
                }
            }
        }else{
            activityFx?.hide()
            aiServiceFx?.hide()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWmiUpdateEvent(e: WMIUpdateEvent?) {

    }

    companion object {
        /**
         * The index is saved under "index" in the scene arguments, so it stays with the scene and
         * can be read back from them later.
         */
        fun newInstance(index: Int): TabHomeScene {
            val scene = TabHomeScene()
            val bundle = Bundle()
            bundle.putInt("index", index)
            scene.arguments = bundle
            return scene
        }
    }
}
