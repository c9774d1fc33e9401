/*
 * Lays out one small chart per data-stream item in a two-column RecyclerView grid. refreshData
 * cuts one page of items out of the sample rows, wraps each item's samples in its own model,
 * stores the sample count in times and hands the models to the BRV adapter. The adapter set up in
 * the companion inflates diag_item_graph_grid for each model, and bindItem writes the title with
 * its unit and forwards times and the model to that cell's GraphView. times is set before
 * setModels so binds started by it read the current count.
 */
package com.evtavo.diagnosebase.view.graph

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.evtavo.tt.diagnosebases.R

@SuppressLint("SetTextI18n")
class GraphGridView : RelativeLayout {
    private var recyclerView: RecyclerView
    /**
     * Sample count from the latest refreshData, read by bindItem for every cell.
     */
    private var times = 0L

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        recyclerView = RecyclerView(context)
        addView(recyclerView)
        // Two columns with a vertical 2dp divider; setup runs once here, so the same adapter
        // serves every later refresh.
        recyclerView.grid(2).divider {
            configureDivider(this) //配置分割线
        }.setup {
            setupAdapter(this@GraphGridView, this, it) //初始化 RecyclerView Adapter
        }
    }

    /**
     * 刷新数据
     */
    fun refreshData(
        page: Int, // 选项卡页码
        size: Int, // 折线图数量
        data: ArrayList<ArrayList<BasicDataStreamBean>>, // 所有数据
        times: Long // 请求次数
    ) {
        if (data.isEmpty()) return
        val dataCopy = arrayListOf<
                ArrayList<
                        ArrayList<BasicDataStreamBean>>>()
        //遍历普通类型数据
        for (i in 0 until data[0].size) {
            //根据页码和折线图数量展示数据
            if (i >= page * size && i < (page + 1) * size) {
                val data_sortObj = arrayListOf<BasicDataStreamBean>()
                for (cls in 0 until data.size) {
                    // Exclusive bound: times 2 keeps samples 0 and 1, so page 0 with size 6 yields
                    // six models of two beans each.
                    if (cls < times) { //过滤掉无效数据点
                        data_sortObj.add(data[cls][i])
                    }
                }
                // Wrapped in an outer list so each model has the shape GraphView.refreshData
                // takes, one series per cell.
                dataCopy.add(arrayListOf(data_sortObj))
            }
        }
        this.times = times
        recyclerView.setModels(dataCopy)
    }


    companion object {
        /**
         * 初始化 RecyclerView Adapter
         */
        private fun setupAdapter(
            view: GraphGridView,
            adapter: BindingAdapter,
            recyclerView: RecyclerView
        ) {

            // Only this model type is registered with the adapter.
            adapter.addType<ArrayList<ArrayList<BasicDataStreamBean>>>(R.layout.diag_item_graph_grid)

            adapter.onBind {
                // The companion has no instance, so the owning view is passed in to reach its
                // times field.
                bindItem(view, this)

            }


        }

        /**
         * 配置分割线
         */

        private fun configureDivider(decoration: DefaultDecoration) {
            decoration.orientation = DividerOrientation.VERTICAL
            decoration.setDivider(ConvertUtils.dp2px(2f))

        }

        fun bindItem(
            view: GraphGridView,
            holder: BindingAdapter.BindingViewHolder
        ) {
            val data = holder.getModel<ArrayList<ArrayList<BasicDataStreamBean>>>()
            val graphView: GraphView = holder.itemView.findViewById(R.id.graph_view)
            // 数据不为空
            if (data.isEmpty() || data.last().isEmpty()) return

            // Title and unit come from the newest bean of the series, e.g. title Speed and unit
            // km/h give Speed(km/h).
            val last = data.last().last()
            holder.findView<TextView>(R.id.tv_title).text = last.title + "(" + last.unit + ")"
            // 刷新数据
            graphView.refreshData(view.times, data)
        }
    }
}
