/*
 * Binds a related-product row with a rounded image and a name, plus a delete icon whose visibility
 * follows showDel.
 */
package com.example.home_bbs_module.adapter

import android.widget.ImageView
import bean.GoodsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.baisc.utils.roundedCornersImage
import com.evtavo.home_bbs.R

class RelatedGoodsAdapter(layoutResId: Int,var showDel:Boolean = true) :
    BaseQuickAdapter<GoodsBean.Record, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: GoodsBean.Record) {
        // showDel is a public var, so changing it affects only rows bound afterwards; rows already
        // on screen need a refresh to follow.
        holder.setGone(R.id.iv_del,!showDel)
        holder.getView<ImageView>(R.id.iv_product).roundedCornersImage(item.imgUrl)
        holder.setText(R.id.tv_product_name,item.goodsName)
    }
}
