/*
 * Renders LikeDialogBean options as like tiles in item_like_fraction. Each tile takes its colours
 * from isCheckBox, its label from fraction (a free tag for 1, otherwise a multiplier) and its icon
 * from its position. A v_disable overlay depends on the liked record's owner, its points and the
 * tile's checked state.
 */
package com.example.home_bbs_module.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.example.home_bbs_module.bean.LikeDialogBean
import com.evtavo.home_bbs.R

class LikeFractionAdapter : BaseQuickAdapter<LikeDialogBean, BaseViewHolder>(R.layout.item_like_fraction) {
    override fun convert(holder: BaseViewHolder, item: LikeDialogBean) {
        // The iv_img shape set in either branch is replaced by the position icon below for
        // positions 0 to 3.
        if (item.isCheckBox) {
            holder.setBackgroundResource(R.id.ll_bg, R.drawable.shape_item_like_big_selector)
            holder.setBackgroundResource(R.id.iv_img, R.drawable.shape_item_like_small_selectl)
            holder.setTextColorRes(R.id.tv_number, com.evtavo.baisc.R.color.white)
            holder.setTextColorRes(R.id.tv_free, com.evtavo.baisc.R.color.white)
        } else {
            holder.setBackgroundResource(R.id.ll_bg, R.drawable.shape_item_like_big_normal)
            holder.setBackgroundResource(R.id.iv_img, R.drawable.shape_item_like_small_normal)
            holder.setTextColorRes(R.id.tv_number, com.evtavo.baseres.R.color.text_color_e39c02)
            holder.setTextColorRes(R.id.tv_free, com.evtavo.baseres.R.color.text_color_e39c02)
        }
        if (item.fraction == 1) {
            holder.setGone(R.id.tv_free, false)
            holder.setGone(R.id.ll_fraction, true)
        } else {
            holder.setGone(R.id.tv_free, true)
            holder.setGone(R.id.ll_fraction, false)
            // A fraction of 5 shows "X50".
            holder.setText(R.id.tv_number, "X" + item.fraction * 10)
        }
        //是自己发布的点赞
        val createId = item.dynamicListBean.createId
        // The author id is createId, or userId when createId is 0 or less; on one's own post every
        // tile after the first gets the overlay.
        if (NetRequestHelper.matchesStoredValue(
                "user_id",
                (if (createId <= 0) item.dynamicListBean.userId else createId).toString()
            ) && holder.position > 0
        ) {
            holder.setGone(R.id.v_disable, false)
        } else {
            holder.setGone(R.id.v_disable, true)
            // Otherwise the overlay shows only when the record's points exceed 1 and this tile is
            // not checked; for example, points 2 on an unchecked tile shows it.
            if (item.dynamicListBean.points > 1 && !item.isCheckBox) {
                holder.setGone(R.id.v_disable, false)
            } else {
                holder.setGone(R.id.v_disable, true)
            }
        }
        when (holder.position) {
            0 -> {
                holder.setBackgroundResource(R.id.iv_img, R.drawable.ic_like_1)
            }

            1 -> {
                holder.setBackgroundResource(R.id.iv_img, R.drawable.ic_like_2)
            }

            2 -> {
                holder.setBackgroundResource(R.id.iv_img, R.drawable.ic_like_3)
            }

            3 -> {
                holder.setBackgroundResource(R.id.iv_img, R.drawable.ic_like_4)
            }
        }
    }
}
