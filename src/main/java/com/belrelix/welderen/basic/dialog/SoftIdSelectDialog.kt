/*
 * Shows a centered, scrollable list of software package ids and returns the one the user taps.
 * onCreate fills a RecyclerView with the given entities. Each row shows the entity's softPackId,
 * and a tap closes the dialog and passes that id to callback.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.db.entity.SoftPackageEntity

class SoftIdSelectDialog(context: Context, val list: List<SoftPackageEntity>, val callback: (String) -> Unit): CenterPopupView(context)  {

    override fun getImplLayoutId(): Int {
        return R.layout.vinscan_car_select
    }

    override fun onCreate() {
        super.onCreate()
        val recyclview = findViewById<RecyclerView>(R.id.gridview)
        val adapter = CarIconSelectAdapter()
        recyclview.adapter = adapter
        adapter.setList(list)
        recyclview.layoutManager = LinearLayoutManager(context)
        recyclview.setHasFixedSize(true)
        recyclview.setItemViewCacheSize(10)
        recyclview.isDrawingCacheEnabled = true
        recyclview.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        recyclview.itemAnimator = DefaultItemAnimator()
        BaseScene.setDefaultNavigatorBarColor(context,hostWindow)
    }
    /**
     * Starts with an empty list, which onCreate replaces with list through setList.
     */
    inner class CarIconSelectAdapter :
        BaseQuickAdapter<SoftPackageEntity, BaseViewHolder>(R.layout.soft_select_mian_list_item, ArrayList()) {
        override fun convert(holder: BaseViewHolder, item: SoftPackageEntity) {
            holder.setText(R.id.name, item.softPackId)
            // The dialog is dismissed before callback runs, so the callback may open another
            // popup.
            holder.itemView.setOnClickListener {
                dismiss()
                callback.invoke(item.softPackId)
            }
        }
    }
}
