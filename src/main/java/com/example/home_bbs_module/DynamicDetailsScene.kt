package com.example.home_bbs_module

import com.example.home_bbs_module.bean.DynamicDetailBean
import com.evtavo.home_bbs.databinding.LayoutDynamicDetailsBinding
import com.xiaojinzi.component.anno.SceneAnno

/** Detail of an image post (fileType 1): the post's text shown as plain text. */
@SceneAnno("dy_details")
class DynamicDetailsScene : DynamicDetailsBaseScene<LayoutDynamicDetailsBinding>(com.evtavo.home_bbs.R.layout.layout_dynamic_details) {
    companion object {
        fun newInstance(id: Long, position: Int = -1, data: DynamicDetailBean? = null) =
            DynamicDetailsScene().apply { arguments = detailArguments(id, position, data) }
    }

    override fun detailViews(binding: LayoutDynamicDetailsBinding) = with(binding) {
        DetailViews(ivBack, llLike, tvSaySomethingBottom, ivIcon, tvUserName, tvTitle, tvTopics, ivLike, tvLikeCount,
            tvCommentCount, tvCommentCountBottom) { tvContent.text = it }
    }
}
