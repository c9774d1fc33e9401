/*
 * Shows diagnostic history records for the device serial number read from SPUtils, grouped by
 * month in two lists: a month list with record counts (rvDate) and a record list of month headers
 * with their vehicle rows (rvMain). initData first loads every record from HistoryDao into
 * cacheAllVehicleList on an IO thread, then refreshAllData builds the month models and the
 * header-plus-vehicle models from that cache, filtered per month through cacheVehicleMap. topMonth
 * ties the two lists together: tapping a month scrolls the record list to it, and scrolling a new
 * header to the top highlights its month. The bottom bar selects, clears and deletes records, and
 * a confirmed delete clears the caches and reloads everything from the database.
 */
package com.evtavo.diagnosebase.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.ktx.navigationScene
import com.bytedance.scene.ktx.requireNavigationScene
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.ItemDifferCallback
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.net.utils.scopeLife
import com.drake.statelayout.StateConfig
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.bean.custom.Month
import com.evtavo.diagnosebase.bean.custom.MonthInfo
import com.evtavo.diagnosebase.database.HistoryDao
import com.evtavo.diagnosebase.database.VehicleInfo
import com.evtavo.diagnosebase.ui.container.ContainerScene
import com.evtavo.diagnosebase.utils.extend.getBottomBar
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.view.BaseDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.getCustomBottomBtn
import com.evtavo.tt.diagnosebases.BR
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDiagnoseHistoryBinding
import com.evtavo.tt.diagnosebases.databinding.DiagItemDiagnoseHistoryRecordBinding
import com.xiaojinzi.component.anno.SceneAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SceneAnno("d.history")
class DiagnoseHistoryFragment : BaseScene() {
    private lateinit var vb: DiagFragmentDiagnoseHistoryBinding
    private lateinit var monthAndDayAdapter: BindingAdapter
    private lateinit var recordAdapter: BindingAdapter
    private lateinit var recordLayoutManager: LinearLayoutManager
    private var bottomBar: ITitleBarInterface? = null

    companion object {
        private const val TAG = "DiagnoseHistory"
        fun newInstance(): DiagnoseHistoryFragment {
            return DiagnoseHistoryFragment()
        }
    }

    /**
     * Read once when the scene is constructed and passed to every HistoryDao query, so records are
     * limited to this serial number.
     */
    private val sn = SPUtils.getInstance().getString("serialNo")

    /**
     * Only ever reset to an empty string here, so the reload in refreshAllData asks
     * refreshRecordDataByDate for an empty date and, unless a record's month text is empty,
     * scrolls to position 0.
     */
    private var selectedDate = ""
    /**
     * The month highlighted in the month list, matched against Month.month on bind; it is set by
     * month taps and by scrolling a new MonthInfo header to the top of the record list.
     */
    var topMonth = ""
    /**
     * Every record returned by the DAO; getAllVehicleList fills it only while it is empty, so it
     * acts as a load-once cache until cleanCache runs.
     */
    private var cacheAllVehicleList: MutableList<VehicleInfo> = mutableListOf()
    /**
     * Per-month subsets of cacheAllVehicleList keyed by the month string from the DAO outline.
     */
    private var cacheVehicleMap: MutableMap<String, List<VehicleInfo>> = mutableMapOf()

    /**
     * 清除缓存
     */
    @Synchronized
    private fun cleanCache() {
        // Marked @Synchronized like getAllVehicleList and getVehicleList, so clearing takes the
        // same instance lock and cannot interleave with an IO thread that is filling the caches.
        cacheVehicleMap.clear()
        cacheAllVehicleList.clear()
        selectedDate = ""
        topMonth = ""
    }

    override fun getLayoutId(): Int = R.layout.diag_fragment_diagnose_history

    override fun getSceneClassName(): String = "DiagnoseHistoryFragment"

    /**
     * The initial IO call warms cacheAllVehicleList, so the later per-month filtering in
     * refreshAllData works from memory instead of querying again. refreshAllData needs vb and both
     * adapters, which initView sets up.
     */
    override fun initData(bundle: Bundle?) {
        scopeLife {
            withContext(Dispatchers.IO) {
                getAllVehicleList()
                withContext(Dispatchers.Main) {
                    refreshAllData()
                }
            }
        }
    }

    override fun initView() {
        vb = DiagFragmentDiagnoseHistoryBinding.bind(requireView())
        // Assumes the parent is a ContainerScene; the cast throws if the scene is hosted anywhere
        // else.
        val toolbar = (parentScene as ContainerScene).getContainerToolbar()
        toolbar.setBarClickListener(this)
        // The bottom bar starts with select all and delete; onItemClick matches taps against these
        // same label strings, so label changes decide which branch runs.
        bottomBar = initBottomBar(toolbar = toolbar)?.apply {
            refresh(getCustomBottomBtn(getString(R.string.diag_select_all), getString(R.string.diag_btn_del)))
        }

        // These are StateConfig defaults rather than settings on vb.stateLayout, and they are
        // assigned before showLoading so the loading layout uses them.
        StateConfig.emptyLayout = R.layout.diag_layout_empty
        StateConfig.errorLayout = R.layout.diag_layout_error
        StateConfig.loadingLayout = R.layout.diag_layout_loading
        vb.stateLayout.showLoading()

        initDateRecyclerView()
        initRecordRecyclerView()
    }

    override fun isNeedInitClickListener(): Boolean = false

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        super.onCommonClick(res, btn)
        // Tag 1000 handles back: it finishes the host activity when the isActivity argument is
        // true and otherwise pops this scene from the navigation stack.
        when (btn.tag) {
            1000 -> {
                val isJumpActivity = arguments?.getBoolean("isActivity") == true
                if (isJumpActivity) {
                    activity?.finish()
                } else {
                    navigationScene?.pop()
                }
            }
        }
    }

    override fun onKeyBack(): Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(title: String, index: Int) {
        super.onItemClick(title, index)
        // The branch is picked by comparing the tapped button's title with localized strings, so
        // it follows whatever label the bottom bar currently shows.
        when (title) {
            getString(R.string.diag_select_all) -> {
                (recordAdapter.models as List<*>?)?.forEach { model ->
                    if (model is MonthInfo) {
                        model.itemSublist?.forEach { it ->
                            if (it is VehicleInfo) {
                                it.selectState = 1
                            }
                        }
                    }
                }
                recordAdapter.notifyDataSetChanged()
                bottomBar?.refresh(getCustomBottomBtn(getString(R.string.diag_unselect), getString(R.string.diag_btn_del)))
            }

            getString(R.string.diag_btn_del) -> {
                // Delete works on the rows currently marked selectState 1. With none selected it
                // only shows a toast and does not open the dialog.
                val selectedList = getRecordSelectedList()
                if (selectedList.isNotEmpty()) {
                    showDeleteRecordTipDialog(selectedList)
                } else {
                    ToastUtils.showShort(R.string.diag_common_unselect_any)
                }
            }

            getString(R.string.diag_cancel) -> {
                (recordAdapter.models as List<*>?)?.forEach { model ->
                    if (model is MonthInfo) {
                        model.itemSublist?.forEach { itemR ->
                            if (itemR is VehicleInfo) {
                                itemR.selectState = 0
                            }
                        }
                    }
                }
                recordAdapter.notifyDataSetChanged()
            }

            getString(R.string.diag_unselect) -> {
                (recordAdapter.models as List<*>?)?.forEach { model ->
                    if (model is MonthInfo) {
                        model.itemSublist?.forEach { it ->
                            if (it is VehicleInfo) {
                                it.selectState = 0
                            }
                        }
                    }
                }
                recordAdapter.notifyDataSetChanged()
                bottomBar?.refresh(getCustomBottomBtn(getString(R.string.diag_select_all), getString(R.string.diag_btn_del)))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initDateRecyclerView() {
        val adapter = BindingAdapter()
        adapter.addType<Month>(R.layout.diag_item_diagnose_history_month)
        // Each bind compares the row's month with topMonth, so the highlight moves only after a
        // rebind, which the click handler triggers with notifyDataSetChanged.
        adapter.onBind {
            val model = getModel<Month>()
            val tvMonth = findView<TextView>(R.id.tv_month)
            tvMonth.text = model.month
            val tvCount = findView<TextView>(R.id.tv_count)
            tvCount.text = model.count.toString()
            if (model.month == topMonth) {
                itemView.setBackgroundResource(R.drawable.diag_month_item_bg_press)
                tvMonth.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                tvCount.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            } else {
                itemView.setBackgroundResource(R.drawable.diag_month_item_bg_normal)
                tvMonth.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                tvCount.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
            }
            // A tap makes this month the top month, reloads the record list scrolled to its
            // header, then rebinds every month row so exactly the matching one is highlighted.
            itemView.setOnClickListener {
                scopeLife {
                    topMonth = model.month
                    refreshRecordDataByDate(topMonth)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        this.monthAndDayAdapter = adapter
        vb.rvDate.linear().divider {
            setDivider(ConvertUtils.dp2px(5f))
        }
        vb.rvDate.adapter = monthAndDayAdapter
    }

    @SuppressLint("SetTextI18n")
    private fun initRecordRecyclerView() {
        val adapter = BindingAdapter()
        // Header and vehicle rows share one adapter. Each MonthInfo is built with its month's
        // vehicles as its sublist, which is why the loops over recordAdapter.models look for
        // VehicleInfo entries as well as headers.
        adapter.addType<MonthInfo>(R.layout.diag_item_diagnose_history_record_with_month)
        adapter.addType<VehicleInfo>(R.layout.diag_item_diagnose_history_record)
        adapter.itemDifferCallback = object : ItemDifferCallback {
            // Month headers count as the same item when their months are equal, and vehicle rows
            // when their vehicleId is equal. The differ uses this to decide which rows move or
            // change.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is MonthInfo && newItem is MonthInfo) {
                    oldItem.month == newItem.month
                } else if (oldItem is VehicleInfo && newItem is VehicleInfo) {
                    oldItem.vehicleId == newItem.vehicleId
                } else {
                    false
                }
            }

            // Headers count as changed only when itemExpand differs, and vehicle rows only when
            // UID, selectState or vehicleId differ. A change to any other field, such as vin, does
            // not rebind that row after setDifferModels.
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is MonthInfo && newItem is MonthInfo) {
                    oldItem.itemExpand == newItem.itemExpand
                } else if (oldItem is VehicleInfo && newItem is VehicleInfo) {
                    oldItem.vehicleUID == newItem.vehicleUID
                            && oldItem.selectState == newItem.selectState
                            && oldItem.vehicleId == newItem.vehicleId
                } else {
                    false
                }
            }
        }
        adapter.onBind {
            val type = itemViewType
            if (type == R.layout.diag_item_diagnose_history_record_with_month) {//年月
                val model = getModel<MonthInfo>()
                findView<TextView>(R.id.tv_date).text = model.month
            } else if (type == R.layout.diag_item_diagnose_history_record) {//内容
                val model = getModel<VehicleInfo>()
                val itemBinding = getBinding<DiagItemDiagnoseHistoryRecordBinding>()
                itemBinding.setVariable(BR.data, model)
                this.itemView.setBackgroundResource(R.drawable.diag_bg_recycler_view_item)
                // If a string resource is named after the vehicleUID, its localized text is shown;
                // an id of 0 means there is no such resource, and the raw UID is shown instead.
                val softNameId = ResourceUtils.getStringIdByName(model.vehicleUID)
                var softName = if (softNameId != 0) {
                    getString(softNameId)
                } else {
                    model.vehicleUID
                }
                findView<TextView>(R.id.tv_soft_name).text = softName
                val tvVIN = findView<TextView>(R.id.tv_vin)
                tvVIN.text = model.vin ?: ""
                val tvTimeStamp = findView<TextView>(R.id.tv_date)
                tvTimeStamp.text = model.timeStamp

                val checkBox = findView<CheckBox>(R.id.cb_select)
                // The listener is removed before isChecked is set, because a recycled view still
                // holds the previous row's listener and setting the state would otherwise write
                // into that other model.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = model.selectState == 1
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        model.selectState = 1
                    } else {
                        model.selectState = 0
                        // Only unchecking touches the label here, using the same argument pair as
                        // the not-all-selected branch of refreshCancelBtnState.
                        // refreshCancelBtnState then recounts and sets the final label for both
                        // cases.
                        this@DiagnoseHistoryFragment.getBottomBar()
                            ?.setText(getString(R.string.diag_unselect), getString(R.string.diag_select_all))
                    }
                    refreshCancelBtnState()
                }
                // Quick access is refused with a toast while DiagEnterLogic.isDiaging is true.
                // NoClassDefFoundError from entering the diagnosis is caught and printed, so the
                // tap does not crash the scene.
                findView<View>(R.id.iv_quick_access).setOnClickListener {
                    try {
                        if (DiagEnterLogic.isDiaging) {
                            ToastUtils.showShort(R.string.diag_dialog_exit_function)
                            return@setOnClickListener
                        }
                        DiagnoseCreate.softState?.enterDiagHistory(model.vehicleUID, this@DiagnoseHistoryFragment)
                    } catch (e: NoClassDefFoundError) {
                        e.printStackTrace()
                    }
                }
                // A row tap opens the record's details as a HistoryRecordFragment inside a new
                // ContainerScene pushed on the navigation stack, and is refused the same way while
                // a diagnosis is running.
                this.itemView.setOnClickListener {
                    if (DiagEnterLogic.isDiaging) {
                        ToastUtils.showShort(R.string.diag_dialog_exit_function)
                        return@setOnClickListener
                    }
                    val scene = requireNavigationScene()
                    val containerScene = ContainerScene()
                    containerScene.setChildScene(
                        HistoryRecordFragment.newInstance(model))
                    scene.push(containerScene)
                }
            }
        }
        this.recordAdapter = adapter
        this.recordLayoutManager = LinearLayoutManager(requireActivity())
        vb.rvMain.layoutManager = recordLayoutManager
        vb.rvMain.adapter = recordAdapter
        vb.rvMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only a MonthInfo header at the first visible position changes topMonth; vehicle rows
            // there leave it unchanged. A new header reloads the records, which scrolls back to
            // that header with offset 0, and then rebinds the month list to move the highlight.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition: Int =
                    recordLayoutManager.findFirstVisibleItemPosition()
                val model = recordAdapter.models?.getOrNull(firstVisibleItemPosition)
                if (model != null && model is MonthInfo) {
                    if (model.month != topMonth) {
                        topMonth = model.month
                        scopeLife {
                            refreshRecordDataByDate(topMonth)
                            monthAndDayAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
    }

    private fun getItemBackgroundResource(parentPosition: Int, position: Int): Int {
        val model = recordAdapter.models!![parentPosition] as MonthInfo
        if (model.itemExpand) {
            when (model.count) {
                1 -> {
                    return R.drawable.diag_bg_recycler_view_item
                }

                2 -> {
                    return if ((position - parentPosition) == 1) {
                        R.drawable.diag_bg_recycler_view_item_top
                    } else {
                        R.drawable.diag_bg_recycler_view_item_bottom
                    }
                }

                else -> {
                    return if ((position - parentPosition) == 1) {
                        R.drawable.diag_bg_recycler_view_item_top
                    } else if ((position - parentPosition) == model.count) {
                        R.drawable.diag_bg_recycler_view_item_bottom
                    } else {
                        Log.e(TAG, "getItemBackgroundResource: parent:${parentPosition},child:${position},parentCount:${model.count}")
                        R.drawable.diag_bg_recycler_view_item_center
                    }
                }
            }
        } else {
            return 0
        }
    }

    /**
     * 刷新所有数据
     */
    fun refreshAllData() {
        // vb.stateLayout.showContent runs right after the coroutine is launched, without waiting
        // for the loads. refreshDate suspends on IO before choosing a layout, so an empty result
        // still ends on the empty layout.
        scopeLife {
            refreshDate()
            refreshRecordDataByDate(selectedDate)
        }
        vb.stateLayout.showContent()
    }

    /**
     * Counts VehicleInfo rows and selected rows in the record list. The cancel button is enabled
     * when any row is selected. The label shows unselect only when every row is selected and there
     * is at least one: three of three gives unselect, two of three or zero of zero gives select
     * all.
     */
    private fun refreshCancelBtnState() {
        var select = false
        var selectCount = 0
        var allCount = 0
        (recordAdapter.models as List<*>?)?.forEach { model ->
            if (model is VehicleInfo) {
                ++allCount
                if (model.selectState == 1) {
                    ++selectCount
                    select = true
                }
            }
        }
        getBottomBar()?.setEnable(getString(R.string.diag_cancel), select)
        if (selectCount == allCount && selectCount != 0) {
            bottomBar?.setText(
                getString(R.string.diag_select_all),
                getString(R.string.diag_unselect)
            )
        } else {
            bottomBar?.setText(
                getString(R.string.diag_unselect),
                getString(R.string.diag_select_all)
            )
        }
    }

    private fun getAllMonthList(): List<String> {
        // The order and content of the month list come straight from this DAO outline query; every
        // month shown in either list comes from here.
        return HistoryDao.getInstance(requireActivity()).getOutlineOrderByMonth(sn)
    }

    @Synchronized
    private fun getAllVehicleList(): List<VehicleInfo> {
        Log.e(TAG, "getAllVehicleList: ${"Start"}")
        val startTime = System.currentTimeMillis()
        // The cache is filled only while empty, so a DAO result with no records leads to a new
        // query on every call until records exist.
        if (cacheAllVehicleList.isEmpty()) {
            cacheAllVehicleList.addAll(HistoryDao.getInstance(requireActivity()).getVehicleInfoByDate("", sn, true, 2))
        }
        Log.e(TAG, "getAllVehicleList: ${"End-"}${System.currentTimeMillis() - startTime}")
        return cacheAllVehicleList
    }

    @Synchronized
    private fun getVehicleList(month: String): List<VehicleInfo> {
        // Only a non-empty cached list counts as a hit, so months with no records are filtered
        // again on each call.
        var list = cacheVehicleMap[month]
        if (!list.isNullOrEmpty()) {
            return list
        }
        val allVehicleList = getAllVehicleList()
        val newList = mutableListOf<VehicleInfo>()
        allVehicleList.forEach { vehicleInfo ->
            if (vehicleInfo.timeStamp.contains(month)) {
                newList.add(vehicleInfo)
            }
        }
        Log.e(TAG, "getVehicleList: ${newList.size}")
        cacheVehicleMap.put(month, newList)
        return newList
    }

    private fun getMonthList(): List<Month> {
        val allMonthList = getAllMonthList()
        val list = mutableListOf<Month>()
        for (index in allMonthList.indices) {
            val vehicleList = getVehicleList(allMonthList[index])
            // Each month's count is the size of its filtered vehicle list, so the counts always
            // match the rows that getMonthAndVehicleList puts under that month.
            list.add(Month(allMonthList[index], vehicleList.size))
        }
        return list
    }

    private fun getMonthAndVehicleList(): List<MonthInfo> {
        val allMonthList = getAllMonthList()
        val list = mutableListOf<MonthInfo>()
        for (index in allMonthList.indices) {
            val vehicleList = getVehicleList(allMonthList[index])
            // Each header carries its month, record count, list index and that month's vehicles.
            // The differ and the scroll code depend on headers keeping their month and on the
            // record rows being attached under them.
            val monthInfo = MonthInfo(allMonthList[index], vehicleList.size, true, index, vehicleList)
            list.add(monthInfo)
        }
        return list
    }

    /**
     * Collects selected rows from the adapter's current models rather than from the caches, so it
     * returns exactly what the user sees checked.
     */
    private fun getRecordSelectedList(): List<VehicleInfo> {
        val selectedList = mutableListOf<VehicleInfo>()
        (recordAdapter.models as List<*>?)?.forEach { model ->
            if (model is VehicleInfo) {
                if (model.selectState == 1) {
                    selectedList.add(model)
                }
            }
        }
        return selectedList
    }

    /**
     * Builds the month models on IO. With no months, it shows the empty layout and disables select
     * all, unselect and delete. In that case monthAndDayAdapter keeps its previous models, because
     * they are assigned only when the list is not empty.
     */
    suspend fun refreshDate() {
        Log.e(TAG, "refreshDate: ${"Start"}")
        val startTime = System.currentTimeMillis()
        var models: List<Any?> = emptyList()
        withContext(Dispatchers.IO) {
            models = getMonthList()
        }
        if (models.isEmpty()) {
            vb.stateLayout.showEmpty()
            bottomBar?.setEnable(getString(R.string.diag_select_all), false)
            bottomBar?.setEnable(getString(R.string.diag_unselect), false)
            bottomBar?.setEnable(getString(R.string.diag_btn_del), false)
        } else {
            monthAndDayAdapter.models = models
            bottomBar?.setEnable(getString(R.string.diag_select_all), true)
            bottomBar?.setEnable(getString(R.string.diag_unselect), true)
            bottomBar?.setEnable(getString(R.string.diag_btn_del), true)
        }
        Log.e(TAG, "refreshDate: ${"End-"}${System.currentTimeMillis() - startTime}")
    }

    /**
     * Rebuilds the header-and-vehicle models on IO, hands them to the differ, then scrolls to the
     * first position that matches date. A header matches when its month equals date. A vehicle row
     * matches when the text of its timeStamp before the first "-" equals date. With no match the
     * list scrolls to position 0.
     */
    suspend fun refreshRecordDataByDate(date: String) {
        Log.e(TAG, "refreshRecordDataByDate: ${"Start"}")
        val startTime = System.currentTimeMillis()
        var models: List<Any?> = emptyList()
        withContext(Dispatchers.IO) {
            models = getMonthAndVehicleList()
        }
        //刷新数据
        recordAdapter.setDifferModels(models)
        // The month list is made visible once it has models and is not hidden again here.
        if ((monthAndDayAdapter.models?.size ?: 0) != 0) {
            vb.rvDate.visibility = View.VISIBLE
        }
        var monthTmpStr = ""
        var monthSelectIndex: Int? = null
        recordAdapter.models?.indices?.forEach {
            var model = (recordAdapter.models as List<*>)[it]
            if (model is VehicleInfo) {
                val timeStamp = model.timeStamp
                val month = timeStamp.substring(0, timeStamp.indexOf("-"))
                if (monthSelectIndex == null && month == date) {
                    monthSelectIndex = it
                }
                if (monthTmpStr.isNotEmpty() && model.timeStamp.contains(monthTmpStr)) {
                } else {
                    monthTmpStr = month
                }
            } else if (model is MonthInfo) {
                if (monthSelectIndex == null && model.month == date) {
                    monthSelectIndex = it
                }
            }
        }
        recordLayoutManager.scrollToPositionWithOffset(monthSelectIndex ?: 0, 0)
        Log.e(TAG, "refreshRecordDataByDate: ${"End-"}${System.currentTimeMillis() - startTime}")
    }

    /**
     * Confirming deletes each selected record by vehicleId through the DAO, one call per record,
     * on the calling thread. It then empties the caches so refreshAllData reloads from the
     * database instead of showing removed records. The cancel button's handler does nothing of its
     * own.
     */
    private fun showDeleteRecordTipDialog(selectedList: List<VehicleInfo>) {
        val dialog: BaseDialog = MessageDialog(requireActivity(), R.string.diag_history_clear_history_record)
        dialog.setAlphaOnClickListener(R.string.diag_cancel, true) {
            //取消
        }
        dialog.setBetaOnClickListener(R.string.diag_sure, true) {
            selectedList.forEach {
                HistoryDao.getInstance(requireActivity()).removeVehicle(it.vehicleId)
            }
            cleanCache()
            refreshAllData()
        }
        dialog.show()
    }

}
