/*
 * A paged topic list inside a pull-to-refresh layout. Refresh and load-more send GetTopic requests
 * with curPage into PublishMessenger, and its output is handed to onTopicsLoaded, which stops both
 * loading indicators, replaces the list for page 1 or appends for later pages, and shows the
 * no-more-data footer once curPage reaches the reported page count. The index argument switches to
 * ranking mode when it is 2. Tapping an item opens TopicDetailScene for that topic.
 */
package com.example.home_bbs_module

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.home_bbs_module.adapter.TopicAdapter
import com.example.home_bbs_module.bean.SearchTopicBean
import com.example.home_bbs_module.message.GetTopic
import com.example.home_bbs_module.messenger.PublishMessenger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutDynamicBinding

class TopicScene : MvvmScene<LayoutDynamicBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    private var mMessenger: PublishMessenger?= null
    private lateinit var topicAdapter: TopicAdapter
    /**
     * One-based page number: refresh resets it to 1 and load-more increments it before sending the
     * request.
     */
    private var curPage = 1
    /**
     * A value of 2 selects ranking mode: requests ask for 30 topics, load-more is off, and item
     * clicks are reported to statistics.
     */
    private var index = 1

    /**
     * topicAdapter is lateinit and is only assigned here, so onTopicsLoaded and
     * setCurrentSceneRefresh must not run before this method.
     */
    private fun initRv(){
        val linearLayoutManager = LinearLayoutManager(activity)
        topicAdapter = TopicAdapter()
        binding?.run {
            rv.layoutManager = linearLayoutManager
            rv.adapter = topicAdapter
        }

        // Forwards to the companion's onItemClick, passing this scene so it can read index and
        // push the detail scene.
        topicAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(this, adapter, view, position)
        }
    }

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.layout_dynamic)
    override fun initViewModel() {
        mMessenger = getSceneScopeViewModel(PublishMessenger::class.java)
    }

    override fun getSceneClassName(): String {
        return "TopicScene"
    }

    override fun initArguments(arguments: Bundle) {
        super.initArguments(arguments)
        // Falls back to 1, the normal list mode, when no index was passed.
        index = arguments.getInt("index", 1)
    }

    override fun initData() {
        super.initData()
        binding?.let {
            // onRefresh is reached through the listener registered on the next line, which sends
            // the first page request.
            it.smRl.autoRefresh()
            it.smRl.setOnRefreshListener(this)
            it.smRl.setOnLoadMoreListener(this)
        }

        initRv()

        // The output callback receives untyped values; onTopicsLoaded filters them by type.
        mMessenger?.output(this) { onTopicsLoaded(this, it) }
    }

    override fun isNeedListenSystemKeyBack(): Boolean {
        return false
    }

    override fun isShowToolbar(): Boolean {
        return false
    }
    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    companion object {
        fun newInstance(
            index: Int
        ) = TopicScene().apply {
            arguments = Bundle().apply {
                putInt("index", index)
            }
        }

        /**
         * Values that are not a SearchTopicBean are ignored, and then the loading indicators are
         * not stopped here.
         */
        private fun onTopicsLoaded(scene: TopicScene, any: Any) {
            if(any is SearchTopicBean){
                scene.refreshEnd()
                // On page 1 the list is replaced, so a pull-to-refresh drops previously appended
                // pages; for example page 2 appends its records after page 1's.
                if (scene.curPage > 1) {
                    scene.topicAdapter.addData(any.records)
                } else {
                    scene.topicAdapter.setList(any.records)
                }
                // With pages = 3, the response for curPage 3 shows the no-more-data footer; a
                // count of 0 never equals curPage, so the footer never appears then.
                if(scene.curPage == any.pages){
                    scene.binding?.smRl?.finishLoadMoreWithNoMoreData()
                }
            }
        }


        private fun onItemClick(scene: TopicScene, adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
            // Assumes every adapter item is a Record; any other item type throws a
            // ClassCastException.
            val record = adapter.data[position] as SearchTopicBean.Record
            // Only ranking mode reports the clicked topic name to statistics; both modes then open
            // the detail scene.
            if(scene.index == 2){
                val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                dataJsonBaseParams["ranking_item_click"] = record.topicName
                StatisticsUtils.getInstance().clickAndUploadNow(
                    "ranking_interaction",
                    dataJsonBaseParams,
                    StatisticsState.CLICK_TYPE
                )
            }
            scene.pushScene(TopicDetailScene.newInstance(record.topicName,record.userRefCount.toString()))
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more always requests the default page size; in ranking mode it is switched off
        // during refresh, so this path serves only the normal list.
        curPage++
        mMessenger?.input(GetTopic(pageNum = curPage, type = 1))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        curPage = 1
        // Ranking mode fetches one page of 30 topics and switches load-more off, so the list is a
        // single fixed page.
        if(index == 2){
            binding?.smRl?.setEnableLoadMore(false)
            mMessenger?.input(GetTopic(pageNum = curPage, pageSize = 30, type = 1))
        }else{
            mMessenger?.input(GetTopic(pageNum = curPage, type = 1))
        }
    }

    /**
     * Both animations are finished because one response handler serves refresh and load-more
     * alike.
     */
    private fun refreshEnd(){
        binding?.let {
            it.smRl.finishRefresh()
            it.smRl.finishLoadMore()
        }
    }

    /**
     * Called by TabRankingsScene for the visible page; it starts a refresh and jumps the list back
     * to the top.
     */
    fun setCurrentSceneRefresh(){
        binding?.smRl?.autoRefresh()
        binding?.rv?.scrollToPosition(0)
    }

}
