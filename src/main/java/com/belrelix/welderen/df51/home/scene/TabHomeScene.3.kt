/*
 * Drives the home tab: connectAndEnterDiag collects the selected software package and vehicle
 * data, makes sure license files are in place, then either fills DiagnoseConstants and a Bundle
 * and pushes DiagMainScene, or shows a loading dialog and starts a license download.
 * connectSuccess switches the home layout between its connected and not-connected states. The
 * companion creates instances carrying an index argument and sends each center-grid click, by item
 * id, to a scene method, a routed scene or an H5 page. The selected vehicle, its software package,
 * sn and isReset are the state these paths share.
 */
package com.belrelix.welderen.df51.home.scene

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.arialyy.aria.core.download.DownloadTaskListener
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.navigationScene
import com.bytedance.scene.ktx.requireNavigationScene
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.interceptor.DashboardModeInterceptor
import com.belrelix.welderen.basic.interceptor.DiagModeInterceptor
import com.belrelix.welderen.basic.interceptor.ELM327ModeInterceptor
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.basic.util.SoftNameUtils
import com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBinding
import com.belrelix.welderen.df51.home.scene.coverage.VehicleCoverageScene
import com.belrelix.welderen.df51.home.scene.messenger.CarInfoMessenger
import com.belrelix.welderen.df51.mine.scene.message.DiagnosePoint
import com.drake.brv.BindingAdapter
import com.drake.net.utils.withIO
import com.evtavo.DiagMainScene
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.extensions.appendUrlParamSeparator
import com.evtavo.baisc.http.url.CAR_CALLBACK_HOME_H5
import com.evtavo.baisc.http.url.CAR_SECURITY_RATING_H5
import com.evtavo.baisc.http.url.FAULT_LIGHT_LIST_H5
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.utils.getLicensePath
import com.evtavo.diagnosebase.utils.getPublicVehiclesPath
import com.evtavo.thinkim.core.im.chat.ChatValueHelper
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.runBlocking

/**
 * Also implements Aria's DownloadTaskListener, so download task callbacks arrive on this scene.
 */
class TabHomeScene: MvvmScene<LayoutTabHomeBinding>(), DownloadTaskListener {

    /**
     * Supplies year, manufacturer and model for the diagnosis bundle; a null entity gives empty
     * strings for all three.
     */
    private var userVehicleEntity :UserVehicleEntity?=null
    /**
     * When set, it receives a DiagnosePoint after each push into diagnosis; when null, that report
     * is skipped.
     */
    private var mMessenger: CarInfoMessenger? = null
    /**
     * Only softPackId is read null-safely; parentSoftPackId and cur_version are read with !!, so
     * connectAndEnterDiag throws if this is null.
     */
    private var selectVehicleSoftInfo: SoftPackageEntity? = null

    private val diagModeInterceptor: DiagModeInterceptor
    private val elm327ModeInterceptor: ELM327ModeInterceptor
    private val dashboardModeInterceptor: DashboardModeInterceptor

    /**
     * When true, the next connectAndEnterDiag runs prepareDiagFile first; only the branch that
     * enters diagnosis clears it.
     */
    private var isReset: Boolean = false

    /**
     * Device serial, used as the first part of both the license path and the public vehicles path
     * and passed to DiagMainScene.
     */
    private var sn: String

    /**
     * Either enters diagnosis or starts a license download, depending on the license folder and
     * LinkManager.isSupportDndMode.
     */
    fun connectAndEnterDiag() {
        if (isReset) {
            // runBlocking holds the calling thread until prepareDiagFile returns, so preparation
            // ends before the license folder is listed; a null application skips it.
            runBlocking {
                withIO { InitCarConfig.getApplication()?.let { prepareDiagFile(it) } }
            }
        }
        val softPackId = selectVehicleSoftInfo?.softPackId?:""
        val modelYear = userVehicleEntity?.year?:""
        // Throws if userVehicleDao or its selected vehicle is null; the VIN comes from this
        // record, not from userVehicleEntity.
        val vehicleIn = userVehicleDao?.selectVehicle!!
        val vinCode = vehicleIn.vin?:""
        val make: String = userVehicleEntity?.manufacturer?:""
        val mode: String = userVehicleEntity?.vehicleModel?:""
        // 判断License文件是否导入文件夹检测
        val listFiles =
            FileUtils.listFilesInDir(getLicensePath(sn, selectVehicleSoftInfo!!.parentSoftPackId, selectVehicleSoftInfo!!.cur_version))
        // Diagnosis is entered when the license folder has files or Dnd mode is unsupported. With
        // Dnd supported and an empty or missing folder, the download branch runs; with Dnd
        // unsupported, diagnosis runs whatever the folder holds, and nothing is copied.
        if (listFiles != null && listFiles.isNotEmpty()
            || !LinkManager.isSupportDndMode
        ) { //拷贝操作
            // Copies from the license path into the public vehicles path; both are built from the
            // same sn, parent pack id and version, and the second is later sent as softPath.
            if (LinkManager.isSupportDndMode) {

                MLog.e("weq","开始拷贝LICENSE")
                FileUtils.copyLicense(
                    getLicensePath(sn, selectVehicleSoftInfo!!.parentSoftPackId, selectVehicleSoftInfo!!.cur_version),
                    getPublicVehiclesPath(sn, selectVehicleSoftInfo!!.parentSoftPackId, selectVehicleSoftInfo!!.cur_version)
                )
                MLog.e("weq","拷贝LICENSE完成")
            }
            // These static values are set before the push so the diagnosis module can read them
            // once DiagMainScene starts.
            DiagnoseConstants.DIAG_AutoSearchSetArgs = ""
            DiagnoseConstants.INPUT_VIN = vinCode
            DiagnoseConstants.DIAG_INPUT_TYPE = "17"
            DiagnoseConstants.driviceConnStatus = true
            // Cleared here so the next entry skips preparation unless isReset is set again.
            isReset = false

            // softName and softPId both carry softPackId; version gets a "V" prefix, so
            // cur_version "1.20" becomes "V1.20".
            val bundle = Bundle().apply {
                putString("sn", sn)
                putString("lan", CarIconUtils.instance.getSoftLanguage(selectVehicleSoftInfo!!))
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
            // Logged with the same bundle before navigation, so the event records what was passed.
            logEvent("home_diag_click", bundle)
            // The remove predicate matches DiagMainScene, so one already in the stack is removed
            // when this push happens.
            val builder: PushOptions = PushOptions.Builder()
                .setRemovePredicate(
                    PushOptions.SingleTaskPredicate(
                        DiagMainScene::class.java
                    )
                )
                .setTranslucent(true)
                .build()
            // With no navigation scene the push is skipped, but the constants and isReset have
            // already changed.
            navigationScene?.push(DiagMainScene::class.java, bundle, builder)

            mMessenger?.apply {
                input(DiagnosePoint(NetRequestHelper.getSpString("user_id", ""), "28"))
            }
        } else {
            // No diagnosis push happens on this path; only the dialog and the download start here.
            showCenterLoadDialog()
            downloadLicense(null)
        }
    }
    /**
     * Switches the home header between its connected and not-connected layouts.
     */
    private fun connectSuccess(isConnect: Boolean) {
        binding?.apply {
            if (isConnect) {
                // On connect, vehicle info is replaced by an empty entity and hidden.
                setVehicleInfo(UserVehicleEntity())
                setVehicleInfoVisibility(false)
                ivHomeConnectDevice.visibility = View.VISIBLE
                ivGradient.visibility = View.VISIBLE
                ivHomeCar.setImageResource(R.drawable.ic_home_car_connect)
                llConnectSuccessTip.visibility = View.VISIBLE
                llNoConnectTip.visibility = View.GONE

                // An empty default serial shows the generic connected label and the no-serial
                // icon; otherwise the serial is shown and DiagNameUtil picks the icon.
                val defaultSn: String = CarIconUtils.instance.getDefaultSn()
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
                // The not-connected branch leaves tvHomeTopSn and the device icon unchanged; only
                // visibility and images switch back.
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
     * Users who are not logged in are sent to the login scene, with no statistics recorded.
     */
    private fun coverageClick() {
        if (!checkIsLogin()) {
            pushScene("m.Login")
            return
        }
        StatisticsUtils.instance.viewClick("Vehicle coverage query")
        StatisticsUtils.instance.clickEvent(
            "7",
            "function_type"
        )
        pushScene(VehicleCoverageScene.newInstance())
    }

    /**
     * Runs only when the dashboard interceptor's setOnClickListener returns true; the diagnosis
     * and ELM327 modes are exited before the dashboard click runs.
     */
    private fun dashboardClick(listener: View.OnClickListener) {
        if (dashboardModeInterceptor.setOnClickListener(listener)) {
            diagModeInterceptor.exit()
            elm327ModeInterceptor.exit()
            dashboardModeInterceptor.onClick()
        }
    }

    companion object {
        /**
         * The index is stored in the arguments under "index".
         */
        fun newInstance(index: Int): TabHomeScene {
            val scene = TabHomeScene()
            val bundle = Bundle()
            bundle.putInt("index", index)
            scene.arguments = bundle
            return scene
        }

        /**
         * 中心RecyclerView item点击事件
         */
        private fun centerAdapterItemClick(scene: TabHomeScene, context: BindingAdapter.BindingViewHolder, position: Int) {
            // Ids outside 1 to 9 fall through to the empty else and do nothing.
            val clickedItem = context.getModel<CenterAdapterBean>()
            when (clickedItem.id) {
                1 -> {                      //AI故障诊断
                    StatisticsUtils.instance.viewClick("ThinkGPT")
                    scene.goToGpt()
                }
                2 -> scene.performanceClick()
                3 -> scene.milStatusClick() //MIL灯状态
                4 -> scene.alarmClick()
                5 -> {                      //诊断报告
                StatisticsUtils.instance.viewClick("Diagnostic Report")
                // If the router resolves no scene, nothing is pushed.
                val scene1 = Router.withScene("m.diagnose").navigate()
                if (scene1 != null) {
                    scene.requireNavigationScene().push(scene1)
                }
                }
                6 -> {
                    //召回记录
                    StatisticsUtils.instance.viewClick("Recalls Record")
                    // Both parts start empty and stay empty when the field is missing. For
                    // example, with a manufacturer and no year, res becomes "&make=" plus the full
                    // name and year stays "".
                    var res:String?=""
                    var year:String?=""
                    if (!scene.userVehicleDao?.selectVehicle?.manufacturer.isNullOrEmpty()) {
                        res = ChatValueHelper.concatStrings("&make=", SoftNameUtils.toFullName(scene.userVehicleDao?.selectVehicle!!.manufacturer))
                    }
                    if (!scene.userVehicleDao?.selectVehicle?.year.isNullOrEmpty()) {
                        year = ChatValueHelper.concatStrings("&year=", scene.userVehicleDao?.selectVehicle!!.year)
                    }
                    // The base URL with its separator, the theme parameter and the optional make
                    // and year parts go to n.B; the result opens as the recalls page.
                    val format = androidx.media3.exoplayer.audio.n.B(
                        CAR_CALLBACK_HOME_H5.appendUrlParamSeparator(),
                        "themetype=yellow", res, year
                    )
                    scene.startWebForUrl(
                        format,
                        null,
                        scene.getString(R.string.recalls_record)
                    )
                }
                7 -> {
                    // 车辆安全评级
                    StatisticsUtils.instance.viewClick("Vehicle Safety Ratings")
                    // Same make and year handling as the recalls item, but for the safety-ratings
                    // URL.
                    var res:String?=""
                    var year:String?=""
                    if (!scene.userVehicleDao?.selectVehicle?.manufacturer.isNullOrEmpty()) {
                        res = ChatValueHelper.concatStrings("&make=", SoftNameUtils.toFullName(scene.userVehicleDao?.selectVehicle!!.manufacturer))
                    }
                    if (!scene.userVehicleDao?.selectVehicle?.year.isNullOrEmpty()) {
                        year = ChatValueHelper.concatStrings("&year=", scene.userVehicleDao?.selectVehicle!!.year)
                    }
                    val format = androidx.media3.exoplayer.audio.n.B(
                        CAR_SECURITY_RATING_H5.appendUrlParamSeparator(),
                        "themetype=yellow", res, year
                    )
                    scene.startWebForUrl(
                        format,
                        null,
                        scene.getString(R.string.vehicle_safety_ratings)
                    )
                }
                8 -> {
                    // 故障灯描述
                    StatisticsUtils.instance.viewClick("Fault Light Description")
                    // Unlike the two items above, this URL uses no vehicle data; it carries the
                    // login type, welcome name, current language and css type.
                    var format = FAULT_LIGHT_LIST_H5.appendUrlParamSeparator()
                    format = androidx.media3.exoplayer.audio.n.B(
                        format,
                        "logintype=androidapp&welcomename=WeldeRen&lan=", LangManager.language, "&cssType=white"
                    )
                    scene.startWebForUrl(
                        format,
                        null,
                        scene.getString(R.string.fault_light)
                    )
                }
                9 -> {
                    // 故障码库
                    StatisticsUtils.instance.viewClick("Fault Code Library")
                    // Routed the same way as the diagnostic report: a null result pushes nothing.
                    val scene1 = Router.withScene("m.DTC_LIB").navigate()
                    if (scene1 != null) {
                        scene.requireNavigationScene().push(scene1)
                    }
                }
                else -> {}
            }
        }
    }

}
