/*
 * Binds each page-index model to a GraphGridView. Each bind passes the page size, the whole sample
 * table and the current replay frame converted to Long.
 */
package com.evtavo.diagnosebase.ui.datastream.playback

import android.annotation.SuppressLint
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.drake.brv.BindingAdapter
import com.evtavo.diagnosebase.view.graph.GraphGridView
import com.evtavo.tt.diagnosebases.R

class GraphGridAdapter(allData:ArrayList<ArrayList<BasicDataStreamBean>>,pageSize:Int) :
    BindingAdapter() {
    private var frameIndex = 0

    init {
        addType<Int>(R.layout.diag_item_graph_grid_parent)
        onBind {
            // the model is the page number
            findView<GraphGridView>(R.id.graph_grid_view).refreshData(
                getModel<Int>(),
                pageSize,
                allData,
                frameIndex.toLong()
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(frameIndex: Int){
        this.frameIndex = frameIndex
        notifyDataSetChanged()
    }
}
