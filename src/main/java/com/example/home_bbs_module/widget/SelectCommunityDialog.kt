/*
 * Bottom popup listing communities from paged results that are pushed in through setList. On
 * create it asks the messenger for page 1, and on load-more it asks for the next page. Typing
 * stores the text, resets the page and hands the text to inputContent, but requests nothing
 * itself. Picking a row passes its record to chooseResult and closes the popup. setList uses
 * curPage to choose between replacing and appending, so each result must belong to the page most
 * recently requested.
 */
package com.example.home_bbs_module.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.example.home_bbs_module.adapter.SearchCommunityAdapter
import com.example.home_bbs_module.bean.SelectCommunityBean
import com.example.home_bbs_module.message.GetCommunity
import com.example.home_bbs_module.messenger.PublishMessenger
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.home_bbs.R

/**
 * 搜索社区的弹窗
 */
class SelectCommunityDialog(
    context: Context,
    val mMessenger: PublishMessenger? = null,
    var title: String = "",
    private val chooseResult: ((SelectCommunityBean.Record) -> Unit)? = null,
    private val inputContent: ((String) -> Unit)? = null,
) : BottomPopupView(context) {

    private lateinit var rvUser: RecyclerView
    private lateinit var searchCommunityAdapter: SearchCommunityAdapter
    private var searchContent = ""
    /**
     * Page of the latest request; setList replaces the list when this is 1 and appends when it is
     * higher.
     */
    private var curPage = 1
    private var fitCallback: ViewFitUtil.FitCallback? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ad_user
    }

    private fun initRvUser() {
        rvUser = findViewById(R.id.rv_user)
        rvUser.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        searchCommunityAdapter = SearchCommunityAdapter()
        searchCommunityAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before the request, so setList sees a value above 1 and appends
            // the response.
            curPage++
            mMessenger?.input(GetCommunity(searchContent, curPage))
        }
        rvUser.adapter = searchCommunityAdapter
        searchCommunityAdapter.setOnItemClickListener { adapter, view, position ->
            chooseResult?.let {
                it.invoke(adapter.getItem(position) as SelectCommunityBean.Record)
                dismiss()
            }
        }
    }

    override fun addInnerContent() {
        super.addInnerContent()
        fitCallback =
            object : ViewFitUtil.FitCallback(bottomPopupContainer.getChildAt(0)) {
            }
        // The callback is removed again in onDestroy, so each add is paired with a removal.
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }


    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        if (title.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_title).text = title
        }
        val mEtSearch = findViewById<EditText>(R.id.et_search)
        // initRvUser must run before any result reaches setList, because setList uses the lateinit
        // adapter.
        initRvUser()
        mMessenger?.input(GetCommunity("", 1))
        mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchContent = s.toString()
                // Resetting to 1 makes the next setList replace the list instead of appending to
                // stale results.
                curPage = 1
                inputContent?.invoke(searchContent)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)

    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback);
    }

    /**
     * Must be called only after onCreate; before that, the lateinit adapter is unset and access
     * throws.
     */
    fun setList(searchUserBean: com.example.home_bbs_module.bean.SelectCommunityBean) {
        searchCommunityAdapter.loadMoreModule.loadMoreComplete()
        if (curPage > 1) {
            searchCommunityAdapter.addData(searchUserBean.records)
        } else {
            searchCommunityAdapter.setList(searchUserBean.records)
            // The empty view is only set for a first page; an empty later page just adds nothing.
            if (searchUserBean.records.isEmpty()) {
                searchCommunityAdapter.setEmptyView(com.evtavo.baisc.R.layout.empty_view)
            }
        }
        // Example: with pages 3, curPage 2 keeps load-more on, while curPage 3 turns it off.
        searchCommunityAdapter.loadMoreModule.isEnableLoadMore = searchUserBean.pages > curPage
    }
}
