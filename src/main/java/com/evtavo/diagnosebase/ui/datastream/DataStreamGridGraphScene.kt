/*
 * Shows the chosen data streams as a grid of live curves, one cell per selected stream or
 * sub-item. newInstance sets the UI type, the last frame and the host fragment, which initData
 * then reads to build a GraphDataManager that reports back through refreshGraphData. dualWithData
 * turns the frame history into gridData, one series per selection, and asks the RecyclerView to
 * rebind; onBindGraphItem draws each series and shows its newest value. The drawer popup changes
 * the selection, which rebuilds gridData from the whole history and redoes the grid layout, while
 * the toolbar buttons hand control back to DataStreamShowFragment.
 */
package com.evtavo.diagnosebase.ui.datastream

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.bytedance.scene.ktx.remove
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.config.DataStreamConfiguration
import com.evtavo.diagnosebase.toolbar.ToolbarExt
import com.evtavo.diagnosebase.ui.datastream.utils.CustomGridGraphManager
import com.evtavo.diagnosebase.ui.datastream.utils.DataStreamIndex
import com.evtavo.diagnosebase.ui.datastream.utils.GraphConfiguration
import com.evtavo.diagnosebase.ui.popup.SelectDataStreamDrawerPopup
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.getCustomBottomBtn
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagItemDataStreamGridGraphBinding
import com.evtavo.tt.diagnosebases.databinding.DiagSceneDataStreamGridGraphBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 宫格模式曲线图
 */
class DataStreamGridGraphScene : BaseScene(), UiDataStreamChangeListener, GraphDataChangeListener {

    private lateinit var vb: DiagSceneDataStreamGridGraphBinding
    private lateinit var mEvent: DataStreamGridGraphSceneEvent
    private var toolbar: ITitleBarInterface? = null
    private lateinit var dataStreamFragment: DataStreamShowFragment
    /**
     * Compared with DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW in initData, so newInstance
     * must set it before initData runs.
     */
    private var uiType = ""
    /**
     * Created on the first drawer click only and reused after that; while it is showing,
     * dualWithData skips the adapter refresh.
     */
    private var drawerPopup: SelectDataStreamDrawerPopup? = null
    private lateinit var dataStreamIndex: DataStreamIndex
    private lateinit var graphDataManager: GraphDataManager
    /**
     * One series per selected stream or sub-item, each ordered oldest to newest; the outer order
     * is the order of the grid cells.
     */
    private var gridData: MutableList<MutableList<BasicDataStreamBean>> = mutableListOf()
    /**
     * Set to 0 after a full rebuild and to the latest refresh time otherwise, then passed to every
     * cell's graph.
     */
    private var nowTimes = 0L
    private var lastData: List<BasicDataStreamBean> = listOf()
    private var maxSize = DataStreamConfiguration.graphPageNum
    /**
     * Stays 0 until initRecyclerView reads the measured height after layout.
     */
    private var recyclerViewHeight = 0
    private var itemHeight = 0

    /**
     * Replaces the index along with the data, so any earlier selection is lost and positions 0 to
     * maxSize - 1 are selected again.
     */
    private fun setLastData(value: List<BasicDataStreamBean>) {
        lastData = value
        dataStreamIndex = DataStreamIndex(value)
        dataStreamIndex.setSelectPosition(0, maxSize - 1)
    }

    override fun getLayoutId(): Int {
        return R.layout.diag_scene_data_stream_grid_graph
    }

    override fun getSceneClassName(): String = SCENE_TAG

    override fun initData(bundle: Bundle?) {
        // Passes true only for the all-info UI type; the manager gets the last frame as a copy so
        // later changes to lastData do not reach it.
        val all = uiType == DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW
        graphDataManager = GraphDataManager(all)
        graphDataManager.setGraphDataChangeListener(this)
        graphDataManager.lastFrameData = lastData.toMutableList()
    }

    override fun initView() {
        vb = DiagSceneDataStreamGridGraphBinding.bind(requireView())
        mEvent = DataStreamGridGraphSceneEvent()
        vb.event = mEvent
        initToolbar()
        // Runs with recyclerViewHeight still 0, so item heights are 0 until the posted
        // initRecyclerView measures the view.
        refreshRecyclerViewHeight()
        vb.rvGraphGroup.post { initRecyclerView(this) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun dualWithData(
        graphData: List<List<BasicDataStreamBean>>,
        time: Long,
    ) {
        // Keys are "index" for a plain stream or "index|subIndex" for a sub-item, each mapped to
        // its item in the newest frame; mutableMapOf keeps insertion order, which fixes the cell
        // order on a rebuild.
        val currentSelectTitle = mutableMapOf<String, BasicDataStreamBean>()
        dataStreamIndex.selectMap.forEach { (dataStreamIndex, subIndexList) ->
            val dataStreamItem =
                (graphData.last()[dataStreamIndex])
            if (subIndexList.isEmpty()) {
                currentSelectTitle["$dataStreamIndex"] = dataStreamItem
            } else {
                subIndexList.forEach { subIndex ->
                    if (dataStreamItem is BasicDataStreamWithSubItemBean) {
                        val key = "$dataStreamIndex|$subIndex"
                        currentSelectTitle[key] = dataStreamItem
                    }
                }
            }
        }
        // Empty gridData means a first run or a cleared selection, so each series is rebuilt from
        // every frame in graphData.
        if (gridData.isEmpty()) {
            currentSelectTitle.forEach { (key, _) ->
                val list = mutableListOf<BasicDataStreamBean>()
                key.split("|").let { codes ->
                    val index = codes[0].toInt()
                    for (i in graphData.indices) {
                        val dataStream = graphData[i][index]
                        list.add(
                            if (codes.size == 2 && dataStream is BasicDataStreamWithSubItemBean) {
                                // For key "3|1", each frame's stream 3 adds its sub-item 1; a
                                // frame where stream 3 has no sub-items adds the stream itself.
                                val item = dataStream.arrSubItemDataStream[codes[1].toInt()]
                                item
                            } else {
                                dataStream
                            }
                        )
                    }
                    gridData.add(list)
                }
            }
            nowTimes = 0
        } else {
            // Incremental path: each existing series takes the newest item whose title matches the
            // series' first title, using the first selection that matches.
            gridData.forEach { list ->
                for ((key, _) in currentSelectTitle) {
                    val codes = key.split("|")
                    val index = codes[0].toInt()
                    val dataStream = graphData.last()[index]
                    val item = if (codes.size == 2 && dataStream is BasicDataStreamWithSubItemBean) {
                        dataStream.arrSubItemDataStream[codes[1].toInt()]
                    } else {
                        dataStream
                    }
                    if (list.first().title == item.title) {
                        // Keeps the series bounded: at 241 entries the oldest is dropped before
                        // adding, so a series never grows past 241.
                        if (list.size > 240) {
                            list.removeAt(0)
                        }
                        list.add(item)
                        break
                    }
                }
            }
            nowTimes = time
        }
        // Skips the redraw while the drawer is open; its own change listener refreshes the adapter
        // once the selection changes.
        if (::vb.isInitialized &&
            (
                drawerPopup == null ||
                    drawerPopup?.isShow() == false
                )
        ) {
            // The refresh is sent to the main thread, so it works when the manager calls back from
            // another thread.
            CoroutineScope(Dispatchers.Main).launch {
                vb.rvGraphGroup.adapter?.notifyDataSetChanged()
            }
        }
    }

    companion object {

        const val SCENE_TAG = "DataStreamGridGraphScene"

        /**
         * 创建 DataStreamGridGraphScene 的实例
         * @param dataStreamShowFragment DataStreamShowFragment 实例
         * @param lastData 上次的数据流数据
         * @param uiType UI 类型
         * @return DataStreamGridGraphScene 的新实例
         */
        fun newInstance(
            dataStreamShowFragment: DataStreamShowFragment,
            lastData: List<BasicDataStreamBean>,
            uiType: String,
        ): DataStreamGridGraphScene {
            val scene = DataStreamGridGraphScene()
            scene.uiType = uiType
            scene.setLastData(lastData)
            scene.dataStreamFragment = dataStreamShowFragment
            return scene
        }

        /**
         * 初始化 RecyclerView 的方法
         * @param scene DataStreamGridGraphScene 实例
         */
        private fun initRecyclerView(scene: DataStreamGridGraphScene) {
            // Called through post so the RecyclerView has been laid out and measuredHeight is
            // real.
            scene.recyclerViewHeight = scene.vb.rvGraphGroup.measuredHeight
            scene.refreshRecyclerViewHeight()
            scene.vb.rvGraphGroup.setup {
                addType<List<BasicDataStreamBean>>(R.layout.diag_item_data_stream_grid_graph)
                onBind { onBindGraphItem(scene, this) }
            }.models = scene.gridData
        }

        /**
         * 绑定 Grid Graph 项的方法
         * @param scene DataStreamGridGraphScene 实例
         * @param holder BindingAdapter.BindingViewHolder 类型的视图持有者
         */
        private fun onBindGraphItem(scene: DataStreamGridGraphScene, holder: BindingAdapter.BindingViewHolder) {
            val model = holder.getModel<MutableList<BasicDataStreamBean>>()
            val itemVb = holder.getBinding<DiagItemDataStreamGridGraphBinding>()
            // Only cells with data get a height, title, value and graph; the click listener is set
            // either way.
            if (model.isNotEmpty()) {
                val item = model.last()
                holder.itemView.layoutParams.height = scene.itemHeight
                itemVb.apply {
                    tvTitle.text = item.title
                    // The unit is shown only when it has a character other than a space: value
                    // "12.5" with unit "V" gives "12.5(V)", while unit " " gives just "12.5".
                    tvValue.text = if (item.unit?.replace(" ", "")
                            ?.isNotEmpty() == true
                    ) {
                        "${item.value}(${item.unit})"
                    } else {
                        item.value
                    }
                    // A new graph manager is made on every bind, coloured by the cell position and
                    // drawn from the whole series.
                    CustomGridGraphManager(
                        rlGraph,
                        GraphConfiguration.getPaintColor(
                            holder.modelPosition
                        )
                    ).updateDataStream(
                        model,
                        scene.nowTimes
                    )
                }
            }
            // Opens the single-curve graph for the stream behind this cell.
            holder.itemView.setOnClickListener {
                scene.dataStreamFragment.showGraphScene(
                    scene.dataStreamIndex.getSingleSelectMapByPositionWhenExpand(
                        holder.modelPosition
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the manager created in initData when the view goes away.
        graphDataManager.destroy()
    }

    /**
     * 初始化工具栏
     */
    private fun initToolbar() {
        toolbar = initBottomBar(R.id.rl_container)
        toolbar?.let { tool ->
            tool.refresh(
                getCustomBottomBtn(
                    getString(R.string.diag_title_sample_ds),
                    getString(R.string.diag_btn_custom),
                    getString(R.string.diag_btn_value),
                    getString(R.string.diag_btn_report),
                    getString(R.string.diag_btn_record)
                )
            )
            tool.setCarInfo(ToolbarExt.getCarInfo())
            tool.setPath(ToolbarExt.getToolbarPathSpannableString())
        }
    }

    /**
     * 刷新 RecyclerView 的高度
     */
    private fun refreshRecyclerViewHeight() {
        // Picks columns and cell height from the number of selections. For example, with a height
        // of 900: one gives 1 column of 900, two give 2 columns of 900, three or four give 2
        // columns of 450, five to eight give 4 columns of 450, and zero or nine or more give 4
        // columns of 300.
        when {
            !::dataStreamIndex.isInitialized -> {
                vb.rvGraphGroup.grid(4)
                itemHeight = recyclerViewHeight / 3
            }
            dataStreamIndex.selectCount == 1 -> {
                vb.rvGraphGroup.grid(1)
                itemHeight = recyclerViewHeight
            }
            dataStreamIndex.selectCount == 2 -> {
                vb.rvGraphGroup.grid(2)
                itemHeight = recyclerViewHeight
            }
            dataStreamIndex.selectCount in 3 until 5 -> {
                vb.rvGraphGroup.grid(2)
                itemHeight = recyclerViewHeight / 2
            }
            // Count 4 is already taken by the case above, so this case only covers 5 to 8.
            dataStreamIndex.selectCount in 4 until 9 -> {
                vb.rvGraphGroup.grid(4)
                itemHeight = recyclerViewHeight / 2
            }
            else -> {
                vb.rvGraphGroup.grid(4)
                itemHeight = recyclerViewHeight / 3
            }
        }
    }

    override fun onItemClick(
        title: String,
        index: Int
    ) {
        super.onItemClick(title, index)
        // Buttons are matched by their label text, so these strings must be the same as those
        // passed to getCustomBottomBtn in initToolbar.
        when (title) {
            getString(R.string.diag_title_sample_ds) -> {
                dataStreamFragment.recordSampleDataStream()
            }
            getString(R.string.diag_btn_custom) -> {
                dataStreamFragment.showGraphScene(
                    dataStreamIndex.getTheFirstSelect(4)
                )
            }
            getString(R.string.diag_btn_value) -> {
                // Removes this scene by its tag before the fragment switches to the value view.
                dataStreamFragment.remove(SCENE_TAG)
                dataStreamFragment.showValueBtn()
            }
            getString(R.string.diag_btn_report) -> {
                dataStreamFragment.saveReport()
            }
            getString(R.string.diag_btn_record) -> {
                dataStreamFragment.recordDataStream()
            }
        }
    }

    /**
     * 数据流网格图的事件处理类
     */
    inner class DataStreamGridGraphSceneEvent {
        @SuppressLint("NotifyDataSetChanged")
        val showSelectDrawerPopup = View.OnClickListener {
            // The popup is built once; later clicks show the same instance with its selection
            // kept.
            if (drawerPopup == null && ::dataStreamIndex.isInitialized) {
                drawerPopup = SelectDataStreamDrawerPopup(
                    requireActivity(),
                    dataStreamIndex.dataStreamList,
                    maxSize
                )
                drawerPopup?.selectMap = dataStreamIndex.selectMap
                drawerPopup?.onSelectChangeListener {
                    // Changing the selection resets the layout and clears gridData, so
                    // dualWithData rebuilds every series from the manager's full history and not
                    // just the newest frame.
                    dataStreamIndex.selectMap = it
                    refreshRecyclerViewHeight()
                    gridData.clear()
                    dualWithData(graphDataManager.graphData, nowTimes)
                    vb.rvGraphGroup.adapter?.notifyDataSetChanged()
                }
            }
            XPopup.Builder(requireActivity()).popupPosition(PopupPosition.Right)
                .asCustom(
                    drawerPopup
                ).show()
        }
    }

    /**
     * Callback from GraphDataManager, registered in initData.
     */
    override fun refreshGraphData(
        graphData: List<List<BasicDataStreamBean>>,
        times: Long,
    ) {
        dualWithData(graphData, times)
    }

    override fun refreshUiDataStream(uiData: List<BasicDataStreamBean>, data: List<BasicDataStreamBean>) {
        // Frames that arrive before initData has built the manager are dropped.
        if (::graphDataManager.isInitialized) {
            graphDataManager.lastFrameData = uiData.toMutableList()
        }
    }
}
