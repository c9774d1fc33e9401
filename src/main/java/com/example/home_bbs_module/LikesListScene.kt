/*
 * Shows a paged list of like records in a refresh layout and opens related scenes when a row or
 * its icon is tapped. Pull-to-refresh and load-more send GetLikes requests through the
 * scene-scoped CustomerMessenger, and replies come back to dataMessage through the observer
 * registered in initData. curPage and pendingLoadMore are shared between the listeners and
 * dataMessage. Load-more advances the page before its reply arrives, and a HideLoading reply that
 * brings no page rolls it back. mMessenger is set in initViewModel and must be set before initData
 * uses it.
 */
package com.example.home_bbs_module

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.example.home_bbs_module.adapter.LikesListAdapter
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.bean.LikesListBean
import com.example.home_bbs_module.message.GetLikes
import com.example.home_bbs_module.messenger.CustomerMessenger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.R
import com.evtavo.home_bbs.databinding.LayoutLikesListBinding

class LikesListScene : MvvmScene<LayoutLikesListBinding>(), OnLoadMoreListener,
    OnRefreshListener {
    /**
     * Page last requested: 1 after a refresh, and raised by one before each load-more request.
     */
    private var curPage = 1
    /**
     * True only while a load-more request is unanswered, so HideLoading knows whether to undo the
     * page increment.
     */
    private var pendingLoadMore = false
    private lateinit var likesListAdapter: LikesListAdapter
    private lateinit var mMessenger: CustomerMessenger

    private fun jumpToMine(userId: String, brandId: Int = 0, type: Int = 1,name:String =""){
        // Type 2 opens store details only when userId differs from the stored "user_id" value, and
        // userId must then parse as an Int or toInt throws. Every other case, including type 2 for
        // the stored user, opens the dynamic page.
        if(type == 2 && !NetRequestHelper.matchesStoredValue("user_id", userId)){//品牌号
            pushScene("store_details_scene", bundleOf("storeUserid" to userId.toInt(),"storeId" to  brandId,"goodsCount" to 0))
        }else{
            pushScene("b.bbs_mine_dynamic", bundleOf("userId" to userId,"storeId" to brandId,"storeName" to name))
        }
    }

    private fun initRv() {
        val layoutManager = LinearLayoutManager(activity)
        likesListAdapter = LikesListAdapter()
        binding?.run {
            rv.layoutManager = layoutManager
            rv.adapter = likesListAdapter
            // Both listeners are set before autoRefresh so its refresh callback reaches this
            // scene.
            srl.run {
                setOnRefreshListener(this@LikesListScene)
                setOnLoadMoreListener(this@LikesListScene)
                autoRefresh()
            }
        }
        likesListAdapter.run {
            // Icon taps reach the child click listener only because the icon id is registered
            // here.
            addChildClickViewIds(com.evtavo.home_bbs.R.id.iv_icon)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    com.evtavo.home_bbs.R.id.iv_icon -> {
                        val bean = adapter.getItem(position) as LikesListBean.Record
                        // With fewer than two avatars the icon opens that user's page; otherwise
                        // it opens the liked feed item, as a row tap does.
                        if(bean.avatars.size < 2){
                            jumpToMine(bean.userId.toString(),bean.brandId,bean.userType,bean.userName)
                            return@setOnItemChildClickListener
                        }
                        when (bean.fileType) {
                            //图文
                            1 -> {
                                pushScene(DynamicDetailsScene.newInstance(bean.newsFeedId))
                            }
                            //视频
                            2 -> {
                                pushScene(DynamicVideoDetailsScene.newInstance(bean.newsFeedId))
                            }

                            3 -> {
                                pushScene(DynamicRichEditorDetailsScene.newInstance(bean.newsFeedId))

                            }
                            else->{}
                        }
                    }
                }
            }
            setOnItemClickListener{adapter, view, position ->
                val bean = adapter.getItem(position) as LikesListBean.Record
                // fileType 1, 2 and 3 pick the image-text, video and rich-editor detail scenes;
                // any other value does nothing.
                when (bean.fileType) {
                    1 -> {
                        pushScene(
                            DynamicDetailsScene.newInstance(bean.newsFeedId)
                        )
                    }
                    2 -> {
                        pushScene(
                            DynamicVideoDetailsScene.newInstance(bean.newsFeedId)
                        )
                    }
                    3 -> {
                        pushScene(
                            DynamicRichEditorDetailsScene.newInstance(bean.newsFeedId)
                        )
                    }
                    else->{}
                }
            }
        }
    }


    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(com.evtavo.home_bbs.R.layout.layout_likes_list)

    override fun getSceneClassName(): String = "LikesListScene"

    override fun initData() {
        super.initData()
        toolbar.setTitle(resources.getString(R.string.likes))
        initRv()
        mMessenger.output(this) { dataMessage(it) }
        binding?.let {
        }
    }

    override fun initViewModel() {
        mMessenger = getSceneScopeViewModel(CustomerMessenger::class.java)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before sending, so from page 2 this asks for page 3 and marks the request
        // pending.
        curPage++
        pendingLoadMore = true
        mMessenger.input(GetLikes(curPage))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always restarts at page 1 and clears any pending load-more.
        curPage = 1
        pendingLoadMore = false
        mMessenger.input(GetLikes(curPage))
    }


    private fun finishLoad() {
        binding?.run {
            // One reply handler serves both gestures, so both states are finished whichever one
            // started the request.
            srl.finishLoadMore()
            srl.finishRefresh()
        }
    }

    private fun dataMessage(message: Any) {
        if (message is LikesListBean) {
            pendingLoadMore = false
            finishLoad()
            // Pages after the first are appended; page 1 replaces the list and shows the empty
            // view when it has no records.
            if (curPage > 1) {
                likesListAdapter.addData(message.records)
            } else {
                likesListAdapter.setList(message.records)
                if (message.records.isEmpty()) {
                    likesListAdapter.setEmptyView(getEmptyView(R.string.liked_empty))
                }
            }
            // With pages = 3, load-more stops once page 3 arrives; if an empty result reports
            // pages = 0, curPage 1 never matches it.
            if (curPage == message.pages) {
                binding?.srl?.finishLoadMoreWithNoMoreData()
            }
        }else if(message is HideLoading){
            // Stops the spinners without changing the list; a load-more that got no page steps back.
            if (pendingLoadMore) {
                curPage--
                pendingLoadMore = false
            }
            finishLoad()
        }
    }
}
