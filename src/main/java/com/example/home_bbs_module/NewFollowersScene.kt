/*
 * Shows a paged list of followers, or of new followers, with pull-to-refresh, load-more and, when
 * type is not 0, a search box that waits for typing to pause. Each row's more button opens a popup
 * offering follow or unfollow, removing the follower, or blocking them. Requests go into two
 * scene-scoped messengers through input, and replies come back through the output callbacks
 * registered in initData. Paging and row updates depend on shared fields: curPage, searchKeyword
 * and pendingLoadMore steer paging, and clickPosition picks the row that a later reply updates or
 * removes. initViewModel must have assigned both messengers before initData runs.
 */
package com.example.home_bbs_module

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.example.home_bbs_module.adapter.NewFollowersAdapter
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.bean.NewFollowersBean
import com.example.home_bbs_module.message.BlockFans
import com.example.home_bbs_module.message.BlockFansStates
import com.example.home_bbs_module.message.CancelFollow
import com.example.home_bbs_module.message.ClickFollow
import com.example.home_bbs_module.message.FollowState
import com.example.home_bbs_module.message.GetNewFollowers
import com.example.home_bbs_module.message.RemoveFansFollowers
import com.example.home_bbs_module.message.RemoveFansFollowersStates
import com.example.home_bbs_module.messenger.CustomerMessenger
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.widget.NewFollowersAttachPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R
import com.evtavo.baselib.utils.MLog
import com.evtavo.home_bbs.databinding.LayoutLikesListBinding

class NewFollowersScene : MvvmScene<LayoutLikesListBinding>(), OnLoadMoreListener, OnRefreshListener {
    private lateinit var newFollowersAdapter: NewFollowersAdapter
    private lateinit var mMessenger: CustomerMessenger
    private lateinit var dynamicMessenger: DynamicMessenger
    private lateinit var newFollowersAttachPopup: NewFollowersAttachPopup

    /**
     * 0 gives the new-follow title with no search bar; any other value gives the follower title
     * and shows the search box.
     */
    private var type = 0
    /**
     * One-based page number; onLoadMore raises it before sending the request, so it always names
     * the page last asked for.
     */
    private var curPage = 1
    private var userId = ""
    /**
     * Kept so that load-more pages continue the current search; onRefresh clears it.
     */
    private var searchKeyword = ""
    /**
     * True while a load-more request has no page back yet, so a reply without a page can undo the
     * page increment.
     */
    private var pendingLoadMore = false
    val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null
    private var isSelf = true
    /**
     * Index of the row whose more button was tapped last; -1 until a tap. Follow, remove and block
     * replies act on whatever row this names when they arrive.
     */
    private var clickPosition = -1

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.evtavo.home_bbs.R.layout.layout_likes_list)
    }

    override fun getSceneClassName(): String {
        return "NewFollowersScene"
    }


    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        type = bundle.getInt("type", 0)
        userId = bundle.getString("userId", "")
        // A missing userId or one equal to the stored user_id counts as the user's own list; this
        // picks the empty-list text and is passed to the adapter.
        isSelf =
            TextUtils.isEmpty(userId) || SPUtils.getInstance().getString("user_id") == userId


    }

    override fun initData() {
        super.initData()
        if (type == 0){
            toolbar.setTitle(resources.getString(R.string.new_follow))
        }else{
            toolbar.setTitle(getString(R.string.mine_follower))
            binding?.let {
                it.rlSearch.visibility = View.VISIBLE
                it.etSearchInfo.addTextChangedListener(object :TextWatcher{
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Search one second after the last keystroke
                        runnable?.let { handler.removeCallbacks(it) }
                        runnable = Runnable {
                            val keyword = s.toString().trim()
                            // With the page reset to 1, the reply replaces the list through
                            // setList instead of appending to it.
                            curPage = 1
                            searchKeyword = keyword
                            mMessenger.input(GetNewFollowers(1, keyword, userId = userId))
                        }
                        runnable?.let { handler.postDelayed(it, 1000) }
                    }
                })
            }
        }
        initRv()
        dynamicMessenger.output(this, { value ->
            when (value) {
                is FollowState -> {
                    if (value.suc) {
                        // A null binding means the view is gone, so the row is not touched.
                        if (binding == null) return@output
                        val data =
                            newFollowersAdapter.data[clickPosition]
                        data.isFollow = value.isFollow
                        newFollowersAdapter.notifyItemChanged(clickPosition)
                    }
                }
                is HideLoading -> {
                    hideLoading()
                }
            }
        })
        mMessenger.output(this, { value ->
            hideLoading()
            when (value) {
                is NewFollowersBean -> {
                    pendingLoadMore = false
                    finishLoad()
                    // Pages after the first are appended; for example, page 3's records go below
                    // those of pages 1 and 2.
                    if (curPage > 1) {
                        newFollowersAdapter.addData(value.records)
                    } else {
                        newFollowersAdapter.setList(value.records)
                        // The empty view is set only when the first page itself has no records.
                        if (value.records.isEmpty()) {
                            if (isSelf) {
                                newFollowersAdapter.setEmptyView(getEmptyView(R.string.no_followers_yet))
                            } else {
                                newFollowersAdapter.setEmptyView(getEmptyView(R.string.no_followers_yet_use))
                            }

                        }
                    }
                    // For example, with pages = 3 the footer switches to no-more-data once the
                    // third page has arrived.
                    if (curPage == value.pages) {
                        binding?.srl?.finishLoadMoreWithNoMoreData()
                    }

                }

                is RemoveFansFollowersStates -> {
                    // Removes the row whose popup started the remove request.
                    newFollowersAdapter.removeAt(clickPosition)
                }

                is HideLoading -> {
                    // This stops the refresh and load-more spinners for replies that bring no
                    // page; a load-more that got no page steps back.
                    if (pendingLoadMore) {
                        // For example, onLoadMore moved the page from 2 to 3; a reply without a
                        // page sets it back to 2, so the next load-more asks for page 3 again.
                        curPage -= 1
                        pendingLoadMore = false
                    }
                    finishLoad()
                }

                is BlockFansStates -> {
                    newFollowersAdapter.removeAt(clickPosition)

                }
            }
        })
    }

    /**
     * Both spinners are stopped because a reply does not say whether a refresh or a load-more
     * asked for it.
     */
    private fun finishLoad() {
        binding?.apply {
            srl.finishLoadMore()
            srl.finishRefresh()
        }
    }

    private fun initRv() {
        val layoutManager = LinearLayoutManager(activity)
        // The adapter's own action callback only writes a log entry; row actions go through the
        // child-click listener below.
        newFollowersAdapter = NewFollowersAdapter(isSelf) { newFollowersBean, _, action ->
            MLog.e("weq", "${newFollowersBean.id}----$action")
        }
        binding?.run {
            rv.layoutManager = layoutManager
            rv.adapter = newFollowersAdapter
            srl.setOnRefreshListener(this@NewFollowersScene)
            srl.setOnLoadMoreListener(this@NewFollowersScene)
            // Load-more is not offered while the list is too short to fill the screen.
            srl.setEnableLoadMoreWhenContentNotFull(false)
            // Starts the refresh spinner, which calls onRefresh and requests the first page.
            srl.autoRefresh()
        }
        newFollowersAdapter.setOnItemClickListener { adapter, view, position ->
            val record =
                adapter.getItem(position) as NewFollowersBean.Record
            // A row with userType 2 that is not the current user opens the store details scene;
            // every other row opens that user's dynamic page.
            if (record.userType == 2 && record.id != SPUtils.getInstance()
                    .getString("user_id").toInt()
            ) {
                val bundle = Bundle().apply {
                    putInt("storeUserid", record.id)
                    putInt("storeId", record.brandId)
                    putInt("goodsCount", 0)
                }
                pushScene("store_details_scene", bundle)
            } else {
                val bundle = Bundle().apply {
                    putString("userId", record.id.toString())
                    putInt("storeId", record.brandId)
                    putString("storeName", record.name)
                }
                pushScene("b.bbs_mine_dynamic", bundle)
            }
        }
        // Only taps on the more icon reach the child-click listener.
        newFollowersAdapter.addChildClickViewIds(com.evtavo.home_bbs.R.id.iv_more)
        newFollowersAdapter.setOnItemChildClickListener { adapter, view, position ->
            clickPosition = position
            val item =
                adapter.getItem(position) as NewFollowersBean.Record
            // Kept in a field so that onAttachPopupAction can dismiss it after a choice is made.
            newFollowersAttachPopup = NewFollowersAttachPopup(
                requireActivity(),
                item
            ) { action -> onAttachPopupAction(item, action) }
            XPopup.Builder(requireActivity())
                .enableDrag(false)
                .atView(view)
                .isDestroyOnDismiss(true)
                .offsetY((ConvertUtils.dp2px(-30f)))
                .offsetX((ConvertUtils.dp2px(-30f)))
                .asCustom(newFollowersAttachPopup).show()
        }
    }

    override fun initViewModel() {
        mMessenger =
            getSceneScopeViewModel(CustomerMessenger::class.java)
        dynamicMessenger =
            getSceneScopeViewModel(DynamicMessenger::class.java)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always starts from page 1 without a keyword and drops any pending load-more
        // rollback.
        curPage = 1
        searchKeyword = ""
        pendingLoadMore = false
        mMessenger.input(GetNewFollowers(curPage, userId = userId))
    }

    override fun onDestroyView() {
        // Drops any search still waiting on the handler, so it cannot fire after the view is gone.
        runnable?.let { handler.removeCallbacks(it) }
        super.onDestroyView()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, with two pages shown this requests page 3 with the same keyword and marks
        // the request so it can be undone.
        curPage += 1
        pendingLoadMore = true
        mMessenger.input(GetNewFollowers(curPage, searchKeyword, userId = userId))
    }

    /**
     * Action 0 follows or unfollows, 1 removes the follower, and 2 blocks them; other values do
     * nothing.
     */
    private fun onAttachPopupAction(record: NewFollowersBean.Record, action: Int) {
        when (action) {
            0 -> {
                // Unfollowing asks for confirmation first; following is sent at once with a
                // loading dialog, and the FollowState reply updates the row.
                if (record.isFollow) {
                    showXpopup(
                        CenterCustomDialog(requireActivity())
                            .setTitle(R.string.baisc_common_title_tips)
                            .setMsg(R.string.whether_to_unfollow)
                            .setOnActionListener(
                                object : OnActionListener() {
                                    override fun onOk(v: BasePopupView) {
                                        showLoading()
                                        dynamicMessenger.input(CancelFollow(record.id))
                                        v.dismiss()
                                    }
                                }),
                        false
                    )
                } else {
                    showLoading()
                    dynamicMessenger.input(ClickFollow(record.id))
                }
                // The popup closes as soon as the choice is made, whether or not the dialog is
                // later confirmed.
                newFollowersAttachPopup.dismiss()
            }

            1 -> {
                showXpopup(
                    CenterCustomDialog(requireActivity())
                        .setTitle(R.string.baisc_common_title_tips)
                        .setMsg(R.string.whether_or_not_to_remove_the_other_person_attention_to_you)
                        .setOnActionListener(
                            object : OnActionListener() {
                                override fun onOk(v: BasePopupView) {
                                    showLoading()
                                    // The RemoveFansFollowersStates reply removes the row at
                                    // clickPosition.
                                    mMessenger.input(RemoveFansFollowers(record.id))
                                    v.dismiss()
                                }
                            }),
                    false
                )
                newFollowersAttachPopup.dismiss()
            }

            2 -> {
                showXpopup(
                    CenterCustomDialog(requireActivity())
                        .setTitle(R.string.baisc_common_title_tips)
                        .setOk(R.string.confirm_block)
                        .setMsg(R.string.once_blocked)
                        .setOnActionListener(
                            object : OnActionListener() {
                                override fun onOk(v: BasePopupView) {
                                    showLoading()
                                    // The BlockFansStates reply removes the blocked user's row at
                                    // clickPosition.
                                    mMessenger.input(BlockFans(record.id))
                                    v.dismiss()
                                }
                            }),
                    false
                )
                newFollowersAttachPopup.dismiss()
            }
        }
    }
}
