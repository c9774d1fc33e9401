/*
 * Shows a tab strip with one tab per entry of classifyList over a ViewPager whose pages are
 * ProductListScene instances for each entry's id, title bars hidden, opening on the page at
 * position. initData sets the toolbar title, then initMagicIndicator builds the pages, the tab
 * adapter and the link between them. Tabs and pages are matched by index, so classifyList order
 * decides both.
 */
package com.welderen.mall

import android.content.Context
import android.graphics.Color
import android.view.View
import bean.ClassifyBean
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.welderen.mall.databinding.LayoutSecondaryClassificationListSceneBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Third-level categories of one second-level category: a tab per category over a pager of
 * product lists, opened on the tab at [position].
 */
class SecondaryClassificationListScene(
    private val title: String,
    private val classifyList: List<ClassifyBean.Record.Children.Children_2>,
    private val position: Int
) : MvvmScene<LayoutSecondaryClassificationListSceneBinding>() {

    /**
     * Cleared before each fill so building again does not stack duplicate pages.
     */
    private val sceneList: MutableList<UserVisibleHintGroupScene> = mutableListOf()

    override fun getSceneClassName(): String = "SecondaryClassificationListScene"

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.layout_secondary_classification_list_scene)

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(title)
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        // If binding is null nothing is built and the screen shows no tabs.
        binding?.apply {
            sceneList.clear()
            classifyList.forEach {
                sceneList.add(ProductListScene(it.id.toString(), titleBarShow = false))
            }
            GroupSceneUIUtility.setupWithViewPager(vp, this@SecondaryClassificationListScene, sceneList)
            // Keeps every page in memory: with 5 categories the limit is 5, so switching tabs
            // never recreates a product list.
            vp.offscreenPageLimit = sceneList.size
            val commonNavigator = CommonNavigator(activity)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                // Same count as sceneList, so tab i always has page i.
                override fun getCount(): Int = classifyList.size

                override fun getIndicator(context: Context): IPagerIndicator {
                    val line = LinePagerIndicator(context)
                    line.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    // Underline colour; LinePagerIndicator is given just this one colour.
                    line.setColors(resources.getColor(com.evtavo.baseres.R.color.color_FFFFC300))
                    return line
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = ColorTransitionPagerTitleView(context)
                    titleView.text = classifyList[index].classifyName
                    titleView.normalColor = resources.getColor(com.evtavo.baseres.R.color.text_color_ff7e868c)
                    titleView.selectedColor = Color.BLACK
                    // A tap only moves the pager; the bind below makes the indicator follow.
                    titleView.setOnClickListener { onTabClick(index, this@apply, it) }
                    return titleView
                }
            }
            indicator.navigator = commonNavigator
            ViewPagerHelper.bind(indicator, vp)
            // Set after the bind so the indicator follows the pager to the starting tab.
            vp.currentItem = position
        }
    }

    /**
     * Takes the binding from the apply scope instead of reading the nullable property again.
     */
    private fun onTabClick(index: Int, binding: LayoutSecondaryClassificationListSceneBinding, view: View?) {
        binding.vp.currentItem = index
    }
}
