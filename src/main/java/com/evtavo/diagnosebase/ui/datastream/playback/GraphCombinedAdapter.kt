/*
 * Binds each page-index model to a GraphCombinedView. Each bind passes the page size, the whole
 * sample table and the current replay frame as a Long.
 */
package com.evtavo.diagnosebase.ui.datastream.playback

import android.annotation.SuppressLint
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.drake.brv.BindingAdapter
import com.evtavo.diagnosebase.view.graph.GraphCombinedView
import com.evtavo.tt.diagnosebases.R

class GraphCombinedAdapter(allData:ArrayList<ArrayList<BasicDataStreamBean>>,pageSize:Int) :
    BindingAdapter() {
    private var frameIndex = 0

    init {
        addType<Int>(R.layout.diag_item_graph_combined_parent)
        onBind {
            // the model is the page number
            findView<GraphCombinedView>(R.id.rl_customCombine).refreshData(
                getModel<Int>(),
                pageSize,
                allData,
                frameIndex.toLong(),
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(frameIndex: Int){
        this.frameIndex = frameIndex
        notifyDataSetChanged()
    }
}
