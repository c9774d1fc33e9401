/*
 * Binds each group row of an expandable list. The row shows a title and hosts a nested
 * RecyclerView, which MonitorPidSonAdapter fills with that group's MonitorSonValue rows. Tapping
 * the row toggles the nested list. setExpandImage keeps the arrow icon matched to the nested
 * list's visibility after every bind and every tap.
 */
package com.belrelix.welderen.basic.view.adapter

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.util.DividerItemDecoration
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R

class MonitorPidAdapter(val scene: BaseScene, layoutResId: Int) : BaseQuickAdapter<MonitorParentValue, BaseViewHolder>(layoutResId){

    override fun convert(holder: BaseViewHolder, item: MonitorParentValue) {
        // The group layout shares value, unit and imperial views with other rows, and a group
        // shows none of them, so they are hidden on each bind.
        holder.setGone(R.id.tv_val,true)
        holder.setGone(R.id.tv_unit,true)
        holder.setGone(R.id.imperial,true)
        val ivExpand = holder.getView<ImageView>(R.id.expand)
        val rvSon = holder.getView<RecyclerView>(R.id.rvSon)
        val title = holder.getView<TextView>(R.id.tv_title)
        title.text = item.title
        title.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT

        // The listener is replaced on every bind and captures this holder's own views, so a
        // recycled row toggles only its own nested list.
        holder.itemView.setOnClickListener {
            rvSon.visibility = if (rvSon.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            setExpandImage(rvSon, ivExpand)
        }
        rvSon.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // A new child adapter is built on each bind, so the nested list never keeps rows from the
        // group the holder showed before.
        val adapter = MonitorPidSonAdapter(scene, R.layout.baseres_item_monitor_test)
        rvSon.adapter = adapter
        val decoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        decoration.setDrawable(ColorDrawable(context.getColor(R.color.color_transparent)))
        decoration.setHeight(context.resources.getDimensionPixelSize(R.dimen.dp_0))
        // A recycled RecyclerView keeps its decorations, so without this check each rebind would
        // add another transparent zero-height divider.
        if (rvSon.itemDecorationCount == 0) rvSon.addItemDecoration(decoration)
        adapter.data.clear()
        adapter.data.addAll(item.sonValues)
        // rvSon's visibility is not reset on bind, so the arrow follows whatever state the reused
        // view carries: visible gives icon_arraw_hide, gone gives icon_arraw_expand.
        setExpandImage(rvSon, ivExpand)

    }

    private fun setExpandImage(target: View, imageView: ImageView) {
        val id = if (target.visibility == View.VISIBLE) R.drawable.icon_arraw_hide else R.drawable.icon_arraw_expand
        imageView.setImageResource(id)
    }

}
