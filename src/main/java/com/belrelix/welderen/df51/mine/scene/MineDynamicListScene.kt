/*
 * Shows the user's dynamic list in a two-column staggered grid with pull-to-refresh and load-more.
 * Refresh resets currentPage to 1 and load-more increments it, and each then sends GetDynamicList
 * for that page through the scene-scoped MineMessenger. initEvent takes MineDynamicListBean
 * results from the messenger's output, replaces the list on page 1 and appends on later pages.
 * Because currentPage is shared between the request and the response handler, the handler decides
 * between replacing and appending from the page last requested. When the id argument is 1, a blank
 * record sits at position 0 after each page-1 load and acts as the drafts entry.
 */
package com.belrelix.welderen.df51.mine.scene

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.bean.MineDynamicListBean
import com.belrelix.welderen.df51.mine.databinding.LayoutMineDynamicListBinding
import com.belrelix.welderen.df51.mine.scene.adapter.MineDynamicAdapter
import com.belrelix.welderen.df51.mine.scene.message.GetDynamicList
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.brv.BindingAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene

/**
 *
 * @Description:     我的动态
 */
class MineDynamicListScene : MvvmScene<LayoutMineDynamicListBinding>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Set in initViewModel; every use goes through ?. so requests and subscriptions do nothing
     * while it is null.
     */
    private var mineMessenger: MineMessenger? = null
    private lateinit var adapter: BindingAdapter

    //页数
    private var currentPage = 1
    private lateinit var dynamicAdapter: MineDynamicAdapter
    /**
     * Stays 1 until onViewCreated reads the argument, and the value 1 turns on the drafts
     * placeholder row.
     */
    private var id = 1

    companion object {
        /**
         * Stores id under the "id" key, which onViewCreated reads back from arguments.
         */
        fun newInstance(id: Int): MineDynamicListScene {
            val scene = MineDynamicListScene()
            val bundle = Bundle()
            bundle.putInt("id", id)
            scene.arguments = bundle
            return scene
        }
    }


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_mine_dynamic_list)
    }

    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)

    }


    override fun initData() {
        super.initData()
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        id = arguments?.getInt("id")!!
        binding?.apply {
            // Both listeners are registered before autoRefresh, so the automatic refresh reaches
            // onRefresh.
            smRl.setOnRefreshListener(this@MineDynamicListScene)
            smRl.setOnLoadMoreListener(this@MineDynamicListScene)
            smRl.autoRefresh()
            dynamicAdapter = MineDynamicAdapter(0)

            var manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // With GAP_HANDLING_NONE the layout manager does not move items between the two spans
            // to close gaps.
            manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE

            rv.apply {
                setHasFixedSize(true)
                animation = null
                layoutManager = manager
                adapter = dynamicAdapter
            }
            // when id is 1, the first item opens the drafts
            dynamicAdapter.setOnItemClickListener { adapter, vi, position ->
                if (id == 1 && position == 0) {
                    pushScene(MineDraftsScene())
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        mineMessenger?.output(this) {
            if (it !is MineDynamicListBean) {
                return@output
            }
            // Both indicators are finished for every result, whichever gesture started the
            // request.
            finishRefreshAndLoadMore()
            val bean: MineDynamicListBean = it
            // For example, after one load-more currentPage is 2 and the records are appended,
            // while after a refresh it is 1 and the list is replaced.
            if (currentPage > 1) {
                dynamicAdapter.addData(bean.records)
            } else {
                dynamicAdapter.setList(bean.records)
                if (id == 1) {
                    // The placeholder goes in after setList, so every real record shifts down one
                    // position.
                    dynamicAdapter.addData(0, MineDynamicListBean.MineDynamicRecord())
                }
            }
            // Load-more ends once the page just loaded reaches or passes the reported page count,
            // which also covers a count of zero.
            if (currentPage >= bean.pages) {
                binding?.smRl?.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun getSceneClassName(): String {
        return "MineDynamicListScene"
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the next response replace the list instead of appending to it.
        currentPage = 1
        mineMessenger?.input(GetDynamicList(currentPage))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, so if the reported pages is 3, the second
        // load-more requests page 3 and then ends load-more.
        currentPage++
        mineMessenger?.input(GetDynamicList(currentPage))
    }

    fun finishRefreshAndLoadMore() {
        // Binding is nullable, so the indicators are only finished while a view binding exists.
        if (binding != null) {
            binding?.smRl?.finishRefresh()
            binding?.smRl?.finishLoadMore()
        }
    }
}
