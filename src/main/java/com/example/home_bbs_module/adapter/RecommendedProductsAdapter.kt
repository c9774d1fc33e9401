/*
 * Binds a product card into a caller-supplied layout: name, currency and price each shown as text
 * through toString, plus a rounded image from imgUrl.
 */
package com.example.home_bbs_module.adapter

import android.widget.ImageView
import bean.GoodsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.baisc.utils.roundedCornersImage
import com.evtavo.home_bbs.R

class RecommendedProductsAdapter(layoutResId: Int) :
    BaseQuickAdapter<GoodsBean.Record, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: GoodsBean.Record) {
        holder.setText(R.id.tv_name,item.goodsName)
            .setText(R.id.tv,item.currency.toString())
            .setText(R.id.tv_price,item.price.toString())

        // This loader overload takes no context, unlike the call that LikesListAdapter makes.
        holder.getView<ImageView>(R.id.iv_img).roundedCornersImage(item.imgUrl)
    }
}
