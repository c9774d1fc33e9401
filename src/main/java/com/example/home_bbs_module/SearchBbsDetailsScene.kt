/*
 * Shows a search screen: a text box above a tabbed ViewPager of result scenes for dynamic posts,
 * users and, unless type is 1, communities. initArguments has to run before initData, because
 * initMagicIndicator builds the child scenes from the content, type and communityId read there. A
 * search click reads the box, sends a non-empty query to StatisticsUtils and SearchHisBean.post,
 * then passes it to each child scene that exists. Tab titles come from a string array chosen by
 * type, and MagicIndicator and the pager are bound to each other.
 */
package com.example.home_bbs_module

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.example.home_bbs_module.bean.SearchHisBean
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.extensions.showKeyboard
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.evtavo.home_bbs.databinding.LayoutSearchBbsDetailsBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class SearchBbsDetailsScene : MvvmScene<LayoutSearchBbsDetailsBinding>() {
    /**
     * Child scenes in page order; the tab titles are looked up by the same positions.
     */
    private var sceneList = mutableListOf<UserVisibleHintGroupScene>()
    /**
     * The current query, taken from the arguments and replaced on every search click.
     */
    lateinit var content: String
    /**
     * A value of 1 drops the community tab and picks search_Detail_tag1 for the titles; any other
     * value keeps three pages.
     */
    private var type = 0
    lateinit var dynamicScene: DynamicScene
    lateinit var searchUsersScene: SearchUsersScene
    lateinit var communityScene: CommunityScene
    /**
     * -1 means no community. Any other value makes the dynamic page a community-scoped search and
     * is also passed to the user search.
     */
    private var communityId=-1

    companion object {
        /**
         * Stores the query and options under the keys initArguments reads back, with matching
         * defaults.
         */
        fun newInstance(content: String,type:Int=0,communityId:Int=-1): SearchBbsDetailsScene {
            val scene = SearchBbsDetailsScene()
            val args = Bundle()
            args.putString("content", content)
            args.putInt("type", type)
            args.putInt("communityId", communityId)
            scene.arguments = args
            return scene
        }

        private fun onSearchClicked(
            scene: SearchBbsDetailsScene,
            binding: LayoutSearchBbsDetailsBinding,
            view: View
        ) {
            // Reads the box at click time, so any edits made after the prefill are the ones
            // searched.
            scene.content = binding.etSearchInfo.text.toString()
            // Only a non-empty query is sent to statistics and history, but the child scenes below
            // receive it either way, even when it is empty.
            if (scene.content.isNotEmpty()) {
                // 统计 搜索
                val jsonData = StatisticsUtils.getInstance().getDataJsonBaseParams()
                jsonData.put("homepage_search_input", scene.content)
                jsonData.put("homepage_search", System.currentTimeMillis().toString())
                StatisticsUtils.getInstance()
                    .clickAndUploadNow("homepage_seach", jsonData, StatisticsState.CLICK_TYPE)
                SearchHisBean(scene.content).post() // 添加 历史记录
            }
            // The isInitialized checks matter most for communityScene, which is never assigned
            // when type is 1; calling it unchecked would throw.
            if (scene::dynamicScene.isInitialized) {
                scene.dynamicScene.search(scene.content)
            }
            if (scene::searchUsersScene.isInitialized) {
                scene.searchUsersScene.searchUser(scene.content)
            }
            if (scene::communityScene.isInitialized) {
                scene.communityScene.searchUser(scene.content)
            }

        }

        private fun onCleanClicked(binding: LayoutSearchBbsDetailsBinding, view: View) {
            binding.etSearchInfo.setText("")
        }

        // 切换选项卡
        private fun onTabClicked(binding: LayoutSearchBbsDetailsBinding, position: Int, view: View) {
            // Passing false jumps straight to the page without the scroll animation.
            binding.vp.setCurrentItem(position,false)

        }



    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.evtavo.home_bbs.R.layout.layout_search_bbs_details)
    }

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        // Runs first so the child scenes exist before any listener can start a search.
        initMagicIndicator()

        binding?.let { binding ->
            with(binding) {
                // Focuses the box and opens the keyboard so the user can type at once.
                etSearchInfo.requestFocus()
                etSearchInfo.callOnClick()
                etSearchInfo.showKeyboard()
                ivBack.setOnClickListener { pop() }
                // Prefills the passed query and puts the caret after its last character.
                etSearchInfo.setText(content)
                etSearchInfo.setSelection(content.length)
                tvSearch.setOnClickListener { view: View? ->
                    onSearchClicked(
                        this@SearchBbsDetailsScene,
                        binding,
                        view!!
                    )
                }
                ivClean.setOnClickListener { view: View? -> onCleanClicked(binding, view!!) }
                etSearchInfo.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if ((s?.length ?: 0) > 0) {
                            // Deletes one leading space per pass. Editing the Editable inside
                            // afterTextChanged calls the watcher again, so a run of leading spaces
                            // is removed one at a time.
                            if (s != null && s.isNotEmpty() && s[0] == ' ') {
                                s.delete(0, 1)
                            }
                            // The clear button is visible only while the box holds text.
                            ivClean.visibility = View.VISIBLE
                        } else {
                            ivClean.visibility = View.GONE
                        }
                    }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                })
            }
        }

    }


    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        // The defaults match newInstance: empty query, type 0 and communityId -1.
        content = bundle.getString("content", "")
        type = bundle.getInt("type", 0)
        communityId = bundle.getInt("communityId", -1)


    }

    override fun getSceneClassName(): String {
        return "SearchBbsDetailsScene"
    }

    override fun isShowToolbar(): Boolean {
       return false
    }

    private fun initMagicIndicator() {
        binding?.let { binding ->
            dynamicScene = if (communityId!=-1){
                DynamicScene.newInstance(
                    0,
                    DynamicScene.TYPE_SEARCH_COMMUNITY_DYNAMIC,
                    content,
                    communityId = communityId
                )
            }else{
                DynamicScene.newInstance(
                    0,
                    DynamicScene.TYPE_SEARCH_DYNAMIC,
                    content
                )
            }

            sceneList.add(dynamicScene)
            searchUsersScene=  SearchUsersScene.newInstance(content,type,communityId)
            sceneList.add(searchUsersScene)
            // The community page is created and added only when type is not 1, which leaves
            // communityScene unassigned in that case.
            if (type!=1){
                communityScene= CommunityScene.newInstance(1,3,content)
                sceneList.add(communityScene)
            }

            // 加载场景到 viewpager
            GroupSceneUIUtility.setupWithViewPager(
                binding.vp,
                this,
                sceneList
            )
            // The title array is chosen by the same type test as the community page, so the page
            // count and the title count follow type together.
            val TAB_TAG= if (type==1){
                resources.getStringArray(R.array.search_Detail_tag1).toMutableList()
            }else{
                resources.getStringArray(R.array.search_Detail_tag).toMutableList()
            }

            val magicIndicator = findViewById<MagicIndicator>(com.evtavo.home_bbs.R.id.indicator_rankings) // 切换 选项
            val commonNavigator = CommonNavigator(activity)
            // Using the tab count as the offscreen limit keeps every page alive instead of
            // rebuilding pages while swiping.
            binding.vp.setOffscreenPageLimit(TAB_TAG.size)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return TAB_TAG.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val linePagerIndicator = LinePagerIndicator(context)
                    // Colour of the line under the selected tab.
                    linePagerIndicator.setColors(Color.parseColor("#FFCF24"))
                    return linePagerIndicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val badgePagerTitleView = ColorTransitionPagerTitleView(context)
                    badgePagerTitleView.text = TAB_TAG[index]
                    badgePagerTitleView.setNormalColor(resources.getColor(R.color.text_color_666666))
                    badgePagerTitleView.selectedColor = Color.BLACK
                    // A title click switches the page directly, and ViewPagerHelper.bind below
                    // keeps the indicator in step with swipes.
                    badgePagerTitleView.setOnClickListener { onTabClicked(binding,index,it) }
                    return badgePagerTitleView
                }
            }
            // The !! throws if the layout has no indicator_rankings view.
            magicIndicator!!.setNavigator(commonNavigator)
            ViewPagerHelper.bind(magicIndicator, this@SearchBbsDetailsScene.binding?.vp)
        }


    }


}
