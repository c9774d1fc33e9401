/*
 * Binds each vehicle info group to a row: an optional title above a nested vertical list that
 * shows the group's title/value pairs through VehicleInfoSonAdapter, with 1dp dark dividers
 * between them. Each bind builds a fresh layout manager and child adapter for the row's inner
 * RecyclerView and fills that adapter from the group's values. It then sets the row's bottom
 * margin so that only the last group in the outer list has space below it.
 */
package com.belrelix.welderen.basic.view.adapter

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.util.DividerItemDecoration
import com.belrelix.welderen.elm327.bean.VehicleInfoBean
import com.evtavo.baseres.R

class VehicleInfoPidAdapter(val layoutResId: Int) :
    BaseQuickAdapter<VehicleInfoBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: VehicleInfoBean) {
        // A null or empty title hides the title view; otherwise the view is shown again, which
        // matters when a reused row had it hidden.
        if (item.mTitle.isNullOrEmpty()) {
            holder.setGone(R.id.title_t, true)
        } else {
            holder.setVisible(R.id.title_t, true)
            holder.setText(R.id.title_t, item.mTitle)
        }
        var sonRv: RecyclerView = holder.getView(R.id.sonRv)

        val layoutManager = LinearLayoutManager(context) // 布局管理器。
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        sonRv.layoutManager = layoutManager
        val sonAdapter = VehicleInfoSonAdapter(R.layout.baseres_sonitem_v_vehicle_information)
        sonRv.adapter = sonAdapter
        val itemDecoration =
            DividerItemDecoration(context, LinearLayoutManager.VERTICAL)

        val drawable = ColorDrawable(context.getColor(R.color.bg_color_404040))
        itemDecoration.setDrawable(drawable)
        itemDecoration.setHeight(context.resources.getDimensionPixelSize(R.dimen.dp_1))
        // A new decoration is built on every bind, but it is attached only when the inner list has
        // none, so reused rows never stack dividers.
        if (sonRv.itemDecorationCount == 0) sonRv.addItemDecoration(itemDecoration)

        sonAdapter.data.clear()
        // mValues must be non-null here; the new child adapter's list is replaced with it, not
        // appended to.
        sonAdapter.data.addAll(item.mValues!!)
        val params: ViewGroup.LayoutParams? = holder.itemView.layoutParams // 获取View的LayoutParams
        if (params == null) return
        var layoutParams: RecyclerView.LayoutParams = params as RecyclerView.LayoutParams
        // Non-last rows are reset to 0 because holders are reused; for example, with 3 groups only
        // position 2 gets the dp_10 margin.
        if (getItemPosition(item) == data.size - 1) {
            layoutParams.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.dp_10)
        } else {
            layoutParams.bottomMargin = 0
        }
        holder.itemView.layoutParams = params
    }
}
