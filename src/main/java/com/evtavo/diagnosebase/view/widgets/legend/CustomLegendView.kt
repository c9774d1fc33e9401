/*
 * Shows a padded, white rounded card holding a single-column RecyclerView, one row per model list,
 * each row drawn by a CustomLegendItemNewView. The constructor chain sets the view's id,
 * background, padding and divider, then sets up the BRV adapter through setupAdapter. setData
 * stores a times value and swaps the models, and bindItem reads that value again whenever a row is
 * bound. When a stream count is given, rows of "-" fill the list until real data arrives.
 */
package com.evtavo.diagnosebase.view.widgets.legend

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.belrelix.welderen.basic.util.DividerItemDecoration
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.evtavo.diagnosebase.ui.datastream.utils.GraphConfiguration
import com.evtavo.tt.diagnosebases.R
import java.util.ArrayList

class CustomLegendView : RelativeLayout {
    /**
     * Number of placeholder rows to build; zero or a negative value builds none.
     */
    private var mDataStreamCount = 0
    private val recyclerView: RecyclerView =
        RecyclerView(
            context,
        )

    constructor(context: Context) : this(context, null, 0)

    /**
     * The delegated constructor runs first, while the count is still 0, so its own
     * fillPlaceholderRows call adds nothing; the call below, made after the count is stored, fills
     * the rows.
     */
    constructor(context: Context, dataStreamCount: Int) : this(
        context,
    ) {
        mDataStreamCount = dataStreamCount
        fillPlaceholderRows()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    ) {
        id = R.id.fl_legendView
        background =
            context.resources.getDrawable(
                com.loper7.date_time_picker.R.drawable.shape_bg_round_white_5,
                null,
            )
        addView(recyclerView)
        val dividerItemDecoration =
            DividerItemDecoration(
                context,
                1,
            )
        dividerItemDecoration.setHeight(
            context.resources.getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_10),
        )
        recyclerView.addItemDecoration(dividerItemDecoration)
        // addView without explicit params gives the child default layout params, so layoutParams
        // is non-null only after the addView above.
        recyclerView.layoutParams.width = LayoutParams.MATCH_PARENT
        recyclerView.layoutParams.height = LayoutParams.WRAP_CONTENT
        val dpsize =
            context.resources.getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_15)
        setPadding(
            dpsize,
            dpsize,
            dpsize,
            dpsize,
        )

        // A one-column grid acts as a vertical list; the adapter must be set up before
        // fillPlaceholderRows, because setModels goes through it.
        recyclerView
            .grid(1)
            .divider(Companion::configureDivider)
            .setup(this::setupAdapter)
        fillPlaceholderRows()
    }

    private fun fillPlaceholderRows() {
        // Fill placeholder rows while no real data is available
        if (mDataStreamCount > 0) {
            val data: MutableList<ArrayList<BasicDataStreamBean>> = mutableListOf()
            // With a count of 3 this builds three single-bean lists, so three "-" rows appear.
            repeat(mDataStreamCount) {
                val oneData: ArrayList<BasicDataStreamBean> = arrayListOf()
                val dataStreamBean = BasicDataStreamBean()
                dataStreamBean.value = "-"
                dataStreamBean.unit = "-"
                dataStreamBean.title = "-"
                oneData.add(dataStreamBean)
                data.add(oneData)
            }
            // Placeholders pass 1 as times.
            this.setData(1L, data)
        }
    }

    fun setData(
        times: Long,
        data: List<ArrayList<BasicDataStreamBean>>?,
    ) {
        // times is stored before the models are replaced, so rows bound by setModels read the new
        // value.
        this.times = times.toInt()
        recyclerView.setModels(data)
    }

    private var times = 0

    private fun setupAdapter(
        it: BindingAdapter,
        view: RecyclerView,
    ) {
        it.addType<ArrayList<BasicDataStreamBean>>(R.layout.diag_layout_custom_legend_view)
        it.onBind { bindItem(this) }
    }

    private fun bindItem(
        holder: BindingAdapter.BindingViewHolder,
    ) {
        val itemView = holder.findView<CustomLegendItemNewView>(R.id.custom_legend_item_view)
        // Color comes from the row's model position, so row n always gets the nth graph paint
        // color and matches that stream's line.
        itemView.setColor(GraphConfiguration.getPaintColor(holder.modelPosition))
        itemView.setData(times, holder.getModel<ArrayList<BasicDataStreamBean>>())
    }

    private companion object {

        fun configureDivider(divider: DefaultDecoration) {
            divider.orientation = DividerOrientation.VERTICAL
        }
    }
}
