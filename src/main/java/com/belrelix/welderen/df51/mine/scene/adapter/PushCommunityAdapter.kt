/*
 * Shows MineCommunityRecord items through BaseQuickAdapter using the item_mine_community layout.
 * convert sets no view content, so each row displays the layout as it was inflated.
 */
package com.belrelix.welderen.df51.mine.scene.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.bean.MineCommunityRecord

/**
 * Each pushed community (a MineCommunityRecord of PushCommunityBean.records) uses the
 * item_mine_community layout.
 */
class PushCommunityAdapter :
    BaseQuickAdapter<MineCommunityRecord, BaseViewHolder>(R.layout.item_mine_community, null) {
    override fun convert(helper: BaseViewHolder, item: MineCommunityRecord) {
    }
}
