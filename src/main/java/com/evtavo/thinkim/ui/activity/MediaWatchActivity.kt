/*
 * Shows a four-column grid of one conversation's image and video messages grouped by day under a
 * sticky day header, and opens a full-screen viewer when an item is tapped. initView reads the
 * "toId" extra, creates the adapter, wires the grid and sticky header, then loads messages.
 * loadMoreMessage sorts messages into day buckets in timeGroup and flattens each bucket into a
 * title row followed by its content rows. A tap rebuilds mediaMessages from the whole
 * conversation, and a long press in the viewer indexes that same list to save a file.
 */
package com.evtavo.thinkim.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.elvishew.xlog.XLog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evtavo.thinkim.R
import com.evtavo.thinkim.adapter.MediaAdapter
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.chat.IMG
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.chat.VIDEO
import com.evtavo.thinkim.core.im.utils.ext.dateFormatDay
import com.evtavo.thinkim.ui.dialog.FileBottomDialog
import com.evtavo.thinkim.ui.helper.imageviewer.MyData
import com.evtavo.thinkim.ui.helper.imageviewer.SimpleViewerCustomizer
import com.evtavo.thinkim.ui.helper.imageviewer.ViewerHelper
import com.evtavo.thinkim.ui.helper.imageviewer.ViewerTransitionHelper
import com.evtavo.thinkim.ui.view.ThinkBaseChatMessageListLayout
import com.evtavo.thinkim.ui.widget.StickyHeadContainer
import com.evtavo.thinkim.utils.AdjustQFileUtils
import com.evtavo.thinkim.utils.ResUtils
import java.io.File
import java.util.Collections
import java.util.TreeMap

class MediaWatchActivity : BaseIMActivity(),
    SimpleViewerCustomizer.ClickCallback {

    /**
     * Page index passed to both message queries in loadMoreMessage.
     */
    private var page = 0

    private var smartRefreshLayout: SmartRefreshLayout? = null
    private lateinit var mediaAdapter: MediaAdapter
    private val mediaList: MutableList<MediaAdapter.Media> = mutableListOf()
    /**
     * Day buckets keyed by the formatted day string and ordered by MediaComparator, so the latest
     * day comes first; buckets persist across loadMoreMessage calls.
     */
    val timeGroup = TreeMap<String, MutableList<MediaAdapter.Media>>(MediaComparator())
    /**
     * Filled and sorted in showFullPic; onLongClick indexes it with viewer positions, so it must
     * hold the same items in the same order as the list given to the viewer.
     */
    private var mediaMessages = arrayListOf<ThinkRawMessage>()


    private lateinit var toId: String
    private lateinit var rvMedia: RecyclerView
    private lateinit var sckHeader: StickyHeadContainer
    private lateinit var tvTime: TextView


    override fun getLayoutId(): Int {
        return R.layout.activity_media_watch
    }

    override fun initView() {
        intent?.let {
            this.toId = it.getStringExtra("toId").toString()
            // mediaAdapter is only assigned here, so initRecyclerView and initListener below must
            // run after this block.
            mediaAdapter = MediaAdapter()
        }
        rvMedia = findViewById(R.id.rv_media)
        sckHeader = findViewById(R.id.sck_header)
        tvTime = findViewById(R.id.tv_time)
        initRecyclerView()
        initListener()
        // Runs after the adapter is attached to rvMedia, so added data is shown at once.
        loadMoreMessage()
    }

    private fun initListener() {
        // Title rows carry a null message and are ignored; only content rows with an iv_media view
        // open the viewer.
        mediaAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as MediaAdapter.Media).message?.let { message ->
                view.findViewById<ImageView>(R.id.iv_media)?.let {
                    showFullPic(it, message)
                }
            }

        }
    }

    private fun initRecyclerView() {
        // The decoration tracks MEDIA_TITLE rows: while one is pinned, the header is shifted by
        // the scroll offset and shown; otherwise it is reset and hidden.
        val sticky = StickyItemDecoration(sckHeader, MediaAdapter.MEDIA_TITLE).apply {
            setOnStickyChangeListener(object : StickyHeadContainer.OnStickyChangeListener {
                override fun onScrollable(offset: Int) {

                    sckHeader.scrollChild(offset)
                    sckHeader.visibility = View.VISIBLE
                }

                override fun onInVisible() {
                    sckHeader.reset()
                    sckHeader.visibility = View.INVISIBLE
                }
            })
        }

        sckHeader.setDataCallback(object : StickyHeadContainer.DataCallback {
            override fun onDataChange(pos: Int) {
                var ats = mediaAdapter.data
                // pos can exceed the adapter's data, so the header text changes only for a valid
                // position; title and content rows both hold the day string in time.
                if (ats.size > pos) {
                    tvTime.text = (ats.get(pos) as MediaAdapter.Media).time
                }
            }
        })
        rvMedia.let {
            it.layoutManager = GridLayoutManager(this, 4)
            it.addItemDecoration(sticky)
        }
        val emptyView = this.emptyView
        if (emptyView != null) {
            mediaAdapter.setEmptyView(emptyView)
        }
        rvMedia.adapter = mediaAdapter
    }


    fun loadMoreMessage() {
        val messages = mutableListOf<ThinkRawMessage>()
        val imageMessages: List<ThinkRawMessage> = ThinkClient.getInstance().chatManager.getMessagesByMessageType(
            toId, IMG, page)
        val videoMessages: List<ThinkRawMessage> = ThinkClient.getInstance().chatManager.getMessagesByMessageType(
            toId, VIDEO, page
        )
        messages.addAll(imageMessages)
        messages.addAll(videoMessages)
        for (message in messages) {
            val day = dateFormatDay.format(message.timestamp)
            XLog.e("time day $day")
            if (timeGroup.get(day) == null) {
                var list = mutableListOf<MediaAdapter.Media>()
                list.add(MediaAdapter.Media(MediaAdapter.MEDIA_CONTENT, day, message))
                timeGroup.put(day, list)
            } else {
                timeGroup.get(day)!!.add(
                    MediaAdapter.Media(
                        MediaAdapter.MEDIA_CONTENT,
                        day,
                        message
                    )
                )
            }

        }
        // Iterates in comparator order, so days [A newer, B older] flatten to [title A, A
        // items..., title B, B items...], the title having a null message.
        for (utcTime in timeGroup.entries) {
            mediaList.add(
                MediaAdapter.Media(
                    MediaAdapter.MEDIA_TITLE,
                    utcTime.key,
                    null
                )
            )
            mediaList.addAll(utcTime.value)
        }

        mediaAdapter.addData(mediaList)
    }


    override fun onClick(position: Int) {

    }

    override fun onLongClick(position: Int) {
        val dialog = FileBottomDialog.newInstance(
            ResUtils.getString(
                R.string.im_save_to_local
            )
        )
        dialog.setOnItemSelectListener {
            // A message without a local path yields an empty path, the existence check fails and
            // nothing is saved; the dialog is dismissed either way.
            val fileLocalPath = mediaMessages[position].fileBody?.fileLocalPath ?: ""
            val file = File(fileLocalPath)
            if (FileUtils.isFileExists(file)) {
                AdjustQFileUtils.saveToLocalPic(this, file)
            }
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, "file")
    }


    /**
     * Orders day strings by parsed time, latest first; a string that fails to parse counts as time
     * 0 and sorts last, and two such strings compare equal.
     */
    class MediaComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            var time2: Long = 0
            try {
                time2 = dateFormatDay.parse(o2).time
            } catch (e: Exception) {
            }
            var time1: Long = 0
            try {
                time1 = dateFormatDay.parse(o1).time
            } catch (e: Exception) {
            }
            XLog.e("l2 " + time2 + "  l1 " + time1)
            val difference = time2 - time1
            // Returns the sign rather than the Long difference, since converting a large Long
            // difference to Int could flip its sign. Example: o1 a day before o2 gives a positive
            // difference, so 1 places o1 after o2.
            return if (difference > 0) 1 else if (difference == 0L) 0 else -1
        }
    }


    private fun showFullPic(v: ImageView, message: ThinkRawMessage?) {
        // Nothing opens without a message or when its conversation can't be found.
        message ?: return
        val conversation =
            ThinkClient.getInstance().chatManager.getConversation(message.conversationId)
                ?: return
        // Registers the tapped thumbnail under the message's localId for the viewer's transition.
        ViewerTransitionHelper.put(message.localId, v)
        // 加入预览数据
        var sourceImages: List<ThinkRawMessage> = ArrayList<ThinkRawMessage>(
            conversation.getAllMessageByType(
                IMG
            )
        )

        var sourceVideos: List<ThinkRawMessage> = ArrayList<ThinkRawMessage>(
            conversation.getAllMessageByType(VIDEO)
        )

        mediaMessages.clear()
        mediaMessages.addAll(sourceImages)
        mediaMessages.addAll(sourceVideos)


        // Sorted with the chat list's comparator; the loop below finds the tapped message by
        // localId, and index stays 0 if no entry matches, so the viewer then opens at the first
        // item.
        Collections.sort(mediaMessages, ThinkBaseChatMessageListLayout.MediaComparator())
        var dataList = mutableListOf<MyData>()
        var index = 0
        for (i in mediaMessages.indices) {
            var data: MyData = MyData(mediaMessages[i].localId, mediaMessages[i])
            if (mediaMessages[i].localId == message.localId) {
                index = i
            }
            dataList.add(data)
        }
        // Passing this as the click callback routes viewer long presses to onLongClick with
        // positions into dataList, which match mediaMessages.
        ViewerHelper.provideImageViewerBuilder(
            this,
            dataList[index], dataList, this
        )
            .show()
    }
}
