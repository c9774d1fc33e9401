/*
 * Lists the user's blocked accounts page by page with pull-to-refresh, load-more and a per-row
 * unblock action. Refresh and load-more set currentPage and send BlockedAccountList through
 * MineMessenger; its output observer replaces or extends allData and hands it to the adapter.
 * Unblocking sends BlockFans through CustomerMessenger, and the BlockFansStates reply removes that
 * row. Both observers share allData, which is only assigned once the first page reply arrives.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.bean.BlockedAccountBean
import com.belrelix.welderen.df51.mine.bean.Record
import com.belrelix.welderen.df51.mine.databinding.LayoutBlockedAccountBinding
import com.belrelix.welderen.df51.mine.scene.message.BlockedAccountList
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.brv.BindingAdapter
import com.drake.statelayout.StateLayout
import com.example.home_bbs_module.message.BlockFans
import com.example.home_bbs_module.message.BlockFansStates
import com.example.home_bbs_module.messenger.CustomerMessenger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading

class BlockedAccountScene : MvvmScene<LayoutBlockedAccountBinding>(), OnRefreshListener,
    OnLoadMoreListener {
    override fun getSceneClassName() = "BlockedAccountScene"
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_blocked_account)
    }
    /**
     * Page to request next; reset to 1 on every refresh and raised by one on each load-more.
     */
    private var currentPage = 1
    private var mineMessenger: MineMessenger? = null
    private lateinit var customerMessenger: CustomerMessenger

    override fun initEvent() {
        super.initEvent()
        mineMessenger?.output(this, {
            fun th() {
                // Called for any output value, so both indicators stop even when the reply is not
                // a page of records.
                finishRefreshAndLoadMore()
                if (it is BlockedAccountBean) {
                    finishRefreshAndLoadMore()
                    // Later pages are appended; page 1 replaces the whole list, which is how a
                    // refresh drops stale rows.
                    if (currentPage > 1) {
                        allData.addAll(it.records)
                    } else {
                        allData = arrayListOf()
                        allData = it.records as java.util.ArrayList<Record>
                    }
                    adapter.models = allData
                    if (allData.isEmpty()) {
                        binding?.slLayout?.showEmpty()
                    } else {
                        binding?.slLayout?.showContent()
                    }
                    // With pages = 3, the refresh loads page 1 and two load-mores bring
                    // currentPage to 3, at which point the footer stops offering more.
                    if (currentPage == it.pages) {
                        binding?.rlRefresh?.finishLoadMoreWithNoMoreData()
                    }
                }
            }

            th()
        })
        customerMessenger.output(this, {
            if (it is BlockFansStates) {
                hideLoading()
                // The position is the one sent with BlockFans at click time, carried back in the
                // reply.
                allData.removeAt(it.position)
                adapter.notifyItemRemoved(it.position)
                if (allData.isEmpty()) {
                    binding?.slLayout?.showEmpty()
                }
            }
        })
    }

    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
        customerMessenger = getSceneScopeViewModel(CustomerMessenger::class.java)
    }

    /**
     * Stops both the refresh and the load-more indicator, since the caller does not track which
     * one started the request.
     */
    fun finishRefreshAndLoadMore() {
        binding?.apply {
            rlRefresh.finishRefresh()
            rlRefresh.finishLoadMore()
        }
    }

    private lateinit var adapter: BindingAdapter
    private var mPosition = -1
    private lateinit var allData: java.util.ArrayList<Record>
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.setTitle(getString(com.evtavo.baseres.R.string.mine_block_list))
        binding?.apply {
            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            rvList.layoutManager = layoutManager
            rlRefresh.setOnRefreshListener(this@BlockedAccountScene)
            rlRefresh.setOnLoadMoreListener(this@BlockedAccountScene)
            // Triggers onRefresh, which sends the request for page 1; that reply is what first
            // assigns allData.
            rlRefresh.autoRefresh()
            adapter = BindingAdapter().apply {
                addType<Record>(R.layout.item_blocked)
                onBind {
                    val itemModel = getModel<Record>()
                    val tvUnblock = findView<TextView>(R.id.tv_unblock)
                    val tvName = findView<TextView>(R.id.tv_name)
                    tvName.text = itemModel.name
                    // With no avatar, the image view is cleared.
                    if (!TextUtils.isEmpty(itemModel.avatar)) {
                        Glide.with(requireSceneContext()).load(itemModel.avatar).circleCrop()
                            .into(findView<ImageView>(R.id.iv_icon))
                    } else {
                        Glide.with(requireSceneContext()).clear(findView<ImageView>(R.id.iv_icon))
                    }
                    tvUnblock.setOnClickListener {
                        showLoading()
                        // Sends the row's id and adapter position; the reply's position drives the
                        // removal in initEvent.
                        customerMessenger.input(BlockFans(itemModel.id, true, position))
                    }
                    itemView.setOnClickListener {
                        val bundles = Bundle()
                        bundles.putString("userId", itemModel.id.toString())
                        // Opens the scene registered under this route, keyed by the user's id as a
                        // string.
                        pushScene("b.bbs_mine_dynamic", bundles)
                    }
                }
            }

            // The state layout shows this view when allData is empty, either after a page reply or
            // after the last row is unblocked.
            slLayout.setEmptyLayout(com.evtavo.baisc.R.layout.empty_view)
            rvList.adapter = adapter
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // a refresh always reloads from the first page
        currentPage = 1
        mineMessenger?.let { it.input(BlockedAccountList(currentPage)) }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests the following page; the observer appends it because currentPage is then above
        // 1.
        currentPage += 1
        mineMessenger?.let { it.input(BlockedAccountList(currentPage)) }
    }


}
