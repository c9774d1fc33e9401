/*
 * Shows category tabs over a pager of DynamicScene pages, one per tag record, and copies the
 * categories after the first into a shared companion list. initData shows a loading indicator and
 * registers an observer on the messenger, then sends GetDynamicTagList. A DynamicTagListBean reply
 * fills sceneList and builds the tabs, while a HideLoading reply removes the indicator.
 * setCurrentSceneRefresh passes a refresh on to the page on screen. An EventBus subscriber moves
 * the pager back to the first tab when a SaveCreateDynamicBean event arrives.
 */
package com.example.home_bbs_module

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.example.home_bbs_module.bean.DynamicTagListBean
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.message.GetDynamicTagList
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R.color
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutTabDynamicBinding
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

class TabDynamicScene : MvvmScene<LayoutTabDynamicBinding>() {
    override fun getSceneClassName(): String {
        return "TabDynamicScene"
    }

    var currentIndex = 0

    companion object {
        /**
         * Lives in the companion, so every instance shares one list. Each tag reply replaces it
         * with the records after the first.
         */
        var DYNAMIC_CATEGORY_LIST: MutableList<DynamicTagListBean.Record> = ArrayList()
        fun newInstance(index: Int): TabDynamicScene {
            val scene = TabDynamicScene()
            val bundle = Bundle()
            bundle.putInt("index", index)
            scene.arguments = bundle
            return scene
        }
    }

    private lateinit var mMessenger: DynamicMessenger
    override fun initData() {
        super.initData()
        // Only a HideLoading result hides this indicator; a tag list reply alone leaves it
        // showing.
        showLoading()
        // 处理标签列表数据
        mMessenger.output(this) { result ->
            if (result is DynamicTagListBean) {
                val records = result.records
                // Leaves out the first record, so with 4 records the list holds records 1 to 3.
                // subList returns a view over result.records rather than a copy, and it is empty when
                // there are no records.
                DYNAMIC_CATEGORY_LIST = result.records.subList(minOf(1, result.records.size), result.records.size) // 分类数据
                // Every record gets a page, including the first one left out of
                // DYNAMIC_CATEGORY_LIST. Pages and titles therefore both number records.size, for
                // example 4 and 4.
                for (record in records) {
                    // Each page receives the record's id, the TYPE_TAB_DYNAMIC mode and the
                    // record's remark.
                    sceneList.add(
                        DynamicScene.newInstance(record.id,DynamicScene.TYPE_TAB_DYNAMIC, remark = record.remark)
                    )
                }
                // Runs after the loop, so the pager receives the full sceneList.
                initMagicIndicator(records)
            } else if (result is HideLoading) {
                hideLoading()
            }
        }
        val message = GetDynamicTagList()
        // Sent only after the observer above is in place.
        mMessenger.input(message) // 提交指令，通知相关订阅者获取动态分类
    }

    override fun initViewModel() {
        // Both the observer and the request in initData use this field, so this has to run first.
        mMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_tab_dynamic)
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
            // With no binding, the stored index is kept as is.
            currentIndex = binding?.vp?.currentItem ?: currentIndex
            // The cast holds because only DynamicScene instances are added. currentIndex must be
            // below sceneList.size.
            val scene: DynamicScene = sceneList[currentIndex] as DynamicScene
            scene.setCurrentSceneRefresh()
        }
    }
    private fun initMagicIndicator(records: MutableList<DynamicTagListBean.Record>) {
        binding?.apply {
            if(records.size<2){
                // Only hides the strip, for zero or one record. With two or more records, the
                // layout's own visibility stays in effect.
                llIndicator.visibility= View.GONE
            }
            // Attaches all pages of sceneList to the pager.
            GroupSceneUIUtility.setupWithViewPager(vp, this@TabDynamicScene, sceneList)
            val navigator =
                findViewById<MagicIndicator>(R.id.indicator_outsize) //viewPager 指示器
            val commonNavigator = CommonNavigator(activity)
            // The limit equals the page count, so with 6 categories every page stays in memory
            // while switching.
            vp.offscreenPageLimit = records.size
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return records.size
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    // The line is transparent, so only the title color shows which tab is
                    // selected.
                    indicator.setColors(Color.TRANSPARENT)
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    // Building the titles leaves currentIndex at the last index built, not at the
                    // page on screen.
                    currentIndex = index
                    val simplePagerTitleView: ColorTransitionPagerTitleView =
                        ColorTransitionPagerTitleView(context)
                    simplePagerTitleView.text = records[index].classifyName
                    simplePagerTitleView.normalColor =
                        resources.getColor(color.text_color_666666)
                    simplePagerTitleView.selectedColor = Color.BLACK
                    simplePagerTitleView.setOnClickListener {
                        // Passing false jumps to the page without animating the scroll.
                        vp.setCurrentItem(index, false)
                    }
                    return simplePagerTitleView
                }
            }
            commonNavigator.isReselectWhenLayout = false
            // Throws NullPointerException if the layout lacks indicator_outsize.
            navigator!!.navigator = commonNavigator
            // Keeps title colors in step with the pager when the user swipes.
            ViewPagerHelper.bind(navigator, binding?.vp)
        }

    }

    /**
     * Holds the pages in the same order as records, so tab index and page index match.
     */
    private var sceneList = mutableListOf<UserVisibleHintGroupScene>()

    /**
     * 发布作品之后默认跳转到第一个标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDynamicEvent(saveCreateDynamicBean: SaveCreateDynamicBean) {
        // Runs on the main thread as @Subscribe requests. The event's content is not read: any
        // such event moves the pager to tab 0 without animation.
        binding?.apply {
            vp?.setCurrentItem(0, false)
        }
    }
}
