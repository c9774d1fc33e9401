package com.example.home_bbs_module

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.example.home_bbs_module.bean.DynamicDetailBean
import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.bean.LikeStateBean
import com.example.home_bbs_module.message.AddComment
import com.example.home_bbs_module.message.ClickLike
import com.example.home_bbs_module.message.GetDynamicDetail
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.utils.NumberUtils
import com.example.home_bbs_module.widget.CommentsDialog
import com.example.home_bbs_module.widget.LikeDialog
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.google.gson.Gson

/**
 * What the image and article post details share: author, title, content and counts of the post [id], like with points
 * and a comment. The arguments are those of the other detail scenes: id, position and the list's data to show at once.
 * A scene names its layout and hands over its binding's views in [detailViews].
 */
abstract class DynamicDetailsBaseScene<VB : ViewDataBinding>(private val layoutId: Int) : MvvmScene<VB>() {
    class DetailViews(val ivBack: View, val llLike: View, val tvSaySomethingBottom: View, val ivIcon: ImageView,
        val tvUserName: TextView, val tvTitle: TextView, val tvTopics: TextView, val ivLike: ImageView, val tvLikeCount: TextView,
        val tvCommentCount: TextView, val tvCommentCountBottom: TextView, val showContent: (String) -> Unit)

    protected abstract fun detailViews(binding: VB): DetailViews

    lateinit var mMessenger: DynamicMessenger
    private var id: Long = -1
    private var position: Int = 0
    var dynamicDetailBean: DynamicDetailBean? = null
    private var likeDialog: LikeDialog? = null
    private var commentsDialog: CommentsDialog? = null

    companion object {
        fun detailArguments(id: Long, position: Int, data: DynamicDetailBean?) = Bundle().apply {
            putLong("id", id)
            putInt("position", position)
            if (data != null) putSerializable("data", data)
        }
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        id = bundle.getLong("id")
        position = bundle.getInt("position")
        if (bundle.getSerializable("data") != null) {
            dynamicDetailBean = bundle.getSerializable("data") as DynamicDetailBean
        }
    }

    override fun initViewModel() {
        mMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
    }

    override fun getDataBindingConfig() = DataBindingConfig(layoutId)

    override fun getSceneClassName(): String {
        return javaClass.simpleName
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        mMessenger.output(this) {
            hideLoading()
            when (it) {
                is DynamicDetailBean -> {
                    dynamicDetailBean = it
                    showDetail()
                }

                is LikeStateBean -> if (it.suc && !it.isComments) {
                    likeDialog?.dismiss()
                    val content = dynamicDetailBean!!.fdNewsFeedContent
                    content.likedCount = it.likeCount + content.likedCount
                    content.liked = 1
                    content.points = it.thumbType
                    showDetail()
                }

                is com.example.home_bbs_module.bean.DynamicDetailCommentBean.Record -> {
                    commentsDialog?.dismiss()
                    val content = dynamicDetailBean!!.fdNewsFeedContent
                    content.commentTotal = content.commentTotal + 1
                    showDetail()
                }
            }
        }
        binding?.let { detailViews(it) }?.apply {
            ivBack.setOnClickListener { onToolbarBack() }
            llLike.setOnClickListener { showLikeDialog() }
            tvSaySomethingBottom.setOnClickListener { showCommentsDialog() }
        }
        mMessenger.input(GetDynamicDetail(id.toString()))
        if (dynamicDetailBean == null) showLoading() else showDetail()
    }

    private fun showDetail() {
        val content = dynamicDetailBean?.fdNewsFeedContent ?: return
        binding?.let { detailViews(it) }?.apply {
            content.iconUrl.let { circleImgLoader(it, ivIcon) }
            tvUserName.text = content.createName
            tvTitle.text = content.title
            showContent(content.content)
            tvTopics.text = content.topicNames.joinToString(" ") { "#$it" }
            ivLike.setImageLevel(content.liked)
            tvLikeCount.text = NumberUtils.amountConversion(content.likedCount)
            tvCommentCount.text = NumberUtils.amountConversion(content.commentTotal)
            tvCommentCountBottom.text = NumberUtils.amountConversion(content.commentTotal)
        }
    }

    /** The like sheet (not liked yet: liked 2) sends the chosen points for the post, as the video detail does. */
    private fun showLikeDialog() {
        if (!checkIsLogin()) {
            pushScene("m.Login")
            return
        }
        val record = modelAconvertoB(dynamicDetailBean?.fdNewsFeedContent ?: return, DynamicListBean.Record::class.java)!!
        val dialog = LikeDialog(requireActivity(), record) { bean ->
            if (bean != null && (record.liked == 2 || bean.fraction > record.points)) {
                showLoading()
                val community = record.communities.firstOrNull()
                mMessenger.input(ClickLike(record.id, record.id, bean.fraction, position, false,
                    community?.id?.toLong() ?: -1L, community?.createId?.toLong() ?: -1L, record.createId.toLong(),
                    originalPoints = if (record.liked == 2) -1 else record.points))
            } else {
                likeDialog?.dismiss()
            }
        }
        likeDialog = dialog
        showXpopup(dialog)
    }

    private fun showCommentsDialog() {
        if (!checkIsLogin()) {
            pushScene("m.Login")
            return
        }
        val dialog = CommentsDialog(requireActivity()) { commentContent, imagePath ->
            showLoading()
            mMessenger.input(AddComment(id, commentContent, imagePath, 0))
        }
        commentsDialog = dialog
        showXpopupIsDestroyOnDismiss(dialog)
    }

    fun <A, T> modelAconvertoB(modelA: A, bClass: Class<T>?): T? {
        return try {
            val gson = Gson()
            gson.fromJson(gson.toJson(modelA), bClass)
        } catch (e: Exception) {
            null
        }
    }
}
