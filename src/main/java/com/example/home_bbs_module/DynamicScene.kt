/*
 * Shows one paged, two-column feed of posts; the "type" argument picks which list it is and how it
 * is requested, and also queues the user's new posts and uploads them one at a time. Requests go
 * into DynamicMessenger, and the results come back through its output callback, which fills
 * DynamicAdapter, or FollowAdapter when the follow list is empty and recommended users are shown.
 * Finished uploads come back from PublishMessenger and are put at the top of the list. EventBus
 * events add posts to the upload queue, report upload progress and change or remove loaded items.
 * initData relies on the fields set in initArguments and on the messengers created in
 * initViewModel, and initRv must run before anything touches dynamicAdapter.
 */
package com.example.home_bbs_module

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.dialog.ToLoginDialog
import com.drake.net.utils.scope
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.example.home_bbs_module.adapter.DynamicAdapter
import com.example.home_bbs_module.adapter.FollowAdapter
import com.example.home_bbs_module.bean.CancelLikeNotifyStateBean
import com.example.home_bbs_module.bean.CancelLikeStateBean
import com.example.home_bbs_module.bean.DynamicDetailBean
import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.bean.FirstEnterApp
import com.example.home_bbs_module.bean.FollowUserBean
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.bean.LikeNotifyStateBean
import com.example.home_bbs_module.bean.LikeStateBean
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.bean.UploadProgressBean
import com.example.home_bbs_module.message.CancelFollow
import com.example.home_bbs_module.message.CancelLike
import com.example.home_bbs_module.message.ClickFollow
import com.example.home_bbs_module.message.ClickLike
import com.example.home_bbs_module.message.DelDynamicStates
import com.example.home_bbs_module.message.FollowState
import com.example.home_bbs_module.message.GetDynamicList
import com.example.home_bbs_module.message.GetDynamicListNew
import com.example.home_bbs_module.message.GetRecommendUserList
import com.example.home_bbs_module.message.PostDynamic
import com.example.home_bbs_module.message.SetDynamicStates
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.messenger.PublishMessenger
import com.example.home_bbs_module.utils.MediaUtils
import com.example.home_bbs_module.utils.NumberUtils
import com.example.home_bbs_module.widget.LikeDialog
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.roundedCornersImage
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baselib.utils.MLog
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutDynamicBinding
import com.evtavo.toolbar.bar.CommonBtn
import java.io.File
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The scene is the refresh and load-more listener of smRl itself; curPage holds the 1-based page
 * last asked for, and the result handler in initData uses it to decide between replacing and
 * appending.
 */
class DynamicScene : MvvmScene<LayoutDynamicBinding>(), OnRefreshListener, OnLoadMoreListener {
    /**
     * The card that jumpToDetail enlarged, kept so onResume can shrink it back once; null when
     * there is nothing to restore.
     */
    private var itemView: View? = null
    override fun onCommonClick(res: Int, btn: CommonBtn) {
        super.onCommonClick(res, btn)
        btn.tag
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_dynamic)
    }

    override fun getSceneClassName(): String {
        return "DynamicScene"
    }

    /**
     * Resets paging to page 1 and sends the first-page request. Its kind depends on type: rankings
     * ask for one page of 30, the tab list uses GetDynamicListNew with remark, and every other
     * type sends GetDynamicList with topicName.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        curPage = 1
        if (type == TYPE_DYNAMIC_RANKINGS) {
            // Rankings turn load-more off, so that list stays a single page.
            binding?.smRl?.setEnableLoadMore(false)
            mMessenger.input(
                GetDynamicList(
                    index.toString(),
                    type,
                    curPage,
                    30,
                    topicName,
                )
            )
        } else if (type == TYPE_TAB_DYNAMIC) {
            mMessenger.input(
                GetDynamicListNew(
                    index.toString(),
                    type,
                    curPage,
                    topicName = topicName,
                    remark = remark
                )
            )
        } else {
            mMessenger.input(
                GetDynamicList(
                    index.toString(),
                    type,
                    curPage,
                    topicName = topicName,
                )
            )
        }
    }

    /**
     * curPage is raised before the request is sent, so after a refresh (page 1) the first
     * load-more asks for page 2, and the handler appends it because curPage is then greater than
     * 1.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        curPage++
        if (type == TYPE_TAB_DYNAMIC) {
            mMessenger.input(
                GetDynamicListNew(
                    index.toString(),
                    type,
                    curPage,
                    topicName = topicName,
                    remark = remark
                )
            )
        } else if (type == TYPE_SEARCH_COMMUNITY_DYNAMIC) {
            // Only the community search sends communityId, so its later pages stay inside that
            // community.
            mMessenger.input(
                GetDynamicList(
                    index.toString(),
                    type,
                    curPage,
                    topicName = topicName,
                    comminityId = communityId,
                )
            )
        } else {
            mMessenger.input(
                GetDynamicList(
                    index.toString(),
                    type,
                    curPage,
                    topicName = topicName,
                )
            )
        }
    }

    /**
     * Sends list, like and follow requests; its output is handled in initData.
     */
    private lateinit var mMessenger: DynamicMessenger
    /**
     * Uploads queued posts; its output is a finished record that goes to the top of the list.
     */
    internal lateinit var publishMessenger: PublishMessenger

    /**
     * Sent as a string in every list request and logged in the ranking click statistics.
     */
    private var index: Int = -1
    /**
     * Chooses the list kind; it is compared against the TYPE_ constants in the companion.
     */
    private var type: Int = -1
    /**
     * Topic or search words sent with list requests; search replaces it so later pages keep the
     * same query.
     */
    private var topicName: String = ""
    private var topicViewCount: String = ""
    private var communityId: Int = -1
    /**
     * Sent only with tab requests and checked by onPostDynamicEvent to choose which tab instance
     * uploads posts.
     */
    private var remark: String = ""


    override fun isNeedListenSystemKeyBack(): Boolean {
        return false
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    /**
     * Reads the keys that newInstance writes. A missing int comes back as 0, a missing topicName
     * or topicViewCount becomes the text "null" through toString, and remark falls back to an
     * empty string.
     */
    override fun initArguments(arguments: Bundle) {
        super.initArguments(arguments)
        index = arguments.getInt("index")
        type = arguments.getInt("type")
        topicName = arguments.getString("topicName").toString()
        topicViewCount = arguments.getString("topicViewCount").toString()
        communityId = arguments.getInt("communityId")
        remark = arguments.getString("remark", "")
    }

    /**
     * Both messengers are scene-scoped, so they last as long as this scene does.
     */
    override fun initViewModel() {
        mMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
        publishMessenger = getSceneScopeViewModel(PublishMessenger::class.java)

    }

    override fun initData() {
        super.initData()
        getDraftPath()
        // Creates dynamicAdapter, which the output handlers below use without a check.
        initRv()
        // Handles each result by its runtime class; every result clears the loading dialog first.
        mMessenger.output(this) {
            hideLoading()
            if (it is DynamicListBean) {
                // While the stored first_enter_app flag is true (its default), every list result
                // posts FirstEnterApp; the flag is not changed here.
                if (SPUtils.getInstance().getBoolean("first_enter_app", true)) {
                    FirstEnterApp().post()
                }
                val records = it.records
                // An empty follow list swaps in the recommended-users list and, for a logged-in
                // user, asks for its current page. The early return leaves the refresh open; the
                // FollowUserBean or HideLoading branch closes it later.
                if (type == TYPE_DYNAMIC_FOLLOW) {
                    binding?.let { layout ->
                        if (records.size < 1) {
                            initRecommendRv()
                            if (checkIsLogin()) {
                                mMessenger.input(GetRecommendUserList(curRecommendPage))
                            }
                            return@output
                        }
                        // A follow list with posts switches the view back to the post list.
                        layout.smRlRecommend.visibility = View.GONE
                        layout.smRl.visibility = View.VISIBLE
                    }
                }
                finishRefreshAndLoadMore()
                // Page 1 replaces the list and any later page is appended; an empty first page
                // shows the "no relevant dynamic" empty view.
                if (curPage > 1) {
                    dynamicAdapter.addData(records)
                } else {
                    dynamicAdapter.setList(records)
                    if (it.records.isEmpty()) {
                        dynamicAdapter.setEmptyView(getEmptyView(com.evtavo.baseres.R.string.no_relevant_dynamic_found))
                    }
                    // On the user's own post list with drafts on disk, a placeholder record
                    // carrying the draft count and createId -100 is put at index 0; clicking
                    // position 0 then opens the drafts page. With 3 draft files the first card
                    // reports 3 drafts.
                    if (type == TYPE_MINE_POST && drafts != 0) {
                        // placeholder item that opens the drafts page
                        val record = DynamicListBean.Record()
                        record.drafts = drafts
                        record.createId = -100
                        record.draftMediaPath = draftMediaPath
                        dynamicAdapter.addData(0, record)
                    }
                }
                // Reaching the last page turns load-more off; with pages = 3 this happens once
                // page 3 is shown. Pages past the total are never compared, only equality.
                if (curPage == it.pages) {
                    binding?.smRl?.finishLoadMoreWithNoMoreData()
                }
                // Each page of the user's own posts is reported as an exposure, with that page's
                // records serialized as JSON.
                if (type == TYPE_MINE_POST) {
                    val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
                    params["user_home_page_posts_list"] = Gson().toJson(records)
                    StatisticsUtils.getInstance().click("user_home_page_view", params, StatisticsState.EXPOSURE_TYPE)
                }
            } else if (it is FollowUserBean) {
                finishRefreshAndLoadMore()
                // Recommended users only arrive after initRecommendRv, so this guard only matters
                // if a result comes before the adapter exists.
                if (::followAdapter.isInitialized) {
                    if (curRecommendPage > 1) {
                        followAdapter.addData(it.records)
                    } else {
                        followAdapter.setList(it.records)
                    }
                    if (curRecommendPage == it.pages) {
                        binding?.smRlRecommend?.finishLoadMoreWithNoMoreData()
                    }
                }
            } else if (it is FollowState) {
                // followPosition is the row last tapped in the recommended list, so the follow
                // result updates that row and redraws the whole list.
                if (it.suc && binding != null) {
                    followAdapter.data[followPosition].isFollow = it.isFollow
                    followAdapter.notifyDataSetChanged()
                }
            } else if (it is LikeStateBean) {
                if (it.suc) {
                    likeDialog.dismiss()
                }
            } else if (it is CancelLikeStateBean) {
                // After a cancelled like succeeds, it posts a CancelLikeStateBean with the id;
                // this scene receives it too, through onCancelLike.
                if (it.suc) {
                    likeDialog.dismiss()
                    CancelLikeStateBean(true, it.id).post()
                }
            } else if (it is HideLoading) {
                hideLoading()
                finishRefreshAndLoadMore()
            }
        }

        // A DynamicListBean.Record from the publisher means a queued post has finished.
        publishMessenger.output(this) {
            hideLoading()
            if (it is DynamicListBean.Record) {
                // A post that came from a draft file deletes that file once the upload reports
                // success.
                if (it.draftFilePath.isNotEmpty() && it.isSuc) {
                    val record = it
                    scope {
                        File(record.draftFilePath).delete()
                    }
                }
                // The author name, id and avatar are taken from local storage and the user
                // database; the avatar comes from the first user row, so that table is expected to
                // have at least one.
                val userInfo = EvtaVoDBManager.db.userInfoDao.getUserInfo()
                binding?.rlPostStates?.visibility = View.GONE
                showShortToast(resources.getString(com.evtavo.baseres.R.string.successfully))
                // The running flag is cleared before the next task starts; processNextTask sets it
                // again when the queue still holds posts.
                postQueueIsRunning = false
                if (!postQueue.isEmpty()) {
                    processNextTask()
                }
                it.createName = SPUtils.getInstance().getString("account_user_name")
                it.iconUrl = userInfo[0].avatar
                // The stored user id is a string and is parsed to Int, with "-1" as its default.
                it.createId = SPUtils.getInstance().getString("user_id", "-1").toInt()
                // The new post is put at the top of the list and the list scrolls there so it can
                // be seen.
                dynamicAdapter.addData(0, it)
                dynamicAdapter.notifyDataSetChanged()
                binding?.rv?.scrollToPosition(0)
            }
        }

        binding?.let {
            // Topic lists show a header with the topic name without its '#' characters ("#cars"
            // shows as "cars") and, when given, a view count formatted by NumberUtils with "
            // Views" added.
            if (type == TYPE_DYNAMIC_TOPIC) {
                it.rlTopic.visibility = View.VISIBLE
                it.tvTopicName.text = topicName.replace("#", "")
                if (topicViewCount.isNotEmpty()) {
                    it.tvViews.visibility = View.VISIBLE
                    it.tvViews.text =
                        NumberUtils.amountConversion(topicViewCount.toDouble()).toString() + " Views"
                }

                // Posting to a topic needs a login. Otherwise it opens PublishScene with mode 1
                // and the topic prefilled.
                it.tvPost.setOnClickListener {
                    if (!checkIsLogin()) {
                        pushScene("m.Login")
                    } else {
                        pushScene(PublishScene.newInstance(1, topicName))
                    }
                }
            } else if (type == TYPE_MINE_POST) {
                // Counts the draft files before the first refresh, so the result handler can
                // decide whether to add the drafts placeholder; a missing or empty folder counts
                // as 0.
                val draftsFiles = FileUtils.listFilesInDirSortByDes(PathUtils.getExternalAppFilesPath() + "/dynamic_draft")
                drafts = if (draftsFiles != null && !draftsFiles.isEmpty()) {
                    draftsFiles.size
                } else {
                    0
                }
            }
            // Starts the first load through onRefresh for every list except the follow list of a
            // logged-out user, which is left unrequested.
            if (!(type == TYPE_DYNAMIC_FOLLOW && !checkIsLogin())) {
                it.smRl.autoRefresh()
            }
        }
    }

    /**
     * Number of draft files found in initData; 0 means no placeholder card.
     */
    private var drafts = 0
    /**
     * Copied into the drafts placeholder record.
     */
    internal var draftMediaPath = ""

    fun search(content: String) {
        // A new search starts paging again, and refresh and load-more ask for its words.
        topicName = content
        curPage = 1
        // The community search always sends, even with empty words. Other types skip an empty
        // query and keep their current list.
        if (type == TYPE_SEARCH_COMMUNITY_DYNAMIC) {
            mMessenger.input(
                GetDynamicList(
                    index.toString(),
                    type,
                    curPage,
                    topicName = content,
                    comminityId = communityId,
                )
            )
        } else {
            if (content.isNotEmpty()) {
                mMessenger.input(
                    GetDynamicList(
                        index.toString(),
                        type,
                        curPage,
                        topicName = content
                    )
                )
            }
        }
    }

    /**
     * Does nothing while PublishScene.PUBLISHING is set. Otherwise it reloads page 1 through
     * onRefresh and jumps to the top.
     */
    fun setCurrentSceneRefresh() {
        if (!PublishScene.PUBLISHING) {
            binding?.smRl?.autoRefresh()
            binding?.rv?.scrollToPosition(0)
        }
    }

    companion object {

        /**
         * Values that type is compared against; the tab feed is 10000 and the rest run from 10001
         * to 10009.
         */
        const val TYPE_DYNAMIC_RANKINGS = 10001
        const val TYPE_DYNAMIC_FOLLOW = 10002
        const val TYPE_DYNAMIC_TOPIC = 10003
        const val TYPE_TAB_DYNAMIC = 10000
        const val TYPE_SEARCH_DYNAMIC = 10004
        const val TYPE_MINE_POST = 10005
        const val TYPE_MINE_LIKE = 10006
        const val TYPE_MINE_PRIVATE = 10007
        const val TYPE_MINE_THIRD = 10008
        const val TYPE_SEARCH_COMMUNITY_DYNAMIC = 10009

        /**
         * Packs every argument under the keys that initArguments reads; unused ones default to -1
         * or an empty string.
         */
        fun newInstance(
            index: Int,
            type: Int,
            topicName: String = "",
            topicViewCount: String = "",
            communityId: Int = -1, remark: String = ""
        ): DynamicScene {
            val homeScene = DynamicScene()
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putInt("type", type)
            bundle.putString("topicName", topicName)
            bundle.putString("topicViewCount", topicViewCount)
            bundle.putInt("communityId", communityId)
            bundle.putString("remark", remark)
            homeScene.arguments = bundle
            return homeScene
        }
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    /**
     * Created in initRv; the event handlers check isInitialized because events can arrive before
     * that.
     */
    internal lateinit var dynamicAdapter: DynamicAdapter
    /**
     * Created only when the follow list first comes back empty, so the code that uses it checks
     * isInitialized first.
     */
    private lateinit var followAdapter: FollowAdapter
    private var curPage = 1
    /**
     * Page of recommended users, counted apart from curPage; it starts at 1 and resets on a
     * recommend refresh.
     */
    private var curRecommendPage = 1

    /**
     * Both refresh layouts are closed because either one may be the visible list when a result
     * arrives.
     */
    private fun finishRefreshAndLoadMore() {
        binding?.let {
            it.smRl.finishRefresh()
            it.smRl.finishLoadMore()
            it.smRlRecommend.finishRefresh()
            it.smRlRecommend.finishLoadMore()
        }
    }

    /**
     * Builds the two-column post grid and wires the like, author and card click handlers; the
     * refresh listeners and the first request for search lists are set up here too.
     */
    private fun initRv() {
        val gridLayoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        //防止瀑布流item错位或者空白问题
        gridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        dynamicAdapter = DynamicAdapter(type)
        // Only these two child views raise child clicks; any other tap on a card goes to the item
        // click listener.
        dynamicAdapter.addChildClickViewIds(R.id.ll_like, R.id.ll_bottom)

        dynamicAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ll_like) {
                // Logged-out users get a dialog that leads to the login scene, and nothing else
                // happens.
                if (!checkIsLogin()) {
                    showXpopup(ToLoginDialog(requireActivity()) {
                        pushScene("m.Login")
                    })
                    return@setOnItemChildClickListener
                }
                val record = adapter.data[position] as DynamicListBean.Record
                // The dialog built depends on record.liked. With liked 2, a chosen value sends
                // ClickLike with its fraction, plus the first community's id and creator when the
                // post belongs to a community; closing without a choice only dismisses.
                likeDialog = if (record.liked == 2) {
                    LikeDialog(requireActivity(), record) {
                        val size = record.communities.size
                        if (size > 0) {
                            if (it != null) {
                                showLoading()
                                mMessenger.input(
                                    ClickLike(
                                        record.id, record.id, it.fraction, position,
                                        communityId = record.communities[0].id.toLong(),
                                        communityCreateId = record.communities[0].createId,
                                        createId = record.createId.toLong()
                                    )
                                )

                            } else {
                                //关闭社区弹窗
                                likeDialog.dismiss()
                            }

                        } else {
                            if (it != null) {
                                showLoading()
                                mMessenger.input(
                                    ClickLike(
                                        record.id, record.id, it.fraction, position,
                                        createId = record.createId.toLong()
                                    )
                                )
                            } else {
                                likeDialog.dismiss()
                            }

                        }
                    }
                } else {
                    // In the other state, a fraction above record.points sends ClickLike with
                    // originalPoints (points 3, choice 5), a choice equal to record.liked only
                    // closes, and any other case, including no choice, sends CancelLike with the
                    // current points.
                    LikeDialog(requireActivity(), record) {
                        if (it != null && it.fraction > record.points) {
                            //传到点赞页面的加分之大于积分，提示获取积分不足，加分或者取消赞
                            showLoading()
                            if (record.communities.isNotEmpty())
                                mMessenger.input(
                                    ClickLike(
                                        record.id, record.id, it.fraction, position,
                                        communityId = record.communities[0].id.toLong(),
                                        communityCreateId = record.communities[0].createId,
                                        createId = record.createId.toLong(),
                                        originalPoints = record.points
                                    )
                                )
                            else
                                mMessenger.input(
                                    ClickLike(
                                        record.id, record.id, it.fraction, position,
                                        createId = record.createId.toLong(),
                                        originalPoints = record.points
                                    )
                                )
                        } else if (it != null && record.liked == it.fraction) {
                            likeDialog.dismiss()
                        } else {
                            showLoading()
                            mMessenger.input(
                                CancelLike(
                                    record.id, record.id, record.points, position
                                )
                            )
                        }
                    }
                }
                // Shows the dialog just built; it is kept in likeDialog so the result handlers can
                // close it.
                showXpopup(likeDialog)

            } else if (view.id == R.id.ll_bottom) {
                if (!checkIsLogin()) {
                    showXpopup(ToLoginDialog(requireActivity()) {
                        pushScene("m.Login")
                    })
                    return@setOnItemChildClickListener
                }
                val record = adapter.data[position] as DynamicListBean.Record
                // A store account (userType 2) that is not the current user opens the store page
                // with goodsCount 0. Any other author, the current user included, opens the
                // author's post list.
                if (record.userType == 2 && record.createId != SPUtils.getInstance()
                        .getString("user_id", "-1").toInt()
                ) {
                    val storeUserid = record.createId
                    val classId = record.brandId
                    val goodsCount = 0
                    val bundle = Bundle()
                    bundle.putInt("storeUserid", storeUserid)
                    bundle.putInt("storeId", classId)
                    bundle.putInt("goodsCount", goodsCount)
                    pushScene("store_details_scene", bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("userId", record.createId.toString())
                    bundle.putInt("storeId", record.brandId)
                    bundle.putString("storeName", record.createName)
                    pushScene("b.bbs_mine_dynamic", bundle)


                }

            }

        }

        binding?.let {
            it.rv.setHasFixedSize(true)
            it.rv.setAnimation(null)
            it.rv.layoutManager = gridLayoutManager
            it.rv.adapter = dynamicAdapter
            // A card tap needs a login, then copies the record into a detail bean by a JSON round
            // trip before choosing where to go.
            dynamicAdapter.setOnItemClickListener { adapter, view, position ->
                if (!checkIsLogin()) {
                    showXpopup(ToLoginDialog(requireActivity()) {
                        pushScene("m.Login")
                    })
                    return@setOnItemClickListener
                }
                val record = adapter.data[position] as DynamicListBean.Record
                val dynamicDetailBean = DynamicDetailBean()
                dynamicDetailBean.fdNewsFeedContent = modelAconvertoB(
                    record, DynamicDetailBean.FdNewsFeedContent::class.java
                ) as DynamicDetailBean.FdNewsFeedContent
                // Position 0 of the user's own list is the drafts placeholder while drafts exist,
                // so it opens the drafts page and skips the statistics and the detail scenes.
                if (type == TYPE_MINE_POST && position == 0 && drafts != 0) {
                    pushScene("b.bbs_drafts")
                    return@setOnItemClickListener
                }
                if (type == TYPE_DYNAMIC_RANKINGS) {
                    //排行popular用户点击
                    val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
                    params["ranking_item_click"] = index.toString()
                    StatisticsUtils.getInstance().clickAndUploadNow("ranking_interaction",
                        params, StatisticsState.CLICK_TYPE)
                }
                if (type == TYPE_MINE_POST) {
                    val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
                    params["user_home_page_post_click"] = Gson().toJson(record)
                    StatisticsUtils.getInstance().click("user_home_page_interaction",
                        params, StatisticsState.CLICK_TYPE)
                }
                // The file type picks the detail scene: 1, 2 or 3 each open their own scene, and
                // any other value does nothing.
                when (record.fileType) {
                    1 -> {
                        jumpToDetail(
                            DynamicDetailsScene::class.java,
                            view,
                            record,
                            position,
                            dynamicDetailBean
                        )
                    }

                    2 -> {
                        jumpToDetail(
                            DynamicVideoDetailsScene::class.java,
                            view,
                            record,
                            position,
                            dynamicDetailBean
                        )
                    }

                    3 -> {
                        jumpToDetail(
                            DynamicRichEditorDetailsScene::class.java,
                            view,
                            record,
                            position,
                            dynamicDetailBean
                        )
                    }
                }
            }
            it.smRl.setOnRefreshListener(this)
            it.smRl.setOnLoadMoreListener(this)
            // The third-party profile list gets a white background.
            if (type == TYPE_MINE_THIRD) {
                it.llDynamic.background =
                    requireSceneContext().getDrawable(com.evtavo.baisc.R.color.white)
            }

            // Search lists turn off pulling on smRl and ask for page 1 right away with the current
            // words.
            if (type == TYPE_SEARCH_DYNAMIC) {
                it.smRl.isEnabled = false
                mMessenger.input(
                    GetDynamicList(
                        index.toString(),
                        type, curPage,
                        topicName = topicName,
                    )
                )
            }
            if (type == TYPE_SEARCH_COMMUNITY_DYNAMIC) {
                it.smRl.isEnabled = false
                mMessenger.input(
                    GetDynamicList(
                        index.toString(),
                        type, curPage,
                        topicName = topicName,
                        comminityId = communityId,
                    )
                )
            }
        }


    }

    /**
     * Replaced on every like tap; the result handlers dismiss whichever dialog was shown last.
     */
    private lateinit var likeDialog: LikeDialog
    /**
     * Shows the recommended list in place of the post list on every call, but builds its adapter
     * and listeners only once.
     */
    private fun initRecommendRv() {
        binding?.let {
            it.smRlRecommend.visibility = View.VISIBLE
            it.smRl.visibility = View.GONE
            if (!::followAdapter.isInitialized) {
                followAdapter = FollowAdapter()
                val gridLayoutManager =
                    LinearLayoutManager(requireActivity())
                gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
                it.rvRecommend.layoutManager = gridLayoutManager
                it.rvRecommend.adapter = followAdapter
                // A pull here resets both page counters and asks for the follow posts again, not
                // for users. If they are still empty, the result handler asks for users page 1,
                // whose result replaces the list.
                it.smRlRecommend.setOnRefreshListener {
                    curRecommendPage = 1
                    curPage = 1
                    mMessenger.input(
                        GetDynamicList(
                            index.toString(),
                            type,
                            curPage
                        )
                    )
                }
                // Load-more asks for the next page of recommended users; the FollowUserBean
                // handler appends it because curRecommendPage is above 1.
                it.smRlRecommend.setOnLoadMoreListener {
                    curRecommendPage++
                    mMessenger.input(GetRecommendUserList(curRecommendPage))
                }
                // The header is inflated with rv as parent only for layout params and is not
                // attached to it.
                val header =
                    layoutInflater.inflate(R.layout.header_recommend_user, it.rv, false)
                followAdapter.addHeaderView(header)
                followAdapter.addChildClickViewIds(R.id.tv_follow, R.id.iv_icon)
                followAdapter.setOnItemChildClickListener { adapter, iv, position ->
                    val record = adapter.data[position] as FollowUserBean.Record
                    // Stored so the FollowState result knows which row to update.
                    followPosition = position
                    if (iv.id == R.id.tv_follow) {
                        // The current isFollow state picks the request: a followed user is
                        // unfollowed, others are followed.
                        if (record.isFollow) {
                            mMessenger.input(CancelFollow(record.id))
                        } else {
                            mMessenger.input(ClickFollow(record.id))
                        }
                    } else if (iv.id == R.id.iv_icon) {
                        //前往推荐用户的主页
                        if (!checkIsLogin()) {
                            pushScene("m.Login")
                        } else {
                            // The same store-or-user rule as on post cards, but here userId and
                            // storeId are sent as strings.
                            if (record.userType == 2 && record.id != SPUtils.getInstance()
                                    .getString("user_id", "-1").toInt()
                            ) {
                                val storeUserid = record.id
                                val classId = record.brandId
                                val goodsCount = 0
                                val bundle = Bundle()
                                bundle.putInt("storeUserid", storeUserid)
                                bundle.putInt("storeId", classId)
                                bundle.putInt("goodsCount", goodsCount)
                                pushScene("store_details_scene", bundle)
                            } else {
                                val bundle = Bundle()
                                bundle.putString("userId", record.id.toString())
                                bundle.putString("storeId", record.brandId.toString())
                                bundle.putString("storeName", record.name)
                                pushScene("b.bbs_mine_dynamic", bundle)
                            }

                        }
                    }
                }
            }
        }
    }


    /**
     * Enlarges the tapped card to 1.3 times over 200 ms while its alpha goes 1, 0, 1 over 400 ms,
     * then pushes the detail scene with fade animations. The bundle carries the record id, its
     * list position and the detail bean; onResume reverses the zoom.
     */
    private fun jumpToDetail(
        clazz: Class<out Scene>,
        view: View,
        record: DynamicListBean.Record,
        position: Int,
        dynamicDetailBean: DynamicDetailBean
    ) {
        itemView = view
        val scaleXAnimation = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f)
        scaleXAnimation.duration = 200
        val scaleYAnimation = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f)
        scaleYAnimation.duration = 200
        val fadeOutANimation = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f, 1f)
        fadeOutANimation.duration = 400

        val scalingAnimatorSet = AnimatorSet()
        scalingAnimatorSet.playTogether(
            scaleXAnimation,
            scaleYAnimation,
            fadeOutANimation
        )
        scalingAnimatorSet.start()
        val enterAnim = R.anim.scene_fade_in
        val exitAnim = R.anim.scene_fade_out
        val bundle = Bundle()
        bundle.putLong("id", record.id)
        bundle.putInt("position", position)
        bundle.putSerializable("data", dynamicDetailBean)
        // The push starts at once, while the zoom animation is still running.
        requireNavigationScene().push(
            clazz,
            bundle,
            PushOptions.Builder().setAnimation(requireActivity(), enterAnim, exitAnim).build()
        )

    }

    /**
     * Copies matching fields from one model to another by turning it into JSON and back with Gson;
     * any exception on the way returns null.
     */
    fun <A, T> modelAconvertoB(modelA: A, bClass: Class<T>?): T? {
        return try {
            val gson = Gson()
            gson.fromJson(gson.toJson(modelA), bClass)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Saves the first frame of the first media file's compressed video as
     * saveDirPath/pictureFileName. On success it appends that picture as an image/jpeg LocalMedia,
     * so the video stays at index 0 and the frame is last; on failure the list is unchanged.
     */
    internal fun getFirstFrameAndSavePic(
        saveCreateDynamicBean: SaveCreateDynamicBean,
        saveDirPath: String,
        pictureFileName: String
    ) {
        if (MediaUtils.getFirstVideoFrameAndSave(
                requireActivity(),
                saveCreateDynamicBean.mediaFile[0].compressPath,
                saveDirPath,
                pictureFileName
            )
        ) {
            val picturePath = saveDirPath + File.separator + pictureFileName
            val localMedia = LocalMedia()
            localMedia.mimeType = "image/jpeg"
            localMedia.compressPath = picturePath
            saveCreateDynamicBean.mediaFile.add(localMedia)
        }
    }

    /**
     * currentTime of the post now uploading; onUploadStatesEvent shows only progress events with
     * this id.
     */
    private var postId = -1L
    /**
     * Row of the recommended user last tapped; -1 until a tap.
     */
    private var followPosition = -1


    /**
     * Shrinks the card from the last detail jump back to normal size, and clears it so the
     * zoom-out runs only once per jump.
     */
    override fun onResume() {
        super.onResume()
        itemView?.let {
            val scaleXAnimation = ObjectAnimator.ofFloat(it, "scaleX", 1.3f, 1f)
            scaleXAnimation.duration = 200
            val scaleYAnimation = ObjectAnimator.ofFloat(itemView, "scaleY", 1.3f, 1f)
            scaleYAnimation.duration = 200
            val scalingAnimatorSet = AnimatorSet()
            scalingAnimatorSet.playTogether(
                scaleXAnimation,
                scaleYAnimation,
            )
            scalingAnimatorSet.start()
            itemView = null
        }
    }

    override fun onVisibleChanged(isVisible: Boolean) {
        super.onVisibleChanged(isVisible)
        if (isVisible) {
            // The four "mine" lists set the status bar background through noun and turn off light
            // status-bar appearance each time they become visible.
            if (type == TYPE_MINE_LIKE || type == TYPE_MINE_POST || type == TYPE_MINE_PRIVATE || type == TYPE_MINE_THIRD) {
                noun(ColorDrawable(resources.getColor(com.evtavo.baseres.R.color.color_withe)))
                setAppearanceLightStatusBars(false)
            }
        }
    }

    /**
     * Posts waiting to upload, oldest first; while postQueueIsRunning is true a post is uploading,
     * and new posts wait here.
     */
    private val postQueue = LinkedList<SaveCreateDynamicBean>()
    private var postQueueIsRunning = false
    /**
     * Takes the oldest post, shows the upload status bar and starts its upload; with an empty
     * queue it clears PublishScene.PUBLISHING and the running flag. It runs again from the
     * publisher result handler after each finished post.
     */
    private fun processNextTask() {
        if (!postQueue.isEmpty()) {
            postQueueIsRunning = true
            // 获取第一个数据
            val task: SaveCreateDynamicBean = postQueue.removeFirst()
            binding?.rlPostStates?.visibility = View.VISIBLE
            postId = task.currentTime

            // A post without media is sent as is.
            if (task.mediaFile.size < 1) {
                publishMessenger.input(PostDynamic(task))
            } else {
                if (task.mediaFile[0].mimeType.contains("video")) {
                    val mediaFolder = PathUtils.getExternalAppFilesPath() + "/CMVideo"
                    // File names carry the first video's width and height and the current time;
                    // the video name is built only so its path can be checked below.
                    val mediaFileName =
                        "width=" + task.mediaFile[0].width + "height=" + task.mediaFile[0].height + "_CMV_" + System.currentTimeMillis() + ".mp4"
                    val frameImgFolder = PathUtils.getExternalAppFilesPath() + "/CMP"
                    val frameImgFileName =
                        "width=" + task.mediaFile[0].width + "height=" + task.mediaFile[0].height + "_CMP_" + System.currentTimeMillis() + ".jpg"
                    val dirFile = File(mediaFolder)
                    if (!dirFile.exists()) dirFile.mkdir()
                    val compressedPath = "$mediaFolder/$mediaFileName"
                    // The limit is 30 × 1048576 = 31457280 bytes, so a 40 MB (41943040-byte) video
                    // takes this branch. If a file already exists at the built path it becomes the
                    // compressed path, then the first frame is saved off the main thread, and the
                    // post is sent after that returns.
                    if (task.mediaFile[0].size > 30 * 1048576) {
                        MLog.e("weq", "视频大于30M ----------进行压缩")
                        scopeLife {
                            withIO {
                                if (File(compressedPath).exists()) {
                                    task.mediaFile[0].compressPath = compressedPath
                                }
                                getFirstFrameAndSavePic(task, frameImgFolder, frameImgFileName)
                            }
                            publishMessenger.input(PostDynamic(task))
                        }
                    } else {
                        MLog.e("weq", "视频小于30M ----------直接上传")
                        // Smaller videos only get their first frame saved; the post is sent inside
                        // the IO block.
                        scopeLife {
                            withIO {
                                getFirstFrameAndSavePic(task, frameImgFolder, frameImgFileName)
                                publishMessenger.input(PostDynamic(task))
                            }
                        }
                    }
                } else {
                    // For an image post, the first picture is loaded as the status bar background
                    // before the post is sent.
                    binding?.ivProgressBg?.roundedCornersImage(requireActivity(), task.mediaFile[0].compressPath)
                    publishMessenger.input(PostDynamic(task))
                }
            }
            println("正在处理任务: $task")
            // Records one content event for each post whose upload starts.
            singularEvent("sng_content_dynamics", mapOf("content_type" to "interaction"))
        } else {
            PublishScene.PUBLISHING = false
            postQueueIsRunning = false
            println("队列为空，无任务可处理")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDynamicEvent(post: SaveCreateDynamicBean) {
        // Only events with eventType -1 are uploads. Only the tab list whose remark is "0" or
        // empty takes them, so of several tab instances only that one uploads.
        if (post.eventType != -1) return
        if (type == TYPE_TAB_DYNAMIC && (remark == "0" || remark.isEmpty())) {
            postQueue.addLast(post)
            // Starts at once only when this post is alone in the queue and nothing is uploading. A
            // post added during an upload waits until the finished-post handler calls
            // processNextTask.
            if (postQueue.size < 2) {
                if (!postQueueIsRunning) {
                    // 如果当前没有正在处理的任务，开始处理队列中的下一个任务
                    processNextTask()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadStatesEvent(uploadProgressBean: UploadProgressBean) {
        // Progress is mapped onto 75–100 percent: an uploadProgress of 40 shows 75 + 10 = 85%, and
        // 100 shows 100%.
        if (uploadProgressBean.id == postId) {
            MLog.e("weq", "上传度" + (75 + uploadProgressBean.uploadProgress * 0.25).toInt())
            binding?.tvProgress?.text = (75 + uploadProgressBean.uploadProgress * 0.25).toInt().toString() + "%"
        }

    }

    /**
     * This subscriber and the four below run on the main thread and each hand the event to a
     * private helper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetDynamicStates(states: SetDynamicStates) {
        setDynamicStates(states)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelDynamicStates(states: DelDynamicStates) {
        removeItem(states)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelLike(cancelLikeStateBean: CancelLikeStateBean) {
        cancelLike(cancelLikeStateBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelNotifyLike(cancelLikeNotifyState: CancelLikeNotifyStateBean) {
        cancelNotifyLike(cancelLikeNotifyState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotifyLike(likeNotifyState: LikeNotifyStateBean) {
        notifyLike(likeNotifyState)
    }


    /**
     * Passes the adapter's list and the event to the two-argument setDynamicStates on an IO
     * coroutine; nothing happens before initRv has run.
     */
    private fun setDynamicStates(states: SetDynamicStates) {
        if (::dynamicAdapter.isInitialized) {
            GlobalScope.launch(Dispatchers.IO) {
                setDynamicStates(dynamicAdapter.data, states)
            }
        }
    }

    /**
     * Removes the first item whose id matches and redraws the list; the loop stops there, because
     * removing shifts the later indices.
     */
    private fun removeItem(delStates: DelDynamicStates) {
        if (::dynamicAdapter.isInitialized) {
            val data = dynamicAdapter.data
            // Runs on the main thread, since it changes the adapter's own list and redraws it.
            GlobalScope.launch(Dispatchers.Main) {
                for (index in data.indices) {
                    val item = data[index]
                    if (item.id == delStates.id) {
                        data.removeAt(index)
                        withContext(Dispatchers.Main) {
                            dynamicAdapter.notifyDataSetChanged()
                        }
                        break
                    }
                }
            }
        }
    }

    /**
     * Works on the adapter's own list, and only after initRv has created the adapter.
     */
    private fun notifyLike(likeNotifyState: LikeNotifyStateBean) {
        if (::dynamicAdapter.isInitialized) {
            val data = dynamicAdapter.data
            GlobalScope.launch(Dispatchers.IO) {
                // the liked record takes its liked state, count and points, and is redrawn
                notifyLikeTask(data, likeNotifyState, this@DynamicScene)
            }
        }
    }

    /**
     * Does nothing if the adapter was not yet created; the list passed on is the adapter's live
     * data.
     */
    private fun cancelNotifyLike(cancelLikeNotifyStateBean: CancelLikeNotifyStateBean) {
        if (::dynamicAdapter.isInitialized) {
            val data = dynamicAdapter.data
            GlobalScope.launch(Dispatchers.IO) {
                // the record whose like was taken back takes liked 2, one like less and points 1, and is redrawn
                applyCancelNotifyLike(this@DynamicScene, data, cancelLikeNotifyStateBean)
            }
        }
    }

    private fun addLike(likeStateBean: LikeStateBean) {
        if (::dynamicAdapter.isInitialized) {
            val data = dynamicAdapter.data
            GlobalScope.launch(Dispatchers.IO) {
                for (index in data.indices) {
                    val item = data[index]
                    // A match only closes the like dialog, if one was ever created.
                    if (item.id == likeStateBean.id) {
                        withContext(Dispatchers.Main) {
                            if (::likeDialog.isInitialized) likeDialog.dismiss()
                        }
                        break
                    }
                }
            }
        }
    }

    /**
     * Receives the CancelLikeStateBean that the result handler posts after a successful cancel, as
     * well as any other sender's.
     */
    private fun cancelLike(cancelLikeBean: CancelLikeStateBean) {
        if (::dynamicAdapter.isInitialized) {
            val data = dynamicAdapter.data
            GlobalScope.launch(Dispatchers.IO) {
                for (index in data.indices) {
                    val item = data[index]
                    // A match closes the like dialog, if one was created; list data is left as is.
                    if (item.id == cancelLikeBean.id) {
                        withContext(Dispatchers.Main) {
                            if (::likeDialog.isInitialized) likeDialog.dismiss()
                        }
                        break
                    }
                }
            }
        }
    }

    private fun getDraftPath() {
        val path = PathUtils.getExternalAppFilesPath() + "/dynamic_draft"
        var files = FileUtils.listFilesInDirSortByDes(path)
        scopeLife {
            if (files.isNullOrEmpty()) {
                return@scopeLife
            }
        }
    }

    /**
     * Deletes the picture cache when the scene is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeAllCacheMedia()
    }


    /**
     * Empties the picture_cache folder under the internal cache directory in a coroutine scope; a
     * missing folder is left alone.
     */
    private fun removeAllCacheMedia() {
        scope {
            val file = File(PathUtils.getInternalAppCachePath(), "picture_cache")
            if (file.exists()) {
                com.blankj.utilcode.util.FileUtils.deleteAllInDir(file)
            }
        }
    }

}
