/*
 * A bottom popup that lists users matching a search and loads further pages through the messenger.
 * onCreate sends the first GetUser request with an empty query for page 1. Each load-more event
 * raises curPage and sends another request. The caller must pass each response back through
 * setList, which replaces or appends rows depending on curPage. Typing resets paging and hands the
 * text to inputContent without sending a request itself. Tapping a user passes the record to
 * chooseResult and closes the popup.
 */
package com.example.home_bbs_module.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.example.home_bbs_module.adapter.AdUserAdapter
import com.example.home_bbs_module.bean.SearchUserBean
import com.example.home_bbs_module.message.GetUser
import com.example.home_bbs_module.messenger.PublishMessenger
import com.example.home_bbs_module.utils.SearchEditText
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.home_bbs.R

class AdUserDialog(

    context: Context,
    val mMessenger: PublishMessenger? = null,
    private val chooseResult: ((SearchUserBean.Record) -> Unit)? = null,
    private val inputContent: ((String) -> Unit)? = null,

    ) : BottomPopupView(context) {
    private lateinit var adUserAdapter: AdUserAdapter
    private var fitCallback: ViewFitUtil.FitCallback? = null
    private lateinit var rvUser: RecyclerView
    /**
     * Holds the query used by load-more requests. It is updated only from the search box.
     */
    private var searchContent = ""
    /**
     * setList reads this field to decide between replace and append, so it must match the page of
     * the response being delivered.
     */
    private var curPage: Int = 1

    private fun initRvUser() {
        rvUser = findViewById(R.id.rv_user)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rvUser.layoutManager = linearLayoutManager

        adUserAdapter = AdUserAdapter()
        // 加载下一页
        adUserAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page number is raised before the request, so the response arrives in setList
            // with curPage above 1 and is appended.
            curPage++
            mMessenger?.input(GetUser(searchContent, curPage))
        }

        rvUser.adapter = adUserAdapter
        adUserAdapter.setOnItemClickListener { adapter, _, position ->
            chooseResult?.let {
                it.invoke(adapter.getItem(position) as SearchUserBean.Record)
                dismiss()
            }
        }
    }

    override fun addInnerContent() {
        super.addInnerContent()
        val contentView = bottomPopupContainer.getChildAt(0)
        fitCallback = AddInnerContentFitCallback(contentView)
        // This callback is removed again in onDestroy.
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    // 添加这个内部类来定义你自己的FitCallback
    class AddInnerContentFitCallback(view: View) : ViewFitUtil.FitCallback(
        view, false, false, false, false
    )

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ad_user
    }


    override fun onCreate() {
        super.onCreate()

        val close = findViewById<ImageView>(R.id.iv_close)
        close.setOnClickListener {
            dismiss()
        }
        val searchEditText = findViewById<SearchEditText>(R.id.et_search)

        // The adapter is lateinit and is created here. It must exist before any response reaches
        // setList, or setList throws UninitializedPropertyAccessException.
        initRvUser()

        mMessenger?.input(GetUser(searchContent, curPage))

        // Typing sends no GetUser, so a new search depends on the inputContent handler. Because
        // curPage is reset to 1, the next setList replaces the list instead of appending to it. A
        // null text throws at the !!.
        searchEditText.setOnTextChangedListener { text ->
            searchContent = text!!
            curPage = 1
            inputContent?.invoke(text)
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    fun setList(searchUserBean: SearchUserBean) {
        // Ends the loading state first, so that a later load-more can fire again.
        adUserAdapter.loadMoreModule.loadMoreComplete()

        if (curPage > 1) {
            adUserAdapter.addData(searchUserBean.records)
        } else {
            adUserAdapter.setList(searchUserBean.records)
            // The empty view is set only for a first page that has no records.
            if (searchUserBean.records.isEmpty()) {
                adUserAdapter.setEmptyView(com.evtavo.baisc.R.layout.empty_view)
            }
        }

        // For example, with pages = 3, load-more stays on at curPage 2 and turns off at curPage 3.
        adUserAdapter.loadMoreModule.isEnableLoadMore = searchUserBean.pages > curPage
    }

}
