/*
 * Shows the FAQ entries passed in as "helpBean" and filters them by title as the user types.
 * initArguments stores the bundle, and initData reads it, wires a text watcher and sets up the
 * list. The watcher switches the adapter between the full data, the matches collected in
 * searchBean, or an empty view. Tapping an item opens an FAQ detail page in X5WebScene, built from
 * the item id and the current language.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.scene.ktx.requireNavigationScene
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.SceneHelpSearchBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.entity.HelpData
import com.evtavo.baisc.entity.HelpFaqBean
import com.evtavo.baisc.http.url.DIAG_HELP_URL
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.x5web.X5WebScene

class HelpSearchScene : MvvmScene<SceneHelpSearchBinding>() {
    override fun getSceneClassName(): String {
        return "HelpSearchScene"
    }

    var helpFaqBean: HelpFaqBean? = null
    var faqAdapter: FaqAdapter? = null
    /**
     * Kept by initArguments so initData can read "helpBean"; initArguments must run first.
     */
    var bundle: Bundle? = null
    /**
     * Reused across keystrokes and cleared at the start of each non-empty search.
     */
    val searchBean = mutableListOf<HelpData>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.scene_help_search)
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        this.bundle = bundle
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.mine_help)
        // The cast requires the "helpBean" argument to be a HelpFaqBean.
        val faqBean = bundle?.getSerializable("helpBean") as HelpFaqBean
        binding?.run {
            clearImg.setOnClickListener {
                etSearch.setText("")
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Only this callback acts; the other two are empty.
                override fun afterTextChanged(s: Editable?) {
                    val search = s.toString()
                    // Clearing through clearImg also lands here, restoring the full list and
                    // hiding the clear button.
                    if (search.isEmpty()) {
                        faqAdapter?.setList(faqBean.data)
                        clearImg.visibility = View.GONE
                    } else {
                        val dataList = faqBean.data
                        searchBean.clear()
                        clearImg.visibility = View.VISIBLE
                        dataList.forEach {
                            // Case-sensitive substring match: "log" matches "Upload log" but not
                            // "Log upload".
                            if (it.title.contains(search)) {
                                searchBean.add(it)
                                faqAdapter?.setList(searchBean)
                            }
                        }
                        // With no matches the list is emptied and the empty layout is shown.
                        if (searchBean.size < 1) {
                            faqAdapter?.setList(null)
                            faqAdapter?.setEmptyView(com.evtavo.baisc.R.layout.empty_view)
                        }
                    }
                }
            })
            // The watcher is registered before the adapter exists, and the faqAdapter?. calls do
            // nothing until the line below assigns it.
            val linearLayoutManager = LinearLayoutManager(requireActivity())
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL;
            rvFaq.layoutManager = linearLayoutManager
            faqAdapter = FaqAdapter(R.layout.item_faq_search_list)
            rvFaq.adapter = faqAdapter
            faqAdapter?.setList(faqBean.data)
            // Position indexes the adapter's current data, so a tap on a filtered list resolves to
            // the shown item.
            faqAdapter?.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as HelpData
                val sceneNvgt = requireNavigationScene()
                val bundle = Bundle().apply {
                    putString("web_title", "FAQ")
                    // The query is appended straight onto DIAG_HELP_URL with no separator added
                    // here; id 42 yields "...&id=42&dteailtype=faq&lang=" plus the language.
                    putString(
                        "bundle_key_url", DIAG_HELP_URL + "logintype=androidapp" +
                                "&from=app" +
                                "&id=${data.id}" +
                                "&dteailtype=" +
                                "faq" +
                                "&lang=${LangManager.getLanguage()}"
                    )
                }
                sceneNvgt.push(X5WebScene::class.java, bundle)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
    }

    override fun initViewModel() {

    }

    /**
     * Binds only each item's title into tv_title.
     */
    class FaqAdapter(layoutResId: Int) : BaseQuickAdapter<HelpData, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: HelpData) {
            holder.setText(R.id.tv_title, item.title)
        }
    }
}
