/*
 * Scene that shows hot communities in a vertical RecyclerView list with no toolbar and no
 * system-window fitting. newInstance stores the given index in the arguments under "index".
 * initViewModel fetches a scene-scoped CommunalMessenger, and initData attaches a
 * LinearLayoutManager and a new HotCommunityAdapter to rv in layout_hot_topics.
 */
package com.example.home_bbs_module

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.home_bbs_module.adapter.HotCommunityAdapter
import com.example.home_bbs_module.messenger.CommunalMessenger
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutHotTopicsBinding

/**
 * 热门社区
 */
class HotCommunityScene : MvvmScene<LayoutHotTopicsBinding>() {

    /**
     * lateinit, so reading it before initViewModel has run throws.
     */
    private lateinit var communalMessenger: CommunalMessenger

    companion object {
        fun newInstance(index: Int): HotCommunityScene {
            return HotCommunityScene().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_hot_topics)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        initRv()
    }

    /**
     * 初始化界面
     */
    private fun initRv() {
        val layoutManager = LinearLayoutManager(activity)
        // Created with no data; each initData call builds a new adapter.
        val mHotCommunityAdapter = HotCommunityAdapter()
        // If binding is null, the list gets no layout manager or adapter.
        binding?.apply {
            rv.layoutManager = layoutManager
            rv.adapter = mHotCommunityAdapter
        }
    }

    override fun getSceneClassName(): String {
        return "HotCommunityScene"
    }

    /**
     * 是否展示toolbar
     */
    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    /**
     * 初始化viewModel
     */
    override fun initViewModel() {
        communalMessenger = getSceneScopeViewModel(CommunalMessenger::class.java)
    }
}
