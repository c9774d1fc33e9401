package com.belrelix.welderen.df51.mine.scene.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.bean.PushRecord

/**
 * Each PushRecord row uses the item_mine_community layout.
 */
class PushCommunityAdapter :
    BaseQuickAdapter<PushRecord, BaseViewHolder>(R.layout.item_mine_community, null) {
    override fun convert(helper: BaseViewHolder, item: PushRecord) {
    }
}
