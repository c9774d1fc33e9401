/*
 * Replays a recorded data stream frame by frame across three views chosen by tabs. The frame list
 * and menu selection arrive as serializable arguments. initView reads them back and hands them to
 * each of the grid, list and combined pages, and only the page at pageIndex is shown and receives
 * playback calls. A main-looper Handler drives playback: each RENDER_FRAME message draws the frame
 * at index and, while isPlaying, advances index and queues the next message one second later. The
 * play, previous and next buttons and onStop steer playback by changing index and isPlaying and by
 * posting or removing that message.
 */
package com.evtavo.diagnosebase.ui.datastream.playback

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.bytedance.scene.ktx.addAndHide
import com.bytedance.scene.ktx.requireNavigationScene
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.ui.container.ContainerScene
import com.evtavo.diagnosebase.utils.extend.caseArray
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamPlaybackBinding
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("d.data_stream_playback")
class DataStreamPlaybackFragment : BaseScene() {

    private lateinit var vb: DiagFragmentDataStreamPlaybackBinding

    private var dataStreamSelectList: ArrayList<BasicSelectMenuBean> = ArrayList()

    /**
     * Each inner list is one recorded frame; index and the progress bar both count positions in
     * this outer list.
     */
    private var allDataStreamList: ArrayList<ArrayList<BasicDataStreamBean>> = ArrayList()

    /**
     * Pages in tab order (0 grid, 1 list, 2 combined), so tab indices from horizontalTabGroup
     * index straight into this list.
     */
    private val pageList: MutableList<ReplayBaseScene> = mutableListOf()

    /**
     * Position in pageList of the visible page; starting at 1 selects the list page first.
     */
    private var pageIndex: Int = 1

    /**
     * Frame to be drawn by the next RENDER_FRAME message. During playback it is already one ahead
     * of the frame on screen, which is why pausing and onStop step it back by one.
     */
    private var index: Int = 0
    private var isPlaying = false

    private val RENDER_FRAME = 1

    @SuppressLint("SetTextI18n")
    private val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == RENDER_FRAME) {
                // index equals size after the last frame has been drawn while playing, or after
                // next is pressed on the last frame; that case rewinds instead of rendering.
                if (index < allDataStreamList.size) {
                    renderFrame()
                    if (isPlaying) {
                        // Advances after drawing, so the queued message shows the following frame;
                        // with 5 frames, frames 0 to 4 are drawn, then index 5 triggers the
                        // rewind.
                        index++
                        sendEmptyMessageDelayed(RENDER_FRAME, 1000L)
                    }
                } else {
                    // Past the last frame: rewind to the start
                    index = 0
                    vb.pbPlay.progress = 0F
                    vb.tvProgressIndicator.text = "0/${allDataStreamList.size - 1}"
                    // Draws frame 0 directly; index stays 0, so when playing, the next message
                    // draws frame 0 again before advancing.
                    pageList[pageIndex].playback(isPlaying, index)
                    if (isPlaying) {
                        sendEmptyMessageDelayed(RENDER_FRAME, 1000L)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_data_stream_playback
    }

    companion object {

        fun newInstance(
            dataStreamSelectList: ArrayList<BasicSelectMenuBean>,
            allDataStreamList: ArrayList<ArrayList<BasicDataStreamBean>>
        ) =
            DataStreamPlaybackFragment().apply {
                // Both lists travel as Serializable extras under these keys, which initView reads
                // back.
                arguments = Bundle().apply {
                    putSerializable("dataStreamSelectList", dataStreamSelectList)
                    putSerializable("allDataStreamList", allDataStreamList)
                }
            }
    }

    override fun getSceneClassName(): String {
        return "DataStreamPlaybackFragment"
    }

    override fun initData(bundle: Bundle?) {

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Arguments must be read before the pages are built, since each page's initData receives
        // allDataStreamList.
        arguments?.let {
            dataStreamSelectList =
                it.getSerializable("dataStreamSelectList").caseArray()
            allDataStreamList =
                it.getSerializable("allDataStreamList").caseArray()
        }
        vb = DiagFragmentDataStreamPlaybackBinding.bind(requireView())
        vb.horizontalTabGroup.addImageTextTabView(
            R.drawable.diag_selector_ic_data_stream_playback_graph,
            getString(R.string.diag_btn_graph)
        )
        vb.horizontalTabGroup.addImageTextTabView(
            R.drawable.diag_selector_ic_data_stream_playback_value,
            getString(R.string.diag_btn_value)
        )
        vb.horizontalTabGroup.addImageTextTabView(
            R.drawable.diag_selector_ic_data_stream_playback_combine,
            getString(R.string.diag_btn_custom)
        )
        val gridPage = ReplayGridFragment()
        val listPage = ReplayListFragment()
        val combinedPage = ReplayCombinedFragment()
        pageList.add(gridPage)
        pageList.add(listPage)
        pageList.add(combinedPage)
        for (page in pageList) {
            page.initData(allDataStreamList)
        }
        // The three pages are added hidden to fl_child_content; the tab listener shows one at a
        // time.
        addAndHide(
            R.id.fl_child_content,
            gridPage,
            ReplayGridFragment::class.java.name
        )
        addAndHide(
            R.id.fl_child_content,
            listPage,
            ReplayListFragment::class.java.name
        )
        addAndHide(
            R.id.fl_child_content,
            combinedPage,
            ReplayCombinedFragment::class.java.name
        )

        // Hides the old page before updating pageIndex, so the handler and renderFrame target the
        // newly shown page from then on.
        vb.horizontalTabGroup.setTabSelectChangeListener { index1: Int ->
            hide(pageList[pageIndex])
            pageIndex = index1
            show(pageList[index1])
        }
        // Progress runs from 0 to the last frame index; with 5 frames the bar tops out at 4 and
        // the label starts at 0/4.
        vb.pbPlay.maxProgress = (allDataStreamList.size - 1).toFloat()
        vb.tvProgressIndicator.text = "0/${allDataStreamList.size - 1}"

        vb.horizontalTabGroup.selectTab(pageIndex)

        // Stopping drops queued frames and moves index back to the frame on screen. Starting posts
        // a frame at once, and the flag flips after the post; the handler runs the message later
        // on the same looper, when isPlaying is already true, so it keeps scheduling.
        vb.ivPlay.setOnClickListener { view ->
            if (isPlaying) {
                vb.ivPlay.setImageResource(R.drawable.diag_ic_playback_stop)
                mHandler.removeMessages(RENDER_FRAME)
                // Step back to the frame currently shown.
                if (index > 0) {
                    index--
                }
            } else {
                vb.ivPlay.setImageResource(R.drawable.diag_ic_playback_play)
                mHandler.sendEmptyMessage(RENDER_FRAME)
            }
            isPlaying = !isPlaying
        }

        // Clearing isPlaying first makes the posted message draw one frame without advancing or
        // scheduling another; a message already queued by playback also runs once and then stops.
        vb.ivLast.setOnClickListener { view ->
            isPlaying = false
            if (index > 0) {
                index--
            }
            if (index < 0) {
                index = 0
            }
            vb.ivPlay.setImageResource(R.drawable.diag_ic_playback_stop)
            mHandler.sendEmptyMessage(RENDER_FRAME)
        }

        vb.ivNext.setOnClickListener { view ->
            isPlaying = false
            // index may reach allDataStreamList.size here; the handler then takes its rewind
            // branch and shows frame 0, so next on the last frame wraps to the start.
            if (index < allDataStreamList.size) {
                index++
            }
            vb.ivPlay.setImageResource(R.drawable.diag_ic_playback_stop)
            mHandler.sendEmptyMessage(RENDER_FRAME)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (parentScene as? ContainerScene)?.getContainerToolbar()?.setTitle(
            getString(R.string.diag_mine_tv_diagnosis_playback)
        )
    }

    override fun onKeyBack(): Boolean {
        requireNavigationScene().pop()
        return true
    }

    /**
     * Cancels the timer and, if playing, steps index back to the frame on screen, so pressing play
     * later resumes from that frame.
     */
    override fun onStop() {
        super.onStop()
        mHandler.removeMessages(RENDER_FRAME)
        if (isPlaying && index > 0) {
            index--
        }
        isPlaying = false
        vb.ivPlay.setImageResource(R.drawable.diag_ic_playback_stop)
    }

    /**
     * Draws the frame at index on the visible page and syncs the bar and the index/last label.
     */
    @SuppressLint("SetTextI18n")
    fun renderFrame() {
        pageList[pageIndex].playback(isPlaying, index)
        vb.pbPlay.progress = index.toFloat()
        vb.tvProgressIndicator.text = "$index/" + (allDataStreamList.size - 1)
    }
}
