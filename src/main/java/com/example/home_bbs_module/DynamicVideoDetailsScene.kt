/*
 * Shows one video post full screen: it fetches the post detail by id, fills in the author, text,
 * badges, counters and recommended goods, and plays the post's mp4 in a looping player. The post
 * can also come pre-filled from a serialized bean in the arguments. User actions such as follow,
 * like, comment, reply, expand replies, share and block are sent as messages to DynamicMessenger
 * or CustomerMessenger. Their results come back through the two output callbacks registered in
 * initData, which branch on the result type and update both the cached dynamicDetailBean and the
 * views. The comment list lives in a VideoDetailCommentDialog, and replyPosition, rootBaseNode and
 * rootFootBaseNode remember the tapped row between the click and the later result. Top-level
 * extensions on MvvmScene build the share sheet, the comment long-press menu and the like sheet.
 */
package com.example.home_bbs_module

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import bean.GoodsBean
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.example.home_bbs_module.adapter.CommentsAdapter
import com.example.home_bbs_module.bean.BlockedAccountBean
import com.example.home_bbs_module.bean.CancelLikeStateBean
import com.example.home_bbs_module.bean.ChangeCommunity
import com.example.home_bbs_module.bean.DynamicDetailBean
import com.example.home_bbs_module.bean.DynamicDetailCommentBean
import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.bean.LikeStateBean
import com.example.home_bbs_module.bean.RefreshDynamicDetailBean
import com.example.home_bbs_module.message.AddChildComment
import com.example.home_bbs_module.message.AddComment
import com.example.home_bbs_module.message.BlockFans
import com.example.home_bbs_module.message.BlockFansStates
import com.example.home_bbs_module.message.CancelLike
import com.example.home_bbs_module.message.CancelFollow
import com.example.home_bbs_module.message.ClickFollow
import com.example.home_bbs_module.message.ClickFollowForOther
import com.example.home_bbs_module.message.ClickLike
import com.example.home_bbs_module.message.DelComment
import com.example.home_bbs_module.message.DelDynamic
import com.example.home_bbs_module.message.DelDynamicStates
import com.example.home_bbs_module.message.ExecuteUserTask
import com.example.home_bbs_module.message.FollowState
import com.example.home_bbs_module.message.GetDynamicCommentList
import com.example.home_bbs_module.message.GetDynamicDetail
import com.example.home_bbs_module.message.QueryUserBlockedState
import com.example.home_bbs_module.message.ReadDetailTime
import com.example.home_bbs_module.message.SetDynamicStates
import com.example.home_bbs_module.message.SignNewsFeed
import com.example.home_bbs_module.messenger.CustomerMessenger
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.provider.RootFooterNode
import com.example.home_bbs_module.utils.NumberUtils
import com.example.home_bbs_module.widget.CommentsDialog
import com.example.home_bbs_module.widget.CommonListDialog
import com.example.home_bbs_module.widget.LikeDialog
import com.example.home_bbs_module.widget.RecommendedProductsDialog
import com.example.home_bbs_module.widget.SampleCoverVideo
import com.example.home_bbs_module.widget.ShareDialog
import com.example.home_bbs_module.widget.VideoDetailCommentDialog
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.lxj.xpopup.XPopup
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.evtavo.baisc.R
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.http.url.H5_REPORT
import com.evtavo.baisc.http.url.H5_SHARE_URL
import com.evtavo.baisc.http.url.MALL_DETAILS
import com.evtavo.baisc.utils.GlideEngine
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.loadImageHadCache
import com.evtavo.baisc.utils.roundedCornersImage
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R as BaseR
import com.evtavo.baselib.utils.MLog
import com.evtavo.home_bbs.R.id as ViewIds
import com.evtavo.home_bbs.databinding.LayoutVideoDynamicDetailsBinding
import com.wt.mention.edit.util.ClipboardHelper
import com.xiaojinzi.component.anno.SceneAnno
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import java.util.Locale
import java.util.regex.Pattern

@SceneAnno("dy_video_details")
class DynamicVideoDetailsScene : MvvmScene<LayoutVideoDynamicDetailsBinding>(), View.OnClickListener {
    /**
     * Scene-scoped view model assigned in initViewModel. It carries post, comment, like and follow
     * requests, and initData registers its output callback, so it must be assigned before initData
     * runs.
     */
    lateinit var mMessenger: DynamicMessenger
    lateinit var customerMessenger: CustomerMessenger
    /**
     * Post id read from the arguments, -1 until then. It is the key for the detail, sign,
     * comment-list and add-comment requests, for the read-time report and for the privacy change
     * in the share sheet.
     */
    private var id: Long = -1
    /**
     * Passed through likeSheet into ClickLike so the like result can be matched to a list row
     * elsewhere. newInstance defaults it to -1.
     */
    private var position: Int = 0
    /**
     * Holds two entries built in initData. The share sheet maps index 0 to privacy state 1 and any
     * other index to state 2, so the order matters.
     */
    private lateinit var privacyOptions: List<String>
    private var videoPlayer: SampleCoverVideo? = null
    /**
     * The comment input dialog opened most recently. The Record result branch dismisses it once
     * the new comment comes back.
     */
    private var commentsDialog: CommentsDialog? = null
    /**
     * Assigned in showLikeDialog and dismissed by the like and cancel-like results. Because it is
     * lateinit, a like result can only be handled after showLikeDialog has run at least once.
     */
    private lateinit var likeDialog: LikeDialog
    /**
     * Created when the text or the comment button is tapped. The Record and HideLoading branches
     * check isInitialized first, but the comment-page and DelComment branches read it directly, so
     * those results are only expected after the dialog exists.
     */
    private lateinit var videoDetailCommentDialog: VideoDetailCommentDialog
    /**
     * One-based page of top-level comments. It is reset to 1 each time the comment dialog opens
     * and increased by the load-more listener before each further request.
     */
    private var curCommentPage = 1
    /**
     * Top-level comment whose replies are being expanded. getRootBaseNod sets it when a footer is
     * tapped, and the child-comment page result reads it later.
     */
    private lateinit var rootBaseNode: DynamicDetailCommentBean.Record
    /**
     * Footer row under rootBaseNode. Its title and expand flag are updated after each page of
     * replies is added.
     */
    private lateinit var rootFootBaseNode: RootFooterNode
    /**
     * Adapter index of the row last tapped for reply or like, -1 until then. The Record result,
     * showLikeDialog(true) and upgradCommentLikeStatus all index the comment list with it, so it
     * must still point at the same row when the result arrives.
     */
    private var replyPosition: Int = -1
    /**
     * Stays empty until initVideoPlay finds a URL containing "mp4". initSometing checks it so the
     * player is set up only once.
     */
    private var videoUrl = ""
    private var enterTime:Long = 0 //进入页面的时间
    private var playbackDuration:Long = 0 //看过的最长播放进度
    /**
     * Set by the player's progress listener, in milliseconds. onDestroyView only sends
     * ReadDetailTime when it is at least 5000.
     */
    private var playVideoLength:Long = 0
    /**
     * True once a BlockedAccountBean result has any records. It is passed to the share sheet as
     * the blocked flag, and the sheet's unblock action sets it back to false.
     */
    private var isBlockThisAccount = false

    //获取评论的盖楼类
    private fun getRootBaseNod(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The tapped row is the footer, so the row just before it is either the top-level comment
        // itself or the last reply already shown under it. Example: rows [Record A, Replay a1,
        // Footer] with position 2 gives a1, and findParentNode then leads back to A.
        val baseNode = adapter.data[position - 1]
        // The cast requires the tapped row to be a RootFooterNode, which holds for the tv_expand
        // click that calls this method.
        rootFootBaseNode = adapter.data[position] as RootFooterNode
        if (baseNode is DynamicDetailCommentBean.Record) {
            rootBaseNode = baseNode
        }
        if (baseNode is DynamicDetailCommentBean.Record.Replay) {
            val commentsAdapter = adapter as CommentsAdapter
            val parentPosition = commentsAdapter.findParentNode(baseNode)
            rootBaseNode = commentsAdapter.data[parentPosition] as DynamicDetailCommentBean.Record
        }
    }

    companion object {
        /**
         * Packs id, position and the optional bean into the arguments. Passing data lets initData
         * draw the post at once instead of waiting for the detail response.
         */
        fun newInstance(id: Long, position: Int = -1, data: DynamicDetailBean? = null): DynamicVideoDetailsScene {
            val dynamicVideoDetails = DynamicVideoDetailsScene()
            val bundle = Bundle().apply {
                putLong("id", id)
                putInt("position", position)
                if (data != null){
                    putSerializable("data",data)
                }
            }
            dynamicVideoDetails.arguments = bundle
            return dynamicVideoDetails
        }
    }

    var dynamicDetailBean: DynamicDetailBean? = null

    /**
     * Bundle.getLong and getInt return 0 when a key is missing, so a scene built without
     * newInstance asks for post 0.
     */
    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        id = bundle.getLong("id")
        position = bundle.getInt("position")
        if (bundle.getSerializable("data") != null){
            dynamicDetailBean = bundle.getSerializable("data") as DynamicDetailBean
        }
    }

    override fun initData() {
        super.initData()
        // Entry time in whole seconds. onDestroyView subtracts it from the exit time to get the
        // reading time.
        enterTime = System.currentTimeMillis()/1000
        val fdNewsFeedContent = dynamicDetailBean?.fdNewsFeedContent
        // Logs an exposure event for the post. When no bean was passed in, fdNewsFeedContent is
        // null and fileType.toString() yields the text "null".
        val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
        dataJsonBaseParams["dynamics_id"] = id.toString()
        dataJsonBaseParams["dynamics_recomment_id"] = ""
        dataJsonBaseParams["dynamics_type"] = fdNewsFeedContent?.fileType.toString()
        dataJsonBaseParams["dynamics_tags"] = ""
        dataJsonBaseParams["comment_view_time"] = ""
        StatisticsUtils.getInstance().click("dynamics_view", dataJsonBaseParams, StatisticsState.EXPOSURE_TYPE)
        val firebaseFieldParam = mapOf(
            "content_type" to "view"
        )
        singularEvent("sng_content_dynamics", firebaseFieldParam)
        privacyOptions = mutableListOf(resources.getString(BaseR.string.visible_to_everyone), resources.getString(BaseR.string.privacy))
        // Every result first hides the loading indicator, and the branches then react to the
        // result type.
        mMessenger.output(this) {
            hideLoading()
            when (it) {
                is BlockedAccountBean -> {
                    // Any non-empty list of records means the current user has blocked this post's
                    // author.
                    if (it.records.isNotEmpty()) {
                        isBlockThisAccount = true
                    }
                }

                is DynamicDetailBean -> {
                    // Replaces the cached post and draws it again. initSometing skips player setup
                    // once videoUrl is set, so a refresh does not restart the video.
                    dynamicDetailBean = it
                    initSometing()
                    hideLoading()
                }

                is FollowState -> {
                    // On success the follow button is enabled and restyled, the cached flag is
                    // updated, and ClickFollowForOther is sent with the post id, the author id and
                    // the current user id.
                    if (it.suc) {
                        binding?.apply {
                            tvFollow.isEnabled = true
                            dynamicDetailBean?.fdNewsFeedContent?.isFollow = it.isFollow
                            setFollowBtnStates(it.isFollow)
                        }
                        mMessenger.input(
                            ClickFollowForOther(
                                dynamicDetailBean?.fdNewsFeedContent?.id.toString(),
                                dynamicDetailBean?.fdNewsFeedContent?.createId.toString(),
                                SPUtils.getInstance().getString("user_id")
                            )
                        )
                    }
                }

                is LikeStateBean -> {
                    // For a comment, the row at replyPosition is updated. For the post, the
                    // returned likeCount is added to the stored count, for example 10 plus 3 gives
                    // 13; liked becomes 1, points becomes the chosen thumbType, and the heart
                    // image switches to level 1.
                    if (it.suc) {
                        likeDialog.dismiss()
                        if (it.isComments) {
                            upgradCommentLikeStatus(true, it.thumbType, it.likeCount)
                        } else {
                            binding?.apply {
                                val content = dynamicDetailBean?.fdNewsFeedContent!!
                                content.likedCount = it.likeCount + content.likedCount
                                content.liked = 1
                                content.points = it.thumbType
                                ivLike.setImageLevel(1)
                                tvLikeCount.text = NumberUtils.amountConversion(content.likedCount)
                            }
                        }
                    }
                }

                is CancelLikeStateBean -> {
                    // Cancelling takes exactly one off the count and sets liked to 2 and image
                    // level 2. For the post, a CancelLikeStateBean with this id is then posted
                    // again.
                    if (it.suc) {
                        likeDialog.dismiss()
                        if (it.isComments) {
                            upgradCommentLikeStatus(false, 1, 0)
                        } else {
                            binding?.apply {
                                val content = dynamicDetailBean?.fdNewsFeedContent!!
                                content.likedCount = content.likedCount - 1
                                content.liked = 2
                                ivLike.setImageLevel(2)
                                tvLikeCount.text = NumberUtils.amountConversion(content.likedCount)
                            }
                            CancelLikeStateBean(true, id).post()
                        }
                    }
                }

                is DynamicDetailCommentBean.Record -> {
                    // A comment just added comes back as a Record. Type 0 is a top-level comment
                    // and is inserted first, marked as not liked. Any other type is a reply: it is
                    // converted to a Replay and inserted as the first child of the top-level
                    // comment that owns the row at replyPosition. The bottom comment counter only
                    // changes when the comment dialog has been created.
                    commentsDialog?.dismiss()
                    showShortToast("Reviews Success")
                    if (::videoDetailCommentDialog.isInitialized) {
                        val videoDetailCommentAdapter = videoDetailCommentDialog.videoDetailCommentAdapter
                        val data = videoDetailCommentAdapter.data
                        if (it.type == 0) {
                            it.liked = 2
                            data.add(0, it)
                        } else {
                            // When the tapped row is itself a reply, findParentNode walks up to
                            // its top-level Record so the new reply always hangs under a Record.
                            var parentNode: BaseNode = data[replyPosition]
                            if (parentNode !is DynamicDetailCommentBean.Record) {
                                parentNode = videoDetailCommentAdapter.data[videoDetailCommentAdapter.findParentNode(replyPosition)] as DynamicDetailCommentBean.Record
                            }
                            videoDetailCommentAdapter.nodeAddData(
                                parentNode,
                                0,
                                modelAconvertoB(it, DynamicDetailCommentBean.Record.Replay::class.java)!!
                            )
                        }
                        // Keeps the cached total in step with the list, so the number shown and
                        // the figure reported in onDestroyView both include the new comment.
                        dynamicDetailBean!!.fdNewsFeedContent.commentTotal = dynamicDetailBean!!.fdNewsFeedContent.commentTotal + 1
                        binding?.tvCommentCountBottom?.text =
                            NumberUtils.amountConversion(dynamicDetailBean!!.fdNewsFeedContent.commentTotal).toString()
                        // A non-empty list was changed in place and only needs a redraw. Otherwise
                        // setList is called with the same list.
                        if (data.isNotEmpty()) {
                            videoDetailCommentAdapter.notifyDataSetChanged()
                        } else {
                            videoDetailCommentAdapter.setList(data)
                        }
                        videoDetailCommentAdapter.removeAllFooterView()
                    }
                }

                is DynamicDetailCommentBean -> {
                    // A page whose first record has type 1 is a page of replies for the expanded
                    // comment. Any other page, including an empty one, is treated as a page of
                    // top-level comments.
                    if (it.records.size > 0 && it.records[0].type == 1) {
                        //展开子评论
                        val videoDetailCommentAdapter = videoDetailCommentDialog.videoDetailCommentAdapter
                        // Each reply is converted to a Replay with a Gson round trip and appended
                        // under rootBaseNode, so rootBaseNode.replayList grows with it.
                        for (record in it.records) {
                            videoDetailCommentAdapter.nodeAddData(
                                rootBaseNode,
                                modelAconvertoB(record, DynamicDetailCommentBean.Record.Replay::class.java)!!
                            )
                        }
                        // The footer title is the total minus the replies loaded so far. Example:
                        // replayTotals 10 and 3 loaded replies gives "7". A negative result hides the
                        // expand control.
                        rootFootBaseNode.title = (rootBaseNode.replayTotals - rootBaseNode.replayList.size).toString()
                        // The expand control is hidden only when more replies are loaded than the
                        // total.
                        rootFootBaseNode.isNotShowExpanded = rootBaseNode.replayTotals - rootBaseNode.replayList.size < 0
                        videoDetailCommentAdapter.notifyDataSetChanged()
                        // With every reply loaded, for example replayTotals 4 and 4 in the list,
                        // the footer's expand control is hidden and that row redrawn. A failed
                        // position lookup is swallowed.
                        if (rootBaseNode.replayTotals == rootBaseNode.replayList.size) {
                            try {
                                val itemPosition = videoDetailCommentAdapter.getItemPosition(rootFootBaseNode)
                                rootFootBaseNode.isNotShowExpanded = true
                                videoDetailCommentAdapter.notifyItemChanged(itemPosition)
                            } catch (e: Exception) {
                            }
                        } else {
                            // Otherwise the owner of the last loaded reply gets
                            // childCommentCurPage set to one past rootBaseNode's, so the next tap
                            // on expand asks for the following page.
                            val parentPosition = videoDetailCommentAdapter.findParentNode(rootBaseNode.replayList.last())
                            val record = videoDetailCommentAdapter.data[parentPosition] as DynamicDetailCommentBean.Record
                            record.childCommentCurPage = rootBaseNode.childCommentCurPage + 1
                        }
                    } else {
                        val videoDetailCommentAdapter = videoDetailCommentDialog.videoDetailCommentAdapter
                        // Load-more stays on while pages exceeds the current page. Example: pages
                        // 3 and curCommentPage 1 enables it; after two more loads curCommentPage
                        // is 3 and it turns off.
                        videoDetailCommentAdapter.loadMoreModule.isEnableLoadMore = it.pages > curCommentPage
                        // The listener is installed again with every page result when there is
                        // more than one page. Each trigger raises curCommentPage before requesting
                        // that page.
                        if (it.pages > 1) {
                            videoDetailCommentAdapter.loadMoreModule.setOnLoadMoreListener {
                                curCommentPage++
                                mMessenger.input(GetDynamicCommentList(id, 0, curCommentPage))
                            }
                        }
                        videoDetailCommentAdapter.loadMoreModule.isEnableLoadMore = it.pages > curCommentPage
                        // The first page replaces the list and later pages are appended to it.
                        if (curCommentPage == 1) {
                            videoDetailCommentAdapter.setList(it.records)
                        } else {
                            videoDetailCommentAdapter.addData(it.records)
                        }
                        // A result with no records adds the "no comments" empty view as a footer.
                        // Otherwise footers are cleared.
                        if (it.records.size < 1) {
                            val view = View.inflate(requireSceneContext(), R.layout.empty_view, null)
                            view.findViewById<TextView>(R.id.tv_title).setText(BaseR.string.no_comments)
                            videoDetailCommentAdapter.addFooterView(view!!)
                        } else {
                            videoDetailCommentAdapter.removeAllFooterView()
                        }
                    }
                }

                is DelDynamicStates -> {
                    // The deletion result is posted on the bus again, then this scene closes
                    // because its post is gone.
                    hideLoading()
                    it.post()
                    pop()
                }

                is DelComment -> {
                    val videoDetailCommentAdapter = videoDetailCommentDialog.videoDetailCommentAdapter
                    if (videoDetailCommentAdapter != null) {
                        val data = videoDetailCommentAdapter.data
                        // The node at the position is removed together with its children, which
                        // are cleared afterwards. It.position is the adapter position captured when
                        // the long-press menu opened.
                        val removedNode = data[it.position]
                        // Removing the row by the position carried in DelComment means the list
                        // must not have shifted since the menu opened.
                        videoDetailCommentAdapter.removeAt(it.position)
                        removedNode.childNode?.clear()
                        videoDetailCommentAdapter.notifyDataSetChanged()
                    }
                }

                is HideLoading -> {
                    // Ends the load-more spinner so that another page can be triggered.
                    if (::videoDetailCommentDialog.isInitialized) {
                        videoDetailCommentDialog.videoDetailCommentAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                }
            }
        }
        // The block result always shows a success toast, and the scene closes only when isBlockSuc
        // is true.
        customerMessenger.output(this) {
            hideLoading()
            if (it is BlockFansStates) {
                showShortToast(BaseR.string.successfully)
                if (it.isBlockSuc) {
                    pop()
                }
            }
        }
        // The detail request and, for logged-in users, SignNewsFeed are sent in any case. A bean
        // passed in through the arguments is drawn at once and later replaced by the fresh
        // response; without one, loading shows until the DynamicDetailBean result arrives.
        nbholder?.setBackgroundColor(Color.BLACK)
        mMessenger.input(GetDynamicDetail(id.toString()))
        if (checkIsLogin()){
            mMessenger.input(SignNewsFeed(id))
        }
        if (dynamicDetailBean == null ){
            showLoading()
        }else{
            initSometing()
        }
    }

    /**
     * Draws the cached post and requires dynamicDetailBean and its storeGoodsList to be non-null.
     * It runs on the first draw and again on each detail response.
     */
    private  fun initSometing(){
        binding?.apply {
            // With two or more goods the strip shows the first two images and the count. With
            // exactly one, the strip is hidden and a single product card shows its image and name.
            // With none, neither listener is set.
            val size = dynamicDetailBean!!.storeGoodsList!!.size
            if (size > 0){
                val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                dataJsonBaseParams["dynamic_recommend_goods_list"] = Gson().toJson(dynamicDetailBean!!.storeGoodsList)
                StatisticsUtils.getInstance().click("dynamics_view", dataJsonBaseParams, StatisticsState.EXPOSURE_TYPE)
                llGoods!!.requestFocus()
                if (size >= 2){
                    llGoods!!.visibility = View.VISIBLE
                    ivGoods0!!.roundedCornersImage(dynamicDetailBean!!.storeGoodsList!![0].imgUrl)
                    ivGoods1!!.roundedCornersImage(dynamicDetailBean!!.storeGoodsList!![1].imgUrl)
                    tvGoodsCount!!.text = getString(BaseR.string.he_mentioned, size.toString())
                }else{
                    if (size == 1){
                        llGoods!!.visibility = View.GONE
                        cvJustOneProduct!!.visibility = View.VISIBLE
                        ivProduct!!.roundedCornersImage(dynamicDetailBean!!.storeGoodsList!![0].imgUrl, 6)
                        tvProductName!!.text = dynamicDetailBean!!.storeGoodsList!![0].goodsName
                    }
                }

                // Tapping the strip lists all goods. Choosing one opens its mall page, with the
                // goods id appended to MALL_DETAILS, and logs the chosen item as JSON.
                llGoods!!.setOnClickListener {
                    showXpopup(RecommendedProductsDialog(requireSceneContext(), dynamicDetailBean!!.storeGoodsList) { index ->
                        val record = dynamicDetailBean!!.storeGoodsList!![index] as GoodsBean.Record
                        startWebForUrl("$MALL_DETAILS&goodsId=${record.id}")
                        val clickParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        clickParams["dynamic_recommend_goods_click"] = Gson().toJson(record)
                        StatisticsUtils.getInstance().click("dynamic_interaction", clickParams, StatisticsState.CLICK_TYPE)
                    })
                }

                cvJustOneProduct!!.setOnClickListener {
                    val record = dynamicDetailBean!!.storeGoodsList!![0] as GoodsBean.Record
                    startWebForUrl("$MALL_DETAILS&goodsId=${record.id}")
                    val clickParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                    clickParams["dynamic_recommend_goods_click"] = Gson().toJson(record)
                    StatisticsUtils.getInstance().click("dynamic_interaction", clickParams, StatisticsState.CLICK_TYPE)
                }
            }

            val author = dynamicDetailBean?.fdNewsFeedContent
            // Stores the author's createId under CUR_DYNAMIC_CREATE_ID in SPUtils, or 0 when the
            // content is missing.
            SPUtils.getInstance().put("CUR_DYNAMIC_CREATE_ID",author?.createId ?: 0)
            // The blocked state is only queried for a logged-in user. Its answer arrives as
            // BlockedAccountBean and sets isBlockThisAccount.
            if (checkIsLogin()) mMessenger.input(QueryUserBlockedState(dynamicDetailBean!!.fdNewsFeedContent.createId.toString()))
            // Copies the player view from the binding into the field, so the lifecycle callbacks
            // and onToolbarBack can reach it without the binding.
            this@DynamicVideoDetailsScene.videoPlayer = videoPlayer
            ivBack.setOnClickListener(this@DynamicVideoDetailsScene)
            circleImgLoader(author?.iconUrl, ivIcon)
            tvUserName.text = author?.createName
            // Title and content are joined with a space. A null part becomes the text "null"
            // through Kotlin's nullable string concatenation.
            tvContent.text =      author?.title + " " + author?.content
            // Cuts the text to two lines and appends a coloured "More" once the view has been
            // measured.
            requireSceneContext().toggleEllipsize(tvContent, 2, tvContent.text.toString(), "More", com.evtavo.tt.diagnosebases.R.color.color_blue)
            dynamicDetailBean!!.badge.apply {
                // The reputation badge shows the creator icon when reputation equals "Creator" in
                // any letter case, and the other icon for any other non-empty value.
                if (!reputation.isNullOrEmpty()) {
                    ivBadge1.visibility = View.VISIBLE
                    ivBadge1.setImageResource(
                        if (reputation.uppercase(Locale.ROOT) == "Creator".uppercase(Locale.ROOT)) {
                            BaseR.drawable.ic_display_creator
                        } else {
                            BaseR.drawable.ic_luminary
                        }
                    )
                } else {
                    ivBadge1.visibility = View.GONE
                }

                // Each of the remaining three badges is visible only when its show field is
                // exactly "0". A null section, a null field or any other value hides it.
                if (this.carOwner?.show != null){
                    if (this.carOwner?.show == "0"){
                        ivBadge2.visibility = View.VISIBLE
                    }else{
                        ivBadge2.visibility = View.GONE
                    }
                }else{
                    ivBadge2.visibility = View.GONE
                }

                if (this.social?.show != null){
                    if (this.social?.show == "0"){
                        ivBadge3.visibility = View.VISIBLE
                    }else{
                        ivBadge3.visibility = View.GONE
                    }
                }else{
                    ivBadge3.visibility = View.GONE
                }

                if (this.technician?.show != null){
                    if (this.technician?.show == "0"){
                        ivBadge4.visibility = View.VISIBLE
                    }else{
                        ivBadge4.visibility = View.GONE
                    }
                }else{
                    ivBadge4.visibility = View.GONE
                }
            }

            // Both counters force author and the counts to be non-null, so a detail without
            // content cannot be drawn.
            tvLikeCount.text = NumberUtils.amountConversion(author?.likedCount!!.toDouble())
            tvCommentCountBottom.text = NumberUtils.amountConversion(author?.commentTotal!!.toDouble())
            // The heart's image level follows liked directly; the like handlers use 1 for liked
            // and 2 for not liked.
            ivLike.setImageLevel(author.liked)
            // The follow button is hidden when the signed-in user is the author.
            if (SPUtils.getInstance().getString("user_id") == author.createId.toString()) {
                binding?.tvFollow?.visibility = View.GONE
            } else {
                binding?.tvFollow?.visibility = View.VISIBLE
            }
            setFollowBtnStates(author.isFollow)
            tvFollow.setOnClickListener(this@DynamicVideoDetailsScene)
            llLike.setOnClickListener(this@DynamicVideoDetailsScene)
            tvSaySomethingBottom.setOnClickListener(this@DynamicVideoDetailsScene)
            llComment.setOnClickListener(this@DynamicVideoDetailsScene)
            tvContent.setOnClickListener(this@DynamicVideoDetailsScene)
            ivIcon.setOnClickListener(this@DynamicVideoDetailsScene)
            tvUserName.setOnClickListener(this@DynamicVideoDetailsScene)
            ivShare.setOnClickListener(this@DynamicVideoDetailsScene)
        }
        // initVideoPlay sets videoUrl when an mp4 URL is found. Later detail responses, such as a
        // refresh after ChangeCommunity, then skip setting up the player again. A post with no mp4
        // URL leaves videoUrl empty, so it is set up again on each response.
        if (videoUrl.isNotEmpty()) return
        initVideoPlay()
    }

    /**
     * initData registers output callbacks on both messengers, so it relies on this method having
     * assigned them first.
     */
    override fun initViewModel() {
        mMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
        customerMessenger = getSceneScopeViewModel(CustomerMessenger::class.java)
    }

    override fun getDataBindingConfig() = DataBindingConfig(com.evtavo.home_bbs.R.layout.layout_video_dynamic_details)

    override fun getSceneClassName(): String {
        return "DynamicVideoDetailsScene"
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    /**
     * Each view's click is told apart by comparing its id with the ids of the bound views.
     */
    override fun onClick(v: View?) {
        binding?.apply {
            when (v?.id) {
                ivBack.id -> {
                    onToolbarBack()
                }

                // Guests are sent to login. Otherwise the click is logged with the author id,
                // unfollowing waits for confirmation, and following is sent straight away; the
                // FollowState result then restyles the button.
                tvFollow.id -> {
                    if (!checkIsLogin()) {
                        pushScene("m.Login")
                        return
                    }
                    if (dynamicDetailBean != null) {
                        val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        dataJsonBaseParams["follow"] = dynamicDetailBean?.fdNewsFeedContent?.createId.toString()
                        StatisticsUtils.getInstance().clickAndUploadNow("dynamic_interaction", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
                        // The content object is captured here so the confirm callback still has
                        // the author id when it runs later.
                        var fdNewsFeedContent = dynamicDetailBean?.fdNewsFeedContent!!
                        // Unfollowing asks for confirmation first, then cancels the follow.
                        if (fdNewsFeedContent.isFollow) {
                            showXpopupIsDestroyOnDismiss(
                                CenterCustomDialog(requireActivity())
                                    .setTitle(BaseR.string.baisc_common_title_tips)
                                    .setMsg(BaseR.string.follow_cancel)
                                    .setOnActionListener(object : CenterCustomDialog.OnActionListener {
                                        override fun onConfirm() {
                                            mMessenger.input(CancelFollow(fdNewsFeedContent.createId))
                                        }

                                        override fun onCancel() {
                                        }
                                    }),
                                false
                            )
                        } else {
                            mMessenger.input(ClickFollow(fdNewsFeedContent.createId))
                        }
                    }
                }


                llLike.id -> {
                    showLikeDialog()
                }

                // Opens the comment input. Sending shows loading and posts a top-level AddComment
                // with type 0, whose result comes back as a Record.
                tvSaySomethingBottom.id -> {
                    if (!checkIsLogin()) {
                        pushScene("m.Login")
                        return
                    }
                    KeyboardUtils.showSoftInput()
                    val commentsXPop = CommentsDialog(requireActivity()) { commentContent, imagePath ->
                        showLoading()
                        mMessenger.input(AddComment(id, commentContent, imagePath, 0))
                    }
                    commentsDialog = commentsXPop
                    showXpopupIsDestroyOnDismiss(commentsXPop)
                }

                // The dialog gets callbacks to wire its rows, open topics, open user pages and
                // start a new top-level comment. Opening a user page falls back to brandId 0 and
                // type 1 when the dialog passes nulls.
                tvContent.id, llComment.id -> {
                    videoDetailCommentDialog =
                        VideoDetailCommentDialog(this@DynamicVideoDetailsScene,
                            mMessenger,
                            dynamicDetailBean,
                            {
                                initVideoDialogIthemChildClick()
                            },
                            { topic ->
                                val topicParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                                topicParams["topic_click"] = topic
                                StatisticsUtils.getInstance().clickAndUploadNow("dynamic_interaction", topicParams, StatisticsState.CLICK_TYPE)
                                pushScene(TopicDetailScene.newInstance(topic))
                            },
                            { userId, type, brandId ->
                                jumpToMine(userId, brandId ?: 0, type ?: 1)
                            },
                            {
                                // Unlike the bottom input, this path sends AddComment without
                                // showing loading first.
                                if (!checkIsLogin()) {
                                    pushScene("m.Login")
                                    videoDetailCommentDialog.dismiss()
                                } else {
                                    KeyboardUtils.showSoftInput()
                                    val commentsXPop = CommentsDialog(requireActivity()) { commentContent, imagePath ->
                                        mMessenger.input(AddComment(id, commentContent, imagePath, 0))
                                    }
                                    commentsDialog = commentsXPop
                                    showXpopupIsDestroyOnDismiss(commentsXPop)
                                }
                            })
                    // The first comment page is requested before the dialog is shown.
                    curCommentPage = 1
                    // Page 1 is requested now, and the comment-page branch of the output callback
                    // fills the dialog's adapter.
                    mMessenger.input(GetDynamicCommentList(id,0,curCommentPage))
                    XPopup.Builder(requireActivity())
                        .enableDrag(false)
                        .isDestroyOnDismiss(true)
                        .moveUpToKeyboard(false)
                        .asCustom(videoDetailCommentDialog)
                        .show()
                }

                // Opens the author's profile with the follow flag. That flag is forced non-null,
                // so it needs a loaded post.
                ivIcon.id, tvUserName.id -> {
                    val bundle = Bundle().apply {
                        putString("userId",dynamicDetailBean?.fdNewsFeedContent?.createId.toString())
                        putBoolean("isFollow",dynamicDetailBean?.fdNewsFeedContent?.isFollow!!)
                    }
                    pushScene("b.bbs_mine_dynamic",bundle)
                }

                // Passes the current block flag; the sheet's unblock action clears it through the
                // last lambda.
                ivShare.id-> {
                    showPostShareSheet(mMessenger, customerMessenger, dynamicDetailBean, id, privacyOptions, isBlockThisAccount) { isBlockThisAccount = false }
                }

            }
        }
    }

    /**
     * For a store user (type 2) who is not the current user, the store page opens with userId
     * parsed as an Int, so it must be numeric. Every other case, including one's own store, opens
     * the profile page with the store id and name.
     */
    private fun jumpToMine(userId: String, brandId: Int = 0, type: Int = 1, name: String = "") {
        //店铺用户跳转店铺详情
        if (type == 2 && SPUtils.getInstance().getString("user_id") != userId) {
            val bundle = Bundle()
            bundle.putInt("storeUserid", userId.toInt())
            bundle.putInt("storeId", brandId)
            bundle.putInt("goodsCount", 0)
            pushScene("store_details_scene", bundle)
            return
        }
        val bundle = Bundle()
        bundle.putString("userId", userId)
        bundle.putInt("storeId", brandId)
        bundle.putString("storeName", name)
        pushScene("b.bbs_mine_dynamic", bundle)
    }

    /**
     * Previews one network image in PictureSelector's external preview. Long-press download is not
     * handled here (returns false) and delete does nothing.
     */
    private fun previewImg(localMedia:LocalMedia){
        PictureSelector.create(requireActivity()).openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener{
            override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                return false
            }

            override fun onPreviewDelete(position: Int) {
            }

        })
            .startActivityPreview(0, false, arrayListOf(localMedia))
    }



    /**
     * Wires the clicks inside comment rows. It runs through the dialog's setup callback, so the
     * adapter already exists.
     */
    private fun initVideoDialogIthemChildClick(){
        videoDetailCommentDialog.videoDetailCommentAdapter?.apply {
            setOnItemChildClickListener { adapter, view, position ->
                MLog.e("weq", "commentsAdapter.setOnItemChildClickListener-------------------")
                when (view.id) {
                    // Expanding asks for the next page of replies (type 1) of the tapped footer's
                    // comment. The page number comes from that comment's childCommentCurPage.
                    R.id.tv_expand -> {
                        getRootBaseNod(adapter, position)
                        mMessenger.input(GetDynamicCommentList(rootBaseNode.id, 1, rootBaseNode.childCommentCurPage))
                    }

                    R.id.tv_reply -> {
                        if (!checkIsLogin()) {
                            pushScene("m.Login")
                            videoDetailCommentDialog.dismiss()
                        } else {
                            // Saves the row so the reply result can find where to insert. The
                            // reply is sent as type 1 under the tapped comment's id, with the
                            // comment's author as createId.
                            replyPosition = position
                            val record = adapter.data[position] as DynamicDetailCommentBean.Record
                            val commentsXPop = CommentsDialog(requireActivity()) { commentContent, imagePath ->
                                showLoading()
                                mMessenger.input(
                                    AddChildComment(
                                        record.newsFeedId,
                                        commentContent,
                                        imagePath,
                                        1,
                                        record.id,
                                        createId = record.userId
                                    )
                                )
                            }
                            commentsDialog = commentsXPop
                            showXpopupAutoOpenInput(commentsXPop)
                        }
                    }

                    R.id.tv_reply_child -> {
                        if (!checkIsLogin()) {
                            pushScene("m.Login")
                            videoDetailCommentDialog.dismiss()
                        } else {
                            // A reply to a reply still hangs under the top-level comment found by
                            // findParentNode. The replied-to user's id and name are passed so the
                            // input and the message can name them.
                            replyPosition = position
                            val replay = adapter.data[position] as DynamicDetailCommentBean.Record.Replay
                            val record = data[findParentNode(replay)] as DynamicDetailCommentBean.Record
                            val commentsXPop = CommentsDialog(requireActivity(), userName = replay.userName) { commentContent, imagePath ->
                                showLoading()
                                mMessenger.input(
                                    AddChildComment(
                                        replay.newsFeedId,
                                        commentContent,
                                        imagePath,
                                        1,
                                        record.id,
                                        replay.userId,
                                        replay.userName,
                                        replay.userId
                                    )
                                )
                            }
                            commentsDialog = commentsXPop
                            showXpopupAutoOpenInput(commentsXPop)
                        }
                    }

                    // showLikeDialog(true) reads the row at replyPosition, so it is stored before
                    // the call.
                    R.id.ll_comment_like, R.id.ll_comment_child_like -> {
                        if (!checkIsLogin()) {
                            pushScene("m.Login")
                            videoDetailCommentDialog.dismiss()
                        } else {
                            replyPosition = position
                            showLikeDialog(true)
                        }
                    }

                    R.id.iv_icon -> {
                        val record = adapter.data[position] as DynamicDetailCommentBean.Record
                        jumpToMine(record.userId.toString(), record.brandId, record.userType, record.userName)
                        videoDetailCommentDialog.dismiss()
                    }

                    R.id.iv_child_icon -> {
                        val replay = adapter.data[position] as DynamicDetailCommentBean.Record.Replay
                        jumpToMine(replay.userId.toString(), replay.brandId, replay.userType, replay.userName)
                        videoDetailCommentDialog.dismiss()
                    }

                    // Width and height are read from the image URL's query. Example:
                    // "…?width=640&height=480" gives 640 and 480, and a missing key gives 0.
                    R.id.iv_comment_img -> {
                        val record = adapter.data[position] as DynamicDetailCommentBean.Record
                        val localMedia = LocalMedia.generateHttpAsLocalMedia(record.commentUrl)
                        localMedia.height = extractValue(record.commentUrl, "height")
                        localMedia.width = extractValue(record.commentUrl, "width")
                        previewImg(localMedia!!)
                    }

                    R.id.iv_child_comment_img -> {
                        val replay = adapter.data[position] as DynamicDetailCommentBean.Record.Replay
                        val localMedia = LocalMedia.generateHttpAsLocalMedia(replay.commentUrl)
                        localMedia.height = extractValue(replay.commentUrl, "height")
                        localMedia.width = extractValue(replay.commentUrl, "width")
                        previewImg(localMedia!!)
                    }
                }
            }

            // Long press opens the comment menu, which returns true and so consumes the event.
            // Leaving for login or the report page also closes the dialog.
            setOnItemLongClickListener { adapter, view, position ->
                showCommentMenu(adapter, view, position, mMessenger) { videoDetailCommentDialog.dismiss() }
            }
        }
    }



    /**
     * Guests go to login. A comment row or the post content is converted to DynamicListBean.Record
     * with a Gson round trip, so likeSheet treats both alike; fields with the same JSON names
     * carry over. Comment likes are logged with the comment id.
     */
    private fun showLikeDialog(isComments:Boolean = false) {
        if (!checkIsLogin()) {
            pushScene("m.Login")
            return
        }
        dynamicDetailBean?.let {
            val fdNewsFeedContent = it.fdNewsFeedContent!!
            val record : DynamicListBean.Record = if (isComments) modelAconvertoB(videoDetailCommentDialog.videoDetailCommentAdapter.data[replyPosition] as BaseNode, DynamicListBean.Record::class.java)!! else modelAconvertoB(fdNewsFeedContent, DynamicListBean.Record::class.java)!!
            if (isComments) {
                val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                dataJsonBaseParams["comment_like"] = record.id.toString()
                StatisticsUtils.getInstance().clickAndUploadNow("dynamic_interaction", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
            }
            likeDialog = likeSheet(record, isComments, position, mMessenger)
            showXpopup(likeDialog)
        }

    }

    /**
     * Updates the row at replyPosition in place. Liking sets liked 1, adds count and sets points
     * to type; unliking sets liked 2, subtracts one and sets points to 1. Example: likedCount 4
     * liked with count 2 and type 3 gives 6 and points 3. The whole list is then redrawn.
     */
    private fun upgradCommentLikeStatus(like: Boolean,type: Int,count: Int) {
        with(videoDetailCommentDialog.videoDetailCommentAdapter) {
            when (data[replyPosition]) {
                is DynamicDetailCommentBean.Record -> {
                     (data[replyPosition] as DynamicDetailCommentBean.Record).apply {
                        liked = if (like) 1 else 2
                        likedCount = if (like) likedCount + count else likedCount -1
                        points = if (!like) 1 else type
                        data[replyPosition] = this
                        notifyDataSetChanged()
                    }
                }
                is DynamicDetailCommentBean.Record.Replay -> {
                    (data[replyPosition] as DynamicDetailCommentBean.Record.Replay).apply {
                        liked = if (like) 1 else 2
                        likedCount = if (like) likedCount + count else likedCount -1
                        points = if (!like) 1 else type
                        data[replyPosition] = this
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Bus event on the main thread that keeps the cached flag and the button in step when the
     * follow state changes outside this scene.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowStateEvent(event: FollowState) {
        this.dynamicDetailBean?.fdNewsFeedContent?.isFollow = event.isFollow
        binding?.setFollowBtnStates(event.isFollow)
    }

    /**
     * Switches background, text colour and label together, so the three never disagree.
     */
    private fun LayoutVideoDynamicDetailsBinding.setFollowBtnStates(isFollow: Boolean) {
        tvFollow.background = resources.getDrawable(if (isFollow) com.evtavo.home_bbs.R.drawable.shape_dynamic_is_follow else com.evtavo.home_bbs.R.drawable.shape_dynamic_follow)
        tvFollow.setTextColor(resources.getColor(if (isFollow) BaseR.color.color_FF000000 else BaseR.color.text_color_2E2E33))
        tvFollow.text = if (isFollow) resources.getString(BaseR.string.following) else resources.getString(BaseR.string.follow)
    }

    //超出行数时截断并在末尾追加彩色文字
    private fun Context.toggleEllipsize(textView: TextView, maxLines: Int, originText: String, endText: String, endColorID: Int) {
        val context = this
        // The view's width is only known after layout, so the cut is done in a layout listener. It
        // removes itself after the first pass and so runs once.
        textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val paddingLeft = textView.paddingLeft
                val paddingRight = textView.paddingRight
                val paint = textView.paint
                // Space for the end text is estimated as text size times character count. Example:
                // width 1000 with no padding, two lines, size 40 and "More": 2000 − 160 = 1840
                // pixels are left for the text.
                val moreText = textView.textSize * endText.length
                val availableTextWidth = (textView.width - paddingLeft - paddingRight) * maxLines - moreText
                val ellipsizeStr = TextUtils.ellipsize(originText, paint, availableTextWidth, TextUtils.TruncateAt.END)
                // TextUtils.ellipsize returns a shorter string when the text does not fit. Only
                // then is the end text added and coloured from its first character to the end.
                if (ellipsizeStr.length < originText.length) {
                    val temp = ellipsizeStr.toString() + endText
                    val ssb = SpannableStringBuilder(temp)
                    ssb.setSpan(
                        ForegroundColorSpan(context.resources.getColor(endColorID)),
                        temp.length - endText.length,
                        temp.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    textView.text = ssb
                } else {
                    textView.text = originText
                }
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Set at once, before the listener has run, so the text never shows more than maxLines
        // while it waits.
        textView.maxLines = maxLines
    }


    /**
     * Player pause and resume follow the scene's lifecycle.
     */
    override fun onPause() {
        super.onPause()
        videoPlayer?.onVideoPause()
    }

    override fun onPostResume() {
        super.onPostResume()
        videoPlayer?.onVideoResume()
    }

    /**
     * Both events request the detail again. The response redraws the post but leaves the running
     * player alone once videoUrl is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeCommunityEvent(event: ChangeCommunity) {
        mMessenger.input(GetDynamicDetail(id.toString()))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDynamicDetail(event: RefreshDynamicDetailBean) {
        mMessenger.input(GetDynamicDetail(id.toString()))
    }

    /**
     * Releases every player, uploads the post's final counters and the farthest position watched,
     * then reports reading time. ReadDetailTime is sent only after at least 5 seconds on the page
     * and a progress value of at least 5000 ms. Example: 12 seconds on the page with
     * playbackDuration 8300 sends "12" and "8.0", because the Long division gives 8 before
     * toFloat.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        GSYVideoManager.releaseAllVideos()

        val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
        dataJsonBaseParams["dynamics_regular_like_count"] = dynamicDetailBean?.fdNewsFeedContent?.likedCount.toString()
        dataJsonBaseParams["dynamics_points_like_count"] = dynamicDetailBean?.fdNewsFeedContent?.points.toString()
        dataJsonBaseParams["dynamics_share_count"] = ""
        dataJsonBaseParams["dynamics_comment_count"] = dynamicDetailBean?.fdNewsFeedContent?.commentTotal.toString()
        dataJsonBaseParams["dynamics_play_time"] = ""
        dataJsonBaseParams["dynamics_read_time"] = playbackDuration.toString()
        dataJsonBaseParams["dynamics_author_id"] = dynamicDetailBean?.fdNewsFeedContent?.createId.toString()
        StatisticsUtils.getInstance().clickAndUploadNow("dynamics_view", dataJsonBaseParams, StatisticsState.EXPOSURE_TYPE)


        val readTime = (System.currentTimeMillis()/1000 - enterTime).toInt()
        if (readTime >= 5 && playVideoLength >= 5000) {
            mMessenger.input(
                    ReadDetailTime(
                        id.toString(),//动态唯一标识符
                        dynamicDetailBean?.fdNewsFeedContent?.createId.toString(),//动态创建者id
                                //当前用户id
                        SPUtils.getInstance().getString("user_id"),
                        readTime.toString(),
                        (playbackDuration/1000).toFloat().toString()
                    )
            )
        }
    }

    /**
     * Clears the player callbacks before going back.
     */
    override fun onToolbarBack() {
        videoPlayer?.setVideoAllCallBack(null)
        super.onToolbarBack()
    }


    /**
     * Returns the width in pixels from the default display's metrics.
     */
    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    //从链接中提取参数的函数
    fun extractValue(url: String?, target: String): Int {
        // Takes the first run of digits after "target=". Example: "w.jpg?height=480" with "height"
        // gives 480. A number beyond Int range makes toInt throw.
        val regex = "$target=(\\d+)"
        val matcher = Pattern.compile(regex).matcher(url)
        if (matcher.find()) {
            val value: String = matcher.group(1)
            return value.toInt()
        }
        return 0
    }

    /**
     * Serializes to JSON and parses into the target class, so fields are matched by JSON name. Any
     * exception gives null, and the callers here apply !! to the result.
     */
    fun <A, T> modelAconvertoB(modelA: A, bClass: Class<T>?): T? {
        return try {
            val gson = Gson()
            gson.fromJson(gson.toJson(modelA), bClass)
        } catch (e: Exception) {
            null
        }
    }


    private fun initVideoPlay() {

        // The player manager and option list are global GSYVideoManager settings, set before the
        // view plays.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)

        val matchUrl: ArrayList<VideoOptionModel> = ArrayList()
        val optionModel = VideoOptionModel(
            4,
            "enable-accurate-seek",
            1
        )
        matchUrl.add(optionModel)
        GSYVideoManager.instance().optionModelList = matchUrl
        // Reset before scanning, so a post without an mp4 URL leaves it empty and later detail
        // responses set the player up again.
        videoUrl = ""

        val imageView = ImageView(requireActivity())


        // Any URL containing "mp4" becomes the video, with the last one winning. Every other URL
        // is loaded into the same thumbnail view, so the last image wins.
        dynamicDetailBean?.fdNewsFeedContent?.contentUrls?.forEach {
            if (it.contains("mp4")) {
                videoUrl = it

            } else {
                imageView.loadImageHadCache(it)
            }
        }

        // playbackDuration only grows, to the farthest position reached. playVideoLength takes the
        // duration when it already equals it, and otherwise the current position.
        videoPlayer?.currentPlayer?.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            if (playVideoLength == duration) {
                playVideoLength = duration
            } else {
                playVideoLength = currentPosition
            }
            if (playbackDuration < currentPosition) {
              playbackDuration = currentPosition
            }


        }



        // Looping playback with touch gestures, title and back button turned off, started at once.
        videoPlayer?.setUp(videoUrl, true, "测试视频")
        videoPlayer?.setThumbImageView(imageView)
        videoPlayer?.titleTextView?.visibility = View.GONE
        videoPlayer?.backButton?.visibility = View.GONE
        videoPlayer?.setIsTouchWigetFull(false)
        videoPlayer?.setIsTouchWiget(false)
        videoPlayer?.isLooping = true
        videoPlayer?.isRotateViewAuto = false
        videoPlayer?.startPlayLogic()
    }

    /**
     * Each time the scene becomes visible the bars are painted black and the light status-bar
     * appearance is turned off to match.
     */
    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (!visible) return
        sbholder?.setBackgroundColor(resources.getColor(BaseR.color.color_black))
        nbholder?.setBackgroundColor(resources.getColor(BaseR.color.color_black))
        setAppearanceLightStatusBars(false)
    }
}


/** The share sheet of the post [dynamicDetailBean], the video, image and article details' own: apps to share to, report,
 *  delete, privacy, block or unblock of its author (flagged [isBlockThisAccount], [onUnblock] once unblocked), edit. */
internal fun MvvmScene<*>.showPostShareSheet(mMessenger: DynamicMessenger, customerMessenger: CustomerMessenger, dynamicDetailBean: DynamicDetailBean?,
    id: Long, privacyOptions: List<String>, isBlockThisAccount: Boolean, onUnblock: () -> Unit) {
    // Guests go to login. Otherwise the share is logged with the post id and the text is built
    // from the current user's account name and H5_SHARE_URL.
    if (!checkIsLogin()) {
        pushScene("m.Login")
        return
    }
    val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
    dataJsonBaseParams["dynamics_share"] = dynamicDetailBean?.fdNewsFeedContent?.id.toString()
    StatisticsUtils.getInstance().clickAndUploadNow("dynamic_interaction", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
    val shareText = resources.getString(BaseR.string.share_dynamic,
        SPUtils.getInstance().getString("account_user_name"),
        H5_SHARE_URL)
    // The two flags are exact opposites: canDel is true only for the author, and isCurDynamic only
    // for anyone else. Editing is offered unless fileType is 3.
    val isCurDynamic = SPUtils.getInstance().getString("user_id") != dynamicDetailBean!!.fdNewsFeedContent.createId.toString()
    val canDel = SPUtils.getInstance().getString("user_id") == dynamicDetailBean!!.fdNewsFeedContent.createId.toString()
    showXpopupIsDestroyOnDismiss(
        ShareDialog(
            requireActivity(),
            mMessenger,
            shareText,
            ArrayList(),
            canDel,
            isCurDynamic,
            newsFeedId = dynamicDetailBean!!.fdNewsFeedContent.id.toString(),
            isBlocked = isBlockThisAccount,
            isShowEdit = dynamicDetailBean!!.fdNewsFeedContent.fileType != 3
        ) { type ->
            mMessenger.input(ExecuteUserTask(SPUtils.getInstance().getString("user_id"), "16"))
            // Every choice first sends ExecuteUserTask for the current user. Type 0 opens the
            // report page for the post (reportType 2) with the author's name URL-encoded.
            when (type) {
                0L -> {
                    val content = dynamicDetailBean!!.fdNewsFeedContent
                    startWebForUrl(
                        "${H5_REPORT}reportCode=${content.id}&reportType=2&reportUserId=${content.createId}&reportUserName=${Uri.encode(content.createName)}",
                        "",
                        "Report"
                    )
                }

                // Deletion waits for confirmation. Its DelDynamicStates result closes the detail
                // scene.
                1L -> {
                    showXpopupIsDestroyOnDismiss(
                        CenterCustomDialog(requireActivity())
                            .setTitle(BaseR.string.baisc_common_title_tips)
                            .setMsg(BaseR.string.are_you_sure_to_delete_the_post)
                            .setOk(BaseR.string.comfirm)
                            .setOnActionListener(object : CenterCustomDialog.OnActionListener {
                                override fun onConfirm() {
                                    mMessenger.input(DelDynamic(dynamicDetailBean!!.fdNewsFeedContent.id))
                                }

                                override fun onCancel() {
                                }
                            }),
                        false
                    )
                }

                // The privacy choice is only sent while the scene still has a binding: index 0
                // sends state 1 and any other index sends state 2.
                2L -> {
                    showXpopup(CommonListDialog(requireActivity(), resources.getString(BaseR.string.notes), privacyOptions) { index ->
                        if (binding != null) {
                            showLoading()
                            if (index == 0) {
                                mMessenger.input(SetDynamicStates(id, 1))
                            } else {
                                mMessenger.input(SetDynamicStates(id, 2))
                            }
                        }
                    })
                }

                // Blocking waits for confirmation and sends BlockFans with false. The
                // BlockFansStates result closes the scene when it reports success.
                3L -> {
                    showXpopup(
                        CenterCustomDialog(requireActivity())
                            .setTitle(BaseR.string.baisc_common_title_tips)
                            .setMsg(BaseR.string.once_blocked)
                            .setOk(BaseR.string.confirm_block)
                            .setOnActionListener(object : CenterCustomDialog.OnActionListener {
                                override fun onConfirm() {
                                    customerMessenger.input(BlockFans(dynamicDetailBean!!.fdNewsFeedContent.createId, false))
                                }

                                override fun onCancel() {
                                }
                            }),
                        false
                    )
                }

                // Unblocking sends BlockFans with true and clears the caller's flag at once,
                // without waiting for the result.
                5L -> {
                    customerMessenger.input(BlockFans(dynamicDetailBean!!.fdNewsFeedContent.createId, true))
                    onUnblock()
                }

                4L -> {
                    pushScene(PublishForEditeScene.newInstance(dynamicDetailBean!!))
                }
            }
        }
    )
}

/** A comment's menu on the video, image and article details: copy, delete (one's own), report (another's; [onLeave]
 *  before the report page or the login). */
internal fun MvvmScene<*>.showCommentMenu(adapter: BaseQuickAdapter<*, *>, view: View, position: Int, mMessenger: DynamicMessenger, onLeave: () -> Unit): Boolean {
    // Items are filtered by their exact labels. Example: one's own comment with text keeps Copy
    // and Delete; another user's comment without text keeps only Report.
    val list = resources.getStringArray(BaseR.array.reportComment).toMutableList()
    var commentId = -1L
    var userId = ""
    var userName: String? = ""
    val commentContent: String?
    if (adapter.data[position] is DynamicDetailCommentBean.Record) {
        // A row that is not a Record is cast to Replay, so the long-pressed row must be one of the
        // two.
        val record = adapter.data[position] as DynamicDetailCommentBean.Record
        commentId = record.id
        commentContent = record.commentContent
        userId = record.userId.toString()
        userName = record.userName
    } else {
        val replay = adapter.data[position] as DynamicDetailCommentBean.Record.Replay
        commentId = replay.id
        commentContent = replay.commentContent
        userId = replay.userId.toString()
        userName = replay.userName
    }
    //没有内容不能复制，只能删除自己的评论，不能举报自己
    val iterator = list.iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        // Copy goes when the text is null or empty, Delete when the commenter is not the current
        // user, and Report when the commenter is the current user.
        if (commentContent.isNullOrEmpty() && item == "Copy") {
            iterator.remove()
        } else if (item == "Delete" && userId != SPUtils.getInstance().getString("user_id")) {
            iterator.remove()
        } else if (item == "Report" && userId == SPUtils.getInstance().getString("user_id")) {
            iterator.remove()
        }
    }
    showXpopupIsDestroyOnDismiss(
        CommonListDialog(requireActivity(), list = list.toList()) { index ->
            when (list[index]) {
                "Copy" -> {
                    // Copy takes the text shown in the row's tv_content view rather than the
                    // stored comment content.
                    val contentView = view.findViewById<TextView>(R.id.tv_content)
                    ClipboardHelper.getInstance(requireActivity()).copyText("", contentView.text.toString())
                    showShortToast("Copied")
                }

                "Delete" -> {
                    showXpopupIsDestroyOnDismiss(
                        CenterCustomDialog(requireActivity())
                            .setTitle(BaseR.string.baisc_common_title_tips)
                            .setMsg(BaseR.string.are_you_sure_to_delete_the_post)
                            .setOk(BaseR.string.comfirm)
                            .setOnActionListener(object : CenterCustomDialog.OnActionListener {
                                override fun onConfirm() {
                                    // The row position goes out with the request and returns in
                                    // the DelComment result, where that row is removed.
                                    mMessenger.input(DelComment(commentId, position))
                                }

                                override fun onCancel() {
                                }
                            }),
                        false
                    )
                }

                "Report" -> {
                    // Report is only opened for a logged-in user (reportType 4, name URL-encoded);
                    // onLeave runs on both paths.
                    if (!checkIsLogin()) {
                        pushScene("m.Login")
                        onLeave()
                    } else {
                        startWebForUrl(
                            "${H5_REPORT}reportCode=$commentId&reportType=4&reportUserId=$userId&reportUserName=${Uri.encode(userName)}",
                            "",
                            "Report"
                        )
                        onLeave()
                    }
                }
            }
        }
    )
    // True marks the long click as consumed.
    return true
}

/** The like sheet of a post or comment [record] (liked 2: not yet liked) on the video, image and article details: the
 *  chosen points, more than given, or the given like taken back. */
internal fun MvvmScene<*>.likeSheet(record: DynamicListBean.Record, isComments: Boolean, position: Int, mMessenger: DynamicMessenger): LikeDialog {
    lateinit var likeDialog: LikeDialog
    // Declared lateinit so each callback can dismiss the dialog it belongs to. liked 2 means not
    // yet liked, and that case offers a new like.
    likeDialog = if (record.liked == 2) {
        //未点赞
        LikeDialog(requireActivity(), record) { bean ->
            if (bean?.fraction != null) {
                // A comment like carries the post's newsFeedId and rewards the commenter. A post
                // in a community adds the first community's id and creator. Any other post carries
                // only its author. A null choice only closes the sheet.
                showLoading()
                val message: Any = if (isComments) {
                    showLoading()
                    ClickLike(
                        record.id,
                        record.newsFeedId,
                        bean?.fraction!!,
                        position,
                        isComments,
                        awardUserId = record.userId.toLong()
                    )
                } else if (record.communities.size > 0) {
                    showLoading()
                    ClickLike(
                        record.id,
                        record.id,
                        bean?.fraction!!,
                        position,
                        isComments,
                        record.communities[0].id.toLong(),
                        record.communities[0].createId,
                        record.createId.toLong()
                    )
                } else if (bean != null) {
                    showLoading()
                    ClickLike(
                        record.id,
                        record.id,
                        bean.fraction,
                        position,
                        isComments,
                        createId = record.createId.toLong()
                    )
                } else {
                    likeDialog.dismiss()
                    Unit
                }
                mMessenger.input(message)
            } else {
                likeDialog.dismiss()
            }
        }
    } else {
        //已点赞
        LikeDialog(requireActivity(), record) { bean ->
            if (bean != null && bean.fraction > record.points) {
                // Raising the points sends a new ClickLike with the old points as originalPoints.
                // Example: points 2 and a choice of 5 sends 5 with originalPoints 2.
                showLoading()
                mMessenger.input(
                    if (record.communities.size > 0) {
                        ClickLike(
                            record.id,
                            record.id,
                            bean.fraction,
                            position,
                            isComments,
                            record.communities[0].id.toLong(),
                            record.communities[0].createId,
                            record.createId.toLong(),
                            originalPoints = record.points
                        )
                    } else {
                        ClickLike(
                            record.id,
                            record.id,
                            bean.fraction,
                            position,
                            isComments,
                            createId = record.createId.toLong(),
                            originalPoints = record.points
                        )
                    }
                )
            } else if (bean != null && record.liked == bean.fraction) {
                // A choice equal to record.liked only closes the sheet. Example: a liked record
                // (liked 1) with a choice of 1 is dismissed.
                likeDialog.dismiss()
            } else {
                // Any other choice, including a null one, cancels the like and sends the current
                // points. Example: points 3 and a choice of 2 sends CancelLike.
                showLoading()
                mMessenger.input(CancelLike(record.id, record.id, record.points, position, isComments))
            }
        }
    }
    return likeDialog
}
