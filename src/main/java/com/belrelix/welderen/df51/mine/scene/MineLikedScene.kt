/*
 * Lists the posts a user liked in a vertical list with refresh and load-more, requesting pages
 * through CustomerMessenger with GetLikes, the current page and userId. userId comes from the
 * "userId" argument and falls back to the saved "user_id" value when it is empty or "0". Each
 * LikesListBean response replaces allData on page 1 or is appended to it on later pages, and the
 * whole list is then handed to the adapter. A row click turns the record into detail content
 * through a Gson round trip and opens the image or video detail scene.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.df51.mine.databinding.LayoutMineLikedBinding
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.example.home_bbs_module.DynamicDetailsScene
import com.example.home_bbs_module.DynamicVideoDetailsScene
import com.example.home_bbs_module.adapter.LikesListAdapter
import com.example.home_bbs_module.bean.DynamicDetailBean
import com.example.home_bbs_module.bean.LikesListBean
import com.example.home_bbs_module.message.GetLikes
import com.example.home_bbs_module.messenger.CustomerMessenger
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.R
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene

/**
 *
 * @Description:    喜欢
 */
class MineLikedScene : MvvmScene<LayoutMineLikedBinding>(), OnLoadMoreListener, OnRefreshListener {

    private var currentPage = 1
    /**
     * Holds the most recent response.
     */
    private lateinit var likesList: LikesListBean
    /**
     * Both the adapter's items and the click handler's indexes come from this list, so a clicked
     * position maps directly onto it.
     */
    private lateinit var allData: ArrayList<LikesListBean.Record>
    private lateinit var likesListAdapter: LikesListAdapter
    private lateinit var mMessenger: CustomerMessenger
    private var mineMessenger: MineMessenger? = null
    /**
     * "0" marks that the saved user id should be used instead.
     */
    private var userId = "0"


    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
        mMessenger = getSceneScopeViewModel(CustomerMessenger::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.layout_mine_liked)
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        // The bundle must carry "userId"; if the key is absent, !! throws.
        userId = bundle.getString("userId")!!
    }

    override fun initData() {
        super.initData()
        // For example, an argument of "" or "0" is replaced by the "user_id" string from SPUtils
        // before the first request.
        if (TextUtils.isEmpty(userId) || userId == "0") {
            userId = SPUtils.getInstance().getString("user_id")
        }
        // The page-1 request sent here is separate from the one that autoRefresh triggers in
        // onViewCreated.
        mMessenger.input(GetLikes(currentPage, userId))
    }

    override fun initEvent() {
        super.initEvent()
        mMessenger.output(this) {
            if (it !is LikesListBean) {
                return@output
            }
            val bean = it
            likesList = bean
            finishLoad()
            if (currentPage > 1) {
                allData.addAll(bean.records)
            } else {
                allData = arrayListOf()
                // On page 1, allData becomes the response's records list object itself, so later
                // addAll calls append to that same object.
                allData = likesList.records as ArrayList<LikesListBean.Record>
            }
            // The adapter always receives the whole accumulated list, not just the new page.
            likesListAdapter.setList(allData)
            // Load-more ends only when the page just loaded equals the reported page count; for
            // example, if pages is 3, the second load-more (page 3) ends it.
            if (currentPage == bean.pages) {
                binding?.srl?.finishLoadMoreWithNoMoreData()
            }
            if (allData.isEmpty()) {
                // The empty view is set only when the accumulated list has no records.
                likesListAdapter.setEmptyView(R.layout.empty_view)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle("Liked")
        binding?.apply {
            likesListAdapter = LikesListAdapter()
            rvLiked.apply {
                layoutManager = LinearLayoutManager(activity).apply {
                    orientation = RecyclerView.VERTICAL
                }
                adapter = likesListAdapter
            }
            srl.setOnRefreshListener(this@MineLikedScene)
            srl.setOnLoadMoreListener(this@MineLikedScene)
            srl.autoRefresh()

            likesListAdapter.setOnItemClickListener { adapter, view, position ->
                val record: LikesListBean.Record = allData[position]
                pushDynaicDetail(record, position, allData[position].fileType)
            }
        }
    }

    override fun getSceneClassName(): String {
        return "MineLikedScene"
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        currentPage++
        mMessenger.input(GetLikes(currentPage, userId))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        currentPage = 1
        mMessenger.input(GetLikes(currentPage, userId))
    }

    private fun finishLoad() {
        binding?.srl?.finishLoadMore()
        binding?.srl?.finishRefresh()
    }

    private fun pushDynaicDetail(record: LikesListBean.Record, position: Int, fileType: Int) {
        val dynamicList = DynamicDetailBean()
        val dynamicDetailData =
            modelAconvertoB<Any?, DynamicDetailBean.FdNewsFeedContent>(
                record,
                DynamicDetailBean.FdNewsFeedContent::class.java
            )

        dynamicList.apply {
            fdNewsFeedContent = dynamicDetailData!!
            fdNewsFeedContent.apply {
                // The converted content's URLs are replaced by a one-element list holding the
                // record's newsUrl.
                contentUrls = mutableListOf(record.newsUrl)
            }
        }

        // A fileType of 1 opens the image detail scene, and any other value opens the video detail
        // scene.
        if (fileType == 1) {
            pushScene(DynamicDetailsScene.newInstance(record.newsFeedId, position, dynamicList))
        } else {
            pushScene(DynamicVideoDetailsScene.newInstance(record.newsFeedId, position, dynamicList))
        }
    }

    /**
     * Serialises modelA to JSON and parses the result as bClass, so fields carry over only where
     * their JSON names match; any exception returns null, which the !! in pushDynaicDetail then
     * turns into a throw.
     */
    fun <A, T> modelAconvertoB(modelA: A, bClass: Class<T>?): T? {
        try {
            val gson = Gson()
            return gson.fromJson(gson.toJson(modelA), bClass)

        } catch (e: Exception) {
            return null
        }
    }
}
