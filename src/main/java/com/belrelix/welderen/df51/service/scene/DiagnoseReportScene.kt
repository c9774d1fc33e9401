/*
 * Shows the user's diagnostic reports in one of two modes, chosen by the optional "state"
 * argument. With no state it hosts a two-page ViewPager of child scenes (online and local) under a
 * MagicIndicator tab strip, and the toolbar filter button forwards to the online page. With a
 * state it hides the pager and shows its own pull-to-refresh list, pre-filtered to the auto OBD
 * scan type. In that list mode, refresh and load-more both call requestOnlineReport, which pages
 * by report id using lastReportId and the filter held in mFilterInfoBean. Long-pressing a row
 * deletes the report on the server and then removes the row.
 */
package com.belrelix.welderen.df51.service.scene

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ktx.requireNavigationScene
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.util.DividerItemDecoration
import com.belrelix.welderen.df51.home.dialog.ReportFilterDialog
import com.belrelix.welderen.df51.service.databinding.SceneDiagnoseReportBinding
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNet
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.FilterReportTypeBean
import com.evtavo.baisc.db.entity.ThinkReportBean
import com.evtavo.baisc.db.entity.ThinkReportFilterInfoBean
import com.evtavo.baisc.db.entity.ThinkReportWithVehicleBean
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.http.url.THINK_DELETE_REPORT
import com.evtavo.baisc.http.url.THINK_REPORT_LIST
import com.evtavo.baisc.utils.format
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.toDate
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.baseres.R
import com.evtavo.baselib.utils.MLog
import com.evtavo.toolbar.bar.CommonBtn
import com.xiaojinzi.component.anno.SceneAnno
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

@SceneAnno("m.diagnose")
class DiagnoseReportScene: MvvmScene<SceneDiagnoseReportBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    private val showDataList: MutableList<ThinkReportWithVehicleBean> = ArrayList()
    private val vehicleList: MutableList<UserVehicleEntity> = ArrayList()
    lateinit var mReportAdapter: ReportAdapter
    var mFilterInfoBean = ThinkReportFilterInfoBean()
    private var mFilterDialog: ReportFilterDialog? = null
    /**
     * Paging cursor sent as the "after" parameter; 0 means the first page, which replaces the list
     * instead of appending to it.
     */
    var lastReportId = 0

    private var allSelectVin = ""
    private var allTypes = "";
    /**
     * Holds the "state" argument; empty selects the tabbed mode and any other value selects the
     * single-list mode.
     */
    private var reportState = ""
    private val userInfoBean: UserInfoDao by lazy { EvtaVoDBManager.db.userInfoDao }

    private var mOtherString = "Others"
    /**
     * Makes sure the login scene is pushed only once per drag gesture, even though onPageScrolled
     * fires many times while a page scrolls.
     */
    private var loginPushed = false
    private lateinit var sceneList: List<UserVisibleHintGroupScene>
    private lateinit var diagnoseReportOnlineScene:DiagnoseReportOnlineScene
    /**
     * Turns a millisecond timestamp into an eight-digit yyyyMMdd number, so a later day always
     * compares greater than an earlier one.
     */
    private fun date2Int(date: Long) =
        date.toDate().format("yyyyMMdd").toInt()

    override fun getSceneClassName() = "DiagnoseReportScene"
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.service.R.layout.scene_diagnose_report)
    }

    /**
     * Picks the layout by reportState, so that field must already hold the "state" argument (it is
     * set in onViewCreated) when this runs.
     */
    override fun initData() {
        super.initData()
        binding?.let {
            if(TextUtils.isEmpty(reportState)) {
                it.srl.visibility = View.GONE
                it.indicatorOutsize.visibility = View.VISIBLE
                it.vp.visibility = View.VISIBLE
                // The online page is also kept in its own field because onCommonClick calls its
                // showFilterDialog directly.
                diagnoseReportOnlineScene=DiagnoseReportOnlineScene.newInstance()
                sceneList= listOf(
                    diagnoseReportOnlineScene,
                    DiagnoseReportLocalScene.newInstance()
                )
                initMagicIndicator()
            }else{
                it.srl.visibility = View.VISIBLE
                it.indicatorOutsize.visibility = View.GONE
                it.vp.visibility = View.GONE
                // autoRefresh starts the first page through onRefresh, which resets lastReportId
                // to 0 before requesting.
                it.srl.autoRefresh()
                // With this off, a short first page does not trigger load-more on its own; more is
                // only requested when the user scrolls past a full list.
                it.srl.setEnableLoadMoreWhenContentNotFull(false)
                it.srl.setEnableRefresh(true)
                it.srl.setEnableLoadMore(true)
                it.srl.setOnRefreshListener(this)
                it.srl.setOnLoadMoreListener(this)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Replaces the default "Others" with the localized text; the filter appends it when the
        // "other" type is chosen.
        mOtherString = requireActivity().resources.getString(R.string.other_text)
        binding?.run {
            LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.VERTICAL
                rv.layoutManager = this
            }
            val divider = DividerItemDecoration(
                requireActivity(),
                LinearLayoutManager.VERTICAL

            )
            divider.setHeight(requireActivity().resources.getDimensionPixelSize(R.dimen.dp_10))
            // The adapter is created here and used by the paging and delete code, so those paths
            // can only run after initEvent.
            mReportAdapter =ReportAdapter(com.belrelix.welderen.df51.service.R.layout.item_history_report_list)
            rv.adapter = mReportAdapter
            // Opens the report in the web scene; the extra parameters start with "&", so each
            // report url must already carry a query string.
            mReportAdapter.setOnItemClickListener { adapter, view, position ->
                requireNavigationScene().push(
                    X5WebScene::class.java,
                    Bundle().apply {
                        putString(
                            "web_title",
                            getString(R.string.diagnose_report_title)
                        )
                        putString(
                            "bundle_key_url",
                            mReportAdapter.data[position].url + "&cssType=white&pdf=0"
                        )
                    })
            }
            // Asks for confirmation before deleting; the report id and the row position are
            // captured now and used once the user confirms.
            mReportAdapter.setOnItemLongClickListener { adapter, view, position ->
                val reportItem = adapter.data[position] as ThinkReportBean
                val dialog = CenterCustomDialog(requireActivity()).setMsg(R.string.delete_current_report)
                    .setTitle(R.string.baisc_common_title_tips)
                    .setCancel(R.string.baisc_cancel)
                    .setOk(R.string.baisc_delete)
                    .setOnActionListener(object : OnActionListener() {
                        override fun onOk(v: BasePopupView) {
                            deleteOnlineReport(reportItem.id.toString(), position)
                            v.dismiss()
                        }
                    })
                showXpopup(dialog)
                // Returning true consumes the long press, so the normal item click does not fire
                // as well.
                true
            }
        }
    }

    override fun initViewModel() {

    }

    /**
     * Tag 1015 is the filter button added in onViewCreated in tabbed mode; it opens the online
     * child's filter and not this scene's own dialog.
     */
    override fun onCommonClick(res: Int, btn: CommonBtn) {
        if(btn.tag == 1015){
            diagnoseReportOnlineScene.showFilterDialog()
        }else {
            super.onCommonClick(res, btn)
        }
    }

    /**
     * Uses the id of the last shown report as the cursor, so the server returns the reports that
     * come after it.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        lastReportId=mReportAdapter.data.last().id
        requestOnlineReport()
    }

    /**
     * Resetting the cursor to 0 makes requestOnlineReport replace the list with a fresh first
     * page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        lastReportId = 0
        requestOnlineReport()
    }

    /**
     * Sets the title and toolbar for the mode chosen by the "state" argument.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle =arguments
        if (bundle != null) {
            // A missing bundle or missing key leaves reportState empty, which selects the tabbed
            // mode.
            reportState =bundle.getString("state","")
        }
        if(TextUtils.isEmpty(reportState)){
            toolbar.setTitle(R.string.diagnose_report)
            toolbar.addRightBtns(CommonBtn(imageRes = R.drawable.ic_filter, tag = 1015))
        }else{
            toolbar.setTitle(R.string.automatic_diagnostic_history)
            // History mode always starts with the auto OBD scan type checked, so
            // buildReportListRequest sends the category for that type, "32".
            val car = FilterReportTypeBean()
            car.reportType =ThinkReportType.ELM_AUTO_ODB_SCAN
            car.isCheck=true
            mFilterInfoBean.reportTypeList.add(car)
        }
    }

    /**
     * Builds the filter dialog once and reuses it; later calls only push the current
     * mFilterInfoBean back into it before it is shown.
     */
    fun showFilterDialog() {
        if (mFilterDialog == null) {
            mFilterDialog = ReportFilterDialog(requireActivity(), mFilterInfoBean)
            mFilterDialog?.setOnResultListener(object : ReportFilterDialog.OnResultListener{
                // The dialog returns the new filter state, which replaces mFilterInfoBean and is
                // read by the next request.
                override fun onResult(bean: ThinkReportFilterInfoBean) {
                    mFilterInfoBean = bean
                    val  start=mFilterInfoBean.startDate
                    val end=mFilterInfoBean.endDate
                    MLog.e("weq", "start--${start}----End----${end}")
                    //选择的车辆
                    val selectCar = mFilterInfoBean.vehicleNameList
                    val selectVinList = mutableListOf<String?>()
                    val selectList = mutableListOf<ThinkReportType?>()
                    for (car in selectCar) {
                        for (carBean in mFilterInfoBean.vehicleNameList) {
                            if (!car.vin.isNullOrEmpty() && car.vin == carBean.vin) {
                                if (car.isCheck) {
                                    selectVinList.add(car.vin)
                                }
                            }
                        }
                    }
                    //选择的报告分类
                    for (type in mFilterInfoBean.reportTypeList) {
                        selectList.add(type.reportType)
                    }
                    allSelectVin =
                        selectVinList.joinToString(",")
                    allTypes = selectList.joinToString(",")
                    if (mFilterInfoBean.isTypeContainsOther) {
                        allSelectVin += mOtherString
                    }
                    // A changed filter must start again from the first page, so the cursor is
                    // cleared before the refresh.
                    lastReportId = 0
                    binding?.srl?.run {
                        autoRefresh()
                    }
                }
            })
        } else if (mFilterDialog != null) {
            // Syncs the reused dialog with the current filter so it shows the latest choices.
            mFilterDialog?.setFilterInfo(mFilterInfoBean)
        }
        showXpopup(mFilterDialog!!)
    }

    /**
     * Wires the two child scenes into the ViewPager and builds the tab strip; titles come from the
     * diagnose_report_tag string array, and the tab count follows that array's size.
     */
    private fun initMagicIndicator() {
        binding?.apply {
            // Lets the group scene manage the child scenes as ViewPager pages, so their visibility
            // hints follow the selected page.
            GroupSceneUIUtility.setupWithViewPager(vp, this@DiagnoseReportScene, sceneList)
            val tabTitle = resources.getStringArray(R.array.diagnose_report_tag)
            val iv = findViewById<MagicIndicator>(com.belrelix.welderen.df51.service.R.id.indicator_outsize)
            val navigator = CommonNavigator(activity)
            // A limit of 2 keeps both pages alive, so switching tabs does not rebuild the other
            // child scene.
            vp.offscreenPageLimit = 2
            navigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabTitle?.size ?: 0
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    indicator.setColors(resources.getColor(R.color.color_FFFFC300))
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                    scaleTransitionPagerTitleView.text = tabTitle[index]
                    scaleTransitionPagerTitleView.normalColor =
                        resources.getColor(R.color.text_color_666666)
                    scaleTransitionPagerTitleView.textSize = 16f
                    scaleTransitionPagerTitleView.selectedColor = Color.BLACK
                    scaleTransitionPagerTitleView.setOnClickListener {
                        // Tapping a title jumps straight to its page without the slide animation.
                        vp.setCurrentItem(index, false)
                    }
                    return scaleTransitionPagerTitleView
                }
            }
            vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // no op
                }

                // The filter button (tag 1015) is shown only on the online page, at position 0.
                override fun onPageSelected(position: Int) {
                   if(position == 0){
                       toolbar.setRightVisible(1015,true)
                   }else{
                       toolbar.setRightVisible(1015,false)
                   }

                }

                override fun onPageScrollStateChanged(state: Int) {
                    // no op
                }
            })
            // The indicator is linked to the pager through bind below, not through the library's
            // own helper, so that the login check can run first.
            iv!!.navigator = navigator
            bind(iv, binding!!.vp)
            vp.setCurrentItem(0, false)
        }
    }

    /**
     * Forwards pager events to the indicator, except that scrolling on page 0 while logged out
     * pushes the login scene and skips the indicator update.
     */
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (position == 0) {
                    if (!checkIsLogin()) {
                        // onPageScrolled repeats during one gesture; without this flag the login
                        // scene would be pushed once per callback.
                        if (!loginPushed) {
                            loginPushed = true
                            pushScene("m.Login")
                        }
                    }else{
                        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                }else{
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // A new drag clears the flag, so each new swipe onto page 0 while logged out can
                // push login again.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    loginPushed = false
                }
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
    /**
     * Loads one page of reports in a lifecycle-bound net scope; the finally block ends both the
     * refresh and the load-more animations, whether the call succeeds or fails.
     */
    private fun requestOnlineReport() {
        scopeNet {
            val response = Post<String>(THINK_REPORT_LIST) {
                buildReportListRequest()
            }.await()
            // Parses the raw response string as a JSON array of reports through a TypeToken, so
            // the generic element type is kept at runtime.
            val reportList = Gson().fromJson<List<ThinkReportBean>>(
                response,
                object : TypeToken<List<ThinkReportBean>>() {}.type
            )
            // Enters this branch when the page has items or is the first page; an empty later page
            // goes to the else branch and marks the end of the data.
            if (!reportList.isNullOrEmpty() || lastReportId == 0) {
                // A page of 10 or more keeps load-more on; for example 15 items enable it and 7
                // items turn it off.
                if (reportList.isNotEmpty() && reportList.size >= 10) {
                    binding?.srl?.setEnableLoadMore(true)
                } else {
                    binding?.srl?.setEnableLoadMore(false)
                }
                reportList.forEach {
                    // A VIN starting with "000" gets the fixed name "OBD"; any other VIN gets the
                    // name of the stored vehicle with that VIN, or null if none is stored.
                    if (it.vin?.startsWith("000") == true) {
                        it.vehicleName = "OBD"
                    } else {
                        it.vehicleName =
                            EvtaVoDBManager.db.userVehicleDao.getVehicleForVin(it.vin)?.vehicleName
                    }
                }
                // The first page replaces the list, and later pages are appended after the
                // existing rows.
                if (lastReportId == 0) {
                    if (reportList.isEmpty()) {
                        // An empty first page clears the rows and shows the "no diagnostic report"
                        // empty view.
                        mReportAdapter.setList(null)
                        mReportAdapter.setEmptyView(getEmptyView(R.string.no_diagnostic_report_yet))
                    } else {
                        mReportAdapter.setList(reportList)
                    }
                } else {
                    mReportAdapter.addData(reportList)
                }
            } else {
                // Reached only for an empty page after the first, so the footer shows that there
                // is no more data.
                binding?.srl?.finishLoadMoreWithNoMoreData()
            }

        }.finally {
            binding?.srl?.finishLoadMore()
            binding?.srl?.finishRefresh()
        }
    }

    private fun configureReportClient(builder: OkHttpClient.Builder) {
        // Report list requests get MiscHelpers.addRetryInterceptor(3, this) on their client. Delete requests use the
        // same setting.
        MiscHelpers.addRetryInterceptor(3, builder)
    }

    /**
     * Adds the paging and filter parameters to the list request; the category and date parameters
     * are sent only when the filter sets them.
     */
    private fun BodyRequest.buildReportListRequest() {
        setClient { configureReportClient(this) }
        // Asks for up to 15 reports per page.
        param(
            "limit", 15
        )
        param("after", lastReportId)
        param("product_type", "3")
        // Maps each listed type to its numeric category, using the same numbers as the companion
        // constants, joined by commas. For example, OBD scan and fault code give "21,31,", which
        // the trim below turns into "21,31".
        if (mFilterInfoBean.reportTypeList.isNotEmpty()) {
            var params: String = ""
            for (reportType in mFilterInfoBean.reportTypeList) {
                when (reportType.reportType) {
                    ThinkReportType.ELM_Vehicle_Information -> {
                        params += "27,"
                    }
                    ThinkReportType.ELM_Smog_Test -> {
                        params += "22,"
                    }
                    ThinkReportType.ELM_O2_Sensor_Monitor -> {
                        params += "26,"
                    }
                    ThinkReportType.ELM_OnBoard_Monitoring_Test -> {
                        params += "25,"
                    }
                    ThinkReportType.ELM_OBD_SCAN -> {
                        params += "21,"
                    }
                    ThinkReportType.ELM_Data_Stream -> {
                        params += "24,"
                    }
                    ThinkReportType.ELM_AUTO_ODB_SCAN -> {
                        params += "32,"
                    }
                    ThinkReportType.ELM_Freeze_Frame -> {
                        params += "23,"
                    }
                    ThinkReportType.DATASTREAMS -> {
                        params += "29,"
                    }
                    ThinkReportType.ALL_SYSTEM_DIAGNOSE -> {
                        params += "30,"
                    }
                    ThinkReportType.FAULT_CODE -> {
                        params += "31,"
                    }
                    else -> {}
                }
            }
            // Drops the trailing comma that each appended category leaves behind.
            params = params.substring(0, params.length - 1)

            param("category", params)
        }
        // A date of 0 or less means the bound is not set; a set date is sent as yyyy-MM-dd.
        if (mFilterInfoBean.startDate > 0) {
            param(
                "start_at", mFilterInfoBean.startDate
                    .toDate().format("yyyy-MM-dd")
            )
        }
        if (mFilterInfoBean.endDate > 0) {
            param(
                "end_at", mFilterInfoBean.endDate.toDate().format("yyyy-MM-dd")
            )
        }
    }
    /**
     * Shows a loading popup, posts the delete, and removes the row only after the request
     * succeeds; hideLoading runs on success and failure alike.
     */
    fun deleteOnlineReport(reportId: String, index: Int) {
        showLoading()
        scope {
            val response = Post<String>(THINK_DELETE_REPORT) {
                buildDeleteRequest(reportId)
            }.await()
            // If the request throws, this line is skipped, so a failed delete leaves the row in
            // place.
            mReportAdapter.removeAt(index)
        }.finally {
            hideLoading()
        }

    }
    /**
     * The delete request carries only the report id, on a client set up with the same retry
     * setting as the list request.
     */
    private fun BodyRequest.buildDeleteRequest(reportId: String) {
        setClient { configureDeleteClient(this) }
        param("report_id",reportId)
    }

    private fun configureDeleteClient(builder: OkHttpClient.Builder) {
        MiscHelpers.addRetryInterceptor(3, builder)
    }
    /**
     * Binds one report row; the type number picks the title, the icon and which summary blocks are
     * shown.
     */
    class ReportAdapter(layoutResId: Int) :
        BaseQuickAdapter<ThinkReportBean, BaseViewHolder>(layoutResId) {
        /**
         * Every block's visibility is reset on each bind before the type-specific branch runs, so
         * a recycled row never keeps the blocks of the report it showed before.
         */
        override fun convert(holder: BaseViewHolder, item: ThinkReportBean) {
            val titleTv: TextView = holder.getView(com.belrelix.welderen.df51.service.R.id.title_tv)
            val iconImg: ImageView = holder.getView(com.belrelix.welderen.df51.service.R.id.icon_img)
            val dateTv: TextView = holder.getView(com.belrelix.welderen.df51.service.R.id.date_tv)
            val carNameTv: TextView = holder.getView(com.belrelix.welderen.df51.service.R.id.car_name_tv)
            val faultCodeLl: View = holder.getView<LinearLayout>(com.belrelix.welderen.df51.service.R.id.fault_code_ll)
            val readyLl: LinearLayout = holder.getView(com.belrelix.welderen.df51.service.R.id.ready_ll)
            val notReadyLl: LinearLayout = holder.getView(com.belrelix.welderen.df51.service.R.id.not_ready_ll)
            val notSupportLl: LinearLayout = holder.getView(com.belrelix.welderen.df51.service.R.id.not_support_ll)
            val systemNumLl: View = holder.getView<LinearLayout>(com.belrelix.welderen.df51.service.R.id.system_num_ll)
            val diagnosticDataLl: View = holder.getView<LinearLayout>(com.belrelix.welderen.df51.service.R.id.diagnostic_data_ll)
            //故障码
            val faultCodeValueTv: TextView = holder.getView(com.belrelix.welderen.df51.service.R.id.fault_code_value_tv)
            val readyValueTv: TextView = holder.getView(com.belrelix.welderen.df51.service.R.id.ready_value_tv)
            val notReadyValueTv: TextView = holder.getView(com.belrelix.welderen.df51.service.R.id.not_ready_value_tv)
            val notSupportInputTv: TextView = holder.getView(com.belrelix.welderen.df51.service.R.id.not_support_value_tv)

            //诊断系统
            val systemNumValueTv: TextView = holder.getView(com.belrelix.welderen.df51.service.R.id.system_num_value_tv)
            //数据流数量
            val diagnosticDataNumValueTv: TextView = holder.getView(com.belrelix.welderen.df51.service.R.id.diagnostic_data_num_value_tv)
            val readinessLl: LinearLayout = holder.getView(com.belrelix.welderen.df51.service.R.id.ll_tips)
            setName(titleTv, iconImg, item.getReportType().toInt())
            // created_at holds seconds; multiplying by 1000 gives the milliseconds that toDate
            // expects.
            dateTv.text =
                (item.created_at.toLong() * 1000).toDate().format("MM-dd HH:mm")
            // Shows the vehicle name when there is one, and otherwise falls back to "VIN:"
            // followed by the raw VIN.
            carNameTv.text = if (item.vehicleName.isNullOrEmpty()) {
                "VIN:" + item.vin
            } else {
                item.vehicleName
            }
            readinessLl.visibility = View.VISIBLE
            faultCodeLl.visibility = View.GONE
            systemNumLl.visibility = View.GONE
            diagnosticDataLl.visibility = View.GONE
            // Uses the same numeric type as setName, compared against the companion constants.
            when (item.getReportType().toInt()) {
                FAULT_CODE, ELM_OBD_SCAN, ELM_AUTO_ODB_SCAN -> {
                    faultCodeLl.visibility = View.VISIBLE
                    systemNumLl.visibility = View.GONE
                    faultCodeValueTv.text = item.fault_count.toString()
                    systemNumValueTv.text = item.support_system.toString()
                }
                ALL_SYSTEM_DIAGNOSE -> {
                    faultCodeLl.visibility = View.VISIBLE
                    systemNumLl.visibility = View.VISIBLE
                    // Counts comma-separated codes; "A,B,C" gives 3, and an empty or null list
                    // gives "0".
                    faultCodeValueTv.text = if (item.fault_codes.isNullOrEmpty()) "0" else item.fault_codes.split(",").size.toString()
                    // Counts the supported systems in the same way, so "X,Y" shows 2.
                    systemNumValueTv.text = item.support_system.split(",").size.toString()
                }
                DATASTREAMS, ELM_Data_Stream -> {
                    faultCodeLl.visibility = View.GONE
                    systemNumLl.visibility = View.GONE
                    diagnosticDataLl.visibility = View.VISIBLE
                    diagnosticDataNumValueTv.text =
                        item.data_stream_sum.toString()
                }
                else -> {
                    // Types with no summary block hide the whole tips area, not just its inner
                    // rows.
                    readinessLl.visibility = View.GONE
                }
            }
        }

        /**
         * Sets the title and icon for a report type number; data stream has two numbers (24 and
         * 29), and all-system diagnose also accepts 1.
         */
        fun setName(nameTv: TextView, iconImg: ImageView, reportType: Int) {
            if (reportType == FAULT_CODE) {
                iconImg.setImageResource(R.drawable.report_obd_scan)
                nameTv.text = context.getString(R.string.type_fault_code)
            } else if (reportType == DATASTREAMS || reportType == ELM_Data_Stream) {
                iconImg.setImageResource(R.drawable.report_data_steam)
                nameTv.text = context.getString(R.string.type_data_stream)
            } else if (reportType == ALL_SYSTEM_DIAGNOSE || reportType == 1) {
                iconImg.setImageResource(R.drawable.report_all_sys_diag)
                nameTv.text = context.getString(R.string.type_all_system_diagnose)
            } else if (reportType == ELM_OBD_SCAN||reportType == ELM_AUTO_ODB_SCAN) {
                iconImg.setImageResource(R.drawable.report_obd_scan)
                nameTv.text = context.getString(R.string.obd_scan)
            } else if (reportType == ELM_O2_Sensor_Monitor) {
                iconImg.setImageResource(R.drawable.report_o_sensor)
                nameTv.text = context.getString(R.string.o2_sensor_monitor)
            } else if (reportType == ELM_Smog_Test) {
                iconImg.setImageResource(R.drawable.report_smog_sest)
                nameTv.text = context.getString(R.string.smog_test)
            } else if (reportType == ELM_OnBoard_Monitoring_Test) {
                iconImg.setImageResource(R.drawable.report_o2_sensor_monitor)
                nameTv.text = context.getString(R.string.onboard_monitoring_test)
            } else if (reportType == ELM_Vehicle_Information) {
                iconImg.setImageResource(R.drawable.report_vehicle_information)
                nameTv.text = context.getString(R.string.vehicle_information)
            } else if (reportType == ELM_Freeze_Frame) {
                iconImg.setImageResource(R.drawable.report_freeze_frame)
                nameTv.text =  context.getString(R.string.elm_freeze_frame)
            }else {
                iconImg.setImageResource(R.drawable.report_all_sys_diag)
                nameTv.text =  context.getString(R.string.other_text)
            }

        }
    }
    /**
     * Numeric report types, used both by the row binding and by setName; they match the category
     * numbers sent in buildReportListRequest.
     */
    companion object {
        var ELM_OBD_SCAN: Int = 21
        var ELM_Smog_Test: Int = 22
        var ELM_Freeze_Frame: Int = 23
        var ELM_Data_Stream: Int = 24
        var ELM_OnBoard_Monitoring_Test: Int = 25
        var ELM_O2_Sensor_Monitor: Int = 26
        var ELM_Vehicle_Information: Int = 27
        var ELM_Full_Mode: Int = 28
        var DATASTREAMS: Int = 29//数据流
        var ALL_SYSTEM_DIAGNOSE = 30
        var FAULT_CODE = 31
        var ELM_AUTO_ODB_SCAN = 32
    }
}
