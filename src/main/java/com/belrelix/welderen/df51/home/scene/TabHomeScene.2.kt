/*
 * Builds the home tab scene, which holds dialog handles, database accessors, two floating views,
 * three mode interceptors and an adapter for the centre grid. A factory stores the tab position in
 * the arguments bundle. The database accessors and floating views are created lazily on first
 * read. The floating views call requireActivity at that point, so they must first be read while
 * the scene has an activity. Taps on centre grid rows reach onCenterItemClick through the adapter,
 * and the click helpers open other scenes through navigation.
 */
package com.belrelix.welderen.df51.home.scene

import android.os.Bundle
import android.view.View
import com.arialyy.aria.core.download.DownloadTaskListener
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.dialog.CenterLoadDialog
import com.belrelix.welderen.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.welderen.basic.event.AppMessageEvent
import com.belrelix.welderen.basic.interceptor.DashboardModeInterceptor
import com.belrelix.welderen.basic.interceptor.DiagModeInterceptor
import com.belrelix.welderen.basic.interceptor.ELM327ModeInterceptor
import com.belrelix.welderen.basic.interceptor.InterceptorCallback
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.df51.home.R
import com.belrelix.welderen.df51.home.databinding.HomeCenterItemBinding
import com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBinding
import com.belrelix.welderen.df51.home.dialog.BluetoothFirmwareFixDialog
import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog
import com.belrelix.welderen.df51.home.dialog.VehicleDialog
import com.belrelix.welderen.df51.home.scene.messenger.CarInfoMessenger
import com.belrelix.welderen.specialfunction.bean.FunctionMenuItemBean
import com.drake.brv.BindingAdapter
import com.drake.net.utils.scopeNetLife
import com.brinovia.spp.controler.FscSppCentralApi
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.FxScopeHelper
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.config.ConstantsConfig
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.SoftPackageDao
import com.evtavo.baisc.db.roomdao.ThinkReportDao
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.db.roomdao.VinDecodeBrandDao
import com.evtavo.baisc.eventmodel.OBDFunctionMessenger
import com.evtavo.baisc.ui.pop.CenterAppMessagePopup
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.thinkim.utils.ext.dp2px
import com.xiaojinzi.component.impl.Router
import kotlin.LazyThreadSafetyMode

/**
 * Besides being the tab's scene, it implements Aria's DownloadTaskListener, so download task
 * callbacks can be delivered to this instance.
 */
class TabHomeScene : MvvmScene<LayoutTabHomeBinding>(), DownloadTaskListener {

    companion object {

        private const val PERMISSION_REQUEST_CODE = 1000

        /**
         * The position travels in the arguments under the key "index" rather than through a
         * constructor; for example, newInstance(2) yields arguments holding index 2.
         */
        fun newInstance(index: Int): TabHomeScene {
            return TabHomeScene().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                }
            }
        }
    }

    private var newDeviceDlg: InfoGlobalBottomDialog? = null
    private var deviceNotDetectedDlg: InfoGlobalBottomDialog? = null
    private var selectVehicleSoftInfo: SoftPackageEntity? = null
    private var userVehicleEntity: UserVehicleEntity? = null
    private var vehicleDialog: VehicleDialog? = null
    private var centerLoadDialog: CenterLoadDialog? = null
    private var downLoadingDialog: DownLoadingDialog? = null
    private var bluetoothFirmwareFixDialog: BluetoothFirmwareFixDialog? = null
    private var mSppCentralApi: FscSppCentralApi? = null
    private lateinit var centerList: List<CenterAdapterBean>
    private var readVinIndex = 0
    private var stateNone = 0
    private var resetSoftPackageId = ""
    private var notSupportDialog: InfoGlobalBottomDialog? = null
    private var upgradeDownloadBinDialog: InfoGlobalBottomDialog? = null
    private lateinit var supAiDevices: Array<String>
    private var lastVehicleType = ""
    private var resetSoftFunc = ""
    private var isNeedUpgradeDownloadBin = false
    private var isReset = false
    private var mMessenger: CarInfoMessenger? = null
    private var newDownloadBinVerStr = ""
    private var newDownloadBinUpgradeTips = ""
    /**
     * Each DAO is fetched from EvtaVoDBManager.db only on first access, and the default lazy mode
     * guarantees that fetch runs at most once per scene instance.
     */
    private val userVehicleDao: UserVehicleDao by lazy {
        EvtaVoDBManager.db.userVehicleDao()
    }

    private val softPackageDao: SoftPackageDao by lazy {
        EvtaVoDBManager.db.softPackageDao()
    }
    private val carDeviceListDao: DeviceListDao by lazy {
        EvtaVoDBManager.db.carDeviceListDao
    }

    private val vinDecodeBrandDao: VinDecodeBrandDao by lazy {
        EvtaVoDBManager.db.vinDecodeBrandDao()
    }

    private val userInfoDao: UserInfoDao by lazy {
        EvtaVoDBManager.db.userInfoDao()
    }
    private val thinkReportDao: ThinkReportDao by lazy {
        EvtaVoDBManager.db.thinkReportDao()
    }

    private var isUpgrading = false

    private lateinit var mObdFunctionManager: OBDFunctionMessenger

    /**
     * 重置功能判断
     */
    private val OIL = "OILRESET"
    private val BRAKE ="BRAKERESET"
    private val BATTERY = "BMSRESET"

    //用户ID
    private var userId = ""

    /**
     * Starts empty, and cdlReset scans it in order, so entries must be added before a reset lookup
     * can match anything.
     */
    val mMenuList: MutableList<FunctionMenuItemBean> = mutableListOf()

    private var wmiUpdating = false

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this controller should only be read from one
     * thread; its bottom margin is 160dp.
     */
    private val activityFx by lazy(LazyThreadSafetyMode.NONE) {
        FxScopeHelper.Builder()
            .setLayout(com.evtavo.baisc.R.layout.layout_floatingx)
            .setGravity(FxGravity.RIGHT_OR_BOTTOM)
            .setBottomBorderMargin(dp2px(160f))
            .setEnableAnimation(false)
            .setEnableLog(false)
            .build()
            .toControl(requireActivity())
    }

    /**
     * Uses the same setup as activityFx but with the AI layout and a 240dp bottom margin, placing
     * it 80dp higher than the other floating view.
     */
    private val aiServiceFx by lazy(LazyThreadSafetyMode.NONE) {
        FxScopeHelper.Builder()
            .setLayout(com.evtavo.baisc.R.layout.layout_floatingx_ai)
            .setGravity(FxGravity.RIGHT_OR_BOTTOM)
            .setBottomBorderMargin(dp2px(240f))
            .setEnableAnimation(false)
            .setEnableLog(false)
            .build()
            .toControl(requireActivity())
    }

    // 事件消息
    private var appMessageEvent: AppMessageEvent? = null
    private var centerPopup: CenterAppMessagePopup? = null

    /**
     * Read once when the scene object is constructed, not on each use.
     */
    private var mConstantsConfig: ConstantsConfig = KeyValueProvider.get(ConstantsConfig::class.java)

    /**
     * Overrides nothing, so every callback falls back to the defaults declared on
     * InterceptorCallback.
     */
    private val interceptorCallback = object : InterceptorCallback {
    }

    /**
     * interceptorCallback is declared above, so it is already assigned when these property
     * initializers run in declaration order.
     */
    private val elm327ModeInterceptor = ELM327ModeInterceptor(interceptorCallback, this)

    private val dashboardModeInterceptor = object : DashboardModeInterceptor(interceptorCallback) {
        // Keeps the base click behaviour, then opens the theme setting scene.
        override fun onSettingsClick() {
            super.onSettingsClick()
            pushScene("theme_setting_scene")
        }

        override fun dashboardDraw(root: View, variant: String) {
            // Only the HOMEPAGE variant is hidden; any other variant leaves the view's visibility
            // as it was.
            if (variant != "HOMEPAGE") return
            root.visibility = View.GONE
        }
    }

    /**
     * The trailing lambda forwards each interception to onDiagModeIntercept on this scene.
     */
    private val diagModeInterceptor = DiagModeInterceptor(interceptorCallback, this) {
        onDiagModeIntercept()
    }

    private var curDownloadTaskId = -1L
    /**
     * Together with stateNone, which starts at 0, these fixed values give the stages the distinct
     * codes 0 to 3.
     */
    private val stateConnecting = 1
    private val stateConnected = 2
    private val stateVehicle = 3
    private var sn = ""
    private var LICENCE_SUC = true
    private var newDownloadBinVer = 1.0f
    private var isOBD = true

    /**
     * Each CenterAdapterBean is bound into home_center_item. The icon goes to setImageResource, so
     * it must be a drawable resource id. Taps on ll_read_codes pass that row's model to
     * onCenterItemClick.
     */
    private val centerAdapter = BindingAdapter().apply {
        addType<CenterAdapterBean>(R.layout.home_center_item)
        onBind {
            val model = getModel<CenterAdapterBean>()
            val binding = getBinding<HomeCenterItemBinding>()
            binding.icon.setImageResource(model.icon)
            binding.tvName.setText(model.name)
        }
        onClick(R.id.ll_read_codes) {
            onCenterItemClick(getModel<CenterAdapterBean>())
        }
    }

    private fun alarmClick() {
        // navigate() may return null. The statistics event and the push happen only when a scene
        // comes back, so a route that yields nothing records no click.
        Router.withScene("m.alarm_manager").navigate()?.let {
            StatisticsUtils.getInstance().viewClick("Recalls Record") //服务和召回（召回记录）
            requireNavigationScene().push(it)
        }
    }

    private fun bluetoothFix() {
        scopeNetLife {
        }
    }

    private  fun boxClick() {
        StatisticsUtils.getInstance().clickEvent("5", "function_type")
        pushScene(ExpandToolboxScene())
    }

    private fun autoDiagnoseClick() = pushScene(AutoDiagnoseScene::class.java)

    /**
     * Finds the first menu item whose functionMainId equals name exactly and opens the brand
     * select scene for it. The return stops the scan after that first match. If the list is empty
     * or nothing matches, the method does nothing and the link mode is not changed. For example,
     * cdlReset("OILRESET") acts only if some item carries that id.
     */
    private fun cdlReset(name: String) {
        for (item in this.mMenuList) {
            val id = item.functionMainId
            if (id != name) continue
            // The mode switch comes before the push, so the brand select scene opens with the link
            // already in ELM327 mode.
            LinkManager.enter327Mode()
            val bundle = Bundle().apply {
                // putSerializable stores the whole menu item, so FunctionMenuItemBean has to be
                // Serializable for this call to compile.
                putSerializable("function_item_bean", item)
            }
            pushScene("special_function_brand_select_scene", bundle)
            return
        }
    }
}
