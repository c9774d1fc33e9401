/*
 * Shows the mall home screen: category tabs over a pager of child scenes, a device serial-number
 * dropdown, and search, message and more buttons. initData registers for messenger output and
 * requests classify data. Each ClassifyBean that arrives makes initMagicIndicator rebuild the
 * serial list, tab titles and page scenes, then link the indicator to the pager through bind.
 * snList is shared state: its first entry is the selected serial, it backs the popup adapter, and
 * hasSn decides whether device-specific tabs exist. Login state gates most actions, and subscribed
 * event handlers update the red dot, move the pager or rebuild after a diagnosis change.
 */
package com.welderen.mall

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import bean.ClassifyBean
import bean.HideLoading

import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ktx.getNavigationScene
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.belrelix.welderen.basic.event.DiagnosisChangeEvent
import com.belrelix.welderen.basic.event.TabCustomerChatRedDotsEvent
import com.belrelix.welderen.basic.event.TabCustomerNotificationRedDotsEvent
import com.belrelix.welderen.basic.event.TabDynamicRedDotsEvent
import com.belrelix.welderen.basic.event.mall.ChangeSnListEvent
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.welderen.mall.databinding.LayoutTabMallHomeBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.entity.TokenFaultBean
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baselib.utils.MLog
import com.xiaojinzi.component.impl.Router

import event.MallHomeMoveTabEvent

import me.jessyan.autosize.utils.AutoSizeUtils

import message.GetClassify

import messenger.MallCommonMessenger

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabMallHomeScene : MvvmScene<LayoutTabMallHomeBinding>() {

    /**
     * The three red-dot flags are written only by their event handlers; setCustomerShowDots shows
     * icWarm while any one of them is true.
     */
    private var customerChatRedDotsShow = false

    private var customerDynamicRedDotsShow = false

    private var customerNotificationRedDotsShow = false

    /**
     * Assigned only in onClassifyDataReceived; onActivitySuccessEvent checks isInitialized before
     * rebuilding tabs from it.
     */
    private lateinit var classifyBean: ClassifyBean

    /**
     * One child scene per tab, in the same order as the titles built in initMagicIndicator;
     * cleared and refilled on every rebuild.
     */
    private val sceneList: MutableList<UserVisibleHintGroupScene> = mutableListOf()

    /**
     * Serial numbers with the selected one at index 0. The same list instance is handed to
     * AutoAdapter, so reordering it in place is what the popup shows.
     */
    private var snList: MutableList<String> = mutableListOf()

    /**
     * Assigned in initViewModel and used at the start of initData, so initViewModel has to run
     * first.
     */
    private lateinit var mallCommonMessenger: MallCommonMessenger

    /**
     * Kept so each rebuild can remove the previous listener before adding a new one; without this,
     * every rebuild would add another listener to vp.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Same role as pageChangeListener, for the listener that forwards pager events to the
     * indicator in bind.
     */
    private var indicatorPageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun getSceneClassName(): String {
         return "TabMallHomeScene"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_tab_mall_home)
    }

    override fun initData() {
        super.initData()
        // Output is registered before GetClassify is sent; the loading dialog shown next is closed
        // when a HideLoading item arrives.
        mallCommonMessenger.output(this) { onClassifyDataReceived(it) }
        showLoading()
        mallCommonMessenger.input(GetClassify())
        //  初始化TAB菜单按钮
        when (val binding = this.binding) {
            // Without a binding, no click listeners or device popup are set up.
            null -> return
            else -> {
                binding.rlSearch.setOnClickListener { onSearchClick(it) }
                binding.ivMsg.setOnClickListener { onMsgClick(it) }
                binding.ivMore.setOnClickListener { onMoreClick(it) }
                // Fills snList first so that hasSn and the adapter below see the current serials.
                initDeviceList()
                val listPopupWindow = ListPopupWindow(activity!!)
                val autoAdapter = AutoAdapter(
                    activity!!,
                    com.evtavo.tt.diagnosebases.R.layout.item_list_vin_dropdown,
                    snList
                )
                // A list holding only an empty string counts as no device, so the device selector
                // is hidden.
                if (!hasSn()) {
                    binding.llDevice.visibility = View.GONE
                }
                listPopupWindow.setAdapter(autoAdapter)
                listPopupWindow.anchorView = binding.llDevice
                listPopupWindow.height = AutoSizeUtils.dp2px(activity!!, 300f)
                listPopupWindow.width = AutoSizeUtils.dp2px(activity!!, 150f)
                listPopupWindow.isModal = true

                // Moves the picked serial to the front, e.g. [A, B, C] with C tapped becomes [C,
                // A, B]. AutoAdapter then highlights C as row 0, ChangeSnListEvent announces it,
                // and the device icon is updated.
                listPopupWindow.setOnItemClickListener(
                    AdapterView.OnItemClickListener { _, _, position, _ ->
                        val itemAtPosition = snList[position]
                        snList.removeAt(position).run {
                            snList.add(0,this)
                        }
                        autoAdapter.mList = snList
                        autoAdapter.notifyDataSetInvalidated()
                        ChangeSnListEvent(itemAtPosition).post()
                        listPopupWindow.dismiss()
                        initDeviceIcon(itemAtPosition)
                    })

                // Logged-out users are sent to the login scene instead of seeing the popup.
                binding.llDevice.setOnClickListener {
                    if (checkIsLogin()) {
                        listPopupWindow.show()
                    } else {
                        pushScene("m.Login")
                    }
                }
            }
        }

    }

    private fun initDeviceIcon(itemAtPosition: String) {
        binding?.let {
            DiagNameUtil.getDeviceIconId(itemAtPosition,it.ivDeviceIcon)
        }
    }

    /**
     * False for an empty list or a single empty entry. Any list of two or more counts as having a
     * device, so [""] gives false but ["", "x"] gives true.
     */
    private fun hasSn(): Boolean{
        if(snList.isNullOrEmpty()){
            return false
        }
        if(snList.size == 1){
            return !TextUtils.isEmpty(snList[0])
        }
        return true
    }

    /**
     * Rebuilds snList with the default serial moved to the front: all serials [A, B, C] with
     * default B give [B, A, C]. The default is inserted even when it is absent from the full list,
     * so with no serials the list becomes just [default].
     */
    private fun initDeviceList() {
        var defaultSn = CarIconUtils.getInstance().getDefaultSn()
        val allSn = CarIconUtils.getInstance().getAllSnList().toList()
        snList.clear()
        snList.addAll(allSn)
        snList.remove(defaultSn)
        snList.add(0,defaultSn)
        initDeviceIcon(defaultSn)
    }

    /**
     * Runs on every visibility change and shows the bottom login bar only while logged out.
     */
    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (!checkIsLogin()) {
            binding?.llBottomLoging?.visibility = View.VISIBLE
            binding?.llBottomLoging?.setOnClickListener { onVisibleLoginClick(it) }
        } else {
            binding?.llBottomLoging?.visibility = View.GONE
        }
    }

    override fun initViewModel() {
        mallCommonMessenger = getSceneScopeViewModel(MallCommonMessenger::class.java)
    }

    override fun isFitsSystemWindows(): Boolean {
        return true
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    private fun initMagicIndicator() {
        // Refreshes snList first because the hasSn checks below decide which fixed tabs exist.
        initDeviceList()
        sceneList.clear()
        binding?.apply {
            ivMore.visibility = View.VISIBLE
            // Titles start from the fixed resource array, switch to the no-device array when hasSn
            // is false, and then get one title per classify record appended.
            val mallClassify =
                resources.getStringArray(com.evtavo.baseres.R.array.mall_classify).toMutableList()
            if(!hasSn()){
                mallClassify.clear()
                mallClassify.addAll(resources.getStringArray(com.evtavo.baseres.R.array.mall_classify_no_device).toMutableList())
            }
            classifyBean.records.forEach {
                mallClassify.add(it.classifyName)
            }
            // Maps each title index to a scene. With a device: 0 explore, 1 soft, 2 routed scene,
            // then ReplacementPartsScene(index - 3). Without one: 0 explore, then
            // ReplacementPartsScene(index - 1). For example, index 5 gives
            // ReplacementPartsScene(2) with a device and ReplacementPartsScene(4) without.
            mallClassify.forEachIndexed { index, s ->
                if (index == 0) {
                    sceneList.add(MallExploreScene(classifyBean))
                } else if (index == 1 && hasSn()) {
                    sceneList.add(MallSoftScene())
                } else if(index == 2 && hasSn()){
                    // When navigate returns null, no scene is added for that title, so sceneList
                    // ends up one shorter than mallClassify.
                    Router.withScene("b.fca_buy_scene").navigate()?.let {
                        sceneList.add(it as UserVisibleHintGroupScene)
                    }
                } else {
                    if(hasSn()){
                        sceneList.add(ReplacementPartsScene(index - 3,classifyBean))
                    } else {
                        sceneList.add(ReplacementPartsScene(index - 1,classifyBean))
                    }
                }
            }
            // Clears the old adapter before the new scene list is installed.
            vp.setAdapter(null)
            GroupSceneUIUtility.setupWithViewPager(vp, this@TabMallHomeScene, sceneList)
            val commonNavigator = CommonNavigator(activity)
            // A limit equal to the page count keeps every tab scene alive while the user moves
            // between tabs.
            vp.setOffscreenPageLimit(sceneList.size)
            // Swiping is off while logged out; title taps are gated separately in onTitleClick.
            if (!checkIsLogin()) {
                vp.setSwipeEnabled(false)
            } else {
                vp.setSwipeEnabled(true)
            }
            commonNavigator.
                adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mallClassify.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val line = LinePagerIndicator(context)
                    line.mode = LinePagerIndicator.MODE_WRAP_CONTENT

                    line.setColors(resources.getColor(com.evtavo.baseres.R.color.color_FFFFC300))
                    return line
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val colorTransitionPagerTitleView: ScaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                    colorTransitionPagerTitleView.text = mallClassify[index]
                    colorTransitionPagerTitleView.normalColor = resources.getColor(com.evtavo.baseres.R.color.text_color_ff7e868c)
                    colorTransitionPagerTitleView.setTextSize(14f)
                    colorTransitionPagerTitleView.selectedColor = Color.BLACK
                    colorTransitionPagerTitleView.setOnClickListener {
                        onTitleClick(index, this@apply, it)
                    }
                    return colorTransitionPagerTitleView
                }
            }
            // Removes the listener from the previous rebuild so only one stays attached.
            pageChangeListener?.let { vp.removeOnPageChangeListener(it) }
            pageChangeListener = object : ViewPager.OnPageChangeListener {

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // While logged out, any page change is undone: the pager and indicator snap back
                // to 0. The login scene is pushed only when the navigation stack has fewer than
                // two scenes, so repeated selections do not stack logins. When logged in, the
                // selected title is uploaded as a mall_top_bar statistic.
                override fun onPageSelected(position: Int) {
                    if (!checkIsLogin()) {
                        vp.setCurrentItem(0,false)
                        indicator.onPageSelected(0)
                        val navigationScene = getNavigationScene()
                        if (navigationScene!!.sceneList.size < 2) {
                            pushScene("m.Login")
                        }
                        return
                    }
                    val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                    dataJsonBaseParams.put("mall_top_bar_click", mallClassify[position])
                    StatisticsUtils.getInstance().clickAndUploadNow(
                        "mall_top_bar",
                        dataJsonBaseParams,
                        StatisticsState.CLICK_TYPE
                    )
                }
            }
            vp.addOnPageChangeListener(pageChangeListener!!)
            indicator.setNavigator(commonNavigator)
            // Called after setNavigator so the forwarded scroll events reach an indicator that
            // already has its navigator.
            bind(indicator, binding!!.vp)
            vp.setCurrentItem(0,false)
        }
    }

    /**
     * icWarm is visible while any of the three flags is set and hidden only when all are false.
     */
    private fun setCustomerShowDots() {
        if (customerChatRedDotsShow || customerNotificationRedDotsShow || customerDynamicRedDotsShow) {
            binding?.icWarm?.visibility = View.VISIBLE
        } else {
            binding?.icWarm?.visibility = View.GONE
        }
    }

    /**
     * Replaces any earlier forwarding listener, then relays scroll state and offsets to the
     * indicator. Selections are reported as 0 while logged out, which matches the snap-back in
     * initMagicIndicator's listener.
     */
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        indicatorPageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        indicatorPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                if (!checkIsLogin()) {
                    magicIndicator.onPageSelected(0)
                } else {
                    magicIndicator.onPageSelected(position)
                }
            }
        }
        viewPager.addOnPageChangeListener(indicatorPageChangeListener!!)
    }

    /**
     * Every ClassifyBean triggers a full tab rebuild; HideLoading closes the dialog opened in
     * initData; any other item is ignored.
     */
    private fun onClassifyDataReceived(it: Any) {
        when (it) {
            is ClassifyBean -> {
                MLog.e("weq",it.records.firstOrNull()?.classifyName)
                classifyBean = it
                //  初始化商城顶部按钮
                initMagicIndicator()
            }
            is HideLoading ->{
                hideLoading()
            }
            else -> {}
        }
    }

    /**
     * Inflates a new row for every position without reusing convertView, and colours row 0, the
     * current serial, differently from the rest. It is an inner class so it can reach getActivity.
     */
    inner class AutoAdapter(
        var mContext: Context,
        var mResource: Int,
        var mList: List<String>
    ) : ArrayAdapter<String>(mContext, mResource, mList) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = LayoutInflater.from(mContext).inflate(mResource, null)
            val tvUserName = view.findViewById<TextView>(com.evtavo.tt.diagnosebases.R.id.username)
            tvUserName.text = mList[position]
            if(position == 0){
                tvUserName.setTextColor(getActivity()!!.resources.getColor(com.evtavo.baseres.R.color.bg_color_ffcf24))
            } else {
                tvUserName.setTextColor(getActivity()!!.resources.getColor(com.evtavo.tt.diagnosebases.R.color.color_FF333333))
            }
            return view
        }
    }

    /**
     * The search statistic is recorded whether or not the user is logged in.
     */
    private fun onSearchClick(view: View?) {
        if (checkIsLogin()) {
            pushScene(MallSearchDefScene(false))
        } else {
            pushScene("m.Login")
        }
        val statParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
        statParams.put("mall_search_click", "1")
        StatisticsUtils.getInstance().click("mall_search", statParams, StatisticsState.CLICK_TYPE)
    }

    private fun onMsgClick(view: View?) {
        if (checkIsLogin()) {
            pushScene("m.CUSTOM_SCENE")
        } else {
            pushScene("m.Login")
        }
    }

    /**
     * Clears isSelected on every record before opening ClassificationScene at index 0, and records
     * the statistic only for logged-in users.
     */
    private fun onMoreClick(view: View?) {
        if (checkIsLogin()) {
            for (record in classifyBean.records) {
                record.isSelected = false
            }
            pushScene(ClassificationScene(0,classifyBean))
            val statParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
            statParams.put("more_module_name", "store")
            StatisticsUtils.getInstance()
                    .clickAndUploadNow("mall_more_click", statParams, StatisticsState.CLICK_TYPE)
        } else {
            pushScene("m.Login")
        }

    }

    private fun onVisibleLoginClick(view: View?) {
        pushScene("m.Login")
    }

    /**
     * Tab 0 is always reachable; any other tab requires login and otherwise opens the login scene
     * without moving the pager.
     */
    private fun onTitleClick(index: Int, binding: LayoutTabMallHomeBinding, view: View?) {
        if (index == 0) {
            binding.vp.setCurrentItem(index, false)
        } else {
            if (!checkIsLogin()) {
                pushScene("m.Login")
                return
            }
            binding.vp.setCurrentItem(index, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivitySuccessEvent(event: DiagnosisChangeEvent) {
        // Acts only while fewer than two serials are known. It does a full tab rebuild if classify
        // data is present, and otherwise refreshes only the serial list. If a device now exists,
        // the front serial is announced and the selector is shown.
        if(snList.size < 2){
            if (::classifyBean.isInitialized) {
                initMagicIndicator()
            } else {
                initDeviceList()
            }
            if(hasSn()){
                ChangeSnListEvent(snList[0]).post()
                binding?.llDevice?.visibility = View.VISIBLE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabCustomerRedDotsEvent(changeSnListEvent: TabCustomerChatRedDotsEvent) {
        customerChatRedDotsShow = changeSnListEvent.needShow
        setCustomerShowDots()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabCustomerNotificationRedDotsEvent(changeSnListEvent: TabCustomerNotificationRedDotsEvent) {
        customerNotificationRedDotsShow = changeSnListEvent.needShow
        setCustomerShowDots()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabDynamicRedDotsEvent(changeSnListEvent: TabDynamicRedDotsEvent) {
        customerDynamicRedDotsShow = changeSnListEvent.needShow
        setCustomerShowDots()
    }

    /**
     * A token fault returns both the indicator and the pager to the first tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenFaultEvent(tokenFaultBean: TokenFaultBean) {
        binding?.indicator?.onPageSelected(0)
        binding?.vp?.setCurrentItem(0,false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMallHomeMoveTabEventEvent(mallHomeMoveTabEvent: MallHomeMoveTabEvent) {
        // Jumps without animation and skips the login check that onTitleClick applies.
        binding?.vp?.setCurrentItem(mallHomeMoveTabEvent.position,false)
    }

}
