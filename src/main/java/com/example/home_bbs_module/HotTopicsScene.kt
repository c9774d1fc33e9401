/*
 * Shows a vertical list of topics loaded through the scene-scoped PublishMessenger. initData
 * builds the list, asks for page 1 of type 1 topics, and subscribes to the messenger output, which
 * replaces the list whenever a SearchTopicBean arrives. Tapping a row uploads a click statistic
 * carrying the topic name and opens TopicDetailScene for that topic. mMessenger is set in
 * initViewModel; if it is still null when initData runs, both the request and the subscription are
 * skipped through the safe calls.
 */
package com.example.home_bbs_module

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.home_bbs_module.adapter.HotTopicsAdapter
import com.example.home_bbs_module.bean.SearchTopicBean
import com.example.home_bbs_module.message.GetTopic
import com.example.home_bbs_module.messenger.PublishMessenger
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutHotTopicsBinding

class HotTopicsScene : MvvmScene<LayoutHotTopicsBinding>() {
    private var mMessenger: PublishMessenger? = null
    private lateinit var hotTopicsAdapter: HotTopicsAdapter

    companion object {
        /**
         * Stores the given index in the scene arguments under the key "index".
         */
        fun newInstance(index: Int): HotTopicsScene {
            val sceneBundle = Bundle().apply {
                putInt("index", index)
            }
            val hotTopicsScene = HotTopicsScene()
            hotTopicsScene.arguments = sceneBundle
            return hotTopicsScene
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.layout_hot_topics)

    override fun getSceneClassName(): String = "HotTopicsScene"

    override fun isFitsSystemWindows(): Boolean = false
    override fun isShowToolbar(): Boolean = false

    override fun initData() {
        super.initData()
        initRv()
        mMessenger?.input(GetTopic(pageNum = 1, type = 1))
        mMessenger?.output(this) {
            onTopicsReceived(it)
        }
    }

    override fun initViewModel() {
        mMessenger = getSceneScopeViewModel(PublishMessenger::class.java)
    }

    /**
     * Values that are not a SearchTopicBean are ignored. setList replaces the whole list, so each
     * response shows only its own records.
     */
    private fun onTopicsReceived(topics: Any?): Unit = if (topics is SearchTopicBean) {
        hotTopicsAdapter.setList(topics.records)
    } else {
    }

    private fun initRv() {
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        hotTopicsAdapter = HotTopicsAdapter()
        // The tapped item is cast to SearchTopicBean.Record. The user reference count is passed to
        // the detail scene as a string.
        hotTopicsAdapter.setOnItemClickListener { adapter, _, i ->
            val item = adapter.getItem(i) as SearchTopicBean.Record
            val json = StatisticsUtils.getInstance().getDataJsonBaseParams()
            json["homepage_search_recomment_click"] = item.topicName
            StatisticsUtils.getInstance().clickAndUploadNow("homepage_seach", json, StatisticsState.CLICK_TYPE)
            pushScene(
                TopicDetailScene.newInstance(
                    item.topicName,
                    item.userRefCount.toString()
                )
            )
        }
        // If binding is null the list is never attached, but the adapter already exists, so later
        // responses still have somewhere to go.
        binding?.rv?.run {
            layoutManager = linearLayoutManager
            adapter = hotTopicsAdapter
        }
    }

}
