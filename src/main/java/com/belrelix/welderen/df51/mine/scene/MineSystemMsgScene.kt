/*
 * Shows system notifications as a paged list with pull-to-refresh and load-more. Each gesture
 * sends GetSystemMsgPage with currentPage to the scene-scoped MineMessenger. The output handler
 * takes a SystemMsgEx reply, caches it as JSON in SPUtils, replaces or extends the list, switches
 * between the empty and content states, and stops load-more once the last page arrives.
 * onViewCreated builds the adapter and calls autoRefresh, which requests the first page; tapping a
 * row opens the detail scene with that row's HTML.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.belrelix.welderen.df51.mine.bean.MsgRecord
import com.belrelix.welderen.df51.mine.bean.SystemMsgEx
import com.belrelix.welderen.df51.mine.databinding.LayoutMineSystemMsgBinding
import com.belrelix.welderen.df51.mine.scene.message.GetSystemMsgPage
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.brv.BindingAdapter
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.home_bbs.R
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("m.SYSTEN_MSG")
class MineSystemMsgScene : MvvmScene<LayoutMineSystemMsgBinding>(), OnRefreshListener,
    OnLoadMoreListener {
    private var mineMessenger: MineMessenger? = null
    /**
     * Built in onViewCreated before any reply can arrive.
     */
    private lateinit var adapter: BindingAdapter
    /**
     * One-based page number: refresh resets it to 1, and load-more increments it before sending
     * the request.
     */
    private var currentPage = 1
    /**
     * First assigned when a page-1 reply arrives, then extended by later pages.
     */
    private lateinit var allData: ArrayList<MsgRecord>

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.layout_mine_system_msg)
    }

    override fun getSceneClassName(): String {
        return "MineSystemMsgScene"
    }

    override fun initData() {
        super.initData()
    }

    override fun initEvent() {
        super.initEvent()
        this.mineMessenger?.output(this) {
            if (it is SystemMsgEx) {
                // Stops both indicators, because the reply does not record which gesture triggered
                // it.
                finishRefreshAndLoadMore()
                // Each reply overwrites the cached "system_message" entry, so it holds the most
                // recent page received.
                SPUtils.getInstance()?.put(
                    "system_message",
                    Gson().toJson(it).toString()
                )
                // For example, a page-1 reply of 10 records replaces the list, and a page-2 reply
                // of 10 appends them, giving 20 rows.
                if (currentPage > 1) {
                    allData.addAll(it.records)
                } else {
                    allData = arrayListOf()
                    allData = it.records as ArrayList<MsgRecord>
                }
                // The adapter is given the combined list each time, so the rows always show
                // everything loaded so far.
                adapter.models = allData
                if (allData.isEmpty()) {
                    binding?.let {
                        it.slLayout.showEmpty()
                    }
                } else {
                    binding?.let {
                        it.slLayout.showContent()
                    }
                }
                // For example, with pages = 3 the third page's reply shows the no-more-data footer
                // and blocks further load-more.
                if (currentPage == it.pages) {
                    binding?.let {
                        it.rlRefresh.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
    }

    fun finishRefreshAndLoadMore() {
        binding?.let {
            it.rlRefresh.finishRefresh()
            it.rlRefresh.finishLoadMore()
        }
    }

    override fun initViewModel() {
        this.mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        currentPage++
        this.mineMessenger?.input(GetSystemMsgPage(currentPage))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        currentPage = 1
        this.mineMessenger?.input(GetSystemMsgPage(currentPage))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(resources.getString(com.evtavo.baseres.R.string.system_notification))

        binding?.let {
            adapter = BindingAdapter()
                .addType<MsgRecord>(R.layout.item_system_notification)
                .onBind {
                    val data = getModel<MsgRecord>()
                    val imageView = findView<ImageView>(R.id.iv_image)
                    val textView = findView<LinearLayout>(R.id.ll_text_message)

                    // A row with no image shows only the text block; a row with an image hides the
                    // text block.
                    if (data.imgUrl.isNullOrEmpty()) {
                        imageView.visibility = View.GONE
                        textView.visibility = View.VISIBLE
                    } else {
                        imageView.visibility = View.VISIBLE
                        textView.visibility = View.GONE
                    }

                    Glide.with(requireSceneContext()).load(data.imgUrl).into(imageView)
                    findView<TextView>(R.id.tv_msg_title).text = data.title
                    findView<TextView>(R.id.tv_msg_content).text = data.subTitle
                    // Opens the detail scene with this record's rich HTML content.
                    itemView.setOnClickListener {
                        pushScene(MineSystemMsgDetailScene.newInstance(data.contentDetailRich))
                    }
                }

            it.rvList.layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = RecyclerView.VERTICAL
            }
            it.rvList.adapter = adapter
            // This layout is what slLayout.showEmpty displays when the list is empty.
            it.slLayout.emptyLayout = com.evtavo.baisc.R.layout.empty_view

            binding?.let {
                it.rlRefresh.setOnRefreshListener(this)
                it.rlRefresh.setOnLoadMoreListener(this)
                // autoRefresh fires onRefresh, and that first page-1 request is what fills the
                // list.
                it.rlRefresh.autoRefresh()
            }
        }
    }
}
