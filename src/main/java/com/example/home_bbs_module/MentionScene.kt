/*
 * Shows the user's mentions and comment replies as a paged, pull-to-refresh list, from which they
 * can open the referenced feed, reply, or open the author's page. Refresh and load-more send
 * GetMention for curPage to CustomerMessenger. Its output then returns either a MentionBean page,
 * which fills or extends the adapter, or HideLoading, which only closes the indicators. Replies go
 * from CommentsDialog into DynamicMessenger, whose output ends the loading state. curPage and
 * pendingLoadMore are shared between the listeners and the output handler, and initData relies on
 * the messengers that initViewModel assigns.
 */
package com.example.home_bbs_module

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.example.home_bbs_module.adapter.MentionAdapter
import com.example.home_bbs_module.bean.DynamicDetailCommentBean
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.bean.MentionBean
import com.example.home_bbs_module.message.AddChildComment
import com.example.home_bbs_module.message.AddComment
import com.example.home_bbs_module.message.GetMention
import com.example.home_bbs_module.messenger.CustomerMessenger
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.widget.CommentsDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R
import com.evtavo.home_bbs.databinding.LayoutLikesListBinding

class MentionScene: MvvmScene<LayoutLikesListBinding>(), OnRefreshListener, OnLoadMoreListener {

    private lateinit var mMessenger: CustomerMessenger
    private lateinit var mentionAdapter: MentionAdapter
    /**
     * The 1-based page last requested. onRefresh resets it, onLoadMore raises it, and a load-more
     * that ends in HideLoading without a page lowers it again.
     */
    private var curPage: Int = 1
    /**
     * True from a load-more request until its MentionBean or HideLoading arrives, so the
     * HideLoading branch knows whether to give the page back.
     */
    private var pendingLoadMore = false
    private lateinit var dynamicMessenger: DynamicMessenger
    /**
     * Replaced on each reply click, and the reply callback dismisses whichever dialog this field
     * holds when the callback runs.
     */
    private lateinit var commentsDialog: CommentsDialog

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.evtavo.home_bbs.R.layout.layout_likes_list)
    }

    override fun getSceneClassName(): String {
        return "MentionScene"
    }

    override fun initViewModel() {
        mMessenger = getSceneScopeViewModel(CustomerMessenger::class.java)
        dynamicMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
    }


    override fun initData() {
        super.initData()
        toolbar.setTitle(resources.getString(R.string.comment_and_mention))
        initRv()
        // A Record from DynamicMessenger means a reply was posted, while HideLoading ends the
        // loading state without a toast.
        dynamicMessenger.output(this) { data ->
            when (data) {
                is DynamicDetailCommentBean.Record -> {
                    hideLoading()
                    showShortToast(R.string.reply_success)
                }
                is HideLoading -> {
                    hideLoading()
                }
            }
        }
        mMessenger.output(this) { data ->
            when (data) {
                is MentionBean -> {
                    // Cleared before the HideLoading that follows a page, so that a successful
                    // load-more to page 3 keeps curPage at 3.
                    pendingLoadMore = false
                    finishLoad()
                    // Page 1 comes from a refresh and replaces the list, and later pages are
                    // appended to it.
                    if (curPage > 1) {
                        mentionAdapter.addData(data.records)
                    } else {
                        mentionAdapter.setList(data.records)
                        if (data.records.isEmpty()) {
                            mentionAdapter.setEmptyView(com.evtavo.baisc.R.layout.empty_view)
                        }
                    }
                    // Uses equality, so with pages = 3 the footer switches to no-more-data only
                    // once page 3 has arrived.
                    if (curPage == data.pages) {
                        binding?.srl?.finishLoadMoreWithNoMoreData()
                    }
                }
                is HideLoading -> {
                    // A load-more that got no page gives it back so the next attempt requests it
                    // again. HideLoading also follows every reply, after its MentionBean.
                    if (pendingLoadMore) {
                        // For example, a load-more that raised curPage from 2 to 3 and got no page
                        // drops it back to 2, so the next load-more asks for page 3 again.
                        curPage--
                        pendingLoadMore = false
                    }
                    finishLoad()
                }
            }
        }
    }

    private fun initRv() {
        val layoutManager = LinearLayoutManager(activity)
        mentionAdapter = MentionAdapter()
        binding?.run {
            rv.layoutManager = layoutManager
            rv.adapter = mentionAdapter
            srl.setOnRefreshListener(this@MentionScene)
            srl.setOnLoadMoreListener(this@MentionScene)
            // Load-more stays off while the list is shorter than the screen, so a short first page
            // cannot trigger page 2.
            srl.setEnableLoadMoreWhenContentNotFull(false)
            // Triggers onRefresh, which sends the first GetMention(1).
            srl.autoRefresh()
        }
        mentionAdapter.setOnItemClickListener { adapter, _, position ->
            val record = adapter.getItem(position) as MentionBean.Record
            // fileType picks the detail scene for the feed, and any value other than 1, 2 or 3
            // does nothing.
            when(record.fileType) {
                1 -> {
                    pushScene(DynamicDetailsScene.newInstance(record.newsFeedId))
                }
                2 -> {
                    pushScene(DynamicVideoDetailsScene.newInstance(record.newsFeedId))
                }
                3 -> {
                    pushScene(DynamicRichEditorDetailsScene.newInstance(record.newsFeedId))
                }
            }
        }
        // Only registered child views reach the child click listener below.
        mentionAdapter.addChildClickViewIds(com.evtavo.home_bbs.R.id.tv_reply, com.evtavo.home_bbs.R.id.iv_icon)
        mentionAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                com.evtavo.home_bbs.R.id.tv_reply -> {
                    val item = adapter.getItem(position) as MentionBean.Record

                    commentsDialog = CommentsDialog(requireActivity()) { commentContent, commentImagePath ->
                        showLoading()
                        // A mention replies to the feed itself, anything else replies inside the comment thread
                        if (item.mention == 1) {
                            dynamicMessenger.input(AddComment(item.newsFeedId,  commentContent, commentImagePath,0))
                        }else {
                            // The thread id is groupId when it is positive and otherwise the
                            // record's own id, so groupId 0 with id 57 replies in thread 57.
                            dynamicMessenger.input(AddChildComment(item.newsFeedId,  commentContent,commentImagePath ,1, item.groupId.takeIf { it>0 }?: item.id, item.userId, item.userName))
                        }
                        commentsDialog.dismiss()
                    }
                    showXpopupAutoOpenInput(commentsDialog)
                }
                com.evtavo.home_bbs.R.id.iv_icon -> {
                    val item = adapter.getItem(position) as MentionBean.Record
                    // Store accounts other than the current user open the store page
                    if (item.userType == 2 && item.userId != SPUtils.getInstance().getString("user_id").toInt()) {
                        pushScene("store_details_scene",Bundle().apply {
                            putInt("storeUserid", item.userId)
                            putInt("storeId", item.brandId)
                            putInt("goodsCount", 0)
                        })
                    }else {
                        // Every other avatar click opens the dynamic scene, which takes the user
                        // id as a string.
                        pushScene("b.bbs_mine_dynamic", Bundle().apply {
                            putString("userId", item.userId.toString())
                            putInt("storeId", item.brandId)
                            putString("storeName", item.userName)
                        })
                    }

                }

            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing pendingLoadMore here means a HideLoading after a refresh never lowers curPage
        // below 1.
        curPage = 1
        pendingLoadMore = false
        mMessenger.input(GetMention(curPage))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        curPage ++
        pendingLoadMore = true
        mMessenger.input(GetMention(curPage))
    }

    /**
     * Closes both indicators, since callers do not track whether a refresh or a load-more started
     * the request.
     */
    private fun finishLoad() {
        binding?.run {
            srl.finishLoadMore()
            srl.finishRefresh()
        }
    }
}
