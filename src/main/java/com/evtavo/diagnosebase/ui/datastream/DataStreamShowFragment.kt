/*
 * Shows the live diagnostic data-stream list and lets the user page through it, switch units and
 * layouts, record, pick sample ranges and open graph scenes. Paging state (currentPage, pageSize,
 * pageTotal) is worked out in dataStreamTypeFunction and drives both the page footer and the slice
 * of uiData that refreshRecyclerView passes to the adapter. Toolbar and bottom-bar clicks come
 * through onCommonClick and onItemClick, which push child scenes into root_grap_layout. onKeyBack
 * pops those scenes one at a time and restores the toolbar icons they hid. onDestroyView resets
 * the shared static flags in DiagnoseProcessInfoUtil, DiagnoseConstants and GraphConfiguration
 * that this screen changes.
 */
package com.evtavo.diagnosebase.ui.datastream

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.scene.ktx.remove
import com.bytedance.scene.ktx.replace
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil
import com.belrelix.welderen.basic.dialog.BottomMenuDialog
import com.belrelix.welderen.basic.dialog.Menu
import com.belrelix.welderen.basic.dialog.OnMenuListener
import com.belrelix.welderen.basic.dialog.SonMenu
import com.drake.brv.PageRefreshLayout
import com.drake.brv.layoutmanager.HoverLinearLayoutManager
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setDifferModels
import com.drake.net.utils.scopeLife
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.utils.initLoading
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.bean.MinAndMax
import com.evtavo.diagnosebase.config.DataStreamConfiguration
import com.evtavo.diagnosebase.toolbar.ToolbarExt
import com.evtavo.diagnosebase.ui.ModifySampleDataStreamFragment
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamListAdapter
import com.evtavo.diagnosebase.ui.datastream.logic.DataStreamManager
import com.evtavo.diagnosebase.ui.datastream.utils.GraphConfiguration
import com.evtavo.diagnosebase.utils.conversion.MeasureConversion
import com.evtavo.diagnosebase.utils.extend.getBottomBar
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.view.dialog.DataStreamRecordPopup
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.getCustomBottomBtn
import com.evtavo.tt.diagnosebases.BR
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamShowBinding
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Also acts as the default UiDataStreamChangeListener for uiDataStreamManager; while the grid
 * graph scene is open the manager's listener is switched to that scene, and it is set back here
 * when the last child scene is closed.
 */
class DataStreamShowFragment : BaseDataStreamScene(), UiDataStreamChangeListener {

    private lateinit var vb: DiagFragmentDataStreamShowBinding
    /**
     * ViewModel holding the observable fields that the layout binds through BR.state; it is
     * created in initView, so initRecyclerView checks isInitialized before setting the min/max
     * icons.
     */
    private lateinit var mState: DataStreamShowFragmentState
    /**
     * Replaced by a new DataStreamAdapter or DataStreamListAdapter when the layout is toggled, so
     * code must read this field again rather than keep an earlier reference.
     */
    private lateinit var dataStreamAdapter: DataStreamAdapter

    private var toolbar: ITitleBarInterface? = null
    private var modifySampleDataStreamFragment: ModifySampleDataStreamFragment? = null
    /**
     * Set when recording starts from the menu or toolbar and cleared in doSomethingWhenStopRecord;
     * while true, the 1015 bottom-bar menu does not open.
     */
    private var isRecording = false

    var uiDataStreamManager = UiDataStreamManager(this)

    /**
     * One-based index of the page shown; the page requests in the companion functions send the new
     * page minus one.
     */
    var currentPage = 1
    /**
     * Items per page; dataStreamTypeFunction reloads it from configuration and shrinks it to the
     * item count when there are fewer items than one page.
     */
    var pageSize = DataStreamConfiguration.getPageItemCount()
    var pageTotal = 1
    /**
     * Tags matched in the bottom menu's onClick to tell the record, combine and cancel entries
     * apart.
     */
    private val recordMenuTag = "1"
    private val combineMenuTag = "2"
    private val cancelMenuTag = "3"

    /**
     * Holds title visibility, standard-range visibility and the min/max icons that the layout
     * reads through data binding.
     */
    class DataStreamShowFragmentState : ViewModel() {
        val titleVisible: ObservableField<Boolean> = ObservableField(true)
        /**
         * Set in refreshValueStatus to true when value status is present or a standard value is
         * being chosen.
         */
        val standardRangeVisible: ObservableField<Boolean> = ObservableField(false)

        val minDrawable: ObservableField<Drawable> = ObservableField()
        val maxDrawable: ObservableField<Drawable> = ObservableField()
    }

    /**
     * Works out paging for the current data-stream type and updates the refresh layout and the
     * "(page/total)" footer. The all-info type turns paging off and hides the footer. For "810"
     * and "800" the count is the size of uiData, and "810" also shows the channel buttons. Any
     * other type takes the count from the running diagnose info and, if that is zero or less, from
     * the "DataStreamShow_Count" argument. Pull-to-refresh (previous page) is disabled on page 1,
     * and load-more only stays on when the count is larger than one page.
     */
    @SuppressLint("SetTextI18n")
    fun dataStreamTypeFunction() {
        val currentDataStreamType = currentDataStreamType
        pageSize = DataStreamConfiguration.getPageItemCount()
        if (currentDataStreamType == DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW) {
            vb.refreshLayout.setEnableRefresh(false)
            vb.refreshLayout.setEnableLoadMore(false)
            vb.pageFoot.visibility = View.GONE
        } else if (currentDataStreamType == "810" || currentDataStreamType == "800") {
            dataStreamCount = uiData.size
            if (currentPage == 1) {
                vb.refreshLayout.setEnableRefresh(false)
            }
            // With 8 items and a page size of 10, pageSize becomes 8 and both gestures are
            // disabled, so the whole list fits on one page.
            if (dataStreamCount <= pageSize) {
                pageSize = dataStreamCount
                vb.refreshLayout.setEnableRefresh(false)
                vb.refreshLayout.setEnableLoadMore(false)
            } else {
                vb.refreshLayout.setEnableLoadMore(true)
            }
            if (currentDataStreamType == "810") {
                vb.vwChannelLayout.visibility = View.VISIBLE
            }
            // Ceiling division: 25 items with a page size of 10 give (25 + 9) / 10 = 3 pages; a
            // page size of 0 (no items) gives 1 page, so the footer never divides by zero.
            pageTotal = if (pageSize > 0) (dataStreamCount + pageSize - 1) / pageSize else 1
            if (dataStreamCount < pageSize)
                pageSize = dataStreamCount
            vb.pageFoot.visibility = View.VISIBLE
            vb.pageFoot.text = "(${currentPage}/${pageTotal})"

        } else {
            // The non-null assertion throws if the running diagnose info is missing at this point.
            dataStreamCount = DiagnoseCreate.getDiagnoseRunningInfo()?.getDataStreamCount()!!
            if (dataStreamCount <= 0) {
                dataStreamCount = arguments?.getString("DataStreamShow_Count","0")!!.toInt()
            }
            if (currentPage == 1) {
                vb.refreshLayout.setEnableRefresh(false)
            }
            if (dataStreamCount <= pageSize) {
                pageSize = dataStreamCount
                vb.refreshLayout.setEnableRefresh(false)
                vb.refreshLayout.setEnableLoadMore(false)
            } else {
                vb.refreshLayout.setEnableLoadMore(true)
            }
            pageTotal = if (pageSize > 0) (dataStreamCount + pageSize - 1) / pageSize else 1
            if (dataStreamCount < pageSize)
                pageSize = dataStreamCount
            vb.pageFoot.visibility = View.VISIBLE
            vb.pageFoot.text = "(${currentPage}/${pageTotal})"
        }
    }

    /**
     * Called before a graph scene is removed, so the layout toggle icon returns and the values are
     * converted again to the current unit.
     */
    private fun doSomethingBeforeHideGraphScene() {
        toolbar?.setRightVisible(tableOrListDrawableId, true)
        refreshMeasureType()
    }

    private fun doSomethingBeforeHideModifySampleDataStreamScene() {
        toolbar?.setRightVisible(tableOrListDrawableId, true)
        refreshMeasureType()
    }

    /**
     * Hides the layout toggle and the two other right-side icons while a graph covers the list.
     */
    private fun doSomethingWhenShowGraphScene() {
        toolbar?.setRightVisible(tableOrListDrawableId, false)
        toolbar?.setRightVisible(R.drawable.toolbar_right_si_normal, false)
        toolbar?.setRightVisible(R.drawable.toolbar_right_bs_normal, false)
    }

    private fun getMainTitle(): String {
        return getString(R.string.diag_fragment_title_datastreamshow)
    }

    /**
     * Converts uiData to the selected unit; the return value is not used here. refreshValueStatus
     * then rebuilds the standard ranges in the same unit and redraws the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshMeasureType() {
        MeasureConversion.convertMeasure(measureType, uiData)
        refreshValueStatus()
    }

    /**
     * Sizes the min/max icons to 10 x 10.5 dp before putting them in the state, then attaches a
     * fresh DataStreamAdapter with a linear layout manager.
     */
    @SuppressLint("SetTextI18n")
    private fun initRecyclerView() {
        if (::mState.isInitialized) {
            val minDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.diag_ic_min)
            val maxDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.diag_ic_max)
            val width = ConvertUtils.dp2px(10F)
            val height = ConvertUtils.dp2px(10.5F)
            minDrawable?.setBounds(0, 0, width, height)
            maxDrawable?.setBounds(0, 0, width, height)
            mState.minDrawable.set(minDrawable)
            mState.maxDrawable.set(maxDrawable)
        }
        dataStreamAdapter = DataStreamAdapter(this, standardValueHelper)
        vb.recyclerView.linear().adapter = dataStreamAdapter
    }

    /**
     * Opens a multi-item graph for the selected positions, grouped by key, in the graph container.
     */
    fun showGraphScene(selectMap: LinkedHashMap<Int, ArrayList<Int>>){
        val scene = DataStreamGraphScene.newInstance(currentDataStreamType, selectMap, standardValueHelper)
        replace(R.id.root_grap_layout, scene, "DataStreamGraphScene")
    }

    /**
     * Any earlier graph scene reference is dropped. The data-stream record flag is cleared before
     * the new scene is built, and the scene then reads the current record state from the running
     * info, which counts as false when that info is null.
     */
    fun showSingleGraph(seletePos: Int) {
        if (graphScene != null) {
            graphScene = null
        }
        doSomethingWhenShowGraphScene()
        DiagnoseCreate.setDatastreamRecordFlag(false, 13)
        graphScene = DataStreamGraphScene.newInstance(currentDataStreamType, seletePos, standardValueHelper)
        graphScene!!.setRecordState(DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord ?: false)
        replace(R.id.root_grap_layout, graphScene!!, "DataStreamGraphScene")

        // On the all-info screen, the shared process info is told that a text-list graph is now
        // shown.
        if (currentDataStreamType == DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW) {
            DiagnoseProcessInfoUtil.getInstance().setTypeGrapDataStreamFor94(DiagnoseProcessInfoUtil.typeGrapDataStreamFor94_TextList)
        }
    }

    /**
     * Restores the list-mode controls and sets this fragment back as the toolbar click listener
     * when the frame layout is hidden.
     */
    override fun doSomethingBeforeHideFrameLayout() {
        toolbar?.setRightVisible(tableOrListDrawableId, true)
        getBottomBar()?.apply {
            setRightVisible(1015, true)
        }
        toolbar?.setBarClickListener(this)
    }

    override fun doSomethingBeforeShowFrameLayout() {
        toolbar?.setRightVisible(tableOrListDrawableId, false)
        vb.rootGrapLayout.visibility = View.VISIBLE
    }

    /**
     * Keeps a reference to the sample editing scene and shows its title in the toolbar; onKeyBack
     * clears the reference and restores the main title.
     */
    override fun doSomethingWhenShowModifySampleDataStreamScene(modifySampleDataStreamFragment: ModifySampleDataStreamFragment) {
        toolbar?.setRightVisible(tableOrListDrawableId, false)
        toolbar?.setRightVisible(R.drawable.toolbar_right_si_normal, false)
        toolbar?.setRightVisible(R.drawable.toolbar_right_bs_normal, false)
        this.modifySampleDataStreamFragment = modifySampleDataStreamFragment
        toolbar?.setTitle(modifySampleDataStreamFragment.getMainTitle())
    }

    /**
     * Switches the toolbar so the "value" button is hidden and the "graph" button is shown.
     */
    fun showValueBtn() {
        toolbar?.setVisible(R.string.diag_btn_value, false)
        toolbar?.setVisible(R.string.diag_btn_graph, true)
    }

    /**
     * Turns the sample, select-sample and record buttons back on, which the record action in
     * onItemClick disabled.
     */
    override fun doSomethingWhenStopRecord() {
        isRecording = false
        super.doSomethingWhenStopRecord()
        toolbar?.setEnable(getString(R.string.diag_title_select_sample_ds), true)
        toolbar?.setEnable(getString(R.string.diag_title_sample_ds), true)
        toolbar?.setEnable(getString(R.string.diag_btn_record), true)
    }

    /**
     * Sets the shared static preload index of PageRefreshLayout before the layout id is returned;
     * initView sets the same value on the instance again.
     */
    override fun getLayoutId(): Int {
        PageRefreshLayout.preloadIndex = -1
        return R.layout.diag_fragment_data_stream_show
    }

    override fun getSceneClassName(): String {
        return "DataStreamSelectFragment"
    }

    /**
     * Returns the titles in uiData order as the text to translate; translateFinish later redraws
     * the adapter.
     */
    override fun getTranslateContent(): ArrayList<String>  {
        var content = ArrayList<String>()
        for (item in uiData) {
            content.add(item.title)
        }
        return content
    }

    override fun gotoSaveSampleDS(sampleDSStatus: Int, file: File) {
        super.gotoSaveSampleDS(sampleDSStatus, file)
        toolbar?.setRightVisible(tableOrListDrawableId, false)
    }

    /**
     * Shows the loading setup every time, but only restores state when a saved bundle exists.
     * Restoring the value status, the type and the data runs only while the list is not scrolling,
     * and the load runs in a coroutine scope bound to this lifecycle.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initLoading(requireActivity())
        if (savedInstanceState == null) {
            return
        }
        if (vb.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            haveValueStatus = savedInstanceState.getString("DataStreamShow_HaveValueStatus", "0") == "1"
            currentDataStreamType = savedInstanceState.getString("DataStreamShow_Type","0")
            scopeLife {
                loadDataStreamData(savedInstanceState)
            }
        }
    }

    /**
     * Builds the state and binding, sets up the bottom bar with a report button and a unit switch,
     * and reads the saved unit (key "Measuresion", default 1) before the first conversion. Next it
     * sets up the paging layout, the channel buttons and the type from the arguments. On the
     * all-info type it also reports the visible rows whenever scrolling stops.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initView() {
        mState = ViewModelProvider(
            this
        ).get(DataStreamShowFragmentState::class.java)
        vb = DiagFragmentDataStreamShowBinding.bind(requireView())
        vb.setVariable(BR.state, mState)
        // The toolbar field is assigned whatever initBottomBar returns, null included; every later
        // use is null-safe except the one in onDestroyView.
        initBottomBar()?.apply {
            refresh(getCustomBottomBtn(getString(R.string.diag_btn_report)))
        }.also {
            toolbar = it
        }?.apply {
            setTitle(getMainTitle())
            ToolbarExt.addMeasureTypeSwitchButton(requireActivity(), this) {
                measureType = it
                isUnitChange = true
                refreshMeasureType()
            }
        }
        measureType = SPUtils.getInstance().getInt("Measuresion", 1)
        ToolbarExt.setMeasureType(measureType)
        refreshMeasureType()

        initRecyclerView()
        vb.refreshLayout.setDragRate(1.0f)
        vb.refreshLayout.setHeaderTriggerRate(0.5f)
        // Auto load-more is off and refresh starts disabled, so pages change only through an
        // explicit swipe that calls the companion page handlers.
        vb.refreshLayout.apply {
             preloadIndex = -1
             setEnableAutoLoadMore(false)
             setEnableRefresh(false)
             setEnableLoadMore(true)
             setEnableLoadMoreWhenContentNotFull(true)
             onRefresh { onRefreshPage(this@DataStreamShowFragment, this) }
             onLoadMore { onLoadMorePage(this@DataStreamShowFragment, this) }
        }
        vb.btnPreChannel.setOnClickListener { onPreChannelClick(this, it) }
        vb.btnNextChannel.setOnClickListener { onNextChannelClick(this, it) }
        // A missing argument gives "0" as the type, because the default applies when the key is
        // absent.
        currentDataStreamType = arguments?.getString("DataStreamShow_Type","0").toString()
        if (currentDataStreamType == DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW) {
            GraphConfiguration.isDataStreamFor94 = true
            vb.recyclerView.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The cast assumes the layout manager set up by linear() in
                        // initRecyclerView is a HoverLinearLayoutManager; any other manager throws
                        // here.
                        val layoutManager: HoverLinearLayoutManager = vb.recyclerView.layoutManager as HoverLinearLayoutManager
                        val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                        //true: 当前处于新数据流界面   false: 当前处于普通数据流界面
                        if (DiagnoseCreate.isNewFrame) {
                            val lastCompletelyVisibleItemPosition: Int = layoutManager.findLastCompletelyVisibleItemPosition()
                            DiagnoseProcessInfoUtil.getInstance().setVisiblePosition(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition, false)
                        } else {
                            // Outside the new frame, the reported first position is moved back by
                            // one unless it is already 0: a first visible row of 5 reports 4, and
                            // a first visible row of 0 reports 0.
                            var firstPostion = firstCompletelyVisibleItemPosition
                            if (firstCompletelyVisibleItemPosition != 0)
                                firstPostion = firstCompletelyVisibleItemPosition - 1
                            DiagnoseProcessInfoUtil.getInstance().setFirstPos2Ref(firstPostion, DiagnoseConstants.DATASTREAM_PAGE, ArrayList())
                        }
                    }
                }
            })
        }
    }

    /**
     * Handles bar buttons by tag; tags not matched here go to the base class. 1002 is refused
     * while the record popup is recording. 1009 and 1008 set the unit to 0 or 1 and force a full
     * list reload. 1005 and 1006 switch between the two adapter classes. 1015 opens the
     * record/combine menu.
     */
    override fun onCommonClick(res: Int, btn: CommonBtn) {
        when (btn.tag) {
            1002 -> {
                if (dataStreamRecordPopup?.isRecording() == true) {
                    ToastUtils.showShort(R.string.diag_toast_mustbe_stop_record)
                    return
                } else {
                    super.onCommonClick(res, btn)
                }
            }
            1009 -> {
                measureType = 0
                isUnitChange = true
                refreshMeasureType()
            }
            1008 -> {
                measureType = 1
                isUnitChange = true
                refreshMeasureType()
            }
            1005 -> {
                toolbar?.setRightVisible(R.drawable.toolbar_right_list_normal, true)
                toolbar?.setRightVisible(R.drawable.toolbar_right_table_normal, false)
                tableOrListDrawableId = R.drawable.toolbar_right_list_normal
                mState.titleVisible.set(true)
                vb.rlRecyclerView.run {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = ConvertUtils.dp2px(0F)
                }
                // Inside apply, models, standardValueHelper, selectPositionList and selectMode are
                // read from the old adapter, so the new adapter keeps the same rows, selection and
                // select mode; the also block then attaches the field's new value.
                dataStreamAdapter.apply {
                    val models = models
                    val standardValueHelper = standardValueHelper
                    val selectPositionList = selectPositionList
                    val selectMode = selectMode

                    dataStreamAdapter = DataStreamAdapter(this@DataStreamShowFragment,standardValueHelper)
                    dataStreamAdapter.selectPositionList = selectPositionList
                    dataStreamAdapter.selectMode = selectMode
                    dataStreamAdapter.models = models
                }.also {
                    vb.recyclerView.adapter = dataStreamAdapter
                }
            }
            1006 -> {
                toolbar?.setRightVisible(R.drawable.toolbar_right_list_normal, false)
                toolbar?.setRightVisible(R.drawable.toolbar_right_table_normal, true)
                tableOrListDrawableId = R.drawable.toolbar_right_table_normal
                mState.titleVisible.set(false)
                // Table mode hides the titles and adds a 7 dp top margin to the list container;
                // list mode sets it back to 0.
                vb.rlRecyclerView.run {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = ConvertUtils.dp2px(7F)
                }
                dataStreamAdapter.apply {
                    val models = models
                    val standardValueHelper = standardValueHelper
                    val selectPositionList = selectPositionList
                    val selectMode = selectMode

                    dataStreamAdapter = DataStreamListAdapter(this@DataStreamShowFragment,standardValueHelper)
                    dataStreamAdapter.selectPositionList = selectPositionList
                    dataStreamAdapter.selectMode = selectMode
                    dataStreamAdapter.models = models
                }.also {
                    vb.recyclerView.adapter = dataStreamAdapter
                }
            }
            1015 -> {
                if (isRecording) {
                    return
                }
                // Two groups: record and combine in the first, cancel in its own group drawn in
                // the highlight colour.
                val menuList = mutableListOf<Menu>().apply {
                    add(Menu(mutableListOf<SonMenu>().apply {
                        add(SonMenu(recordMenuTag, getString(R.string.diag_btn_record)))
                        add(SonMenu(combineMenuTag, getString(R.string.diag_btn_custom)))
                    }))
                    add(Menu(mutableListOf<SonMenu>().apply {
                        add(SonMenu(cancelMenuTag, getString(com.evtavo.baseres.R.string.baisc_cancel), txtColor = requireActivity().getColor(com.evtavo.baseres.R.color.text_color_ffcf24)))
                    }))
                }
                BottomMenuDialog(requireActivity(), menuList, onMenuListener = object : OnMenuListener {
                    override fun onClick(tag: String, v: BasePopupView) {
                        // The record, combine and cancel entries are built into the menu. Any other
                        // tag just closes it.
                        if (tag == recordMenuTag) {
                            recordDataStream()
                            isRecording = true
                            v.dismiss()
                        } else if (tag == combineMenuTag) {
                            // Combine puts the adapter into multi-select with an empty selection
                            // and replaces the bottom button with "confirm", which onItemClick
                            // then handles.
                            dataStreamAdapter.selectMode = true
                            dataStreamAdapter.notifyDataSetChanged()
                            dataStreamAdapter.selectPositionList.clear()
                            toolbar?.refresh(getCustomBottomBtn(getString(R.string.diag_btn_confirm)))
                            v.dismiss()
                        } else {
                            v.dismiss()
                        }
                    }
                }).let {
                    // The menu is shown as an XPopup with dragging turned off.
                    XPopup.Builder(requireActivity()).enableDrag(false).asCustom(it)
                }.show()
            }
            else -> super.onCommonClick(res, btn)
        }

    }

    /**
     * Clears and closes the record popup and resets the shared 94-type, refresh-control and
     * data-stream-ID flags that this screen changes. The collected data-stream numbers are cleared
     * only if this screen turned on the 94 flag, and the unit switch is removed from the toolbar.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dataStreamRecordPopup?.clear()
        dataStreamRecordPopup?.dismiss()

        DiagnoseProcessInfoUtil.getInstance().setbShowSubItemFor94Type(false)
        DiagnoseProcessInfoUtil.getInstance().clearRefDsRetData()

        DiagnoseConstants.DATASTREAM_REFRESH_CONTROL = true
        if (GraphConfiguration.isDataStreamFor94) {
            GraphConfiguration.isDataStreamFor94 = false
            DiagnoseProcessInfoUtil.getInstance().clearCollectedDataStreamNo()
        }

        DiagnoseConstants.DATASTREAM_HAVE_ID = true
        BasicDataStreamBean.clearMapDataStreamID2ChoicePos()
        DiagnoseProcessInfoUtil.getInstance().updateIndexDataStream(null)
        ToolbarExt.removeMeasureTypeSwitchButton(toolbar!!)
    }

    /**
     * Dispatches toolbar items by comparing the title with string resources, so the order of
     * branches decides which wins if two strings are the same.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(title: String, index: Int) {
        when {
            title == getString(R.string.diag_title_select_sample_ds) -> {
                showSelectDsStatus(false)
            }
            title == getString(R.string.diag_btn_canlce) -> {
                standardValueHelper.isChooseStandardValue = false
                refreshValueStatus()
            }
            // Opens the grid graph over the list and makes it the manager's change listener; the
            // "value" branch and onKeyBack reverse this.
            title == getString(R.string.diag_btn_graph) -> {
                toolbar?.setVisible(R.string.diag_btn_value, true)
                toolbar?.setVisible(R.string.diag_btn_graph, false)
                var scene = DataStreamGridGraphScene.newInstance(this, uiData, currentDataStreamType)
                replace(R.id.root_grap_layout, scene, "DataStreamGridGraphScene")
                uiDataStreamManager.uiDataStreamChangeListener = scene
            }
            title == getString(R.string.diag_btn_value) -> {
                toolbar?.setVisible(R.string.diag_btn_value, false)
                toolbar?.setVisible(R.string.diag_btn_graph, true)
                remove("DataStreamGridGraphScene")
            }
            title == getString(R.string.diag_title_sample_ds) -> {
                recordSampleDataStream()
            }
            title == getString(R.string.diag_btn_report) -> {
                saveReport()
            }
            // Disables the sample-related buttons and record itself until
            // doSomethingWhenStopRecord turns them back on.
            title == getString(R.string.diag_btn_record) -> {
                recordDataStream()
                isRecording = true
                toolbar?.setEnable(getString(R.string.diag_title_select_sample_ds), false)
                toolbar?.setEnable(getString(R.string.diag_title_sample_ds), false)
                toolbar?.setEnable(getString(R.string.diag_btn_record), false)
            }
            title == getString(R.string.diag_btn_custom) -> {
                dataStreamAdapter.selectMode = true
                dataStreamAdapter.selectPositionList.clear()
                toolbar?.refresh(getCustomBottomBtn(getString(R.string.diag_btn_confirm)))
            }
            // Leaves select mode and restores the report button before checking the selection, so
            // an empty selection still ends select mode and only shows a toast. One item opens a
            // single graph; two or more open a combined graph.
            title == getString(R.string.diag_btn_confirm) -> {
                dataStreamAdapter.selectMode = false
                dataStreamAdapter.notifyDataSetChanged()
                toolbar?.refresh(getCustomBottomBtn(getString(R.string.diag_btn_report)))
                if (dataStreamAdapter.selectPositionList.isEmpty()) {
                    ToastUtils.showShort(R.string.diag_toast_need_one_item)
                    return
                } else if (dataStreamAdapter.selectPositionList.size == 1) {
                    showSingleGraph(dataStreamAdapter.selectPositionList[0])
                } else {
                    graphScene = DataStreamGraphScene.newInstance(currentDataStreamType, dataStreamAdapter.selectPositionList, standardValueHelper)
                    replace(R.id.root_grap_layout, graphScene!!, "DataStreamGraphScene")
                    toolbar?.setRightVisible(tableOrListDrawableId, false)
                    if (currentDataStreamType == DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW) {
                        DiagnoseProcessInfoUtil.getInstance().setTypeGrapDataStreamFor94(DiagnoseProcessInfoUtil.typeGrapDataStreamFor94_TextList)
                    }
                }
            }
        }
    }

    /**
     * With no child scene open, back is refused while recording. Otherwise it sends a fixed byte
     * array on the all-info type or a "34"/"7" message on other types, and returns true. With
     * child scenes open, only the top one is removed, its toolbar changes are undone, and false is
     * returned.
     */
    override fun onKeyBack(): Boolean {
        StatisticsUtils.getInstance().diagnosisClick("数据流选择页面点击返回")
        if (sceneList.isEmpty()) {
            if (dataStreamRecordPopup?.isRecording() == true) {
                ToastUtils.showShort(R.string.diag_toast_mustbe_stop_record)
                return false
            } else if (currentDataStreamType == DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW) {
                DiagnoseProcessInfoUtil.getInstance().setRefDsRet(byteArrayOf(
                        0x00.toByte(),
                        0x00.toByte(),
                        0x02.toByte(),
                        0xFF.toByte(),
                        0xFF.toByte()
                ))
            } else {
                DiagnoseCreate.sendDiagnoseMessage("34", "7", 5)
            }
            return true
        }
        sceneList.last().let { scene ->
            when (scene) {
                is DataStreamGraphScene -> {
                    // Errors while removing the graph scene are caught and printed, so a failed
                    // removal leaves the screen open.
                    try {
                        doSomethingBeforeHideGraphScene()
                        remove(scene)
                        graphScene = null
                        toolbar?.setBarClickListener(this)
                        toolbar?.setRightVisible(tableOrListDrawableId, true)
                        refreshValueStatus()
                        getBottomBar()?.apply {
                            setRightVisible(1015, true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                is ModifySampleDataStreamFragment -> {
                    doSomethingBeforeHideModifySampleDataStreamScene()
                    remove(scene)
                    modifySampleDataStreamFragment = null
                    // Turns data-stream refresh control back on when the sample editing scene
                    // closes.
                    DiagnoseConstants.DATASTREAM_REFRESH_CONTROL = true
                    toolbar?.setBarClickListener(this)
                    toolbar?.setRightVisible(tableOrListDrawableId, true)
                    toolbar?.setTitle(getMainTitle())
                    refreshValueStatus()
                }
                is DataStreamGridGraphScene -> {
                    toolbar?.setVisible(R.string.diag_btn_value, false)
                    toolbar?.setVisible(R.string.diag_btn_graph, true)
                    remove(scene)
                }
                else -> {
                    remove(scene)
                }
            }
        }
        // If more scenes remain, the first graph scene still showing gets the current record state
        // again. Once none remain, list updates are sent back to this fragment.
        if (sceneList.isNotEmpty()) {
            for (scene in sceneList) {
                if (scene is DataStreamGraphScene && isShowing(scene)) {
                    scene.setRecordState(DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord ?: false)
                    break
                }
            }
        } else {
            uiDataStreamManager.uiDataStreamChangeListener = this
        }
        return false
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    /**
     * Shows the bottom-bar menu button (tag 1015) again each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        getBottomBar()?.apply {
            setRightVisible(1015, true)
        }
    }

    /**
     * Enables the report button only when there is data. It then converts the rows for the current
     * page and stores each title's value and unit in the standard value helper. "900" and the
     * all-info type show all of uiData. Other types show one page: page 3 of 3 with page size 10
     * and 25 items takes subList(20, 25), and page 2 takes subList(10, 20).
     */
    override fun refreshRecyclerView() {
        super.refreshRecyclerView()
        if (uiData.isEmpty()) {
            toolbar?.setEnable(getString(R.string.diag_btn_report), false)
        } else {
            toolbar?.setEnable(getString(R.string.diag_btn_report), true)
        }
        if (vb.recyclerView.adapter != null) {
            if ("900" == currentDataStreamType || currentDataStreamType == DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW) {
                MeasureConversion.convertMeasure(measureType, uiData)?.apply {
                    forEach {
                        dataStreamAdapter.standardValueHelper.set(it.title!!,it.value ?: "",it.unit)
                    }
                }?.also {
                    // A unit change replaces the models outright and clears the flag; otherwise
                    // the list is diffed against the new models so only changed rows redraw.
                    if (isUnitChange) {
                        isUnitChange = false
                        vb.recyclerView.models = it
                    } else {
                        vb.recyclerView.setDifferModels(it)
                    }
                }
            } else {
                MeasureConversion.convertMeasure(measureType, uiData.subList(
                    (currentPage - 1) * pageSize,
                    if (currentPage == pageTotal) {
                        uiData.size
                    } else {
                        pageSize * currentPage
                    }
                )
                )?.apply {
                    forEach {
                        dataStreamAdapter.standardValueHelper.set(it.title!!,it.value ?: "",it.unit)
                    }
                }?.also {
                    if (isUnitChange) {
                        isUnitChange = false
                        vb.recyclerView.models = it
                    } else {
                        vb.recyclerView.setDifferModels(it)
                    }
                }
            }
        }
    }

    override fun refreshUiDataStream(uiData: List<BasicDataStreamBean>, data: List<BasicDataStreamBean>) {
    }

    /**
     * Shows the standard-range row when value status is present or a standard value is being
     * chosen. The select-sample button becomes "cancel" while choosing, and the sample and record
     * buttons are disabled. The ranges map is rebuilt from the sample list after converting each
     * entry to the current unit, and a later sample with the same title replaces an earlier one.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun refreshValueStatus() {
        super.refreshValueStatus()
        mState.standardRangeVisible.set(haveValueStatus || standardValueHelper.isChooseStandardValue)
        if (standardValueHelper.isChooseStandardValue) {
            toolbar?.setText(getString(R.string.diag_title_select_sample_ds),getString(R.string.diag_btn_canlce))
            toolbar?.setEnable(getString(R.string.diag_title_sample_ds),false)
            toolbar?.setEnable(getString(R.string.diag_btn_record),false)
        } else {
            toolbar?.setText(getString(R.string.diag_btn_canlce),getString(R.string.diag_title_select_sample_ds))
            toolbar?.setEnable(getString(R.string.diag_title_sample_ds),true)
            toolbar?.setEnable(getString(R.string.diag_btn_record),true)
        }
        standardValueHelper.standardValueMap.clear()
        for (basicDataStreamBean in sampleDataStreamList) {
            basicDataStreamBean.setConversion(measureType)
            standardValueHelper.standardValueMap[basicDataStreamBean.title] = MinAndMax(basicDataStreamBean.dbLeastValue, basicDataStreamBean.dbMaximalValue, basicDataStreamBean.unit)
        }
        val adapter = vb.recyclerView.adapter
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun translateFinish(map: Map<String, String>) {
        super.translateFinish(map)
        dataStreamAdapter.notifyDataSetChanged()
    }

    companion object {

        /**
         * Both channel buttons send a "19" message and then reset to page 1, work out paging again
         * and empty the list. They also mark the channel as changed in the data-stream manager so
         * new data can fill it.
         */
        fun onPreChannelClick(fragment: DataStreamShowFragment, view: View){
            StatisticsUtils.getInstance().diagnosisClick("点击 per channel")
            DiagnoseCreate.sendDiagnoseMessage("19","1", 3)
            fragment.currentPage = 1
            fragment.dataStreamTypeFunction()
            fragment.vb.recyclerView.models = arrayListOf()
            DataStreamManager.getInstance()?.isChanngelChanged = true
        }

        fun onNextChannelClick(fragment: DataStreamShowFragment, view: View){
            StatisticsUtils.getInstance().diagnosisClick("点击next Channel")
            DiagnoseCreate.sendDiagnoseMessage("19","2", 3)
            fragment.currentPage = 1
            fragment.dataStreamTypeFunction()
            fragment.vb.recyclerView.models = arrayListOf()
            DataStreamManager.getInstance()?.isChanngelChanged = true
        }

        /**
         * Steps back one page; the request carries the new page minus one, so going from page 2 to
         * page 1 sends 0. Refresh is turned off on reaching page 1, and the footer is updated
         * right away.
         */
        fun onRefreshPage(fragment: DataStreamShowFragment, pageRefresh: PageRefreshLayout) {
            fragment.currentPage--
            DiagnoseCreate.sendDiagLoadingDialog(fragment.getString(R.string.diag_custom_diaglog_title), fragment.getString(R.string.diag_custom_diaglog_message))
            DiagnoseCreate.sendDiagnoseDataStreamPageMessage("34", "8", fragment.currentPage - 1, 4)
            pageRefresh.finishRefresh(500)
            if (fragment.currentPage == 1) {
                pageRefresh.setEnableRefresh(false)
            }
            fragment.vb.pageFoot.text = "(${fragment.currentPage}/${fragment.pageTotal})"
        }

        /**
         * Requests the next page with the current index before it is incremented, so from page 1
         * it sends 1 and the footer shows 2. Refresh is turned back on, and load-more is marked
         * finished with no more data once the last page is reached.
         */
        fun onLoadMorePage(fragment: DataStreamShowFragment, pageRefresh: PageRefreshLayout) {
            DiagnoseCreate.sendDiagLoadingDialog(fragment.getString(R.string.diag_custom_diaglog_title), fragment.getString(R.string.diag_custom_diaglog_message))
            pageRefresh.setEnableRefresh(true)
            DiagnoseCreate.sendDiagnoseDataStreamPageMessage("34", "9", fragment.currentPage, 4)
            fragment.currentPage++
            pageRefresh.finishLoadMore(500)
            if (fragment.currentPage == fragment.pageTotal) {
                pageRefresh.finishLoadMoreWithNoMoreData()
            }
            fragment.vb.pageFoot.text = "(${fragment.currentPage}/${fragment.pageTotal})"
        }

    }

}
