/*
 * Binds each AppInfo in the share dialog to an item_share row, drawing appIcon through the
 * circular image loader and appName as the label, and keeps no state.
 */
package com.example.home_bbs_module.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home_bbs_module.bean.AppInfo
import com.evtavo.baisc.utils.loadCircleImage
import com.evtavo.home_bbs.R

class ShareDialogAdapter : BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_share) {

    override fun convert(holder: BaseViewHolder, item: AppInfo) {
        val iv_icon = holder.getView<ImageView>(R.id.iv_icon)
        iv_icon.loadCircleImage(item.appIcon)
        holder.setText(R.id.tv_name,item.appName)

    }
}
