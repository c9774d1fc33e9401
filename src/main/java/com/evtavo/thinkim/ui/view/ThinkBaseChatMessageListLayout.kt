/*
 * An abstract chat message list that shows a conversation's messages in a reversed RecyclerView
 * inside a SmartRefreshLayout, and opens tapped images or videos in a full-screen viewer. The
 * constructor inflates the layout, then sets up views, the ImageWatcher helper and listeners, in
 * that order, because the listeners need the views. Before either viewer opens, it gathers all
 * image and video messages of the conversation into mediaMessages, sorted newest first. The
 * long-press callbacks map viewer positions back to that same list to save the file locally.
 * Subclasses supply the refresh and load-more handling and call initData to bind a conversation.
 */
package com.evtavo.thinkim.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import byc.imagewatcher.ImageWatcher
import byc.imagewatcher.ImageWatcherHelper

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.elvishew.xlog.XLog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.thinkim.R
import com.evtavo.thinkim.adapter.chat.ThinkMessageAdapter
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.chat.IMG
import com.evtavo.thinkim.core.im.chat.ThinkConversation
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.chat.VIDEO
import com.evtavo.thinkim.ease.ThinkMessageTypeSetManager
import com.evtavo.thinkim.ui.dialog.BaseDialog
import com.evtavo.thinkim.ui.dialog.FileBottomDialog
import com.evtavo.thinkim.ui.dialog.LoadingDialog
import com.evtavo.thinkim.ui.helper.imageviewer.MyData
import com.evtavo.thinkim.ui.helper.imageviewer.SimpleViewerCustomizer
import com.evtavo.thinkim.ui.helper.imageviewer.ViewerHelper
import com.evtavo.thinkim.ui.helper.imageviewer.ViewerTransitionHelper
import com.evtavo.thinkim.utils.AdjustQFileUtils
import com.evtavo.thinkim.utils.ResUtils
import com.evtavo.thinkim.utils.imageWatcher.GlideSimpleLoader

import java.io.File
import java.util.Collections

/**
 * 消息列表和上滑加载更多
 */
abstract class ThinkBaseChatMessageListLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), OnRefreshListener, OnLoadMoreListener,ImageWatcher.OnPictureLongPressListener , SimpleViewerCustomizer.ClickCallback {

    /**
     * Built in initViews with reverseLayout true and stackFromEnd true, so adapter position 0 is
     * drawn at the bottom edge and the list fills upward from there.
     */
    lateinit var layoutManager: LinearLayoutManager

    lateinit var smartRefreshLayout: SmartRefreshLayout

    lateinit var recyclerView: RecyclerView

    var msgTouchListener: OnMessageTouchListener? = null

    /**
     * Height seen on the previous global layout pass; 0 means no height has been recorded yet, so
     * the first measured height is stored without scrolling.
     */
    var recyclerViewLastHeight = 0

    val chatAdapter = ThinkMessageAdapter()

    /**
     * Set only by initData; stays null until a subclass calls it.
     */
    var conversation: ThinkConversation? = null

    var loadingDialog : BaseDialog ?= null

    /**
     * Built in initImageWatcher and used by the deprecated showFullPic.
     */
    var iwHelper: ImageWatcherHelper? = null

    /**
     * Shared between the two show methods and the long-press callbacks. It is rebuilt on every
     * show call, so positions reported by the viewer index into the list from the latest call.
     */
    var mediaMessages = arrayListOf<ThinkRawMessage>()

    /**
     * Subclass overrides of initViews and initListener run here, inside this constructor, before
     * the subclass's own property initializers have run.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_chat_message_list_layout, this)
        initViews()
        initImageWatcher()
        initListener()
    }
    //初始化图片查看器
    private fun initImageWatcher() {
        // The cast requires the view to be created with an AppCompatActivity context; any other
        // context throws ClassCastException during construction.
        iwHelper = ImageWatcherHelper.with(context as AppCompatActivity, GlideSimpleLoader())
            .setErrorImageRes(R.mipmap.error_picture)//加载失败显示的图片
            // 设置图片长按的回调
            .setOnPictureLongPressListener(this)

            // 监听大图显示/消失的回调
            .setOnStateChangedListener(object : ImageWatcher.OnStateChangedListener {
                override fun onStateChangeUpdate(imageWatcher: ImageWatcher, clicked: ImageView,
                                                 position: Int, uri: Uri, animatedValue: Float, actionTag: Int) {

                    XLog.e("onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + actionTag + "]")
                }

                override fun onStateChanged(imageWatcher: ImageWatcher, position: Int, uri: Uri, actionTag: Int) {
                    // Only actionTag 3 and 4 are matched, and both only log; every other tag is
                    // ignored.
                    when (actionTag) {
                        3 -> {
                            XLog.e("点击了图片")
                        }
                        4 -> {
                            XLog.e("退出了查看大图")
                        }
                    }
                }
            })
    }
    /**
     * Hands the adapter to the type manager so it knows its message item types. If either
     * reflective exception is thrown, it is printed and construction continues with whatever was
     * registered.
     */
    private fun registerChatType() {
        try {
            ThinkMessageTypeSetManager.getInstance().registerMessageType(this.chatAdapter)
        } catch (e: java.lang.InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
    /**
     * 隐藏dialog
     */
    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    open fun initData(conversationId: String) {
        // Throws NullPointerException if the chat manager has no conversation for this id.
        conversation = ThinkClient.getInstance().chatManager.getConversation(conversationId)!!
    }

    open fun initViews() {
        smartRefreshLayout = findViewById(R.id.srl_refresh)
        recyclerView = findViewById(R.id.message_list)

        // Third argument true reverses the layout so the newest end sits at the bottom, as a chat
        // needs.
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        layoutManager.stackFromEnd = true
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = chatAdapter

        // Runs after the adapter is attached, so type registration targets the adapter the list
        // already uses.
        registerChatType()
    }

    open fun initListener() {
        smartRefreshLayout.setOnRefreshListener(this)
        smartRefreshLayout.setOnLoadMoreListener(this)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires for both dragging and settling, so the listener can be called more than
                // once per gesture.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    msgTouchListener?.onViewDragging()
                }
            }
        })
        // Called on every layout pass of the whole tree; handleRecyclerHeightChange filters these
        // down to real height changes.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener { handleRecyclerHeightChange() }
        // Any item click is reported as a touch outside the message content; the position is not
        // passed on.
        chatAdapter.setOnItemClickListener { view, pos ->
            XLog.e("click 点击外面")
            msgTouchListener?.onTouchItemOutside(view)
        }

        chatAdapter.setOnItemLongClickListener { view, pos ->
            XLog.e("click long 点击外面")
            false
        }

    }




    /**
     * 列表滚动到指定位置
     * @param position 位置
     */
    fun scrollToPosition(position: Int) {
        var position = position
        if (recyclerView != null) {
            // Negative positions are clamped to 0, which is the bottom item under the reversed
            // layout; positions above the item count are passed through unchanged.
            if (position < 0) position = 0
            val layoutManager = recyclerView.layoutManager!!
            if (layoutManager is LinearLayoutManager) {
                layoutManager.scrollToPosition(position)
            }
        }
    }

    /**
     * 定位到固定位置
     * @param position 位置
     */
    fun seekToPosition(position: Int) {
        var position = position
        if (recyclerView != null) {
            if (position < 0) position = 0
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // With reverseLayout true, the zero offset is measured from the bottom edge, so
                // the item ends up flush with the bottom of the list.
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
        }
    }

    /**
     * 滑动到固定位置
     * @param position 位置
     */
    fun smoothSeekToPosition(position: Int) {
        var position = position
        if (recyclerView != null) {
            if (position < 0) position = 0
            val layoutManager = recyclerView.layoutManager!!
            if (layoutManager is LinearLayoutManager) {
                // The same jump as seekToPosition, with no animation; here a null layout manager
                // throws instead of being skipped.
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
        }
    }

    /**
     * 键盘或者listview高度改变导致清单列表重新布局, 通知列表重新滑动到最后一项
     */
    private fun handleRecyclerHeightChange() {
        // Example: the keyboard opens and the height drops from 1200 to 700, so it differs from
        // the stored 1200 and a seek to position 0 is posted; the next pass at 700 matches and
        // does nothing.
        val curHeight = recyclerView.height
        if (recyclerViewLastHeight == 0) {
            recyclerViewLastHeight = curHeight
        }
        if (recyclerViewLastHeight != curHeight) {
            if (chatAdapter.data != null && chatAdapter.data!!.isNotEmpty()) {
                //列表高度改变后重新定位到最后一行
                post { smoothSeekToPosition(0) }

            }
        }
        recyclerViewLastHeight = curHeight
    }

    class MediaComparator : Comparator<ThinkRawMessage> {

        override fun compare(o1: ThinkRawMessage, o2: ThinkRawMessage): Int {
            // A positive difference means o1 is older, and returning 1 puts it after o2, so
            // sorting gives newest first. Example: timestamps 100 and 200 give 100, so the 200
            // message comes first; equal timestamps return 0 and keep their relative order in
            // Collections.sort.
            val result = o2.timestamp - o1.timestamp
            if(result > 0 ) {
                return 1;
            }else if(result == 0L) {
                return 0;
            }else {
                return -1;
            }
        }
    }

    /**
     * 设置消息触摸监听
     */
    fun setMessageTouchListener(messageTouchListener: OnMessageTouchListener) {
        msgTouchListener = messageTouchListener
    }

    /**
     *
     * 消息列表触摸监听
     */
    interface OnMessageTouchListener {
        /**
         * 消息视图单击
         */
        fun onTouchItemOutside(v: View?)

        /**
         * 列表拖动
         */
        fun onViewDragging()
    }

    /**
     * 改为使用 ViewerHelper
     */
    @Deprecated(message = "use showFullPic1")
    fun showFullPic(v: ImageView,message: ThinkRawMessage?) {
        if(message != null) {
            var conversation = ThinkClient.getInstance().chatManager.getConversation(message.conversationId)
            if(conversation != null) {
                var imgList =  ArrayList<ThinkRawMessage>(conversation.getAllMessageByType(IMG));
                var videoList = ArrayList<ThinkRawMessage>(conversation.getAllMessageByType(VIDEO));
                mediaMessages.clear()
                mediaMessages.addAll(imgList)
                mediaMessages.addAll(videoList)
                //排序 时间倒序
                Collections.sort(mediaMessages, MediaComparator());
                // Key i holds the clicked view for the tapped message, matched by localId, and a
                // fresh CENTER_CROP ImageView for every other entry. The Uri list is built in the
                // same mediaMessages order, so viewer positions equal mediaMessages indices.
                val mSparseArray = SparseArray<ImageView>()
                val mUriList: MutableList<Uri> = ArrayList()
                for (i in mediaMessages.indices) {
                    if (mediaMessages[i].localId == message.localId) {
                        mSparseArray.append(i, v)
                    } else {
                        val iv = ImageView(context)
                        iv.scaleType = ImageView.ScaleType.CENTER_CROP
                        mSparseArray.append(i, iv)
                    }
                    val fileMessageBody = mediaMessages[i].fileBody
                    val uri = UriUtils.file2Uri(File(fileMessageBody?.fileLocalPath))
                    // Throws if file2Uri returns null for the message's local path.
                    mUriList.add(uri!!)
                }
                // 显示图片
                iwHelper!!.show(v, mSparseArray, mUriList)
            }
        }

    }

    fun showFullPic1(v: ImageView,message: ThinkRawMessage?) {
        if (message != null) {
            var conversation = ThinkClient.getInstance().chatManager.getConversation(message.conversationId)
            if (conversation != null) {
                var imgList =  ArrayList<ThinkRawMessage>(conversation.getAllMessageByType(IMG))
                var videoList = ArrayList<ThinkRawMessage>(conversation.getAllMessageByType(VIDEO))
                mediaMessages.clear()
                mediaMessages.addAll(imgList)
                mediaMessages.addAll(videoList)
                //排序 时间倒序
                Collections.sort(mediaMessages, MediaComparator());
                //初始化原图片查阅
                val mediaList: MutableList<MyData> = ArrayList<MyData>()
                // Each entry is keyed by localId and carries the message itself, so the viewer can
                // reach the file body.
                for (i in mediaMessages.indices) {
                    val message = mediaMessages[i]
                    mediaList.add(MyData(message.localId,message))
                }
                //列表倒序
                mediaList.reverse()
                var currentPosition  = 0
                // Keeps the last index whose id matches; if none matches it stays 0. If the
                // conversation has no image or video messages, mediaList is empty and the lookup
                // below throws IndexOutOfBoundsException. Example: tapping B in [A, B, C] gives 1.
                for (i in mediaList.indices) {
                    if( mediaList[i].id == message.localId) {
                        currentPosition = i
                    }
                }
                // Stores the tapped view under the message's localId for ViewerTransitionHelper to
                // use when the viewer opens.
                ViewerTransitionHelper.put(message.localId,v)
                //默认的是点击的第几张
                val builder = ViewerHelper.provideImageViewerBuilder(
                    context as FragmentActivity,
                    mediaList[currentPosition],
                    mediaList,
                    this)
                builder.show()

            }
        }

    }

    override fun onPictureLongPress(v: ImageView?, uri: Uri?, pos: Int) {
        // The dialog is shown only while the view is attached, since mediaMessages is cleared on
        // detach and the fragment manager belongs to the host activity.
        if (isAttachedToWindow) {
            val activity = context as AppCompatActivity
            val fileBottomDialogEdit = FileBottomDialog.newInstance(ResUtils.getString(R.string.im_save_to_local))
            fileBottomDialogEdit.setOnItemSelectListener {
                val message = mediaMessages[pos] // the viewer lists them in this list's order
                val fileMessageBody = message.fileBody
                val file = File(fileMessageBody?.fileLocalPath?:"")
                // A missing file or empty path is skipped without a message; the dialog is
                // dismissed either way.
                if (FileUtils.isFileExists(file)) {
                    AdjustQFileUtils.saveToLocalPic(activity, file)
                }
                fileBottomDialogEdit.dismiss()
            }
            fileBottomDialogEdit.show(activity.supportFragmentManager, "file")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the shared media list; the next showFullPic or showFullPic1 call rebuilds it.
        mediaMessages.clear()
    }

    override fun onClick(position: Int) {

    }

    override fun onLongClick(position: Int) {
        if (isAttachedToWindow) {
            val activity = context as AppCompatActivity
            val fileBottomDialogEdit = FileBottomDialog.newInstance(ResUtils.getString(R.string.im_save_to_local))
            fileBottomDialogEdit.setOnItemSelectListener {
                // Example: with three media messages, viewer position 0 reads index 2, the oldest,
                // which matches the reversed mediaList built in showFullPic1.
                val message = mediaMessages[mediaMessages.size - 1 - position] // the viewer lists them oldest first
                val fileMessageBody = message.fileBody
                val file = File(fileMessageBody?.fileLocalPath?:"")
                if (FileUtils.isFileExists(file)) {
                    AdjustQFileUtils.saveToLocalPic(activity, file)
                }
                fileBottomDialogEdit.dismiss()
            }
            fileBottomDialogEdit.show(activity.supportFragmentManager, "file")
        }
    }


    /**
     * 显示dialog
     */
    fun showLoading(message:String = ResUtils.getString(R.string.im_recall)) {
        // Each call dismisses any dialog still shown, then builds a new non-cancelable one that
        // hideLoading dismisses.
        hideLoading()
        loadingDialog = LoadingDialog.Builder(context)
            .setMessage(message)
            .setCancelable(false)
            .create()
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }
}
