/*
 * Shows one large graph of a single data stream item across recorded frames, inside
 * rl_customCombine. initData reads display flags from the bundle, and initView builds a data
 * stream manager and a CustomCombinedGrapPage bound to that layout. singleGraphClick picks which
 * item position to plot and opens the chart. While the chart is showing, each updateGraph call
 * rebuilds the series from that position across frames. Destroying the view hides the chart and
 * clears the manager.
 */
package com.evtavo.diagnosebase.ui.datastream.playback

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.LogUtils
import com.bytedance.scene.group.GroupScene
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.ui.datastream.logic.TcDataStreamManager
import com.evtavo.diagnosebase.ui.datastream.utils.CustomCombinedGrapPage
import com.evtavo.diagnosebase.ui.datastream.utils.SingleLargeGraph
import com.evtavo.tt.diagnosebases.R

class DataStreamPlaybackGraphFragment : BaseScene(),
    SingleLargeGraph.OnSingleLargeGraphVisibleChangeListener {

    private var graphLayout: RelativeLayout? = null

    private var mCombinationChart: CustomCombinedGrapPage? = null

    private var mDSManager: TcDataStreamManager? = null

    private var mCurrentDatastreamType: String = ""

    private var mHaveValueStatus: Boolean = false

    private var isChild: Boolean = false

    private var position: Int = 0

    /**
     * Series handed to the chart; updateGraph refills its first inner list with the selected
     * item's beans in frame order.
     */
    val finalList = ArrayList<ArrayList<BasicDataStreamBean>>()

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_data_stream_playback_graph
    }

    companion object {
        private const val TAG = "Graph"

        fun newInstance() = DataStreamPlaybackGraphFragment()
    }

    override fun getSceneClassName(): String {
        return "DataStreamPlaybackGraphFragment"
    }

    override fun initData(bundle: Bundle?) {
        if (bundle != null) {
            // Missing keys fall back to "0". Only the string "1" turns the stand-value display on,
            // which showGraph passes to the chart, so it takes effect only if set before showGraph
            // runs.
            mCurrentDatastreamType = bundle.getString("DataStreamShow_Type", "0")
            val have = bundle.getString("DataStreamShow_HaveValueStatus", "0")
            mHaveValueStatus = "1" == have
        }
    }

    override fun initView() {
        mDSManager = TcDataStreamManager(ArrayList(), 0L)
        mDSManager!!.data_type = "DATASTREAM"
        // graphLayout must be found before showGraph, which builds the chart on it.
        graphLayout = findViewById(R.id.rl_customCombine) as RelativeLayout?
        showGraph()
        graphLayout?.visibility = View.VISIBLE
    }

    fun updateGraph(dataList: ArrayList<ArrayList<BasicDataStreamBean>>, times: Long) {
        LogUtils.v(TAG, "updateGraph")
        // Does nothing while the chart is hidden, so updates before singleGraphClick are ignored.
        if (mCombinationChart?.isShowing == true) {
            // times of 0 starts a new replay: the series and the chart's shown data are reset.
            if (times == 0L) {
                finalList.clear()
                finalList.add(ArrayList())
                mCombinationChart?.resetDataToShow(0, true)
            }
            if (finalList.isEmpty()) {
                val tempList01 = ArrayList<BasicDataStreamBean>()
                finalList.add(tempList01)
            } else {
                finalList[0].clear()
            }
            // Collect the selected item of each frame up to the given time
            if (times == 0L) {
                // With times 3, the else branch adds dataList[0..2][position], three points; times
                // 0 still adds frame 0 so the chart gets one point. dataList needs that many
                // frames, each longer than position, or indexing throws.
                dataList[0][position].let { finalList[0].add(it) }
            } else {
                for (i in 0 until times) {
                    dataList[i.toInt()][position].let { finalList[0].add(it) }
                }
            }
            mCombinationChart?.updateDataStream(finalList, times, null, isChild)
        }
    }

    /**
     * Stores the item position for later updateGraph calls and opens the chart with its shown data
     * reset.
     */
    fun singleGraphClick(adapterPosition: Int) {
        position = adapterPosition
        mCombinationChart?.resetDataToShow(0, true)
        mCombinationChart?.show()
    }

    /**
     * Any existing chart is hidden and dropped before the new one replaces it, so one chart at a
     * time is held for graphLayout.
     */
    fun showGraph() {
        if (mCombinationChart != null) {
            if (mCombinationChart!!.isShowing) {
                mCombinationChart!!.hide()
            }
            mCombinationChart = null
        }
        mCombinationChart = CustomCombinedGrapPage(requireActivity(), graphLayout, false)
        mCombinationChart?.setOnGraphVisibleChangedListener(this)
        mCombinationChart?.setHaveStandValue(mHaveValueStatus)
    }

    override fun onSingleLargeGraphVisibleChanged(visible: Boolean) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        mCombinationChart?.hide()
        // mDSManager is dereferenced with !!, so this relies on initView having run.
        mDSManager!!.clear()
        mDSManager!!.reset()
    }

    override fun onKeyBack(): Boolean {
        (parentScene as GroupScene).remove(this)
        return false
    }

}
