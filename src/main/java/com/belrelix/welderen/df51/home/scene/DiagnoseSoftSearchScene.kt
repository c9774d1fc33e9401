/*
 * Shows a searchable list of soft packages for the default serial number, with hot tags and a
 * stored search history. initData builds the list first, keeping the full list in softList and
 * giving it to the adapter, and then wires the listeners, which rely on both. A search can start
 * from the search text view, the keyboard search action or a tag tap. It saves the term through
 * SPUtils, filters softList by name and hides the history block. Emptying the input field shows
 * the full list and the history again.
 */
package com.belrelix.welderen.df51.home.scene

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.df51.home.databinding.LayoutDiagnoseSoftSearchBinding
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.DeviceUtils
import com.evtavo.baseres.R
import com.evtavo.diagnosebase.ui.adapter.AutoDownloadAdapter
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("h.diagnose_search")
class DiagnoseSoftSearchScene:MvvmScene<LayoutDiagnoseSoftSearchBinding>() {

    /**
     * Assigned in initRv; reading it before initData has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: AutoDownloadAdapter
    /**
     * The unfiltered list for the default serial number; each search filters this list rather than
     * the previous result, so every term starts from all packages.
     */
    lateinit var softList:List<SoftPackageEntity>
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.home.R.layout.layout_diagnose_soft_search)
    }

    override fun initViewModel() {

    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            // Applied each time the scene becomes visible, not only at creation, so it is set
            // again whenever the scene is shown anew.
            noun(ColorDrawable(resources.getColor(R.color.color_withe)))
            setAppearanceLightStatusBars(true)
        }
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        // initRv must run before initOnclick, because the text watcher and the tag-triggered
        // searches use adapter and softList, which initRv assigns.
        initRv()
        initOnclick()
    }

    /**
     * Asks for confirmation first; only onOk removes the stored history and reloads the tag view,
     * which then hides the history title and tags since the list is empty.
     */
    fun delHistory(){
        val xpopup:BasePopupView = CenterCustomDialog(requireActivity())
            .setTitle(R.string.baisc_common_title_tips)
            .setMsg(R.string.clean_search_content)
            .setOk(R.string.clear)
            .setOnActionListener(object : OnActionListener() {
                override fun onOk(v: BasePopupView) {
                    clearSearchHistory()
                    refreshHistory()
                }
            })
        showXpopup(xpopup,false)
    }

    private fun initOnclick() {
        binding?.apply {
            tvSearch.setOnClickListener {
                searchClick()
            }
            // Returns true only for the search action; other IME actions return false and keep
            // their default handling.
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchClick()
                    return@setOnEditorActionListener true
                }
                false
            }
            ivDelete.setOnClickListener {
                delHistory()
            }
            ibtnToolbarLeft.setOnClickListener {
                pop()
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Only the empty case is handled, so typing alone never filters and the list
                // changes only on a search. Emptying the field undoes a search: the history block
                // returns and the adapter gets the whole softList again.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isEmpty()) {
                        binding?.llHistory?.visibility = View.VISIBLE
                        adapter.setModels(softList)
                    }
                }

            })
        }
        refreshHistory()
        loadHotTag()

    }

    private fun initRv() {
        // The trailing lambda calls pop to close this scene and is handed to AutoDownloadAdapter
        // as a callback.
        adapter = AutoDownloadAdapter(activity!!, this) {  pop()}
        adapter.isAutoSearch = false
        binding?.apply {
            rv.apply {
                layoutManager = LinearLayoutManager(activity)
                setHasFixedSize(true)
                setItemViewCacheSize(10)
                isDrawingCacheEnabled = true
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                setHasFixedSize(true)
                animation = null
                adapter = this@DiagnoseSoftSearchScene.adapter
            }
            softList = CarIconUtils.getInstance().getAutoSearchSoftList(CarIconUtils.getInstance().getDefaultSn())
            adapter.setModels(softList)
        }
    }

    private fun loadHotTag() {
        binding?.apply {
            tflHot.setTags(
                CarIconUtils.getInstance().getHotSoftList(
                    CarIconUtils.getInstance().getDefaultSn()
                )
            )
            // Tapping a hot tag copies its text into the field and moves the cursor to the end. It
            // then runs the same search as the button, so the term also goes into history.
            tflHot.setOnTagClickListener { view, position, parent ->
                // the "expand" tag shows the remaining tags instead of searching
                if (tflHot.displayTags.get(position) == "展开") {
                    tflHot.isExpanded = true
                    // Called after isExpanded is set, so displayTags are recomputed with the new
                    // flag.
                    tflHot.calculateAndUpdateDisplayTags()
                } else{
                    etSearch.setText(tflHot.displayTags.get(position))
                    etSearch.setSelection(etSearch.text!!.length)
                    searchClick()
                }
                false
            }
        }

    }

    /**
     * A missing key, or the one removed by clearSearchHistory, gives an empty list.
     */
    private fun loadSearchHistory(): MutableList<String> =
        SPUtils.getInstance().getString("SEARCH_HISTORY_DIAGNOSE").split('\n').filter { it.isNotEmpty() }.toMutableList()


    /**
     * Reads preferences twice, once for the tags and once for the size; both calls read the same
     * stored value.
     */
    private fun refreshHistory() {
        binding?.apply {
            tflHistory.setTags(loadSearchHistory())

            // With an empty history, the title row and the tag view are both gone, so only the hot
            // tags remain visible.
            if (loadSearchHistory().size>0) {
                llHistoryTitle.visibility = View.VISIBLE
                tflHistory.visibility = View.VISIBLE
            } else {
                llHistoryTitle.visibility = View.GONE
                tflHistory.visibility = View.GONE
            }

            // Same handling as the hot tags, including the check for the expand tag.
            tflHistory.setOnTagClickListener { view, position, parent ->
                if (tflHistory.displayTags.get(position) == "展开") {
                    tflHistory.isExpanded = true
                    tflHistory.calculateAndUpdateDisplayTags()
                } else{
                    etSearch.setText(tflHistory.displayTags.get(position))
                    etSearch.setSelection(etSearch.text!!.length)
                    searchClick()
                }
                false
            }
        }
    }

    /**
     * Moves a repeated term to the front instead of duplicating it. Example: if the store holds
     * [a, b, …, j] (10 items), saving k gives [k, a, …, i] and drops j. Saving c instead gives [c,
     * a, b, d, …, j], still 10 items.
     */
    private fun saveSearchHistory(data: String) {
        val list = loadSearchHistory()
        if (list.contains(data)) {
            list.remove(data)
        }
        list.add(0, data)
        // keep at most 10 entries, newest first
        if (list.size > 10) {
            list.removeAt(list.size - 1)
        }
        // Entries are joined with newlines, matching the split in loadSearchHistory.
        SPUtils.getInstance().put("SEARCH_HISTORY_DIAGNOSE", list.joinToString("\n"))
        // The filtering runs here, so any caller of saveSearchHistory also updates the list.
        searchSoft(data)
    }

    fun searchClick() {
        binding?.apply {
            // An empty field returns early and leaves the list and history unchanged; a field with
            // only spaces is still searched and stored.
            if (TextUtils.isEmpty(etSearch.text)) {
                return
            }
            val data: String = etSearch.text.toString()
            DeviceUtils.hideSoftKeyboard(activity!!, etSearch)
            saveSearchHistory(data)
            // Refreshed after saving so the new term appears first; the whole history block is
            // then hidden while the results are shown.
            refreshHistory()
            llHistory.visibility = View.GONE
        }
    }

    private fun clearSearchHistory() {
        SPUtils.getInstance().remove("SEARCH_HISTORY_DIAGNOSE")
    }

    private fun searchSoft(data: String){
        val list = mutableListOf<SoftPackageEntity>()
        val softListBefore: List<SoftPackageEntity> =
          softList
        for (s in softListBefore) {
            // A case-sensitive substring match on softName. For example, data "Au" matches "Audi"
            // but not "audi". When nothing matches, the adapter gets an empty list.
            if (s.softName.contains(data)) {
                list.add(s)
            }
        }
        adapter.setModels(list)
    }


    override fun getSceneClassName(): String {
        // A fixed string, unaffected by renaming or shrinking of the class at build time.
        return "DiagnoseSoftSearchScene"
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
    }

}
