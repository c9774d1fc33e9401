/*
 * Shows a post's detail with its content as plain text, reusing DynamicDetailsBaseScene for the
 * shared behaviour. The subclass supplies the layout, hands the base class this layout's views,
 * and gives it listener objects. Those listeners call the companion's static handlers, which
 * forward each event to the scene's own click methods.
 */
package com.example.home_bbs_module

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.home_bbs_module.bean.DynamicDetailBean
import com.evtavo.baisc.entity.BannerDataBean
import com.evtavo.home_bbs.databinding.LayoutDynamicDetailsBinding
import com.xiaojinzi.component.anno.SceneAnno

/** Detail of an image post (fileType 1): its pictures and the post's text shown as plain text. */
@SceneAnno("dy_details")
class DynamicDetailsScene : DynamicDetailsBaseScene<LayoutDynamicDetailsBinding>(com.evtavo.home_bbs.R.layout.layout_dynamic_details) {
    companion object {
        /**
         * position and data are passed to detailArguments unchanged, so a caller holding only the
         * id can omit both.
         */
        fun newInstance(id: Long, position: Int = -1, data: DynamicDetailBean? = null) =
            DynamicDetailsScene().apply { arguments = detailArguments(id, position, data) }

        // what the first commit's glue (DynamicDetailsClickListener, DynamicDetailsListener) calls
        @JvmStatic fun handlePrimaryClick(scene: DynamicDetailsScene, view: View) = scene.onPageClick(view)
        /**
         * Only the click itself matters here: the view is dropped and the author handler runs.
         */
        @JvmStatic fun handleSecondaryClick(scene: DynamicDetailsScene, view: View) = scene.onAuthorClick()
        @JvmStatic fun handleItemChildClick(scene: DynamicDetailsScene, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            scene.onCommentChildClick(adapter, view, position)
        @JvmStatic fun handleItemLongClick(scene: DynamicDetailsScene, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            scene.onCommentLongClick(adapter, view, position)
        /**
         * The body is empty, so a row click does nothing; only child-view clicks and long presses
         * reach the scene.
         */
        @JvmStatic fun handleItemClick(scene: DynamicDetailsScene, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {} // no list here takes a row's click
        /**
         * Only the position picks the picture; the banner item passed in is ignored.
         */
        @JvmStatic fun handleBannerClick(scene: DynamicDetailsScene, data: BannerDataBean, position: Int) = scene.onPictureClick(position)
    }

    /**
     * Each call builds a new listener bound to this scene and the given type.
     */
    override fun pageClicks(type: Int): View.OnClickListener = DynamicDetailsClickListener(this, type)
    override fun listClicks(): Any = DynamicDetailsListener(this)

    override fun detailViews(binding: LayoutDynamicDetailsBinding) = with(binding) {
        // Arguments are positional, so the view order must match DetailViews' parameters. The
        // trailing lambda receives the content and sets it as tvContent's text, so any markup
        // shows literally.
        DetailViews(ivBack, llLike, tvSaySomethingBottom, ivIcon, tvUserName, tvTitle, tvTopics, ivLike, tvLikeCount,
            tvCommentCount, tvCommentCountBottom, rv, tvFollow, ivShare, ivUserIcon, banner1) { tvContent.text = it }
    }
}
