/*
 * Shows downloaded software in one or two child scenes, automotive software and maintenance,
 * hosted in a ViewPager with a MagicIndicator tab strip, and drives an edit mode used for
 * select-all and delete. The flags read in initArguments decide in onViewCreated which child
 * scenes are built into sceneList, and the tab strip is hidden when only one is shown. The toolbar
 * edit and finish buttons, the select-all checkbox and the OK button all go through toggleEdit,
 * setSceneEdit or deleteSceneCarList. Those methods send each call to one child scene, chosen by
 * the flags first and then by the current page index.
 */
package com.belrelix.welderen.df51.mine.scene

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.LayoutDownloadSoftBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.xiaojinzi.component.anno.SceneAnno

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import android.content.Context

@SceneAnno("m.CAR_DOWNLOAD")
class MineDownloadSoftScene : MvvmScene<LayoutDownloadSoftBinding>() {
    private var isEdit = false
    /**
     * Set from the bundle; when both this and isOnlyShowCar are false, both pages and the edit
     * icon are shown.
     */
    private var isOnlyShowMaintenance = false
    private var isOnlyShowCar = false
    private lateinit var mineAutomotiveSoftwareScene : MineAutomotiveSoftwareScene
    private lateinit var mineMaintenanceScene : MineMaintenanceScene
    /**
     * Index of the selected pager page; only consulted when neither only-show flag is set, with 0
     * meaning the automotive scene.
     */
    private var page = 0
    private lateinit var sceneList: List<UserVisibleHintGroupScene>

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_download_soft, null)
    }

    override fun getSceneClassName(): String {
        return MineDownloadSoftScene::class.java.simpleName
    }
    override fun initViewModel() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mineAutomotiveSoftwareScene = MineAutomotiveSoftwareScene()
        // The maintenance scene gets the only-show flag, so it is told whether it is displayed
        // alone.
        mineMaintenanceScene = MineMaintenanceScene.newInstance(isOnlyShowMaintenance)
        if (isOnlyShowCar){
            sceneList = listOf(mineAutomotiveSoftwareScene)
        }
        // Checked after isOnlyShowCar, so if both flags are true this assignment wins and only the
        // maintenance scene is shown.
        if (isOnlyShowMaintenance){
            sceneList = listOf(mineMaintenanceScene)
        }
        if (!isOnlyShowMaintenance&&!isOnlyShowCar){
            sceneList = listOf(mineAutomotiveSoftwareScene, mineMaintenanceScene)
            binding?.ivToolbarEdit?.visibility = View.VISIBLE
        }
        binding?.let {
            GroupSceneUIUtility.setupWithViewPager(it.vp, this@MineDownloadSoftScene, sceneList)
            // Tab titles come from a string array resource, not from sceneList; the navigator's
            // tab count is this array's size.
            var datas = resources.getStringArray(com.evtavo.baseres.R.array.mine_download_software)
            val magicIndicator = findViewById<MagicIndicator>(R.id.indicator)
            // A single page needs no tab strip, so the indicator is hidden whenever either flag is
            // set.
            if (isOnlyShowMaintenance||isOnlyShowCar) magicIndicator?.visibility= View.GONE
            val commonNavigator = CommonNavigator(getActivity())
            // Adjust mode spreads the tab titles across the full indicator width.
            commonNavigator.isAdjustMode = true
            // With at most two pages, a limit of 2 keeps every child scene alive when the user
            // switches tabs.
            it.vp.setOffscreenPageLimit(2)
            val commonNavigatorAdapter: net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter =
                object : net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return if (datas != null) datas!!.size else 0
                    }

                    override fun getIndicator(context: Context): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {
                        val linePagerIndicator = LinePagerIndicator(context)
                        linePagerIndicator.setColors(Color.parseColor("#DDA527"))
                        return linePagerIndicator
                    }

                    override fun getTitleView(context: Context, index: Int): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
                        val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                        colorTransitionPagerTitleView.text = datas!![index]
                        colorTransitionPagerTitleView.setNormalColor(resources.getColor(com.evtavo.baseres.R.color.text_color_666666))
                        colorTransitionPagerTitleView.setSelectedColor(Color.BLACK)
                        // Tapping a title jumps to that page without animation, through the
                        // extension function at the end of the class.
                        colorTransitionPagerTitleView.setOnClickListener { view -> view.selectTabOnClick(it, index) }
                        return colorTransitionPagerTitleView
                    }

                }
            commonNavigator.adapter = commonNavigatorAdapter
            magicIndicator!!.navigator = commonNavigator
            // Binding links pager scrolling to the indicator, so the line and title colours follow
            // swipes.
            ViewPagerHelper.bind(magicIndicator, binding?.vp)
            it.vp.setCurrentItem(0, true)
            it.vp.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Runs before page is updated, so setSceneEdit(false) reaches the scene being
                    // left; for example, swiping from 0 to 1 turns off edit on the automotive
                    // scene, then page becomes 1.
                    toggleEdit(false)
                    it.rlBottomBar.visibility = View.GONE
                    page = position

                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            it.ibtnToolbarLeft.setOnClickListener {
                onToolbarBack()
            }
            it.ivToolbarSearch.setOnClickListener {

            }
            it.ivToolbarEdit.setOnClickListener { _ ->
                toggleEdit(true)
                it.rlBottomBar.visibility = View.VISIBLE
            }
            it.ivFinish.setOnClickListener { _ ->
                toggleEdit(false)
                it.rlBottomBar.visibility = View.GONE
            }
            // Each check change keeps edit mode on and applies select-all or clear-all to the
            // routed scene only.
            it.cbSelect.setOnCheckedChangeListener { _, isChecked ->
                setSceneEdit(true, isChecked)

            }
            it.ok.setOnClickListener {
                deleteSceneCarList()
            }
        }
    }

    /**
     * Routing order: the only-show flags take priority, then page decides; for example, with both
     * flags false and page 1, the maintenance scene deletes its list.
     */
    fun deleteSceneCarList(){
        if (isOnlyShowCar){
            mineAutomotiveSoftwareScene.deleteCarList()
        }else if (isOnlyShowMaintenance){
            mineMaintenanceScene.deleteCarList()
        }else if (page == 0) {
            mineAutomotiveSoftwareScene.deleteCarList()
        }else {
            mineMaintenanceScene.deleteCarList()
        }
    }
    /**
     * A null check changes only edit mode; a non-null value also sets every item's selection in
     * the chosen scene.
     */
    fun setSceneEdit(isEdit: Boolean, check:Boolean?){
        if (isOnlyShowCar){
            mineAutomotiveSoftwareScene.setEdit(isEdit)
            if (check!=null) mineAutomotiveSoftwareScene.setEditAll(check)
        }else if (isOnlyShowMaintenance){
            mineMaintenanceScene.setEdit(isEdit)
            if (check!=null) mineMaintenanceScene.setEditAll(check)
        }else if (page == 0) {
            mineAutomotiveSoftwareScene.setEdit(isEdit)
            if (check!=null) mineAutomotiveSoftwareScene.setEditAll(check)
        }else {
            mineMaintenanceScene.setEdit(isEdit)
            if (check!=null) mineMaintenanceScene.setEditAll(check)
        }
    }
    /**
     * Swaps the edit and finish icons, always hides the search icon, and forwards the state to the
     * current scene; the bottom bar is shown or hidden by the callers.
     */
    fun toggleEdit(isEdit:Boolean){
        binding?.let{
            it.ivToolbarEdit.visibility = if (isEdit) View.GONE else View.VISIBLE
            it.ivToolbarSearch.visibility = View.GONE
            it.ivFinish.visibility = if (isEdit) View.VISIBLE else View.GONE
            setSceneEdit(isEdit, null)
        }

    }
    /**
     * The flags stay false when the keys are absent, since getBoolean then returns false.
     */
    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        isOnlyShowCar = bundle.getBoolean("isOnlyShowCar")
        isOnlyShowMaintenance = bundle.getBoolean("isOnlyShowMaintenance")
        val title = bundle.getString("title")
        binding?.let {
            // An empty or missing title falls back to the default string resource.
            if (!TextUtils.isEmpty(title)){
                binding?.fragmentDiagnoseTitle?.text = title
            }else{
                binding?.fragmentDiagnoseTitle?.setText(com.evtavo.baseres.R.string.my_car_soft)
            }
        }
    }
    override fun initData() {
        super.initData()

    }

    override fun isShowToolbar(): Boolean {
        return false
    }
    /**
     * The receiver view is unused; the binding is passed in because the listener lambda's own
     * parameter shadows the outer one.
     */
    private fun View.selectTabOnClick(binding: LayoutDownloadSoftBinding,index: Int) {
        binding.vp.setCurrentItem(index, false)
    }
}
