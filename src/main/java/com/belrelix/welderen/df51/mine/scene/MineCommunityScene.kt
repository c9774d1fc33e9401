/*
 * Shows the user's joined communities as a paged, searchable list, and switches to a paged list of
 * recommended communities when the joined list comes back empty. Requests go out through the
 * scene-scoped MineMessenger as GetMyFocosCommunity, GetPushCommunityInfo, JoinCommunity and
 * SecedeCommunity messages. Replies come back to onCommunityEvent, which merges pages into allData
 * or allPushUserInfoData and hands them to the two BindingAdapters. The type field decides which
 * list refresh and load-more page through. Row binding and click handling live in companion
 * functions that take the scene as a parameter, and every request is skipped silently while
 * mineMessenger is still null.
 */
package com.belrelix.welderen.df51.mine.scene

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.df51.mine.bean.MineCommunity
import com.belrelix.welderen.df51.mine.bean.MineCommunityBean
import com.belrelix.welderen.df51.mine.bean.MineCommunityRecord
import com.belrelix.welderen.df51.mine.bean.PushCommunityBean
import com.belrelix.welderen.df51.mine.databinding.LayoutMineCommunityBinding
import com.belrelix.welderen.df51.mine.scene.message.GetMyFocosCommunity
import com.belrelix.welderen.df51.mine.scene.message.GetPushCommunityInfo
import com.belrelix.welderen.df51.mine.scene.message.JoinCommunity
import com.belrelix.welderen.df51.mine.scene.message.SecedeCommunity
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.brv.BindingAdapter
import com.example.home_bbs_module.CommunityManagerScene
import com.example.home_bbs_module.CreateCommunalScene
import com.example.home_bbs_module.utils.NumberUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.R
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.xiaojinzi.component.anno.SceneAnno

import com.lxj.xpopup.core.BasePopupView
import kotlin.jvm.internal.Ref

/**
 * Registered under the route "m.MINE_COMMUNITY_SCENE" through SceneAnno, and acts as the refresh
 * and load-more listener for its own rlRefresh layout.
 */
@SceneAnno("m.MINE_COMMUNITY_SCENE")
class MineCommunityScene : MvvmScene<LayoutMineCommunityBinding>(), OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Holds two row types: MineCommunityRecord rows, and MineCommunity rows bound as a
     * create-community entry.
     */
    private lateinit var communityAdapter: BindingAdapter
    private lateinit var pushCommunityAdapter: BindingAdapter
    /**
     * The most recent reply page of joined communities; lateinit and only assigned inside
     * onCommunityEvent.
     */
    private lateinit var mineFollowUserInfoBean: MineCommunityBean
    /**
     * Stays null until the first non-empty joined page arrives. The SecedeCommunity and
     * JoinCommunity branches treat null as meaning the scene is showing recommendations.
     */
    private var allData: ArrayList<MineCommunityRecord>? = null
    /**
     * Merged pages of recommendations; it is dereferenced with !! when a JoinCommunity reply
     * arrives, so a recommended page must have been received first.
     */
    private var allPushUserInfoData: ArrayList<MineCommunityRecord>? = null
    /**
     * 1-based page of the joined list, compared with the reply's pages count to detect the last
     * page.
     */
    private var currentPage: Int = 1
    private var pushCurrentPage: Int = 1
    /**
     * Communities joined from the recommended list while allData is null; communityAdapter shows
     * this list in place of allData.
     */
    private var tempJoinData = ArrayList<MineCommunityRecord>()
    internal var mineMessenger: MineMessenger? = null
    /**
     * "1" pages through the joined list and "2" pages through recommendations; this class sets it
     * to "2" when the joined list is empty and never sets it back.
     */
    private var type = "1"
    override fun getSceneClassName(): String {
        return "MineCommunityScene"
    }

    /**
     * Builds both adapters and lists, wires the refresh layout and search box, then calls
     * autoRefresh so the first request goes out through onRefresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(resources.getString(com.evtavo.baseres.R.string.mine_community))

        binding?.run {
            // Recommended rows use the same item layout as joined rows but are bound by
            // bindRecommendedItem, whose button goes to onJoinClicked.
            pushCommunityAdapter = BindingAdapter().apply {
                addType<MineCommunityRecord>(com.belrelix.welderen.df51.mine.R.layout.item_mine_community)
                onBind {
                    bindRecommendedItem(this@MineCommunityScene, this)
                }
            }
            // Both row types are bound by bindCommunityItem, which picks the branch from the
            // layout id registered here.
            communityAdapter = BindingAdapter().apply {
                addType<MineCommunityRecord>(com.belrelix.welderen.df51.mine.R.layout.item_mine_community)
                addType<MineCommunity>(com.evtavo.home_bbs.R.layout.item_create_community)
                onBind {
                   bindCommunityItem(this@MineCommunityScene, this)
                }

            }

            rvCommunity.layoutManager =
                LinearLayoutManager(activity).apply { orientation = RecyclerView.VERTICAL }
            rvCommunity.adapter = communityAdapter

            rvRecommended.layoutManager =
                LinearLayoutManager(activity).apply { orientation = RecyclerView.VERTICAL }
            rvRecommended.adapter = pushCommunityAdapter

            rlRefresh.setOnRefreshListener(this@MineCommunityScene)
            rlRefresh.setOnLoadMoreListener(this@MineCommunityScene)
            // With type still "1", this leads onRefresh to request joined page 1 without search
            // text.
            rlRefresh.autoRefresh()


            etSearchInfo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Cancelling the pending runnable before posting a new one lets only the last
                    // edit in a burst search; for example, three keystrokes 300 ms apart produce
                    // one search 1000 ms after the third.
                    if (runnable != null) {
                        handler.removeCallbacks(runnable!!)
                    }
                    // Search only after the input has been idle for one second
                    runnable = Runnable { searchCommunity(s, this@MineCommunityScene) }
                    handler.postDelayed(runnable!!, 1000)

                }

            })
        }


    }

    /**
     * These helpers receive the scene explicitly and read and write its private state directly.
     */
    companion object {

        /**
         * Opens CommunityManagerScene for the tapped recommended row, passing the record id and
         * the creator id as a string.
         */
        internal fun openManagerFromItem(
            scene: MineCommunityScene,
            ref: Ref.ObjectRef<MineCommunityRecord>,
            it: View
        ) {
            scene.pushScene(
                CommunityManagerScene.newInstance(
                    ref.element!!.id,
                    createUserId = ref.element!!.createId.toString()
                )
            )
        }

        /**
         * Search for interface data
         * 搜索接口数据
         */
        private fun searchCommunity(editable: Editable?, scene: MineCommunityScene) {
            // Resetting to page 1 makes the reply replace allData instead of appending to it. Only
            // the first page of the filtered results is requested here.
            scene.currentPage = 1
            scene.mineMessenger?.input(GetMyFocosCommunity(1, editable.toString().trim()))
        }

        private fun onCommunityEvent(
            scene: MineCommunityScene,
            event: Any
        ) {
            // Dispatches on the runtime type of each reply from MineMessenger; other types are
            // ignored.
            when (event) {
                //获取我关注的社区信息事件返回数据
                //Get my following community information event return data
                is MineCommunityBean -> {
                    // The refresh and load-more indicators are stopped first, so they end whether
                    // or not the page has rows.
                    scene.finishRefreshAndLoadMore()
                    scene.binding?.slLayoutCommunity?.showContent()
                    scene.mineFollowUserInfoBean = event
                    if (scene.mineFollowUserInfoBean.records.isNotEmpty()) {
                        // Later pages are appended. For example, with 10 rows in allData and
                        // currentPage 2 returning 10 more, the adapter gets 20 rows. This relies
                        // on an earlier page having set allData.
                        if (scene.currentPage > 1) {
                            scene.allData!!.addAll(scene.mineFollowUserInfoBean.records)
                        } else {
                            // Page 1 replaces the list with the reply's own records, cast to
                            // ArrayList so that later pages can addAll onto that same list.
                            scene.allData = ArrayList()
                            scene.allData = scene.mineFollowUserInfoBean.records as ArrayList<MineCommunityRecord>
                        }
                        scene.communityAdapter.setModels(scene.allData!!)
                        scene.binding?.run {
                            // On the last page both refresh and load-more are marked as having no
                            // more data; for example, pages = 3 and currentPage = 3.
                            if (scene.currentPage == scene.mineFollowUserInfoBean.pages) {
                                rlRefresh.finishRefreshWithNoMoreData()
                                rlRefresh.finishLoadMoreWithNoMoreData()
                            }
                            rvCommunity.visibility = View.VISIBLE
                            tvRecommended.visibility = View.GONE
                            rvRecommended.visibility = View.GONE

                        }
                    } else {
                        //如果自己的社区数据为空，则开始获取推荐数据
                        //If the data of my community is empty, start to obtain recommended data

                        scene.type = "2"
                        // Requests recommendations at pushCurrentPage, which starts at 1. The
                        // joined area meanwhile shows the empty layout while the recommended list
                        // becomes visible.
                        scene.mineMessenger?.input(GetPushCommunityInfo(scene.pushCurrentPage))
                        scene.binding?.run {
                            tvRecommended.visibility = View.VISIBLE
                            rvRecommended.visibility = View.VISIBLE
                            slLayoutCommunity.setEmptyLayout(R.layout.empty_view2)
                            slLayoutCommunity.showEmpty()
                        }
                    }
                }
                //获取推荐的社区信息返回数据
                //Get recommended community information return data
                is PushCommunityBean -> {
                    scene.finishRefreshAndLoadMore()
                    // Only pages after the first are appended. On page 1 the list is replaced.
                    if (scene.pushCurrentPage > 1) {
                        // Relies on an earlier page-1 reply having created allPushUserInfoData.
                        scene.allPushUserInfoData!!.addAll(event.records)
                    } else {
                        scene.allPushUserInfoData = ArrayList()
                        scene.allPushUserInfoData = event.records as ArrayList<MineCommunityRecord>
                    }
                    scene.pushCommunityAdapter.setModels(scene.allPushUserInfoData!!)
                    // Only load-more is marked as finished here; pull-to-refresh stays available
                    // so the list can restart from page 1.
                    if (scene.pushCurrentPage == event.pages) scene.binding?.rlRefresh?.finishLoadMoreWithNoMoreData()
                }
                //当点击离开某个社区完成后的回调信息
                //The callback information after clicking on a community leave
                is SecedeCommunity -> {
                    // The adapter position is used directly as the list index. When allData is
                    // null the scene is showing communities
                    // joined from the recommended list, so the row is taken from tempJoinData
                    // instead.
                    if (scene.allData != null) {
                        val removed: MineCommunityRecord =
                            if (event.position == 0) scene.allData!!.removeAt(event.position) else scene.allData!!.removeAt(
                                event.position
                            )
                    } else {
                        val removed: MineCommunityRecord =
                            if (event.position == 0) scene.tempJoinData.removeAt(event.position) else scene.tempJoinData.removeAt(
                                event.position
                            )
                        // Once the last community joined from recommendations is left, the joined
                        // area goes back to the empty layout.
                        if (scene.tempJoinData.isEmpty()) {
                            scene.binding?.slLayoutCommunity?.showEmpty()
                        }
                    }
                    // The removal is announced at the same adapter position used as the list
                    // index above.
                    scene.communityAdapter.notifyItemRemoved(event.position)
                }
                //当点击加入成功回调
                //When click to join the callback
                is JoinCommunity -> {
                    if (scene.allData != null) {
                        scene.allData!![event.position].join = true
                        scene.allData!![event.position].userTotal++
                        scene.communityAdapter.notifyItemChanged(event.position)
                    } else {
                        // In recommended mode, the record carried by the event is marked joined,
                        // its member count is raised by one, and it is appended to tempJoinData,
                        // which replaces communityAdapter's models so the joined area fills while
                        // allData stays null.
                        event.data.join = true
                        event.data.userTotal++
                        scene.tempJoinData.add(event.data)
                        scene.communityAdapter.setModels(scene.tempJoinData)
                        scene.binding?.slLayoutCommunity?.showContent()
                    }
                    // The joined community is dropped from the recommended list at the position
                    // taken from its row; notifyDataSetChanged then rebinds every remaining row.
                    scene.allPushUserInfoData!!.removeAt(event.position)
                    scene.pushCommunityAdapter.notifyDataSetChanged()

                }
            }
        }

        /**
         * Opens community creation only for a logged-in user; otherwise it routes to "m.Login".
         */
        private fun openCreateCommunity(
            scene: MineCommunityScene,
            it: View
        ) {
            if (scene.checkIsLogin()) {
                scene.pushScene(CreateCommunalScene())
            } else {
                scene.pushScene("m.Login")
            }
        }

        /**
         * Opens the manager scene for the tapped joined row, reading ref.element, which holds the
         * record bound to that row.
         */
        internal fun openCommunityManager(
            scene: MineCommunityScene,
            ref: Ref.ObjectRef<MineCommunityRecord>,
            it: View
        ) {
            scene.pushScene(
                CommunityManagerScene.newInstance(
                    ref.element!!.id,
                    createUserId = ref.element!!.createId.toString()
                )
            )
        }

        /**
         * The creator of a community is not sent a leave request but gets a one-button tip dialog.
         * Everyone else sends SecedeCommunity with the community id and the holder's position, and
         * the reply branch removes that position from the list.
         */
        internal fun onLeaveClicked(
            ref: Ref.ObjectRef<MineCommunityRecord>,
            scene: MineCommunityScene,
            it: BindingAdapter.BindingViewHolder,
            v: View
        ) {
            // The stored "user_id" string is compared with createId converted to a string, so both
            // sides must use the same text form of the id.
            if (SPUtils.getInstance()
                    .getString("user_id") == (ref.element!!.createId.toString())
            ) {
                scene.showXpopup(
                    CenterCustomDialog(scene.requireActivity())
                        .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
                        .setMsg(scene.getString(com.evtavo.baseres.R.string.community_manager_joined))
                        .setCancelVisible(false)
                        .setOnActionListener(object : OnActionListener() {
                            override fun onOk(v: BasePopupView) {
                                v.dismiss()
                            }
                        }), false
                )
            } else {
                // The position is read from the holder at click time, so it matches the row's
                // place in the adapter after earlier removals.
                scene.mineMessenger?.input(
                    SecedeCommunity(
                        ref.element!!.id,
                        it.position
                    )
                )
            }
        }

        /**
         * The creator is taken straight to the manager scene. Others send JoinCommunity with the
         * id, the row position and the record itself, which the reply branch uses when allData is
         * null.
         */
        internal fun onJoinClicked(
            ref: Ref.ObjectRef<MineCommunityRecord>,
            scene: MineCommunityScene,
            it: BindingAdapter.BindingViewHolder,
            v: View
        ) {
            if (SPUtils.getInstance()
                    .getString("user_id") == (ref.element!!.createId.toString())
            ) {
                scene.pushScene(
                    CommunityManagerScene.newInstance(
                        ref.element!!.id,
                        createUserId = ref.element!!.createId.toString()
                    )
                )
            } else {
                scene.mineMessenger?.input(
                    JoinCommunity(
                        ref.element!!.id,
                        it.position,
                        ref.element!!
                    )
                )
            }
        }

        /**
         * Picks the binding by comparing itemViewType with the layout ids registered through
         * addType in onViewCreated.
         */
        private fun bindCommunityItem(
            scene: MineCommunityScene,
            it: BindingAdapter.BindingViewHolder
        ) {
            if (it.itemViewType == com.belrelix.welderen.df51.mine.R.layout.item_mine_community) {
                // The Ref holder is captured by both click lambdas, which read the record of this
                // binding when tapped.
                val ref = Ref.ObjectRef<MineCommunityRecord>()
                ref.element = (it.getModel<MineCommunityRecord>())
                it.itemView.findViewById<TextView>(com.belrelix.welderen.df51.mine.R.id.tv_name).text = ref.element!!.name
                val ivIcon = it.itemView.findViewById<ImageView>(com.belrelix.welderen.df51.mine.R.id.iv_icon)
                val tvName = it.itemView.findViewById<TextView>(com.belrelix.welderen.df51.mine.R.id.tv_name)
                val tvBrief = it.itemView.findViewById<TextView>(com.belrelix.welderen.df51.mine.R.id.tv_brief)
                val tvNewsTotal = it.itemView.findViewById<TextView>(com.belrelix.welderen.df51.mine.R.id.tv_news_total)
                val tvJoin = it.itemView.findViewById<TextView>(com.belrelix.welderen.df51.mine.R.id.tv_join)
                val itemCommunity = it.itemView.findViewById<RelativeLayout>(com.belrelix.welderen.df51.mine.R.id.item_community)
                Glide.with(it.context)
                    .load(ref.element!!.iconUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(ivIcon)
                tvName.text = ref.element!!.name
                tvBrief.text = ref.element!!.brief
                // The text is built as the converted member count, the localized members label, a
                // separating dot, the converted post count, and the literal "Dynamic".
                tvNewsTotal.text =
                    NumberUtils.amountConversion(ref.element!!.userTotal) + "  " + scene.resources.getString(
                        com.evtavo.baseres.R.string.members
                    ) + "  ·  " + NumberUtils.amountConversion(
                        ref.element!!.newsTotal
                    ) + "  Dynamic"
                // The creator and joined members both see the joined label on the follow-state
                // background; only non-members see the join label and the other background.
                if (SPUtils.getInstance()
                        .getString("user_id") == (ref.element!!.createId.toString())
                ) {
                    tvJoin.text = scene.getString(com.evtavo.baseres.R.string.mine_joined)
                    tvJoin.setTextColor(Color.BLACK)
                    tvJoin.background = scene.requireSceneContext()
                        .getDrawable(com.evtavo.home_bbs.R.drawable.shape_dynamic_is_follow)
                } else if (ref.element!!.join) {
                    tvJoin.text = scene.getString(com.evtavo.baseres.R.string.mine_joined)
                    tvJoin.setTextColor(Color.BLACK)
                    tvJoin.background = scene.requireSceneContext()
                        .getDrawable(com.evtavo.home_bbs.R.drawable.shape_dynamic_is_follow)
                } else {
                    tvJoin.text = scene.getString(com.evtavo.baseres.R.string.mine_join)
                    tvJoin.setTextColor(Color.BLACK)
                    tvJoin.background = scene.requireSceneContext()
                        .getDrawable(com.evtavo.home_bbs.R.drawable.shape_dynamic_follow)
                }
                // The button goes to onLeaveClicked, and a tap anywhere else on the row opens the
                // manager scene.
                tvJoin.setOnClickListener { v -> onLeaveClicked(ref, scene, it, v) }
                it.itemView.setOnClickListener { v -> openCommunityManager(scene, ref, v) }
            } else if (it.itemViewType == com.evtavo.home_bbs.R.layout.item_create_community) {
                // The create-community row reads no model data and only wires the tap to
                // openCreateCommunity.
                it.itemView.setOnClickListener { v -> openCreateCommunity(scene, v) }
            }
        }

        /**
         * Binds a recommended row in the same way as a joined row, except that the count text uses
         * the literals "members" and "posts" and the button goes to onJoinClicked.
         */
        private fun bindRecommendedItem(
            scene: MineCommunityScene,
            it: BindingAdapter.BindingViewHolder
        ) {
            val ref = Ref.ObjectRef<MineCommunityRecord>()
            ref.element = (it.getModel<MineCommunityRecord>())
            it.itemView.findViewById<TextView>(com.belrelix.welderen.df51.mine.R.id.tv_name).text = ref.element!!.name
            val ivIcon = it.itemView.findViewById<ImageView>(com.belrelix.welderen.df51.mine.R.id.iv_icon)
            val tvName = it.itemView.findViewById<TextView>(com.belrelix.welderen.df51.mine.R.id.tv_name)
            val tvBrief = it.itemView.findViewById<TextView>(com.belrelix.welderen.df51.mine.R.id.tv_brief)
            val tvNewsTotal = it.itemView.findViewById<TextView>(com.belrelix.welderen.df51.mine.R.id.tv_news_total)
            val tvJoin = it.itemView.findViewById<TextView>(com.belrelix.welderen.df51.mine.R.id.tv_join)
            val itemCommunity = it.itemView.findViewById<RelativeLayout>(com.belrelix.welderen.df51.mine.R.id.item_community)
            Glide.with(it.context)
                .load(ref.element!!.iconUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(ivIcon)
            tvName.text = ref.element!!.name
            tvBrief.text = ref.element!!.brief
            // For example, the converted member count, then "  members  ·  ", then the converted
            // post count, then "  posts".
            tvNewsTotal.text =
                NumberUtils.amountConversion(ref.element!!.userTotal) + "  members  ·  " + NumberUtils.amountConversion(
                    ref.element!!.newsTotal
                ) + "  posts"
            if (SPUtils.getInstance()
                    .getString("user_id") == (ref.element!!.createId.toString())
            ) {
                tvJoin.text = scene.getString(com.evtavo.baseres.R.string.mine_joined)
                tvJoin.setTextColor(Color.BLACK)
                tvJoin.background = scene.requireSceneContext()
                    .getDrawable(com.evtavo.home_bbs.R.drawable.shape_dynamic_is_follow)
            } else if (ref.element!!.join) {
                tvJoin.text = scene.getString(com.evtavo.baseres.R.string.mine_joined)
                tvJoin.setTextColor(Color.BLACK)
                tvJoin.background = scene.requireSceneContext()
                    .getDrawable(com.evtavo.home_bbs.R.drawable.shape_dynamic_is_follow)
            } else {
                tvJoin.text = scene.getString(com.evtavo.baseres.R.string.mine_join)
                tvJoin.setTextColor(Color.BLACK)
                tvJoin.background =
                    scene.requireSceneContext().getDrawable(com.evtavo.home_bbs.R.drawable.shape_dynamic_follow)
            }
            // The holder is passed so that onJoinClicked can read the row's current position at
            // click time.
            tvJoin.setOnClickListener { v -> onJoinClicked(ref, scene, it, v) }
            it.itemView.setOnClickListener { v -> openManagerFromItem(scene, ref, v) }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout inflated into LayoutMineCommunityBinding for this scene.
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.layout_mine_community)
    }

    override fun initViewModel() {
        // Scene-scoped, so the messages sent and the replies received share one messenger for this
        // scene.
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
    }

    override fun initData() {
        super.initData()

    }

    /**
     * Bound to the main looper, so the debounced search runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var runnable: Runnable? = null

    override fun onDestroyView() {
        // Removes a search still waiting for the one-second delay, so it does not run after the
        // view is gone.
        runnable?.let { handler.removeCallbacks(it) }
        super.onDestroyView()
    }

    override fun initEvent() {
        // Every reply from the messenger is routed to onCommunityEvent.
        mineMessenger?.output(this) { onCommunityEvent(this@MineCommunityScene, it) }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // In recommended mode a refresh starts the push list again from page 1.
        if (type == "2") {
            pushCurrentPage = 1
            mineMessenger?.input(GetPushCommunityInfo(pushCurrentPage))
        } else {
            // A refresh of the joined list requests page 1 with only the page number, so no search
            // text is sent.
            currentPage = 1
            mineMessenger?.input(GetMyFocosCommunity(1))
        }
    }

    /**
     * The page number is raised before the request, for example from 1 to 2. The joined list
     * resends the trimmed search text so that later pages keep the same filter.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (type == "2") {
            ++pushCurrentPage
            mineMessenger?.input(GetPushCommunityInfo(pushCurrentPage))
        } else {
            ++currentPage
            mineMessenger?.input(GetMyFocosCommunity(currentPage, binding?.etSearchInfo?.text?.toString()?.trim() ?: ""))
        }
    }

    private fun addCreateCommunityHeader() {
        // Adds a MineCommunity header, which bindCommunityItem binds as the create-community row.
        communityAdapter.addHeader(MineCommunity())
    }

    /**
     * Called at the start of each list reply, so the indicators stop whether the page is full,
     * partial or empty.
     */
    fun finishRefreshAndLoadMore() {
        binding?.run {
            rlRefresh.finishRefresh()
            rlRefresh.finishLoadMore()
        }
    }


}
