/*
 * Shows a paged list of communities that the user can join or leave, plus "next" and skip actions
 * that leave this flow. `initViewModel` gets the scene-scoped `MineMessenger`, `initEvent`
 * subscribes `onCommunityEvent` to its output, and `initData` requests page 1. Load-more requests
 * and join/leave clicks go to the messenger as input messages. Their results come back through
 * `onCommunityEvent`, which rebuilds or extends `allData` and refreshes the adapter. Until
 * `initViewModel` runs, the messenger is null and every `?.` call on it does nothing.
 */
package com.belrelix.welderen.df51.mine.scene

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.bean.MineCommunityRecord
import com.belrelix.welderen.df51.mine.bean.PushCommunityBean
import com.belrelix.welderen.df51.mine.databinding.LayoutChooseCommunityBinding
import com.belrelix.welderen.df51.mine.scene.message.GetPushCommunityInfo
import com.belrelix.welderen.df51.mine.scene.message.JoinCommunity
import com.belrelix.welderen.df51.mine.scene.message.SecedeCommunity
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.brv.BindingAdapter
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.utils.NumberUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.toolbar.bar.CommonBtn

class ChooseCommunityScene : MvvmScene<LayoutChooseCommunityBinding>(), OnLoadMoreListener {
    /**
     * Null until `initViewModel` assigns it; all requests and the output subscription go through
     * it.
     */
    private var mineMessenger: MineMessenger? = null
    /**
     * Assigned only when a `PushCommunityBean` arrives while `currentPage` is 1, so the first
     * result must be page 1 before any append or join/leave update touches it.
     */
    private lateinit var allData: ArrayList<MineCommunityRecord>
    /**
     * Set in `onViewCreated`; `onCommunityEvent` uses it, so results must not arrive before the
     * view is created.
     */
    private lateinit var adapter: BindingAdapter
    /**
     * Page whose result is expected next; `onLoadMore` raises it before sending the request, which
     * is how `onCommunityEvent` tells an append from a first load.
     */
    private var currentPage = 1
    /**
     * Same sequence as the skip button in `onCommonClick`: post the refresh event, pop back to the
     * root scene, then post a `SaveCreateDynamicBean` built from empty lists and strings.
     */
    private val onNextButtonClick = View.OnClickListener {
        postEvent(CommonEvent.MINE_REFRESH)
        requireNavigationScene().popToRoot()
        postEvent(
            SaveCreateDynamicBean(
                arrayListOf(),
                "",
                "",
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                false,
                0,
                1
            )
        )

    }

    private fun onBindCommunityItem(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<MineCommunityRecord>()
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.name
        val ivIcon = holder.itemView.findViewById<ImageView>(R.id.iv_icon)
        val tvGroupName = holder.itemView.findViewById<TextView>(R.id.tv_name)
        val tvBrief = holder.itemView.findViewById<TextView>(R.id.tv_brief)
        val tvNewsTotal = holder.itemView.findViewById<TextView>(R.id.tv_news_total)
        val tvJoin = holder.itemView.findViewById<TextView>(R.id.tv_join)
        val itemCommunity = holder.itemView.findViewById<RelativeLayout>(R.id.item_community)
        Glide.with(holder.context).load(item.iconUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(ivIcon)
        tvGroupName.text = item.name
        tvBrief.text = item.brief
        val members = resources.getString(com.evtavo.baseres.R.string.members)
        val dynamic = resources.getString(com.evtavo.baseres.R.string.dynamic)
        val tvNewTotalText =
            NumberUtils.amountConversion(item.userTotal) + "  " + members + "  ·  " +
                    NumberUtils.amountConversion(item.newsTotal) + "  " + dynamic
        tvNewsTotal.text = tvNewTotalText
        // Only the label and background differ by membership; the text color is black in both
        // branches.
        if (item.join) {
            tvJoin.text = "Joined"
            tvJoin.setTextColor(Color.BLACK)
            tvJoin.background = requireSceneContext().getDrawable(com.evtavo.baseres.R.drawable.shape_btn_bg_e1e3e6)
        } else {
            tvJoin.text = "Join"
            tvJoin.setTextColor(Color.BLACK)
            tvJoin.background = requireSceneContext().getDrawable(com.evtavo.baseres.R.drawable.shape_btn_bg_main)
        }

        // Join or leave the community depending on the current membership state
        val onJoinButtonClick = View.OnClickListener {
            if (!item.join) {
                mineMessenger?.input(JoinCommunity(item.id, holder.position))
            } else {
                mineMessenger?.input(SecedeCommunity(item.id, holder.position))
            }
        }
        tvJoin.setOnClickListener(onJoinButtonClick)
    }

    private fun onCommunityEvent(any: Any) {
        when (any) {
            is PushCommunityBean -> {
                finishRefreshAndLoadMore()
                // For example, after the first load `onLoadMore` makes `currentPage` 2, so page
                // 2's records are appended. With `currentPage` 1 the list is replaced by a fresh
                // one instead.
                if (currentPage > 1) {
                    allData.addAll(any.records)
                } else {
                    allData = arrayListOf()
                    allData.addAll(any.records)
                }
                adapter.models = allData
                // With `pages` = 3, the third page's result disables further load-more. The footer
                // is also disabled when a single page makes up the whole list.
                if (currentPage == any.pages) {
                    binding?.rlRefresh?.finishLoadMoreWithNoMoreData()
                }
            }
            is JoinCommunity -> {
                // The position comes from the message, so it must still index the same entry in
                // `allData`. `notifyItemChanged` re-runs `onBindCommunityItem`, which redraws the
                // "Joined" label and its background.
                allData[any.position].join = true
                adapter.notifyItemChanged(any.position)
            }
            is SecedeCommunity -> {
                allData[any.position].join = false
                adapter.notifyItemChanged(any.position)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Pre-increment, so the request asks for the page after the last one requested. For
        // example, from 1 it asks for 2.
        val page = ++currentPage
        mineMessenger?.input(GetPushCommunityInfo(page))
    }

    fun finishRefreshAndLoadMore() {
        // Called for every page result, including the first, to stop the load-more indicator.
        binding?.rlRefresh?.finishLoadMore()//传入false表示加载失败
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_choose_community)
    }

    override fun getSceneClassName(): String {
        return "ChooseCommunityScene"
    }


    override fun initData() {
        super.initData()
        // Always asks for page 1; `currentPage` starts at 1, so this result replaces the list.
        mineMessenger?.input(GetPushCommunityInfo(1))
    }

    override fun initEvent() {
        super.initEvent()
        mineMessenger?.output(this) { onCommunityEvent(it) }
    }



    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
    }

    override fun onToolbarBack() {

    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        super.onCommonClick(res, btn)
        // The skip button's tag was set to the same string resource id in `onViewCreated`, so the
        // tag identifies it.
        if (btn.tag == com.evtavo.baseres.R.string.mine_skip) {
            postEvent(CommonEvent.MINE_REFRESH)
            requireNavigationScene().popToRoot()
            postEvent(
                SaveCreateDynamicBean(
                    arrayListOf(),
                    "",
                    "",
                    arrayListOf(),
                    arrayListOf(),
                    arrayListOf(),
                    arrayListOf(),
                    false,
                    0,
                    1
                )
            )
        }
    }

    /**
     * scene "onViewCreated" event callback
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removes the toolbar back button; `onToolbarBack` also does nothing, so leaving goes
        // through skip or next.
        toolbar.isNeedback(false)
        toolbar.addRightBtns(
            CommonBtn(
                textRes = com.evtavo.baseres.R.string.mine_skip,
                tag = com.evtavo.baseres.R.string.mine_skip
            )
        )
        binding?.run {
            // Built locally, then stored in the field before `rv` gets it, so `onCommunityEvent`
            // and the list share one adapter.
            val adapter = BindingAdapter()
            adapter.addType<MineCommunityRecord>(R.layout.item_mine_community)
            adapter.onBind { onBindCommunityItem(this) }
            this@ChooseCommunityScene.adapter = adapter
            val layoutManager = LinearLayoutManager(activity).apply {
                orientation = RecyclerView.VERTICAL
            }
            rv.layoutManager = layoutManager
            rv.adapter = this@ChooseCommunityScene.adapter
            // The scene itself is the listener, so pulling to load more calls `onLoadMore`.
            rlRefresh.setOnLoadMoreListener(this@ChooseCommunityScene)
            createCommunalNext.setOnClickListener(onNextButtonClick)
        }
    }
}
