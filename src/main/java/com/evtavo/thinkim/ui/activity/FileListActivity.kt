/*
 * Shows a chat's file messages as a list grouped by day, with a day title row above each group and
 * a sticky header that shows the day of the topmost row. initView reads the chat id, sets up the
 * list and click handling, then loads the first page. Each later page comes from the pull-up
 * load-more gesture. Every page's messages are added to the shared timeGroup map, and the whole
 * grouped list is rebuilt from that map and handed to the adapter. Tapping a row opens the file's
 * detail screen.
 */
package com.evtavo.thinkim.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.evtavo.thinkim.R
import com.evtavo.thinkim.adapter.FileListAdapter
import com.evtavo.thinkim.adapter.MediaAdapter
import com.evtavo.thinkim.adapter.MediaAdapter.Companion.MEDIA_CONTENT
import com.evtavo.thinkim.adapter.MediaAdapter.Companion.MEDIA_TITLE
import com.evtavo.thinkim.adapter.MediaAdapter.Media
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.chat.FILE
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.utils.ext.dateFormatDay
import com.evtavo.thinkim.ui.widget.StickyHeadContainer
import com.evtavo.thinkim.utils.IMFileUtils
import java.util.ArrayList
import java.util.Comparator
import java.util.TreeMap

class FileListActivity : BaseIMActivity(), OnLoadMoreListener {
    /**
     * Holds every loaded file message, keyed by formatted day and ordered by MediaWatchActivity's
     * comparator; it is never cleared, so it spans all pages loaded so far.
     */
    val timeGroup: TreeMap<String, MutableList<MediaAdapter.Media>> = TreeMap(MediaWatchActivity.MediaComparator())
    private lateinit var toId: String
    private lateinit var rvFile: RecyclerView
    private lateinit var tvTime: TextView
    private lateinit var srlLayout: SmartRefreshLayout
    private lateinit var sckHeader: StickyHeadContainer
    private lateinit var fileListAdapter: FileListAdapter
    /**
     * Index of the next page to request; it only advances when a page returns messages.
     */
    private var page = 0
    /**
     * Scratch buffer filled by makeMediaList and emptied after each copy into the adapter.
     */
    private val mediaList = ArrayList<MediaAdapter.Media>()

    override fun getLayoutId(): Int {
        return R.layout.activity_file_list
    }

    override fun initView() {
        intent?.let {
            toId = it.getStringExtra("toId").toString()
            fileListAdapter = FileListAdapter(toId)
        }
        rvFile = findViewById(R.id.rv_file)
        srlLayout = findViewById(R.id.srl_layout)
        sckHeader = findViewById(R.id.sck_header)
        tvTime = findViewById(R.id.tv_time)
        srlLayout.setEnableRefresh(false)
        srlLayout.setEnableLoadMore(true)
        srlLayout.setOnLoadMoreListener(this)
        // initRecyclerView must run before initListener, because it creates the adapter instance
        // that the click listener is attached to.
        initRecyclerView()
        initListener()
        loadMessage()
    }

    private fun initListener() {
        fileListAdapter.setOnItemClickListener { adapter, _, position ->
            val media = adapter.getItem(position) as Media
            // Rows without a message, such as day titles, or messages without a file body are
            // ignored.
            media.message?.fileBody?.let {
                FileActivity.start(
                    this,
                    it.fileUrl,
                    it.fileLocalPath,
                    it.fileName,
                    IMFileUtils.getSizeStr(it.fileSize)
                )
            }
        }
    }

    private fun initRecyclerView() {
        rvFile.setLayoutManager(LinearLayoutManager(this))
        fileListAdapter = FileListAdapter(toId)
        val itemDecoration = StickyItemDecoration(sckHeader, MEDIA_TITLE)
        itemDecoration.setOnStickyChangeListener(object : StickyHeadContainer.OnStickyChangeListener {
            override fun onScrollable(offset: Int) {
                sckHeader.scrollChild(offset)
                sckHeader.visibility = View.VISIBLE
            }

            override fun onInVisible() {
                sckHeader.reset()
                sckHeader.visibility = View.INVISIBLE
            }
        })
        sckHeader.setDataCallback(object : StickyHeadContainer.DataCallback {
            override fun onDataChange(pos: Int) {
                // Reads the adapter's current rows because the header reports positions in that
                // list.
                val mediaList = fileListAdapter.data
                // Guards against the header reporting a position past the end of the list, which
                // would otherwise throw.
                if (mediaList.size > pos) {
                    tvTime.setText(mediaList[pos].time)
                }
            }
        })
        rvFile.addItemDecoration(itemDecoration)
        // With the empty view set, a first load that returns nothing shows it instead of a blank
        // list.
        emptyView?.let {
            fileListAdapter.setEmptyView(it)
        }
        rvFile.setAdapter(fileListAdapter)
    }

    private fun loadMessage() {
        val messages =
            ThinkClient.instance.chatManager.getMessagesByMessageType(toId, FILE, page)
        // On a non-empty page the adapter gets a copy of the full rebuilt list, so earlier pages
        // stay visible. Clearing the buffer afterwards keeps the next rebuild from duplicating
        // rows.
        if (messages.isNotEmpty()) {
            makeMediaList(messages)
            fileListAdapter.setNewInstance(ArrayList(mediaList))
            mediaList.clear()
            page++
        } else {
            // An empty later page leaves the current rows as they are; only an empty first page
            // sets an empty list.
            if (page == 0) {
                fileListAdapter.setNewInstance(ArrayList())
            }
        }
        // Always ends the load-more indicator, whether or not anything new arrived.
        srlLayout.finishLoadMore(true)
    }

    /**
     * Two messages on day A and one on day B become title A, A1, A2, title B, B1, in the map's key
     * order. Messages within a day keep the order they were returned in.
     */
    private fun makeMediaList(messages: List<ThinkRawMessage>) {
        for (message in messages) {
            val time = dateFormatDay.format(message.timestamp)
            XLog.e("time day $time")
            if (timeGroup.containsKey(time)) {
                val list = timeGroup[time]
                list?.add(Media(MEDIA_CONTENT, time, message))
            } else {
                val list = ArrayList<Media>()
                list.add(Media(MEDIA_CONTENT, time, message))
                timeGroup[time] = list
            }
        }
        // Walks all groups, not only this page's, so the output is the complete list so far.
        for ((key, value) in timeGroup) {
            mediaList.add(Media(MEDIA_TITLE, key, null))
            mediaList.addAll(value)
            XLog.e("mediaList size ${mediaList.size}")
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMessage()

    }

    /**
     * Orders day strings by the instant they parse to through dateFormatDay, not alphabetically.
     */
    class MediaComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            val time2: Long = try {
                dateFormatDay.parse(o2)?.time ?: 0L
            } catch (e: Exception) {
                0
            }
            val time1: Long = try {
                dateFormatDay.parse(o1)?.time ?: 0L
            } catch (e: Exception) {
                0
            }
            XLog.e("l2 $time2  l1 $time1")
            // Sorts newest day first: if o1 is the later day, difference < 0 and o1 comes first. A date
            // that fails to parse counts as 0 and so sorts last.
            val difference = time2 - time1
            return when {
                difference > 0L -> 1
                difference == 0L -> 0
                else -> -1
            }

        }
    }
}
