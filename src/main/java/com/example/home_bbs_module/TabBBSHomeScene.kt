/*
 * Shows four child scenes in a ViewPager under a MagicIndicator tab strip and opens on page 1: the
 * follow feed at 0, then the dynamic, community and rankings scenes. Page 0 needs a logged-in
 * user, so both tab clicks and swipes send a logged-out user to the "m.Login" scene instead.
 * EventBus handlers switch pages or update one shared red dot from three flags. When the view is
 * created, a JSON list of emails is read from an app file; if the user is logged in and the
 * account email is not in it, the DynamicMessenger is asked for a luck draw. A positive answer
 * shows a dialog and adds the email to the file.
 */
package com.example.home_bbs_module

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.belrelix.welderen.basic.event.ShowShopEvent
import com.belrelix.welderen.basic.event.TabCustomerChatRedDotsEvent
import com.belrelix.welderen.basic.event.TabCustomerNotificationRedDotsEvent
import com.belrelix.welderen.basic.event.TabDynamicRedDotsEvent
import com.example.home_bbs_module.bean.Emails
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.bean.ShowLuckBean
import com.example.home_bbs_module.message.ShowLuckDraw
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.widget.TabBbsHomeLuckDrawDialog
import com.google.gson.Gson
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.entity.AppMessagesJumpToRankingBean
import com.evtavo.baisc.entity.JumpToBbsHomeBean
import com.evtavo.baisc.entity.JumpToCommunityBean
import com.evtavo.baisc.http.url.H5_LUCK_DRAW
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.evtavo.baselib.utils.MLog
import com.evtavo.home_bbs.databinding.LayoutTabBbsHomeBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import com.evtavo.home_bbs.R as HomeR

class TabBBSHomeScene : MvvmScene<LayoutTabBbsHomeBinding>() {

    private lateinit var rankingsScene: TabRankingsScene
    private lateinit var communityScene: TabCommunityScene
    private lateinit var dynamicScene: TabDynamicScene
    private lateinit var followScene: DynamicScene
    /**
     * The order here is the pager order: index 0 to 3 matches the positions used by
     * setCurrentSceneRefresh and the event handlers.
     */
    private lateinit var sceneList: List<UserVisibleHintGroupScene>
    /**
     * Three red-dot flags, one per event type; setCustomerShowDots ORs them into one icon.
     */
    private var customerChatRedDotsShow = false
    private var customerNotificationRedDotsShow = false
    private var customerDynamicRedDotsShow = false
    /**
     * Starts at 1 to match the initial setCurrentItem(1); the first page-change listener keeps it
     * in sync.
     */
    private var currentIndex = 1
    private lateinit var mMessenger: DynamicMessenger

    companion object{
        /**
         * Stores the index in the arguments bundle under the key "index".
         */
        fun newInstance(index: Int): TabBBSHomeScene{
            val scene = TabBBSHomeScene()
            val data = Bundle()
            data.putInt("index", index)
            scene.arguments = data
            return scene
        }

        /**
         * Clicking tab 0 while logged out pushes the login scene and leaves the current page as it
         * is; any other index switches pages without animation. The binding must not be null here.
         */
        private fun onTabTitleClick(
            index: Int,
            scene: TabBBSHomeScene,
            binding: LayoutTabBbsHomeBinding?,
            view: View?
        ){
            if (index == 0){
                if(scene.checkIsLogin()){
                    binding!!.vp.setCurrentItem(index, false)
                }else{
                    scene.pushScene("m.Login")
                }
            }else{
                binding!!.vp.setCurrentItem(index, false)
            }
        }

        private fun onSearchClick(scene: TabBBSHomeScene, view: View?) {
            scene.pushScene(SearchBbsScene::class.java)
        }

        /**
         * A logged-out user is sent to login instead of "m.CUSTOM_SCENE".
         */
        private fun onMineClick(scene: TabBBSHomeScene, view: View?){
            if (scene.checkIsLogin()){
                scene.pushScene("m.CUSTOM_SCENE")
            }else{
                scene.pushScene("m.Login")
            }
        }

        private fun openLuckDrawWeb(scene: TabBBSHomeScene){
            val accountEmail = SPUtils.getInstance().getString("account_email")
            val url = "${H5_LUCK_DRAW}?email=${Uri.encode(accountEmail, "@")}"
            scene.startWebForUrl(url, title = "    ")
        }
    }


    private fun initMagicIndicator() {
        // Nothing is set up when the binding is not available yet.
        val binding = this.binding ?: return
        // Needs sceneList filled first, which onViewCreated does before calling this.
        GroupSceneUIUtility.setupWithViewPager(binding.vp, this, sceneList)

        // The size of this string array sets the tab count, and entry i labels pager page i.
        val tagList = resources.getStringArray(R.array.home_outsize_tag)
        val indicator = findViewById<MagicIndicator>(HomeR.id.indicator_outsize)
        indicator!!.setNavigator(CommonNavigator(activity).apply {
            // With four pages, a limit of 4 keeps every child scene alive when it is off screen.
            binding.vp.offscreenPageLimit = 4
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tagList.size
                }
                override fun getIndicator(context: Context): IPagerIndicator =
                    LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_WRAP_CONTENT
                        setColors(this@TabBBSHomeScene.resources.getColor(R.color.color_FFFFC300))
                    }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ScaleTransitionPagerTitleView(context).apply {
                        text = tagList[index]
                        normalColor = this@TabBBSHomeScene.resources.getColor(R.color.text_color_666666)
                        textSize = 16f
                        selectedColor = Color.BLACK
                        setOnClickListener { onTabTitleClick(index, this@TabBBSHomeScene, binding, it) }
                    }
                }
            }
        })
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Runs on every page change, including the forced return to page 1 after a blocked
            // swipe. It reports the new position as a string in a "dynamic_interaction" click
            // event.
            override fun onPageSelected(position: Int) {
                currentIndex = position
                //点击导航上集合列表
                val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                dataJsonBaseParams.put("homepage_navigate_bar", position.toString())

                StatisticsUtils.getInstance().clickAndUploadNow(
                    "dynamic_interaction",
                    dataJsonBaseParams,
                    StatisticsState.CLICK_TYPE
                )
            }

        })
        // The second listener forwards scroll events to the indicator, because the navigator is
        // not linked to the pager in any other way.
        bind(indicator, this.binding?.vp!!)
        // Runs after both listeners are added, so the first selection updates currentIndex and the
        // indicator.
        binding.vp.setCurrentItem(1, false)
    }

    /**
     * Forwards ViewPager callbacks to the indicator. When page 0 is selected while logged out, the
     * indicator is not told; instead, the login scene is pushed and the pager is sent back to page
     * 1.
     */
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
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
                // The first page needs a logged-in user
                if (position == 0 && !checkIsLogin()) {
                    pushScene("m.Login")
                    // The page change is posted so it happens after the current selection callback
                    // ends. The second selection (page 1) then runs through both listeners as
                    // usual.
                    viewPager.post { viewPager.setCurrentItem(1, false) }
                    return
                }
                magicIndicator.onPageSelected(position)
            }
        })
    }

    /**
     * Asks only the visible child scene to refresh; a value outside 0 to 3 does nothing.
     */
    fun setCurrentSceneRefresh(){
        when(currentIndex){
            0->{
                followScene.setCurrentSceneRefresh()
            }

            1-> {
                dynamicScene.setCurrentSceneRefresh()
            }

            2->{
                communityScene.setCurrentSceneRefresh()
            }

            3->{
                rankingsScene.setCurrentSceneRefresh()
            }
        }
    }

    override fun isNeedListenSystemKeyBack(): Boolean {
        return false
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(HomeR.layout.layout_tab_bbs_home)
    }

    override fun initData() {
        super.initData()
    }

    override fun initViewModel() {
        // mMessenger is lateinit and is used in onViewCreated, so it has to be assigned before
        // then.
        mMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun getSceneClassName(): String {
        return "TabBBSHomeScene"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabCustomerRedDotsEvent(tabCustomerChatRedDotsEvent: TabCustomerChatRedDotsEvent){
        customerChatRedDotsShow = tabCustomerChatRedDotsEvent.needShow
        setCustomerShowDots()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabCustomerNotificationRedDotsEvent(tabCustomerChatRedDotsEvent: TabCustomerNotificationRedDotsEvent){
        customerNotificationRedDotsShow = tabCustomerChatRedDotsEvent.needShow
        setCustomerShowDots()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabDynamicRedDotsEvent(tabCustomerChatRedDotsEvent: TabDynamicRedDotsEvent){
        customerDynamicRedDotsShow = tabCustomerChatRedDotsEvent.needShow
        setCustomerShowDots()
    }

    private fun setCustomerShowDots(){
        // Any one true flag makes the icon visible; all three false removes it from the layout
        // with GONE.
        val isShow = customerChatRedDotsShow || customerNotificationRedDotsShow || customerDynamicRedDotsShow
        binding?.icWarm?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDynamicEvent(saveCreateDynamicBean: SaveCreateDynamicBean) {
        binding?.vp?.setCurrentItem(1, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpToCommunityEvent(event: JumpToCommunityBean) {
        binding?.vp?.setCurrentItem(2, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpToRankingEvent(appMessagesJumpToRankingBean: AppMessagesJumpToRankingBean) {
        binding?.vp?.setCurrentItem(3, false)
        rankingsScene.setMoveToIndex(appMessagesJumpToRankingBean.type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpToBbsHomeBeanEvent(jumpToBbsHomeBean: JumpToBbsHomeBean) {
        binding?.vp?.setCurrentItem(1, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowShopEvent(showShopEvent: ShowShopEvent) {
        // A missing "shop_state" counts as "1", which hides the mine icon; any other value shows
        // it.
        if ("1" == SPUtils.getInstance().getString("shop_state","1")){
            binding?.ivMine?.visibility = View.GONE
        }else{
            binding?.ivMine?.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child scenes are built here, before initMagicIndicator, because the pager setup
        // reads sceneList.
        followScene = DynamicScene.newInstance(0, DynamicScene.TYPE_DYNAMIC_FOLLOW)
        dynamicScene = TabDynamicScene.newInstance(0)
        communityScene = TabCommunityScene.newInstance(0)
        rankingsScene = TabRankingsScene.newInstance(0)
        sceneList = listOf(followScene, dynamicScene, communityScene, rankingsScene)

        this.initMagicIndicator()
        binding?.apply {
            ivSearch?.setOnClickListener { onSearchClick(this@TabBBSHomeScene, it) }
            ivMine.visibility = View.VISIBLE
            ivMine.setOnClickListener { onMineClick(this@TabBBSHomeScene, it) }
        }
        val emailPath =PathUtils.getExternalAppFilesPath()+"/email"
        // A missing file leaves the string null; Gson.fromJson returns null for a null string, so
        // emails starts out null.
        val luckEmailsStr = if (File(emailPath).exists()) FileUtils.readFile(emailPath) else null
        var emails: Emails? = Gson().fromJson(luckEmailsStr, Emails::class.java)
        // The observer is registered even for logged-out users, before the login check below. Only
        // a ShowLuckBean with a positive times value shows the dialog.
        mMessenger.output(this){
            if (it is ShowLuckBean && it.times.toInt() > 0){
                showXpopup(TabBbsHomeLuckDrawDialog(requireSceneContext()){
                    openLuckDrawWeb(this@TabBBSHomeScene)
                }, false)

                // When the file had no list, a new Emails is created, the current account email is
                // added, and the whole list is written back. On the next view creation this
                // account then skips the request.
                if (emails == null) {
                    emails = Emails()
                }
                emails!!.emails.add(SPUtils.getInstance().getString("account_email"))
                val luckEmailsStr = Gson().toJson(emails!!)
                FileUtils.writeTxtToFile(luckEmailsStr, PathUtils.getExternalAppFilesPath(),"/email")
            }
        }
        // A logged-out user never triggers a luck-draw request.
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN")){
            return
        }

        // A missing file or an empty list means no account has been recorded, so the request is
        // sent.
        if (emails?.emails.isNullOrEmpty()) {
            mMessenger.input(ShowLuckDraw())
            return
        }
        var emailsHas = false
        // A linear search for the current account email; the request is sent only when no entry
        // matches.
        emails!!.emails.forEach {
            if (SPUtils.getInstance().getString("account_email") == it) {
                emailsHas = true
            }
        }
        if (!emailsHas) {
            mMessenger.input(ShowLuckDraw())
        }
    }

    /**
     * Each time the scene becomes visible, it passes a color_withe ColorDrawable to the parent's
     * noun and asks for dark status-bar icons. The parent must be a BaseScene, or the cast throws.
     */
    override fun onVisibleChanged(isVisible: Boolean) {
        if (isVisible) {
            (parentScene as BaseScene).noun(ColorDrawable(this.resources.getColor(R.color.color_withe)))
            setAppearanceLightStatusBars(true)
        }
        MLog.e("weq","bbs---onVisibleChanged---$isVisible")
    }
}
