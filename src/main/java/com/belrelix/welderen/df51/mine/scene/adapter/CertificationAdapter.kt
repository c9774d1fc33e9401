/*
 * Binds certification role items, where the first three adapter positions get fixed role icons and
 * each item's show value decides whether the row is enabled and which selection and background
 * drawables it shows. A null show disables the row, hides the selection image and swaps in the
 * alternate tag1 icon. Otherwise a show of 0 uses the selector check image with the classification
 * background, and any other value uses the normal image with the job tag background.
 */
package com.belrelix.welderen.df51.mine.scene.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.bean.CertificationBean

class CertificationAdapter(layoutResId: Int) :
    BaseQuickAdapter<CertificationBean.CarOwner, BaseViewHolder>(layoutResId) {

    public override fun convert(holder: BaseViewHolder, item: CertificationBean.CarOwner) {
        // Icons depend on adapter position, not on item data, and positions 3 and later set no
        // icon, so they keep whatever icon the view already had.
        if (holder.position == 0) {
            holder.setImageResource(R.id.iv_center_icon, com.evtavo.home_bbs.R.drawable.ic_car_owner_tag)
        } else if (holder.position == 1) {
            holder.setImageResource(R.id.iv_center_icon, com.evtavo.home_bbs.R.drawable.ic_influencer_tag)
        } else if (holder.position == 2) {
            holder.setImageResource(R.id.iv_center_icon, com.evtavo.home_bbs.R.drawable.ic_technician_tag)
        }

        // A null show marks the item as unavailable, so the row view is disabled and the tag1 icon
        // replaces the one chosen above for the same position.
        if (null == item.show) {
            holder.itemView.isEnabled = false
            holder.setGone(R.id.iv_select, true)
            holder.setBackgroundResource(
                R.id.rl_bg,
                R.drawable.shape_job_tag
            )
            if (holder.position == 0) {
                holder.setImageResource(R.id.iv_center_icon, com.evtavo.baseres.R.drawable.ic_car_owner_tag1)
            } else if (holder.position == 1) {
                holder.setImageResource(R.id.iv_center_icon, com.evtavo.baseres.R.drawable.ic_influencer_tag1)
            } else if (holder.position == 2) {
                holder.setImageResource(R.id.iv_center_icon, com.evtavo.baseres.R.drawable.ic_technician_tag1)
            }
        } else {
            // Enabled state and selection-image visibility are set again here because a recycled
            // holder may come from a row that was disabled.
            holder.itemView.isEnabled = true
            holder.setGone(R.id.iv_select, false)
            // For example, a show of 0 picks the check image and the highlighted background, while
            // a show of 1 picks the normal image and the plain job tag background.
            if (item.show!!.toInt() == 0) {
                holder.setImageResource(
                    R.id.iv_select,
                    com.evtavo.home_bbs.R.drawable.ic_certification_selector
                )
                holder.setBackgroundResource(
                    R.id.rl_bg,
                    R.drawable.shape_car_classification
                )
            } else {
                holder.setImageResource(
                    R.id.iv_select,
                    com.evtavo.home_bbs.R.drawable.ic_certification_normal
                )

                holder.setBackgroundResource(
                    R.id.rl_bg,
                    R.drawable.shape_job_tag
                )
            }
        }
    }
}
