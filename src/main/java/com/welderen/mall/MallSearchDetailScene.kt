/*
 * A search screen that embeds a product list scene in fl_content and seeds the search box with
 * searchStr. The clear icon, back button, search button and keyboard search action are all wired
 * up in initData. Both search triggers go through goToSearch. It ignores empty input, posts the
 * text as search history, asks the embedded list to search, and logs a statistics click unless
 * isShowAdd is set. Two text watchers toggle the clear icon, and the second also strips leading
 * spaces.
 */
package com.welderen.mall

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import bean.SearchHistoryPostBean
import com.welderen.mall.databinding.LayoutMallSearchBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils

class MallSearchDetailScene(
    var searchStr: String,
    var isPurchased: Boolean,
    var isShowAdd: Boolean = false,
) : MvvmScene<LayoutMallSearchBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(com.welderen.mall.R.layout.layout_mall_search)

    override fun isShowToolbar(): Boolean = false

    override fun getSceneClassName(): String = "MallSearchDetailScene"

    override fun initData() {
        super.initData()
        // The child scene is keyed by tag "0", and the isAdded check keeps the same scene from
        // being added to fl_content twice.
        val mallSearchScene = createOrReuse("0") {
            ProductListScene(searchStr = searchStr, isShowAdd = isShowAdd)
        }
        if (!isAdded(mallSearchScene)) {
            add(R.id.fl_content, mallSearchScene, "0")
        }
        binding?.let {
            // The text is set before any watcher is attached, so no watcher runs for it.
            it.etSearchInfo.setText(searchStr)
            it.etSearchInfo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotEmpty()) {
                        it.ivClean.visibility = View.VISIBLE
                    } else {
                        it.ivClean.visibility = View.GONE
                    }
                }

            })
            // The initial clear icon state is computed here because the watchers missed the seeded
            // text.
            it.ivClean.visibility = if (it.etSearchInfo.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
            it.ivClean.setOnClickListener { _ ->
                it.etSearchInfo.setText("")
            }
            it.tvSearch.setOnClickListener { _ ->
                goToSearch(it, mallSearchScene)
            }
            it.ivBack.setOnClickListener {
                onToolbarBack()
            }
            // Returning true consumes only the search action; other IME actions return false and
            // fall through to default handling.
            it.etSearchInfo.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goToSearch(it, mallSearchScene)
                    true
                } else {
                    false
                }
            }

            it.etSearchInfo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if ((s?.length ?: 0) > 0) {
                        // Drop a leading space typed into the search box
                        if (!s.isNullOrEmpty() && s.isNotEmpty() && s[0] == ' ') {
                            // Deleting inside afterTextChanged fires the watchers again, so each
                            // leading space is removed in turn; "  ab" ends as "ab".
                            s.delete(0, 1)
                        }
                        it.ivClean.visibility = View.VISIBLE
                    } else {
                        it.ivClean.visibility = View.GONE
                    }
                }

            })

        }
    }

    private fun goToSearch(
        it: LayoutMallSearchBinding,
        mallSearchScene: ProductListScene
    ) {
        // The text is not trimmed, but leading spaces have already been stripped by the watcher.
        val content = it.etSearchInfo.text.toString()
        if (content.isEmpty()) {
            return
        }
        SearchHistoryPostBean(content).post()
        mallSearchScene.searchGoods(content)
        // The statistics click is sent only when isShowAdd is false.
        if (!isShowAdd) {
            StatisticsUtils.getInstance().click(
                "mall_search",
                hashMapOf(
                    "mall_search_input" to content
                ),
                StatisticsState.CLICK_TYPE
            )
        }
    }

    /**
     * Nothing is set up here; all behaviour lives in initData and goToSearch.
     */
    override fun initViewModel() {
    }


}
