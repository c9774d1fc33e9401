/*
 * Shows a conversation's messages around a search result and pages through them with the
 * SmartRefreshLayout gestures. initData must run first: it looks up the conversation, creates the
 * search presenter and attaches this view. Every later load and onDetachedFromWindow use the
 * lateinit presenter. A pull gesture takes the id of the adapter's first or last item and asks the
 * presenter for newer or older local messages. The success callbacks stop the spinners and ask the
 * presenter to refresh, and refreshCurrentMsgCon receives a full list that replaces the adapter
 * data.
 */
package com.evtavo.thinkim.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.elvishew.xlog.XLog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.iview.IChatMessageListView
import com.evtavo.thinkim.core.im.presenter.ThinkChatPresenter
import com.evtavo.thinkim.core.im.presenter.ThinkSearchChatPresenterImpl
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener

class ThinkSearchChatMessageListLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ThinkBaseChatMessageListLayout(context, attrs, defStyleAttr), IChatMessageListView {

    private lateinit var chatPresenter: ThinkChatPresenter

    /**
     * 下拉加载更多从前端
     */
    private fun loadMore() {
        // Load-more pages onward from the first adapter item's id through loadNewestLocalMessage.
        // With no first item there is nothing to page from, so only the footer spinner is stopped.
        val firstItem = chatAdapter.firstItem
        firstItem?.let {
            loadNewestData(it.id)
        } ?: smartRefreshLayout.finishLoadMore()
    }

    /**
     * 上拉刷新
     */
    private fun refresh() {
        // Pull-down refresh pages from the last adapter item's id through loadMoreLocalMessages.
        // With no last item, only the header spinner is stopped.
        val lastItem = chatAdapter.lastItem
        lastItem?.let {
            loadPreData(it.id)
        } ?: smartRefreshLayout.finishRefresh()
    }

    override fun initData(conversationId: String) {
        super.initData(conversationId)
        // The !! throws NullPointerException for an unknown conversation id, so no presenter is
        // created or attached.
        conversation = ThinkClient.getInstance().chatManager.getConversation(conversationId)!!
        chatPresenter = ThinkSearchChatPresenterImpl(conversation!!)
        chatPresenter.attachView(this)
    }

    override fun initListener() {
        super.initListener()
        chatAdapter.setListItemClickListener(object : MessageListItemClickListener {
            override fun onResendClick(message: ThinkRawMessage) {

            }

            override fun onBubbleClick(view: View?, message: ThinkRawMessage?): Boolean {
                XLog.e("onBubbleClick")
                return false
            }

            override fun onBubbleClickImage(image: ImageView, message: ThinkRawMessage?) {
                showFullPic1(image, message)
            }

            override fun onBubbleLongClick(view: View?, message: ThinkRawMessage?): Boolean {
                XLog.e("onBubbleLongClick")
                return false
            }

            override fun onImageLoaded(position: Int) {
                // Only an image loaded at position 0 causes a seek to position 0. Images at other
                // positions leave the scroll as it is.
                if (position == 0) {
                    smoothSeekToPosition(0)
                }
            }

            override fun onUserAvatarClick(message: ThinkRawMessage?) {
                XLog.e("onUserAvatarClick $message")
            }

            override fun onUserAvatarLongClick(username: String?) {
                XLog.e("onUserAvatarLongClick $username")
            }
        })

    }

    override fun initViews() {
        super.initViews()
        smartRefreshLayout.setEnableAutoLoadMore(true)
        smartRefreshLayout.setEnableLoadMore(true)
        smartRefreshLayout.setEnableRefresh(true)
    }

    /**
     * A logId of 0 is passed to loadLocalMessages when no id is given. This requires initData to
     * have run, since chatPresenter is lateinit.
     */
    fun loadData(logId: Long = 0) {
        chatPresenter.loadLocalMessages(logId)
    }

    /**
     * 加载更多时数据从本地DB刷新成功 或者 加载过段时间的数据 更新数据源加载从前端的数据
     */
    override fun loadLocalMsgSuccess(data: MutableList<ThinkRawMessage>?) {
        smartRefreshLayout.finishRefresh()
        //  update data
        chatPresenter.refreshCurrentMsgCon()
    }

    override fun loadMoreLocalMsgSuccess(data: MutableList<ThinkRawMessage>?) {
        smartRefreshLayout.finishRefresh()
        //  update data
        chatPresenter.refreshCurrentMsgCon()
    }

    override fun loadMoreServerMsgSuccess(data: MutableList<ThinkRawMessage>?) {
        smartRefreshLayout.finishRefresh()
        //  update data
        chatPresenter.refreshCurrentMsgCon()
    }

    override fun loadMsgFail(error: Int, message: String?) {
        // A failure stops both spinners. finishLoadMore(false) reports the load-more as
        // unsuccessful to the refresh layout.
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore(false)
    }

    fun loadNewestData(logId: Long) {
        chatPresenter.loadNewestLocalMessage(logId)
    }

    /**
     * 下拉加载之后从前端加载数据成功
     */

    override fun loadNewestLocalMsgSuccess(data: MutableList<ThinkRawMessage>?) {
        XLog.e("loadNewestLocalMsgSuccess ${data?.size}")
        smartRefreshLayout.finishLoadMore(true)
        chatPresenter.refreshToLast()
    }

    fun loadPreData(logId: Long) {
        chatPresenter.loadMoreLocalMessages(logId)
    }

    override fun loadServerMsgSuccess(data: MutableList<ThinkRawMessage>?) {
        smartRefreshLayout.finishRefresh()
        // update data
        chatPresenter.refreshToLast()
    }

    override fun messageRead(conversationId: String) {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Calling detachView here requires initData to have run, since chatPresenter is lateinit.
        chatPresenter.detachView()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }

    override fun refreshCurrentMsgCon(data: MutableList<ThinkRawMessage>, toLast: Boolean) {
        // previousSize is kept to check whether the list grew. The offset is the new size minus
        // the current size: 20 current and 30 new gives 10, which is the position sought when
        // toLast is set, and the offset is negative if the list shrank.
        val previousSize = chatAdapter.data?.size ?: 0
        var offset = 0
        chatAdapter.data?.let {
            offset = data.size - it.size
        }
        chatAdapter.data = data

        if (toLast) {
            XLog.e("refreshCurrentMsgCon offset $offset")
            smoothSeekToPosition(offset)
        }
        val size = chatAdapter.data.size
        // A short list that just grew, for example from 5 to 8 items, triggers another
        // older-message page automatically. A list that did not grow, or that has reached 10 or
        // more items, ends the chain.
        if (size in 1..9 && size > previousSize) {
            refresh()
        }
    }

    /**
     * 定位到最后一条消息
     */

    fun refreshToLast() {
        chatPresenter.refreshToLast()
    }

    override fun sendMessageFinished(message: ThinkRawMessage) {
    }
}
