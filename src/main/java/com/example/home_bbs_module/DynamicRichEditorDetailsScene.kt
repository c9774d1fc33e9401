/*
 * Shows an article post's detail, where the content is HTML loaded into the layout's web view
 * instead of set as text. It shares the flow of DynamicDetailsScene: the base scene does the
 * common work from the views handed over in detailViews. The listener objects built here call back
 * into the companion's static handlers, which forward to the scene's click methods.
 */
package com.example.home_bbs_module

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.home_bbs_module.bean.DynamicDetailBean
import com.evtavo.baisc.entity.BannerDataBean
import com.evtavo.home_bbs.databinding.LayoutDynamicRichEditorDetailsBinding
import com.xiaojinzi.component.anno.SceneAnno

/** Detail of an article post (fileType 3): the article (HTML) shown in the layout's web view. */
@SceneAnno("dy_rich_details")
class DynamicRichEditorDetailsScene :
    DynamicDetailsBaseScene<LayoutDynamicRichEditorDetailsBinding>(com.evtavo.home_bbs.R.layout.layout_dynamic_rich_editor_details) {
    companion object {
        /**
         * Builds the scene with arguments from detailArguments, so the id, position and optional
         * preloaded bean travel the same way as for the plain-text detail.
         */
        fun newInstance(id: Long, position: Int = -1, data: DynamicDetailBean? = null) =
            DynamicRichEditorDetailsScene().apply { arguments = detailArguments(id, position, data) }

        // what the first commit's glue (DynamicRichEditorDetailsClickListener, DynamicRichEditorDetailsItemListener) calls
        @JvmStatic fun handleFirstClick(scene: DynamicRichEditorDetailsScene, view: View) = scene.onPageClick(view)
        /**
         * The view is not used; every second-kind click opens the author.
         */
        @JvmStatic fun handleSecondClick(scene: DynamicRichEditorDetailsScene, view: View) = scene.onAuthorClick()
        @JvmStatic fun handleItemChildClick(scene: DynamicRichEditorDetailsScene, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            scene.onCommentChildClick(adapter, view, position)
        @JvmStatic fun handleItemLongClick(scene: DynamicRichEditorDetailsScene, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            scene.onCommentLongClick(adapter, view, position)
        @JvmStatic fun handleItemClick(scene: DynamicRichEditorDetailsScene, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {} // no list here takes a row's click
        /**
         * The banner item is dropped; only its index reaches onPictureClick.
         */
        @JvmStatic fun handleBannerClick(scene: DynamicRichEditorDetailsScene, data: BannerDataBean, position: Int) = scene.onPictureClick(position)
    }

    /**
     * A fresh click listener per call, carrying this scene and the caller's type.
     */
    override fun pageClicks(type: Int): View.OnClickListener = DynamicRichEditorDetailsClickListener(this, type)
    override fun listClicks(): Any = DynamicRichEditorDetailsItemListener(this)

    override fun detailViews(binding: LayoutDynamicRichEditorDetailsBinding) = with(binding) {
        // banner1 is nullable in this binding, so the !! throws if the inflated layout has no
        // banner.
        DetailViews(ivBack, llLike, tvSaySomethingBottom, ivIcon, tvUserName, tvTitle, tvTopics, ivLike, tvLikeCount,
            tvCommentCount, tvCommentCountBottom, rv, tvFollow, ivShare, ivUserIcon, banner1!!) {
            // With a null base URL, relative links and images in the article resolve against no
            // host; the string is read as UTF-8 HTML.
            tvContent.loadDataWithBaseURL(null, it, "text/html", "utf-8", null) }
    }
}
