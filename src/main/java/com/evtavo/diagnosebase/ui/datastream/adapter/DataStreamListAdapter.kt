/*
 * Supplies a row layout and extends the inherited item rendering with the standard range text. It
 * also adds the min and max that standardValueHelper holds for the data stream's title.
 */
package com.evtavo.diagnosebase.ui.datastream.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.drake.brv.BindingAdapter
import com.evtavo.diagnosebase.ui.datastream.DataStreamShowFragment
import com.evtavo.diagnosebase.utils.StandardValueHelper
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.R.id as ViewId

@SuppressLint("SetTextI18n")
class DataStreamListAdapter(
    scene: DataStreamShowFragment,
    standardValueHelper: StandardValueHelper
) : DataStreamAdapter(scene, standardValueHelper) {

    override fun getLayoutId(): Int {
        return R.layout.diag_item_datastrem_value1
    }

    override fun renderItem(holder: BindingAdapter.BindingViewHolder) {
        super.renderItem(holder)

        val dataStream = holder.getModel<BasicDataStreamBean>()

        val helper = standardValueHelper
        val maxMinValue = helper.get(dataStream.title)

        holder.findView<TextView>(ViewId.standard_value).text =
            "Standard Range : " + dataStream.standardvalue
        if (maxMinValue != null) {
            holder.findView<TextView>(ViewId.tv_max).text =
                if (maxMinValue.max != null) "-${maxMinValue.max}" else "-/"
            holder.findView<TextView>(ViewId.tv_min).text =
                if (maxMinValue.min != null) maxMinValue.min.toString() else "/"
            // Visibility is restored here because a recycled holder may have had tv_min hidden
            // while it showed a row without a helper entry.
            holder.findView<TextView>(ViewId.tv_min).visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the view's space in the layout. Clearing both texts stops values
            // from a previously bound row from lingering on this recycled holder.
            holder.findView<TextView>(ViewId.tv_min).visibility = View.INVISIBLE
            holder.findView<TextView>(ViewId.tv_max).text = ""
            holder.findView<TextView>(ViewId.tv_min).text = ""
        }
    }
}
