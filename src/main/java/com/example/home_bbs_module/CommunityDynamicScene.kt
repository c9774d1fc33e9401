/*
 * Shows a paged feed of community posts in a pull-to-refresh list and lets the viewer like,
 * reward, pin, block, report, share and open posts. Refresh and load-more send
 * QueryCommunityNewsFeedPage to communalMessenger, whose DynamicListBean output either replaces or
 * appends list rows depending on currentPage. Row actions send inputs to mMessenger or
 * customerMessenger, and their outputs close dialogs, hide loading and patch single rows.
 * clickPosition is the shared state that ties a like or cancel request to the row that the later
 * callback or EventBus event updates. The messengers are assigned in initViewModel and the adapter
 * in initRv, and the handlers read them after that.
 */
package com.example.home_bbs_module

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.util.DividerItemDecoration
import com.example.home_bbs_module.adapter.CommunityDynamicAdapter
import com.example.home_bbs_module.bean.CancelLikeStateBean
import com.example.home_bbs_module.bean.DynamicDetailBean
import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.bean.LikeNotifyStateBean
import com.example.home_bbs_module.bean.LikeStateBean
import com.example.home_bbs_module.bean.RecordDetail
import com.example.home_bbs_module.bean.TopUpDynamicBean
import com.example.home_bbs_module.message.BlockFans
import com.example.home_bbs_module.message.BlockFansStates
import com.example.home_bbs_module.message.CancelLike
import com.example.home_bbs_module.message.ClickLike
import com.example.home_bbs_module.message.QueryCommunityNewsFeedPage
import com.example.home_bbs_module.message.TopUpDynamic
import com.example.home_bbs_module.messenger.CommunalMessenger
import com.example.home_bbs_module.messenger.CustomerMessenger
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.widget.CommonListDialog
import com.example.home_bbs_module.widget.LikeDialog
import com.example.home_bbs_module.widget.ShareDialog
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.http.url.H5_REPORT
import com.evtavo.baisc.http.url.H5_SHARE_URL
import com.evtavo.baisc.ui.pop.PublishTypeDialog
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.evtavo.home_bbs.databinding.LayoutCommunityDynamicBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 社区动态
 */
class CommunityDynamicScene : MvvmScene<LayoutCommunityDynamicBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Assigned in initRv, so messenger callbacks and the EventBus handler that use it depend on
     * the view having been created first.
     */
    lateinit var communityDynamicAdapter: CommunityDynamicAdapter

    /**
     * Page number sent with each feed query: reset to 1 on refresh and increased before each
     * load-more. Values above 1 make the result handler append instead of replace.
     */
    private var currentPage = 1
    var communityCreateId: Long = 0

    /**
     * Feed owner details whose id, createId, iconUrl and name are read by publishing, pinning and
     * liking. Nothing here assigns it, so only the empty-feed branch checks isInitialized before
     * reading it.
     */
    lateinit var recordData: RecordDetail
    private lateinit var communalMessenger: CommunalMessenger
    /**
     * Keeps the most recent page result; its records are what get set or appended to the adapter.
     */
    private lateinit var communityNewFeedBean: DynamicListBean
    private lateinit var mMessenger: DynamicMessenger
    private lateinit var customerMessenger: CustomerMessenger
    private lateinit var likeDialog: LikeDialog
    /**
     * Row index of the post whose like or cancel-like is in flight, used later by onNotifyLike and
     * the CancelLikeStateBean branch to update that row.
     */
    private var clickPosition: Int = 0
    /**
     * Starts at 1 and is increased before each upload, so the first load-more reports
     * community_scroll "2", the second "3".
     */
    private var scrollCount = 1
    companion object {
        /**
         * Packs the three values as strings under the keys "id", "type" and "createUserId" that
         * onRefresh, onLoadMore and initRv read back. initRv parses "type" with toInt, so it must
         * be numeric.
         */
        fun newInstance(
            id: String,
            type: String,
            createUserId: String
        ): CommunityDynamicScene {
            val scene = CommunityDynamicScene()
            val bundle =
                Bundle().apply {
                    putString("id", id)
                    putString("type", type)
                    putString("createUserId", createUserId)
                }
            scene.arguments = bundle
            return scene
        }
    }

    /**
     * Returns a fixed class-name string to the base scene instead of a runtime-derived name.
     */
    override fun getSceneClassName(): String {
        return "CommunityDynamicScene"
    }

    /**
     * Runs on the main thread for LikeNotifyStateBean events and marks the row at clickPosition as
     * liked, with the event's thumbType and likeCount. A new like click sets clickPosition again,
     * so the event always goes to the row most recently clicked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotifyLike(event: LikeNotifyStateBean) {
        communityDynamicAdapter.setLikeState(
            clickPosition,
            true,
            event.thumbType,
            event.likeCount
        )
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.evtavo.home_bbs.R.layout.layout_community_dynamic)
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    /**
     * Registers this scene as the refresh and load-more listener before calling autoRefresh, so
     * the automatic refresh reaches onRefresh and loads page 1.
     */
    override fun initData() {
        super.initData()
        binding?.rlRefresh?.setOnRefreshListener(this@CommunityDynamicScene)
        binding?.rlRefresh?.setOnLoadMoreListener(this@CommunityDynamicScene)
        binding?.rlRefresh?.autoRefresh()

        // The publish button opens a type chooser: a post logs dynamics_post_type "0" and opens
        // PublishScene, an article logs "1" and opens PublishRichEditorScene, and any other choice
        // opens the drafts scene. Both publish paths read recordData.
        binding?.llPush?.setOnClickListener {
            PublishTypeDialog(activity!!) {
                if (it == PublishTypeDialog.PUBLISH_TYPE_POST) {
                    val map = StatisticsUtils.getInstance().getDataJsonBaseParams()
                    map["dynamics_post_type"] = 0.toString()
                    StatisticsUtils.getInstance().clickAndUploadNow("dynamic_interaction",map, StatisticsState.CLICK_TYPE)
                    pushScene(PublishScene.newInstance(-1, "",recordData.id.toString(),recordData.iconUrl,recordData.name))
                } else if (it == PublishTypeDialog.PUBLISH_TYPE_ARTICLE) {
                    val map = StatisticsUtils.getInstance().getDataJsonBaseParams()
                    map["dynamics_post_type"] = "1"
                    StatisticsUtils.getInstance().clickAndUploadNow("dynamic_interaction",map, StatisticsState.CLICK_TYPE)
                    pushScene(PublishRichEditorScene.newInstance(-1, "",recordData.id.toString(),recordData.iconUrl,recordData.name))
                } else {
                    pushScene("b.bbs_drafts")
                }
            }.also {
                showXpopup(it)
            }
        }
    }

    /**
     * Scene-scoped messengers that initEvent subscribes to and the handlers send inputs to; they
     * are lateinit, so this must run before either.
     */
    override fun initViewModel() {
        communalMessenger = getSceneScopeViewModel(CommunalMessenger::class.java)
        mMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
        customerMessenger = getSceneScopeViewModel(CustomerMessenger::class.java)
    }

    override fun initEvent() {
        super.initEvent()
        // communalMessenger -> QueryCommunityNewsFeedPage
        communalMessenger.output(this) {
            when (it) {
                // 帖子列表
                is DynamicListBean -> {
                    // Ends both the refresh and load-more spinners on every page result, whichever
                    // one started the request.
                    finishRefreshAndLoadMore()
                    communityNewFeedBean = it
                    // An empty result makes the viewer who created the feed (user_id equal to
                    // recordData.createId) see the publish button in place of the list. Everyone
                    // else, or any viewer when recordData is not yet set, gets the adapter's empty
                    // view.
                    if (it.records.isEmpty()) {
                        if (this@CommunityDynamicScene::recordData.isInitialized){
                            if (SPUtils.getInstance().getString("user_id") == recordData.createId.toString()){
                                binding?.rlRefresh?.visibility = View.GONE
                                binding?.llPush?.visibility = View.VISIBLE
                            }else{
                                communityDynamicAdapter.setEmptyView(com.evtavo.baisc.R.layout.empty_view)
                            }
                        }else{
                            communityDynamicAdapter.setEmptyView(com.evtavo.baisc.R.layout.empty_view)
                        }
                    } else {
                        binding?.rlRefresh?.visibility = View.VISIBLE
                        binding?.llPush?.visibility = View.GONE
                        // Page 1 replaces the list, so a refresh drops old rows; later pages
                        // append.
                        if (currentPage > 1) {
                            communityDynamicAdapter.addData(communityNewFeedBean.records)
                        } else {
                            communityDynamicAdapter.setList(communityNewFeedBean.records)
                        }
                    }
                    // Stops further load-more once the requested page equals the total page count,
                    // e.g. with pages = 3 the third page result turns on the no-more-data footer.
                    if (currentPage == it.pages){
                        binding?.rlRefresh?.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }

        // mMessenger -> TopUpDynamic/ClickLike/CancelLike
        mMessenger.output(this) {
            when (it) {
                //刷新接口
                is TopUpDynamicBean -> {
                    // After pinning or unpinning, reloads from page 1 through autoRefresh and
                    // scrolls to the top so the changed order shows.
                    hideLoading()
                    binding?.rlRefresh?.autoRefresh()
                    binding?.rlvNewest?.scrollToPosition(0)
                }
                //点赞接口回调
                is LikeStateBean -> {
                    // A successful like only closes the dialog and loading; the row's liked state
                    // is set in onNotifyLike, not here.
                    if (it.suc) {
                        hideLoading()
                        likeDialog.dismiss()
                    }
                }
                //取消点赞接口回调,更新UI状态
                is CancelLikeStateBean -> {
                    // A successful cancel sets the row at clickPosition back to not liked; a
                    // failed result leaves the dialog and row as they were.
                    if (it.suc) {
                        hideLoading()
                        likeDialog.dismiss()
                        communityDynamicAdapter.setLikeState(
                            clickPosition,
                            false
                        )
                    }
                }
                is HideLoading -> {
                    hideLoading()
                }
            }
        }

        // Hides loading for any output before checking its type, so results other than
        // BlockFansStates also clear the loading state, without a toast.
        customerMessenger.output(this) {
            hideLoading()
            when (it) {
                is BlockFansStates -> {//屏蔽粉丝
                    showShortToast(R.string.successfully)
                }
            }
        }
    }

    /**
     * Sets the page to 1 before querying. The !! calls throw only when arguments is null, since
     * getString with a default returns "" for a missing key.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        currentPage = 1
        communalMessenger.input(
            QueryCommunityNewsFeedPage(
                arguments?.getString("id", "")!!,    //是发帖id还是社区id
                arguments?.getString("type", "")!!, //接口类型
                currentPage  //当前页数
            )
        )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is increased before the request is sent, so the page result handler sees the
        // new value when it checks for append and last page.
        currentPage++
        scrollCount++
        val map = StatisticsUtils.getInstance().getDataJsonBaseParams()
        map["community_scroll"] = scrollCount.toString()
        StatisticsUtils.getInstance().clickAndUploadNow("community_view",map, StatisticsState.CLICK_TYPE)
        communalMessenger.input(
            QueryCommunityNewsFeedPage(
                arguments?.getString("id", "")!!,    //是发帖id还是社区id
                arguments?.getString("type", "")!!, //接口类型
                currentPage  //当前页数
            )
        )
    }

    fun finishRefreshAndLoadMore() {
        binding?.rlRefresh?.finishRefresh()
        binding?.rlRefresh?.finishLoadMore()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigatorBarColor(R.color.color_withe)
        initRv()
    }

    /**
     * Re-applies the white colour and status bar setting each time the scene becomes visible.
     */
    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        //可见状态
        if (visible) {
            noun(ColorDrawable(resources.getColor(R.color.color_withe)))
            setAppearanceLightStatusBars(false)
        }
    }

    private fun initRv() {
        val layoutManager = LinearLayoutManager(activity)
        // The adapter gets the feed type as an Int and the creator id string from arguments, so a
        // non-numeric "type" throws here.
        communityDynamicAdapter = CommunityDynamicAdapter(arguments?.getString("type", "")!!.toInt(),arguments?.getString("createUserId", "")!!)
        binding?.rlvNewest?.layoutManager = layoutManager
        binding?.rlvNewest?.adapter = communityDynamicAdapter

        val divider = DividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL)
        divider.setDrawable(ColorDrawable(resources.getColor(R.color.text_color_e6e6e6)))
        divider.setHeight(resources.getDimensionPixelSize(R.dimen.dp_1))
        binding?.rlvNewest?.addItemDecoration(divider)
        // Only these two child views are sent to the child-click listener below: the more menu and
        // the share area.
        communityDynamicAdapter.addChildClickViewIds(com.evtavo.home_bbs.R.id.iv_more, com.evtavo.home_bbs.R.id.rl_share)
        // Opening a post needs login; otherwise a dialog offers to go to registration, and the tap
        // does nothing more.
        communityDynamicAdapter.setOnItemClickListener { adapter, view, position ->
            if (!checkIsLogin()) {
                showXpopup(
                    CenterCustomDialog(requireActivity())
                        .setMsg(R.string.to_experience_more_exciting_content)
                        .setTitle(R.string.login_to_browse_post_details)
                        .setOk(R.string.login)
                        .setCancel(R.string.cancel)
                        .setOnActionListener(object : OnActionListener() {
                            override fun onOk(v: BasePopupView) {
                                pushScene("m.Register")
                            }
                        })
                )
                return@setOnItemClickListener
            }
            val record = adapter.data[position] as DynamicListBean.Record
            // Opens the detail scene chosen by the row's own fileType; inner media clicks pass
            // their own fileType instead.
            pushDynaicDetail(record,position,record.fileType)
        }
        communityDynamicAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == com.evtavo.home_bbs.R.id.iv_more) {
                val record = adapter.data[position] as DynamicListBean.Record
                val type = arguments?.getString("type", "")
                val data: MutableList<String> = ArrayList()
                // Pin or unpin is offered only for feed type "2" and only when the viewer is the
                // feed creator. toLongOrNull gives null for a missing or non-numeric user_id, so
                // the comparison fails and neither item is added.
                if (type.equals("2")) {
                    if (record.top && recordData.createId.toLong() == SPUtils.getInstance().getString("user_id").toLongOrNull()) {
                        data.add(getString(R.string.unpin))
                    } else if (!record.top && recordData.createId.toLong() == SPUtils.getInstance().getString("user_id").toLongOrNull()) {
                        data.add(getString(R.string.pin))
                    }
                }
                // Block and report are added only when the viewer is not the post author; a
                // missing user_id falls back to "-1", which differs from any author id given as a
                // string.
                if (SPUtils.getInstance().getString("user_id","-1") + "" != record.createId.toString()) {
                    data.add(getString(R.string.block))
                    data.add(getString(R.string.my_report))
                }
                showXpopup(
                    CommonListDialog(
                        requireActivity(),
                        title = "",
                        list = data,
                        callback = {
                            // 按所点条目的文字分发，列表里不一定有置顶项
                            if (data[it] == getString(R.string.pin) || data[it] == getString(R.string.unpin)) {
                                // Pin sends TopUpDynamic with "1" and unpin with "2", using the
                                // feed id from arguments and the post id.
                                if (data[it] == getString(R.string.pin)) {
                                    mMessenger.input(
                                        TopUpDynamic(
                                            arguments?.getString("id", "")!!,
                                            record.id.toString(),
                                            "1"
                                        )
                                    )
                                } else {
                                    mMessenger.input(
                                        TopUpDynamic(
                                            arguments?.getString("id", "")!!,
                                            record.id.toString(),
                                            "2"
                                        )
                                    )
                                }
                            } else if (data[it] == getString(R.string.block)) {
                                // Blocking asks for confirmation first; on confirm it shows
                                // loading and sends BlockFans for the post author, and the
                                // customerMessenger output later hides loading.
                                showXpopup(
                                    CenterCustomDialog(requireActivity())
                                        .setTitle(R.string.baisc_common_title_tips)
                                        .setMsg(R.string.once_blocked)
                                        .setOk(R.string.confirm_block)
                                        .setOnActionListener(object : OnActionListener() {
                                            override fun onOk(v: BasePopupView) {
                                                showLoading()
                                                customerMessenger.input(BlockFans(record.createId))
                                                v.dismiss()
                                            }
                                        }), false
                                )
                            } else if (data[it] == getString(R.string.my_report)) {//举报
                                // Builds the report page URL with the post id, reportType 2,
                                // author id and the author name. Only the name is passed through
                                // Uri.encode, so it may hold spaces or symbols safely in the
                                // query.
                                startWebForUrl(H5_REPORT + "reportCode=" + record.id + "&reportType=2&reportUserId=" + record.createId + "&reportUserName=" + Uri.encode(record.createName),"","Report")
                            }
                        }
                    )
                )
            } else if (view.id == com.evtavo.home_bbs.R.id.rl_share) {
                val record = adapter.data[position] as DynamicListBean.Record
                // Share text is filled with the stored account user name and the share URL; the
                // dialog is destroyed on dismiss, so each tap builds a new one.
                showXpopupIsDestroyOnDismiss(
                    ShareDialog(
                        requireActivity(),
                        mMessenger,
                        resources.getString(R.string.share_dynamic, SPUtils.getInstance().getString("account_user_name"),H5_SHARE_URL),
                        ArrayList(),
                        newsFeedId = record.id.toString(),
                        callback = {
                            if (it == 5L) {
                                // Reads the record again from the adapter at the same position
                                // when the callback fires, so the count is written to whatever row
                                // is now at that index.
                                val record = communityDynamicAdapter.data[position] as DynamicListBean.Record
                                record.shareCount = record.shareCount + 1
                                adapter.notifyItemChanged(position)
                            }
                        }
                    )
                )
            }
        }
        communityDynamicAdapter.setOnInnerItemClickListener(object :
            CommunityDynamicAdapter.OnInnerItemClickListener {
            override fun onInnerItemClick(pos: Int, fileType: Int) {
                // Same login gate as the row click: media taps inside a post open the registration
                // dialog for guests.
                if (!checkIsLogin()) {
                    showXpopup(
                        CenterCustomDialog(requireActivity())
                            .setMsg(R.string.to_experience_more_exciting_content)
                            .setTitle(R.string.login_to_browse_post_details)
                            .setOk(R.string.login)
                            .setCancel(R.string.cancel)
                            .setOnActionListener(object : OnActionListener() {
                                override fun onOk(v: BasePopupView) {
                                    pushScene("m.Register")
                                }
                            })
                    )
                    return
                }
                val record = communityDynamicAdapter.data[pos] as DynamicListBean.Record
                pushDynaicDetail(record,pos,fileType)
            }

            // Guests go straight to the login scene here, unlike the row click, which shows a
            // dialog first.
            override fun onLikeItemClick(pos: Int) {
                if (!checkIsLogin()) {
                    pushScene("m.Login")
                    return
                }
                // Stores the row before the request so onNotifyLike can update the right row.
                clickPosition = pos
                val record = communityDynamicAdapter.data[pos] as DynamicListBean.Record
                // A chosen score sends ClickLike with the post id twice, the score, row index, the
                // feed ids and the author id; a null choice just closes. The dialog is dismissed
                // in either case.
                likeDialog = LikeDialog(requireActivity(), record) { bean ->
                    if (bean != null) {
                        mMessenger.input(ClickLike(
                            record.id, record.id,
                            bean.fraction, pos, false,
                            recordData.id.toLong(), recordData.createId.toLong(), record.createId.toLong()))
                    } else {
                        likeDialog.dismiss()
                    }
                    likeDialog.dismiss()
                }
                showXpopupIsDestroyOnDismiss(likeDialog)
            }

            // Handles taps on a post the viewer has already rated. A score above the current
            // record.points sends a reward ClickLike carrying originalPoints; a score equal to
            // record.liked only closes; anything else, including a null choice, sends CancelLike
            // with the current points. Example: points 3, picking 5 sends ClickLike; picking a
            // value that equals liked closes the dialog.
            override fun onCancelLikeItemClick(pos: Int) {
                val record = communityDynamicAdapter.data[pos] as DynamicListBean.Record
                clickPosition = pos
                likeDialog = LikeDialog(requireActivity(), record) { bean ->
                    if (bean != null && bean.fraction > record.points) {
                        //打赏
                        showLoading()
                        mMessenger.input(
                            ClickLike(
                                record.id,
                                record.id,
                                bean.fraction,
                                pos, false,
                                recordData.id.toLong(),
                                recordData.createId.toLong(),
                                record.createId.toLong(),
                                originalPoints = record.points
                            )
                        )
                    } else if (bean != null && record.liked == bean.fraction) {
                        likeDialog.dismiss()
                    } else {
                        showLoading()
                        mMessenger.input(
                            CancelLike(
                                record.id,
                                record.id,
                                record.points,
                                pos
                            )
                        )
                    }
                }
                showXpopupIsDestroyOnDismiss(likeDialog)
            }

            override fun onUserIconClick(pos: Int) {
                val record = communityDynamicAdapter.data[pos] as DynamicListBean.Record
                // Posts by userType 2 authors open the store page, unless the author is the
                // viewer. toInt on user_id throws if the stored value is not numeric.
                if (record.userType == 2) {
                    if (record.createId != SPUtils.getInstance().getString("user_id", "-1").toInt()) {
                        var bundle = Bundle()
                        bundle.putInt("storeUserid", record.createId)
                        bundle.putInt("storeId", record.brandId)
                        bundle.putInt("goodsCount", 0)
                        pushScene("store_details_scene",bundle)
                        return
                    }
                }
                // Any other author, and the viewer's own store posts, open the author's dynamics
                // page with id, brand id and name.
                var bundle = Bundle()
                bundle.putString("userId", record.createId.toString())
                bundle.putInt("storeId", record.brandId)
                bundle.putString("storeName", record.createName)
                pushScene("b.bbs_mine_dynamic", bundle)
            }
        })
    }

    /**
     * Copies the list record into the detail bean's content, then picks the scene by fileType: 1
     * standard, 2 video, 3 rich text; any other value opens nothing. The !! throws if the
     * conversion returns null.
     */
    fun pushDynaicDetail(record: DynamicListBean.Record, pos: Int, fileType: Int) {
        var dynamicDetailBean = DynamicDetailBean()
        dynamicDetailBean.fdNewsFeedContent = modelAconvertoB(record,DynamicDetailBean.FdNewsFeedContent::class.java)!!
        when(fileType){
            2 ->pushScene(DynamicVideoDetailsScene.newInstance(record.id,pos,dynamicDetailBean))

            1 -> pushScene(DynamicDetailsScene.newInstance(record.id,pos,dynamicDetailBean))

            3 ->pushScene(DynamicRichEditorDetailsScene.newInstance(record.id,pos,dynamicDetailBean))
        }
    }

    /**
     * Converts between types by writing modelA to JSON with Gson and reading it back as bClass.
     * Fields match only by JSON name, and any exception during either step makes the result null.
     */
    fun <A, T> modelAconvertoB(modelA: A, bClass: Class<T>?): T? {
        var t: T? = null
        try {
            val gson = Gson()
            val json = gson.toJson(modelA)
            t = gson.fromJson(json, bClass)
        } catch (e: Exception) {
            t = null
        }
        return t
    }
}
