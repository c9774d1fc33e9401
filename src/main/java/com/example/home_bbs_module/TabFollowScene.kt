/*
 * Shows a two-column, vertically scrolling staggered grid fed by DynamicAdapter, inside a refresh
 * layout that uses the scene itself as its refresh and load-more listener. initData builds the
 * list, attaches both listeners and then starts a refresh. The listener callbacks change only the
 * page counter curPage.
 */
package com.example.home_bbs_module

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.home_bbs_module.adapter.DynamicAdapter
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutTabFollowBinding

class TabFollowScene : MvvmScene<LayoutTabFollowBinding>(), OnLoadMoreListener, OnRefreshListener {
    override fun getSceneClassName(): String {
        return "TabFollowScene"
    }

    companion object {
        fun newInstance(index: Int): TabFollowScene {
            val scene = TabFollowScene()
            val bundle = Bundle()
            bundle.putInt("index", index)
            scene.arguments = bundle
            return scene
        }
    }


    /**
     * Nullable, and set only in initViewModel.
     */
    private var mMessenger:DynamicMessenger?=null

    /***
     * 页码
     */
    private var curPage = 1

    private fun initRv() {
        // Two columns, laid out vertically.
        val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        // A new adapter is made on each call and not kept in a field, so the only way to reach it
        // is rv.adapter.
        val dynamicAdapter = DynamicAdapter(1)
        binding?.apply {
            rv.layoutManager = layoutManager
            rv.adapter = dynamicAdapter
        }

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_tab_follow)
    }
    override fun isShowToolbar(): Boolean {
        return false
    }
    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        initRv()
        binding?.apply {
            // Both listeners are attached before autoRefresh, so the refresh it starts reaches
            // this scene's callbacks.
            smRl.setOnRefreshListener(this@TabFollowScene)
            smRl.setOnLoadMoreListener(this@TabFollowScene)
            smRl.autoRefresh()
        }
    }

    override fun initViewModel() {
        mMessenger =getSceneScopeViewModel(DynamicMessenger::class.java)
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
       curPage=1
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        curPage++
    }
}
