/*
 * Pages the replay samples four to a page through a ViewPager2 backed by GraphCombinedAdapter, and
 * keeps a shared "current/total" label up to date. initView must run before onVisibleChanged or
 * playback, because both use the adapter it creates. The label belongs to the grandparent
 * ContainerScene and is cleared when this scene is hidden or its view is destroyed.
 */
package com.evtavo.diagnosebase.ui.datastream.playback

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.evtavo.diagnosebase.ui.container.ContainerScene
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentReplayCombinedBinding

class ReplayCombinedFragment : ReplayBaseScene() {
    private lateinit var vb: DiagFragmentReplayCombinedBinding
    private lateinit var adapter: GraphCombinedAdapter
    private var pageNumber : TextView? = null
    private var page = 0
    private var pageSize = 4

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_replay_combined
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        vb = DiagFragmentReplayCombinedBinding.bind(requireView())
        // The label is looked up only when this scene sits in a DataStreamPlaybackFragment inside
        // a ContainerScene. Otherwise pageNumber stays null and every label write below is
        // skipped.
        if(parentScene is DataStreamPlaybackFragment){
            if (parentScene!!.parentScene is ContainerScene) {
                pageNumber = (parentScene!!.parentScene as ContainerScene).findViewById<TextView>(R.id.pager_num)
            }
        }
        vb.viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                page = position
                pageNumber?.text = "${position + 1}/" + getTotalPage()
            }
        })
        // With no data nothing is written here, and getTotalPage would give 0.
        if (allDataStreamList.isNotEmpty()) pageNumber?.text = "1/" + getTotalPage()
        adapter = GraphCombinedAdapter(allDataStreamList, pageSize)
        // One Int model per page, from 0 to total minus one; for 10 samples and pageSize 4 these
        // are pages 0, 1 and 2.
        val items = ArrayList<Int>()
        for (i in 0 until getTotalPage()) {
            items.add(i)
        }
        adapter.models = items
        vb.viewPager.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pageNumber?.text = ""
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if(!visible) {
            pageNumber?.text = ""
        }else{
            if (allDataStreamList.isNotEmpty()) pageNumber?.text = "${page + 1}/" + getTotalPage()
            // Redraws at the frame last stored by playback, which may have changed while the scene
            // was hidden.
            adapter.refresh(frameIndex)
        }
    }

    override fun playback(isPlaying: Boolean, frameIndex: Int) {
        super.playback(isPlaying, frameIndex)
        adapter.refresh(frameIndex)
    }

    private fun getTotalPage(): Int {
        // Rounds up: 10 samples give 10 / 4 = 2 with remainder 2, so 3 pages; 8 samples give
        // exactly 2.
        if(allDataStreamList.isEmpty())return 0
        return if (allDataStreamList[0].size % pageSize == 0
        ) allDataStreamList[0].size / pageSize
        else allDataStreamList[0].size / pageSize + 1
    }
}
