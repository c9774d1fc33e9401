/*
 * Shows a paged list of diagnostic reports loaded from a server, and lets the user open, delete
 * and filter them. initEvent sets up the list, its adapter, the click handlers and the
 * pull-to-refresh layout, then calls autoRefresh, which triggers onRefresh. onRefresh and
 * onLoadMore set the lastReportId cursor and call requestOnlineReport, which builds a POST from
 * mFilterInfoBean, fills each report's vehicle name from the local vehicle database, and either
 * replaces or extends the adapter data. showFilterDialog stores the chosen filter and reloads page
 * one, and deleteOnlineReport removes a row after the server call returns.
 */
package com.belrelix.welderen.df51.service.scene

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.scene.ktx.requireNavigationScene
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.util.DividerItemDecoration
import com.belrelix.welderen.df51.home.dialog.ReportFilterDialog
import com.belrelix.welderen.df51.service.databinding.LayoutDiagnoseReportOnlineBinding
import com.drake.net.Post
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
import com.evtavo.baisc.db.entity.ThinkReportBean
import com.evtavo.baisc.db.entity.ThinkReportFilterInfoBean
import com.evtavo.baisc.http.url.THINK_DELETE_REPORT
import com.evtavo.baisc.http.url.THINK_REPORT_LIST
import com.evtavo.baisc.utils.format
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.toDate
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.baseres.R
import com.evtavo.baselib.utils.MLog
import com.belrelix.welderen.df51.service.R as ServiceR

import unnamed.MiscHelpers

class DiagnoseReportOnlineScene : MvvmScene<LayoutDiagnoseReportOnlineBinding>(),
    OnRefreshListener, OnLoadMoreListener  {

    /**
     * Paging cursor shared by onRefresh, onLoadMore, showFilterDialog and requestOnlineReport. A
     * value of 0 means the first page, whose results replace the list; any other value is sent as
     * "after", and the results are appended to the list.
     */
    var lastReportId = 0

    /**
     * The filter in force. Its report type list and its start and end dates are read on every
     * request, and the whole object is replaced by the dialog result.
     */
    private var mFilterInfoBean: ThinkReportFilterInfoBean = ThinkReportFilterInfoBean()
    /**
     * Comma-joined VINs of the checked vehicles, built in the filter dialog callback; mOtherString
     * may be appended to it.
     */
    private var allSelectVin = ""
    /**
     * Comma-joined report types chosen in the filter dialog, rebuilt on each dialog result.
     */
    private var allTypes = ""
    private var reportState = ""
    /**
     * Replaced in initEvent by the localized "other" string, because reading resources needs the
     * activity, which is not available at field initialization.
     */
    private var mOtherString = "Others"
    private lateinit var mReportAdapter: ReportAdapter
    /**
     * Created on the first showFilterDialog call and reused on later calls.
     */
    private var mFilterDialog: ReportFilterDialog? = null

    companion object {
        fun newInstance(): DiagnoseReportOnlineScene = DiagnoseReportOnlineScene()
    }

    override fun getSceneClassName(): String {
        return "DiagnoseReportOnlineScene"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(ServiceR.layout.layout_diagnose_report_online)
    }

    override fun isShowToolbar(): Boolean = false

    override fun isFitsSystemWindows(): Boolean = false

    override fun initViewModel() {
    }

    override fun initEvent() {
        super.initEvent()
        mOtherString = requireActivity().resources.getString(R.string.other_text)
        binding?.apply {
            rv.layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            val itemDecoration =
                DividerItemDecoration(requireActivity(), 1)
            // Sets the gap between report rows to the dp_10 dimension.
            itemDecoration.setHeight(requireActivity().resources.getDimensionPixelSize(R.dimen.dp_10))
            rv.addItemDecoration(itemDecoration)
            mReportAdapter = ReportAdapter(ServiceR.layout.item_history_report_list)
            rv.adapter = mReportAdapter
            // Opens the report page in X5WebScene. The stored report url gets extra query
            // parameters appended with "&", and the row is read from the adapter data at the
            // clicked position.
            mReportAdapter.setOnItemClickListener { _, view, position ->
                 requireNavigationScene().push(X5WebScene::class.java, Bundle().apply {
                     putString("web_title", getString(R.string.diagnose_report_title))
                     putString("bundle_key_url", "${mReportAdapter.data[position].url}&cssType=white&pdf=0")
                 })
            }

            // A long press asks for confirmation before deleting. Returning true consumes the long
            // press, so the normal click handler is not also run.
            mReportAdapter.setOnItemLongClickListener { adapter, view, i ->
                val bean = adapter.getItem(i) as ThinkReportBean
                showXpopup(CenterCustomDialog(requireActivity())
                    .setMsg(R.string.delete_current_report)
                    .setTitle(R.string.baisc_common_title_tips)
                    .setCancel(R.string.baisc_cancel)
                    .setOk(R.string.baisc_delete)
                    .setOnActionListener(object : OnActionListener() {
                        override fun onOk(v: BasePopupView) {
                            // The position is captured at long-press time, and the row with this
                            // report id is removed once the server call returns.
                            deleteOnlineReport(bean.id.toString(), i)
                            v.dismiss()
                        }
                    }))
                true
            }

            srl.apply {
                // Load-more stays off while the rows do not fill the screen. autoRefresh below
                // triggers onRefresh, which performs the first load.
                setEnableLoadMoreWhenContentNotFull(false)
                setEnableRefresh(true)
                setEnableLoadMore(true)
                setOnRefreshListener(this@DiagnoseReportOnlineScene)
                setOnLoadMoreListener(this@DiagnoseReportOnlineScene)
                autoRefresh()
            }
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A reset to 0 makes requestOnlineReport replace the list instead of appending to it.
        lastReportId = 0
        requestOnlineReport()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The id of the last shown report becomes the "after" cursor, so the server returns the
        // reports that follow it.
        lastReportId = mReportAdapter.data.last().id
        requestOnlineReport()
    }

    /**
     * Loads one page of reports for the current cursor and filter. Errors are caught by the
     * scopeNet scope, and the finally block stops both the refresh and the load-more indicators
     * either way.
     */
    private fun requestOnlineReport() {
        scopeNet {
            val result = Post<String>(THINK_REPORT_LIST) {
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                // Each page asks for up to 15 reports after lastReportId.
                param("limit", 15)
                param("after", lastReportId)
                param("product_type", "3")
                // Maps each selected report type to a numeric category code with a trailing comma.
                // Types not listed here add nothing. For example, selecting ELM_OBD_SCAN and
                // FAULT_CODE builds "21,31,".
                if (mFilterInfoBean.reportTypeList.isNotEmpty()){
                    var queryStr = ""
                    val mReportType = mFilterInfoBean.reportTypeList
                    mReportType.forEach {
                        when (it.reportType) {
                            ThinkReportType.ELM_OBD_SCAN -> {
                                queryStr = NetRequestHelper.concat(queryStr, "21,")
                            }
                            ThinkReportType.ELM_Smog_Test -> {
                                queryStr = NetRequestHelper.concat(queryStr, "22,")
                            }
                            ThinkReportType.ELM_Freeze_Frame -> {
                                queryStr = NetRequestHelper.concat(queryStr, "23,")
                            }
                            ThinkReportType.ELM_Data_Stream -> {
                                queryStr = NetRequestHelper.concat(queryStr, "24,")
                            }
                            ThinkReportType.ELM_OnBoard_Monitoring_Test -> {
                                queryStr = NetRequestHelper.concat(queryStr, "25,")
                            }
                            ThinkReportType.ELM_O2_Sensor_Monitor -> {
                                queryStr = NetRequestHelper.concat(queryStr, "26,")
                            }
                            ThinkReportType.ELM_Vehicle_Information -> {
                                queryStr = NetRequestHelper.concat(queryStr, "27,")
                            }
                            ThinkReportType.DATASTREAMS -> {
                                queryStr = NetRequestHelper.concat(queryStr, "29,")
                            }
                            ThinkReportType.ALL_SYSTEM_DIAGNOSE -> {
                                queryStr = NetRequestHelper.concat(queryStr, "30,")
                            }
                            ThinkReportType.FAULT_CODE -> {
                                queryStr = NetRequestHelper.concat(queryStr, "31,")
                            }
                            ThinkReportType.ELM_AUTO_ODB_SCAN -> {
                                queryStr = NetRequestHelper.concat(queryStr, "32,")
                            }
                            else -> {}
                        }
                    }
                    // Drops the last character, which is the trailing comma, so "21,31," is sent
                    // as "21,31". If no selected type had a code, no category parameter is sent at
                    // all.
                    if (queryStr.isNotEmpty()) {
                        val str = queryStr.substring(0, queryStr.length-1)
                        param("category", str)
                    }
                }
                // A date of 0 or less means it is unset, and it is then left out of the request.
                // Set dates are sent as yyyy-MM-dd strings.
                if (mFilterInfoBean.startDate > 0){
                    param("start_at", (mFilterInfoBean.startDate).toDate().format("yyyy-MM-dd"))
                }
                if (mFilterInfoBean.endDate > 0){
                    param("end_at", (mFilterInfoBean.endDate).toDate().format("yyyy-MM-dd"))
                }
            }.await()
            //---处理网络数据
            Gson().fromJson<List<ThinkReportBean>>(result.toString(),
                object : TypeToken<List<ThinkReportBean?>?>() {}.type).apply {
                // An empty page during load-more marks the end of the list and returns early,
                // skipping all the steps below; the finally block still runs. An empty first page
                // falls through so the empty view can be shown.
                if (this.isNullOrEmpty() && lastReportId != 0) {
                    binding?.srl?.finishLoadMoreWithNoMoreData()
                    return@scopeNet
                }
                // Paging stays enabled only when at least 10 reports came back. A page of 12 keeps
                // load-more on, while a page of 7 turns it off.
                if (this.isEmpty() || this.size < 10){
                    binding?.srl?.setEnableLoadMore(false) // disable paging
                }else{
                    binding?.srl?.setEnableLoadMore(true) // enable paging
                }
                forEach {
                    // A VIN starting with "000" is labeled "OBD". Any other VIN is looked up in
                    // the local vehicle table, where a null VIN is queried as "" and a missing
                    // vehicle gives "". The adapter then shows "VIN:..." when the name is empty.
                    if (it.vin != null && it.vin.startsWith("000")){
                        it.vehicleName = "OBD"
                    }else{
                        it.vehicleName = EvtaVoDBManager.db.userVehicleDao.getVehicleForVin(if (it.vin.isNullOrEmpty()) "" else it.vin)?.vehicleName?:""
                    }
                }
                // A first page replaces the list, and an empty first page also shows the "no
                // report yet" empty view. A later page is appended to the existing rows.
                if (lastReportId == 0){
                    if (this.isEmpty()){
                        mReportAdapter.setList(null)
                        mReportAdapter.setEmptyView(getEmptyView(R.string.no_diagnostic_report_yet))
                    }else{
                        mReportAdapter.setList(this)
                    }
                }else{
                    mReportAdapter.addData(this)
                }
            }
        }.finally {
            // Both finish calls run, because this method serves refresh and load-more alike.
            binding?.srl?.finishLoadMore()
            binding?.srl?.finishRefresh()
        }
    }

    /**
     * Posts the delete request for one report id, with the loading indicator shown until the call
     * ends.
     */
    private fun deleteOnlineReport(reportId: String, position: Int) {
        showLoading()
        scope {
           val result  = Post<String>(THINK_DELETE_REPORT) {
               setClient {
                   MiscHelpers.addRetryInterceptor(3, this)
               }
               param("report_id", reportId)
           }.await()
            // The row is found by matching its report id. If await throws, this step is skipped,
            // the row stays, and finally still hides the loading indicator.
            val index = mReportAdapter.data.indexOfFirst { it.id.toString() == reportId }
            if (index >= 0) {
                mReportAdapter.removeAt(index)
            }
        }.finally {
            this@DiagnoseReportOnlineScene.hideLoading()
        }
    }



    /**
     * On the first call, creates the dialog with the current filter and a result listener. On
     * later calls, pushes the current filter back into the same dialog before showing it again.
     */
    fun showFilterDialog(){
        if (mFilterDialog == null){
            mFilterDialog = ReportFilterDialog(requireActivity(), mFilterInfoBean).apply {
                setOnResultListener(object : ReportFilterDialog.OnResultListener {
                    override fun onResult(bean: ThinkReportFilterInfoBean) {
                        // The listener stores the new filter, rebuilds the VIN and type strings,
                        // resets the cursor, and starts a refresh so page one reloads with the new
                        // filter.
                        mFilterInfoBean = bean
                        MLog.e("weq", "start--"+mFilterInfoBean.startDate+"----End----"+mFilterInfoBean.endDate)
                        var mSelectVins = mFilterInfoBean.vehicleNameList
                        var vinList = mutableListOf<String?>()
                        var typeList = mutableListOf<ThinkReportType?>()
                        // Pairs each vehicle with every entry in the same list that has an equal,
                        // non-empty VIN, and adds the VIN when the vehicle is checked. For
                        // example, vehicles A (checked) and B (unchecked) give the single VIN "A".
                        mSelectVins.forEach { obdSelect ->
                            mFilterInfoBean.vehicleNameList.forEach { obd ->
                                if (!obdSelect.vin.isNullOrEmpty() && obdSelect.vin == obd.vin){
                                    if (obdSelect.isCheck){
                                        vinList.add(obdSelect.vin)
                                    }
                                }
                            }
                        }
                        mFilterInfoBean.reportTypeList.forEach {
                            typeList.add(it.reportType)
                        }
                        allSelectVin = vinList.joinToString(",")
                        allTypes = typeList.joinToString(",")
                        // The localized "other" string is appended straight onto the VIN string,
                        // with no separator added.
                        if (mFilterInfoBean.isTypeContainsOther){
                            allSelectVin += mOtherString
                        }
                        lastReportId = 0
                        binding?.srl?.autoRefresh()
                    }
                })
            }
        }else{
            mFilterDialog?.setFilterInfo(mFilterInfoBean)
        }
        showXpopup(mFilterDialog!!)
    }

    /**
     * Binds ThinkReportBean rows to the history-report item layout. The numeric report type
     * chooses the title, the icon and which count panel is shown.
     */
    class ReportAdapter(layoutResId: Int) :
        BaseQuickAdapter<ThinkReportBean, BaseViewHolder>(layoutResId) {

        override fun convert(holder: BaseViewHolder, item: ThinkReportBean) {
            val titleTv = holder.getView<TextView>(ServiceR.id.title_tv)
            val iconImg = holder.getView<ImageView>(ServiceR.id.icon_img)
            val dateTv = holder.getView<TextView>(ServiceR.id.date_tv)
            val carNameTv = holder.getView<TextView>(ServiceR.id.car_name_tv)
            val faultLl = holder.getView<LinearLayout>( ServiceR.id.fault_code_ll)
            val readyLl = holder.getView<LinearLayout>( ServiceR.id.ready_ll)
            val notReadyLl = holder.getView<LinearLayout>( ServiceR.id.not_ready_ll)
            val notSupportLl = holder.getView<LinearLayout>( ServiceR.id.not_support_ll)
            val systemNumLl = holder.getView<LinearLayout>( ServiceR.id.system_num_ll)
            val diagnosticDataLl = holder.getView<LinearLayout>( ServiceR.id.diagnostic_data_ll)
            val faultValueTv = holder.getView<TextView>( ServiceR.id.fault_code_value_tv)
            val readyValueTv = holder.getView<TextView>( ServiceR.id.ready_value_tv)
            val notReadyValueTv = holder.getView<TextView>( ServiceR.id.not_ready_value_tv)
            val notSupportValueTv = holder.getView<TextView>( ServiceR.id.not_support_value_tv)
            val systemNumValueTv = holder.getView<TextView>( ServiceR.id.system_num_value_tv)
            val diagnosticDataNumTv = holder.getView<TextView>( ServiceR.id.diagnostic_data_num_value_tv)

            val llTips = holder.getView<LinearLayout>(ServiceR.id.ll_tips)

            //Title && Icon Logo
            setName(titleTv, iconImg, item.getReportType().toInt())
            //date
            dateTv.text = item.created_at.toLong().times(1000).toDate().format("MM-dd HH:mm")
            //carName
            carNameTv.text = if (item.vehicleName.isNullOrEmpty()) "VIN:${item.vin}"
                    else item.vehicleName

            // Every visibility is reset on each bind because view holders are reused. Report types
            // without their own case hide the whole tips panel.
            llTips.visibility = View.VISIBLE
            faultLl.visibility = View.GONE
            systemNumLl.visibility = View.GONE
            diagnosticDataLl.visibility = View.GONE
            when(item.getReportType().toInt()){
                DiagnoseReportScene.FAULT_CODE,
                DiagnoseReportScene.ELM_OBD_SCAN,
                DiagnoseReportScene.ELM_AUTO_ODB_SCAN->{
                    faultLl.visibility = View.VISIBLE
                    systemNumLl.visibility = View.GONE
                    // The supported-system count is filled in even though its panel stays hidden
                    // for these types.
                    faultValueTv.text = item.fault_count.toString()
                    systemNumValueTv.text = item.support_system.toString()
                }

                //"所有系统诊断"报告
                DiagnoseReportScene.ALL_SYSTEM_DIAGNOSE->{
                    faultLl.visibility = View.VISIBLE
                    systemNumLl.visibility = View.VISIBLE
                    // The fault count is the number of comma-separated codes. For example,
                    // "P0101,P0300" shows 2, and a null or empty string shows "0".
                    if (item.fault_codes.isNullOrEmpty()){
                        faultValueTv.text = "0"
                    }else{
                        val faultList = item.fault_codes.split(",")
                        faultValueTv.text = faultList.size.toString()
                    }

                    // Removes every ", " sequence, then counts the parts split on ",". For
                    // example, "ABS,ECM,SRS" shows 3.
                    val supportList = item.support_system.replace(", ", "").split(",")
                    systemNumValueTv.text = supportList.size.toString()
                }

                //"Data Stream" Reports
                DiagnoseReportScene.DATASTREAMS, DiagnoseReportScene.ELM_Data_Stream->{
                    faultLl.visibility = View.GONE
                    systemNumLl.visibility = View.GONE
                    diagnosticDataLl.visibility = View.VISIBLE
                    diagnosticDataNumTv.text = item.data_stream_sum.toString()
                }
                else->{
                    llTips.visibility = View.GONE
                }
            }

        }

        fun setName(
            nameTv: TextView,
            iconImg: ImageView,
            reportType: Int
        ) {
            // Sets the icon and title for each report type. Type 1 shares the all-system-diagnose
            // look, FAULT_CODE reuses the OBD scan icon, and any unlisted type gets the all-system
            // icon with the "other" title.
            when (reportType) {
                DiagnoseReportScene.FAULT_CODE->{
                    iconImg.setImageResource(R.drawable.report_obd_scan)
                    nameTv.text = context.getString(R.string.type_fault_code)
                }
                DiagnoseReportScene.DATASTREAMS, DiagnoseReportScene.ELM_Data_Stream->{
                    iconImg.setImageResource(R.drawable.report_data_steam)
                    nameTv.text = context.getString(R.string.type_data_stream)
                }
                DiagnoseReportScene.ALL_SYSTEM_DIAGNOSE,
                1 ->{
                    iconImg.setImageResource(R.drawable.report_all_sys_diag)
                    nameTv.text = context.getString(R.string.type_all_system_diagnose)
                }
                DiagnoseReportScene.ELM_OBD_SCAN, DiagnoseReportScene.ELM_AUTO_ODB_SCAN->{
                    iconImg.setImageResource(R.drawable.report_obd_scan)
                    nameTv.text = context.getString(R.string.obd_scan)
                }
                DiagnoseReportScene.ELM_O2_Sensor_Monitor->{
                    iconImg.setImageResource(R.drawable.report_o_sensor)
                    nameTv.text = context.getString(R.string.o2_sensor_monitor)

                }
                DiagnoseReportScene.ELM_Smog_Test->{
                    iconImg.setImageResource(R.drawable.report_smog_sest)
                    nameTv.text = context.getString(R.string.smog_test)
                }
                DiagnoseReportScene.ELM_OnBoard_Monitoring_Test->{
                    iconImg.setImageResource(R.drawable.report_o2_sensor_monitor)
                    nameTv.text = context.getString(R.string.onboard_monitoring_test)
                }
                DiagnoseReportScene.ELM_Vehicle_Information->{
                    iconImg.setImageResource(R.drawable.report_vehicle_information)
                    nameTv.text = context.getString(R.string.vehicle_information)
                }
                DiagnoseReportScene.ELM_Freeze_Frame->{
                    iconImg.setImageResource(R.drawable.report_freeze_frame)
                    nameTv.text = context.getString(R.string.elm_freeze_frame)
                }
                else ->{
                    iconImg.setImageResource(R.drawable.report_all_sys_diag)
                    nameTv.text = context.getString(R.string.other_text)
                }
            }
        }
    }
}
