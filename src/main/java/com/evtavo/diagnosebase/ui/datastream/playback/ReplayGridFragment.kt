/*
 * Uses the same paging scheme as the combined replay, but each page is drawn by a GraphGridView
 * through GraphGridAdapter. initView builds the adapter and redraws at once at the stored frame.
 * Later redraws come from playback and from the scene becoming visible. Unlike the combined scene,
 * this one does not clear the shared page label when hidden.
 */
package com.evtavo.diagnosebase.ui.datastream.playback

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.evtavo.diagnosebase.ui.container.ContainerScene
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentReplayGridBinding

class ReplayGridFragment : ReplayBaseScene(){
    private lateinit var vb: DiagFragmentReplayGridBinding
    private lateinit var adapter: GraphGridAdapter
    private var page = 0
    private var pageSize = 4
    private var pageNumber : TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_replay_grid
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        vb = DiagFragmentReplayGridBinding.bind(requireView())
        // pageNumber is set only when the parent is a DataStreamPlaybackFragment whose own parent
        // is a ContainerScene; otherwise every label write is skipped.
        if(parentScene is DataStreamPlaybackFragment){
            if (parentScene!!.parentScene is ContainerScene) {
                pageNumber = (parentScene!!.parentScene as ContainerScene).findViewById<TextView>(R.id.pager_num)
            }
        }
        vb.viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                page = position
                // position is zero-based, so the first of 3 pages shows 1/3.
                pageNumber?.text = "${position + 1}/" + getTotalPage()
            }
        })
        if (allDataStreamList.isNotEmpty()) pageNumber?.text = "1/" + getTotalPage()
        adapter = GraphGridAdapter(allDataStreamList, pageSize)
        val items = ArrayList<Int>()
        for (i in 0 until getTotalPage()) {
            items.add(i)
        }
        adapter.models = items
        vb.viewPager.adapter = adapter
        // Draws every page at the current frameIndex right after the models are set.
        adapter.refresh(frameIndex)
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if(visible) {
            // Rewrites the label from the remembered page; for example, page 1 of 3 shows 2/3.
            if (allDataStreamList.isNotEmpty()) pageNumber?.text = "${page + 1}/" + getTotalPage()
            adapter.refresh(frameIndex)
        }
    }

    override fun playback(isPlaying: Boolean, frameIndex: Int) {
        super.playback(isPlaying, frameIndex)
        adapter.refresh(frameIndex)
    }

    private fun getTotalPage() : Int{
        if(allDataStreamList.isEmpty())return 0
        // Ceiling division on the first inner list's size; an empty first inner list gives 0 pages
        // and no models.
        return if (allDataStreamList[0].size % pageSize == 0)
            allDataStreamList[0].size / pageSize
        else
            allDataStreamList[0].size / pageSize + 1
    }
}
