package com.example.home_bbs_module

import com.example.home_bbs_module.bean.DynamicDetailBean
import com.evtavo.home_bbs.databinding.LayoutDynamicRichEditorDetailsBinding
import com.xiaojinzi.component.anno.SceneAnno

/** Detail of an article post (fileType 3): the article (HTML) shown in the layout's web view. */
@SceneAnno("dy_rich_details")
class DynamicRichEditorDetailsScene :
    DynamicDetailsBaseScene<LayoutDynamicRichEditorDetailsBinding>(com.evtavo.home_bbs.R.layout.layout_dynamic_rich_editor_details) {
    companion object {
        fun newInstance(id: Long, position: Int = -1, data: DynamicDetailBean? = null) =
            DynamicRichEditorDetailsScene().apply { arguments = detailArguments(id, position, data) }
    }

    override fun detailViews(binding: LayoutDynamicRichEditorDetailsBinding) = with(binding) {
        DetailViews(ivBack, llLike, tvSaySomethingBottom, ivIcon, tvUserName, tvTitle, tvTopics, ivLike, tvLikeCount,
            tvCommentCount, tvCommentCountBottom) { tvContent.loadDataWithBaseURL(null, it, "text/html", "utf-8", null) }
    }
}
