/*
 * Drives the home tab: it listens for bus events on the main thread and turns them into
 * connection-status text, an icon state and a looping progress animation on ltCar, or sends them
 * on to diagnosis, download and fix screens. Requests from other screens become calls to
 * performClick or dashboardClick with a numeric TabHomeSecondClickListener code, or trigger the
 * tvDfDiagnose click after setting the reset fields. Shared state includes a held message event,
 * the last seen user id and the selected vehicle, all refreshed in onResume. onPostResume
 * registers this scene with Aria for download callbacks and fills three oil-price labels.
 */
package com.belrelix.welderen.df51.home.scene

import android.animation.ValueAnimator
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.dialog.FirmwareNotSupportedDialog
import com.belrelix.welderen.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.welderen.basic.event.AppMessageEvent
import com.belrelix.welderen.basic.event.DNDDevicesFoundEvent
import com.belrelix.welderen.basic.event.DNDDevicesSearchEvent
import com.belrelix.welderen.basic.event.DNDDevicesUnsearchEvent
import com.belrelix.welderen.basic.event.DiagnosisChangeEvent
import com.belrelix.welderen.basic.event.FlashLightEvent
import com.belrelix.welderen.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.basic.event.diag.GoDashboardEvent
import com.belrelix.welderen.basic.event.diag.GoDatastreamEvent
import com.belrelix.welderen.basic.event.diag.GoDiagOBDScanEvent
import com.belrelix.welderen.basic.event.diag.GoDownloadModelEvent
import com.belrelix.welderen.basic.event.diag.GoEVAPTestEvent
import com.belrelix.welderen.basic.event.diag.GoEnhancedDiagnosticsEvent
import com.belrelix.welderen.basic.event.diag.GoFirmwareFixEvent
import com.belrelix.welderen.basic.event.diag.GoFixModelEvent
import com.belrelix.welderen.basic.event.diag.GoFreezeFrameEvent
import com.belrelix.welderen.basic.event.diag.GoIMEvent
import com.belrelix.welderen.basic.event.diag.GoMilEvent
import com.belrelix.welderen.basic.event.diag.GoMonitorTestEvent
import com.belrelix.welderen.basic.event.diag.GoO2Event
import com.belrelix.welderen.basic.event.diag.GoOBDFullModelEvent
import com.belrelix.welderen.basic.event.diag.GoPerformanceTestingEvent
import com.belrelix.welderen.basic.event.diag.GoVehicleInfoEvent
import com.belrelix.welderen.basic.event.diag.ResetOilEvent
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.event.obd.FuelChangeEvent
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBinding
import com.belrelix.welderen.df51.home.scene.messenger.CarInfoMessenger
import com.belrelix.welderen.df51.mine.scene.message.DiagnosePoint
import com.belrelix.welderen.df51.mine.scene.message.GetDeviceList
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.showLoading
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.utils.AutoDiagDownloadUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabHomeScene : MvvmScene<LayoutTabHomeBinding>(),
    DownloadTaskListener {

    /**
     * Passed with "EOBD2" to startDiagnose in onGoOBDScanEvent; it starts empty and is assigned
     * outside this class body.
     */
    private var sn: String = ""
    /**
     * The three reset fields are written together in onResetOilEvent just before the tvDfDiagnose
     * click; onGoEnhancedDiagnosticsEvent clears isReset before the same click.
     */
    private var resetSoftPackageId: String = ""
    private var resetSoftFunc: String = ""
    private var isReset = false

    /**
     * Codes handed to setIVConnectState to choose the connection icon.
     */
    private val stateConnecting = 0
    private val stateVehicle = 1
    private var stateNone = 2

    /**
     * Used by onGoFirmwareEvent to report that no device is ready when the link is down or still
     * checking.
     */
    private val interceptorCallback = TabHomeSceneInterceptorCallback(this)
    /**
     * Holds the most recently built found-device dialog; it is replaced on each new dialog.
     */
    private var newDeviceDlg: InfoGlobalBottomDialog? = null
    /**
     * Held message event that onResume posts once and then clears.
     */
    private var appMessageEvent: AppMessageEvent? = null
    /**
     * Every input call goes through ?., so messages are silently dropped while this is null.
     */
    private var mMessenger: CarInfoMessenger? = null
    /**
     * Cleared on HOME_REFRESH so that getCurSelectVehicle loads the vehicle again.
     */
    private var userVehicleEntity: UserVehicleEntity? = null
    /**
     * Last user id seen in onResume; a change triggers a new GetDeviceList request.
     */
    private var userId: String = ""

    // 连接状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectStateChangeEvent(event: BTConnectStateChangeEvent) {
        // Connecting loops the 0.125–0.6875 segment of ltCar without end and stops any device
        // scan.
        if (event.isStateConnecting) { // 连接中
            setTVConnectStatus(com.evtavo.connect.R.string.bluetooth_connecting)
            setIVConnectState(stateConnecting)
            getBinding()?.ltCar?.setMinAndMaxProgress(0.125f, 0.6875f)
            getBinding()?.ltCar?.repeatCount = ValueAnimator.INFINITE
            getBinding()?.ltCar?.playAnimation()
            DeviceScanManager.unsearch()
        } else if (event.isStateConnected) { // 连接成功
            // A link without 327 mode still shows the connecting state; with 327 mode, the display
            // changes only when isDPNAvailiable is false, freezing the animation at 0.12 and
            // showing the OBD failure text.
            if (!LinkManager.isSupport327Mode) {
                setTVConnectStatus(com.evtavo.connect.R.string.bluetooth_connecting)
                setIVConnectState(stateConnecting)
                getBinding()?.ltCar?.setMinAndMaxProgress(0.125f, 0.6875f)
                getBinding()?.ltCar?.repeatCount = ValueAnimator.INFINITE
                getBinding()?.ltCar?.playAnimation()
            } else {
                if (!LinkManager.isDPNAvailiable) {
                    getBinding()?.ltCar?.cancelAnimation()
                    getBinding()?.ltCar?.repeatCount = 0
                    getBinding()?.ltCar?.setProgress(0.12f)
                    setIVConnectState(stateVehicle)
                    setTVConnectStatus(com.evtavo.baseres.R.string.fail_to_connect_obd)
                }
            }
            // Scanning is stopped for every connected outcome, whichever branch ran above.
            DeviceScanManager.unsearch()
        } else if (event.isStateFail || event.isStateNone) { // 连接失败或未连接
            setTVConnectStatus(com.evtavo.connect.R.string.bluetooth_no_connected)
            setIVConnectState(stateNone)
            // Failure and no-connection both reset the connected display and redraw voltage and
            // fuel.
            connectSuccess(false)
            setVoltage()
            setFuel()
            // If a scan is still running, the search loop keeps playing so the user still sees
            // search progress; otherwise the animation rests at the 0.12 frame.
            if (DeviceScanManager.isSearching) {
                getBinding()?.ltCar?.setMinAndMaxProgress(0.125f, 0.6875f)
                getBinding()?.ltCar?.repeatCount = ValueAnimator.INFINITE
                getBinding()?.ltCar?.playAnimation()
            } else {
                getBinding()?.ltCar?.cancelAnimation()
                getBinding()?.ltCar?.repeatCount = 0
                getBinding()?.ltCar?.setProgress(0.12f)
            }
        }
    }

    /**
     * 发现设备通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDNDDevicesFoundEvent(event: DNDDevicesFoundEvent) {
        // 只有成功停止搜索时才处理
        if (DeviceScanManager.unsearch()) {
            // With autoConnect, a BTConnectAction is built from the found name and address;
            // otherwise a bottom dialog wrapping AiSearchUpdateBlock with the value 2 is built for
            // the user.
            if (event.autoConnect) {
                BTConnectAction(event.name, event.address, true)
            } else {
                newDeviceDlg =
                    InfoGlobalUtil.Builder.buildBottomDialog(
                        requireActivity(),
                        AiSearchUpdateBlock(
                            event,
                            this@TabHomeScene,
                            2
                        )
                    )
                // The dialog is shown only when the builder returned one.
                newDeviceDlg?.let {
                    showXpopup(it)
                }
            }
        }


    }

    /*** 搜索设备通知*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDNDDevicesSearchEvent(event: DNDDevicesSearchEvent) {
        // Same looping segment as the connecting state, so starting a search and connecting look
        // the same.
        getBinding()?.ltCar?.setMinAndMaxProgress(0.125f, 0.6875f)
        getBinding()?.ltCar?.repeatCount = ValueAnimator.INFINITE
        getBinding()?.ltCar?.playAnimation()
    }

    /*** 设备搜索停止通知*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDNDDevicesUnsearchEvent(event: DNDDevicesUnsearchEvent) {
        // Stopping a search returns ltCar to the 0.12 idle frame used by the failed and
        // not-connected states.
        getBinding()?.ltCar?.cancelAnimation()
        getBinding()?.ltCar?.repeatCount = 0
        getBinding()?.ltCar?.setProgress(0.12f)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        // Only HOME_REFRESH is handled; any other string posted on the bus is ignored here.
        when (event) {
            CommonEvent.HOME_REFRESH -> {
                userVehicleEntity = null
                getCurSelectVehicle()
            }
        }
    }

    /**
     * Empty DownloadTaskListener callbacks; nothing happens before a task starts or when
     * breakpoint resume is unsupported.
     */
    override fun onPre(task: DownloadTask?) {}

    override fun onNoSupportBreakPoint(task: DownloadTask?) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDiagnosisEvent(event: DiagnosisChangeEvent) {
        // Only type 2 shows the loading view and sends 3 to the messenger; other types do nothing.
        if (event.type == 2) {
            showLoading()
            mMessenger?.input(3)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoIMEvent(event: GoIMEvent) {
        // Several Go… events below map to a fixed TabHomeSecondClickListener code passed to
        // performClick; dashboard and performance testing go through dashboardClick instead.
        performClick(TabHomeSecondClickListener(this, 5))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoO2Event(event: GoO2Event) {
        performClick(TabHomeSecondClickListener(this, 12))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoMilEvent(event: GoMilEvent) {
        performClick(TabHomeSecondClickListener(this, 13))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoMonitorTestEvent(event: GoMonitorTestEvent) {
        performClick(TabHomeSecondClickListener(this, 10))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoEVAPTestEvent(event: GoEVAPTestEvent) {
        performClick(TabHomeSecondClickListener(this, 4))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoOBDScanEvent(event: GoDiagOBDScanEvent) {
        // The center loading dialog is closed first; diagnosis starts only on a connected link
        // that is not checking, and it also sends a DiagnosePoint with the stored user id and
        // "28". Otherwise the found-devices scene is pushed.
        dismissCenterLoadDialog()
        if (LinkManager.isStateConnected && !LinkManager.isChecking) {
            AutoDiagDownloadUtils(this).startDiagnose("EOBD2", sn)
            mMessenger?.input(
                DiagnosePoint(SPUtils.getInstance().getString("user_id"), "28")
            )
        } else {
            pushDevicesFoundSence()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoVehicleInfoEvent(event: GoVehicleInfoEvent) {
        performClick(TabHomeSecondClickListener(this, 6))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoDatasteamEvent(event: GoDatastreamEvent) {
        performClick(TabHomeSecondClickListener(this, 11))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoDashboardEvent(event: GoDashboardEvent) {
        dashboardClick(TabHomeSecondClickListener(this, 3))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoEnhancedDiagnosticsEvent(event: GoEnhancedDiagnosticsEvent) {
        // Clears the flag onResetOilEvent may have set, then reloads the vehicle before the
        // diagnose click.
        isReset = false
        getCurSelectVehicle()
        getBinding()?.tvDfDiagnose?.performClick()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoDownloadModelEvent(event: GoDownloadModelEvent) {
        MLog.e("qdd", "GoDownloadModelEvent + " +event.softId);
        // Downloads the diagnosis package named by the event's softId after logging it.
        AutoDiagDownloadUtils(this).downloadDiagnose(event.softId)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoFixModelEvent(event: GoFixModelEvent) {
        MLog.e("qdd","GoFixModelEvent")
        // Opens "d.fix" directly, without the link check that onGoFirmwareEvent makes.
        pushScene("d.fix")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoFirmwareEvent(event: GoFirmwareFixEvent) {
        // Needs a connected link that is not checking; on such a link, missing diag-mode support
        // shows the not-supported dialog instead of opening "d.fix".
        if (LinkManager.isStateConnected && !LinkManager.isChecking) {
            if (!LinkManager.isSupportDiagMode) {
                showXpopup(FirmwareNotSupportedDialog(requireActivity()))
            } else
                pushScene("d.fix")
        } else {
            interceptorCallback.onDeviceNotDetected(null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoFullModelEvent(event: GoOBDFullModelEvent) {
        performClick(TabHomeSecondClickListener(this, 18))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoFreezeFrameEvent(event: GoFreezeFrameEvent) {
        performClick(TabHomeSecondClickListener(this, 14))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResetOilEvent(event: ResetOilEvent) {
        // With no selected vehicle, only vehicle selection runs and the reset fields are left
        // unchanged.
        if (getUserVehicleDao().getSelectVehicle() == null) {
            vehicleSelect()
        } else {
            getCurSelectVehicle()
            // The fields are set before performClick, so the click handler sees this event's
            // manufacturer and function.
            isReset = true
            resetSoftPackageId = event.manufacturer
            resetSoftFunc = event.func
            getBinding()?.tvDfDiagnose?.performClick()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlashLightEvent(event: FlashLightEvent) {
        // Sets the flash-light icon to level 0 of its level-list drawable.
        getBinding()?.ivFlashLight?.setImageLevel(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoPerformanceTestingEvent(event: GoPerformanceTestingEvent) {
        dashboardClick(TabHomeSecondClickListener(this, 17))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFuelChangeEvent(event: FuelChangeEvent) {
        // Redraws fuel from whatever setFuel reads; the event's contents are not used.
        setFuel()
    }

    override fun onResume() {
        super.onResume()
        // A held message event is posted once on resume; it is held again if a diagnosis still runs.
        val pendingMessageEvent = appMessageEvent
        appMessageEvent = null
        pendingMessageEvent?.post()
        // The device list is requested again only when the stored user id differs from the last
        // one seen, for example after switching accounts.
        val id = SPUtils.getInstance().getString("user_id")
        if (userId != id) {
            mMessenger?.input(GetDeviceList())
            userId = id
        }
        // Icon and selected vehicle are refreshed on every resume.
        setHomeIconOfSn()
        getCurSelectVehicle()
        if (CarIconUtils.instance.isChangeLanguage) {
            initSoftPackage()
            // The flag is reset right after initSoftPackage, so a language change reloads packages
            // only once.
            CarIconUtils.instance.isChangeLanguage = false
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Registering here lets this scene receive Aria download callbacks through the
        // DownloadTaskListener methods.
        Aria.download(this).register();
        // All three oil-price labels show the same stored value, or "--" when none is stored.
        getBinding()?.tvOilPrice327?.setText(SPUtils.getInstance().getString("OIL_PRICE", "--"))
        getBinding()?.tvOilPriceDiag?.setText(SPUtils.getInstance().getString("OIL_PRICE", "--"))
        getBinding()?.tvOilPriceTopDiag?.setText(SPUtils.getInstance().getString("OIL_PRICE", "--"))
    }
}
