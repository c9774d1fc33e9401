/*
 * Shows one conversation's messages and connects a chat presenter to the list adapter, the refresh
 * layout and the IM listener registry. The presenter does the actual loading and sending; it
 * reports back through the load callbacks, which stop the refresh spinner and ask the presenter to
 * push a fresh list into refreshCurrentMsgCon. initData must run before any loading, because it
 * creates the presenter and registers this view for incoming messages of its conversation and for
 * recalls. Detaching from the window removes those registrations and detaches the presenter. The
 * last long-pressed message is kept so that a successful recall can stop its voice playback.
 */
package com.evtavo.thinkim.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.ToastUtils
import com.elvishew.xlog.XLog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.evtavo.thinkim.R
import com.evtavo.thinkim.bean.IMUserEvent
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.base.AppHelper
import com.evtavo.thinkim.core.im.chat.SUCCESS
import com.evtavo.thinkim.core.im.chat.TXT
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.chat.VOICE
import com.evtavo.thinkim.core.im.iview.IChatMessageListView
import com.evtavo.thinkim.core.im.listener.ThinkRecallListener
import com.evtavo.thinkim.core.im.listener.ThinkReceiverListener
import com.evtavo.thinkim.core.im.manager.ThinkListenerManager
import com.evtavo.thinkim.core.im.presenter.ThinkChatPresenter
import com.evtavo.thinkim.core.im.presenter.ThinkChatPresenterImpl
import com.evtavo.thinkim.ui.chatrow.ChatRowVoicePlayer
import com.evtavo.thinkim.ui.dialog.MessageActionPopup
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener
import com.evtavo.thinkim.utils.ResUtils

import org.simple.eventbus.EventBus

import java.io.File
import kotlin.math.abs

class ThinkChatMessageListLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ThinkBaseChatMessageListLayout(context, attrs, defStyleAttr), IChatMessageListView,
    ThinkReceiverListener, ThinkRecallListener {

    /**
     * Null until initData runs, so every load or send call made earlier does nothing.
     */
    private var chatPresenter: ThinkChatPresenter? = null
    /**
     * Set on each bubble long press and read by recallSuccess to find a voice message that may
     * still be playing.
     */
    private var currentLongClickMessage: ThinkRawMessage? = null

    fun loadData(logId: Long = 0L) {
        chatPresenter?.loadLocalMessages(logId)
    }

    /**
     * Builds the popup menu: copy (id 0) for text messages, and recall (id 2) for successfully
     * sent messages no more than two minutes away from now. A 90-second-old sent text gets both; a
     * 3-minute-old one gets only copy; an old non-text message gets an empty list, so no popup
     * appears.
     */
    private fun makeMessageActions(message: ThinkRawMessage): List<MessageActionPopup.MessageAction> {
        val actions = mutableListOf<MessageActionPopup.MessageAction>()
        if (message.messageType == TXT) {
            actions.add(MessageActionPopup.MessageAction(R.mipmap.ic_copy, ResUtils.getString(R.string.im_copy), 0))
        }
        // Recall is only offered within two minutes of the message time
        if (abs(message.timestamp - System.currentTimeMillis()) > 2 * 60 * 1000) {
            return actions
        }
        if (message.messageStatus == SUCCESS) {
            actions.add(MessageActionPopup.MessageAction(R.mipmap.ic_recall, ResUtils.getString(R.string.im_recall), 2))
        }
        return actions
    }


    /**
     * Posts an empty string on the same "message_received" channel that sendMessage uses; only the
     * fact of the post matters.
     */
    private fun notifyUpdate() {
        LiveEventBus.get("message_received", String::class.java).post(
            ""
        )
    }

    override fun initData(conversationId: String) {
        super.initData(conversationId)
        // Depends on super.initData having set conversation; the receiver listener is keyed by
        // conversation id, and onDetachedFromWindow removes it by that same key.
        ThinkListenerManager.instance.addReceiverListener(conversation?.conversationId!!, this)
        ThinkListenerManager.instance.addRecallListener(this)
        chatPresenter = ThinkChatPresenterImpl(conversation!!).apply { attachView(this@ThinkChatMessageListLayout) }
    }

    override fun initListener() {
        super.initListener()
        chatAdapter.setListItemClickListener(object : MessageListItemClickListener {
            override fun onUserAvatarClick(message: ThinkRawMessage?) {
                XLog.e("onUserAvatarClick ${conversation?.toId} - ${message?.isSender}")
                message?.let {
                    // A sent message's avatar is the current user; otherwise it is the
                    // conversation peer. Both ids have the "tc_" prefix stripped before being
                    // posted.
                    val currentId = if (it.isSender) ThinkClient.instance.currentUser.replace("tc_","") else conversation?.toId?.replace("tc_","")
                    if (currentId != null) {
                        EventBus.getDefault().post(IMUserEvent(0, currentId), "im_user_click")
                    }
                }
            }

            override fun onUserAvatarLongClick(username: String?) {
                XLog.e("onUserAvatarLongClick $username")
            }

            override fun onBubbleClick(v: View?, message: ThinkRawMessage?): Boolean {
                XLog.e("onBubbleClick")
                // Returning false does not consume the click, so the adapter's default handling
                // still runs.
                msgTouchListener?.onTouchItemOutside(v)
                return false
            }

            override fun onBubbleLongClick(v: View?, message: ThinkRawMessage?): Boolean {
                XLog.e("onBubbleLongClick")
                message?.let { item ->
                    currentLongClickMessage = item
                    val actions = makeMessageActions(item)
                    if(actions.isNotEmpty()){
                        XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .atView(v)
                            .hasShadowBg(false) // 去掉半透明背景
                            .isViewMode(true)
                            .isRequestFocus(false)
                            .asCustom(
                                MessageActionPopup(
                                    context,
                                    item,
                                    actions,
                                    { recallLongClickMessage(this@ThinkChatMessageListLayout, item) },
                                ).setBubbleRadius(XPopupUtils.dp2px(context, 4f))
                                    .setArrowRadius(XPopupUtils.dp2px(context, 2f))
                            ).show()
                    }
                }
                // Consumes the long press whether or not a popup was shown.
                return true
            }

            override fun onBubbleClickImage(image: ImageView, message: ThinkRawMessage?) {
                showFullPic1(image,message)
            }

            // Shows loading and waits: hideLoading happens only in recallSuccess or recallFail.
            private fun recallLongClickMessage(layout: ThinkChatMessageListLayout, message: ThinkRawMessage){
                layout.conversation?.let {
                    layout.showLoading()
                    ThinkClient.instance.chatManager.recallMessage(message.id, it.toId, "");
                }
            }

            override fun onResendClick(message: ThinkRawMessage) {
                chatPresenter?.resendMessage(message)
            }

            override fun onImageLoaded(position: Int) {
                // Only an image at position 0 re-scrolls, which is the position
                // refreshCurrentMsgCon seeks to when jumping to the end.
                if (position == 0) {
                    smoothSeekToPosition(0)
                }
            }
        })
    }

    override fun initViews() {
        super.initViews()
        // Only pull-to-refresh stays active, and it is used for paging through history.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setEnableRefresh(true)
    }

    /**
     * After an initial local or server load, the presenter is asked to show the list from the end,
     * and other listeners are notified.
     */
    override fun loadLocalMsgSuccess(data: MutableList<ThinkRawMessage>?) {
        smartRefreshLayout.finishRefresh()
        chatPresenter?.refreshToLast()
        notifyUpdate()
    }

    /**
     * Paging keeps the current position instead of jumping to the end.
     */
    override fun loadMoreLocalMsgSuccess(data: MutableList<ThinkRawMessage>?) {
        smartRefreshLayout.finishRefresh()
        chatPresenter?.refreshCurrentMsgCon()
    }

    override fun loadMoreServerMsgSuccess(data: MutableList<ThinkRawMessage>?) {
        smartRefreshLayout.finishRefresh()
        chatPresenter?.refreshCurrentMsgCon()
    }

    /**
     * The error is ignored; the spinner is still stopped so the layout does not stay in the
     * refreshing state.
     */
    override fun loadMsgFail(error: Int, message: String?) {
        smartRefreshLayout.finishRefresh()
    }

    fun loadNewestData(logId: Long) {
        chatPresenter?.loadNewestLocalMessage(logId)
    }

    override fun loadNewestLocalMsgSuccess(data: MutableList<ThinkRawMessage>?) {

    }

    fun loadPreData(logId: Long) {
        chatPresenter?.loadMoreLocalMessages(logId)
    }

    override fun loadServerMsgSuccess(data: MutableList<ThinkRawMessage>?) {
        smartRefreshLayout.finishRefresh()
        chatPresenter?.refreshToLast()
        notifyUpdate()
    }

    /**
     * Read receipts only change how rows look, so the whole adapter is redrawn, and only for this
     * conversation.
     */
    override fun messageRead(conversationId: String) {
        conversation?.conversationId?.let {
            if (conversationId == it) {
                XLog.e("消息已读${conversationId}")
                chatAdapter.notifyDataSetChanged()
            }
        }
    }

    fun notifyData() {
        chatAdapter.notifyDataSetChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Undoes the registrations from initData; the presenter no longer gets a view to call back
        // into.
        ThinkListenerManager.instance.removeReceiverListener(conversation?.conversationId!!)
        ThinkListenerManager.instance.removeRecallListener()
        chatPresenter?.detachView()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        chatAdapter.getFirstItem()?.let {
            loadNewestData(it.id)
        }
    }

    /**
     * Messages for other conversations are ignored; a matching one refreshes the list and marks
     * the whole conversation read, because it is on screen.
     */
    override fun onMessageReceived(message: ThinkRawMessage) {
        val tmpId = message.conversationId
        val chatId = conversation?.conversationId
        if (tmpId == chatId) {
            refreshToLast()
            conversation?.makeAllMessageAsRead()
        }
    }

    /**
     * The last adapter item's id is the anchor for loading earlier messages. An empty list has no
     * anchor, so the spinner is stopped at once.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        chatAdapter.getLastItem()?.let {
            loadPreData(it.id)
        } ?: refreshLayout.finishRefresh()
    }

    override fun recallFail() {
        hideLoading()
        ToastUtils.showShort(AppHelper.instance.getString(R.string.recall_failed))
        currentLongClickMessage = null
    }

    /**
     * Any recall, in any conversation, refreshes this list.
     */
    override fun recallReceived(logId: Long, conversationId: String) {
        refreshToLast()
    }

    override fun recallSuccess(logId: Long) {
        hideLoading()
        refreshToLast()
        // If the recalled message is the voice clip that is now playing (matched by localId as a
        // string), playback stops. Only then is the stored message cleared.
        currentLongClickMessage?.let {
            val instance = ChatRowVoicePlayer.getInstance(context)
            if (it.messageType == VOICE && instance.currentPlayingId == it.localId.toString()){
                if (instance.isPlaying){
                    instance.stop()
                    currentLongClickMessage = null
                }
            }
        }
    }

    /**
     * The presenter supplies the complete list; setData replaces the adapter contents, and toLast
     * moves to position 0.
     */
    override fun refreshCurrentMsgCon(data: MutableList<ThinkRawMessage>, toLast: Boolean) {
        XLog.e("refreshCurrentMsgCon ${data.size}")
        chatAdapter.setData(data)
        if (toLast) {
            seekToPosition(0)
        }
    }

    fun refreshToLast() {
        chatPresenter?.refreshToLast()
    }

    fun sendCustomMessage(body: Map<String, Any>) {

    }

    fun sendFileMessage(file: File){
        chatPresenter?.sendFileMessage(file)
    }

    fun sendImgMessage(file: File) {
        chatPresenter?.sendImgMessage(file)
    }

    /**
     * Notifies listeners as soon as the send is handed to the presenter, before
     * sendMessageFinished.
     */
    fun sendMessage(message: String) {
        chatPresenter?.sendTextMessage(message)
        LiveEventBus.get("message_received", String::class.java).post(
            ""
        )
    }

    override fun sendMessageFinished(message: ThinkRawMessage) {
        chatPresenter?.refreshToLast()
    }

    fun sendVideoMessage(file: File) {
        chatPresenter?.sendVideoMessage(file)
    }

    fun sendVoiceMessage(file: File, length: Int) {
        chatPresenter?.sendVoiceMessage(file, length)
    }

}
