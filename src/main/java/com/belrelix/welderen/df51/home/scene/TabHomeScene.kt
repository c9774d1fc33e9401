/*
 * Runs the home tab of a vehicle-diagnosis app. It mirrors the Bluetooth adapter's link state in
 * the status line and an animated car view, shows the selected vehicle, and sends tile clicks into
 * OBD, dashboard and full-diagnosis flows. EventBus subscribers for link state, support mode and
 * the Go* events update shared fields such as sn, userVehicleEntity, selectVehicleSoftInfo and
 * isReset. setHomeIconOfSn turns the link mode into an icon type, which setIcon applies to the
 * top, center and bottom sections. Entering diagnosis passes through diagModeInterceptor and
 * startDiag, which may download the vehicle's package with Aria, unzip it in onTaskComplete and
 * need a license from downloadLicense before connectAndEnterDiag pushes DiagMainScene.
 * initViewModel must run before initEvent, because initEvent reads the lateinit
 * mObdFunctionManager.
 */
package com.belrelix.welderen.df51.home.scene

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.belrelix.welderen.basic.dialog.CenterAdDialog
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.CenterLoadDialog
import com.belrelix.welderen.basic.dialog.FirmwareNotSupportedDialog
import com.belrelix.welderen.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.AppMessageEvent
import com.belrelix.welderen.basic.event.DNDDevicesFoundEvent
import com.belrelix.welderen.basic.event.DNDDevicesSearchEvent
import com.belrelix.welderen.basic.event.DNDDevicesUnsearchEvent
import com.belrelix.welderen.basic.event.DiagnosisChangeEvent
import com.belrelix.welderen.basic.event.FlashLightEvent
import com.belrelix.welderen.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.basic.event.constate.GetDiagCarModeEvent
import com.belrelix.welderen.basic.event.constate.SpeedErrMsgEvent
import com.belrelix.welderen.basic.event.constate.SupportModeEvent
import com.belrelix.welderen.basic.event.constate.UnitChangeEvent
import com.belrelix.welderen.basic.event.constate.autoDiagnoseConnectEvent
import com.belrelix.welderen.basic.event.constate.autoDiagnoseEvent
import com.belrelix.welderen.basic.event.dao.WMIUpdateEvent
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
import com.belrelix.welderen.basic.event.diag.GoOBDScanEvent
import com.belrelix.welderen.basic.event.diag.GoPerformanceTestingEvent
import com.belrelix.welderen.basic.event.diag.GoVehicleInfoEvent
import com.belrelix.welderen.basic.event.diag.ResetOilEvent
import com.belrelix.welderen.basic.event.diag.TokenEvent
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.event.linkaction.BTReconnectAction
import com.belrelix.welderen.basic.event.obd.FuelChangeEvent
import com.belrelix.welderen.basic.event.obd.VoltageChangeEvent
import com.belrelix.welderen.basic.interceptor.DashboardModeInterceptor
import com.belrelix.welderen.basic.interceptor.DiagModeInterceptor
import com.belrelix.welderen.basic.interceptor.ELM327ModeInterceptor
import com.belrelix.welderen.basic.interceptor.InterceptorCallback
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.basic.util.ELMMilUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil.Ids
import com.belrelix.welderen.basic.util.SoftNameUtils
import com.belrelix.welderen.dashboard.DashboardActivity
import com.belrelix.welderen.df51.home.databinding.HomeCenterItemBinding
import com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBinding
import com.belrelix.welderen.df51.home.dialog.BluetoothFirmwareFixDialog
import com.belrelix.welderen.df51.home.dialog.CreateVehicleDialog
import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog
import com.belrelix.welderen.df51.home.dialog.VehicleDialog
import com.belrelix.welderen.df51.home.scene.coverage.VehicleCoverageScene
import com.belrelix.welderen.df51.home.scene.message.GetAutoConfig
import com.belrelix.welderen.df51.home.scene.messenger.AutoDiagnoseMessenger
import com.belrelix.welderen.df51.home.scene.messenger.CarInfoMessenger
import com.belrelix.welderen.df51.home.scene.messenger.VehicleChangeMessenger
import com.belrelix.welderen.df51.mine.scene.message.DiagnosePoint
import com.belrelix.welderen.df51.mine.scene.message.GetCarBand
import com.belrelix.welderen.df51.mine.scene.message.GetDeviceIcon
import com.belrelix.welderen.df51.mine.scene.message.GetDeviceList
import com.belrelix.welderen.specialfunction.bean.FunctionMenuItemBean
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.brinovia.common.utils.MsgLogger
import com.brinovia.ota.utils.XmodemUtils
import com.brinovia.spp.controler.FscSppCentralApi
import com.brinovia.spp.controler.FscSppCentralApiImp
import com.brinovia.spp.controler.FscSppCentralCallbacksImp
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.navigationScene
import com.bytedance.scene.ktx.postDelayed
import com.bytedance.scene.ktx.requireNavigationScene
import com.bytedance.scene.navigation.OnBackPressedListener
import com.drake.brv.BindingAdapter
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.evtavo.DiagMainScene
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.config.ConstantsConfig
import com.evtavo.baisc.constants.supportMake
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.ADBean
import com.evtavo.baisc.db.entity.BaseInfoBean
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.SoftPackageDao
import com.evtavo.baisc.db.roomdao.ThinkReportDao
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.db.roomdao.VinDecodeBrandDao
import com.evtavo.baisc.entity.AutomaticConfigBean
import com.evtavo.baisc.entity.ManualList
import com.evtavo.baisc.eventmodel.OBDFunctionMessenger
import com.evtavo.baisc.eventmodel.OBDMenuMessage
import com.evtavo.baisc.extensions.appendUrlParamSeparator
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.baisc.http.url.CAR_CALLBACK_HOME_H5
import com.evtavo.baisc.http.url.CAR_SECURITY_RATING_H5
import com.evtavo.baisc.http.url.DIAG_SERVICE_URL
import com.evtavo.baisc.http.url.FAULT_LIGHT_LIST_H5
import com.evtavo.baisc.http.url.H5_GPT
import com.evtavo.baisc.ui.pop.CenterAppMessagePopup
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.DeviceUtils
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.FlashUtil
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.diagnosebase.utils.VinDecodeUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baisc.x5web.GptWebScene
import com.evtavo.baselib.utils.MLog
import com.evtavo.baseres.R
import com.evtavo.diagnosebase.messenger.VehicleList
import com.evtavo.diagnosebase.utils.AutoDiagDownloadUtils
import com.evtavo.diagnosebase.utils.getDownloadZipPath
import com.evtavo.diagnosebase.utils.getLicensePath
import com.evtavo.diagnosebase.utils.getPublicVehiclesPath
import com.evtavo.diagnosebase.utils.getSNPath
import com.evtavo.thinkim.core.im.chat.ChatValueHelper
import com.evtavo.thinkim.utils.ext.dp2px
import com.google.gson.Gson
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.FxScopeHelper
import com.petterp.floatingx.listener.control.IFxScopeControl
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.xiaojinzi.component.impl.Router
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import unnamed.MiscHelpers

/**
 * 首页-tab
 * @see com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBinding
 */
class TabHomeScene : MvvmScene<LayoutTabHomeBinding>(), DownloadTaskListener {

    /**
     * These helpers take the scene as an argument. That lets adapter and dialog callbacks reach
     * its private deviceNotDetectedDlg and its DAOs without being inside an instance.
     */
    companion object {
        private const val PERMISSION_REQUEST_CODE = 1000

        /**
         * Fetches the auto-diagnose settings; AutoDiagnoseMessenger keeps them in SP
         * automatic_diagnose_config.
         */
        @JvmStatic
        fun initAutoDiagnoseAction() = AutoDiagnoseMessenger().input(GetAutoConfig())

        /**
         * Returns a new scene whose arguments Bundle holds the given index under the key "index".
         * For example, newInstance(2) gives arguments with index=2.
         */
        fun newInstance(index: Int): TabHomeScene {
            return TabHomeScene().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                }
            }
        }

        /**
         * 中心RecyclerView item点击事件
         */
        private fun centerAdapterItemClick(scene: TabHomeScene, context: BindingAdapter.BindingViewHolder, position: Int) {
            // The action comes from the id in the bound CenterAdapterBean, not from position, so
            // reordering centerList does not change what a cell does. Ids 1 to 9 match the ids
            // getCenterBean hands out. Any other id falls into the empty else branch.
            val clickedItem = context.getModel<CenterAdapterBean>()
            when (clickedItem.id) {
                1 -> {                      //AI故障诊断
                    StatisticsUtils.getInstance().viewClick("ThinkGPT")
                    scene.goToGpt()
                }
                // Ids 2 to 4 call the scene's own handlers: performance posts
                // GoPerformanceTestingEvent, MIL posts GoMilEvent and alarm pushes the alarm
                // route. These three are the only ids setCenterIcon puts into the list.
                2 -> scene.performanceClick()
                3 -> scene.milStatusClick() //MIL灯状态
                4 -> scene.alarmClick()
                5 -> {                      //诊断报告
                StatisticsUtils.getInstance().viewClick("Diagnostic Report")
                // navigate() returns null when the route resolves to no scene. In that case the
                // click only records the statistics event.
                val reportScene = Router.withScene("m.diagnose").navigate()
                if (reportScene != null) {
                    scene.requireNavigationScene().push(reportScene)
                }
                }
                6 -> {
                    //召回记录
                    StatisticsUtils.getInstance().viewClick("Recalls Record")
                    // Both parts start empty and are filled only when the selected vehicle has
                    // that value, so a missing make or year drops its parameter. getSelectVehicle
                    // is queried again for each check and read. The !! relies on the selection
                    // staying the same between the check and the read.
                    var res:String?=""
                    var year:String?=""
                    if (!scene.userVehicleDao?.getSelectVehicle()?.manufacturer.isNullOrEmpty()) {
                        res = ChatValueHelper.concatStrings("&make=", SoftNameUtils.toFullName(scene.userVehicleDao?.getSelectVehicle()!!.manufacturer))
                    }
                    if (!scene.userVehicleDao?.getSelectVehicle()?.year.isNullOrEmpty()) {
                        year = ChatValueHelper.concatStrings("&year=", scene.userVehicleDao?.getSelectVehicle()!!.year)
                    }
                    // The pieces are joined with no delimiter, so each optional piece carries its
                    // own "&". Example: make "X" and year "2019" give base, separator,
                    // themetype=yellow, &make= plus the full name of X, then &year=2019. With no
                    // year, the tail ends after the make.
                    val format = listOf(
                        CAR_CALLBACK_HOME_H5.appendUrlParamSeparator(),
                        "themetype=yellow", res, year
                    ).joinToString("")
                    // The second argument is passed empty. The page title comes from
                    // recalls_record.
                    scene.startWebForUrl(
                        format,
                        "",
                        scene.getString(R.string.recalls_record)
                    )
                }
                7 -> {
                    // 车辆安全评级
                    StatisticsUtils.getInstance().viewClick("Vehicle Safety Ratings")
                    // Built the same way as the recalls entry; only the base URL and the title
                    // resource differ.
                    var res:String?=""
                    var year:String?=""
                    if (!scene.userVehicleDao?.getSelectVehicle()?.manufacturer.isNullOrEmpty()) {
                        res = ChatValueHelper.concatStrings("&make=", SoftNameUtils.toFullName(scene.userVehicleDao?.getSelectVehicle()!!.manufacturer))
                    }
                    if (!scene.userVehicleDao?.getSelectVehicle()?.year.isNullOrEmpty()) {
                        year = ChatValueHelper.concatStrings("&year=", scene.userVehicleDao?.getSelectVehicle()!!.year)
                    }
                    val format = listOf(
                        CAR_SECURITY_RATING_H5.appendUrlParamSeparator(),
                        "themetype=yellow", res, year
                    ).joinToString("")
                    scene.startWebForUrl(
                        format,
                        "",
                        scene.getString(R.string.vehicle_safety_ratings)
                    )
                }
                8 -> {
                    // 故障灯描述
                    StatisticsUtils.getInstance().viewClick("Fault Light Description")
                    // The language is read at click time, so after a language switch the next
                    // click sends the new value. The query always ends with cssType=white.
                    var format = FAULT_LIGHT_LIST_H5.appendUrlParamSeparator()
                    format = listOf(
                        format,
                        "logintype=androidapp&welcomename=WeldeRen&lan=", LangManager.getLanguage(), "&cssType=white"
                    ).joinToString("")
                    scene.startWebForUrl(
                        format,
                        "",
                        scene.getString(R.string.fault_light)
                    )
                }
                9 -> {
                    // 故障码库
                    StatisticsUtils.getInstance().viewClick("Fault Code Library")
                    // Pushes the fault code library route when it resolves; otherwise only the
                    // statistics event is recorded.
                    val dtcLibScene = Router.withScene("m.DTC_LIB").navigate()
                    if (dtcLibScene != null) {
                        scene.requireNavigationScene().push(dtcLibScene)
                    }
                }
                else -> {}
            }
        }

        // Sets up the texts, icon and buttons of the "device not detected" dialog.
        private fun configureDeviceNotDetectedDialog(
            scene: TabHomeScene,
            infoUtil: InfoGlobalUtil,
        ): InfoGlobalUtil {
            // The chain sets the dialog's title and message, centers the message, labels both
            // buttons and sets the device icon. Each button handler first dismisses
            // deviceNotDetectedDlg, so that field must hold this dialog by the time a button is
            // tapped. pushDevicesFoundSence assigns it from buildBottomDialog.
            return infoUtil
                .setText(Ids.tv2Id, R.string.device_not_detected)
                .setText(Ids.tv3Id, R.string.add_device_warmmsg)
                .setTextGravity(Ids.tv3Id, Gravity.CENTER)
                .setText(Ids.actionId, R.string.connect_now_ext)
                .setText(Ids.actionBottomId, R.string.activate_device)
                .setIconImage({
                    // The icon is resolved from the CarIconUtils default SN, not from a live link.
                    // It is written into the ImageView the builder passes in.
                    DiagNameUtil.getDeviceIconId(
                        CarIconUtils.getInstance().getDefaultSn(),
                        it,
                        true
                    )
                })
                .setOnClickListener(Ids.closeId) { dismissDeviceNotDetectedDialog(scene, it) }
                .setOnClickListener(Ids.actionId) { dismissAndPreparePermissions(scene, it) }
                .setOnClickListener(Ids.actionBottomId) { dismissAndOpenActivityDevice(scene, it) }
        }

        /**
         * v is ignored, and a null dialog makes this a no-op.
         */
        private fun dismissDeviceNotDetectedDialog(scene: TabHomeScene, v: View) {
            scene.deviceNotDetectedDlg?.dismiss()
        }

        /**
         * Closes the dialog, then runs the permission flow. The login check is inside the
         * callback, so IS_LOGIN is read only after permissions are settled. Logged-in users get a
         * new DevicesFoundSence; others trigger a TokenEvent.
         */
        fun dismissAndPreparePermissions(scene: TabHomeScene, v: View) {
            scene.deviceNotDetectedDlg?.dismiss()
            scene.preparePermissions {
                // Not logged in: ask for a token instead of opening the device search
                if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                    EventBus.getDefault().post(TokenEvent())
                    return@preparePermissions
                }
                scene.pushScene(DevicesFoundSence.newInstance())
            }
        }

        /**
         * Closes the dialog and opens the device activation route by name.
         */
        fun dismissAndOpenActivityDevice(scene: TabHomeScene, v: View) {
            scene.deviceNotDetectedDlg?.dismiss()
            scene.pushScene("m.activity_device")
        }
    }

    /**
     * Confirmation dialog for a found device. Each DNDDevicesFoundEvent without autoConnect
     * assigns a new one, and its buttons dismiss whatever this field holds when tapped.
     */
    private var newDeviceDlg: InfoGlobalBottomDialog? = null

    /**
     * The device-not-detected dialog. pushDevicesFoundSence builds a new one only when this is
     * null or not showing, so two never stack.
     */
    private var deviceNotDetectedDlg: InfoGlobalBottomDialog? = null

    /**
     * Software package of the current vehicle, looked up by its softPackageId, with any "V"
     * removed from cur_version: "V1.2" is kept as "1.2". When it is null, no download can start,
     * and diagnosis leads to the supported-makes dialog instead.
     */
    var selectVehicleSoftInfo: SoftPackageEntity? = null

    /**
     * Vehicle the tab works on. Normally it is the DAO's selected vehicle, or else the first
     * stored vehicle. In reset mode it is a bare entity built around resetSoftPackageId.
     */
    var userVehicleEntity: UserVehicleEntity? = null

    /**
     * Rebuilt on every vehicleSelect call. Its listener callbacks dismiss through this field, so
     * it must still point at the dialog being used.
     */
    var vehicleDialog: VehicleDialog? = null

    /**
     * Created once by showCenterLoadDialog and reused afterwards. dismissCenterLoadDialog does
     * nothing while it is null.
     */
    private var centerLoadDialog: CenterLoadDialog? = null

    /**
     * Progress dialog for the running package download and install. The Aria callbacks, unzip and
     * downloadLicense all update it through this field, so assigning a new dialog redirects their
     * updates to it.
     */
    var downLoadingDialog: DownLoadingDialog? = null

    /**
     * Dialog that uiOTAProgressUpdate drives during a firmware repair: progress, tips and the
     * retry button.
     */
    var bluetoothFirmwareFixDialog: BluetoothFirmwareFixDialog? = null

    /**
     * Filled lazily by initBluetoothFixSdk from the FscSppCentralApiImp singleton. Every call
     * replaces the callbacks on that shared instance.
     */
    var mSppCentralApi: FscSppCentralApi? = null

    /**
     * Rebuilt by setCenterIcon on every icon change and handed to centerAdapter. initCenterAdapter
     * creates it, so it must run before the first setCenterIcon call.
     */
    private lateinit var centerList: MutableList<CenterAdapterBean>

    var readVinIndex = 0

    /**
     * Connection state 0, meaning not connected. As an image level and in setSnView it hides the
     * SN text and shows the status text.
     */
    private var stateNone = 0

    /**
     * Taken from ResetOilEvent.manufacturer. In reset mode it becomes the soft package id of the
     * bare vehicle entity.
     */
    var resetSoftPackageId = ""

    /**
     * Supported-makes dialog built by showNotSupDialog; onNotSupportClick dismisses it.
     */
    var notSupportDialog: InfoGlobalBottomDialog? = null

    /**
     * Kept so showUpgradeDownloadBinDialog can tell whether an upgrade dialog is already showing
     * before building another.
     */
    private var upgradeDownloadBinDialog: InfoGlobalBottomDialog? = null

    /**
     * Keywords from R.array.supAiDevices, loaded in initData. The AI button shows when the default
     * SN contains any of them. It must be loaded before onVisibleChanged(true) runs.
     */
    private lateinit var supAiDevices: Array<String>

    /**
     * Vehicle type of the vehicle getCurSelectVehicle resolved last.
     */
    var lastVehicleType = ""

    /**
     * Function name carried by the last ResetOilEvent, stored next to resetSoftPackageId.
     */
    var resetSoftFunc = ""

    /**
     * True while a firmware upgrade is pending. performClick and diagModeInterceptor then show the
     * upgrade dialog instead of going on. UPGRADE_DOWNLOAD_BIN_SUC or closing the dialog clears
     * it.
     */
    var isNeedUpgradeDownloadBin = false

    /**
     * Reset mode, turned on by ResetOilEvent: the next diagnosis works on resetSoftPackageId
     * instead of the selected vehicle's package. connectAndEnterDiag, startDiag (when no package
     * exists) and GoEnhancedDiagnosticsEvent turn it off.
     */
    var isReset = false

    /**
     * Scene-scoped messenger set in initViewModel. Integer inputs: 1 or 2 from initSoftPackage, 3
     * and 5 before loading is shown (onDeviceStatusMessage acts on those two values), and 4 on
     * GetDiagCarModeEvent.
     */
    private var mMessenger: CarInfoMessenger? = null

    /**
     * Version text placed in the upgrade dialog's message through R.string.new_version.
     */
    var newDownloadBinVerStr = ""

    var newDownloadBinUpgradeTips = ""

    /**
     * Each DAO is fetched from EvtaVoDBManager.db on first access and then reused for the life of
     * the scene.
     */
    val userVehicleDao: UserVehicleDao by lazy {
        EvtaVoDBManager.db.userVehicleDao
    }

    val softPackageDao: SoftPackageDao by lazy {
        EvtaVoDBManager.db.softPackageDao
    }

    val carDeviceListDao: DeviceListDao by lazy {
        EvtaVoDBManager.db.carDeviceListDao
    }

    val vinDecodeBrandDao: VinDecodeBrandDao by lazy {
        EvtaVoDBManager.db.vinDecodeBrandDao
    }

    val userInfoDao: UserInfoDao by lazy {
        EvtaVoDBManager.db.userInfoDao
    }

    val thinkReportDao: ThinkReportDao by lazy {
        EvtaVoDBManager.db.thinkReportDao
    }

    /**
     * Set while an OTA repair runs. OTA_STATUS_BEGIN sets it, and finish or a failed transfer
     * clears it.
     */
    private var isUpgrading = false

    /**
     * Assigned in initViewModel. An OBDMenuMessage input, with or without a function name, asks
     * for the maintenance menu.
     */
    private lateinit var mObdFunctionManager: OBDFunctionMessenger

    /**
     * 重置功能判断
     */
    val OIL = "OILRESET"

    val BRAKE ="BRAKERESET"

    val BATTERY = "BMSRESET"

    //用户ID
    private var userId = ""

    /**
     * Maintenance functions parsed from FunctionMainMenu.txt by getCdlData; cdlReset matches names
     * against their functionMainId. It stays empty until a parse yields items, and onCdlClick uses
     * that emptiness to decide whether to request the menu first.
     */
    val mMenuList: MutableList<FunctionMenuItemBean> = mutableListOf()

    // Function name waiting for the menu load to finish before cdlReset runs.
    private var pendingCdlName: String? = null

    private var wmiUpdating = false

    /**
     * Floating message-center button attached to the activity. The lazy has no locking, so its
     * first access must be on the main thread, and the scene must be attached because building it
     * calls requireActivity.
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
     * Floating AI button built the same way. Its 240 dp bottom margin, against 160 dp for
     * activityFx, places it above the message button.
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

    /**
     * Popup currently showing an app message. onAppMessageEvent returns early while it is showing.
     */
    private var centerPopup: CenterAppMessagePopup? = null

    /**
     * Config that stores the flashlight on/off state toggled by onFlashLightClick.
     */
    private var mConstantsConfig: ConstantsConfig = KeyValueProvider.get(ConstantsConfig::class.java)

    /**
     * One callback shared by all three mode interceptors. The scene also calls it directly for
     * firmware, device and DPN errors.
     */
    private val interceptorCallback = TabHomeInterceptorCallback(this)

    private val elm327ModeInterceptor = ELM327ModeInterceptor(interceptorCallback, this)

    /**
     * Settings first runs the base behaviour, then opens theme_setting_scene. dashboardDraw hides
     * the root only for the "HOMEPAGE" variant and leaves other variants alone.
     */
    private val dashboardModeInterceptor = object : DashboardModeInterceptor(interceptorCallback) {
        override fun onSettingsClick() {
            super.onSettingsClick()
            pushScene("theme_setting_scene")
        }

        override fun dashboardDraw(root: View, variant: String) {
            if (variant != "HOMEPAGE") return
            root.visibility = View.GONE
        }
    }

    /**
     * Gets the listener returned by diagModeInterceptor(), so a diagnosis click the interceptor
     * lets through ends in that vehicle and software check. The method runs while the property is
     * initialised, but the listener reads fields only when it is clicked.
     */
    private val diagModeInterceptor = DiagModeInterceptor(interceptorCallback, this, diagModeInterceptor())

    /**
     * Aria id of the current package download, or -1 when there is none. onTaskFail and the dialog
     * dismiss listeners cancel by this id.
     */
    var curDownloadTaskId = -1L

    /**
     * Image levels of ivConnectStatus: 0 none, 1 connecting, 2 connected, 3 adapter linked but
     * vehicle not reached (shown with fail_to_connect_obd).
     */
    private val stateConnecting = 1

    private val stateConnected = 2

    private val stateVehicle = 3

    /**
     * Serial number used to build package, license, download and option paths. It is set from
     * letter_sn on SupportModeEvent, and goDiagAutoSearch fills it with the default SN when empty.
     */
    var sn = ""

    /**
     * Result of the last license download. The finally block of downloadLicense chooses continue
     * or retry from it. Clicking enhanced diagnosis sets it back to true.
     */
    var LICENCE_SUC = true

    var newDownloadBinVer = 1.0f

    /**
     * Tells onUpgradeBinClose which flow to resume. performClick sets it true for OBD features;
     * enhanced diagnosis sets it false.
     */
    private var isOBD = true
    /**
     * Counter used by onHomeScrollChange. Every call takes a new value, and a delayed restore acts
     * only if the counter has not moved since.
     */
    private var halfHideRestoreToken = 0

    /**
     * One item type, bound from CenterAdapterBean's icon and name. Only taps on ll_read_codes
     * inside an item reach centerAdapterItemClick, with the holder as receiver.
     */
    val centerAdapter = BindingAdapter().apply {
        addType<CenterAdapterBean>(com.belrelix.welderen.df51.home.R.layout.home_center_item)
        onBind {
            val model = getModel<CenterAdapterBean>()
            val binding = getBinding<HomeCenterItemBinding>()
            binding.icon.setImageResource(model.icon)
            binding.tvName.setText(model.name)
        }
        onClick(com.belrelix.welderen.df51.home.R.id.ll_read_codes) {
            centerAdapterItemClick(this@TabHomeScene, this, it)
        }
    }

    /**
     * The statistics event is sent only when the alarm route resolves, just before the push.
     */
    private fun alarmClick() {
        Router.withScene("m.alarm_manager").navigate()?.let {
            StatisticsUtils.getInstance().viewClick("Recalls Record") //服务和召回（召回记录）
            requireNavigationScene().push(it)
        }
    }

    /**
     * Runs BluetoothFixFlow in a network scope tied to this scene's lifecycle.
     */
    fun bluetoothFix() {
        scopeNetLife {
            with(BluetoothFixFlow) { runBluetoothFix(this@TabHomeScene) }
        }
    }

    /**
     * Records function type 5, then opens a new ExpandToolboxScene.
     */
    private  fun boxClick() {
        StatisticsUtils.getInstance().clickEvent("5", "function_type")
        pushScene(ExpandToolboxScene())
    }

    private fun autoDiagnoseClick() = pushScene(AutoDiagnoseScene::class.java)

    /**
     * Walks mMenuList for the first item whose functionMainId equals name. A match switches the
     * link to 327 mode, passes the item as a Serializable to the brand select scene and stops. No
     * match does nothing, for example "OILRESET" against an empty list.
     */
    private fun cdlReset(name: String) {
        for (item in this.mMenuList) {
            val id = item.functionMainId
            if (id != name) continue
            LinkManager.enter327Mode()
            val bundle = Bundle().apply {
                putSerializable("function_item_bean", item)
            }
            pushScene("special_function_brand_select_scene", bundle)
            return
        }
    }

    override fun getSceneClassName(): String {
        return "TabHomeScene"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.home.R.layout.layout_tab_home)
    }

    /**
     * Starts automatic vehicle search: diagMode 5, softPId AUTOSEARCH and the language
     * upper-cased, so "en" becomes "EN". The remove predicate drops an existing DiagMainScene
     * before the push.
     */
    fun goDiagAutoSearch() {
        // Clears arguments left by an earlier auto search and passes the live link state on to the
        // diagnosis module.
        DiagnoseConstants.DIAG_AutoSearchSetArgs = ""
        DiagnoseConstants.driviceConnStatus = LinkManager.isStateConnected()
        val bundle = Bundle()
        // With no sn yet, the default SN is used and kept in the field, so later paths use the
        // same value.
        if (TextUtils.isEmpty(sn)) {
            sn = CarIconUtils.getInstance().getDefaultSn()
        }
        bundle.putString("sn", sn)
        bundle.putString("lan", LangManager.getLanguage().uppercase())
        bundle.putString("softPId", "AUTOSEARCH")
        bundle.putInt("diagMode", 5)
        logEvent("home_diag_click", bundle)
        val pushOptions = PushOptions.Builder()
            .setRemovePredicate(PushOptions.SingleTaskPredicate(DiagMainScene::class.java))
            .setTranslucent(true)
            .build()
        navigationScene?.push(DiagMainScene::class.java, bundle, pushOptions)
        // After the push, reports diagnosis point "28" for the stored user_id.
        mMessenger?.input(DiagnosePoint(SPUtils.getInstance().getString("user_id"), "28"))
    }

    /**
     * Decides whether automatic diagnosis is due today and marks it by writing 100 to
     * automatic_diagnose_state. Weekly mode compares the day-of-week number; monthly mode compares
     * the day-of-month text against each comma-separated entry of timeValue.
     */
    fun initAutoDiagnose() {
        // DaoProvider(3), cast to a function, runs only when IS_LOGIN is true.
        isLoginUnLogin(DaoProvider(3) as () -> Unit)
        val autoConfig = SPUtils.getInstance().getString("automatic_diagnose_config")
        val state = SPUtils.getInstance().getInt("automatic_diagnose_state")
        var bean = AutomaticConfigBean()
        // With no stored config, a fetch is started and this run continues with a default
        // AutomaticConfigBean. The fetched config only takes effect on a later call.
        if (!TextUtils.isEmpty(autoConfig)) {
            bean = Gson().fromJson(autoConfig, AutomaticConfigBean::class.java)
        } else {
            AutoDiagnoseMessenger().input(GetAutoConfig())
        }
        // Day-of-month text of the current time. In monthly mode it is compared with each
        // timeValue entry.
        val currentData = TimeUtils.millis2StringDd(System.currentTimeMillis())
        //1、为1时代表是每周，为2时代表每月
        val dayOfWeekUsingCalendar = TimeUtils.getCurrentDayOfWeekUsingCalendar()
        if (bean.openState == 1) {
            if (bean.timeType == 1) { //每周
                // Example: timeValue "1,3,5", today 3 and stored state 0 writes 100. A stored
                // state equal to today's number leaves it alone. contains is a substring test on
                // the text.
                if (bean.timeValue.contains(dayOfWeekUsingCalendar.toString()) && state != dayOfWeekUsingCalendar) {
                    SPUtils.getInstance().put("automatic_diagnose_state", 100)
                }
            } else {
                // Example: timeValue "05,20" and today "20" writes 100, unless the stored state
                // already equals 20 (the entry read as an Int).
                for (day in bean.timeValue.split(",")) {
                    if (day == currentData) {
                        if (state != day.toInt()) {
                            SPUtils.getInstance().put("automatic_diagnose_state", 100)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs from onViewCreated. It starts in the disconnected layout and registers for Aria
     * callbacks (onStop unregisters, onPostResume registers again). It then starts the vehicle,
     * ad, app version, brand, menu and manual requests.
     */
    override fun initData() {
        super.initData()
        connectSuccess(false)
        supAiDevices = resources.getStringArray(R.array.supAiDevices)
        // The floating button opens the message center for the default SN; the 500 ms argument
        // goes with the listener.
        activityFx.setClickListener(500L, View.OnClickListener { v ->
            startWebForUrl(
                DIAG_SERVICE_URL,
                CarIconUtils.getInstance().getDefaultSn(),
                getString(R.string.message_center)
            )
        })
        aiServiceFx.setClickListener(500L, View.OnClickListener { v -> goToGpt() })
        // The vehicle card stays visible only at the very top. Any scrollY above 0 hides it, and
        // scrolling back to 0 shows it again.
        binding?.nsvHome?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY <= 0) {
                // NestedScrollView已经滚动到顶部
                binding?.cdlVehicle?.visibility = View.VISIBLE
            } else {
                binding?.cdlVehicle?.visibility = View.GONE
            }
        }
        Aria.download(this).register()
        initVehicle()
        getAd()
        getAPKVer()
        // Calls the WMI handler directly with no event.
        onWmiUpdateEvent(null)
        mMessenger?.input(GetCarBand())
        // The OBD menu is requested only for logged-in users.
        isLoginUnLogin(::requestObdMenu)
        initAutoDiagnose()
        StatisticsUtils.getInstance().upLoadDiagnosisCommand()
        initInsturctionManual()
    }

    /**
     * Runs after initViewModel. It binds the center row, sends both messengers' output to
     * SceneValueObserver (0 for the OBD function messenger, 1 for CarInfoMessenger), and then
     * wires every click on the binding.
     */
    override fun initEvent() {
        super.initEvent()
        initCenterAdapter()
        mMessenger?.input(GetDeviceIcon())
        mObdFunctionManager.output(this, SceneValueObserver(this, 0))

        mMessenger?.output(this, SceneValueObserver(this, 1))

        binding?.apply {
            getBaseInfo()
            loadVehicleJson()
            //Automatic Diagnose
            val lastFaultCodeCount =
                SPUtils.getInstance().getInt("automatic_diagnose_fault", 100)
            // 100 is the default when nothing is stored and stands for "not tested yet". 0 means
            // passed, and any other count means failed: 3 shows failed with "fault code 3".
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
            // Set in every case, including 100 where the view is hidden.
            tvFaultBottom.text =
                getString(R.string.fault_code_auto, lastFaultCodeCount.toString())

            // Views share a few listener classes and differ only in the number passed with the
            // scene.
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
            // Debounced for 3000 ms, so quick repeat taps start one diagnosis. The performClick
            // calls from resets and the license flow go through this same listener.
            ClickUtils.applySingleDebouncing(tvDfDiagnose, 3000L, TabHomeClickListener(this@TabHomeScene, 27))
        }
        setVoltage()
        setFuel()
    }

    /**
     * Sends 1 for DND-mode adapters and 2 for all others.
     */
    fun initSoftPackage() {
        if (LinkManager.isSupportDndMode) {
            mMessenger?.input(1)
        } else {
            mMessenger?.input(2)
        }
    }

    /**
     * Refreshes the vehicle list from the server only when logged in. The local selection is read
     * either way.
     */
    fun initVehicle() {
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            VehicleChangeMessenger().input(VehicleList())
        }
        getCurSelectVehicle()
    }

    override fun initViewModel() {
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
     * While a diagnosis runs, the event is held in appMessageEvent and onResume posts it again;
     * only the newest held event is kept. Otherwise an exposure record is uploaded and a popup is
     * shown, unless one is already showing.
     */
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
            // For the in-app scheme, the type, innerId and newsfeedType query values are added,
            // and a missing value becomes an empty string. Without a type, none of the three is
            // added.
            if (event.bean.innerUrl.contains(
                    "scheme://jump.example"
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
            // getActivity()!! needs the scene to be attached when the event arrives.
            centerPopup = CenterAppMessagePopup(getActivity()!!, event.bean)
            // Drag, back and outside taps are all off, so only the popup's own controls close it.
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

    /**
     * Receives plain String events. EventBus delivers every String post to both this method and
     * onEvent, so each key is offered to both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBluetooth(event: String) {
        when (event) {
            CommonEvent.USER_VEHICLE_REFRESH -> {
                // Reloads the selection, then replays the car animation for that vehicle's type.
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

    /**
     * Pairs with the register calls in initData and onPostResume. While the scene is stopped,
     * download callbacks no longer reach the dialog.
     */
    override fun onStop() {
        super.onStop()
        Aria.download(this).unRegister()
    }

    /**
     * Handles the adapter's supported-mode report after a link. It flags abnormal firmware, shows
     * OBD or connected state, stores the SNs, and finally marks the layout connected, either
     * starting SupportModeObdTask or posting autoDiagnoseConnectEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportModeEvent(event: SupportModeEvent) {
        if (LinkManager.isSupportDiagMode()) {
            if (!LinkManager.isFirmwareNormal() && !LinkManager.isSupportDiagSnMode()) {
                interceptorCallback.onFirmwareAbnormal(null)
            }
        }

        // A 327-capable adapter with no DPN stops the car at progress 0.12 and shows level 3 with
        // fail_to_connect_obd. Otherwise it shows connected state and plays the 0.69 to 0.875
        // segment.
        if (!LinkManager.isDPNAvailiable() && LinkManager.isSupport327Mode()) {
            binding?.ltCar?.cancelAnimation()
            binding?.ltCar?.repeatCount = 0
            binding?.ltCar?.progress = 0.12f
            setIVConnectState(stateVehicle)
            setTVConnectStatus(R.string.fail_to_connect_obd)
        } else {
            setTVConnectStatus(com.evtavo.connect.R.string.bluetooth_connected)
            setIVConnectState(stateConnected)
            playAnimation069to875()
        }

        if (LinkManager.isSupportDiagMode()) {
            // letter_sn and number_sn are saved, then sn is read back from SP, so sn holds
            // whatever SP stored.
            var letterSn = LinkManager.letterSn
            SPUtils.getInstance().put("letter_sn",letterSn)
            SPUtils.getInstance().put("number_sn",LinkManager.numberSn)
            sn = SPUtils.getInstance().getString("letter_sn")
            PathUtils.hasDiagFile(sn)
            // A diag-SN adapter that is missing from the stored device list, outside CDL, goes to
            // SupportModeDeviceLauncher. The return skips connectSuccess and the ELM327 branch for
            // this event.
            if (!DiagNameUtil.isCDL() && LinkManager.isSupportDiagSnMode() && !hasDevice(sn)) {
                scopeNetLife {
                    SupportModeDeviceLauncher(this@TabHomeScene).execute()
                }
                return
            } else {
                // Known devices: package init, current SN, online version check, firmware repair
                // flow and the reconnect task, plus a vehicle refresh and toast in diag-SN mode.
                initSoftPackage()
                DeviceUtils.currentSn = letterSn ?: ""
                getOnlineVer()
                bluetoothFix()
                scopeNetLife {
                    SupportModeReconnectTask().execute()
                }
                if (LinkManager.isSupportDiagSnMode()) {
                    getCurSelectVehicle()
                    showShortToast(R.string.vehicle_switching_successful)
                }
            }
        } else {
            setHomeIconOfSn()
        }
        connectSuccess(true)
        // An ELM327 default SN runs SupportModeObdTask unless either reconnect flag is set. In
        // every other case autoDiagnoseConnectEvent is posted, and getAutoDiagnoseConnect handles
        // it.
        if (DiagNameUtil.isSupportElm327(CarIconUtils.getInstance().getDefaultSn()) && !DiagnoseConstants.deviceReconnect && !DiagnoseConstants.deviceFrkReconnect) {
            scopeNetLife {
                SupportModeObdTask(this@TabHomeScene).execute()
            }
        } else {
            autoDiagnoseConnectEvent().post()
        }
        // Only the frk reconnect flag is cleared here; deviceReconnect is left unchanged.
        DiagnoseConstants.deviceFrkReconnect = false
    }


    override fun onToolbarBack() {
        super.onToolbarBack()
    }

    /**
     * icon is a drawable resource and name the label text. id is the action number
     * centerAdapterItemClick switches on.
     */
    data class CenterAdapterBean(
        val icon: Int,
        val name: String,
        val id: Int
    )

    override fun onWait(task: DownloadTask?) {
    }

    override fun onTaskPre(task: DownloadTask?) {
    }

    override fun onTaskStart(task: DownloadTask?) {
    }

    /**
     * Copies time left, percent and speed into the download dialog. Speed is upper-cased with
     * Locale.ROOT, so the text does not depend on the device locale. Every task of this receiver
     * lands here; there is no id filter.
     */
    override fun onTaskRunning(task: DownloadTask?) {
        val percent = task?.percent
        val convertSpeed = task?.convertSpeed
        MLog.e("weq", "下载进度==$percent-----下载速度==$convertSpeed")
        downLoadingDialog?.apply {
            task?.let {
                this.setTimeRemaining(task.timeLeft.toString())
                this.setProgressStr(it.percent.toString())
                this.setProgress(it.percent)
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

    /**
     * Acts only while a task id is known: it clears the speed, cancels that task through Aria and
     * shows the retry button.
     */
    override fun onTaskFail(task: DownloadTask?, e: java.lang.Exception?) {
        if (curDownloadTaskId > -1) {
            downLoadingDialog?.setVelocity("")
            Aria.download(this@TabHomeScene).load(curDownloadTaskId).ignoreCheckPermissions()
                .cancel(true)
            downLoadingDialog?.isShowRetry(true)
        }
    }


    /**
     * Puts the bar at 100 before unzip sets it back to 0 for the install stage.
     */
    override fun onTaskComplete(task: DownloadTask?) {
        MLog.e("weq", "下载完成")
        downLoadingDialog?.apply {
            setProgressStr("100")
            setProgress(100)
            unzip(this)
        }
    }


    /**
     * Back needs two presses. The first shows a tip and records the time, and a second press
     * within the window finishes the activity. toSeconds truncates, so a 2999 ms gap counts as 2
     * and exits, while 3000 ms shows the tip again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigatorBarColor(R.color.bg_color_333333)
        requireNavigationScene().addOnBackPressedListener(this, object : OnBackPressedListener{
            internal var time: Long = 0

            override fun onBackPressed(): Boolean {
                if (time != 0L && TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - time) <= 2) {
                    requireActivity().finish()
                    return false
                }
                showShortToast(getString(R.string.nav_interrupt_tip))
                time = System.currentTimeMillis()
                return true
            }
        })

        // initData runs here, after super and after the back handler is added.
        initData()
    }

    /**
     * Checked in order firmware, Bluetooth, DPN; only the first match is reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpeedErrMsgEvent(event: SpeedErrMsgEvent){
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

    /**
     * Treats the session as ended: clears IS_LOGIN, tells the vehicle, device and mine views to
     * refresh, and opens login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenEvent(event: TokenEvent) {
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

    /**
     * Goes through performClick, so a pending firmware upgrade and the ELM327 interceptor are
     * checked first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoOBDScanEvent(event: GoOBDScanEvent) {
        performClick(TabHomeSecondClickListener(this, 15))
    }

    /**
     * When visible, it records the page, tints the parent scene and shows the message button. The
     * AI button appears only if the default SN contains a supAiDevices keyword, and the !! needs a
     * non-null default SN. When hidden, both buttons are hidden.
     */
    override fun onVisibleChanged(visible: Boolean) {
        MLog.e("weq","diag---onVisibleChanged---$visible")
        if(visible){
            StatisticsUtils.getInstance().screenPage(getSceneClassName())
            (parentScene as BaseScene).noun(ColorDrawable().apply {
                color = resources.getColor(R.color.color_EBEDF5)
            })
            setAppearanceLightStatusBars(true)
            activityFx?.show()
            supAiDevices.forEach { keyword ->
                if (CarIconUtils.getInstance().getDefaultSn()!!.contains(keyword)) {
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

    /**
     * Connected: shows the animation view, hides the static image, plays 0 to 0.125 once and
     * refreshes the icons inside a lifecycle scope. Disconnected: reloads the animation file for
     * the selected vehicle's type and plays the same segment.
     */
    fun changeAnimation() {
        binding?.let { binding ->
            if (LinkManager.isStateConnected()) {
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
                binding.loadVehicleJson()
                binding.ltCar.setMinAndMaxProgress(0.0f, 0.125f)
                binding.ltCar.repeatCount = 0
                binding.ltCar.playAnimation()
            }
        }
    }

    //OTA的进度
    private fun uiOTAProgressUpdate(progress: Float, status: Int) {
        // Called from the SPP callback. Everything inside runs on the UI thread. Progress is
        // truncated to an Int, so 42.7 shows as 42, and a progress of 0 leaves the bar as it is.
        ThreadUtils.runOnUiThread {
            if (progress > 0.0f) {
                bluetoothFirmwareFixDialog?.setProgress(progress.toInt())
                bluetoothFirmwareFixDialog?.setProgressStr(progress.toInt().toString())
            }
            when (status) {
                // On success it closes the dialog, uploads the log, then posts BTReconnectAction
                // and resumes scanning.
                XmodemUtils.OTA_STATUS_FINISH -> {
                    ThreadUtils.runOnUiThread {
                        showShortToast(com.evtavo.baseres.R.string.repair_suc)
                        bluetoothFirmwareFixDialog?.dismiss()
                        // the fix logged for the adapter (bluetooth.log.create), so a later link does not offer it again
                        scope {
                            OtaLogUploadJob(this@TabHomeScene)(this)
                        }
                    }
                    BTReconnectAction().post()
                    DeviceScanManager.unlockAndSearch()
                    isUpgrading = false
                }
                // A failed transfer offers retry and clears isUpgrading.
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
                // The three verify failures add a short reason to the failure text and offer
                // retry.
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
     * Moves the dialog to the install stage: close disabled, title installing, bar back to 0 in a
     * new colour. The unzip runs on an IO coroutine that is not tied to the scene's lifecycle.
     */
    private fun unzip(downLoadingDialog: DownLoadingDialog) {
        downLoadingDialog.ivClose?.isClickable = false
        downLoadingDialog.setTitle(com.evtavo.baseres.R.string.installing)
        downLoadingDialog.setProgressStr("0")
        downLoadingDialog.setProgress(0)
        downLoadingDialog.setProgressColor(com.evtavo.baseres.R.color.bg_color_1CD6B1)
        CoroutineScope(Dispatchers.IO).launch {
            //开始解压
            FileUtils.unZipEx("${getDownloadZipPath()}${selectVehicleSoftInfo!!.softPackId}.zip", getSNPath(sn), true, UnzipResultListener(this@TabHomeScene,downLoadingDialog))
        }
    }

    /**
     * Builds a new VehicleDialog on each call. Login and edit dismiss it after pushing their
     * routes; a switch reloads the selection, shows a toast and replays the animation.
     */
    fun vehicleSelect() {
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
        if (!vehicleDialog!!.isShow) {
            vehicleDialog?.let { showXpopup(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAutoDiagnoseConnect(event: autoDiagnoseConnectEvent) {
        // 获取它的vin
        val vin = LinkManager.vin ?: ""
        // Diag-SN adapters skip the VIN match completely.
        if (LinkManager.isSupportDiagSnMode()) return
        // An invalid VIN, or one starting with "0", opens a prompt whose OK goes to the vehicle
        // picker.
        if (!VinDecodeUtils.regexVinCode(vin) || vin.startsWith("0")) {
            showXpopup(CenterCustomDialog(requireSceneContext())
                .setTitle(com.evtavo.baseres.R.string.notes)
                .setMsg(com.evtavo.baseres.R.string.vin_scan_failed)
                .setCancel(com.evtavo.baseres.R.string.correct)
                .setOk(com.evtavo.baseres.R.string.check_vehicle)
                .setOnActionListener(object : OnActionListener() {
                    override fun onOk(popupView: BasePopupView) {
                        popupView.dismiss()
                        vehicleSelect()
                    }
                }), false)
            return
        }

        // 选择车辆
        val select = userVehicleDao.getVehicleForVin(vin)
        // A valid VIN with no stored vehicle offers to create one; otherwise that vehicle becomes
        // the selection.
        if (select == null) {
            showHasVinAddVehiclDialog()
            return
        }
        userVehicleDao.setUserVehicleCheckByVin(vin)
        getCurSelectVehicle()
        showShortToast(com.evtavo.baseres.R.string.vehicle_switching_successful)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCarInfo(event: GetDiagCarModeEvent) {
        // Sends 4 to the messenger and refreshes the icons.
        mMessenger?.input(4)
        setHomeIconOfSn()
    }

    /**
     * Resolves userVehicleEntity, looks up its package and shows its info. For makes in
     * supportMake with a known package, it also fetches the per-VIN options file.
     */
    fun getCurSelectVehicle() {
        if (isReset) {
            // Reset mode builds a bare entity in which resetSoftPackageId fills two of the fields
            // and the rest are empty or false.
            userVehicleEntity = UserVehicleEntity(
                "",
                "",
                "",
                resetSoftPackageId,
                "",
                "",
                false,
                false,
                false,
                resetSoftPackageId,
                0,
            )
        } else {
            userVehicleEntity = userVehicleDao.getSelectVehicle()
        }
        // With no vehicles at all, the title shows no_vechile_added and userVehicleEntity stays
        // null, so the blocks below are skipped.
        if (userVehicleEntity == null) {
            val vehicleList = userVehicleDao.getAllVehicle()
            if (vehicleList.isEmpty()) {
                binding?.run {
                    tvVehicle.text = resources.getText(com.evtavo.baseres.R.string.no_vechile_added)
                }
            } else {
                userVehicleEntity = vehicleList[0]
            }
        }

        userVehicleEntity?.run {
            // Example: cur_version "V2.10" is stored as "2.10". An unknown package id leaves
            // selectVehicleSoftInfo null.
            selectVehicleSoftInfo =
                CarIconUtils.getInstance()
                    .getSoftBySoftPackageId(userVehicleEntity!!.softPackageId)?.apply { cur_version = cur_version.replace("V", "") }
        }

        userVehicleEntity?.run {
            lastVehicleType = vehicleType
            // The displayed info comes from the DAO's selected vehicle, or from userVehicleEntity
            // when none is selected outside a reset (the first-vehicle fallback).
            (userVehicleDao.getSelectVehicle() ?: this.takeIf { !isReset })?.let { entity ->
                setVehicleInfo(entity)
            }
            when (userVehicleEntity!!.manufacturer) {
                in supportMake -> {
                    if (selectVehicleSoftInfo != null) {
                        downloadOption()
                    }
                }
            }
        }
    }

    // 连接状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectStateChangeEvent(event: BTConnectStateChangeEvent) {
        // Connecting: shows the status, loops 0.125 to 0.6875 without end and stops scanning.
        // Connected: non-327 adapters keep the connecting look until onSupportModeEvent; 327
        // adapters without DPN stop at 0.12 on level 3. Fail or none: disconnected layout, and the
        // loop goes on only while a scan runs.
        if (event.isStateConnecting()) { // 连接中
            setTVConnectStatus(com.evtavo.connect.R.string.bluetooth_connecting)
            setIVConnectState(stateConnecting)
            binding?.ltCar?.setMinAndMaxProgress(0.125f, 0.6875f)
            binding?.ltCar?.repeatCount = ValueAnimator.INFINITE
            binding?.ltCar?.playAnimation()
            DeviceScanManager.unsearch()
        } else if (event.isStateConnected()) { // 连接成功
            if (!LinkManager.isSupport327Mode()) {
                setTVConnectStatus(com.evtavo.connect.R.string.bluetooth_connecting)
                setIVConnectState(stateConnecting)
                binding?.ltCar?.setMinAndMaxProgress(0.125f, 0.6875f)
                binding?.ltCar?.repeatCount = ValueAnimator.INFINITE
                binding?.ltCar?.playAnimation()
            } else {
                if (!LinkManager.isDPNAvailiable()) {
                    binding?.ltCar?.cancelAnimation()
                    binding?.ltCar?.repeatCount = 0
                    binding?.ltCar?.setProgress(0.12f)
                    setIVConnectState(stateVehicle)
                    setTVConnectStatus(com.evtavo.baseres.R.string.fail_to_connect_obd)
                }
            }
            DeviceScanManager.unsearch()
        } else if (event.isStateFail() || event.isStateNone()) { // 连接失败或未连接
            setTVConnectStatus(com.evtavo.connect.R.string.bluetooth_no_connected)
            setIVConnectState(stateNone)
            connectSuccess(false)
            setVoltage()
            setFuel()
            if (DeviceScanManager.isSearching()) {
                binding?.ltCar?.setMinAndMaxProgress(0.125f, 0.6875f)
                binding?.ltCar?.repeatCount = ValueAnimator.INFINITE
                binding?.ltCar?.playAnimation()
            } else {
                binding?.ltCar?.cancelAnimation()
                binding?.ltCar?.repeatCount = 0
                binding?.ltCar?.setProgress(0.12f)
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
            // autoConnect posts the connect action at once. Without it, newDeviceDlg asks first,
            // filled by onDNDDevicesFoundEventLambda.
            if (event.autoConnect) {
                BTConnectAction(event.name, event.address, true).post()
            } else {
                newDeviceDlg =
                    InfoGlobalUtil.Builder.buildBottomDialog(requireActivity()) { onDNDDevicesFoundEventLambda(event, it) }
                newDeviceDlg?.let {
                    showXpopup(it)
                }
            }
        }


    }

    /*** 搜索设备通知*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDNDDevicesSearchEvent(event: DNDDevicesSearchEvent) {
        // A search in progress loops the 0.125 to 0.6875 segment without end.
        binding?.ltCar?.setMinAndMaxProgress(0.125f, 0.6875f)
        binding?.ltCar?.repeatCount = ValueAnimator.INFINITE
        binding?.ltCar?.playAnimation()
    }

    /*** 设备搜索停止通知*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDNDDevicesUnsearchEvent(event: DNDDevicesUnsearchEvent) {
        // When searching stops, the car stops at progress 0.12.
        binding?.ltCar?.cancelAnimation()
        binding?.ltCar?.repeatCount = 0
        binding?.ltCar?.setProgress(0.12f)
    }

    /**
     * HOME_REFRESH clears the cached vehicle before resolving it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        when (event) {
            CommonEvent.HOME_REFRESH -> {
                userVehicleEntity = null
                getCurSelectVehicle()
            }
        }
    }

    override fun onPre(task: DownloadTask?) {}

    override fun onNoSupportBreakPoint(task: DownloadTask?) {}

    /**
     * Type 2 shows loading and sends 3. onDeviceStatusMessage hides the loading when it gets 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDiagnosisEvent(event: DiagnosisChangeEvent) {
        if (event.type == 2) {
            showLoading()
            mMessenger?.input(3)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoIMEvent(event: GoIMEvent) {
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

    /**
     * Connected and not checking: starts EOBD2 diagnosis with sn and reports point "28". Otherwise
     * the device-not-detected dialog opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoOBDScanEvent(event: GoDiagOBDScanEvent) {
        dismissCenterLoadDialog()
        if (LinkManager.isStateConnected() && !LinkManager.isChecking()) {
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

    /**
     * Uses dashboardClick, not performClick, so no upgrade prompt comes first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoDashboardEvent(event: GoDashboardEvent) {
        dashboardClick(TabHomeSecondClickListener(this, 3))
    }


    /**
     * Leaves reset mode and reloads the vehicle before clicking the diagnose button, so the click
     * works on the selected vehicle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoEnhancedDiagnosticsEvent(event: GoEnhancedDiagnosticsEvent) {
        isReset = false
        getCurSelectVehicle()
        binding?.tvDfDiagnose?.performClick()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoDownloadModelEvent(event: GoDownloadModelEvent) {
        MLog.e("qdd", "GoDownloadModelEvent + " +event.softId);
        AutoDiagDownloadUtils(this).downloadDiagnose(event.softId)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoFixModelEvent(event: GoFixModelEvent) {
        MLog.e("qdd","GoFixModelEvent")
        pushScene("d.fix")
    }

    /**
     * Opens the firmware repair route only for a linked diag-mode adapter. Other linked adapters
     * get FirmwareNotSupportedDialog, and no link reports the device as not detected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoFirmwareEvent(event: GoFirmwareFixEvent) {
        if (LinkManager.isStateConnected() && !LinkManager.isChecking()) {
            if (!LinkManager.isSupportDiagMode()) {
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

    /**
     * Needs a selected vehicle, or else the picker opens. getCurSelectVehicle runs before isReset
     * is set, so userVehicleEntity is still the real vehicle when diagModeInterceptor looks up its
     * package.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResetOilEvent(event: ResetOilEvent) {
        if (userVehicleDao.getSelectVehicle() == null) {
            vehicleSelect()
        } else {
            getCurSelectVehicle()
            isReset = true
            resetSoftPackageId = event.manufacturer
            resetSoftFunc = event.func
            binding?.tvDfDiagnose?.performClick()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlashLightEvent(event: FlashLightEvent) {
        binding?.ivFlashLight?.setImageLevel(0)
    }

    /**
     * Like the dashboard event, this bypasses the upgrade check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoPerformanceTestingEvent(event: GoPerformanceTestingEvent) {
        dashboardClick(TabHomeSecondClickListener(this, 17))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFuelChangeEvent(event: FuelChangeEvent) {
        setFuel()
    }

    /**
     * Reloads the device list when the stored user_id differs from the last one seen. The first
     * resume counts as different unless user_id is empty. It also refreshes icons and the vehicle,
     * and runs package init once after a language change.
     */
    override fun onResume() {
        super.onResume()
        // A held message event is posted once on resume; it is held again if a diagnosis still runs.
        val pendingMessageEvent = appMessageEvent
        appMessageEvent = null
        pendingMessageEvent?.post()
        val id = SPUtils.getInstance().getString("user_id")
        if (userId != id) {
            mMessenger?.input(GetDeviceList())
            userId = id
        }
        setHomeIconOfSn()
        getCurSelectVehicle()
        if (CarIconUtils.getInstance().isChangeLanguage) {
            initSoftPackage()
            CarIconUtils.getInstance().isChangeLanguage = false
        }
    }

    /**
     * Registering on every resume brings download callbacks back after onStop. The oil price shows
     * "--" until one is stored.
     */
    override fun onPostResume() {
        super.onPostResume()
        Aria.download(this).register();
        binding?.tvOilPrice327?.setText(SPUtils.getInstance().getString("OIL_PRICE", "--"))
        binding?.tvOilPriceDiag?.setText(SPUtils.getInstance().getString("OIL_PRICE", "--"))
        binding?.tvOilPriceTopDiag?.setText(SPUtils.getInstance().getString("OIL_PRICE", "--"))
    }

    /**
     * Logged-in users get GptWebScene with a URL built from stored account values; everyone else
     * goes to login. getUserInfo()[0] needs at least one stored user row.
     */
    private fun goToGpt() {
        val token = SPUtils.getInstance().getString("access_token")
        val defaultSn = CarIconUtils.getInstance().getDefaultSn()
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            val cc = SPUtils.getInstance().getString("cc")
            val userId = SPUtils.getInstance().getString("user_id")
            val userInfo: UserInfoEntity = userInfoDao.getUserInfo()[0]
            val email = SPUtils.getInstance().getString("account_email")
            val bundle = Bundle()
            // The URL is string concatenation of the stored values, with the user values
            // URL-encoded. defaultSn appears under serialNo and twice under sn.
            val url = H5_GPT + "userId=" + Uri.encode(userId) + "&cc=" + Uri.encode(cc) +
                    "&user_name=" + Uri.encode(userInfo.name) + "&email=" + Uri.encode(email) +
                    "&user_id=" + userInfo.id + "&token=" + Uri.encode(token) +
                    "&appid=YOUR_APP_ID&serialNo=" + defaultSn + "&sn=" + defaultSn +
                    "&lang=" + LangManager.getLocaleLanguage() +
                    "&where=isPhone&logintype=androidapp&uid=tc_" + userInfo.id +
                    "&app_version=" + AppUtils.getAppVersionCode() +
                    "&app_id=YOUR_APP_ID&sn=" + defaultSn +
                    "&messagecolor=FAE7A2&welcomename=welderen"
            bundle.putString("bundle_key_url", url)
            pushScene(GptWebScene::class.java, bundle)
            return
        }
        pushScene("m.Login")
    }

    /**
     * True when any stored device's deviceSn equals sn. The loop does not stop early, so the whole
     * list is always read.
     */
    private fun hasDevice(sn: String?): Boolean {
        val snList = carDeviceListDao.getAllSerialNo()
        var flag = false
        for (snListBean in snList) {
            if (snListBean.deviceSn == sn) {
                flag = true
            }
        }
        return flag
    }

    // Half-hides the floating buttons while the page scrolls and restores them a second later
    private fun onHomeScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Half-hide turns on for any vertical movement, that is, whenever scrollY differs from
        // oldScrollY.
        if (scrollY > oldScrollY || scrollY < oldScrollY) {
            activityFx.getConfigControl().setEnableHalfHide(true)
            aiServiceFx.getConfigControl().setEnableHalfHide(true)
        }
        // A restore is posted on every call, including calls with no vertical change. Only the
        // restore from the latest call takes effect, 1000 ms after its scroll event.
        val token = ++halfHideRestoreToken
        postDelayed({ if (token == halfHideRestoreToken) activityFx.getConfigControl().setEnableHalfHide(false) }, 1000L)
        postDelayed({ if (token == halfHideRestoreToken) aiServiceFx.getConfigControl().setEnableHalfHide(false) }, 1000L)
    }

    /**
     * Asks the OBD messenger for the menu; goMenu only forwards to this.
     */
    fun requestObdMenu() {
        mObdFunctionManager.input(OBDMenuMessage())
    }

    private fun goMenu() {
        requestObdMenu()
    }

    /**
     * Creates centerList, attaches the adapter in a horizontal layout, runs the first icon layout
     * and links smartBar to the row's scrolling. Any setCenterIcon call before this fails on the
     * lateinit list.
     */
    private fun initCenterAdapter() {
        centerList = mutableListOf()
        binding?.let { binding ->
            binding.rvCenter.adapter = centerAdapter
            binding.rvCenter.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            setHomeIconOfSn()
            binding.smartBar.bindScrollView(binding.rvCenter)
        }
    }

    /**
     * Reuses the singleton and replaces its callbacks. Only otaProgressUpdate does work, sending
     * progress to uiOTAProgressUpdate; the other callbacks are empty.
     */
    fun initBluetoothFixSdk() {
        if (mSppCentralApi == null) mSppCentralApi = FscSppCentralApiImp.getInstance()
        mSppCentralApi?.setCallbacks(object : FscSppCentralCallbacksImp() {
            override fun bondIng() {}
            override fun otaProgressUpdate(address: String, percentage: Float, state: Int) {
                uiOTAProgressUpdate(percentage, state)
                MLog.e("weq", "progress::" + percentage + "-----" + state)
            }

            override fun sppPeripheralDisconnected(address: String) {}
            override fun packetReceived(address: String, packet: String,
                                        packetType: String,
                                        packetBytes: ByteArray) {
            }
        })
    }

    /**
     * Last step before diagnosis. In reset mode the reset option is written first, and runBlocking
     * holds the calling thread until that IO work ends. It needs selectVehicleSoftInfo and a
     * DAO-selected vehicle.
     */
    fun connectAndEnterDiag() {
        if (isReset) {
            runBlocking {
                withIO { writeResetOption() }
            }
        }
        val softPackId = selectVehicleSoftInfo?.softPackId?:""
        val modelYear = userVehicleEntity?.year?:""
        // The VIN always comes from the DAO selection, even in reset mode, while year, make and
        // model come from userVehicleEntity.
        val vehicleIn = userVehicleDao?.getSelectVehicle()!!
        val vinCode = vehicleIn.vin?:""
        val make: String = userVehicleEntity?.manufacturer?:""
        val mode: String = userVehicleEntity?.vehicleModel?:""
        // 判断License文件是否导入文件夹检测
        val listFiles =
            FileUtils.listFilesInDir(getLicensePath(sn, selectVehicleSoftInfo!!.parentSoftPackId, selectVehicleSoftInfo!!.cur_version))
        // Enters when the license folder has files or the adapter is not in DND mode. A DND
        // adapter with an empty folder instead shows loading and downloads the license, whose
        // success path comes back here (or clicks the diagnose button in reset mode).
        if (listFiles != null && listFiles.isNotEmpty()
            || !LinkManager.isSupportDndMode
        ) { //拷贝操作
            if (LinkManager.isSupportDndMode) {

                MLog.e("weq","开始拷贝LICENSE")
                FileUtils.copyLicense(
                    getLicensePath(sn, selectVehicleSoftInfo!!.parentSoftPackId, selectVehicleSoftInfo!!.cur_version),
                    getPublicVehiclesPath(sn, selectVehicleSoftInfo!!.parentSoftPackId, selectVehicleSoftInfo!!.cur_version)
                )
                MLog.e("weq","拷贝LICENSE完成")
            }
            // Sets the diagnosis globals for a VIN entry: input type "17" with the VIN and the
            // link assumed up. Reset mode ends here.
            DiagnoseConstants.DIAG_AutoSearchSetArgs = ""
            DiagnoseConstants.INPUT_VIN = vinCode
            DiagnoseConstants.DIAG_INPUT_TYPE = "17"
            DiagnoseConstants.driviceConnStatus = true
            isReset = false

            val bundle = Bundle().apply {
                putString("sn", sn)
                putString("lan", CarIconUtils.getInstance().getSoftLanguage(selectVehicleSoftInfo!!))
                // The version gets its "V" back, so cur_version "2.10" is sent as "V2.10".
                putString("version", "V" + selectVehicleSoftInfo!!.cur_version)
                putString("softName", softPackId)
                putString("softPId", softPackId)
                putString("modelYear", modelYear)
                putString("manufacturer", make)
                putString("mode", mode)
                putString(
                    "softPath",
                    getPublicVehiclesPath(
                        sn,
                        selectVehicleSoftInfo!!.parentSoftPackId,
                        selectVehicleSoftInfo!!.cur_version
                    )
                )
                putString("vinCode", vinCode)
                putBoolean("diagnose", false)
            }
            logEvent("home_diag_click", bundle)
            val builder: PushOptions = PushOptions.Builder()
                .setRemovePredicate(
                    PushOptions.SingleTaskPredicate(
                        DiagMainScene::class.java
                    )
                )
                .setTranslucent(true)
                .build()
            navigationScene?.push(DiagMainScene::class.java, bundle, builder)

            mMessenger?.apply {
                input(DiagnosePoint(SPUtils.getInstance().getString("user_id"), "28"))
            }
        } else {
            showCenterLoadDialog()
            downloadLicense(null)
        }
    }

    /**
     * Switches the header between connected and disconnected layouts. Connected hides the vehicle
     * rows and shows the default SN with its device icon, or the connected text and a generic icon
     * when there is no SN.
     */
    private fun connectSuccess(isConnect: Boolean) {
        binding?.apply {
            if (isConnect) {
                setVehicleInfo(UserVehicleEntity())
                setVehicleInfoVisibility(false)
                ivHomeConnectDevice.visibility = View.VISIBLE
                ivGradient.visibility = View.VISIBLE
                ivHomeCar.setImageResource(R.drawable.ic_home_car_connect)
                llConnectSuccessTip.visibility = View.VISIBLE
                llNoConnectTip.visibility = View.GONE

                val defaultSn: String = CarIconUtils.getInstance().getDefaultSn()
                if (TextUtils.isEmpty(defaultSn)) {
                    tvHomeTopSn.setText(com.evtavo.tt.baseres.R.string.connected)
                    ivHomeConnectDevice.setImageResource(R.drawable.ic_home_no_sn_device)
                } else {
                    tvHomeTopSn.text = defaultSn
                    DiagNameUtil.getDeviceIconId(
                        defaultSn,
                        ivHomeConnectDevice,
                        false,
                        1
                    )
                }
                ivAddDevice.setImageResource(R.drawable.ic_home_bluetooth_connect)
            } else {
                setVehicleInfoVisibility(true)
                ivHomeConnectDevice.visibility = View.GONE
                ivGradient.visibility = View.GONE
                ivHomeCar.setImageResource(R.drawable.ic_home_top_car)
                ivAddDevice.setImageResource(R.drawable.ic_home_bluetooth)

                llConnectSuccessTip.visibility = View.GONE
                llNoConnectTip.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Logged-out users go to login; otherwise it records the statistics and opens the coverage
     * scene.
     */
    private fun coverageClick() {
        if (!checkIsLogin()) {
            pushScene("m.Login")
            return
        }
        StatisticsUtils.getInstance().viewClick("Vehicle coverage query")
        StatisticsUtils.getInstance().clickEvent(
            "7",
            "function_type"
        )
        pushScene(VehicleCoverageScene.newInstance())
    }

    /**
     * Only when the dashboard interceptor accepts the listener are the other two exited and the
     * dashboard one run, so one mode handles each click.
     */
    private fun dashboardClick(listener: View.OnClickListener) {
        if (dashboardModeInterceptor.setOnClickListener(listener)) {
            diagModeInterceptor.exit()
            elm327ModeInterceptor.exit()
            dashboardModeInterceptor.onClick()
        }
    }

    /**
     * true hides the year, model, make and VIN values with their titles; false shows them again.
     */
    private fun setVehicleInfoVisibility(isGone: Boolean) {
        if (isGone) {
            binding?.apply {
                tvHomeYear.visibility = View.GONE
                tvHomeModel.visibility = View.GONE
                tvHomeMake.visibility = View.GONE
                tvHomeVin.visibility = View.GONE

                tvHomeYearTitle.visibility = View.GONE
                tvHomeMakeTitle.visibility = View.GONE
                tvHomeModelTitle.visibility = View.GONE
            }
        } else {
            binding?.apply {
                tvHomeYear.visibility = View.VISIBLE
                tvHomeModel.visibility = View.VISIBLE
                tvHomeMake.visibility = View.VISIBLE
                tvHomeVin.visibility = View.VISIBLE

                tvHomeYearTitle.visibility = View.VISIBLE
                tvHomeMakeTitle.visibility = View.VISIBLE
                tvHomeModelTitle.visibility = View.VISIBLE
            }
        }
    }

    private fun setVoltage() {
        binding?.tvBatteryLastValue327?.text = LinkManager.voltage
    }

    /**
     * Creates the dialog once with the loading message and shows it only when it is not already
     * showing.
     */
    fun showCenterLoadDialog() {
        if (centerLoadDialog == null) {
            centerLoadDialog = CenterLoadDialog(requireActivity())
            centerLoadDialog!!.setMsg(R.string.baisc_loading_data_tips)
        }
        if (!centerLoadDialog!!.isShow) {
            showXpopup(centerLoadDialog!!, false)
        }
    }

    private fun showDisconnectDialog() {
        showXpopup(
            CenterCustomDialog(requireActivity()).setTitle(R.string.baisc_common_title_tips)
                .setMsg(R.string.bt_disconnect_warmmsg).setOnActionListener(DisconnectDialogListener()),
            true
        )
    }

    /**
     * Builds a new dialog on every call; its jump opens the add-vehicle route.
     */
    private fun showHasVinAddVehiclDialog() {
        val dialog = CreateVehicleDialog(requireActivity())
        dialog.setOnJumpTOAddVehicle(object : CreateVehicleDialog.OnJumpTOAddVehicle {
            override fun jump() {
                pushScene("m.ADD_VEHICLE")
            }
        })
        if (!dialog.isShow) {
            showXpopup(dialog, false)
        }
    }

    /**
     * allCar is the comma-separated list of supported makes shown through R.string.covers. Close
     * and OK use listeners numbered 2 and 3.
     */
    private fun showNotSupDialog(allCar: String) {
        notSupportDialog = InfoGlobalUtil.Builder.buildBottomDialog(requireActivity()) {
            with(InfoGlobalUtil.Ids) {
                it.setText(tv1Id, R.string.notes)
                    .setTextGravity(tv3Id, Gravity.CENTER_HORIZONTAL)
                    .setText(tv3Id, R.string.not_support_vehicle_tips)
                    .setText(tv4Id, getString(R.string.covers, allCar))
                    .setTV4Style(InfoGlobalUtil.TV4Style.Shapebg)
                    .setText(actionId, R.string.ok)
                    .setOnClickListener(closeId, onClickListener = TabHomeClickListener(this@TabHomeScene, 2))
                    .setOnClickListener(actionId, onClickListener = TabHomeClickListener(this@TabHomeScene, 3))
            }
        }
        showXpopup(notSupportDialog!!)
    }

    /**
     * 新版本
     */
    private fun showUpgradeDownloadBinDialog() {
        // A new dialog is built only when none exists or the last one is hidden, so one upgrade
        // dialog shows at a time. Close and upgrade use listeners numbered 0 and 1.
        if (upgradeDownloadBinDialog == null || !upgradeDownloadBinDialog!!.isShow) {
            upgradeDownloadBinDialog = InfoGlobalUtil.Builder.buildBottomDialog(requireActivity()) {
                with(InfoGlobalUtil.Ids) {
                    it.setText(tv2Id, R.string.new_firmware_version_detected)
                        .setText(tv3Id, getString(R.string.new_version, newDownloadBinVerStr))
                        .setTextGravity(tv3Id, Gravity.CENTER_HORIZONTAL)
                        .setText(tv4Id, R.string.when_upgrading)
                        .setText(actionId, R.string.upgrade).setTV4Style(InfoGlobalUtil.TV4Style.Shapebg)
                        .setOnClickListener(closeId, onClickListener = TabHomeClickListener(this@TabHomeScene, 0))
                        .setOnClickListener(actionId, onClickListener = TabHomeClickListener(this@TabHomeScene, 1))
                }
            }
            if (upgradeDownloadBinDialog != null) {
                showXpopup(upgradeDownloadBinDialog!!, false)
            }
        }
    }

    /**
     * 更新诊断软件
     */
    private fun showUpgradeSoftDialog() {
        MLog.e("weq", "更新诊断软件")
        // The download starts before the dialog check, so curDownloadTaskId is set before the
        // dismiss listener can cancel it. If a download dialog is already showing, the method
        // returns after starting the task.
        downloadSoft()
        if (downLoadingDialog != null && downLoadingDialog!!.isShow) return
        downLoadingDialog = DownLoadingDialog(
            requireActivity(),
            selectVehicleSoftInfo!!.softName!!,
            selectVehicleSoftInfo!!.versionNo!!.replace("V", ""),
            getString(R.string.detected_the_latest_oem_add_on),
            "Upgrading"
        )
            .apply { setProgressColor(R.color.bg_color_ffcf24) }
        if (downLoadingDialog != null) {
            downLoadingDialog!!.setOnDismissListener(object :DownLoadingDialog.OnDismissListener{
                override fun onDismiss() {
                    Aria.download(this@TabHomeScene).load(curDownloadTaskId)
                        .ignoreCheckPermissions().cancel(true)
                }
            })
        }
        showXpopup(downLoadingDialog!!, false)
    }

    /**
     * 智能检测点击
     *
     */
    private fun smogCheckClick() {
        // Driver-scan devices without ELM327 go through login and permissions and, in diag-SN mode
        // only, set im_readiness true and post GoDiagOBDScanEvent. Other non-empty SNs post
        // GoIMEvent, and an empty SN does nothing.
        StatisticsUtils.getInstance().viewClick("smog test")
        val deviceName = CarIconUtils.getInstance().getDefaultSn()
        if (!TextUtils.isEmpty(deviceName)) {
            if (DiagNameUtil.isDriverScan(deviceName) && !DiagNameUtil.isSupportElm327(
                    deviceName
                )
            ) {
                isLogin {
                    preparePermissions {
                        if (LinkManager.isSupportDiagSnMode()) {
                            logEvent("home_obdscan_click")
                            SPUtils.getInstance().put("im_readiness", true)
                            GoDiagOBDScanEvent().post()
                        }
                    }
                }
            } else {
                GoIMEvent().post()
            }
        }
    }

    /**
     * A downloaded package is checked for a newer versionNo. The versions are compared as floats
     * after removing "V": cur "1.9" against "2.0" offers the upgrade, and cancel still enters
     * diagnosis.
     */
    fun startDiag() {
        if (selectVehicleSoftInfo != null && selectVehicleSoftInfo!!.isDownload) {
            if (selectVehicleSoftInfo!!.cur_version!!.replace("V", "")
                    .toFloat() < selectVehicleSoftInfo!!.versionNo!!.replace("V", "").toFloat()
            ) {
                // 有新版本  更新诊断软件
                showXpopup(
                    CenterCustomDialog(requireActivity())
                        .setTitle(R.string.baisc_common_title_tips)
                        .setMsg(R.string.detected_the_latest)
                        .setOk(R.string.upgrade)
                        .setOnActionListener(object : OnActionListener() {
                            override fun onCancel() {
                                super.onCancel()
                                connectAndEnterDiag()
                            }

                            override fun onOk(v: BasePopupView) {
                                showUpgradeSoftDialog()
                                v.dismiss()
                            }
                        }),
                    false
                )
            } else {
                connectAndEnterDiag()
            }
        } else {

            // Without a downloaded package the network is required. In reset mode with no package,
            // the supported makes are listed, reset mode ends and the selection is reloaded. With
            // a package, the download starts under a new dialog.
            if (!NetworkUtils.isConnected()) {
                showShortToast(R.string.net_networking_error)
                return
            }
            if (selectVehicleSoftInfo == null && isReset) {
                var all_car = StringBuilder()
                for (str in softPackageDao.getDistinctAllSoftPkgName()) {
                    val name = SoftNameUtils.getSoftManufacturer(str)
                    if (name.isNullOrEmpty()) continue
                    all_car.append(name).append(",")
                }

                showNotSupDialog(
                    if (all_car.isNotEmpty()) all_car.substring(
                        0,
                        all_car.length - 1
                    ).toString() else ""
                )
                isReset = false
                getCurSelectVehicle()
            }
            if (selectVehicleSoftInfo != null) {
                MLog.e("weq", "未找到诊断软件，准备下载")
                if (downLoadingDialog != null && downLoadingDialog!!.isShow) return
                downloadSoft()

                downLoadingDialog = DownLoadingDialog(
                    requireActivity(),
                    selectVehicleSoftInfo!!.softName!!,
                    selectVehicleSoftInfo!!.versionNo!!.replace("V", ""),
                    getString(R.string.downloading_dialog_tips)
                )
                    .apply { setProgressColor(R.color.bg_color_ffcf24) }
                if (downLoadingDialog != null) {
                    downLoadingDialog!!.setOnResultListener(object :DownLoadingDialog.OnResultListener{
                        override fun onResult(callbackState: Int) {
                            // Result 0 is the retry: the download starts again and the retry
                            // button is hidden.
                            if (callbackState == 0) {
                                downloadSoft()
                                downLoadingDialog?.setProgressColor(R.color.bg_color_ffcf24)
                                downLoadingDialog?.isShowRetry(false)
                            }
                        }
                    })
                }
                if (downLoadingDialog != null) {
                    downLoadingDialog!!.setOnDismissListener(object : DownLoadingDialog.OnDismissListener{
                        override fun onDismiss() {
                            // Dismissing cancels the current task only if Aria still lists it,
                            // then forgets its id.
                            val list = Aria.download(this@TabHomeScene).taskList
                            if (list != null) {
                                for (entity in list) {
                                    if (curDownloadTaskId == entity.id) {
                                        Aria.download(this@TabHomeScene).load(curDownloadTaskId)
                                            .ignoreCheckPermissions().cancel(true)
                                        curDownloadTaskId = -1
                                    }
                                }
                            }
                        }
                    })
                }
                showXpopup(downLoadingDialog!!, false)
            }
        }
    }

    private fun manualClick() {
        // Records function type 6 before opening the manual.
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

    fun oilPriceClick() {
        StatisticsUtils.getInstance().viewClick("Oil Price")
        StatisticsUtils.getInstance().clickEvent("4", "function_type")
        pushScene("s.OIL_PRICE")
    }

    /**
     * Runs only for logged-in users whose activity intent carries insturctionManual=true. The
     * manual is opened right after the loader finishes, inside the same scope.
     */
    private fun initInsturctionManual() {
        if (checkIsLogin()) {
            scopeNetLife {
                if (requireActivity().intent.getBooleanExtra("insturctionManual", false)) {
                    // the manual list is loaded (INS_MANUAL) before the device's manual is looked up in it
                    with(InstructionManualLoader(this@TabHomeScene)) { loadInstructionManual() }
                    enterInstructionManual()
                }
            }
        }
    }

    /**
     * Runs succeed only when IS_LOGIN is true. Otherwise it posts TokenEvent, which onTokenEvent
     * answers by opening login.
     */
    private fun isLogin(succeed: () -> Unit) {
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            EventBus.getDefault().post(TokenEvent())
        } else {
            succeed()
        }
    }

    /**
     * The lambda runs only when IS_LOGIN is true; otherwise nothing happens.
     */
    private fun isLoginUnLogin(unLogin: () -> Unit = {}) {
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            unLogin()
        }
    }


    /**
     * Chooses the animation file from vehicleType without regard to case. An unlisted type keeps
     * the current file, no selection does nothing, and the !! needs a non-null vehicleType.
     */
    fun LayoutTabHomeBinding.loadVehicleJson() {
        val vehicle = userVehicleDao.getSelectVehicle()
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
     * Entry for OBD features. With a pending upgrade on a diag adapter, an accepted click shows
     * the upgrade dialog instead, and onUpgradeBinClose resumes it. In every other case an
     * accepted click exits the other two interceptors and runs.
     */
    private fun performClick(onClickListener: View.OnClickListener) {
        isOBD = true
        if (true == isNeedUpgradeDownloadBin && LinkManager.isSupportDiagMode()) {
            if (elm327ModeInterceptor.setOnClickListener(onClickListener)) {
                dashboardModeInterceptor.exit()
                diagModeInterceptor.exit()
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
        // Not reached when the upgrade dialog returned early.
        StatisticsUtils.getInstance().upLoadDiagnosisCommand()
    }

    private fun faultCodeLibraryClick(view: android.view.View) {
        StatisticsUtils.getInstance().viewClick("Fault Code Library")
        Router.withScene("m.DTC_LIB").navigate()?.let {
            requireNavigationScene().push(it)
        }
    }

    /**
     * These view entry points pass on to the private handlers and ignore the view.
     */
    fun onSmogClickA(view: android.view.View) {
        smogCheckClick()
    }

    fun onSmogClickB(view: android.view.View) {
        smogCheckClick()
    }

    fun onCoverageClick(view: android.view.View) {
        coverageClick()
    }

    fun onPerformanceClick(view: android.view.View) {
        performanceClick()
    }

    fun onAutoDiagnoseClick(view: android.view.View) {
        autoDiagnoseClick()
    }

    fun onManualClick(view: android.view.View) {
        manualClick()
    }

    fun onAlarmClick(view: android.view.View) {
        alarmClick()
    }

    fun onMilStatusClick(view: android.view.View) {
        milStatusClick()
    }

    fun onBoxClickA(view: android.view.View) {
        boxClick()
    }

    fun onBoxClickB(view: android.view.View) {
        boxClick()
    }

    fun onObdFaultClick(view: android.view.View) {
        obdFaultClick()
    }

    /**
     * The tab's diagnose button (tvDfDiagnose; the service tab's "enhanced diagnosis" and the resets click it too).
     */
    fun onEnhancedDiagnosticsClick(view: View) {
        //"Enhanced Diagnostics"
        StatisticsUtils.getInstance().viewClick("Enhanced Diagnostics")
        // Records function type 0. The rest runs only for logged-in users.
        StatisticsUtils.getInstance().clickEvent("0", "function_type")
        isLogin {
            // Marks the flow as non-OBD so onUpgradeBinClose resumes through the diagnose button.
            // It also resets LICENCE_SUC and exits the other two interceptors.
            isOBD = false
            LICENCE_SUC = true
            dashboardModeInterceptor.exit()
            elm327ModeInterceptor.exit()

            preparePermissions {
                // With no link and a diag-type default SN: car info present starts auto search,
                // and missing car info sends 3 so onDeviceStatusMessage can go on. Both paths
                // return before the interceptor.
                if (!LinkManager.isStateConnected()) {
                    val defaultSn = CarIconUtils.getInstance().getDefaultSn()
                    if (!TextUtils.isEmpty(defaultSn) && DiagNameUtil.isDiagDevice(defaultSn)) {
                        if (CarIconUtils.getInstance()
                                .hasCarInfo(CarIconUtils.getInstance().getDefaultSn())
                        ) {
                            if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                                EventBus.getDefault().post(TokenEvent())
                            } else {
                                LinkManager.exit327Mode()
                                goDiagAutoSearch()
                            }
                        } else {
                            mMessenger!!.input(3)
                            showLoading()
                        }
                        return@preparePermissions
                    }
                }
                // With a link, or with a default SN that is not a diag device, the diagnosis
                // interceptor runs only when idle, so repeated taps do not stack.
                if (diagModeInterceptor.isIdle()) {
                    diagModeInterceptor.onClick(null)
                }
            }
        }
    }

    /**
     * Records the statistics, then opens the diagnosis report route for logged-in users.
     */
    fun onDiagnoseClick(view: View) {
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
     * Any message hides loading. A successful one saves its name, if any, as pending and parses
     * the menu again, after which getCdlData runs cdlReset for that name.
     */
    fun onOBDMenuMessage(it: Any) {
        hideLoading()
        if (it is OBDMenuMessage) {
            if (it.isSuccess) {
                if (!TextUtils.isEmpty(it.name)) {
                    pendingCdlName = it.name
                }
                getCdlData()
            }
        }
    }

    /**
     * 3 starts auto search when car info now exists; 5 opens the maintenance download when it
     * exists; 4 is ignored; any other Int refreshes icons and the vehicle. Values that are not Int
     * are ignored.
     */
    fun onDeviceStatusMessage(it: Any) {
        if (it is Int) {
            if (it == 3) {
                hideLoading()
                if (CarIconUtils.getInstance().hasCarInfo(CarIconUtils.getInstance().getDefaultSn())) {
                    LinkManager.exit327Mode()
                    goDiagAutoSearch()
                }
            } else if (it == 5) {
                hideLoading()
                if (CarIconUtils.getInstance().hasCarInfo(CarIconUtils.getInstance().getDefaultSn())) {
                    // 厂商下载
                    LinkManager.exit327Mode()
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
     * Fills the dialog with the device name and icon. Connect dismisses it and posts the connect
     * action only after permissions and login.
     */
    fun onDNDDevicesFoundEventLambda(event: DNDDevicesFoundEvent, util: InfoGlobalUtil) {
        util.setText(InfoGlobalUtil.Ids.tv2Id, R.string.find_new_device)
            .setText(InfoGlobalUtil.Ids.tv3Id, event.name)
            .setTextGravity(InfoGlobalUtil.Ids.tv3Id, Gravity.CENTER)
            .setText(InfoGlobalUtil.Ids.actionId, R.string.connect_now_ext)
            .setIconImage({ iv: ImageView -> DiagNameUtil.getDeviceIconId(event.name, iv) })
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
     * Diag-SN adapters: logged in and linked opens the maintenance download; unlinked with a diag
     * default SN opens it when car info exists, else sends 5; logged out posts TokenEvent. Other
     * adapters open diag.service when linked and not checking, else the device-not-detected
     * dialog.
     */
    fun deviceConnectLambda() {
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
                    var sn = CarIconUtils.getInstance().getDefaultSn()
                    if (!TextUtils.isEmpty(sn) && DiagNameUtil.isDiagDevice(sn)) {
                        if (CarIconUtils.getInstance()
                                .hasCarInfo(CarIconUtils.getInstance().getDefaultSn())
                        ) {
                            // 厂商下载
                            LinkManager.exit327Mode()
                            val bundle = Bundle()
                            bundle.putBoolean("isOnlyShowMaintenance", true)
                            bundle.putString("title", getString(R.string.app_maintenance))
                            pushScene("m.CAR_DOWNLOAD", bundle)
                        } else {
                            mMessenger!!.input(5)
                            showLoading()
                        }
                    }
                }
            } else {
                //未登录
                EventBus.getDefault().post(TokenEvent())
            }
        } else {
            if (LinkManager.isStateConnected() && !LinkManager.isChecking()) {
                dismissCenterLoadDialog()
                pushScene("diag.service")
            } else {
                pushDevicesFoundSence()
            }
        }
    }

    /**
     * Declining clears the pending flag, so the resumed click is not stopped again. OBD flows
     * rerun the ELM327 interceptor; enhanced diagnosis clicks the diagnose button.
     */
    fun onUpgradeBinClose(view: View) {
        isNeedUpgradeDownloadBin = false
        upgradeDownloadBinDialog?.dismiss()
        if (isOBD) {
            elm327ModeInterceptor.onClick(null)
            return
        }
        binding?.tvDfDiagnose?.performClick()
    }

    /**
     * Confirming opens the firmware repair route, then closes the dialog.
     */
    fun onUpgradeBinConfirm(view: View) {
        pushScene("d.fix")
        upgradeDownloadBinDialog?.dismiss()
    }

    fun onNotSupportClick(view: View) {
        notSupportDialog?.dismiss()
    }

    fun onCdlClick(name: String) {
        // While mMenuList is empty, the function name is passed to the OBD messenger. Once the list
        // has items, cdlReset handles it directly.
        if (mMenuList.isEmpty()) {
            mObdFunctionManager.input(OBDMenuMessage(name))
        } else {
            cdlReset(name)
        }
    }

    /**
     * Records function type 2 and requests the menu after login and permissions.
     */
    fun onMaintenanceClick(view: View) {
        StatisticsUtils.getInstance().viewClick("Maintenance Function")
        StatisticsUtils.getInstance().clickEvent("2", "function_type")
        isLogin {
            preparePermissions {
                goMenu()
            }
        }
    }

    fun onGptClick(view: View) {
        StatisticsUtils.getInstance().viewClick("ThinkGPT")
        goToGpt()
    }

    fun onReportClick(view: View) {
        StatisticsUtils.getInstance().viewClick("Diagnostic Report")
        Router.withScene("m.diagnose").navigate()?.let { requireNavigationScene().push(it) }
    }

    /**
     * Scanning is stopped and locked before the device list opens. unlockAndSearch after a
     * finished OTA is the counterpart shown here.
     */
    fun onAddDeviceClick(view: View) {
        StatisticsUtils.getInstance().viewClick("BleConnectButton")
        preparePermissions {
            isLogin {
                logEvent("home_add_device_click")
                DeviceScanManager.lockAndUnsearch()
                pushScene(DevicesFoundSence.newInstance())
            }
        }
    }

    /**
     * Diag-SN adapters set im_readiness false and post GoDiagOBDScanEvent; others post
     * GoOBDFullModelEvent.
     */
    fun onReadCodesClick(view: View) {
        StatisticsUtils.getInstance().viewClick("OBD Scan")
        StatisticsUtils.getInstance().clickEvent("1", "function_type")
        isLogin {
            preparePermissions {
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

    fun onDashboardEntryClick(view: View) {
        StatisticsUtils.getInstance().viewClick("Dashboard")
        logEvent("home_dashboard_click")
        GoDashboardEvent().post()
    }

    fun onDataStreamEntryClick(view: View) {
        logEvent("home_datastream_click")
        StatisticsUtils.getInstance().viewClick("Data Stream")
        GoDatastreamEvent().post()
    }

    fun onNoConnectTipClick(view: View) {
        pushScene("h.HOW_TO_CONNECT")
    }

    /**
     * Toggles from the stored state: a stored false turns the light on, sets image level 1 and
     * stores true.
     */
    fun onFlashLightClick(binding: LayoutTabHomeBinding) {
        //手电筒
        val flashOpen: Boolean = mConstantsConfig.flashLightStatus().get()
        FlashUtil.changeFlashLight(!flashOpen, requireActivity())
        binding.ivFlashLight.setImageLevel(if (flashOpen) 0 else 1)
        mConstantsConfig.flashLightStatus().set(flashOpen.not())
    }

    /**
     * Disconnect is offered only when the status text is hidden, which setSnView does for state 2.
     */
    fun onConnectStatusClick(binding: LayoutTabHomeBinding) {
        //连接
        if (binding.tvConnectStatus.visibility == View.GONE) {
            StatisticsUtils.getInstance().viewClick("home disconnect")
            showDisconnectDialog()
        }
    }

    // The onGo*Click handlers below are run by the mode interceptors, which click with a null view.
    fun onGoDashboardClick(view: View?) {
        // The dashboard is a separate activity started from the scene's activity.
        safeRunMain {
            dismissCenterLoadDialog()
            requireActivity().startActivity(Intent(requireActivity(), DashboardActivity::class.java))
        }
    }

    fun onGoDatastreamClick(view: View?) {
        dismissCenterLoadDialog()
        pushScene(DataStreamScene.newInstance())
    }

    fun onGoEVAPTestClick(view: View?) {
        dismissCenterLoadDialog()
        pushScene("evap_test_scene")
    }

    fun onGoFreezeFrameClick(view: View?) {
        dismissCenterLoadDialog()
        pushScene("freeze_frame_scene")
    }

    fun onGoFullModelClick(view: View?) {
        dismissCenterLoadDialog()
        pushScene("full_model_scene")
        mMessenger?.input(DiagnosePoint(SPUtils.getInstance().getString("user_id"), "28"))
    }

    fun onGoIMClick(view: View?) {
        dismissCenterLoadDialog()
        pushScene("im_scene")
    }

    fun onGoMilClick(view: View?) {
        dismissCenterLoadDialog()
        pushScene("mil_scene")
    }

    fun onGoMonitorTestClick(view: View?) {
        dismissCenterLoadDialog()
        pushScene("monitor_test_scene")
    }

    fun onGoO2Click(view: View?) {
        dismissCenterLoadDialog()
        pushScene("o2_scene")
    }

    /**
     * Reports point "28" after pushing the scan scene, like the full-model entry.
     */
    fun onGoOBDScanClick(view: View?) {
        dismissCenterLoadDialog()
        pushScene(OBDScanScene.newInstance())
        mMessenger?.input(DiagnosePoint(SPUtils.getInstance().getString("user_id"), "28"))
    }

    fun onGoPerformanceTestingClick(view: View?) {
        safeRunMain {
            dismissCenterLoadDialog()
            pushScene("speed_clock_scene")
        }
    }

    fun onGoVehicleInfoClick(view: View?) {
        dismissCenterLoadDialog()
        pushScene("vehicle_infor_scene")
    }

    private fun performanceClick(){
        StatisticsUtils.getInstance().viewClick("Performance Testing")
        GoPerformanceTestingEvent().post()
    }

    /**
     * Reloads the vehicle's animation, then plays the 0.69 to 0.875 segment once.
     */
    private fun playAnimation069to875() {
        binding?.loadVehicleJson()
        binding?.ltCar?.setMinAndMaxProgress(0.69f, 0.875f)
        binding?.ltCar?.repeatCount = 0
        binding?.ltCar?.playAnimation()
    }

    /**
     * Shows the device-not-detected dialog unless one is already showing; the helper in the
     * companion fills its content.
     */
    fun pushDevicesFoundSence() {
        if (deviceNotDetectedDlg == null || !deviceNotDetectedDlg!!.isShow) {
            deviceNotDetectedDlg = InfoGlobalUtil.Builder.buildBottomDialog(
                requireActivity()
            ) {
                configureDeviceNotDetectedDialog(this, it)
            }

            deviceNotDetectedDlg?.let { showXpopup(it) }
        }


    }

    /**
     * An empty path returns "" without touching the file system.
     */
    fun readFunctionMenuFromFile(path: String): String {
        if (!TextUtils.isEmpty(path)) {
            return FileUtils.readFile(path)
        }
        return ""
    }

    /**
     * An empty vehicleName keeps the current title. Empty values show "--" through
     * getVehicleValue.
     */
    private fun setVehicleInfo(car: UserVehicleEntity) {
        binding?.run {
            if (!TextUtils.isEmpty(car.vehicleName)){
                tvVehicle.text = car.vehicleName
            }
            tvHomeVin.text = getVehicleValue(car.vin)
            tvHomeYear.text = getVehicleValue(car.year)
            tvHomeModel.text = getVehicleValue(car.vehicleModel)
            tvHomeMake.text = getVehicleValue(car.manufacturer)
        }
    }

    /**
     * No letterSn and no 327 support: DND SN gives 2, else 1. Otherwise: diag-SN mode gives 1, CDL
     * gives 4, DND mode gives 2, anything else 3.
     */
    private fun setHomeIconOfSn() {
        val sn = CarIconUtils.getInstance().getDefaultSn()
        if (TextUtils.isEmpty(LinkManager.letterSn) && !LinkManager.isSupport327Mode()){
            if (DiagNameUtil.isDNDDevice(sn)) {
                setIcon(2)
            } else {
                setIcon(1)
            }
        }else{
            if (LinkManager.isSupportDiagSnMode()) {
                setIcon(1)
            } else {
                if (DiagNameUtil.isCDL()) {
                    // CDL also requests the OBD menu so the reset tiles have functions to match.
                    mObdFunctionManager.input(OBDMenuMessage())
                    setIcon(4)
                } else if (LinkManager.isSupportDndMode) {
                    setIcon(2)
                } else {
                    setIcon(3)
                }
            }
        }
    }

    private fun setFuel() {}

    /**
     * Called once the unzip finishes. It fetches the vehicle options, then the license for the
     * given dialog.
     */
    fun setOptionAndLicense(it: DownLoadingDialog) {
        MLog.e("weq", "\u89e3\u538b\u5b8c\u6210\uff0c\u4e0b\u8f7d\u914d\u7f6e\u6587\u4ef6\u548cLICENSE")
        downloadOption()
        downloadLicense(it)
    }

    /**
     * Applies one type to the top, center and bottom sections, in that order.
     */
    private fun setIcon(type: Int) {
        setTopIcon(type)
        setCenterIcon(type)
        setBottomIcon(type)
    }

    private fun setTopIcon(type: Int) {

        binding?.run {
            // These views are reset before the switch because type 4 flips them. Without the
            // reset, moving from type 4 to any other type would leave the CDL tiles showing. A
            // type outside 1 to 4 changes only these seven views.
            rlSmogCheck327.visibility = View.VISIBLE
            rlObdCheck327.visibility = View.VISIBLE
            llCdlBrake.visibility = View.GONE
            llCdlOil.visibility = View.GONE
            llCdlBattery.visibility = View.GONE
            tvDfDiagnose.visibility = View.VISIBLE
            llReadCodes.visibility = View.VISIBLE
            // Type 1: no SN or haseReset shows maintenance, otherwise GPT; ELM327 shows the
            // dashboard, otherwise the report. Types 2 and 3 differ only in maintenance against
            // report.
            when (type) {
                2 -> {
                    llMaintenance.visibility = View.VISIBLE
                    llCarReport.visibility = View.GONE
                    llDataStream.visibility = View.GONE
                    llDashBoard.visibility = View.VISIBLE
                    llChartGpt.visibility = View.GONE
                }

                3 -> {
                    llMaintenance.visibility = View.GONE
                    llCarReport.visibility = View.VISIBLE
                    llDataStream.visibility = View.GONE
                    llDashBoard.visibility = View.VISIBLE
                    llChartGpt.visibility = View.GONE
                }

                1 -> {
                    val currentDeviceSN = CarIconUtils.getInstance().getDefaultSn()
                    if (TextUtils.isEmpty(currentDeviceSN) || CarIconUtils.getInstance().haseReset()){
                        llMaintenance.visibility = View.VISIBLE
                        llChartGpt.visibility = View.GONE
                    }else{
                        llMaintenance.visibility = View.GONE
                        llChartGpt.visibility = View.VISIBLE
                    }

                    if (DiagNameUtil.isSupportElm327(currentDeviceSN)){
                        llDashBoard.visibility = View.VISIBLE
                        llCarReport.visibility = View.GONE
                    }else{
                        llCarReport.visibility = View.VISIBLE
                        llDashBoard.visibility = View.GONE
                    }
                    llDataStream.visibility = View.GONE
                }
                4 -> {
                    rlSmogCheck327.visibility = View.GONE
                    rlObdCheck327.visibility = View.GONE
                    llMaintenance.visibility = View.GONE
                    llCarReport.visibility = View.GONE
                    llDataStream.visibility = View.GONE
                    llDashBoard.visibility = View.GONE
                    llChartGpt.visibility = View.GONE
                    llReadCodes.visibility = View.GONE
                    llCdlBrake.visibility = View.VISIBLE
                    llCdlOil.visibility = View.VISIBLE
                    llCdlBattery.visibility = View.VISIBLE
                    tvDfDiagnose.visibility = View.GONE
                }
            }

        }
    }

    private fun setCenterIcon(type: Int) {
        // Cleared first so each call starts from an empty list; the models assignment below hands
        // it to the adapter.
        centerList.clear()
        binding?.run {
            when (type) {
                // For types 1 and 4 the center row is hidden, yet ELM327 SNs still fill the list.
                // Types 2 and 3 show the center row.
                1, 4 -> {
                    llCenter.visibility = View.GONE
                    val currentDeviceSN = CarIconUtils.getInstance().getDefaultSn()
                    if (DiagNameUtil.isSupportElm327(currentDeviceSN)){
                        centerList.add(getCenterBean(2))
                        centerList.add(getCenterBean(3))
                        centerList.add(getCenterBean(4))
                    }

                }
                2, 3 -> {
                    llCenter.visibility = View.VISIBLE
                    centerList.add(getCenterBean(2))
                    centerList.add(getCenterBean(3))
                    centerList.add(getCenterBean(4))

                }
            }

            centerAdapter.models = centerList

        }

    }

    /**
     * All six sections are hidden first. Types 1 and 4 choose by SN: ELM327 gets the 327 top and
     * bottom, box and diag bottom; driver scan gets its own top, diag bottom and box; any other or
     * empty SN gets the diag top and bottom. Every other type gets the 327 layout.
     */
    private fun setBottomIcon(type: Int) {
        binding?.run {
            llHomeTop327.visibility = View.GONE
            llHomeBottom327.visibility = View.GONE
            rlBox.visibility = View.GONE
            llHomeBottomBottomDiag.visibility = View.GONE
            llHomeBottomTopDriverScan.visibility = View.GONE
            llHomeBottomTopDiag.visibility = View.GONE

            when (type) {
                1, 4 -> {
                    val currentDeviceSN = CarIconUtils.getInstance().getDefaultSn()
                    if (!TextUtils.isEmpty(currentDeviceSN)){
                        if (DiagNameUtil.isSupportElm327(currentDeviceSN)){
                            llHomeTop327.visibility = View.VISIBLE
                            llHomeBottom327.visibility = View.VISIBLE
                            rlBox.visibility = View.VISIBLE
                            llHomeBottomBottomDiag.visibility = View.VISIBLE
                        }else if(DiagNameUtil.isDriverScan(currentDeviceSN)){
                            llHomeBottomTopDriverScan.visibility = View.VISIBLE
                            llHomeBottomBottomDiag.visibility = View.VISIBLE
                            rlBox.visibility = View.VISIBLE
                        }else{
                            llHomeBottomTopDiag.visibility = View.VISIBLE
                            llHomeBottomBottomDiag.visibility = View.VISIBLE
                        }

                    }else{
                        llHomeBottomTopDiag.visibility = View.VISIBLE
                        llHomeBottomBottomDiag.visibility = View.VISIBLE
                    }

                }
                else ->{
                    llHomeTop327.visibility = View.VISIBLE
                    llHomeBottom327.visibility = View.VISIBLE
                    rlBox.visibility = View.VISIBLE
                    llHomeBottomBottomDiag.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Sets the image level, then lets setSnView decide which texts are visible for the same state.
     */
    private fun setIVConnectState(state: Int) {
        binding?.ivConnectStatus?.setImageLevel(state)
        setSnView(state)

    }

    private fun setTVConnectStatus(resId: Int) {
        binding?.tvConnectStatus?.setText(resId)

    }

    /**
     * State 0 shows only the status text, 2 only the SN, and any other state both. The SN text is
     * refreshed from the default SN each time.
     */
    private fun setSnView(state: Int) {
        binding?.run {
            tvHomeSn.text = CarIconUtils.getInstance().getDefaultSn()
            when (state) {
                0 -> {
                    tvHomeSn.visibility = View.GONE
                    tvConnectStatus.visibility = View.VISIBLE
                }

                2 -> {
                    tvHomeSn.visibility = View.VISIBLE
                    tvConnectStatus.visibility = View.GONE
                }

                else -> {
                    tvHomeSn.visibility = View.VISIBLE
                    tvConnectStatus.visibility = View.VISIBLE
                }
            }
            ivConnectStatus.setImageLevel(state)
        }
    }

    /**
     * im_test_state 0, 1 and 2 show --, pass and fail on both smog labels; other values leave them
     * unchanged. The MIL text reads ELMMilUtil.list[1], which needs at least two entries. num 0
     * shows no fault, and 3 shows the fault label followed by " | 3".
     */
    private fun setLastValue(num: Int) {
        binding?.run {
            when(SPUtils.getInstance().getInt("im_test_state", 0)){
                0->{
                    tvSmogLastValue327.text = "--"
                    tvSmogLastValueDiag.text = "--"
                }
                1->{
                    tvSmogLastValue327.setText(R.string.basic_pass)
                    tvSmogLastValueDiag.setText(R.string.basic_pass)
                }
                2->{
                    tvSmogLastValue327.setText(R.string.fail)
                    tvSmogLastValueDiag.setText(R.string.fail)
                }
            }
            val text = if (TextUtils.isEmpty(ELMMilUtil.list[1].value)) {
                "--"
            } else {
                ELMMilUtil.list[1].value
            }
            tvMilStatus.text = text
            if (num == 0) {
                tvObdLastValue.setText(R.string.thinkfile_diagnose_report_no_fault)
            } else {
                tvObdLastValue.text = "${resources.getString(R.string.thinkfile_tv_fault_errcode)} | $num"
            }
        }

    }

    /**
     * No-op until showCenterLoadDialog has created the dialog.
     */
    fun dismissCenterLoadDialog(){
        if(centerLoadDialog!=null){
            centerLoadDialog!!.dismiss()
        }
    }

    /**
     * Checks the selected vehicle and its software before entering diagnosis.
     */
    fun diagModeInterceptor(): View.OnClickListener = View.OnClickListener {
        // Reads the cached vehicle once. No vehicle opens the picker; a pending upgrade shows that
        // dialog.
        val vehicle = userVehicleEntity
        if (vehicle == null) {
            vehicleSelect()
            return@OnClickListener
        }
        if (isNeedUpgradeDownloadBin) {
            showUpgradeDownloadBinDialog()
            return@OnClickListener
        }
        // In reset mode the lookup uses the current vehicle's package, but once that package is
        // downloaded the vehicle is replaced by a bare entity whose package id is resetSoftPackageId.
        if (isReset) {
            selectVehicleSoftInfo = CarIconUtils.getInstance().getSoftBySoftPackageId(vehicle.softPackageId)
            if (selectVehicleSoftInfo?.isDownload != true) {
                startDiag()
                return@OnClickListener
            }
            userVehicleEntity = UserVehicleEntity(softPackageId = resetSoftPackageId)
        } else {
            userVehicleEntity = userVehicleDao.getSelectVehicle()
        }
        userVehicleEntity?.let {
            // the installed version's folder is V and cur_version: a row the coverage refilled from the user host's list names it with its V
            selectVehicleSoftInfo = CarIconUtils.getInstance().getSoftBySoftPackageId(it.softPackageId)?.apply { cur_version = cur_version.replace("V", "") }
        }
        // Outside reset mode, a valid link VIN that differs from the vehicle's VIN asks first. An
        // empty or invalid link VIN skips the check.
        if (userVehicleEntity != null && selectVehicleSoftInfo != null) {
            if (!isReset) {
                // The connected vehicle's VIN differs from the selected vehicle's VIN
                if (VinDecodeUtils.regexVinCode(LinkManager.vin ?: "") && userVehicleEntity?.vin != LinkManager.vin) {
                    showXpopup(
                        CenterCustomDialog(requireActivity()).setTitle(R.string.notes)
                            .setMsg(R.string.vin_is_different)
                            .setOk(R.string.create_vehicle)
                            .setCancel(R.string.yes_enter)
                            .setOnActionListener(DiagModeInterceptorListener(this@TabHomeScene))
                    )
                    return@OnClickListener
                }
            }
            startDiag()
            return@OnClickListener
        }
        // With no vehicle or no package, it lists the supported makes. Makes "A" and "B" give
        // "A,B,", and the last comma is cut, giving "A,B".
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
     * Needs the network. The fetch runs in a lifecycle scope; catch marks failure and enables
     * close again. finally continues at 99 percent on success or shows the license retry on
     * failure, and always closes the load dialog.
     */
    private fun downloadLicense(dialog: DownLoadingDialog?) {
        if (!NetworkUtils.isConnected()) {
            showShortToast(R.string.net_networking_error)
            return
        }
        scopeNetLife {
            // Resolves to the overload that takes the scene, not to this method.
            downloadLicense(this@TabHomeScene)
            // Reached only once LICENSE.DAT is written.
            LICENCE_SUC = true
        }.catch {
            handleError(it)
            LICENCE_SUC=false
            downLoadingDialog?.ivClose?.isClickable = true
        }.finally {
            if(LICENCE_SUC){
                downLoadingDialog?.apply {
                    setProgressStr("99")
                    setProgress(99)
                }

                if (isReset){
                    binding?.tvDfDiagnose?.performClick()
                }else{
                    connectAndEnterDiag()
                }

            }else{
                downLoadingDialog?.apply {
                    setLicenseFail(true)
                    setOnLicenseRetryListener(DownloadLicenseRetryListener(this@TabHomeScene))
                }

            }
            dismissCenterLoadDialog()
        }
    }

    /**
     * Returns early when the VIN's .JSON options file already exists under the package path, or
     * when there is no network. If the fetch fails, an empty file with that name is written under
     * the path built from versionNo.
     */
    private fun downloadOption() {
        val publicVehiclesPath = "${getPublicVehiclesPath(sn,selectVehicleSoftInfo!!.parentSoftPackId,selectVehicleSoftInfo!!.cur_version)}"
        val isFlieExits=FileUtils.isFileExits(publicVehiclesPath+userVehicleEntity?.vin+".JSON")
        if(isFlieExits){
            return
        }
        if (!NetworkUtils.isConnected()) {
            showShortToast(R.string.net_networking_error)
            return
        }
        scopeNetLife {
            loadDownloadOption(this@TabHomeScene)
        }.catch {
            val publicVehiclesPath = "${getPublicVehiclesPath(sn,selectVehicleSoftInfo!!.parentSoftPackId,selectVehicleSoftInfo!!.versionNo.replace("V", ""))}"
            FileUtils.writeTxtToFile("",publicVehiclesPath,userVehicleEntity?.vin+".JSON")
        }
    }

    /**
     * Creates an Aria task from downloadLink to the download directory plus softPackId plus
     * ".zip", the file unzip reads, and keeps its id for cancelling.
     */
    private fun downloadSoft() {
        curDownloadTaskId = Aria.download(this).load(selectVehicleSoftInfo?.downloadLink).ignoreFilePathOccupy()
            .setFilePath("${getDownloadZipPath()}${selectVehicleSoftInfo?.softPackId}.zip").ignoreCheckPermissions()
            .create()
        MLog.e("weq","taskID-$curDownloadTaskId")
    }

    /**
     * Matches the SN's product name to a manual without regard to case and opens its page. No SN,
     * no stored INS_MANUAL or no match opens the manual list.
     */
    private fun enterInstructionManual(){
        if (!checkIsLogin()){
            pushScene("m.Login")
            return
        }
        val sn=CarIconUtils.getInstance().getDefaultSn()
        if (sn.isNullOrEmpty()){
            pushScene(InstructionManualListScene())
            return
        }
        val defaultName=DiagNameUtil.getSnName(sn)
        val jsonInfo=SPUtils.getInstance().getString("INS_MANUAL","")
        if (jsonInfo.isNullOrEmpty()){
            pushScene(InstructionManualListScene())
            return
        }
        val manualList=NetRequestHelper.fromJson(jsonInfo,ManualList::class.java) as ManualList
        manualList.list.forEach {
            if (it.product_name.lowercase()== defaultName.lowercase()){
                startWebForUrl(it.h5_url, title = it.product_name)
                return
            }
        }
        pushScene(InstructionManualListScene())
    }

    private fun getAPKVer() {
        scopeNetLife { checkApkVersion(this@TabHomeScene) }
    }

    /**
     * Cell types 1 to 9 map to their own icon, label and id. Any other value falls back to the GPT
     * cell with id 1.
     */
    private fun getCenterBean(cellType: Int): CenterAdapterBean {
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

    /**
     * Checks only while a diag-mode adapter is linked; errors are caught and ignored.
     */
    private fun getOnlineVer() {
        if (LinkManager.isStateConnected() && LinkManager.isSupportDiagMode()) {
            scopeNetLife { OnlineVerChecker(this@TabHomeScene).run { checkOnlineVer() } }.catch { }
        }
    }

    private fun getVehicleValue(value: String?): String? {
        return if (TextUtils.isEmpty(value)) "--" else value
    }

    /**
     * Type "3" ads pop up only when more than timing seconds have passed since LAST_AD_TIME;
     * timing 3600 needs over 3,600,000 ms. The first one shown updates LAST_AD_TIME, so later ads
     * in the same loop wait. A non-zero code shows the message.
     */
    fun getAd() {
        scopeNetLife {
            val t = Get<String>((System.getProperty("standin.host.user") ?: "http://user.vendor.example/") + "api/get/advertise/show") {
            }.await()
            val bean = NetRequestHelper.fromJson(t,
                ADBean::class.java)
            if (bean?.code == 0) {
                val specialList = bean.data.advertising
                specialList.forEach { data ->
                    // Popup ads (type "3") are shown at most once per their timing interval
                    if (data.type == "3")
                        if (System.currentTimeMillis() - SPUtils.getInstance().getLong("LAST_AD_TIME", 0) > data.timing*1000) {
                            val activity: Activity = requireActivity()
                            showXpopup(CenterAdDialog(activity, data, AdClickListener(this@TabHomeScene)))
                            SPUtils.getInstance().put("LAST_AD_TIME", System.currentTimeMillis())
                        }
                }
            } else {
                showShortToast(bean?.message.toString())
            }
        }
    }

    /**
     * Two independent requests. The first adds a retry interceptor and stores multiChannel, image
     * and version in SP. The second stores the manuals under INS_MANUAL and the car models under
     * carModelList when their code is 0, and logs errors.
     */
    fun getBaseInfo() {
        scopeNetLife {
            val t = Get<BaseInfoBean>("") {
                setClient {
                    MiscHelpers.addRetryInterceptor(2, this)
                }
                param("method", "dndsoft.apphomepage.info")
            }.await()
            SPUtils.getInstance().put("MULTI_CHANNEL_OPEN", t.multiChannel)
            SPUtils.getInstance().put("TAB_HOME_AD_URL", t.image)
            SPUtils.getInstance().put("HAS_UPGRADE", t.version)
        }
        scopeNetLife {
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

    /**
     * Parses the menu file on the IO dispatcher and applies the result in a lifecycle scope, then
     * runs any pending cdlReset. The pending name is consumed even when the parse yields no items.
     */
    fun getCdlData() {
        scopeLife {
            val items = withContext(Dispatchers.IO) {
                val parsed = mutableListOf<FunctionMenuItemBean>()
                // Double slashes are collapsed, so a base path that ends in "/" still gives a
                // single separator.
                val path = (PathUtils.getObdResetPath() + "/FunctionMainMenu.txt").replace("//", "/")
                val content = readFunctionMenuFromFile(path)
                if (!TextUtils.isEmpty(content)) {
                    val dataArray = JSONArray(content)
                    if (dataArray.length() > 0) {
                        for (i in 0 until dataArray.length()) {
                            val dataObject = dataArray.optJSONObject(i)
                            val mainBean = FunctionMenuItemBean(dataObject)
                            parsed.add(mainBean)
                        }
                    }
                }
                parsed
            }
            // The list is replaced on the main thread only once the file yields a non-empty
            // array, so a missing, empty or "[]" file keeps the previous menu.
            if (items.isNotEmpty()) {
                mMenuList.clear()
                mMenuList.addAll(items)
            }
            pendingCdlName?.let { name ->
                pendingCdlName = null
                cdlReset(name)
            }
        }
    }
}
