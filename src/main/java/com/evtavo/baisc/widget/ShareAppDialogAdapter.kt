/*
 * Binds each AppInfo to an item_share_app row, loading its icon into iv_icon through Glide and its
 * name into tv_name. ShareAppDialog uses this one adapter for both the app row and the tools row.
 */
package com.evtavo.baisc.widget

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.baisc.R
import com.example.home_bbs_module.bean.AppInfo

class ShareAppDialogAdapter : BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_share_app) {
    override fun convert(holder: BaseViewHolder, item: AppInfo) {
        val imageView = holder.getView<ImageView>(R.id.iv_icon)
        Glide.with(context).load(item.appIcon).into(imageView)
        holder.setText(R.id.tv_name,item.appName)
    }
}
