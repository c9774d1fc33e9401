/*
 * Runs a post's detail page for scenes that differ only in layout and in how clicks reach it.
 * initData subscribes to two messengers, wires the views a subclass returns from detailViews and
 * asks for the comments and the detail. It also shows any detail passed in the arguments at once.
 * Each reply from the messengers changes dynamicDetailBean or the comment adapter in place, and
 * most then call showDetail, which redraws the counts, texts and states from the bean. The click
 * handlers open sheets and dialogs or send requests whose answers return through the same outputs.
 */
package com.example.home_bbs_module

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.example.home_bbs_module.adapter.CommentsAdapter
import com.example.home_bbs_module.adapter.DynamicDetailsBannerImageAdapter
import com.example.home_bbs_module.bean.BlockedAccountBean
import com.example.home_bbs_module.bean.CancelLikeStateBean
import com.example.home_bbs_module.bean.DynamicDetailCommentBean
import com.example.home_bbs_module.message.AddChildComment
import com.example.home_bbs_module.message.BlockFansStates
import com.example.home_bbs_module.message.CancelFollow
import com.example.home_bbs_module.message.ClickFollow
import com.example.home_bbs_module.message.DelComment
import com.example.home_bbs_module.message.DelDynamicStates
import com.example.home_bbs_module.message.FollowState
import com.example.home_bbs_module.message.GetDynamicCommentList
import com.evtavo.baisc.entity.BannerDataBean
import com.evtavo.baseres.R as BaseR
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.example.home_bbs_module.bean.DynamicDetailBean
import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.bean.LikeStateBean
import com.example.home_bbs_module.bean.RefreshDynamicDetailBean
import com.example.home_bbs_module.message.AddComment
import com.example.home_bbs_module.message.GetDynamicDetail
import com.example.home_bbs_module.message.QueryUserBlockedState
import com.example.home_bbs_module.messenger.CustomerMessenger
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.utils.NumberUtils
import com.example.home_bbs_module.widget.CommentsDialog
import com.example.home_bbs_module.widget.LikeDialog
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.google.gson.Gson
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * What the image and article post details share: author, title, content, pictures and counts of the post [id], like with
 * points (and its cancel), follow, share (report, delete, privacy, block, edit), the comments listed with their replies,
 * a comment, a reply and a comment's delete, as the video detail does them (its share sheet, comment menu and like sheet
 * are the base's too). The arguments are those of the other detail scenes: id, position and the list's data to show at
 * once. A scene names its layout, hands over its binding's views in [detailViews] and gives the first commit's glue
 * that takes the clicks ([pageClicks], [listClicks]), which calls [onPageClick], [onAuthorClick], [onCommentChildClick],
 * [onCommentLongClick] and [onPictureClick].
 */
abstract class DynamicDetailsBaseScene<VB : ViewDataBinding>(private val layoutId: Int) : MvvmScene<VB>() {
    /**
     * The views are handed over as a group so the base need not know the layout's binding class;
     * showContent lets each scene render the content text its own way.
     */
    class DetailViews(val ivBack: View, val llLike: View, val tvSaySomethingBottom: View, val ivIcon: ImageView,
        val tvUserName: TextView, val tvTitle: TextView, val tvTopics: TextView, val ivLike: ImageView, val tvLikeCount: TextView,
        val tvCommentCount: TextView, val tvCommentCountBottom: TextView, val rv: RecyclerView, val tvFollow: TextView,
        val ivShare: View, val ivUserIcon: View, val banner: Banner<*, *>, val showContent: (String) -> Unit)

    /**
     * This is called on every redraw and every page click, so it must return the binding's own
     * views each time: onPageClick tells clicks apart by comparing the clicked view with these.
     */
    protected abstract fun detailViews(binding: VB): DetailViews
    /** The page's buttons' click listener (type 0) and the author's (type 1). */
    protected abstract fun pageClicks(type: Int): View.OnClickListener
    /** The comments' child-click and long-press listener, also the pictures'. */
    protected abstract fun listClicks(): Any

    /**
     * Set in initViewModel; initData, the click handlers and the sheets all send through it, so it
     * must be set before initData runs.
     */
    lateinit var mMessenger: DynamicMessenger
    lateinit var customerMessenger: CustomerMessenger
    /** The author is on the viewer's block list: the share sheet offers the unblock. */
    private var isBlockThisAccount = false
    /**
     * initArguments replaces this with getLong("id"), which gives 0, not -1, when the argument is
     * missing.
     */
    private var id: Long = -1
    private var position: Int = 0
    /**
     * Starts as the list's copy from the arguments and is replaced by each fetched detail. The
     * like, comment, follow and delete replies edit it in place before showDetail redraws from it.
     */
    var dynamicDetailBean: DynamicDetailBean? = null
    private var likeDialog: LikeDialog? = null
    private var commentsDialog: CommentsDialog? = null
    /**
     * One adapter serves the scene's whole life: comments are its top items and replies hang under
     * them as child nodes, found with findParentNode.
     */
    private val commentsAdapter = CommentsAdapter()
    /** The comment a reply goes under. */
    private var replyTo: DynamicDetailCommentBean.Record? = null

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
        // Only a DynamicDetailBean may be stored under data; anything else throws at the cast.
        if (bundle.getSerializable("data") != null) {
            dynamicDetailBean = bundle.getSerializable("data") as DynamicDetailBean
        }
    }

    override fun initViewModel() {
        mMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
        customerMessenger = getSceneScopeViewModel(CustomerMessenger::class.java)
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
        // Loading is hidden for every reply, whatever its type, before the branch for that reply
        // runs.
        mMessenger.output(this) {
            hideLoading()
            when (it) {
                is DynamicDetailBean -> {
                    dynamicDetailBean = it
                    showDetail()
                    // The block state is requested only for a logged-in viewer, keyed by the
                    // author's id as a string.
                    if (checkIsLogin()) mMessenger.input(QueryUserBlockedState(it.fdNewsFeedContent.createId.toString()))
                }

                is BlockedAccountBean -> if (it.records.isNotEmpty()) isBlockThisAccount = true

                is LikeStateBean -> if (it.suc && !it.isComments) {
                    likeDialog?.dismiss()
                    val content = dynamicDetailBean!!.fdNewsFeedContent
                    // The reply's likeCount is added to the shown total, so 10 and 3 give 13.
                    // liked 1 marks the post as liked, and points keeps the chosen thumb type.
                    // Only replies for the post itself count, not those with isComments set.
                    content.likedCount = it.likeCount + content.likedCount
                    content.liked = 1
                    content.points = it.thumbType
                    showDetail()
                }

                is CancelLikeStateBean -> if (it.suc && !it.isComments) {
                    likeDialog?.dismiss()
                    val content = dynamicDetailBean!!.fdNewsFeedContent
                    // Cancelling takes exactly one like off, so 13 becomes 12, and liked 2
                    // switches the icon back to the not-liked level.
                    content.likedCount = content.likedCount - 1
                    content.liked = 2
                    showDetail()
                    // The state is passed on through post() with this post's id, after the page is
                    // redrawn.
                    CancelLikeStateBean(true, id).post()
                }

                is DynamicDetailCommentBean.Record -> {
                    commentsDialog?.dismiss()
                    val content = dynamicDetailBean!!.fdNewsFeedContent
                    // The count rises by one for a comment and for a reply alike. A reply is added
                    // under replyTo only when one is set, converted to a Replay by
                    // modelAconvertoB; a failed conversion throws at the !!.
                    content.commentTotal = content.commentTotal + 1
                    // a comment heads the list, a reply goes under its comment
                    if (it.type == 0) commentsAdapter.addData(0, it.apply { liked = 2 })
                    else replyTo?.let { parent -> commentsAdapter.nodeAddData(parent, 0, modelAconvertoB(it, DynamicDetailCommentBean.Record.Replay::class.java)!!) }
                    showDetail()
                }

                is DynamicDetailCommentBean -> if (it.records.firstOrNull()?.type != 1) commentsAdapter.setList(it.records)

                is DelComment -> {
                    // The record is read before removeAt so its replies can still be cleared; a
                    // position outside the list throws. The total then drops by one.
                    val removed = commentsAdapter.data[it.position]
                    commentsAdapter.removeAt(it.position)
                    removed.childNode?.clear()
                    dynamicDetailBean?.fdNewsFeedContent?.let { content -> content.commentTotal = content.commentTotal - 1 }
                    showDetail()
                }

                is FollowState -> if (it.suc) {
                    dynamicDetailBean?.fdNewsFeedContent?.isFollow = it.isFollow
                    showDetail()
                }

                is DelDynamicStates -> {
                    it.post()
                    pop()
                }
            }
        }
        customerMessenger.output(this) {
            hideLoading()
            // A toast follows every block reply; the page closes only when the block succeeded.
            if (it is BlockFansStates) {
                showShortToast(BaseR.string.successfully)
                if (it.isBlockSuc) pop()
            }
        }
        // Without a binding nothing is wired, though the requests below are still sent.
        binding?.let { detailViews(it) }?.apply {
            // Type 0 covers back, like, comment, follow and share, which onPageClick tells apart;
            // type 1 covers the author's icon and name.
            listOf(ivBack, llLike, tvSaySomethingBottom, tvFollow, ivShare).forEach { it.setOnClickListener(pageClicks(0)) }
            listOf(ivUserIcon, tvUserName).forEach { it.setOnClickListener(pageClicks(1)) }
            rv.layoutManager = LinearLayoutManager(requireSceneContext())
            rv.adapter = commentsAdapter
            // Only these ids raise child clicks: the two icons open the author's page and the two
            // reply buttons open the reply dialog.
            commentsAdapter.addChildClickViewIds(com.evtavo.home_bbs.R.id.tv_reply, com.evtavo.home_bbs.R.id.tv_reply_child,
                com.evtavo.home_bbs.R.id.iv_icon, com.evtavo.home_bbs.R.id.iv_child_icon)
            // The same listClicks object is cast to both listener types here and to a banner
            // listener in showDetail, so it must implement all three or the cast throws.
            commentsAdapter.setOnItemChildClickListener(listClicks() as OnItemChildClickListener)
            commentsAdapter.setOnItemLongClickListener(listClicks() as OnItemLongClickListener)
        }
        // Both requests go out each time initData runs; their answers arrive through the outputs
        // set up above.
        mMessenger.input(GetDynamicCommentList(id, 0, 1))
        mMessenger.input(GetDynamicDetail(id.toString()))
        // A detail from the arguments is shown at once; without one, loading covers the page until
        // the first reply.
        if (dynamicDetailBean == null) showLoading() else showDetail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDynamicDetail(event: RefreshDynamicDetailBean) {
        mMessenger.input(GetDynamicDetail(id.toString()))
    }

    private fun showDetail() {
        // Nothing is drawn until a detail with content exists.
        val content = dynamicDetailBean?.fdNewsFeedContent ?: return
        binding?.let { detailViews(it) }?.apply {
            content.iconUrl.let { circleImgLoader(it, ivIcon) }
            tvUserName.text = content.createName
            tvTitle.text = content.title
            showContent(content.content)
            // Topics become one line of tags: [a, b] gives "#a #b", and an empty list gives an
            // empty text.
            tvTopics.text = content.topicNames.joinToString(" ") { "#$it" }
            // The like icon uses drawable levels: 1 after a like and 2 after a cancel, as the
            // output branches set them.
            ivLike.setImageLevel(content.liked)
            tvLikeCount.text = NumberUtils.amountConversion(content.likedCount)
            tvCommentCount.text = NumberUtils.amountConversion(content.commentTotal)
            tvCommentCountBottom.text = NumberUtils.amountConversion(content.commentTotal)
            // no follow button on one's own post
            tvFollow.visibility = if (SPUtils.getInstance().getString("user_id") == content.createId.toString()) View.GONE else View.VISIBLE
            tvFollow.text = getString(if (content.isFollow) BaseR.string.following else BaseR.string.follow)
            // The banner adapter is made only once, from the first detail's pictures and the
            // banner's width at that moment; later details do not replace it.
            if (banner.adapter == null) {
                (banner as Banner<BannerDataBean, DynamicDetailsBannerImageAdapter>).setAdapter(DynamicDetailsBannerImageAdapter(
                    content.contentUrls.map { BannerDataBean(it, "", 1) }, banner.width))
                banner.setOnBannerListener(listClicks() as OnBannerListener<BannerDataBean>)
            }
        }
    }

    /** The page's buttons, as the video detail's: back, like, comment, follow, share. */
    internal fun onPageClick(v: View) {
        // With no binding the click is ignored. Back works even before any detail has arrived;
        // every other button needs one.
        val views = detailViews(binding ?: return)
        if (v == views.ivBack) {
            onToolbarBack()
            return
        }
        val content = dynamicDetailBean?.fdNewsFeedContent ?: return
        when (v) {
            views.llLike -> showLikeDialog()
            views.tvSaySomethingBottom -> showCommentsDialog()
            // If the viewer is not logged in, the login scene opens; if not yet following, the
            // follow is sent at once.
            views.tvFollow -> if (!checkIsLogin()) pushScene("m.Login") else if (!content.isFollow) mMessenger.input(ClickFollow(content.createId))
                // unfollowing asks first, as the video detail does
                else showXpopupIsDestroyOnDismiss(CenterCustomDialog(requireActivity()).setTitle(BaseR.string.baisc_common_title_tips)
                    .setMsg(BaseR.string.follow_cancel).setOnActionListener(object : CenterCustomDialog.OnActionListener {
                        override fun onConfirm() { mMessenger.input(CancelFollow(content.createId)) }
                        override fun onCancel() {}
                    }), false)
            // The sheet gets the two visibility labels and the block flag; its callback clears the
            // flag.
            views.ivShare -> showPostShareSheet(mMessenger, customerMessenger, dynamicDetailBean, id, listOf(getString(BaseR.string.visible_to_everyone),
                getString(BaseR.string.privacy)), isBlockThisAccount) { isBlockThisAccount = false }
        }
    }

    /** The author's icon or name: the author's page. */
    internal fun onAuthorClick() {
        val content = dynamicDetailBean?.fdNewsFeedContent ?: return
        // The author's page gets the author id as a string and the current follow state.
        pushScene("b.bbs_mine_dynamic", Bundle().apply { putString("userId", content.createId.toString()); putBoolean("isFollow", content.isFollow) })
    }

    /** A picture of the post, shown large. */
    internal fun onPictureClick(position: Int) {
        // position indexes the post's picture URLs, each turned into a preview item; no range
        // check is made here.
        val urls = dynamicDetailBean?.fdNewsFeedContent?.contentUrls ?: return
        com.luck.picture.lib.basic.PictureSelector.create(requireActivity()).openPreview()
            .setImageEngine(com.evtavo.baisc.utils.GlideEngine.createGlideEngine())
            .startActivityPreview(position, false, ArrayList(urls.map { com.luck.picture.lib.entity.LocalMedia.generateHttpAsLocalMedia(it) }))
    }

    /** A comment's reply buttons and its author's icon. */
    internal fun onCommentChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Nodes are comments or their replies; any other node type throws at the casts below.
        val node = adapter.data[position]
        when (view.id) {
            com.evtavo.home_bbs.R.id.iv_icon, com.evtavo.home_bbs.R.id.iv_child_icon -> pushScene("b.bbs_mine_dynamic", Bundle().apply {
                putString("userId", ((node as? DynamicDetailCommentBean.Record)?.userId ?: (node as DynamicDetailCommentBean.Record.Replay).userId).toString()) })
            else -> if (!checkIsLogin()) pushScene("m.Login") else {
                // a reply to a reply goes under its comment, addressed to the reply's author
                val record = node as? DynamicDetailCommentBean.Record
                    ?: commentsAdapter.data[commentsAdapter.findParentNode(node as DynamicDetailCommentBean.Record.Replay)] as DynamicDetailCommentBean.Record
                val replay = node as? DynamicDetailCommentBean.Record.Replay
                // replyTo must be set before the dialog sends, because the new reply from the
                // Record branch in initData lands under it.
                replyTo = record
                val dialog = CommentsDialog(requireActivity(), userName = replay?.userName ?: "") { commentContent, imagePath ->
                    showLoading()
                    // Replying to a comment sends the comment's id and its author. Replying to a
                    // reply sends the same parent comment's id plus the reply's author id and
                    // name. The dialog's name field shows that author, or nothing for a comment.
                    mMessenger.input(if (replay == null) AddChildComment(record.newsFeedId, commentContent, imagePath, 1, record.id, createId = record.userId)
                        else AddChildComment(replay.newsFeedId, commentContent, imagePath, 1, record.id, replay.userId, replay.userName, replay.userId))
                }
                commentsDialog = dialog
                showXpopupAutoOpenInput(dialog)
            }
        }
    }

    /** A comment's menu: copy, delete (one's own), report (another's), the video detail's. */
    internal fun onCommentLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val node = adapter.data[position]
        // Other nodes return false, so the long press is not consumed.
        if (node !is DynamicDetailCommentBean.Record && node !is DynamicDetailCommentBean.Record.Replay) return false
        return showCommentMenu(adapter, view, position, mMessenger) {}
    }

    /** The like sheet of the post, the video detail's: the chosen points (more than given: the rise), or the given like
     *  taken back. */
    private fun showLikeDialog() {
        if (!checkIsLogin()) {
            pushScene("m.Login")
            return
        }
        // The post is copied into a list record by a JSON round trip. With no detail the sheet is
        // not shown, and a failed copy throws at the !!.
        val record = modelAconvertoB(dynamicDetailBean?.fdNewsFeedContent ?: return, DynamicListBean.Record::class.java)!!
        val dialog = likeSheet(record, false, position, mMessenger)
        likeDialog = dialog
        showXpopup(dialog)
    }

    private fun showCommentsDialog() {
        if (!checkIsLogin()) {
            pushScene("m.Login")
            return
        }
        // Each open makes a new dialog; commentsDialog keeps the last one so the reply branch can
        // dismiss it.
        val dialog = CommentsDialog(requireActivity()) { commentContent, imagePath ->
            showLoading()
            mMessenger.input(AddComment(id, commentContent, imagePath, 0))
        }
        commentsDialog = dialog
        showXpopupIsDestroyOnDismiss(dialog)
    }

    /**
     * Copies by writing modelA to JSON and reading it back as bClass, so fields match by JSON name
     * and fields of bClass absent from the JSON stay unfilled; any exception gives null.
     */
    fun <A, T> modelAconvertoB(modelA: A, bClass: Class<T>?): T? {
        return try {
            val gson = Gson()
            gson.fromJson(gson.toJson(modelA), bClass)
        } catch (e: Exception) {
            null
        }
    }
}
