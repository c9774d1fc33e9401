/*
 * A host scene that pages between four ranking lists in a ViewPager and drives a tab strip above
 * it. initData fills sceneList in a fixed order, then initMagicIndicator attaches that list to the
 * pager, builds one title per entry of the rankings string array and binds the indicator so tabs
 * and pager follow each other. currentIndex is written by the page-change listener and by
 * setMoveToIndex, and setCurrentSceneRefresh reads it to cast the selected child to its concrete
 * type, so the order of sceneList must match the positions handled there. Every page selection
 * also uploads a statistics click event carrying the new position.
 */
package com.example.home_bbs_module

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.DisplayUtil
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.evtavo.baselib.utils.MLog
import com.evtavo.home_bbs.databinding.LayoutTabRankingsBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class TabRankingsScene :
    MvvmScene<LayoutTabRankingsBinding>() {
    /**
     * Position of the selected page, starting at 0; it is kept current only by onPageSelected and
     * setMoveToIndex.
     */
    private var currentIndex = 0

    private var sceneList: MutableList<UserVisibleHintGroupScene> = mutableListOf()



    override fun initViewModel() {

    }

    override fun initData() {
        super.initData()
        // The order of these adds fixes page positions 0 to 3, and setCurrentSceneRefresh casts
        // each position to a fixed type, so reordering here without changing that when block
        // throws a ClassCastException.
        sceneList.add(DynamicScene.newInstance(1, DynamicScene.TYPE_DYNAMIC_RANKINGS))
        sceneList.add(CommunityScene.newInstance(1,2))
        sceneList.add(TopicScene.newInstance(2))
        sceneList.add(IntegralScene.newInstance(1))
        // Runs after sceneList is filled because the pager setup below takes the list as its
        // pages.
        initMagicIndicator()
        MLog.e("weq", "TabRankingsScene--initData()")

    }

    private fun initMagicIndicator() {
        // With a null binding the whole setup is skipped, leaving the pager without pages and the
        // strip without tabs.
        binding?.let { mBinding ->
            GroupSceneUIUtility.setupWithViewPager(mBinding.vp, this, sceneList)
            // The tab count comes from this array, not from sceneList, so tabs and pages only line
            // up one to one while both have the same length.
            val titles = resources.getStringArray(R.array.home_rankings_tag)
            mBinding.run {
                val magicIndicator: MagicIndicator = findViewById(com.evtavo.home_bbs.R.id.indicator_rankings)
                magicIndicator.setBackgroundResource(com.evtavo.home_bbs.R.drawable.shape_rankings_indicator_bg)
                val commonNavigator = CommonNavigator(activity)
                commonNavigator.isAdjustMode = true
                // With four titles the limit is 4, more than the other three pages, so switching
                // tabs keeps every child scene alive instead of recreating it.
                vp.offscreenPageLimit = titles.size
                commonNavigator.adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return titles.size
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val simplePagerTitleView = ClipPagerTitleView(context)
                        simplePagerTitleView.text = titles[index]
                        simplePagerTitleView.setTextColor(Color.parseColor("#000000"))
                        simplePagerTitleView.clipColor = Color.parseColor("#2E2E33")
                        simplePagerTitleView.textSize = DisplayUtil.sp2px(requireActivity(), 12f).toFloat()
                        simplePagerTitleView.setOnClickListener {
                            // Passing false jumps straight to the page without the smooth scroll
                            // animation.
                            vp.setCurrentItem(index, false)
                        }
                        return simplePagerTitleView
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        return LinePagerIndicator(context).apply {
                            // The indicator fills the strip's height minus a 1dp border above and
                            // below, 40 - 2 * 1 = 38dp, shifted down 1dp so it sits inside the
                            // border; the 40dp is fixed here, not measured from the view.
                            val navigatorHeight = UIUtil.dip2px(context, 40.0).toFloat()
                            val borderWidth = UIUtil.dip2px(context, 1.0).toFloat()
                            val lineHeight = navigatorHeight - 2 * borderWidth
                            this.lineHeight = lineHeight
                            roundRadius = UIUtil.dip2px(context, 8.0).toFloat()
                            yOffset = borderWidth
                            setColors(this@TabRankingsScene.resources.getColor(R.color.color_ffcf24))
                        }
                    }

                }

                mBinding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {

                        // Also reached when setMoveToIndex changes the page, so programmatic moves
                        // upload the same event as user taps.
                        currentIndex = position
                        val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        dataJsonBaseParams["ranking_list_type_click"] = position.toString()
                        StatisticsUtils.getInstance().clickAndUploadNow(
                            "ranking_interaction",
                            dataJsonBaseParams,
                            StatisticsState.CLICK_TYPE
                        )
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                })

                magicIndicator.navigator = commonNavigator
                // Binding last lets the pager forward its scroll and selection events to the
                // navigator that was just attached.
                ViewPagerHelper.bind(magicIndicator, binding?.vp)
            }
        }
    }

    override fun getDataBindingConfig() = DataBindingConfig(com.evtavo.home_bbs.R.layout.layout_tab_rankings)


    companion object {
        fun newInstance(
            index: Int
        ) = TabRankingsScene().apply {
            arguments = Bundle().apply {
                putInt("index", index)
            }
        }
    }

    override fun getSceneClassName(): String {
        return "TabRankingsScene"
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    override fun isNeedListenSystemKeyBack(): Boolean {
        return false
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    /**
     * Refreshes only the visible child; any currentIndex outside 0 to 3 matches no branch and does
     * nothing.
     */
    fun setCurrentSceneRefresh(){
        when(currentIndex){
            0->{
                (sceneList.get(currentIndex) as DynamicScene).setCurrentSceneRefresh()
            }

            1->{
                (sceneList.get(currentIndex) as CommunityScene).setCurrentSceneRefresh()
            }

            2->{
                (sceneList.get(currentIndex) as TopicScene).setCurrentSceneRefresh()
            }

            3->{
                (sceneList.get(currentIndex) as IntegralScene).setCurrentSceneRefresh()
            }
        }
    }

    /**
     * If the binding is null only currentIndex changes; otherwise a real page change also triggers
     * onPageSelected, which sets currentIndex again and uploads a statistics event.
     */
    fun setMoveToIndex(index:Int){
        currentIndex = index
        binding?.vp?.setCurrentItem(currentIndex,false)
    }
}
