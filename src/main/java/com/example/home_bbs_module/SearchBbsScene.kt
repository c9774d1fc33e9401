/*
 * Search screen that shows the saved search history as a flow of tags, a two-page pager of hot
 * topics and community content under a tab indicator, and a search box. The history is a
 * SearchHistory object saved as JSON under the SPUtils key SEARCH_HISTORY. initHistoryFlow reads
 * it once and builds the tag adapter. initSearchHistory reloads it, updates it, saves it and
 * refreshes that adapter whenever a search runs from the box, from a history tag or from a
 * SearchHisBean event. initData calls initHistoryFlow before anything that can search, because
 * initSearchHistory uses the adapter it creates.
 */
package com.example.home_bbs_module

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.example.home_bbs_module.bean.SearchHisBean
import com.example.home_bbs_module.bean.SearchHistory
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.extensions.showKeyboard
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baisc.widget.FastFlowAdapter
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutSearchBbsBinding

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.SearchHotTagDetailsScene

class SearchBbsScene: MvvmScene<LayoutSearchBbsBinding>() {
    companion object{
        fun newInstance(index: Int): SearchBbsScene {
            val scene = SearchBbsScene()
            val bundle = Bundle()
            bundle.putInt("index",index)
            scene.arguments = bundle
            return scene
        }
    }
    /**
     * Created only in initHistoryFlow; initSearchHistory calls setData on it, so a search that
     * reaches it before initHistoryFlow has run throws UninitializedPropertyAccessException.
     */
    private lateinit var fastFlowAdapter: FastFlowAdapter<String>
    /**
     * The list the tag adapter displays; it starts empty and is replaced by the stored list at
     * startup and by searchHistory.list after each recorded search.
     */
    var historyTags: List<String> = ArrayList()
    lateinit var searchHistory: SearchHistory
    /**
     * 搜过记录
     */
    private fun initHistoryFlow(){
        // An empty stored string means there is no history, which is also the state the clear
        // dialog leaves behind.
        if(SPUtils.getInstance().getString("SEARCH_HISTORY").isNotEmpty()){
            historyTags = Gson().fromJson(SPUtils.getInstance().getString("SEARCH_HISTORY"), SearchHistory::class.java).list
        }
        binding?.apply {
            // Only hides the history section; initSearchHistory is what shows it again once a
            // search adds an entry.
            if(historyTags.isNullOrEmpty()){
                llHistory.visibility = View.GONE
                flowLayout.visibility = View.GONE
            }
            // The arguments are the tag layout, a binder that writes the tag text, a click
            // handler, the layout for the expand control, and a callback that turns the arrow 180
            // degrees while expanded.
            fastFlowAdapter = FastFlowAdapter<String>(R.layout.item_history_tag,
                historyTags,
                { layout: View, item: String, i: Int ->
                    layout.findViewById<TextView>(R.id.tv_info).text = item
                },
                { layout: View, item: String, i: Int ->
                    // 跳转到搜索
                    pushScene(SearchBbsDetailsScene.newInstance(historyTags[i]))
                    // Clicking a tag moves it to the front of the stored history, so the tag order
                    // changes after each use.
                    initSearchHistory(historyTags[i])
                },
                R.layout.item_history_expand_tag) { expand: View, expanded: Boolean ->
                expand.findViewById<ImageView>(R.id.iv_expand).rotation = if(expanded) 180f else 0f
                false
            }
            flowLayout.adapter = fastFlowAdapter
        }
    }
    /**
     * The order here must match the search_tag title array: page 0 is hot topics and page 1 is
     * community.
     */
    private var sceneList : MutableList<UserVisibleHintGroupScene> = ArrayList()
    @RequiresApi(24)
    private fun initMagicIndicator() {
        binding?.apply {
            sceneList.add(HotTopicsScene.newInstance(0))
            sceneList.add(CommunityScene.newInstance(1, 10001))
            GroupSceneUIUtility.setupWithViewPager(vp, this@SearchBbsScene, sceneList)

            val mTitles: Array<String> = resources.getStringArray(com.evtavo.baseres.R.array.search_tag)
            val magicIndicator = findViewById<MagicIndicator>(R.id.indicator_rankings)
            val commonNavigator = CommonNavigator(activity)
            // Setting the limit to the title count keeps every page alive; with two titles, both
            // scenes stay loaded while the user switches tabs.
            vp.offscreenPageLimit = mTitles.size
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mTitles.size
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    // Color 0 is fully transparent, so the line is invisible and only the title
                    // colours mark the selected tab.
                    indicator.setColors(0)
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                    colorTransitionPagerTitleView.text = mTitles[index]
                    colorTransitionPagerTitleView.normalColor = resources.getColor(com.evtavo.baseres.R.color.text_color_2E2E33)
                    colorTransitionPagerTitleView.selectedColor = resources.getColor(com.evtavo.baseres.R.color.text_color_f6ab00)
                    colorTransitionPagerTitleView.setOnClickListener {
                        // Passing false jumps to the page without the smooth-scroll animation.
                        vp.setCurrentItem(index, false)
                    }
                    return colorTransitionPagerTitleView
                }
            }
            magicIndicator!!.navigator = commonNavigator
            // Forwards the pager's scroll and selection events to the indicator, so the title
            // colours fade as the pages move.
            ViewPagerHelper.bind(magicIndicator, binding?.vp)


            tvMore.setOnClickListener {
                // The more button opens the tag details scene with 10001 while the first page is
                // showing and 10002 otherwise.
                if(vp.currentItem == 0){
                    pushScene(SearchHotTagDetailsScene.newInstance(10001))
                }else{
                    pushScene(SearchHotTagDetailsScene.newInstance(10002))
                }
            }
            tvSearch.setOnClickListener {
                val searchStr = etSearchInfo.text.toString()
                // Queries made only of spaces never get here, because the watcher below strips
                // leading spaces and leaves such text empty.
                if(searchStr.isNotEmpty()){
                    val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
                    params["homepage_search"] = System.currentTimeMillis().toString()
                    params["homepage_search_input"] = searchStr
                    // The statistics event, which carries a millisecond timestamp and the query,
                    // is uploaded before the results scene is pushed.
                    StatisticsUtils.getInstance().clickAndUploadNow("homepage_seach", params, StatisticsState.CLICK_TYPE)
                    pushScene(SearchBbsDetailsScene.newInstance(searchStr))
                    initSearchHistory(searchStr)
                }
            }
            ivClean.setOnClickListener {
                etSearchInfo.setText("")
            }
            etSearchInfo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    // Deleting a character inside afterTextChanged fires this watcher again, so
                    // leading spaces are removed one per call until none remain; for example,
                    // typing " a" becomes "a", and "  " becomes empty and hides the clear button.
                    if((s?.length ?: 0) > 0) {
                        if(s != null && s.length>0){
                            if(s[0] == ' '){
                                s.delete(0,1)
                            }
                        }
                        ivClean.visibility = View.VISIBLE
                    }else{
                        ivClean.visibility = View.GONE
                    }
                }
            })
            ivDel.setOnClickListener {
                showXpopup(CenterCustomDialog(requireActivity())
                    .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
                    .setMsg(com.evtavo.baseres.R.string.clean_search_content)
                    .setOk(com.evtavo.baseres.R.string.clear)
                    .setOnActionListener(object : OnActionListener() {
                        // Writing an empty string makes later reads treat the history as absent,
                        // so the next search starts a fresh one-item list.
                        override fun onOk(v: BasePopupView) {
                            SPUtils.getInstance().put("SEARCH_HISTORY","")
                            llHistory.visibility = View.GONE
                            flowLayout.visibility = View.GONE
                            v.dismiss()
                        }
                    }), false)
            }
        }
    }
    /**
     * Rereads the stored history each time instead of using the field, removes every entry equal
     * to searchStr, puts searchStr first, keeps at most 20 entries, saves the result and redraws
     * the tags. For example, stored [b, a, c] with the search "a" becomes [a, b, c]; a full list
     * of 20 plus a new term drops the oldest last entry.
     */
    private fun initSearchHistory(searchStr: String){
        binding?.apply {
            if(!::searchHistory.isInitialized) searchHistory = SearchHistory()
            if(SPUtils.getInstance().getString("SEARCH_HISTORY").isNotEmpty()){
                searchHistory = Gson().fromJson(SPUtils.getInstance().getString("SEARCH_HISTORY"), SearchHistory::class.java)
                if(searchHistory.list.size>0){
                    val iterator = searchHistory.list.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item == searchStr) {
                            iterator.remove()
                        }
                    }
                }
                searchHistory.list.add(0,searchStr)
                if(searchHistory.list.size > 20) searchHistory.list.subList(20, searchHistory.list.size).clear()
                SPUtils.getInstance().put("SEARCH_HISTORY",Gson().toJson(searchHistory, SearchHistory::class.java))
                historyTags = searchHistory.list
            }else {
                // Nothing is stored yet, so the history starts as a single entry for this search.
                searchHistory = SearchHistory()
                searchHistory.list.add(0,searchStr)
                if(searchHistory.list.size > 20) searchHistory.list.subList(20, searchHistory.list.size).clear()
                SPUtils.getInstance().put("SEARCH_HISTORY",Gson().toJson(searchHistory, SearchHistory::class.java))
                historyTags = searchHistory.list
            }
            // The history section comes back into view here after the clear dialog or an empty
            // start hid it.
            if(historyTags.size>0){
                llHistory.visibility = View.VISIBLE
                flowLayout.visibility = View.VISIBLE
            }else {
                llHistory.visibility = View.GONE
                flowLayout.visibility = View.GONE
            }
            // setData only swaps the list; notifyDataSetChanged is what makes the flow layout
            // rebuild its tag views.
            fastFlowAdapter.setData(historyTags)
            fastFlowAdapter.notifyDataSetChanged()
        }
    }
    override fun isShowToolbar(): Boolean = false
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_search_bbs)
    }

    override fun getSceneClassName(): String {
        return "SearchBbsScene"
    }

    override fun initViewModel() {
    }


    /**
     * initHistoryFlow runs first because it creates the adapter that searches from
     * initMagicIndicator's listeners update.
     */
    override fun initData() {
        super.initData()
        initHistoryFlow()
        initMagicIndicator()
        binding?.apply {
            // Focusing the search box and opening the keyboard lets the user type as soon as the
            // screen appears.
            etSearchInfo.requestFocus()
            etSearchInfo.callOnClick()
            etSearchInfo.showKeyboard()
            ivBack.setOnClickListener {
                pop()
            }
        }
    }

    /**
     * Lets other screens record a search into this history; it runs on the main thread because
     * initSearchHistory changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveSearchHis(event: SearchHisBean) {
        initSearchHistory(event.str)
    }
}
