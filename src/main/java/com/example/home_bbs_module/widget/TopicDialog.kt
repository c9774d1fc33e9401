/*
 * Shows a bottom popup with a search field and a vertical list of topic records for the user to
 * pick from. On creation it sends GetUser and GetTopic messages through the optional messenger,
 * and the results are pushed back in from outside through setList. Typed text is stored and
 * forwarded to inputContent, and a tapped record goes to chooseResult before the popup closes.
 */
package com.example.home_bbs_module.widget

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.example.home_bbs_module.adapter.SearchTopicInPublishAdapter
import com.example.home_bbs_module.bean.SearchTopicBean
import com.example.home_bbs_module.message.GetTopic
import com.example.home_bbs_module.message.GetUser
import com.example.home_bbs_module.messenger.PublishMessenger
import com.example.home_bbs_module.utils.SearchEditText
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.home_bbs.R

class TopicDialog(
    context: Context,
    val mMessenger: PublishMessenger? = null,
    private val chooseResult: ((SearchTopicBean.Record) -> Unit)? = null,
    private val inputContent: ((String) -> Unit)? = null
) :
    BottomPopupView(context) {

    private lateinit var rvUser: RecyclerView
    private lateinit var searchTopicInPublishAdapter: SearchTopicInPublishAdapter
    /**
     * Reset along with curPage on every text change, but only read once, when onCreate builds the
     * GetUser message.
     */
    private var searchContent: String = ""
    private var curPage = 1


    /**
     * Kept so that onDestroy unregisters the same instance that addInnerContent registered.
     */
    private var fitCallback: ViewFitUtil.FitCallback? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_ad_user


    private fun initRvUser() {
        rvUser = findViewById(R.id.rv_user)
        rvUser.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        searchTopicInPublishAdapter = SearchTopicInPublishAdapter()
        rvUser.adapter = searchTopicInPublishAdapter
        // Taps do nothing when chooseResult is null; otherwise the item is cast to Record, passed
        // on, and the popup dismissed.
        searchTopicInPublishAdapter.setOnItemClickListener { adapter, view, position ->
            chooseResult?.let {
                it.invoke(adapter.getItem(position) as SearchTopicBean.Record)
                dismiss()
            }
        }
    }

    override fun addInnerContent() {
        super.addInnerContent()
        val rootView = bottomPopupContainer.getChildAt(0)

        // Only the view and the third argument are given; the rest keep their defaults
        val fit = object : ViewFitUtil.FitCallback(
            rootView,
            fitTop = false
        ) {}
        fitCallback = fit
        ViewFitUtil.Helper.addCallback(activity, fit)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val searchEditText = findViewById<SearchEditText>(R.id.et_search)
        initRvUser()
        // Sent once at creation with the initial empty text and page 1; later typing does not send
        // it again here.
        mMessenger?.input(GetUser(searchContent, curPage))
        searchEditText.setOnTextChangedListener {
            searchContent = it
            curPage = 1
            inputContent?.invoke(it)
        }
        mMessenger?.input(GetTopic("", 1, 30))
        /**
         * 兼容导航栏颜色
         */
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)

    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    /**
     * Needs onCreate to have run first, since the lateinit adapter throws if it was never
     * assigned.
     */
    fun setList(records: List<SearchTopicBean.Record>) {
        searchTopicInPublishAdapter.setList(records)
    }

}
