/*
 * Shows each certification role's image in a top strip. The first row uses the item's imgRes
 * directly, and later rows map the three home_bbs tag drawables to their matching plain role
 * drawables from baseres.
 */
package com.belrelix.welderen.df51.mine.scene.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.bean.CertificationBean

class CertificationTopAdapter(layoutResId: Int) :
    BaseQuickAdapter<CertificationBean.CarOwner, BaseViewHolder>(layoutResId) {

    public override fun convert(holder: BaseViewHolder, item: CertificationBean.CarOwner) {
        if (holder.layoutPosition == 0) {
            holder.setImageResource(R.id.iv, item.imgRes)
        } else {
            // An imgRes other than the three tag drawables sets no image, so that row keeps the
            // image left from its previous binding.
            if (item.imgRes == com.evtavo.home_bbs.R.drawable.ic_car_owner_tag) {
                holder.setImageResource(R.id.iv, com.evtavo.baseres.R.drawable.ic_car_owner)
            } else if (item.imgRes == com.evtavo.home_bbs.R.drawable.ic_influencer_tag) {
                holder.setImageResource(R.id.iv, com.evtavo.baseres.R.drawable.ic_influencer)
            } else if (item.imgRes == com.evtavo.home_bbs.R.drawable.ic_technician_tag) {
                holder.setImageResource(R.id.iv, com.evtavo.baseres.R.drawable.ic_technician)
            }
        }

    }
}
