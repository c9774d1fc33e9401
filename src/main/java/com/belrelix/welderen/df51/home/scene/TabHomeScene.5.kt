/*
 * Drives the home tab's screen: it wires click handlers on the bound layout, builds a signed-in
 * web link for the GPT scene, checks stored devices and schedules, and reacts to scrolling and
 * Bluetooth OTA progress. Most clicks report a statistics event first, then run behind login and
 * permission gates through isLogin and preparePermissions before posting navigation events or
 * pushing scenes. Maintenance tabs either request the function menu through mObdFunctionManager
 * or, once mMenuList holds entries, reset directly through cdlReset. Scroll handling shares
 * halfHideRestoreToken across delayed callbacks so that only the newest restore applies.
 */
package com.belrelix.welderen.df51.home.scene

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.arialyy.aria.core.download.DownloadTaskListener
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.postDelayed
import com.belrelix.welderen.basic.event.diag.GoDashboardEvent
import com.belrelix.welderen.basic.event.diag.GoDatastreamEvent
import com.belrelix.welderen.basic.event.diag.GoDiagOBDScanEvent
import com.belrelix.welderen.basic.event.diag.GoOBDFullModelEvent
import com.belrelix.welderen.basic.event.diag.TokenEvent
import com.belrelix.welderen.basic.interceptor.DashboardModeInterceptor
import com.belrelix.welderen.basic.interceptor.DiagModeInterceptor
import com.belrelix.welderen.basic.interceptor.ELM327ModeInterceptor
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBinding
import com.belrelix.welderen.df51.home.scene.message.GetAutoConfig
import com.belrelix.welderen.df51.home.scene.messenger.AutoDiagnoseMessenger
import com.belrelix.welderen.df51.home.scene.messenger.CarInfoMessenger
import com.belrelix.welderen.specialfunction.bean.FunctionMenuItemBean
import com.drake.brv.BindingAdapter
import com.brinovia.spp.controler.FscSppCentralApi
import com.brinovia.spp.controler.FscSppCentralApiImp
import com.brinovia.spp.controler.FscSppCentralCallbacksImp
import com.google.gson.Gson
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.config.ConstantsConfig
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.entity.AutomaticConfigBean
import com.evtavo.baisc.eventmodel.OBDFunctionMessenger
import com.evtavo.baisc.eventmodel.OBDMenuMessage
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.baisc.http.url.H5_GPT
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.FlashUtil
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baisc.x5web.GptWebScene
import com.evtavo.connect.physics.utils.MLog
import org.greenrobot.eventbus.EventBus
import java.net.URLEncoder

// This file is an excerpt of the TabHomeScene class. It holds the home screen's scroll handling,
// Bluetooth setup, GPT link, device checks and the click handlers. The members it uses from
// other parts of the class are:
// private fun cdlReset(name: String)
// private val activityFx: IFxScopeControl
// private val aiServiceFx: IFxScopeControl
// private fun isLogin(callback: () -> Unit)
// private fun oilPriceClick()
// private fun setHomeIconOfSn()
// private fun showDisconnectDialog()
// private fun uiOTAProgressUpdate(percentage: Float, status: Int)
// private fun vehicleSelect()
// val carDeviceListDao: DeviceListDao
// val userInfoDao: UserInfoDao
// fun goDiagAutoSearch()
// class CenterAdapterBean
class TabHomeScene : MvvmScene<LayoutTabHomeBinding>(),
    DownloadTaskListener {

    companion object {
        /**
         * Stores the given index in the arguments bundle under the key "index"; the scene reads
         * nothing else from the factory.
         */
        fun newInstance(index: Int): TabHomeScene {
            val scene = TabHomeScene()
            val bundle = Bundle()
            bundle.putInt("index", index)
            scene.setArguments(bundle)
            return scene
        }
    }

    private var mMessenger: CarInfoMessenger? = null
    private lateinit var centerList: MutableList<CenterAdapterBean>
    private lateinit var centerAdapter: BindingAdapter
    /**
     * OIL, BRAKE and BATTERY are the menu names the three maintenance tabs pass to the OBD menu
     * request or to cdlReset.
     */
    private val OIL = "Remove Oil Maintenance"
    private val BRAKE = "Electronic Rear Brake Retract Reset"
    private val BATTERY = "Battery management system registration"
    /**
     * While this list is empty, tab clicks send a named menu request instead of calling cdlReset.
     */
    val mMenuList: MutableList<FunctionMenuItemBean> = mutableListOf()
    var mSppCentralApi: FscSppCentralApi? = null
    private lateinit var mObdFunctionManager: OBDFunctionMessenger
    private lateinit var mConstantsConfig: ConstantsConfig

    private lateinit var dashboardModeInterceptor: DashboardModeInterceptor
    private lateinit var elm327ModeInterceptor: ELM327ModeInterceptor
    private lateinit var diagModeInterceptor: DiagModeInterceptor

    /**
     * Set to true by the enhanced diagnostics click, before the permission and connection checks
     * run.
     */
    var LICENCE_SUC = false
    private var isOBD = false
    /**
     * Counter bumped on each scroll callback; a delayed restore only acts if the counter still
     * holds the value it captured.
     */
    private var halfHideRestoreToken = 0

    /**
     * The value goes through toString first, so a null argument is sent as the encoded text "null"
     * rather than an empty value.
     */
    private fun urlEncode(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")

    private fun goToGpt() {
        // The token and default serial are read before the login check, but only the signed-in
        // branch uses them.
        val token = SPUtils.getInstance().getString("access_token")
        val defaultSn = CarIconUtils.getInstance().defaultSn
        // The login state comes from the stored IS_LOGIN flag; when it is false the user is sent
        // to the login route instead.
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            val cc = SPUtils.getInstance().getString("cc")
            val userId = SPUtils.getInstance().getString("user_id")
            // Takes the first entry returned by the user info table, so a signed-in user is
            // expected to have a stored record.
            val userInfo: UserInfoEntity = userInfoDao.getUserInfo()[0]
            val email = SPUtils.getInstance().getString("account_email")
            val bundle = Bundle()
            // The URL is string concatenation of the stored values, with the user values
            // URL-encoded. defaultSn appears under
            // serialNo and twice under sn.
            val url = H5_GPT + "userId=" + urlEncode(userId) + "&cc=" + urlEncode(cc) +
                    "&user_name=" + urlEncode(userInfo.name) + "&email=" + urlEncode(email) +
                    "&user_id=" + userInfo.id + "&token=" + urlEncode(token) +
                    "&appid=YOUR_APP_ID&serialNo=" + defaultSn + "&sn=" + defaultSn +
                    "&lang=" + LangManager.getLocaleLanguage() +
                    "&where=isPhone&logintype=androidapp&uid=tc_" + userInfo.id +
                    "&app_version=" + AppUtils.getAppVersionCode() +
                    "&app_id=YOUR_APP_ID&sn=" + defaultSn +
                    "&messagecolor=FAE7A2&welcomename=welderen"
            // GptWebScene receives the finished link under the bundle_key_url key.
            bundle.putString("bundle_key_url", url)
            pushScene(GptWebScene::class.java, bundle)
            // Returning here keeps the login route below from also being pushed for a signed-in
            // user.
            return
        }
        pushScene("m.Login")
    }

    private fun hasDevice(sn: String?): Boolean {
        // Scans every stored serial and keeps looping after a match; the result is true when any
        // entry's deviceSn equals sn, including two null values.
        val snList = carDeviceListDao.getAllSerialNo()
        var flag = false
        for (snListBean in snList) {
            if (snListBean.deviceSn == sn) {
                flag = true
            }
        }
        return flag
    }

    private fun initAutoDiagnose() {
        // The schedule is cached as JSON; without it, a default bean is used for this call while a
        // GetAutoConfig request is sent to fetch one.
        val autoConfig = SPUtils.getInstance().getString("automatic_diagnose_config")
        val state = SPUtils.getInstance().getInt("automatic_diagnose_state")
        var bean = AutomaticConfigBean()
        if (!TextUtils.isEmpty(autoConfig)) {
            bean = Gson().fromJson(autoConfig, AutomaticConfigBean::class.java)
        } else {
            AutoDiagnoseMessenger().input(GetAutoConfig())
        }
        val currentData = TimeUtils.millis2StringDd(System.currentTimeMillis())
        //1、为1时代表是每周，为2时代表每月
        val dayOfWeekUsingCalendar = TimeUtils.getCurrentDayOfWeekUsingCalendar()
        // Only an enabled schedule (openState 1) can mark the state; any other value leaves the
        // stored state untouched.
        if (bean.openState == 1) {
            if (bean.timeType == 1) { //每周
                // Weekly case: with timeValue "1,3,5", today as day 3 and a stored state of 0, the
                // check passes and the state becomes 100.
                if (bean.timeValue.contains(dayOfWeekUsingCalendar.toString()) && state != dayOfWeekUsingCalendar) {
                    SPUtils.getInstance().put("automatic_diagnose_state", 100)
                }
            } else {
                // Other time types treat timeValue as a comma list of day strings compared with
                // today's formatted date; a matching entry is parsed as an integer only after it
                // matches.
                for (day in bean.timeValue.split(",")) {
                    if (day == currentData) {
                        if (state != day.toInt()) {
                            // The state is set to 100 rather than to the matched day, so the next
                            // check compares against 100.
                            SPUtils.getInstance().put("automatic_diagnose_state", 100)
                        }
                    }
                }
            }
        }
    }

    private fun initEvent() {
        binding?.let { binding ->
            binding.clNoAddDevice.setOnClickListener {
                StatisticsUtils.getInstance().viewClick("NO Vehicle added")
                //"NO Vehicle added"
                isLogin {
                    vehicleSelect()
                }
            }

            binding.tvAddDevice.setOnClickListener {
                StatisticsUtils.getInstance().viewClick("BleConnectButton")
                // Permissions are checked before login here, the reverse of most other buttons;
                // scanning is locked before the device list scene opens.
                preparePermissions {
                    isLogin {
                        logEvent("home_add_device_click")
                        DeviceScanManager.lockAndUnsearch()
                        pushScene(DevicesFoundSence.newInstance())
                    }
                }
            }

            binding.llObdScan.setOnClickListener {
                StatisticsUtils.getInstance().viewClick("OBD Scan")
                //"OBD Scan"
                StatisticsUtils.getInstance().clickEvent("1", "function_type")
                isLogin {
                    preparePermissions {
                        // Devices that support the serial-number diagnosis mode get the OBD scan
                        // with the readiness flag cleared; others fall back to the full model
                        // event.
                        if (LinkManager.isSupportDiagSnMode()) {
                            logEvent("home_obdscan_click")
                            SPUtils.getInstance().put("im_readiness", false)
                            GoDiagOBDScanEvent().post()
                        } else {
                            logEvent("home_full_model_click")
                            //全项
                            GoOBDFullModelEvent().post()
                        }
                    }
                }
            }

            binding.llDashboard.setOnClickListener {
                StatisticsUtils.getInstance().viewClick("Dashboard")
                logEvent("home_dashboard_click")
                GoDashboardEvent().post()
            }

            binding.llDataStream.setOnClickListener {
                logEvent("home_datastream_click")
                StatisticsUtils.getInstance().viewClick("Data Stream")
                //"Data Stream"
                GoDatastreamEvent().post()
            }

            binding.ivFlashLight.setOnClickListener {
                //手电筒
                val flashOpen: Boolean = mConstantsConfig.flashLightStatus().get()
                FlashUtil.changeFlashLight(!flashOpen, requireActivity())
                binding.ivFlashLight.setImageLevel(if (flashOpen) 0 else 1)
                mConstantsConfig.flashLightStatus().set(flashOpen.not())
            }

            binding.llConnectStatus.setOnClickListener {
                //连接
                if (binding.tvConnectStatus.visibility == View.GONE) {
                    StatisticsUtils.getInstance().viewClick("home disconnect")
                    showDisconnectDialog()
                }
            }

            binding.ivNoConnectStatus.setOnClickListener {
                pushScene("h.HOW_TO_CONNECT")
            }

            binding.tvTab1.setOnClickListener {
                // With no menu loaded the named request goes through the messenger; otherwise the
                // reset runs at once with the same name.
                if (mMenuList.isEmpty()) {
                    mObdFunctionManager.input(OBDMenuMessage(BRAKE))
                } else {
                    cdlReset(BRAKE)
                }
            }

            binding.tvTab2.setOnClickListener {
                if (mMenuList.isEmpty()) {
                    mObdFunctionManager.input(OBDMenuMessage(BATTERY))
                } else {
                    cdlReset(BATTERY)
                }
            }

            binding.tvTab3.setOnClickListener {
                if (mMenuList.isEmpty()) {
                    mObdFunctionManager.input(OBDMenuMessage(OIL))
                } else {
                    cdlReset(OIL)
                }
            }

            // The oil, brake, battery and price views all share the oil price handler.
            binding.llOil.setOnClickListener {
                oilPriceClick()
            }

            binding.llBrake.setOnClickListener {
                oilPriceClick()
            }

            binding.llBattery.setOnClickListener {
                oilPriceClick()
            }

            binding.ivCarIcon.setOnClickListener {
                pushScene(HowToConnectScene())
            }

            binding.ivCarName.setOnClickListener {
                vehicleSelect()
            }

            binding.tvCarName.setOnClickListener {
                vehicleSelect()
            }

            binding.ivPrice.setOnClickListener {
                oilPriceClick()
            }

            binding.lineDash.setOnClickListener {
                StatisticsUtils.getInstance().viewClick("Maintenance Function")
                StatisticsUtils.getInstance().clickEvent("2", "function_type")
                // Login is checked first, then permissions, before the function menu is requested.
                isLogin {
                    preparePermissions {
                        goMenu()
                    }
                }
            }

            binding.llNew.setOnClickListener {
                //"Enhanced Diagnostics"
                StatisticsUtils.getInstance().viewClick("Enhanced Diagnostics")
                StatisticsUtils.getInstance().clickEvent("0", "function_type")
                isLogin {
                    // These resets and the exits of the dashboard and ELM327 modes run before
                    // permissions are asked, so they apply even if permission is refused.
                    isOBD = false
                    LICENCE_SUC = true
                    dashboardModeInterceptor.exit()
                    elm327ModeInterceptor.exit()

                    preparePermissions {
                        // The direct diagnosis path is tried only when no link is connected and
                        // the default serial is a non-empty diagnosis device.
                        if (!LinkManager.isStateConnected()) {
                            val defaultSn = CarIconUtils.getInstance().defaultSn
                            if (!TextUtils.isEmpty(defaultSn) && DiagNameUtil.isDiagDevice(defaultSn)) {
                                if (CarIconUtils.getInstance()
                                        .hasCarInfo(CarIconUtils.getInstance().defaultSn)
                                ) {
                                    // With car info present, a stored signed-out state posts a
                                    // TokenEvent; a signed-in user leaves ELM327 mode and starts
                                    // the automatic search.
                                    if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                                        EventBus.getDefault().post(TokenEvent())
                                    } else {
                                        LinkManager.exit327Mode()
                                        goDiagAutoSearch()
                                    }
                                } else {
                                    // Without car info the car info messenger is asked with code 3
                                    // and loading is shown; mMessenger must already be set or this
                                    // throws.
                                    mMessenger!!.input(3)
                                    showLoading()
                                }
                                // Leaving here skips the diagnosis interceptor, so only one of the
                                // two paths runs per click.
                                return@preparePermissions
                            }
                        }
                        // Otherwise the diagnosis interceptor handles the click, and only when it
                        // reports idle.
                        if (diagModeInterceptor.isIdle()) {
                            diagModeInterceptor.onClick(null)
                        }
                    }
                }
            }
        }
    }

    // Half-hides the floating buttons while the page scrolls and restores them a second later
    private fun onHomeScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only vertical movement turns half hiding on; a purely horizontal change leaves it as is.
        if (scrollY > oldScrollY || scrollY < oldScrollY) {
            activityFx.getConfigControl().setEnableHalfHide(true)
            aiServiceFx.getConfigControl().setEnableHalfHide(true)
        }
        // A restore is posted on every call, including calls with no vertical change. Only the
        // restore from the latest call takes effect, 1000 ms after its scroll event.
        val token = ++halfHideRestoreToken
        // An older callback finds the counter advanced and skips its restore, so rapid scrolling
        // keeps the buttons half hidden until scrolling stops.
        postDelayed({ if (token == halfHideRestoreToken) activityFx.getConfigControl().setEnableHalfHide(false) }, 1000L)
        postDelayed({ if (token == halfHideRestoreToken) aiServiceFx.getConfigControl().setEnableHalfHide(false) }, 1000L)
    }

    private fun requestObdMenu() {
        // A message without a name asks for the whole function menu, which goMenu relies on.
        mObdFunctionManager.input(OBDMenuMessage())
    }

    private fun goMenu() {
        requestObdMenu()
    }

    private fun initCenterAdapter() {
        // The list is replaced with a new empty one on each call; centerAdapter must already be
        // initialized or reading it throws.
        centerList = mutableListOf()
        binding?.let { binding ->
            binding.rvCenter.adapter = centerAdapter
            // The center list scrolls horizontally, and smartBar is bound to the same view to
            // follow that scroll.
            binding.rvCenter.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            setHomeIconOfSn()
            binding.smartBar.bindScrollView(binding.rvCenter)
        }
    }

    private fun initBluetoothFixSdk() {
        // An existing instance is reused, so repeated calls only replace the callbacks.
        if (mSppCentralApi == null) mSppCentralApi = FscSppCentralApiImp.getInstance()
        mSppCentralApi?.setCallbacks(object : FscSppCentralCallbacksImp() {
            override fun bondIng() {}
            override fun otaProgressUpdate(address: String, percentage: Float, state: Int) {
                // OTA progress is the only callback with behavior; its percentage and state go
                // straight to the progress UI and are logged.
                uiOTAProgressUpdate(percentage, state)
                MLog.e("weq", "progress::" + percentage + "-----" + state)
            }

            // Disconnects and received packets are accepted and ignored by these callbacks.
            override fun sppPeripheralDisconnected(address: String) {}
            override fun packetReceived(address: String, packet: String,
                                        packetType: String,
                                        packetBytes: ByteArray) {
            }
        })
    }
}
