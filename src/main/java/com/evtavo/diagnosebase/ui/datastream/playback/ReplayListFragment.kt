/*
 * Shows one playback frame of data stream values as a list and, when a row is tapped, overlays a
 * graph scene for that row in fl_content. Row binding hides the standard value when it is null or
 * blank after removing spaces, translates titles, and sizes the value and unit text differently.
 * Each playback call refreshes the list from allDataStreamList at the given frame and forwards the
 * frame to the graph while this scene is visible. Back presses arrive through ContainerBackManager
 * while the view exists and close the graph first.
 */
package com.evtavo.diagnosebase.ui.datastream.playback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.bytedance.scene.ktx.replace
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.evtavo.diagnosebase.ui.container.ContainerBackListener
import com.evtavo.diagnosebase.ui.container.ContainerBackManager
import com.evtavo.diagnosebase.utils.translate.TranslateUtils
import com.evtavo.tt.diagnosebases.BR
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentReplayListBinding

class ReplayListFragment : ReplayBaseScene(), ContainerBackListener {

    /**
     * Graph scene currently placed in fl_content, or null when none is open; only one is kept,
     * because a tap removes the previous one before adding another.
     */
    private var graphScene: DataStreamPlaybackGraphFragment? = null

    private lateinit var vb: DiagFragmentReplayListBinding

    override fun getLayoutId(): Int = R.layout.diag_fragment_replay_list

    override fun initView() {
        super.initView()
        vb = DiagFragmentReplayListBinding.bind(requireView())
        // Refresh and load-more are switched off because every row comes from allDataStreamList
        // rather than from paging.
        vb.page.setEnableRefresh(false)
        vb.page.setEnableLoadMore(false)
        initRecyclerView()
    }

    private lateinit var adapter: BindingAdapter
    private fun initRecyclerView() {
        vb.rvDataStream.linear().divider(R.drawable.diag_divider_table)
        adapter = BindingAdapter().apply {
            modelId = BR.data
            addType<BasicDataStreamBean>(R.layout.diag_item_datastream_playback_value)
            onBind {
                val model = getModel<BasicDataStreamBean>()
                val tvValue = findView<TextView>(R.id.tv_value)
                val tvStandardValue = findView<TextView>(R.id.standard_value)
                val tvStandardValueLabel = findView<TextView>(R.id.tv_standard_value_label)
                var standardValue = model.standardvalue
                // Spaces are stripped only for the emptiness check; the text set below uses the
                // original value, so "  " hides the standard value while " 5 V" is shown
                // unchanged.
                standardValue = standardValue?.replace(" ", "")
                if (standardValue.isNullOrEmpty()) {
                    tvStandardValueLabel?.visibility = View.GONE
                    tvStandardValue.visibility = View.GONE
                } else {
                    tvStandardValue.visibility = View.VISIBLE
                    tvStandardValueLabel?.visibility = View.VISIBLE
                    tvStandardValue.text = model.standardvalue
                }
                val title = findView<TextView>(R.id.title)
                title.text = TranslateUtils.fixTranslateContent(translateMap, model.title, isTranslate)

                val tvMax = findView<TextView>(R.id.tv_max)
                tvMax.visibility = View.GONE
                val tvMin = findView<TextView>(R.id.tv_min)
                tvMin.visibility = View.GONE

                val value = model.value
                val unit = model.unit
                // The value part is drawn at 20dp and the unit at 18dp; a null part appends an
                // empty string, so a missing unit shows only the value.
                SpanUtils.with(tvValue)
                    .append(value ?: "")
                    .setFontSize(ConvertUtils.dp2px(20f))
                    .append(unit ?: "")
                    .setFontSize(ConvertUtils.dp2px(18f))
                    .create()

                itemView.setOnClickListener {
                    val lastGraphScene = this@ReplayListFragment.graphScene
                    if (lastGraphScene != null) {
                        this@ReplayListFragment.remove(lastGraphScene)
                        this@ReplayListFragment.graphScene = null
                    }
                    val fragment = DataStreamPlaybackGraphFragment.newInstance()
                    this@ReplayListFragment.graphScene = fragment
                    this@ReplayListFragment.vb.flContent.visibility = View.VISIBLE
                    this@ReplayListFragment.replace(
                        R.id.fl_content,
                        fragment,
                        "DataStreamGraphScene"
                    )
                    // The new graph gets the tapped position, then playback pushes the current
                    // play state and frame so it draws at once instead of waiting for the next
                    // tick.
                    fragment.singleGraphClick(this.modelPosition)
                    this@ReplayListFragment.playback(this@ReplayListFragment.isPlaying, this@ReplayListFragment.frameIndex)
                }

            }
        }
        vb.rvDataStream.setAdapter(adapter)
        // A frameIndex outside the list, for example on an empty list, leaves the adapter without
        // models.
        if (frameIndex in allDataStreamList.indices) {
            adapter.models = allDataStreamList[frameIndex]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // Registered here and unregistered in onDestroyView, so onKeyBack is only reached while
        // this scene has a view.
        ContainerBackManager.bindListener(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        ContainerBackManager.unbindListener(this)
    }

    /**
     * Returns true only when a graph was open, consuming the back press; false leaves it to the
     * container.
     */
    override fun onKeyBack(): Boolean {
        val lastGraphScene = this@ReplayListFragment.graphScene
        if (lastGraphScene != null) {
            this@ReplayListFragment.remove(lastGraphScene)
            this@ReplayListFragment.graphScene = null
            this@ReplayListFragment.vb.flContent.visibility = View.GONE
            return true
        }
        return false
    }

    override fun playback(isPlaying: Boolean, frameIndex: Int) {
        super.playback(isPlaying, frameIndex)
        graphScene?.let {
            // The graph is only redrawn while this scene is visible, with the frame index widened
            // to Long.
            if (isVisible)  it.updateGraph(allDataStreamList, frameIndex.toLong())
        }
        // Playback can be called before initView has created the adapter, hence the isInitialized
        // check; an out-of-range frame keeps the current rows.
        if (::adapter.isInitialized && frameIndex in allDataStreamList.indices) {
            adapter.models = allDataStreamList[frameIndex]
        }
    }

}
