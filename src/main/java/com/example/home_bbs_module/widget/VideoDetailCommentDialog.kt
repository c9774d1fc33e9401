/*
 * Bottom-sheet popup opened from a video detail scene that shows a comment list in a RecyclerView,
 * headed by the post itself: author icon, name, date, first community and the title plus content
 * text, in which topic tags and mentioned users are clickable highlights. onCreate finds the list,
 * wires the close and comment-input taps, creates the adapter once and adds the header.
 * addInnerContent registers a ViewFitUtil callback on the content view, and onDestroy removes that
 * same callback. Topic, user and author taps go to the constructor callbacks and then dismiss the
 * popup, while community taps push a CommunityManagerScene and dismiss.
 */
package com.example.home_bbs_module.widget

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.example.home_bbs_module.CommunityManagerScene
import com.example.home_bbs_module.DynamicVideoDetailsScene
import com.example.home_bbs_module.adapter.CommentsAdapter
import com.example.home_bbs_module.bean.DynamicDetailBean
import com.example.home_bbs_module.bean.DynamicDetailBean.FdNewsFeedContent
import com.example.home_bbs_module.bean.Communitie
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.utils.HighlightInfo
import com.example.home_bbs_module.utils.NumberUtils
import com.example.home_bbs_module.utils.highlightText
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.utils.loadCircleImage
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baselib.utils.MLog
import com.evtavo.home_bbs.R

/**
 * The popup is built on the scene's context. videoDetailShow runs before every show; clickTopic
 * gets the tapped topic's showValue; clickAdUser gets a user id, user type and brand id;
 * clickComment runs when the input area is tapped.
 */
class VideoDetailCommentDialog(
    var context: DynamicVideoDetailsScene,
    var mMessenger: DynamicMessenger,
    var dynamicDetailBean: DynamicDetailBean? = null,
    private val videoDetailShow: (() -> Unit)? = null,
    private val clickTopic: ((topicContent: String) -> Unit)? = null,
    private val clickAdUser: ((id: String, userType: Int?, brandId:Int?) -> Unit)? = null,
    private val clickComment: (() -> Unit)? = null
) : BottomPopupView(context.requireSceneContext()) {
    /**
     * Set only in initRv, so reading videoDetailCommentAdapter before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commentsAdapter: CommentsAdapter

    private var searchContent = ""
    private var curPage = 1
    private var fitCallback: ViewFitUtil.FitCallback? = null

    lateinit var rv: RecyclerView
    override fun getImplLayoutId() = R.layout.dialog_vedio_detail_comment
    override fun onCreate() {
        super.onCreate()
        rv = findViewById(R.id.rv)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { onCloseClick(this, it) }
        findViewById<RelativeLayout>(R.id.rl_input_comment_center).setOnClickListener { onCommentClick(this, it) }
        // Must follow the findViewById of rv, because initRv attaches the layout manager and
        // adapter to it.
        initRv()
        // Applies the default navigation bar color to the popup's host window.
        BaseScene.setDefaultNavigatorBarColor(context.requireSceneContext(), getHostWindow())
    }


    private fun initRv() {
        // The adapter is created only once, but addHeader below runs on every call, so each extra
        // call of initRv adds another header view.
        if (!this::commentsAdapter.isInitialized) {
            val mLayoutMenuLeftManager = LinearLayoutManager(activity)
            mLayoutMenuLeftManager.orientation = LinearLayoutManager.VERTICAL
            rv.layoutManager = mLayoutMenuLeftManager
            commentsAdapter = CommentsAdapter()
            rv.adapter = commentsAdapter
            // Child clicks are reported by the adapter only for the view ids registered here.
            commentsAdapter.addChildClickViewIds(
                R.id.tv_expand, R.id.tv_reply,
                R.id.tv_reply_child, R.id.ll_comment_like,
                R.id.ll_comment_child_like,R.id.iv_icon,R.id.iv_child_icon,R.id.iv_comment_img,R.id.iv_child_comment_img
            )
        }
        addHeader()
    }

    override fun beforeShow() {
        super.beforeShow()
        MLog.e("weq", "beforeShow")
        videoDetailShow?.invoke()
    }

    override fun onShow() {
        super.onShow()
        MLog.e("weq", "onShow")
    }

    /**
     * Gives outside code the same adapter instance that backs rv.
     */
    val videoDetailCommentAdapter: CommentsAdapter get() = commentsAdapter

    override fun onDismiss() {
        super.onDismiss()

    }

    override fun addInnerContent() {
        super.addInnerContent()
        // Index 0 is the content view this popup placed in the container, and it is the view that
        // ViewFitUtil adjusts.
        val child = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(child,
            fitBottom = false
        ){}
        // The same fitCallback object is removed in onDestroy; dropping that step would leave the
        // callback registered with the activity.
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    private fun addHeader() {
        // With no bean or no fdNewsFeedContent, no header is added and the list shows only
        // comments.
        dynamicDetailBean?.fdNewsFeedContent?.let { fdNewsFeedContent ->
            val headView =
                activity.layoutInflater.inflate(R.layout.item_dynamic_detail, rv, false)
            val ivUserIcon: ImageView = headView.findViewById(R.id.iv_icon11)
            val tvUserName: TextView = headView.findViewById(R.id.tv_user_name)
            val tvContent: TextView = headView.findViewById(R.id.tv_content)
            val tvDate: TextView = headView.findViewById(R.id.tv_date)
            val rlCommunities = headView.findViewById<RelativeLayout>(R.id.rl_communitie)
            val tvJoin: TextView = headView.findViewById(R.id.tv_jion)
            val ivCommunitieIcon: ImageView = headView.findViewById<ImageView>(R.id.iv_icon)
            val tvCommunitieName: TextView = headView.findViewById(R.id.tv_name)
            val tvMemberNum: TextView = headView.findViewById(R.id.tv_member_num)

            ivUserIcon.loadCircleImage(fdNewsFeedContent.iconUrl)
            tvUserName.text = fdNewsFeedContent.createName
            tvDate.text = TimeUtils.getTimeFormat(fdNewsFeedContent.updateTime)
            //设置高亮内容
            val highlightInfoList = ArrayList<HighlightInfo>()
            // Only the first community is shown; with an empty list, rlCommunities keeps the
            // visibility set in the layout.
            if (fdNewsFeedContent.communities.size>0){
                rlCommunities.visibility = View.VISIBLE
                val communitie = fdNewsFeedContent.communities.get(0)
                ivCommunitieIcon.loadCircleImage(communitie.iconUrl)
                tvCommunitieName.text = communitie.name
                // Builds text such as "<users> members  ·  <posts> posts", with both counts passed
                // through NumberUtils.amountConversion.
                tvMemberNum.text = buildString {
                    append(NumberUtils.amountConversion(communitie.userTotal))
                    append(" ")
                    append(resources.getString(com.evtavo.baseres.R.string.members))
                    append("  ·  ")
                    append(NumberUtils.amountConversion(communitie.newsTotal))
                    append(" ")
                    append(resources.getString(com.evtavo.baseres.R.string.posts))
                }
                // When the user has not joined, tvJoin keeps its layout text and gets no listener
                // of its own.
                if (communitie.join) {
                    tvJoin.setText(com.evtavo.baseres.R.string.enter)
                    tvJoin.setOnClickListener { onCommunityEnterClick(this@VideoDetailCommentDialog, communitie, it) }
                }
                rlCommunities.setOnClickListener { onCommunityStatsClick(communitie, this@VideoDetailCommentDialog, it) }
            }
            fdNewsFeedContent.topicNames.forEach { topics ->
                val topicContext = "#" + topics.replace("#","")
                val content = "${fdNewsFeedContent.title}\n${fdNewsFeedContent.content}"
                // Starts at the first match of the topic, so the highlight covers "#" and the
                // topic name. Example: in "Hi #car", "#car" is at 3, so the range is 3 to 7 and
                // covers "#car". A missing topic gives -1 and is skipped. Later repeats of the
                // same topic are not highlighted.
                val startIndex = content.indexOf(topicContext)
                val endIndex = topicContext.length + startIndex
                if (startIndex >= 0) {
                    val clickableItem = content.substring(startIndex, endIndex)
                    val highlightInfo = HighlightInfo(
                        startIndex, endIndex, "",
                        clickableItem, false,0,0,
                        { id, showValue, hashJump, brandId, userType ->
                            onTopicClick(this@VideoDetailCommentDialog, id, showValue, hashJump, brandId, userType)
                        },
                    )
                    highlightInfoList.add(highlightInfo)
                }
            }
            fdNewsFeedContent.users.forEach { usersX ->
                val content = "${fdNewsFeedContent.title}\n${fdNewsFeedContent.content}"
                // The range starts one character before the name so the highlight takes in the
                // character before it. Example: in "Hi @Bob", "Bob" is at 4, so start is 3 and end
                // is 3+3+1 = 7, covering "@Bob". A missing name gives -2 and a name at index 0
                // gives -1, so both are skipped.
                val startIndex = content.indexOf(usersX.userName) - 1
                val endIndex = usersX.userName.length + startIndex + 1
                if (startIndex >= 0) {
                    val clickableItem = content.substring(startIndex, endIndex)
                    val highlightInfo = HighlightInfo(
                        startIndex, endIndex, usersX.id.toString(),
                        clickableItem, true, usersX.brandId, usersX.userType,
                        { id, showValue, hashJump, brandId, userType ->
                            onAdUserClick(this@VideoDetailCommentDialog, id, showValue, hashJump, brandId, userType)
                        }
                    )
                    highlightInfoList.add(highlightInfo)
                }
            }
            // The text is the same title, newline and content string that the indices were
            // computed on, so every range lines up with the shown text.
            tvContent.highlightText(
                "${fdNewsFeedContent.title}\n${fdNewsFeedContent.content}", highlightInfoList
            )
            // Tapping the author icon reports the post creator through clickAdUser.
            ivUserIcon.setOnClickListener { onHeaderUserClick(this@VideoDetailCommentDialog, fdNewsFeedContent, it) }
            // The header is placed above the comment items in the adapter.
            commentsAdapter.addHeaderView(headView)
        }

    }

    private fun onCommunityEnterClick(
        dialog: VideoDetailCommentDialog,
        communitie: Communitie,
        v: View
    ) {
        // The !! throws a NullPointerException if the bean or its content is null by the time of
        // the tap.
        val id = dialog.dynamicDetailBean?.fdNewsFeedContent?.id!!
        // Passes the community id, 0, the post id and the creator id as a string; a null createId
        // becomes the text "null".
        dialog.context.pushScene(CommunityManagerScene.newInstance(communitie.id,0,id,dialog.dynamicDetailBean?.fdNewsFeedContent?.createId.toString()))
        dialog.dismiss()
    }

    private fun onCommunityStatsClick(
        communitie: Communitie,
        dialog: VideoDetailCommentDialog,
        v: View
    ) {
        // Adds the community id under "community_click" to the base parameters and uploads the
        // click at once, before navigating.
        val baseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
        baseParams.put("community_click", communitie.id.toString())
        StatisticsUtils.getInstance().clickAndUploadNow(
            "dynamic_interaction", baseParams, StatisticsState.CLICK_TYPE)
        val id = dialog.dynamicDetailBean?.fdNewsFeedContent?.id!!
        dialog.context.pushScene(CommunityManagerScene.newInstance(communitie.id,0,id,dialog.dynamicDetailBean?.fdNewsFeedContent?.createId.toString()))
        dialog.dismiss()
    }

    private fun onTopicClick(
        dialog: VideoDetailCommentDialog,
        id: String,
        showValue: String,
        hashJump: Boolean,
        brandId: Int,
        userType: Int
    ) {
        // Only showValue is forwarded; the popup is dismissed after the callback runs.
        dialog.clickTopic?.invoke(showValue)
        dialog.dismiss()
    }

    private fun onAdUserClick(
        dialog: VideoDetailCommentDialog,
        id: String,
        showValue: String,
        hashJump: Boolean,
        brandId: Int,
        userType: Int
    ) {
        // The callback takes userType before brandId, the reverse of the order they arrive in
        // here.
        dialog.clickAdUser?.invoke(id,userType,brandId)
        dialog.dismiss()
    }
    private fun onHeaderUserClick(
        dialog: VideoDetailCommentDialog,
        fdNewsFeedContent: FdNewsFeedContent,
        v: View
    ) {
        // Uses the post creator's id, type and brand, not a mentioned user's.
        dialog.clickAdUser?.invoke(fdNewsFeedContent.createId.toString(),fdNewsFeedContent.userType,fdNewsFeedContent.brandId)
        dialog.dismiss()
    }

    private fun onCloseClick(dialog: VideoDetailCommentDialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Unlike the other taps, this one leaves the popup open.
     */
    private fun onCommentClick(dialog: VideoDetailCommentDialog, v: View) {
        //评论框
        dialog.clickComment?.invoke()
    }

}
