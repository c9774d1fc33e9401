/*
 * Runs the home tab scene. It binds the tab layout, hands each home card's click to a listener
 * object that gets this scene plus a numeric selector, and starts the vehicle, ad, version,
 * statistics and manual loads in initData. initViewModel fetches two scene-scoped view models.
 * initEvent reads the lateinit mObdFunctionManager, so initViewModel has to have run before it.
 * Calls on mMessenger are null-safe and do nothing until it is set. Aria download callbacks are
 * registered in initData and unregistered in onDestroyView. EventBus delivers push messages,
 * auto-diagnose counts and plain string events on the main thread, and a push that arrives during
 * a diagnosis is parked in one slot and replayed on resume.
 */
package com.belrelix.welderen.df51.home.scene

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.navigationScene
import com.bytedance.scene.ktx.requireNavigationScene
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.belrelix.welderen.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.welderen.basic.event.AppMessageEvent
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.basic.event.constate.autoDiagnoseEvent
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBinding
import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog
import com.belrelix.welderen.df51.home.dialog.VehicleDialog
import com.belrelix.welderen.df51.home.scene.messenger.CarInfoMessenger
import com.belrelix.welderen.df51.home.scene.messenger.VehicleChangeMessenger
import com.belrelix.welderen.df51.mine.scene.message.DiagnosePoint
import com.belrelix.welderen.df51.mine.scene.message.GetCarBand
import com.belrelix.welderen.df51.mine.scene.message.GetDeviceIcon
import com.lxj.xpopup.XPopup
import com.evtavo.DiagMainScene
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.DatabaseManager
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.roomdao.SoftPackageDao
import com.evtavo.baisc.db.roomdao.ThinkReportDao
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.db.roomdao.VinDecodeBrandDao
import com.evtavo.baisc.eventmodel.OBDFunctionMessenger
import com.evtavo.baisc.http.url.DIAG_SERVICE_URL
import com.evtavo.baisc.ui.pop.CenterAppMessagePopup
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.evtavo.diagnosebase.messenger.VehicleList
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabHomeScene : MvvmScene<LayoutTabHomeBinding>(), DownloadTaskListener {
    /**
     * Filled from a string-array resource in initData; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var supAiDevices: Array<String>

    // 获取在用车辆model
    val userVehicleDao: UserVehicleDao by lazy { DatabaseManager.instance.getUserVehicleDao() }
    /**
     * Each DAO is taken from the shared DatabaseManager on first access and then reused by this
     * scene.
     */
    val softPackageDao: SoftPackageDao by lazy { DatabaseManager.instance.getSoftPackageDao() }
    val vinDecodeBrandDao: VinDecodeBrandDao by lazy { DatabaseManager.instance.getVinDecodeBrandDao() }
    val userInfoDao: UserInfoDao by lazy { DatabaseManager.instance.getUserInfoDao() }
    val thinkReportDao: ThinkReportDao by lazy { DatabaseManager.instance.getThinkReportDao() }

    val OIL: String = "oil"
    /**
     * An empty value means no serial number is known yet; goDiagAutoSearch falls back to the
     * default serial and keeps it here for later calls.
     */
    var sn: String = ""
    var newDownloadBinVer: Float = 0f
    var newDownloadBinVerStr: String = ""
    var newDownloadBinUpgradeTips: String = ""

    override fun getSceneClassName(): String {
        return "TabHomeScene"
    }

    var userVehicleEntity: UserVehicleEntity? = null

    var selectVehicleSoftInfo: SoftPackageEntity? = null

    var isReset = false
        private set

    /**
     * Cleared when the UPGRADE_DOWNLOAD_BIN_SUC string event arrives through onBluetooth.
     */
    var isNeedUpgradeDownloadBin = false

    private var mMessenger: CarInfoMessenger? = null

    private lateinit var mObdFunctionManager: OBDFunctionMessenger

    private var centerPopup: CenterAppMessagePopup? = null

    /**
     * Holds at most one push message deferred while a diagnosis runs. A newer deferred message
     * overwrites an older one, so only the latest is replayed in onResume.
     */
    private var appMessageEvent: AppMessageEvent? = null
    var readVinIndex = 0
    var vehicleDialog: VehicleDialog? = null
    var notSupportDialog: InfoGlobalBottomDialog? = null
    var downLoadingDialog: DownLoadingDialog? = null
        private set

    var lastVehicleType = ""

    var resetSoftPackageId = ""
    var resetSoftFunc = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.home.R.layout.layout_tab_home)
    }

    companion object {
        @JvmStatic
        fun newInstance(index: Int): TabHomeScene {
            val fragment = TabHomeScene()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Clears the auto-search arguments and copies the current link state into DiagnoseConstants
     * before the diagnosis scene starts. It then sends the serial number, the upper-cased
     * language, the AUTOSEARCH package id and diagMode 5 in the bundle. If navigationScene is
     * null, the push is skipped but the DiagnosePoint is still sent.
     */
    fun goDiagAutoSearch() {
        DiagnoseConstants.DIAG_AutoSearchSetArgs = ""
        DiagnoseConstants.driviceConnStatus = LinkManager.isStateConnected()
        val bundle = Bundle()
        if (TextUtils.isEmpty(sn)) {
            sn = CarIconUtils.getInstance().getDefaultSn()
        }
        bundle.putString("sn", sn)
        bundle.putString("lan", LangManager.getLanguage().uppercase())
        bundle.putString("softPId", "AUTOSEARCH")
        bundle.putInt("diagMode", 5)
        logEvent("home_diag_click", bundle)
        // SingleTaskPredicate removes any DiagMainScene already on the stack, so repeated taps
        // leave one instance; translucent keeps this scene drawn underneath.
        val pushOptions = PushOptions.Builder()
            .setRemovePredicate(PushOptions.SingleTaskPredicate(DiagMainScene::class.java))
            .setTranslucent(true)
            .build()
        navigationScene?.push(DiagMainScene::class.java, bundle, pushOptions)
        mMessenger?.input(DiagnosePoint(SPUtils.getInstance().getString("user_id"), "28"))
    }

    fun initAutoDiagnose() {
        isLoginUnLogin(TabHomeAction(3))
    }

    override fun initData() {
        super.initData()
        connectSuccess(false)
        supAiDevices = resources.getStringArray(R.array.supAiDevices)
        getActivityFx().setClickListener(500L, View.OnClickListener { v ->
            startWebForUrl(
                DIAG_SERVICE_URL,
                CarIconUtils.getInstance().getDefaultSn(),
                getString(R.string.message_center)
            )
        })
        getAiServiceFx().setClickListener(500L, View.OnClickListener { v -> goToGpt() })
        // Any scroll away from the top hides cdlVehicle with GONE, so it also gives up its space;
        // scrolling back to 0 or above shows it again.
        binding?.nsvHome?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY <= 0) {
                // NestedScrollView已经滚动到顶部
                binding?.cdlVehicle?.visibility = View.VISIBLE
            } else {
                binding?.cdlVehicle?.visibility = View.GONE
            }
        }
        // Registers this scene for Aria download callbacks; onDestroyView unregisters it before
        // the view goes away.
        Aria.download(this).register()
        initVehicle()
        getAd()
        getAPKVer()
        onWmiUpdateEvent()
        // The car brand request goes through mMessenger, whose results come back through the
        // output observer attached in initEvent.
        mMessenger?.input(GetCarBand())
        isLoginUnLogin(TabHomeLoginCallback(this, 12))
        initAutoDiagnose()
        StatisticsUtils.getInstance().upLoadDiagnosisCommand()
        initInsturctionManual()
    }

    override fun initEvent() {
        super.initEvent()
        initCenterAdapter()
        mMessenger?.input(GetDeviceIcon())
        // Both observers are the same class and are told apart by the selector: 0 for OBD function
        // output, 1 for car info output.
        mObdFunctionManager.output(this, TabHomeOutputObserver(this, 0))

        mMessenger?.output(this, TabHomeOutputObserver(this, 1))

        binding?.apply {
            getBaseInfo()
            loadVehicleJson(this)
            //Automatic Diagnose
            val lastFaultCodeCount =
                SPUtils.getInstance().getInt("automatic_diagnose_fault", 100)
            when (lastFaultCodeCount) {
                0 -> {
                    tvFaultBottom.visibility = View.VISIBLE
                    tvTestBottom.text = getString(R.string.last_test_auto, getString(R.string.passed_auto))
                }

                100 -> {
                    tvTestBottom.text =
                        String.format(
                            getString(R.string.last_test_auto),
                            getString(R.string.not_detected)
                        )
                    tvFaultBottom.visibility = View.GONE
                }

                else -> {
                    tvFaultBottom.visibility = View.VISIBLE
                    tvTestBottom.text = getString(R.string.last_test_auto, getString(R.string.failed_auto))
                }
            }
            // Set on every pass, even when the line is hidden in the 100 branch, so it already
            // holds the count if it is made visible later.
            tvFaultBottom.text =
                getString(R.string.fault_code_auto, lastFaultCodeCount.toString())

            // Every card uses one of a few listener classes, and the integer selects the action
            // inside that listener, so each number has to stay paired with its view.
            tvVehicle.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 25))
            ivAddDevice.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 28))
            llReadCodes.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 29))
            llDashBoard.setOnClickListener(TabHomeSecondClickListener(this@TabHomeScene, 0))
            llDataStream.setOnClickListener(TabHomeSecondClickListener(this@TabHomeScene, 1))
            ivFlashLight.setOnClickListener(TabHomeBindingClickListener(this@TabHomeScene, this))
            llConnectStatus.setOnClickListener(TabHomeBindingClickListener(this, this@TabHomeScene))
            llNoConnectTip.setOnClickListener(TabHomeSecondClickListener(this@TabHomeScene, 2))
            llCdlBrake.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 5))
            llCdlBattery.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 6))
            llCdlOil.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 7))
            rlOilPriceTopDiag.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 8))
            llOilPriceDiag.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 9))
            rlOilPrice327.setOnClickListener(
                TabHomeClickListener(
                    this@TabHomeScene,
                    10
                )
            )
            llNoConnectTip.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 11))
            llMaintenance.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 12))
            llChartGpt.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 13))
            rlSmogCheck327.setOnClickListener(
                TabHomeClickListener(
                    this@TabHomeScene,
                    14
                )
            )
            rlSmogCheckDiag.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 15))
            llHomeVehicle.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 16))
            llPerformanceBottom.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 17))
            llAutoDiagnoseTest.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 18))
            llHomeManual.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 19))
            llAlarmBottom.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 20))
            llMillStatusBottom.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 21))
            rlBox.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 22))
            rlBoxDiag.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 23))
            rlObdCheck327.setOnClickListener(
                TabHomeClickListener(
                    this@TabHomeScene,
                    24
                )
            )
            llCarReport.setOnClickListener(TabHomeClickListener(this@TabHomeScene, 26))
            // ClickUtils single debouncing ignores further taps on this view for 3000 ms after one
            // is accepted.
            ClickUtils.applySingleDebouncing(tvDfDiagnose, 3000L, TabHomeClickListener(this@TabHomeScene, 27))
        }
        setVoltage()
        setFuel()
    }

    /**
     * Sends 1 to the car info messenger when the link supports DND mode and 2 otherwise.
     */
    fun initSoftPackage() {
        if (LinkManager.isSupportDndMode()) {
            mMessenger?.input(1)
        } else {
            mMessenger?.input(2)
        }
    }

    /**
     * The remote vehicle list is requested only when the IS_LOGIN flag is set, while the locally
     * selected vehicle is loaded either way. The list request goes through a fresh
     * VehicleChangeMessenger rather than a scene-scoped one.
     */
    fun initVehicle() {
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            VehicleChangeMessenger().input(VehicleList())
        }
        getCurSelectVehicle()
    }

    override fun initViewModel() {
        // Both are scene-scoped, so repeated calls within this scene get the same instances.
        mMessenger = getSceneScopeViewModel(CarInfoMessenger::class.java)
        mObdFunctionManager = getSceneScopeViewModel(OBDFunctionMessenger::class.java)
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    override fun isNeedAlarm(): Boolean {
        return false
    }

    override fun isNeedListenSystemKeyBack(): Boolean {
        return false
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * The slot is cleared before replaying. If a diagnosis started again in between, the replayed
     * call stores the event back instead of losing it; if IS_DIAGNOSE is still set here, the event
     * simply stays pending.
     */
    override fun onResume() {
        super.onResume()
        val pending = appMessageEvent
        if (pending != null && !DiagnoseConstants.IS_DIAGNOSE) {
            appMessageEvent = null
            onAppMessageEvent(pending)
        }
    }

    override fun onDestroyView() {
        Aria.download(this).unRegister()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppMessageEvent(event: AppMessageEvent) {
        this.requireNavigationScene().getCurrentScene()
        if (DiagnoseConstants.IS_DIAGNOSE) {
            appMessageEvent = event
        } else {
            if (centerPopup?.isShow == true) {
                return //当前已经有弹窗存在，就不重复弹了
            }
            //上传曝光统计
            val eventParams: HashMap<String, String> =
                StatisticsUtils.getInstance().getDataJsonBaseParams()
            eventParams["push_id"] =
                event.bean.pushId
            eventParams["push_type"] = "1"
            eventParams["linkUrl"] = event.bean.linkUrl
            eventParams["innerUrl"] = event.bean.innerUrl
            // Jump fields are added only for inner URLs carrying the scheme and a non-empty type
            // query parameter. A missing innerId or newsfeedType is sent as an empty string.
            if (event.bean.innerUrl.contains(
                    "scheme://app.example"
                )
            ) {
                val parse: Uri = Uri.parse(event.bean.innerUrl)
                val type: String? = parse.getQueryParameter("type")
                if (!TextUtils.isEmpty(type)) {
                    //点击跳转
                    val innerId: String? = parse.getQueryParameter("innerId")
                    val newsfeedType: String? = parse.getQueryParameter("newsfeedType")
                    eventParams["jump_type"] = type ?: ""
                    eventParams["jump_innerId"] = innerId ?: ""
                    eventParams["newsfeedType"] = newsfeedType ?: ""
                }

            }
            StatisticsUtils.getInstance().clickAndUploadNow(
                "push_impression",
                eventParams,
                StatisticsState.EXPOSURE_TYPE
            )
            centerPopup = CenterAppMessagePopup(getActivity()!!, event.bean)
            XPopup.Builder(getActivity()).enableDrag(false).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(centerPopup)
                .show()

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoDiagnoseEvent(event: autoDiagnoseEvent) {
        setLastValue(event.count)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBluetooth(event: String) {
        when (event) {
            CommonEvent.USER_VEHICLE_REFRESH -> {
                getCurSelectVehicle()
                changeAnimation()
            }

            CommonEvent.LOGIN_SUC -> {
                initVehicle()
            }

            CommonEvent.UPGRADE_DOWNLOAD_BIN_SUC -> {
                isNeedUpgradeDownloadBin = false
            }

            else -> {
            }
        }
    }
}
