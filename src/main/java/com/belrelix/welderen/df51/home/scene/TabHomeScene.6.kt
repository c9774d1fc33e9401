/*
 * Runs the home tab: taps are routed to diagnostic, dashboard and service screens, mostly by
 * pushing a scene by route string or instance, often after recording a statistics event and
 * closing the center loading dialog. Login gating reads the "IS_LOGIN" boolean from SPUtils, and a
 * missing key counts as logged out, which posts a TokenEvent instead of running the action.
 * Integer status messages and OBD menu messages drive follow-up navigation and data reloads. The
 * three mode interceptors are lateinit and must be assigned before performClick runs. mMessenger
 * may be null, in which case the inputs sent to it are skipped.
 */
package com.belrelix.welderen.df51.home.scene

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.arialyy.aria.core.download.DownloadTaskListener
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.welderen.basic.event.DNDDevicesFoundEvent
import com.belrelix.welderen.basic.event.diag.GoMilEvent
import com.belrelix.welderen.basic.event.diag.GoOBDScanEvent
import com.belrelix.welderen.basic.event.diag.TokenEvent
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.interceptor.DashboardModeInterceptor
import com.belrelix.welderen.basic.interceptor.DiagModeInterceptor
import com.belrelix.welderen.basic.interceptor.ELM327ModeInterceptor
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.dashboard.DashboardActivity
import com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBinding
import com.belrelix.welderen.df51.home.scene.messenger.CarInfoMessenger
import com.belrelix.welderen.df51.mine.scene.message.DiagnosePoint
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.eventmodel.OBDMenuMessage
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.xiaojinzi.component.impl.Router
import org.greenrobot.eventbus.EventBus

/**
 * Scene bound to LayoutTabHomeBinding that also takes Aria download callbacks as a
 * DownloadTaskListener.
 */
class TabHomeScene :
    MvvmScene<LayoutTabHomeBinding>(), DownloadTaskListener {

    companion object {
        /**
         * Stores the tab position in the arguments bundle under "index" so the scene can read it
         * after creation.
         */
        fun newInstance(index:Int):TabHomeScene{
            val tabHome = TabHomeScene()
            val bundle = Bundle()
            bundle.putInt("index", index)
            tabHome.arguments = bundle
            return tabHome
        }
    }

    /**
     * Picks the upgrade-dialog branch in performClick when true and diag mode is supported.
     */
    private var isNeedUpgradeDownloadBin = false

    /**
     * lateinit: reading it in performClick before assignment throws
     * UninitializedPropertyAccessException; the same holds for the two interceptors below.
     */
    private lateinit var elm327ModeInterceptor: ELM327ModeInterceptor

    private lateinit var dashboardModeInterceptor: DashboardModeInterceptor

    /**
     * Diag与Dashboard模式拦截
     */
    private lateinit var diagModeInterceptor: DiagModeInterceptor

    /**
     * Nullable, so every input to it goes through ?. and is silently dropped while unset.
     */
    private var mMessenger: CarInfoMessenger? = null

    private var newDeviceDlg: InfoGlobalBottomDialog? = null

    /**
     * Set to true on each performClick call, whichever branch runs.
     */
    private var isOBD = false


    private fun manualClick() {
        StatisticsUtils.getInstance().clickEvent("6", "function_type")
        enterInstructionManual()
    }

    private fun milStatusClick() {
        StatisticsUtils.getInstance().viewClick("Mil Status")
        GoMilEvent().post()
    }

    private fun obdFaultClick() {
        GoOBDScanEvent().post()
    }

    private fun oilPriceClick() {
        StatisticsUtils.getInstance().viewClick("Oil Price")
        StatisticsUtils.getInstance().clickEvent("4", "function_type")
        pushScene("s.OIL_PRICE")
    }

    /**
     * Runs only when checkIsLogin passes; the activity intent extra "insturctionManual",
     * defaulting to false, then decides whether the manual opens.
     */
    private fun initInsturctionManual() {
        if (checkIsLogin()) {
            scopeNetLife {
                if (requireActivity().intent.getBooleanExtra("insturctionManual", false)) {
                    enterInstructionManual()
                }
            }
        }
    }

    /**
     * The succeed callback runs only when the stored flag is true; otherwise a TokenEvent is
     * posted and the callback is dropped, not queued.
     */
    private fun isLogin(succeed: () -> Unit) {
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            EventBus.getDefault().post(TokenEvent())
        } else {
            succeed()
        }
    }

    /**
     * Runs the callback only when the stored "IS_LOGIN" flag is true; the default callback does
     * nothing.
     */
    private fun isLoginUnLogin(unLogin: () -> Unit = {}) {
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            unLogin()
        }
    }


    /**
     * Matches the selected vehicle's type case-insensitively, so "SUV" and "suv" both pick
     * R.raw.suv. No selected vehicle, or a type outside the seven listed, leaves the current
     * animation as it is. vehicleType must be non-null once a vehicle is selected because of the
     * !!.
     */
    fun LayoutTabHomeBinding.loadVehicleJson() {
        val vehicle = userVehicleDao.selectVehicle
        vehicle?.let {
            when (it.vehicleType!!.lowercase()) {
                "sedan" -> {
                    ltCar.setAnimation(R.raw.car)
                }

                "motorcycle" -> {
                    ltCar.setAnimation(R.raw.motorcycle)
                }

                "van" -> {
                    ltCar.setAnimation(R.raw.van)
                }

                "truck" -> {
                    ltCar.setAnimation(R.raw.truck)
                }

                "station wagon" -> {
                    ltCar.setAnimation(R.raw.station_wagon)
                }

                "suv" -> {
                    ltCar.setAnimation(R.raw.suv)
                }

                "minivan" -> {
                    ltCar.setAnimation(R.raw.minivan)
                }
            }
        }
    }

    /**
     * Hands the listener to the ELM327 interceptor and acts only if it accepts it; acceptance
     * makes the dashboard and diag interceptors exit first. Example: with isNeedUpgradeDownloadBin
     * false, an accepted listener is fired through onClick(null), then the diagnosis command
     * upload runs.
     */
    private fun performClick(onClickListener: View.OnClickListener) {
        isOBD = true
        if (true == isNeedUpgradeDownloadBin && LinkManager.isSupportDiagMode()) {
            if (elm327ModeInterceptor.setOnClickListener(onClickListener)) {
                dashboardModeInterceptor.exit()
                diagModeInterceptor.exit()
                // Returns early, so the statistics upload at the end is skipped only on this
                // upgrade-dialog path.
                showUpgradeDownloadBinDialog()
                return
            } else {
                if (elm327ModeInterceptor.setOnClickListener(onClickListener)) {
                    dashboardModeInterceptor.exit()
                    diagModeInterceptor.exit()
                    elm327ModeInterceptor.onClick(null)
                }
            }
        } else {
            if (elm327ModeInterceptor.setOnClickListener(onClickListener)) {
                dashboardModeInterceptor.exit()
                diagModeInterceptor.exit()
                elm327ModeInterceptor.onClick(null)
            }
        }
        StatisticsUtils.getInstance().upLoadDiagnosisCommand()
    }

    /**
     * navigate() may return null, in which case nothing is pushed; the same pattern is used in
     * diagnoseNavigation.
     */
    private fun faultCodeLibraryClick(view: android.view.View) {
        StatisticsUtils.getInstance().viewClick("Fault Code Library")
        Router.withScene("m.DTC_LIB").navigate()?.let {
            requireNavigationScene().push(it)
        }
    }

    /**
     * These view handlers ignore their View argument; the A and B variants share one action so two
     * views can trigger it.
     */
    private fun onSmogClickA(view: android.view.View) {
        smogCheckClick()
    }

    private fun onSmogClickB(view: android.view.View) {
        smogCheckClick()
    }

    private fun onCoverageClick(view: android.view.View) {
        coverageClick()
    }

    private fun onPerformanceClick(view: android.view.View) {
        performanceClick()
    }

    private fun onAutoDiagnoseClick(view: android.view.View) {
        autoDiagnoseClick()
    }

    private fun onManualClick(view: android.view.View) {
        manualClick()
    }

    private fun onAlarmClick(view: android.view.View) {
        alarmClick()
    }

    private fun onMilStatusClick(view: android.view.View) {
        milStatusClick()
    }

    private fun onBoxClickA(view: android.view.View) {
        boxClick()
    }

    private fun onBoxClickB(view: android.view.View) {
        boxClick()
    }

    private fun onObdFaultClick(view: android.view.View) {
        obdFaultClick()
    }

    /**
     * Statistics are recorded before the login check, so taps are counted even when navigation is
     * blocked.
     */
    private fun onDiagnoseClick(view: View) {
        StatisticsUtils.getInstance().viewClick("m.diagnose")
        StatisticsUtils.getInstance()
            .clickEvent("3", "function_type")
        isLogin({
            diagnoseNavigation()
        })
    }

    private fun diagnoseNavigation() {
        Router.withScene("m.diagnose").navigate()?.let {
            requireNavigationScene().push(it)
        }
    }

    /**
     * Loading is hidden for any payload, including non-OBDMenuMessage ones. On success the data is
     * fetched first, and cdlReset follows only when the name is non-empty.
     */
    private fun onOBDMenuMessage(it: Any) {
        hideLoading()
        if (it is OBDMenuMessage) {
            if (it.isSuccess) {
                getCdlData()
                if (!TextUtils.isEmpty(it.name)) {
                    cdlReset(it.name)
                }
            }
        }
    }

    /**
     * Only Int payloads are handled. 3 leads to auto search and 5 to the maintenance download
     * screen, both only when car info exists for the default SN; 4 does nothing; any other Int
     * refreshes the home icon and the selected vehicle. Loading is hidden only for 3 and 5.
     */
    private fun onDeviceStatusMessage(it: Any) {
        if (it is Int) {
            if (it == 3) {
                hideLoading()
                if (CarIconUtils.getInstance().hasCarInfo(CarIconUtils.getInstance().defaultSn)) {
                    LinkManager.exit327Mode()
                    goDiagAutoSearch()
                }
            } else if (it == 5) {
                hideLoading()
                if (CarIconUtils.getInstance().hasCarInfo(CarIconUtils.getInstance().defaultSn)) {
                    // 厂商下载
                    LinkManager.exit327Mode()
                    // The target scene receives "isOnlyShowMaintenance" = true and a localized
                    // title; the same bundle is built in deviceConnectLambda.
                    val bundle = Bundle()
                    bundle.putBoolean("isOnlyShowMaintenance", true)
                    bundle.putString("title", getString(R.string.app_maintenance))
                    pushScene("m.CAR_DOWNLOAD", bundle)
                }
            } else if (it != 4) {
                setHomeIconOfSn()
                getCurSelectVehicle()
            }
        }
    }

    /**
     * Fills the new-device dialog from the event. Close only dismisses. Action dismisses, then
     * requests permissions, then checks login, and only then posts a BTConnectAction with the
     * event's name and address. If newDeviceDlg is null the dismiss calls are skipped, but the
     * connect chain still runs.
     */
    private fun onDNDDevicesFoundEventLambda(event: DNDDevicesFoundEvent, util: InfoGlobalUtil) {
        util.setText(InfoGlobalUtil.Ids.tv2Id, R.string.find_new_device)
            .setText(InfoGlobalUtil.Ids.tv3Id, event.name)
            .setTextGravity(InfoGlobalUtil.Ids.tv3Id, Gravity.CENTER)
            .setText(InfoGlobalUtil.Ids.actionId, R.string.connect_now_ext)
            .setIconImage { iv: ImageView -> DiagNameUtil.getDeviceIconId(event.name, iv) }
            .setOnClickListener(InfoGlobalUtil.Ids.closeId) {
                newDeviceDlg?.dismiss()
            }
            .setOnClickListener(InfoGlobalUtil.Ids.actionId) {
                newDeviceDlg?.dismiss()
                preparePermissions {
                    isLogin {
                        BTConnectAction(event.name, event.address, true).post()
                    }
                }
            }
    }

    /**
     * In diag-SN mode without login it posts a TokenEvent. When logged in, a connected device goes
     * straight to the maintenance download; a disconnected one goes there only if the default SN
     * is non-empty, a diag device and has car info, and otherwise asks the messenger.
     */
    private fun deviceConnectLambda() {
        if (LinkManager.isSupportDiagSnMode()) {
            if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                if (LinkManager.isStateConnected()) {
                    // 已连接设备
                    LinkManager.exit327Mode()
                    val bundle = Bundle()
                    bundle.putBoolean("isOnlyShowMaintenance", true)
                    bundle.putString("title", getString(R.string.app_maintenance))
                    pushScene("m.CAR_DOWNLOAD", bundle)
                } else {
                    // An empty SN or one that is not a diag device ends the tap with no visible
                    // result.
                    var sn = CarIconUtils.getInstance().defaultSn
                    if (!TextUtils.isEmpty(sn) && DiagNameUtil.isDiagDevice(sn)) {
                        if (CarIconUtils.getInstance()
                                .hasCarInfo(CarIconUtils.getInstance().defaultSn)
                        ) {
                            // 厂商下载
                            LinkManager.exit327Mode()
                            val bundle = Bundle()
                            bundle.putBoolean("isOnlyShowMaintenance", true)
                            bundle.putString("title", getString(R.string.app_maintenance))
                            pushScene("m.CAR_DOWNLOAD", bundle)
                        } else {
                            // With no car info for this SN, the messenger is asked with 5 and
                            // loading stays up until a hideLoading call, as in
                            // onDeviceStatusMessage. Nothing is asked while mMessenger is unset.
                            mMessenger?.let {
                                it.input(5)
                                showLoading()
                            }
                        }
                    }
                }
            } else {
                //未登录
                EventBus.getDefault().post(TokenEvent())
            }
        } else {
            // Outside diag-SN mode the service scene opens only when connected and no check is
            // running; otherwise the devices-found screen is shown.
            if (LinkManager.isStateConnected() && !LinkManager.isChecking()) {
                dismissCenterLoadDialog()
                pushScene("diag.service")
            } else {
                pushDevicesFoundSence()
            }
        }
    }

    /**
     * Wrapped in safeRunMain, so the dialog dismissal and the Activity start run through it; the
     * performance-testing handler below uses the same wrapper.
     */
    private fun onGoDashboardClick(view: View) {
        safeRunMain {
            dismissCenterLoadDialog()
            requireActivity().startActivity(Intent(requireActivity(), DashboardActivity::class.java))
        }
    }

    private fun onGoDatastreamClick(view: View) {
        dismissCenterLoadDialog()
        pushScene(DataStreamScene.newInstance())
    }

    private fun onGoEVAPTestClick(view: View) {
        dismissCenterLoadDialog()
        pushScene("evap_test_scene")
    }

    private fun onGoFreezeFrameClick(view: View) {
        dismissCenterLoadDialog()
        pushScene("freeze_frame_scene")
    }

    /**
     * After the push, a DiagnosePoint with the stored user id and "28" is sent to the messenger;
     * onGoOBDScanClick sends the same point.
     */
    private fun onGoFullModelClick(view: View) {
        dismissCenterLoadDialog()
        pushScene("full_model_scene")
        mMessenger?.input(DiagnosePoint(SPUtils.getInstance().getString("user_id"), "28"))
    }

    private fun onGoIMClick(view: View) {
        dismissCenterLoadDialog()
        pushScene("im_scene")
    }

    private fun onGoMilClick(view: View) {
        dismissCenterLoadDialog()
        pushScene("mil_scene")
    }

    private fun onGoMonitorTestClick(view: View) {
        dismissCenterLoadDialog()
        pushScene("monitor_test_scene")
    }

    private fun onGoO2Click(view: View) {
        dismissCenterLoadDialog()
        pushScene("o2_scene")
    }

    private fun onGoOBDScanClick(view: View) {
        dismissCenterLoadDialog()
        pushScene(OBDScanScene.newInstance())
        mMessenger?.input(DiagnosePoint(SPUtils.getInstance().getString("user_id"), "28"))
    }

    private fun onGoPerformanceTestingClick(view: View) {
        safeRunMain {
            dismissCenterLoadDialog()
            pushScene("speed_clock_scene")
        }
    }

    private fun onGoVehicleInfoClick(view: View) {
        dismissCenterLoadDialog()
        pushScene("vehicle_infor_scene")
    }
}
