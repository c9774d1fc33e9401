/*
 * Base view for one chat message row. A subclass inflates its layout and finds its own views, and
 * then the base finds the shared timestamp, avatar, bubble, progress bar and error icon. For each
 * bound message, setUpView loads the avatar, hooks up file download results, lets the subclass
 * fill in its content, wires the click handlers and shows the send status. The row registers
 * itself as the message's send callback, so progress, success and failure all go through
 * onViewUpdate. onViewUpdate refreshes the status icons and, while the row is attached, redraws
 * the content.
 */
package com.evtavo.thinkim.ui.chatrow

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.base.AppHelper
import com.evtavo.thinkim.core.im.bean.ThinkIMUser
import com.evtavo.thinkim.core.im.chat.FAIL
import com.evtavo.thinkim.core.im.chat.FileBody
import com.evtavo.thinkim.core.im.chat.IMG
import com.evtavo.thinkim.core.im.chat.MessageStatus
import com.evtavo.thinkim.core.im.chat.PROGRESS
import com.evtavo.thinkim.core.im.chat.SUCCESS
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.chat.VIDEO
import com.evtavo.thinkim.core.im.chat.VOICE
import com.evtavo.thinkim.core.im.listener.ThinkCallBack
import com.evtavo.thinkim.core.im.manager.ThinkUserManager
import com.evtavo.thinkim.core.im.utils.TimeUtils
import com.evtavo.thinkim.core.im.utils.ext.dateFormat
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener
import java.io.File
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs

/**
 * Implements ThinkCallBack so a message can push its send-state changes straight to the row that
 * shows it.
 */
abstract class BaseChatRow: LinearLayout, ThinkCallBack {

    var message : ThinkRawMessage? = null

    /**
     * Checked as == true or == false, so null takes neither the sender avatar branch nor the
     * special receiver branch in setUpBaseView.
     */
    var isSender: Boolean? = true

    var progressBar: ProgressBar? = null

    var ivError: ImageView? = null

    lateinit var viewAvatar: ImageView

    lateinit var viewTime: TextView

    lateinit var bubbleLayout: ViewGroup

    var listener: MessageListItemClickListener? = null

    var itemActionCallback: EaseChatRowActionCallback? = null

    /**
     * Set by setUpView; the base class itself never reads it.
     */
    var position = 0

    var inflate: LayoutInflater? = null

    var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Sets message and isSender before initView, so onInflateView can already pick the sender or
     * receiver layout.
     */
    constructor(context: Context, message : ThinkRawMessage, adapter: RecyclerView.Adapter<*>) : super(context) {
        this.message = message
        this.isSender = message.isSender
        this.inflate = LayoutInflater.from(context)
        this.adapter = adapter
        initView()
    }

    /**
     * Leaves message null until setUpView binds one; isSender is set before initView for the same
     * layout choice.
     */
    constructor(context: Context, isSender: Boolean) : super(context) {
        this.inflate = LayoutInflater.from(context)
        this.isSender = isSender
        initView()
    }

    /**
     * Order matters: onInflateView must add the layout to this view before any findViewById. Every
     * subclass layout needs the timestamp, iv_userhead and bubble ids for the lateinit fields.
     */
    private fun initView() {
        onInflateView()

        // 时间戳
        viewTime = findViewById(R.id.timestamp)
        // 头像
        viewAvatar = findViewById(R.id.iv_userhead)
        // 一整个气泡布局(点击进行长按操作)
        bubbleLayout = findViewById(R.id.bubble)
        // 发送进度条
        progressBar = findViewById(R.id.progress_bar)
        // 发送失败红色感叹号
        ivError = findViewById(R.id.iv_error)

        // Runs last, so subclasses can look up their own views inside the layout they just
        // inflated.
        onFindViewById()
    }

    private fun setClickListener() {
        bubbleLayout.setOnClickListener {
            listener?.onBubbleClick(it, message)
            itemActionCallback?.onBubbleClick(message)
            // For image and video messages it also reports the subclass's ImageView with id image,
            // if the layout has one.
            if (message?.messageType == IMG || message?.messageType == VIDEO) {
                findViewById<ImageView>(R.id.image)?.let {
                    listener?.onBubbleClickImage(it, message)
                }
            }
        }

        bubbleLayout.setOnLongClickListener {
            listener?.onBubbleLongClick(it, message)
            // Returning true consumes the long press, so no click fires after it.
            return@setOnLongClickListener true
        }
        viewAvatar.setOnClickListener { listener?.onUserAvatarClick(message) }
        viewAvatar.setOnLongClickListener {
            listener?.onUserAvatarLongClick(message?.conversationId)
            return@setOnLongClickListener true
        }

        // ivError is only visible in the FAIL state (see updateStatusView), so this click acts as
        // resend.
        ivError?.setOnClickListener {
            message?.let {
                listener?.onResendClick(it)
                itemActionCallback?.onResendClick(message)
            }
        }
    }

    /**
     * Download results redraw the row only while it is attached, so a row that is off screen
     * ignores them.
     */
    private fun setFileDownloadCallback() {
        message?.fileBody?.let {
            it.setFileCallback(object : FileBody.FileCallback {
                override fun onSuccess(absolutePath: String, url: String) {
                    if(isAttachedToWindow){
                        onViewUpdate(message!!)
                    }
                }

                override fun onFail() {
                    if(isAttachedToWindow){
                        onViewUpdate(message!!)
                    }
                }

                override fun onLocal(file: File?) {
                    if(isAttachedToWindow){
                        onViewUpdate(message!!)
                    }
                }
            })

            // Only image, voice and video bodies start downloading at once; other types only get
            // the callback.
            when (message!!.messageType) {
                IMG,
                VOICE,
                VIDEO -> {
                    fileDownload()
                }
                else -> {}
            }
        }
    }

    fun fileDownload() {
        message?.fileBody?.downloadToLocal()
    }

    /**
     * Drops the file callback so that later download results no longer reach this row once it is
     * detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        itemActionCallback?.onDetachedFromWindow()
        message?.fileBody?.setFileCallback(null)
    }

    /**
     * Status hooks, called by updateStatusView before it sets the progress and error visibility.
     */
    open fun onMessageInProgress() {

    }

    open fun onMessageSuccess() {

    }
    open fun onMessageError() {

    }

    override fun onFail() {
        message?.let {
            onViewUpdate(it)
        }
    }

    override fun onProgress() {
        message?.let {
            onViewUpdate(it)
        }
    }

    override fun onSuccess(logId: Long) {
        message?.let {
            onViewUpdate(it)
        }
    }

    /**
     * Registers itself again so the message keeps reporting to this row. Status icons update even
     * when detached, but the content redraw waits until the row is attached.
     */
    fun onViewUpdate(message: ThinkRawMessage) {
        message.setSendCallBack(this)
        updateStatusView(message.messageStatus)
        if(isAttachedToWindow){
            onSetUpView()
        }
    }

    /**
     * Shows the time only when this message is more than 120000 ms (2 minutes) from the previous
     * one. For example, a gap of 90000 ms hides it and 150000 ms shows it. The first message, with
     * no previous one, never shows a time.
     */
    fun setTimestamp(pre: ThinkRawMessage?) {
        if (null == pre) {
            viewTime.visibility = View.GONE
            return
        }
        if (abs(pre.timestamp - message!!.timestamp) > 1000 * 60 * 2) {
            viewTime.text = message?.timeLine?.let {
                if (it.isEmpty()) {
                    ""
                } else {
                    val context = AppHelper.instance
                    // The shared dateFormat gets the device time zone before it parses timeLine.
                    // If TimeUtils returns null, the text falls back to dateFormat.format.
                    dateFormat.timeZone = TimeZone.getDefault()
                    val date: Date = dateFormat.parse(it)
                    TimeUtils.getTimestampString(context, date) ?: dateFormat.format(it)
                }
            }
            viewTime.visibility = View.VISIBLE
        } else {
            viewTime.visibility = View.GONE
        }
    }

    fun setUpBaseView() {
        message?.let { message ->
            val conversation = ThinkClient.getInstance().chatManager.getConversation(message.conversationId)
            val toId: String? = conversation?.toId
            /*
                群
             */
            val groupConversation = ThinkClient.getInstance().chatManager.getConversation(message.conversationId)

            val avatar: String? = message.avatar

            var thinkIMUser: ThinkIMUser? = null
            
            // Strips the "tc_" prefix from the conversation's toId to get the id used for the user
            // lookup.
            val tcUserId = toId?.replace("tc_", "")
            // Sent messages show the current user; received ones look up the peer by that id.
            thinkIMUser = if (isSender == true) {
                // 设置自己头像用户名
                ThinkClient.getInstance().currentIMUser
            }else {
                tcUserId?.let { ThinkUserManager.getUser(it) }
            }
            // For this conversation id on received messages, the avatar comes from message.avatar
            // or a built-in image, and the looked-up user is not used.
            if (toId == "10086" && isSender == false) {
                if (!TextUtils.isEmpty(avatar)) {
                    Glide.with(context)
                        .load(avatar)
                        .error(R.mipmap.pic_default_secret)
                        .into(viewAvatar)
                }else {
                    Glide.with(context)
                        .load(R.mipmap.ic_home_custmer)
                        .error(R.mipmap.pic_default_secret)
                        .into(viewAvatar)
                }
                return@let
            }
            // With no user or avatar, the empty string leads Glide to show the error image.
            Glide.with(context)
                .load(thinkIMUser?.avatar ?: "")
                .error(R.mipmap.pic_default_secret)
                .into(viewAvatar)
        }

        // Called even when message is null; setFileDownloadCallback then does nothing.
        setFileDownloadCallback()
    }

    /**
     * Main binding entry. It stores the fields first because setUpBaseView, onSetUpView and the
     * click handlers all read message and listener.
     */
    fun setUpView(
        message: ThinkRawMessage,
        position: Int,
        listener: MessageListItemClickListener?,
        itemActionCallback: EaseChatRowActionCallback,
    ) {
        this.message = message
        this.position = position
        this.listener = listener
        this.isSender = message.isSender
        this.itemActionCallback = itemActionCallback
        setUpBaseView()
        onSetUpView()
        setClickListener()
        updateStatusView(message.messageStatus)
        // From here on, onFail, onProgress and onSuccess on this row run whenever this message's
        // send state changes.
        message.setSendCallBack(this)
    }

    /**
     * Any status other than these three leaves the progress bar and error icon as they were.
     */
    fun updateStatusView(status: MessageStatus) {
        if (status == SUCCESS) {
            onMessageSuccess()
            progressBar?.visibility = View.INVISIBLE
            ivError?.visibility = View.INVISIBLE

        } else if (status == PROGRESS) {
            onMessageInProgress()
            progressBar?.visibility = View.VISIBLE
            ivError?.visibility = View.INVISIBLE

        } else if (status == FAIL) {
            onMessageError()
            progressBar?.visibility = View.INVISIBLE
            ivError?.visibility = View.VISIBLE
        }
    }

    /**
     * Second callback channel, alongside listener, for bubble clicks, resend and detach.
     */
    interface EaseChatRowActionCallback {
        fun onBubbleClick(message: ThinkRawMessage?)
        fun onResendClick(message: ThinkRawMessage?)
        fun onDetachedFromWindow()
    }
    /**
     * Must inflate the row layout into this view; it runs before any view lookup.
     */
    abstract fun onInflateView()

    abstract fun onFindViewById()

    abstract fun onSetUpView()


}
