/*
 * Runs the default search page for the mall. It has a search box, a list of recent searches and an
 * embedded ProductListScene under fl_content. A search from the box, the keyboard or a history tag
 * opens MallSearchDetailScene. The search string is also saved in a JSON-encoded SearchHistoryBean
 * under the SPUtils key SEARCH_HISTORY_FOR_MALL, newest entry first and at most 20 entries.
 * historyTags holds the list that fastFlowAdapter shows. initSearchHistory reloads it from storage
 * on every search and pushes it back into the adapter. Two EventBus handlers can hide the product
 * area or record a search without opening the detail scene.
 */
package com.welderen.mall

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import bean.ClosePurchasedBean
import bean.SearchHistoryBean
import bean.SearchHistoryPostBean
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.welderen.mall.databinding.LayoutDefSearchBinding
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.widget.FastFlowAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * isPurchased swaps the "for you" label text and is passed, together with isShowAdd, to
 * ProductListScene and to every MallSearchDetailScene this scene opens.
 */
class MallSearchDefScene(var isPurchased: Boolean = false, var isShowAdd: Boolean = false) :
    MvvmScene<LayoutDefSearchBinding>() {

    private lateinit var searchHistory: SearchHistoryBean
    /**
     * This reference is replaced, not edited in place, whenever history is loaded or saved, so the
     * adapter must be given the new list through setData.
     */
    var historyTags: MutableList<String> = ArrayList()
    /**
     * Assigned in initHistoryFlow. initSearchHistory calls setData on it, so initHistoryFlow has
     * to run before any search is recorded.
     */
    private lateinit var fastFlowAdapter: FastFlowAdapter<String>

    override fun initViewModel() {

    }

    override fun isShowToolbar(): Boolean = false


    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.layout_def_search)

    override fun initData() {
        super.initData()
        // Runs first in initData so the adapter exists before any listener below can trigger a
        // search.
        initHistoryFlow()
        binding?.apply {
            etSearchInfo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {


                }


                // Shows the clear icon only while the box holds text.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isEmpty()) {
                        ivClean.visibility = View.GONE
                    } else {
                        ivClean.visibility = View.VISIBLE
                    }
                }

            })
            ivClean.setOnClickListener {
                etSearchInfo.setText("")
            }

            // The back arrow goes through onToolbarBack rather than popping directly.
            ivBack.setOnClickListener {
                onToolbarBack()
            }
            tvSearch.setOnClickListener {
                goToSearch(this)
            }
            if (isPurchased) {
                tvForYou.text = getString(com.evtavo.baseres.R.string.mall_purchased)
            }
            // Only IME_ACTION_SEARCH is consumed. Other editor actions return false and keep their
            // default handling.
            etSearchInfo.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goToSearch(this)
                    return@setOnEditorActionListener true
                }
                false
            }

            ivDel.setOnClickListener {
                showXpopup(
                    CenterCustomDialog(requireActivity())
                        .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
                        .setMsg(com.evtavo.baseres.R.string.clean_search_content)
                        .setOk(com.evtavo.baseres.R.string.clear)
                        .setOnActionListener(object : OnActionListener() {
                            override fun onOk(v: BasePopupView) {

                                // An empty string is what initHistoryFlow and initSearchHistory
                                // treat as no history, so the next search starts a fresh
                                // SearchHistoryBean.
                                SPUtils.getInstance().put("SEARCH_HISTORY_FOR_MALL", "")
                                llHistory.visibility = View.GONE
                                flowLayout.visibility = View.GONE
                                v.dismiss()
                            }
                        }), false
                )

            }



            // The isAdded check below keeps the product list from being added to fl_content a
            // second time under tag "0" when initData runs again.
            val productListScene = createOrReuse("0") {
                ProductListScene(
                    "",
                    false,
                    !isPurchased,
                    isPurchased = isPurchased,
                    isShowAdd = isShowAdd
                )
            } as ProductListScene
            if (!isAdded(productListScene)) {
                add(R.id.fl_content, productListScene, "0")
            }
            this.etSearchInfo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if ((s?.length ?: 0) > 0) {
                        // Deleting from the Editable inside afterTextChanged calls this watcher
                        // again with the shorter text. Each call removes one leading space, so "
                        // a" ends as "a" and an input made only of spaces ends empty.
                        if (s?.length!! > 0 && s[0] == ' ') {
                            s.delete(0, 1)
                        }
                        ivClean.visibility = View.VISIBLE
                    } else {
                        ivClean.visibility = View.GONE
                    }
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

            })
        }
    }

    /**
     * Only a non-empty string is searched. The history is saved before the detail scene is pushed,
     * so the list is already updated when this page is shown again.
     */
    private fun goToSearch(self: LayoutDefSearchBinding) {
        val searchStr = self.etSearchInfo.text.toString()
        if (searchStr.isNotEmpty()) {
            initSearchHistory(searchStr)

            pushScene(
                MallSearchDetailScene(
                    searchStr, isPurchased, isShowAdd
                )
            )
        }
    }

    private fun initHistoryFlow() {
        // Stored history is parsed only when the saved string is non-empty. Otherwise historyTags
        // keeps its initial empty list.
        if (SPUtils.getInstance().getString("SEARCH_HISTORY_FOR_MALL").isNotEmpty()) {
            historyTags = Gson().fromJson(
                SPUtils.getInstance().getString("SEARCH_HISTORY_FOR_MALL"),
                SearchHistoryBean::class.java
            ).list
        }
        binding?.apply {
            // With no tags, both the history header and the flow layout are hidden.
            // initSearchHistory shows them again after the first saved search.
            if (this@MallSearchDefScene.historyTags.isNullOrEmpty()) {
                llHistory.visibility = View.GONE
                flowLayout.visibility = View.GONE
            }
            fastFlowAdapter = FastFlowAdapter(
                R.layout.item_history_tag,
                historyTags,
                { layout, item, _ ->
                    layout.findViewById<TextView>(R.id.tv_info).text = item
                },
                { _, _, i ->
                    pushScene(MallSearchDetailScene(historyTags[i], isPurchased, isShowAdd))
                    // Tapping a tag records it again, which moves it to the front of the stored
                    // history. Example: ["b","a"] tapped on "a" becomes ["a","b"].
                    initSearchHistory(historyTags[i])
                },
                R.layout.item_history_expand_tag, null,
                { expand, isExpand ->
                    expand.findViewById<ImageView>(R.id.iv_expand).rotation =
                        if (isExpand) 180F else 0F
                    // Besides returning false, the expand callback turns the expand icon 180
                    // degrees while expanded and back to 0 when collapsed.
                    false
                }
            )
            flowLayout.adapter = fastFlowAdapter
        }
    }

    /**
     * Always rereads the stored JSON instead of trusting the in-memory list. It then drops every
     * copy of searchStr, puts searchStr first, cuts the list to 20, saves it, and refreshes
     * historyTags, the visibility and the adapter.
     */
    private fun initSearchHistory(searchStr: String) {
        binding?.apply {
            if (!::searchHistory.isInitialized) {
                searchHistory = SearchHistoryBean()
            }
            if (SPUtils.getInstance().getString("SEARCH_HISTORY_FOR_MALL")
                    .isNotEmpty()
            ) {
                searchHistory = Gson().fromJson(
                    SPUtils.getInstance().getString("SEARCH_HISTORY_FOR_MALL"),
                    SearchHistoryBean::class.java
                )
                // Removing through the iterator lets all equal entries go in one pass without a
                // ConcurrentModificationException. Example: ["x","y","x"] minus "x" gives ["y"].
                if (searchHistory.list.size > 0) {
                    val iterator = searchHistory.list.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next() == searchStr) {
                            iterator.remove()
                        }
                    }
                }
                searchHistory.list.add(0, searchStr)
                // Keep only the 20 most recent entries
                if (searchHistory.list.size > 20) {
                    // Clearing the subList view shortens the backing list. With 21 entries, only
                    // the entry at index 20, the oldest, is removed.
                    searchHistory.list.subList(20, searchHistory.list.size).clear()
                }
                SPUtils.getInstance()
                    .put(
                        "SEARCH_HISTORY_FOR_MALL",
                        Gson().toJson(searchHistory, SearchHistoryBean::class.java)
                    )
                historyTags = searchHistory.list
            } else {
                // With nothing stored, the history starts over as a list holding only searchStr.
                searchHistory = SearchHistoryBean()
                searchHistory.list.add(0, searchStr)
                if (searchHistory.list.size > 20) {
                    searchHistory.list.subList(20, searchHistory.list.size).clear()
                }

                SPUtils.getInstance()
                    .put(
                        "SEARCH_HISTORY_FOR_MALL",
                        Gson().toJson(searchHistory, SearchHistoryBean::class.java)
                    )
                historyTags = searchHistory.list
            }

            if (historyTags.size > 0) {
                llHistory.visibility = View.VISIBLE
                flowLayout.visibility = View.VISIBLE
            }else {
                llHistory.visibility = View.GONE
                flowLayout.visibility = View.GONE
            }

            // The adapter gets the replaced list and is told to redraw. Without setData it would
            // keep showing the old list object.
            fastFlowAdapter.setData(historyTags)
            fastFlowAdapter.notifyDataSetChanged()
        }
    }


    override fun getSceneClassName(): String = "MallSearchDefScene"

    /**
     * Shows or hides the "for you" label and the product container together, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClosePurchased(closePurchasedBean: ClosePurchasedBean) {
        if (closePurchasedBean.needShow) {
            binding?.tvForYou?.visibility = View.VISIBLE
            binding?.flContent?.visibility = View.VISIBLE
        } else {
            binding?.tvForYou?.visibility = View.GONE
            binding?.flContent?.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDynamicEvent(searchHistoryPostBean: SearchHistoryPostBean) {
        // Records the posted text as the newest history entry without pushing a detail scene.
        initSearchHistory(searchHistoryPostBean.info)
    }

}
