/*
 * Shows a strip of category tabs above a pager of CommunityScene pages, one page per tag record.
 * initData sends GetDynamicTagList(false) through dynamicMessenger. The DynamicTagListBean that
 * comes back reaches the observer set in initEvent, which fills sceneList and then builds the
 * tabs. Both steps read the lateinit messengers, so initViewModel has to run before either.
 * sceneList is shared by the page setup, the tab builder and setCurrentSceneRefresh, which passes
 * a refresh on to the page the pager shows.
 */
package com.example.home_bbs_module

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.example.home_bbs_module.bean.CategorizedTagsBean
import com.example.home_bbs_module.bean.DynamicTagListBean
import com.example.home_bbs_module.message.GetDynamicTagList
import com.example.home_bbs_module.messenger.CommunalMessenger
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.R.color
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutTabCommunityBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TabCommunityScene : MvvmScene<LayoutTabCommunityBinding>() {

    /**
     * Assigned only in initViewModel; reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var communalMessenger: CommunalMessenger
    private lateinit var dynamicMessenger: DynamicMessenger


    override fun getSceneClassName(): String {
        return "TabCommunityScene"
    }

    /**
     * Index of the page to refresh. setCurrentSceneRefresh reads it from the pager, and
     * getTitleView also overwrites it with each title it builds.
     */
    var currentIndex = 0

    companion object {
        fun newInstance(index: Int): TabCommunityScene {
            val scene = TabCommunityScene()
            val bundle = Bundle()
            bundle.putInt("index", index)
            scene.arguments = bundle
            return scene
        }
    }

    override fun initData() {
        super.initData()
        val message = GetDynamicTagList(false)
        // The reply is handled by the dynamicMessenger observer registered in initEvent.
        dynamicMessenger.input(message)
    }

    override fun initEvent() {
        super.initEvent()
        // 处理标签列表数据
        dynamicMessenger.output(this) { result ->
            if (result is DynamicTagListBean) {
                // Each record becomes one page, and page order matches record order. The titles
                // depend on this, since getTitleView reads categoryList[index] for the page at
                // index.
                val categoryList = result.records
                val size = categoryList.size
                for (i in 0 until size) {
                    categoryList[i].run {
                        // The page gets its position i, the fixed value 1, and the record's type,
                        // name and id as a string.
                        sceneList.add(
                            CommunityScene.newInstance(
                                i,
                                1,
                                type,
                                classifyName,
                                id.toString() + "",
                            )
                        )
                    }
                }

                // Runs after the loop, so the pager is set up with every page already in
                // sceneList.
                initMagicIndicator(categoryList)
            }
        }
        // 处理标签大类列表数据
        communalMessenger.output(this) { result ->
            if (result is CategorizedTagsBean) {
                val size=result.data.size
                for (i in 0 until  size){
                    result.data.get(i)
                }
            }
        }
    }

    /**
     * Must run before initData and initEvent, since both read these lateinit messengers.
     */
    override fun initViewModel() {
        communalMessenger = getSceneScopeViewModel(CommunalMessenger::class.java)
        dynamicMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_tab_community)
    }

    override fun isNeedListenSystemKeyBack(): Boolean {
        return false
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    fun setCurrentSceneRefresh(){
        if (sceneList.isNotEmpty()) {
            // With no binding, the stored currentIndex is kept as is.
            binding?.vp?.let { currentIndex = it.currentItem }
            // The cast holds because only CommunityScene instances are added to sceneList. An
            // index at or above sceneList.size throws IndexOutOfBoundsException.
            val scene: CommunityScene = sceneList[currentIndex] as CommunityScene
            scene.setCurrentSceneRefresh()
        }
    }
    private fun initMagicIndicator(categoryList: MutableList<DynamicTagListBean.Record>) {
        binding?.apply {
            // Hands sceneList to the pager, so the list must be complete before this call.
            GroupSceneUIUtility.setupWithViewPager(vp, this@TabCommunityScene, sceneList)
            val navigator =
                findViewById<MagicIndicator>(R.id.indicator_community) //viewPager 指示器
            val commonNavigator = CommonNavigator(activity)
            //如果只有一个则隐藏
            if (categoryList.size > 1) {
                // The strip shows only for two or more categories: 3 records make it VISIBLE,
                // while 1 record makes it GONE.
                llIndicatorCommunity?.visibility = View.VISIBLE
            } else {
                llIndicatorCommunity?.visibility = View.GONE

            }
            // The limit equals the page count, so with 5 categories every page stays alive and
            // none is rebuilt when switching tabs.
            vp.offscreenPageLimit = categoryList.size
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return categoryList.size
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    // The line is transparent, so only the title color marks the selected tab.
                    indicator.setColors(Color.TRANSPARENT)
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    // Once all titles are built, this leaves currentIndex at the last index
                    // created, for example 4 with 5 categories, not at the page on screen.
                    currentIndex = index
                    val simplePagerTitleView: ColorTransitionPagerTitleView =
                        ColorTransitionPagerTitleView(context)
                    simplePagerTitleView.text = categoryList[index].classifyName
                    simplePagerTitleView.normalColor =
                        resources.getColor(color.text_color_666666)
                    simplePagerTitleView.selectedColor = Color.BLACK
                    simplePagerTitleView.setOnClickListener {
                        // Passing false jumps to the page without a scroll animation.
                        vp.setCurrentItem(index, false)
                    }
                    return simplePagerTitleView
                }
            }
            commonNavigator.isReselectWhenLayout = false
            // Throws NullPointerException if the layout has no indicator_community view.
            navigator!!.navigator = commonNavigator
            // Links the strip to the pager's page changes, so title colors follow swipes as well
            // as taps.
            ViewPagerHelper.bind(navigator, binding?.vp)
        }

    }

    /**
     * Holds one page per tag record, in tab order; it is filled in initEvent.
     */
    private var sceneList = mutableListOf<UserVisibleHintGroupScene>()
}
