/*
 * Shows the maintenance tab as a four-column grid of service items and turns taps into navigation.
 * initEvent builds the grid layout, creates the adapter and attaches the click handler. initData
 * then fills the adapter from createData, which also stores the list that the span lookup reads.
 * Taps are matched on the item's string-resource id: some post an event-bus event, some push
 * another scene, and some first pop this scene and post a reset event after a short delay. The web
 * entries build a query-string URL from the selected vehicle, the app language or the stored user
 * record.
 */
package com.belrelix.welderen.df51.service.scene

import android.net.Uri
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.event.GoToGptEvent
import com.belrelix.welderen.basic.event.diag.GoDashboardEvent
import com.belrelix.welderen.basic.event.diag.GoDatastreamEvent
import com.belrelix.welderen.basic.event.diag.GoEVAPTestEvent
import com.belrelix.welderen.basic.event.diag.GoEnhancedDiagnosticsEvent
import com.belrelix.welderen.basic.event.diag.GoFreezeFrameEvent
import com.belrelix.welderen.basic.event.diag.GoIMEvent
import com.belrelix.welderen.basic.event.diag.GoMilEvent
import com.belrelix.welderen.basic.event.diag.GoMonitorTestEvent
import com.belrelix.welderen.basic.event.diag.GoO2Event
import com.belrelix.welderen.basic.event.diag.GoOBDScanEvent
import com.belrelix.welderen.basic.event.diag.GoPerformanceTestingEvent
import com.belrelix.welderen.basic.event.diag.GoVehicleInfoEvent
import com.belrelix.welderen.basic.event.diag.ResetOilEvent
import com.belrelix.welderen.df51.service.bean.ServiceHomeItemBean
import com.belrelix.welderen.df51.service.bean.ServiceHomeItemBean.Companion.ITHEM
import com.belrelix.welderen.df51.service.bean.ServiceHomeItemBean.Companion.TEXT
import com.belrelix.welderen.df51.service.databinding.LayoutTabServiceBinding
import com.drake.net.utils.scope
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.extensions.appendUrlParamSeparator
import com.evtavo.baisc.http.url.CAR_CALLBACK_HOME_H5
import com.evtavo.baisc.http.url.CAR_SECURITY_RATING_H5
import com.evtavo.baisc.http.url.FAULT_LIGHT_LIST_H5
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.x5web.GptWebScene
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.baseres.R
import com.xiaojinzi.component.anno.SceneAnno

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SceneAnno("diag.service")
class TabServiceScene : MvvmScene<LayoutTabServiceBinding>(){
    companion object {
        /**
         * Puts the given index into the scene's arguments under the key "index" before the scene
         * is shown.
         */
        fun newInstance(index: Int): TabServiceScene {
            val scene = TabServiceScene()
            val bundle = Bundle().apply {
                putInt("index", index)
            }
            scene.arguments = bundle
            return scene
        }

    }

    /**
     * Assigned only in initEvent. initData and itemClick both use it, so initEvent must run before
     * either of them.
     */
    lateinit var serviceItemAdapter: ServiceItemAdapter

    /**
     * Lazily resolved the first time it is used. After that, each URL build calls
     * getSelectVehicle() again rather than caching the vehicle.
     */
    val userVehicleDao by lazy { EvtaVoDBManager.db.userVehicleDao }

    val userInfoDao by lazy { EvtaVoDBManager.db.userInfoDao }

    /**
     * Holds the same items that are handed to the adapter, so the span lookup can get an item's
     * type by its adapter position. It stays uninitialised until createData runs.
     */
    lateinit var list: MutableList<ServiceHomeItemBean>
    /**
     * Replaces the list with a new one on each call. The current data has three entries, all of
     * type ITHEM, so with four columns they fill three cells of one row.
     */
    private fun createData(): List<ServiceHomeItemBean>{
        list = mutableListOf()
        list.add(ServiceHomeItemBean(R.string.reset_oil,R.drawable.resetoil1,itemType = ITHEM))
        list.add(ServiceHomeItemBean(R.string.battery_matching,R.drawable.resetbms1,itemType = ITHEM))
        list.add(ServiceHomeItemBean(R.string.brakepad_reset,R.drawable.resetbrake1,itemType = ITHEM))
        return list
    }

    private fun itemClick() {
        // The item id is a string resource id, so each branch is chosen by the label the item
        // shows. An id with no matching branch does nothing.
        serviceItemAdapter.setOnItemClickListener { adapter,_,position ->
            //匹配国际化id：
            when((adapter.getItem(position) as ServiceHomeItemBean).id){
                R.string.data_stream->{//数据流
                    logEvent("service_datastream_click")
                    GoDatastreamEvent().post()
                }
                R.string.vehicle_information -> {//车辆信息
                    logEvent("service_vehicle_information_click")
                    GoVehicleInfoEvent().post()
                }
                R.string.enhanced_diagnosis -> {//增强版诊断
                    logEvent("service_enhanced_diagnosis_click")
                    GoEnhancedDiagnosticsEvent().post()
                }
                R.string.o2_sensor_monitor -> {//氧传感器数据
                    logEvent("service_o2_sensor_monitor_click")
                    GoO2Event().post()
                }
                R.string.mil_status -> {//故障灯状态
                    logEvent("service_milstatus_click")
                    GoMilEvent().post()
                }
                R.string.freeze_frame -> {//冻结数据
                    logEvent("service_freeze_click")
                    GoFreezeFrameEvent().post()
                }
                R.string.smog_test -> {//排放测试/尾气测试
                    logEvent("service_smog_test_click")
                    GoIMEvent().post()
                }
                R.string.evap_test -> {
                    logEvent("service_evaptest_click")
                    GoEVAPTestEvent().post()
                }
                R.string.dashboard->{
                    logEvent("service_dashboard_click")
                    GoDashboardEvent().post()
                }
                R.string.obd_scan -> {//obd扫描
                    logEvent("service_obdscan_click")
                    GoOBDScanEvent().post()
                }
                R.string.on_board_monitoring_test -> {//车载监测测试
                    logEvent("service_onboard_monitoring_test_click")
                    GoMonitorTestEvent().post()
                }
                R.string.real_time_oil_price->{ //实时油价
                    logEvent("service_oilprice_click")
                    pushScene(OilPriceScene::class.java)
                }
                R.string.dtc_library->{//obd常见问题数据库
                    logEvent("service_obdlibrary_click")
                    pushScene(DtcLibScene::class.java)
                }
                R.string.performance_testing -> {//性能测试
                    // This is the only navigation branch that posts its event without a logEvent
                    // call first.
                    GoPerformanceTestingEvent().post()
                }
                R.string.reset_oil -> {//机油复位
                    logEvent("service_oilreset_click")
                    // The scene is popped right away, and the reset event is posted from a
                    // coroutine 200 ms later. So the event always goes out after the pop has been
                    // requested. The func string is the only thing that tells the three reset
                    // branches apart.
                    pop()
                    scope {
                        delay(200)
                        ResetOilEvent(func = "RESETOIL").post()
                    }
                }
                R.string.battery_matching -> {//BMS复位
                    logEvent("service_bmsreset_click")
                    pop()
                    scope {
                        delay(200)
                        ResetOilEvent(func = "RESETBMS").post()
                    }
                }
                R.string.diagnose_report -> {//诊断报告
                    logEvent("service_report_click")
                    pushScene(DiagnoseReportScene::class.java)
                }
                R.string.brakepad_reset -> { //电子刹车盘复位
                    logEvent("service_brake_click")
                    pop()
                    scope {
                        delay(200)
                        ResetOilEvent(func = "RESETBRAKE").post()
                    }
                }
                R.string.recall_record -> { //车辆召回记录
                    logEvent("service_recall_click")
                    val bundle = Bundle().apply {
                        putString("web_title", getString(R.string.recall_record))
                        putString(
                            "bundle_key_url",
                            CAR_CALLBACK_HOME_H5.appendUrlParamSeparator() + "themetype=black" + let {
                                if (userVehicleDao?.getSelectVehicle()?.manufacturer.isNullOrEmpty()) "" else "&make=${Uri.encode(userVehicleDao.getSelectVehicle()!!.manufacturer)}"
                            } + let {
                                if (userVehicleDao?.getSelectVehicle()?.year.isNullOrEmpty()) {
                                    ""
                                } else {
                                    "&year=${userVehicleDao.getSelectVehicle()!!.year}"
                                }
                            }
                        )
                    }
                    pushScene(X5WebScene::class.java, bundle)
                }
                R.string.vehicle_safety_ratings -> { //车辆安全评级
                    logEvent("service_safety_ratings_click")
                    // Builds the URL the same way as the recall branch, but from the safety-rating
                    // base URL, and uses its own page title.
                    val bundle = Bundle().apply {
                        putString("web_title", getString(R.string.vehicle_safety_ratings))
                        putString(
                            "bundle_key_url",
                            CAR_SECURITY_RATING_H5.appendUrlParamSeparator() + "themetype=black" + let {
                                if (userVehicleDao?.getSelectVehicle()?.manufacturer.isNullOrEmpty()) "" else "&make=${Uri.encode(userVehicleDao.getSelectVehicle()!!.manufacturer)}"
                            } + let {
                                if (userVehicleDao?.getSelectVehicle()?.year.isNullOrEmpty()) {
                                    ""
                                } else {
                                    "&year=${userVehicleDao.getSelectVehicle()!!.year}"
                                }
                            }
                        )
                    }
                    pushScene(X5WebScene::class.java, bundle)
                }
                R.string.thinkgpt->{
                    logEvent("service_gpt_click")
                    goToGpt()
                }
                R.string.fault_light_information -> { //故障灯信息
                    goFaultLight()
                }
            }
        }
    }


    override fun isNeedAlarm(): Boolean {
       // Returns false to opt this scene out of the alarm behaviour of the base class.
       return false
    }

    override fun isFitsSystemWindows(): Boolean {
       return true
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the scene to the service module's tab layout. Note that the R here is the module's
        // R, not the shared resource R imported above.
        return DataBindingConfig(com.belrelix.welderen.df51.service.R.layout.layout_tab_service)
    }

    override fun initViewModel() {

    }

    override fun getSceneClassName(): String = TabServiceScene::class.java.simpleName
    override fun isNeedListenSystemKeyBack(): Boolean = false

    override fun initData() {
        super.initData()
        // Requires that initEvent has already created serviceItemAdapter. Calling createData here
        // also sets list, which getSpanSize needs once the grid lays out.
        serviceItemAdapter.setData(createData())
    }
    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the toolbar title once the host activity exists, since getString and toolbar are
        // used here.
        toolbar.setTitle(getString(R.string.app_maintenance))
    }

    override fun initEvent() {
        super.initEvent()
        setNavigatorBarColor(R.color.bg_color_333333)
        binding?.apply {
            val layoutManager = GridLayoutManager(requireActivity(),4)
            // Decides how many of the four columns an item spans. An item whose type is 0 spans
            // all 4 and takes a whole row; any other type spans 1, so four fit per row. Example:
            // types [0, x, x] give one full-width row, then a row with two cells.
            layoutManager.spanSizeLookup = object :GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    // Indexes list directly, so list must match the adapter's data position for
                    // position.
                    val itemType = list[position].itemType
                    if(itemType == 0){
                        return 4
                    }else{
                        return 1
                    }
                }
            }

            rvService.layoutManager = layoutManager
            serviceItemAdapter = ServiceItemAdapter()
            rvService.adapter = serviceItemAdapter

            // Registers the click listener right after the adapter is created, because the
            // listener is set on this adapter instance.
            itemClick()
        }
    }

    //故障灯
    private fun goFaultLight(){
        // The URL carries the current app language from LangManager plus fixed login-type,
        // version, app id, name and style parameters. Unlike the recall and safety-rating
        // branches, no vehicle data is added.
        val bundle = Bundle().apply {
            putString(
                "bundle_key_url",
                FAULT_LIGHT_LIST_H5.appendUrlParamSeparator() + "logintype=androidapp&lang=" + LangManager.getLanguage() +
                "&app_version=2.0.0&appid=YOUR_APP_ID&welcomename=WeldeRen&cssType=white"
            )
        }
        // No "web_title" is put in this bundle, unlike the other web entries.
        pushScene(X5WebScene::class.java,bundle)
    }

    private fun goToGpt(){
        // Reads the login state from a shared-preferences flag that defaults to false. A user who
        // is not logged in is sent to the "m.Login" route instead.
        if (SPUtils.getInstance().getBoolean("IS_LOGIN",false)){
            // Takes the first stored user record, so at least one record must exist whenever the
            // login flag is true.
            val userinfo = userInfoDao.getUserInfo().get(0)
            val bundle = Bundle().apply {
                // Name, email and id are each URL-encoded. The id is turned into a string first,
                // so that Uri.encode can take it.
                putString("bundle_key_url", "https://h5.vendor.example/vueh5/gpt/welderen?user_name=${Uri.encode(userinfo.name)}" +
                    "&email=${Uri.encode(userinfo.email)}&user_id=${Uri.encode("${userinfo.id}")}")
            }
            pushScene(GptWebScene::class.java, bundle)
        }else{
            pushScene("m.Login")
        }

    }

    /**
     * Delivered on the main thread, as the scene push needs. It goes down the same path as tapping
     * the thinkgpt item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoToGptEvent(event: GoToGptEvent) {
        goToGpt()
    }


    /**
     * Multi-type adapter: each item's itemType picks the layout registered for it in init. The
     * click wiring and span sizes live in the scene, not here.
     */
    class ServiceItemAdapter : BaseMultiItemQuickAdapter<ServiceHomeItemBean, BaseViewHolder>(){
        init {
            addItemType(TEXT,com.belrelix.welderen.df51.service.R.layout.item_home_text)
            addItemType(ITHEM,com.belrelix.welderen.df51.service.R.layout.item_home)
        }

        override fun convert(holder: BaseViewHolder, item: ServiceHomeItemBean) {
            // TEXT rows bind only the title. ITHEM cells bind the icon and the title. Any other
            // type is left unbound.
            when (item.itemType) {
                TEXT -> {
                    holder.setText(com.belrelix.welderen.df51.service.R.id.tv_title,item.name)

                }
                ITHEM -> {
                    holder.setImageResource(com.belrelix.welderen.df51.service.R.id.iv_icon,item.iconId)
                        .setText(com.belrelix.welderen.df51.service.R.id.tv_title,item.name)

                }
            }
        }

    }
}
