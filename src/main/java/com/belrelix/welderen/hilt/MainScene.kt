/*
 * Hosts the app's main screen: a ViewPager of tab scenes under a bottom tab bar, a publish button,
 * and global dialogs driven by bus events. onActivityCreated builds or reuses the tab scenes and
 * sends tab clicks and pager changes through choose, choosePage and chooseTab, so the bar stays in
 * step with the pager. It also logs into the IM client when a login flag is stored and picks the
 * first tab from the saved device list. initViewModel supplies MineMessenger, and initData
 * subscribes to its output before sending requests whose replies overwrite global H5 URL variables
 * and preferences. EventBus subscribers turn Bluetooth strategy events into connecting,
 * disconnected and failure dialogs, which share the dialog fields and bottomDialogShowTime, and
 * they also handle navigation, tab switches, toasts and permission requests.
 */
package com.belrelix.welderen.hilt

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.animation.animatorexecutor.HorizontalTransitionAnimatorExecutor
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.navigationScene
import com.bytedance.scene.ktx.postDelayed
import com.bytedance.scene.ktx.requireNavigationScene
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.dialog.BTDisconnectedDialog
import com.belrelix.welderen.basic.dialog.BottomLoadDialog
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.welderen.basic.dialog.LoginConflictDialog
import com.belrelix.welderen.basic.dialog.PermissionAllDialog
import com.belrelix.welderen.basic.event.DiagnosisChangeEvent
import com.belrelix.welderen.basic.event.GoAnySceneEvent
import com.belrelix.welderen.basic.event.MissionAccomplishedEvent
import com.belrelix.welderen.basic.event.RestartAppEvent
import com.belrelix.welderen.basic.event.TabCustomerChatRedDotsEvent
import com.belrelix.welderen.basic.event.TabCustomerNotificationRedDotsEvent
import com.belrelix.welderen.basic.event.TabDynamicRedDotsEvent
import com.belrelix.welderen.basic.event.alarm.IMWarmChangeEvent
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.basic.event.constate.SupportModeEvent
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.event.linkaction.BTDisconnectAction
import com.belrelix.welderen.basic.event.linkaction.BTReconnectAction
import com.belrelix.welderen.basic.event.linkaction.BTStrategyEvent
import com.belrelix.welderen.basic.event.permission.PermissionEvent
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.basic.util.PermissionUtil
import com.belrelix.welderen.df51.databinding.LayoutDf51MainBinding
import com.belrelix.welderen.df51.dialog.MissionAccomplishedDialog
import com.belrelix.welderen.df51.home.dialog.PermissionDialog
import com.belrelix.welderen.df51.home.scene.TabHomeScene
import com.belrelix.welderen.df51.mine.bean.MineUserMedalBean
import com.belrelix.welderen.df51.mine.scene.LoginScene
import com.belrelix.welderen.df51.mine.scene.MineDraftsScene
import com.belrelix.welderen.df51.mine.scene.TabMineScene
import com.belrelix.welderen.df51.mine.scene.message.GetAppLinkConfig
import com.belrelix.welderen.df51.mine.scene.message.GetH5HostUrl
import com.belrelix.welderen.df51.mine.scene.message.GetUserMedalList
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.belrelix.welderen.df51.service.scene.TabServiceScene
import com.welderen.mall.TabMallHomeScene
import com.drake.net.utils.scope
import com.example.home_bbs_module.PublishRichEditorScene
import com.example.home_bbs_module.PublishScene
import com.example.home_bbs_module.TabBBSHomeScene
import com.example.home_bbs_module.bean.ChangeHomePageOneBean
import com.example.home_bbs_module.bean.FirstEnterApp
import com.example.home_bbs_module.bean.LikeBean
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jakewharton.processphoenix.ProcessPhoenix
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.download.bean.AppLinConfiBean
import com.evtavo.baisc.api.download.bean.HostUrBean
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.ThinkReportDao
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.entity.AppMessagesJumpToRankingBean
import com.evtavo.baisc.entity.JumpToBbsHomeBean
import com.evtavo.baisc.entity.JumpToCommunityBean
import com.evtavo.baisc.entity.JumpToCreateDynamicBean
import com.evtavo.baisc.entity.TokenFaultBean
import com.evtavo.baisc.extensions.appendUrlParamSeparator
import com.evtavo.baisc.extensions.prepareFirstPermissions
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.baisc.http.url.*
import com.evtavo.baisc.ui.pop.PublishTypeDialog
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.diagnosebase.utils.isEmpty
import com.evtavo.thinkim.core.im.IUserInfo
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.ThinkIMLoginCallback
import com.xiaojinzi.component.anno.SceneAnno
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

/**
 * The type Main initial scene.
 */
@SceneAnno("m.MAIN_SCENE")
class MainScene : MvvmScene<LayoutDf51MainBinding>() {
    /**
     * Each DAO getter reads the shared EvtaVoDBManager database on first access only and caches
     * the result for this scene instance.
     */
    val userInfoDao: UserInfoDao by lazy {
        EvtaVoDBManager.db.userInfoDao
    }

    val thinkReportDao: ThinkReportDao by lazy {
        EvtaVoDBManager.db.thinkReportDao
    }
    /**
     * Read in onActivityCreated: whether any device serial number is stored decides the first tab.
     */
    val deviceListDao: DeviceListDao by lazy {
        EvtaVoDBManager.db.carDeviceListDao
    }

    val userVehicleDao: UserVehicleDao by lazy {
        EvtaVoDBManager.db.userVehicleDao
    }

    /**
     * Stays true until choosePage runs once, so the first automatic selection of page 0 does not
     * trigger the forum refresh meant for a second tap.
     */
    private var firstEnter = true
    /**
     * Pager pages in order; a page's position is the index that choose, choosePage and chooseTab
     * receive.
     */
    private lateinit var scenes: List<UserVisibleHintGroupScene>
    private lateinit var tvs: Array<TextView>
    private lateinit var ivs: Array<ImageView>
    private lateinit var tabs: Array<View>
    /**
     * Image levels passed to setImageLevel in chooseTab: the selected icon gets level 1 and every
     * other icon gets level 0.
     */
    private var tabUnselect: Int = 0
    private val tabSelect: Int = 1
    /**
     * Set by initViewModel. initData reaches it only through ?. calls, so if it is still null
     * there, the output subscription and all requests are skipped without error.
     */
    private var mineMessenger: MineMessenger? = null
    private lateinit var tags: Array<String>
    /**
     * Tags are createOrReuse keys, and through toInt() they are also page indexes, for example
     * homeDiagTag "1" selects page 1 in choose.
     */
    private val homeTag = "0"
    private val homeDiagTag = "1"
    private val serviceTag = "2"
    private val mineTag = "3"
    private val customerTag = "4"

    companion object {
        /**
         * Kept in the companion object so it outlives one MainScene instance, including the fresh
         * one pushed with clearTask in onLogin. onPostResume clears it after one auto-connect
         * attempt, and the LOGIN_SUC event sets it again.
         */
        private var autoConnectBluetooth: Boolean = true
    }

    /**
     * 论坛主页
     */
    lateinit var tabHomeScene: TabBBSHomeScene
    /**
     * Assigned in onActivityCreated from the page created or reused under customerTag; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var tabMallHomeScene: TabMallHomeScene


    /**
     * Binds this scene to the layout_df51_main layout through DataBindingConfig.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_df51_main)
    }

    override fun getSceneClassName(): String {
        return "MainScene"
    }

    /**
     * The output handler is registered before any input is sent, so replies to the three requests
     * below land in the when branches. Unmatched reply types fall to the empty else.
     */
    override fun initData() {
        super.initData()
        val follow = getString(com.evtavo.baseres.R.string.follow)
        // Replies arrive asynchronously, and each type updates its own globals independently, so
        // the order of arrival does not matter.
        mineMessenger?.output(this) {
            when (it) {
                is MineUserMedalBean -> {
                    //获取用户勋章--返回视频时长
                    val lengthOfTheVideo = it.records.size
                    // Stores the number of medal records, not a duration, under
                    // LENGTH_OF_THE_VIDEO.
                    SPUtils.getInstance().put("LENGTH_OF_THE_VIDEO", lengthOfTheVideo)
                }
                is HostUrBean -> {
                    // Only records whose dicType equals "1" are used. Each one sets all four H5
                    // base globals to its dicValue with "/" appended, so "x" becomes "x/". If
                    // several records match, the last one wins. An empty list leaves the globals
                    // unchanged.
                    val list = it.records
                    if (list.isNotEmpty()) {
                        for (bean in list) {
                            if (bean.dicType == "1") {
                                THINK_BASE_H5 = (bean.dicValue) + "/"
                                X_THINK_H5 = (bean.dicValue) + "/"
                                THINK_H5_HOST = THINK_BASE_H5
                                X_THINK_H5_URL = X_THINK_H5
                            }
                        }
                    }
                }
                is AppLinConfiBean -> {
                    // Most URL globals keep their current value when the server field is empty and
                    // otherwise take the server value passed through appendUrlParamSeparator.
                    // H5_CREATIVEGUIDE and H5_AGREEMENT are the exceptions: they are always
                    // rebuilt from DIAG_FAQ_URL plus a type query. The LINK_ORDER preference is
                    // written only when ORDER_LIST_DETAIL_H5 is non-empty.
                    val bean: AppLinConfiBean = it
                    SOFTWARE_PLANS_URL =
                        if (bean.SOFTWARE_PLANS_URL.isEmpty()) SOFTWARE_PLANS_URL
                        else bean.SOFTWARE_PLANS_URL.appendUrlParamSeparator()
                    H5_GPT =
                        if (bean.DIAG_GPT_URL.isEmpty()) H5_GPT else bean.DIAG_GPT_URL.appendUrlParamSeparator()
                    AI_WEB =
                        if (bean.DIAG_FCRM_URL.isEmpty()) AI_WEB else bean.DIAG_FCRM_URL.appendUrlParamSeparator()
                    DIAG_HELP_URL =
                        if (bean.DIAG_HELP_URL.isEmpty()) DIAG_HELP_URL else bean.DIAG_HELP_URL.appendUrlParamSeparator()
                    DIAG_SERVICE_URL =
                        if (bean.DIAG_SERVICE_URL.isEmpty()) DIAG_SERVICE_URL else bean.DIAG_SERVICE_URL.appendUrlParamSeparator()
                    //媒体库创作指南
                    H5_CREATIVEGUIDE = bean.DIAG_FAQ_URL + "?type=welderen2"
                    //隐私协议
                    H5_AGREEMENT = bean.DIAG_FAQ_URL + "?type="
                    //软件方案详情
                    SOFTWARE_DETAIL_H5 =
                        if (bean.SOFTWARE_DETAIL_H5.isEmpty()) SOFTWARE_DETAIL_H5 else bean.SOFTWARE_DETAIL_H5.appendUrlParamSeparator()
                    //重置方案详情
                    RESET_DETAIL_H5 =
                        if (bean.RESET_DETAIL_H5.isEmpty()) RESET_DETAIL_H5 else bean.RESET_DETAIL_H5.appendUrlParamSeparator()
                    //手动方案详情
                    VIN_RESET_DETAIL_H5 =
                        if (bean.VIN_RESET_DETAIL_H5.isEmpty()) VIN_RESET_DETAIL_H5 else bean.VIN_RESET_DETAIL_H5.appendUrlParamSeparator()
                    //车辆系统方案详情
                    VIN_DETAIL_H5 =
                        if (bean.VIN_DETAIL_H5.isEmpty()) VIN_DETAIL_H5 else bean.VIN_DETAIL_H5.appendUrlParamSeparator()
                    //积分订单
                    if (bean.ORDER_LIST_DETAIL_H5.isNotEmpty()) SPUtils.getInstance()
                        .put("LINK_ORDER", bean.ORDER_LIST_DETAIL_H5.appendUrlParamSeparator())
                    //积分中心
                    DIAG_INTEGRAL_CENTER_H5 =
                        if (bean.DIAG_INTEGRAL_CENTER_H5.isEmpty()) DIAG_INTEGRAL_CENTER_H5 else bean.DIAG_INTEGRAL_CENTER_H5.appendUrlParamSeparator()
                    //组合方案列表
                    COMBINATION_LIST_H5 =
                        if (bean.COMBINATION_LIST_H5.isEmpty()) COMBINATION_LIST_H5 else bean.COMBINATION_LIST_H5.appendUrlParamSeparator()
                    //优选推荐的详情
                    EXCELLENT_PRODUCT_DETAIL_H5 =
                        if (bean.EXCELLENT_PRODUCT_DETAIL_H5.isEmpty()) EXCELLENT_PRODUCT_DETAIL_H5 else bean.EXCELLENT_PRODUCT_DETAIL_H5.appendUrlParamSeparator()
                    //组合方案详情
                    COMBINATION_PRODUCT_DETAIL_H5 =
                        if (bean.COMBINATION_PRODUCT_DETAIL_H5.isEmpty()) COMBINATION_PRODUCT_DETAIL_H5 else bean.COMBINATION_PRODUCT_DETAIL_H5.appendUrlParamSeparator()
                    //热销推荐的详情
                    HOT_PRODUCT_DETAIL_H5 =
                        if (bean.HOT_PRODUCT_DETAIL_H5.isEmpty()) HOT_PRODUCT_DETAIL_H5 else bean.HOT_PRODUCT_DETAIL_H5.appendUrlParamSeparator()
                    //社区积分商品列表
                    COMMUNITY_MALL_LIST_H5 =
                        if (bean.COMMUNITY_MALL_LIST_H5.isEmpty()) COMMUNITY_MALL_LIST_H5 else bean.COMMUNITY_MALL_LIST_H5.appendUrlParamSeparator()
                    //诊断上单记录列表
                    DIAGNOSTIC_LIST_H5 =
                        if (bean.DIAGNOSTIC_LIST_H5.isEmpty()) DIAGNOSTIC_LIST_H5 else bean.DIAGNOSTIC_LIST_H5.appendUrlParamSeparator()
                    //积分商城
                    DIAG_INTEGRAL_MALL_H5 =
                        if (bean.DIAG_INTEGRAL_MALL_H5.isEmpty()) DIAG_INTEGRAL_MALL_H5 else bean.DIAG_INTEGRAL_MALL_H5.appendUrlParamSeparator()
                    //商品详情
                    MALL_DETAILS =
                        if (bean.MALL_DETAILS_H5.isEmpty()) MALL_DETAILS else bean.MALL_DETAILS_H5.appendUrlParamSeparator()
                    //幸运抽奖
                    H5_LUCK_DRAW =
                        if (bean.NEW_LUCKY_POINTS_H5.isEmpty()) H5_LUCK_DRAW else bean.NEW_LUCKY_POINTS_H5.appendUrlParamSeparator()
                    // Same keep-or-replace rule: an empty PRIVATE_TEST_LAB_H5 from the server
                    // leaves the previous value in place.
                    PRIVATE_TEST_LAB_H5 =
                        if (bean.PRIVATE_TEST_LAB_H5.isEmpty()) PRIVATE_TEST_LAB_H5 else bean.PRIVATE_TEST_LAB_H5.appendUrlParamSeparator()

                    // The report list page comes from the REPORT_LIST_H5 field even though the
                    // global is named H5_REPORT.
                    H5_REPORT =
                        if (bean.REPORT_LIST_H5.isEmpty()) H5_REPORT else bean.REPORT_LIST_H5.appendUrlParamSeparator()

                    CAR_CALLBACK_HOME_H5 =
                        if (bean.CAR_CALLBACK_HOME_H5.isEmpty()) CAR_CALLBACK_HOME_H5 else bean.CAR_CALLBACK_HOME_H5.appendUrlParamSeparator()

                    CAR_SECURITY_RATING_H5 =
                        if (bean.CAR_SECURITY_RATING_H5.isEmpty()) CAR_SECURITY_RATING_H5 else bean.CAR_SECURITY_RATING_H5.appendUrlParamSeparator()

                    // Same rule as above, applied to the fault light list URL.
                    FAULT_LIGHT_LIST_H5 =
                        if (bean.FAULT_LIGHT_LIST_H5.isEmpty()) FAULT_LIGHT_LIST_H5 else bean.FAULT_LIGHT_LIST_H5.appendUrlParamSeparator()
                    //积分规则
                    INTEGRAL_RULE =
                        if (bean.DIAG_INTEGRAL_RULE_H5.isEmpty()) INTEGRAL_RULE else bean.DIAG_INTEGRAL_RULE_H5.appendUrlParamSeparator()
                    //社区协议
                    COMMUNITY_PROTOCOL_H5 =
                        if (bean.COMMUNITY_PROTOCOL_H5.isEmpty()) COMMUNITY_PROTOCOL_H5 else bean.COMMUNITY_PROTOCOL_H5.appendUrlParamSeparator()
                    // Last field of the config reply; nothing after it depends on the order of
                    // these assignments.
                    HOT_PRODUCT_DETAIL_URL =
                        if (bean.HOT_PRODUCT_DETAIL_URL.isEmpty()) HOT_PRODUCT_DETAIL_URL else bean.HOT_PRODUCT_DETAIL_URL.appendUrlParamSeparator()
                }
                else -> {}
            }
        }

        // The medal list is requested only for a logged-in user, while the host URL and link
        // config are requested on every initData.
        if (checkIsLogin()) {
            mineMessenger?.input(GetUserMedalList())
        }
        mineMessenger?.input(GetH5HostUrl())
        mineMessenger?.input(GetAppLinkConfig())
    }

    override fun initViewModel() {
        // Scene-scoped, so the same MineMessenger serves this scene for its whole lifetime;
        // initData depends on this having run first.
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setAppearanceLightStatusBars(true)
        setDefaultNavigatorBarColor()
        // createOrReuse is keyed by tag, so after a restore the existing child scene is reused
        // instead of a duplicate being added. The casts that follow throw ClassCastException if
        // the reused child is of another type.
        val createHomeBbsScene = createOrReuse(homeTag) {
            TabBBSHomeScene.newInstance(homeTag.toInt())
        }
        // Stored in the lateinit field, which choosePage later relies on through scenes[0].
        tabHomeScene = createHomeBbsScene as TabBBSHomeScene
        val createHomeDiagScene = createOrReuse(homeDiagTag) {
            TabHomeScene.newInstance(homeDiagTag.toInt())
        } as TabHomeScene
        val createServiceScene = createOrReuse(serviceTag) {
            TabServiceScene.newInstance(serviceTag.toInt())
        } as TabServiceScene
        val tabMallHomeScene = createOrReuse(customerTag) {
            TabMallHomeScene()
        }
        this.tabMallHomeScene = tabMallHomeScene as TabMallHomeScene
        val createMineScene = createOrReuse(mineTag) {
            TabMineScene.newInstance(mineTag.toInt())
        } as TabMineScene
        // The customer page is created with 999 as its argument instead of a tag-derived index.
        val customerScene: TabCustomerScene = createOrReuse(mineTag) {
            TabCustomerScene.newInstance(999)
        } as TabCustomerScene

        // List order fixes the page indexes: 0 forum home, 1 diagnosis home, 2 mall, 3 mine, 4
        // customer. The four tab views below map to indexes 0 to 3.
        scenes = listOf(
            tabHomeScene, createHomeDiagScene, tabMallHomeScene, createMineScene, customerScene
        )
        tags = arrayOf(homeTag, homeDiagTag, customerTag, mineTag)
        // binding may be null; in that case the tab arrays stay uninitialised and any later
        // chooseTab call throws.
        binding?.run {
            ivs = arrayOf(ivHome, ivDiagHome, ivCustomer, ivMine)
            tvs = arrayOf(tvHome, tvDiagHome, tvCustomer, tvMine)
            tabs = arrayOf(rlTabHome, rlTabDiagHome, rlTabCustomer, rlTabMine)
            // indexOf is computed once per tab outside the listener, so each click calls choose
            // with that tab's fixed position; for example rlTabCustomer calls choose(2).
            tabs.forEach {
                val indexOf = tabs.indexOf(it)
                it.setOnClickListener {
                    choose(indexOf)
                }
            }

            // A limit of 4 pages on each side of the current one keeps all five pages attached, so
            // switching tabs never recreates a scene.
            vp.offscreenPageLimit = 4
            GroupSceneUIUtility.setupWithViewPager(
                vp, this@MainScene, scenes
            )

            // Fires for swipes and for setCurrentItem when the page actually changes, so the tab
            // bar follows the pager even when choose is bypassed.
            vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Resets the default system-window fitting first; chooseTab then applies its
                    // variant for pages 2 and 3.
                    fitsSystemWindows()
                    chooseTab(position)
                }
            })
            // A logged-in user gets the publish type dialog, and anyone else is sent to the login
            // route. Post and article each record a statistic with dynamics_post_type "0" or "1"
            // before opening their editor.
            rlPublish.setOnClickListener {
                if (checkIsLogin()) {
                    showXpopup(PublishTypeDialog(activity!!) { type ->
                        when (type) {
                            PublishTypeDialog.PUBLISH_TYPE_POST -> {
                                StatisticsUtils.getInstance().clickAndUploadNow(
                                    "dynamic_interaction",
                                    hashMapOf("dynamics_post_type" to "0"),
                                    StatisticsState.CLICK_TYPE
                                )
                                pushScene(PublishScene::class.java)
                            }
                            PublishTypeDialog.PUBLISH_TYPE_ARTICLE -> {
                                StatisticsUtils.getInstance().clickAndUploadNow(
                                    "dynamic_interaction",
                                    hashMapOf("dynamics_post_type" to "1"),
                                    StatisticsState.CLICK_TYPE
                                )
                                pushScene(PublishRichEditorScene::class.java)
                            }
                            else -> {
                                // Any type other than post or article opens the drafts scene.
                                pushScene(MineDraftsScene::class.java)
                            }
                        }
                    })
                } else {
                    pushScene("m.Login")
                }
            }
        }

        // The IM login only starts when the stored IS_LOGIN flag is true; its default is false.
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            handleIMLogin()
        }

        // 进入首页需要根据设备列表判断是否进入诊断车头
        val allSerialNo = deviceListDao.getAllSerialNo()
        // A null or empty serial list opens the forum page (index 0). Any stored serial opens the
        // diagnosis page (index 1).
        if (allSerialNo?.isNotEmpty() == true) {
            choose(homeDiagTag.toInt())
        } else {
            choose(homeTag.toInt())
        }

        // Applies the DND_IM_WARM preference to icWarm once at startup; onIMWarmChangeEvent
        // reapplies it later.
        updateWarmState()
        // The IS_LOGIN guard, which is cleared right away, makes only the first of several
        // account_change events log out and show the conflict dialog.
        LiveEventBus.get("account_change", String::class.java).observe(this) {
            if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                return@observe
            }
            SPUtils.getInstance().put("IS_LOGIN", false)
            // The IM logout runs inside a coroutine scope so it does not block the observer
            // callback.
            scope {
                ThinkClient.instance.logout()
            }
            // On confirm, the login scene is pushed first and then every scene except MainScene
            // and LoginScene is removed. The stack ends as the main scene under the login scene,
            // and a TokenFaultBean is posted.
            showXpopup(LoginConflictDialog(activity!!) {
                pushScene("m.Login")
                requireNavigationScene().sceneList.forEach { sc ->
                    if (sc !is MainScene && sc !is LoginScene) {
                        navigationScene!!.remove(sc)
                    }
                }
                SPUtils.getInstance().put("IS_LOGIN", false)
                TokenFaultBean().post()
            }, false)
        }

        (BaseApplication.instance).mainScene = this
    }

    /**
     * Builds a UserInfoEntity from stored account preferences and starts the IM login with it.
     * Callers only invoke it when IS_LOGIN is true.
     */
    fun handleIMLogin() {
        val userInfo = UserInfoEntity()
        userInfo.avatar = SPUtils.getInstance().getString("account_avatar")
        userInfo.id = SPUtils.getInstance().getString("user_id")
        userInfo.name = SPUtils.getInstance().getString("account_user_name")
        userInfo.email = SPUtils.getInstance().getString("account_email")
        // Skips the login when the client already reports a session, so repeated calls do not log
        // in twice.
        if (!ThinkClient.instance.isLogin) {
            // The user id is passed through NetRequestHelper.encodeId, while the name and avatar
            // are sent as stored.
            ThinkClient.instance.login(NetRequestHelper.encodeId(userInfo.id),
                userInfo.name,
                userInfo.avatar,
                object : ThinkIMLoginCallback {
                    override fun onSuccess(user: IUserInfo) {
                        // On success the locally built entity, not the returned IUserInfo, is
                        // stored as the only element of the application's userInfo list.
                        BaseApplication.instance.userInfo = mutableListOf<IUserInfo>(userInfo)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                    }
                })
        }
    }

    /**
     * Index 3 (the mine page) requires login. Without it the login scene is pushed and the current
     * page and tab stay unchanged. Otherwise the page is switched first and then the tab bar.
     */
    private fun choose(index: Int) {
        if (!checkIsLogin() && index == 3) {
            pushScene("m.Login")
            return
        }
        choosePage(index)
        chooseTab(index)
    }

    /**
     * ivs and tvs have four entries, so index 1 gives ivDiagHome level 1 and the selected text
     * colour, and the other three get level 0 and the other colour. Index 4 highlights none of
     * them.
     */
    private fun chooseTab(index: Int) {
        ivs.forEachIndexed { i, iv ->
            iv.setImageLevel(if (i == index) tabSelect else tabUnselect)
        }

        tvs.forEachIndexed { index2, textView ->
            textView.setTextColor(
                resources.getColor(
                    if (index2 == index) {
                        com.evtavo.baseres.R.color.text_color_000000
                    } else {
                        com.evtavo.baseres.R.color.text_color_2E2E33
                    }
                )
            )
        }
        // Pages 2 and 3 get a different fitsSystemWindows call. Other pages keep the default that
        // onPageSelected applies when the page changes.
        if ((index == 2 || index == 3)) {
            fitsSystemWindows(false, false, false, true)
        }
    }


    /**
     * Tapping the forum tab while page 0 is already shown asks the forum scene to refresh.
     * firstEnter blocks this on the very first call, for example the initial choose(0).
     */
    private fun choosePage(index: Int) {
        binding?.run {
            if ((vp.getCurrentItem() == 0 && index == vp.getCurrentItem() && !firstEnter)) {
                (scenes[0] as TabBBSHomeScene).setCurrentSceneRefresh()
            }
            // smoothScroll false jumps straight to the page. onPageSelected still fires if the
            // page changed.
            vp.setCurrentItem(index, false)
            firstEnter = false
        }
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun isNeedListenSystemKeyBack(): Boolean {
        return false
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    /**
     * Reports the back key as handled and every other key as not handled.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * EventBus dispatches by type, so every posted String reaches both this method and
     * onBluetooth. This one reacts only to "m.FEEDBACK".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        when (event) {
            "m.FEEDBACK" -> {
                pushScene("m.FEEDBACK")
            }
        }
    }


    /**
     * Any posted UserInfoEntity replaces the whole navigation stack with a fresh MainScene, which
     * then runs onActivityCreated and initData again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(userInfoEntity: UserInfoEntity) {
        pushScene(MainScene::class.java, Bundle(), PushOptions.Builder().clearTask()
            .setAnimation(HorizontalTransitionAnimatorExecutor()).build()
        )
    }

    /**
     * Each of the three red-dot events updates its own flag and then recomputes icWarm, so the
     * indicator shows while any flag is true. For example, chat true and the others false gives
     * VISIBLE; when chat turns false again it gives GONE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabDynamicRedDotsEvent(tabCustomerChatRedDotsEvent: TabDynamicRedDotsEvent) {
        customerDynamicRedDotsShow = tabCustomerChatRedDotsEvent.needShow
        setCustomerShowDots()
    }

    /**
     * Written only by onTabDynamicRedDotsEvent and read by setCustomerShowDots.
     */
    private var customerDynamicRedDotsShow = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabCustomerRedDotsEvent(tabCustomerChatRedDotsEvent: TabCustomerChatRedDotsEvent) {
        customerChatRedDotsShow = tabCustomerChatRedDotsEvent.needShow
        setCustomerShowDots()
    }

    private var customerChatRedDotsShow = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabCustomerNotificationRedDotsEvent(tabCustomerChatRedDotsEvent: TabCustomerNotificationRedDotsEvent) {
        customerNotificationRedDotsShow = tabCustomerChatRedDotsEvent.needShow
        setCustomerShowDots()
    }

    private var customerNotificationRedDotsShow = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMWarmChangeEvent(e: IMWarmChangeEvent) {
        updateWarmState()
    }

    /**
     * Preference DND_IM_WARM, false when it was never written.
     */
    private fun getWarmState(): Boolean = SPUtils.getInstance().getBoolean("DND_IM_WARM", false)

    /**
     * Writes the same icWarm view as setCustomerShowDots, so whichever runs last decides its
     * visibility.
     */
    private fun updateWarmState() {
        binding?.apply {
            icWarm?.visibility = if (getWarmState()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * icWarm is shown when at least one of the three flags is set and hidden only when all three
     * are false.
     */
    private fun setCustomerShowDots() {
        binding?.apply {
            if (!customerChatRedDotsShow && !customerNotificationRedDotsShow && !customerDynamicRedDotsShow) {
                icWarm?.visibility = View.GONE
            } else {
                icWarm?.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Only dismisses an existing connecting dialog; if none was ever created, this does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportModeEvent(event: SupportModeEvent) {
        bottomLoadDialog?.dismiss()
    }

    /**
     * Sets CarIconUtils' language-change flag before ProcessPhoenix restarts the process, so the
     * flag is set when the restart is triggered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestartAppEvent(event: RestartAppEvent) {
        CarIconUtils.getInstance().isChangeLanguage = true
        ProcessPhoenix.triggerRebirth(requireActivity())
    }

    /**
     * The path depends on reconnectCount and link state: quiet scan, disconnected dialog (count 0
     * while not connected), failure dialog (-1), or the connecting dialog for every other case. UI
     * work is wrapped in safeRunMain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBTStrategyEvent(event: BTStrategyEvent) {
        // Quiet path: with no connecting dialog requested or showing, nothing is displayed. A scan
        // starts only for -1 with no link state or 0 with a failed link.
        if (!event.showConnectingDlg && bottomLoadDialog?.isShow != true) {
            if ((event.reconnectCount == -1 && LinkManager.isStateNone()) || (event.reconnectCount == 0 && LinkManager.isStateFail())) {
                DeviceScanManager.search()
            }
            return
        }
        // Reached when a connecting dialog is requested or already showing. Count 0 while not
        // connected means the connection attempt ended without success.
        if (!LinkManager.isStateConnected() && event.reconnectCount == 0) {
            // 蓝牙断开并且未做成功连接
            safeRunMain {
                bottomLoadDialog?.dismiss()
                // Created once and reused. Its button requests Bluetooth permission, posts a
                // reconnect from the permission callback, and dismisses itself.
                if (btDisconnectedDialog == null) {
                    btDisconnectedDialog =
                        BTDisconnectedDialog(requireActivity()) {
                            PermissionUtil.requestBluetoothPermission {
                                BTReconnectAction(true).post()
                            }
                            btDisconnectedDialog?.dismiss()
                        }
                }
                btDisconnectedDialog?.run {
                    if (!isShow) {
                        // Shown only if a connecting dialog was ever shown (timestamp not 0) more
                        // than 1000 ms ago. For example, 1500 ms after showing it qualifies, but a
                        // timestamp of 0 blocks it.
                        val currentTimeMillis = System.currentTimeMillis()
                        //只有在动态connecting弹窗显示1秒以上才可以显示
                        if ((currentTimeMillis - bottomDialogShowTime) > 1000L && bottomDialogShowTime != 0L) {
                            showXpopup(this)
                        }
                    }
                }
            }
            return
        }
        // Count -1 on this path, meaning a connecting dialog was requested or showing, switches to
        // the communication failure dialog.
        if (event.reconnectCount == -1) {
            // 显示通信失败弹窗
            safeRunMain {
                bottomLoadDialog?.dismiss()
                // Built once. Close only dismisses it, while the action button dismisses it and
                // posts a reconnect.
                if (communicationFailureDlg == null) {
                    communicationFailureDlg =
                        InfoGlobalUtil.Builder.buildBottomDialog(requireActivity()) {
                            it.setText(InfoGlobalUtil.Ids.tv1Id, com.evtavo.baseres.R.string.communication_failure_title)
                                .setText(InfoGlobalUtil.Ids.tv3Id, com.evtavo.baseres.R.string.communication_failure_msg)
                                .setTextGravity(InfoGlobalUtil.Ids.tv3Id, Gravity.LEFT).setText(InfoGlobalUtil.Ids.actionId,
                                    com.evtavo.baseres.R.string.reconnect
                                ).setOnClickListener(InfoGlobalUtil.Ids.closeId) {
                                    communicationFailureDlg?.dismiss()
                                }.setOnClickListener(InfoGlobalUtil.Ids.actionId) {
                                    communicationFailureDlg?.dismiss()
                                    BTReconnectAction(true).post()
                                }
                        }
                }

                // Showing is skipped while it is already visible, so repeated -1 events do not
                // stack dialogs.
                communicationFailureDlg?.run {
                    if (!isShow) showXpopup(this)
                }
            }
            return
        }
        safeRunMain {
            // Created once. Its close button opens a confirmation; confirm dismisses the
            // connecting dialog, and cancel leaves it open.
            if (bottomLoadDialog == null) {
                bottomLoadDialog = BottomLoadDialog(requireActivity())
                bottomLoadDialog?.closeVisible = true
                bottomLoadDialog?.onCloseClickListener = View.OnClickListener {
                    showXpopup(
                        CenterCustomDialog(requireActivity())
                            .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
                            .setMsg(com.evtavo.baseres.R.string.bt_disconnect_warmmsg)
                            .setOnActionListener(object : CenterCustomDialog.OnActionListener {
                                override fun onConfirm() {
                                    bottomLoadDialog?.dismiss()
                                }

                                override fun onCancel() {
                                }
                            }), false
                    )
                }
            }
            // msg gets its value in every branch below; each branch also sets the icon and success
            // state.
            val msg: String
            // Count 1 is the Bluetooth stage and 2 the vehicle stage. Count 0 can only get here
            // while connected, because the not-connected case returned earlier, so it shows
            // vehicle progress and records connect_statue "0".
            if (event.reconnectCount == 1) {
                bottomLoadDialog?.showBluetoothSuccess(false)
                bottomLoadDialog?.upIcon(com.evtavo.baseres.R.drawable.ic_connect_blutooth)
                msg = requireActivity().resources.getString(com.evtavo.baseres.R.string.connecting_bluetooth)
            } else if (event.reconnectCount == 2) {
                bottomLoadDialog?.upIcon(com.evtavo.baseres.R.drawable.ic_connect_vehicle)
                msg = requireActivity().resources.getString(com.evtavo.baseres.R.string.connecting_vehicle)
            } else if (event.reconnectCount == 0) {
                StatisticsUtils.getInstance().clickEvent(
                    hashMapOf("connect_statue" to "0"),
                    StatisticsState.SYSTEM_TYPE
                )
                //已经连接成功了，表示连接车大类
                bottomLoadDialog?.showBluetoothSuccess(true)
                bottomLoadDialog?.upIcon(com.evtavo.baseres.R.drawable.ic_connect_vehicle)
                msg = requireActivity().resources.getString(com.evtavo.baseres.R.string.connecting_vehicle)
            } else {
                // Other counts decide by live link state: connected shows the vehicle stage with
                // statistic "0", otherwise the Bluetooth stage with "1".
                if (LinkManager.isStateConnected()) {
                    StatisticsUtils.getInstance().clickEvent(
                        hashMapOf("connect_statue" to "0"),
                        StatisticsState.SYSTEM_TYPE
                    )
                    //已经连接成功了，表示连接车大类
                    bottomLoadDialog?.showBluetoothSuccess(true)
                    bottomLoadDialog?.upIcon(com.evtavo.baseres.R.drawable.ic_connect_vehicle)
                    msg = resources.getString(com.evtavo.baseres.R.string.connecting_vehicle)
                } else {
                    StatisticsUtils.getInstance().clickEvent(
                        hashMapOf("connect_statue" to "1"),
                        StatisticsState.SYSTEM_TYPE
                    )
                    //都没有连接成功
                    bottomLoadDialog?.showBluetoothSuccess(false)
                    bottomLoadDialog?.upIcon(com.evtavo.baseres.R.drawable.ic_connect_blutooth)
                    msg = resources.getString(com.evtavo.baseres.R.string.connecting_bluetooth)
                }
            }
            // The message is updated on every event, but the dialog is shown and its timestamp
            // recorded only when it is not already visible.
            bottomLoadDialog?.run {
                updateMsg(msg)
                if (!this.isShow) {
                    //记录显示弹窗时的时间戳
                    bottomDialogShowTime = System.currentTimeMillis()
                    // The timestamp is set just before showing; the disconnected branch uses it
                    // for its 1-second rule.
                    showXpopup(this, false)
                }
            }
        }
    }

    /**
     * Receives every posted String. LOGIN_SUC re-arms autoConnectBluetooth, so the next
     * onPostResume tries to auto-connect again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBluetooth(event: String) {
        when (event) {

            CommonEvent.LOGIN_SUC -> {
                autoConnectBluetooth = true
            }
            else -> {
            }
        }
    }

    /**
     * Switches to the forum page (index 0) through choose, so the tab bar updates too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostChangeOneEvent(saveCreateDynamicBean: ChangeHomePageOneBean) {
        choose(homeTag.toInt())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelDynamicStates(event: FirstEnterApp) {

    }

    /**
     * Switches to the diagnosis page (index 1).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDiagnosisEvent(event: DiagnosisChangeEvent) {
        choose(homeDiagTag.toInt())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpToRankingEvent(appMessagesJumpToRankingBean: AppMessagesJumpToRankingBean) {
        // Pops back to the root scene first so the main screen is visible, then selects the forum
        // tab.
        requireNavigationScene().popToRoot()
        choose(homeTag.toInt())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMissionAccomplished(missionAccomplishedEvent: MissionAccomplishedEvent) {
        //积分到账提示
        if ("1" == missionAccomplishedEvent.bean.scene) {
            // Scene "1" shows a dialog with the content, scene "2" a toast, and any other value
            // does nothing.
            showXpopup(
                MissionAccomplishedDialog(
                    requireSceneContext(),
                    missionAccomplishedEvent.bean.contentDetails
                )
            )
        } else if ("2" == missionAccomplishedEvent.bean.scene) {
            showShortToast(missionAccomplishedEvent.bean.contentDetails)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeSucPost(likeBean: LikeBean) {
        // Toasts only when selfPoint is positive, formatting selfPoint and monthPoint into the
        // points_will_be_deducted string.
        if (likeBean.selfPoint > 0) {
            val string = getString(
                com.evtavo.baseres.R.string.points_will_be_deducted,
                likeBean.selfPoint,
                likeBean.monthPoint
            )
            showShortToast(string)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDynamicEvent(saveCreateDynamicBean: SaveCreateDynamicBean) {
        choose(homeTag.toInt())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpToBbsHomeBeanEvent(jumpToBbsHomeBean: JumpToBbsHomeBean) {
        choose(homeTag.toInt())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpToCreateDynamicBeanEvent(jumpToCreateDynamicBean: JumpToCreateDynamicBean) {
        // Simulates a tap on the publish button, so the same login check and type dialog apply.
        this@MainScene.binding?.apply {
            rlPublish?.callOnClick()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpToCommunityEvent(event: JumpToCommunityBean) {
        choose(homeTag.toInt())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoAnySceneEvent(event: GoAnySceneEvent) {
        // A non-empty name takes the route-string push. Otherwise clazz must be non-null, or the
        // !! throws. A bundle is passed only when present.
        if (!event.name.isNullOrEmpty()) {
            if (event.bundle == null) {
                pushScene(event.name!!)
            } else {
                pushScene(event.name!!, event.bundle!!)
            }
        } else {
            if (event.bundle == null) {
                pushScene(event.clazz!!)
            } else {
                pushScene(event.clazz!!, event.bundle!!)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionEvent(event: PermissionEvent) {
        // Forwards the event's callback, permission list and force flag to requestPermissions.
        requestPermissions(event.callback, event.permissions, event.force)
    }

    /**
     * 诊断弹窗
     */
    private var btDisconnectedDialog: BTDisconnectedDialog? = null
    /**
     * Failure dialog, built once in onBTStrategyEvent and reused.
     */
    private var communicationFailureDlg: InfoGlobalBottomDialog? = null
    /**
     * Public connecting dialog; onSupportModeEvent dismisses it and onBTStrategyEvent creates it
     * on first use.
     */
    var bottomLoadDialog: BottomLoadDialog? = null

    /**
     * 显示动态connecting弹窗时的时间戳
     */
    private var bottomDialogShowTime: Long = 0L

    /**
     * Posts a Bluetooth disconnect when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BTDisconnectAction(false).post()
    }

    override fun onPostResume() {
        super.onPostResume()
        // The flag is cleared before the delayed task runs, so later resumes skip auto-connect
        // until LOGIN_SUC sets it again.
        if (autoConnectBluetooth) {
            autoConnectBluetooth = false
            // Deferred by 1 ms through postDelayed, so it runs after the current resume callback
            // returns.
            postDelayed({
                val deviceDao = EvtaVoDBManager.db.carDeviceListDao
                // The once_post_permission preference separates the first permission preparation
                // from later ones. It is written before the request starts, so a killed app does
                // not repeat the first-time flow.
                if (!SPUtils.getInstance().getBoolean("once_post_permission")) {
                    SPUtils.getInstance().put("once_post_permission", true)
                    // 首次授权
                    prepareFirstPermissions {
                        // The stored default device entity wins and connects by name and address.
                        // Otherwise a non-empty default serial connects by name only, and with
                        // neither a scan starts.
                        val real = deviceDao.defDeviceListEntity()
                        val realName = CarIconUtils.getInstance().getDefaultSn()
                        if (real != null) {
                            BTConnectAction(real.deviceName, real.address).post()
                        } else if (realName.isNotEmpty()) {
                            BTConnectAction(realName, null).post()
                        } else {
                            DeviceScanManager.search()
                        }

                    }
                } else {
                    // 已经授权或拒绝过授权
                    preparePermissions {
                        val realName = CarIconUtils.getInstance().getDefaultSn()
                        val real = deviceDao.defDeviceListEntity()
                        // Same priority as the first-time branch, even though the serial is read
                        // before the DAO here.
                        if (real != null) {
                            BTConnectAction(real.deviceName, real.address).post()
                        } else if (realName.isNotEmpty()) {
                            BTConnectAction(realName, null).post()
                        } else {
                            DeviceScanManager.search()
                        }
                    }
                }
            }, 1L)
        }
    }

    override fun onPause() {
        super.onPause()
        // The cast assumes the host activity is MainActivity and throws otherwise. Pausing clears
        // the activity's main-scene reference.
        val nowActivity = (activity as MainActivity)
        nowActivity.setMainScene(null)
    }

    /**
     * Collects non-null permissions that are not yet granted and maps them to category codes. If
     * no code was collected, no dialog is shown and the callback receives true.
     */
    private fun requestPermissions(
        callback: ((Boolean) -> Unit)? = null,
        permissions: Array<out String?>,
        force: Boolean
    ) {
        val list = ArrayList<String>()
        val types = ArrayList<String>()
        // The permission null check comes after isGranted, so isGranted is called with the value
        // first.
        for (permission in permissions) {
            if (!XXPermissions.isGranted(requireActivity(), permission) && permission != null) {
                list.add(permission)
                // One permission can add several codes: "1" when PermissionUtil.hasLocal matches,
                // "4" for hasNotify, "2" for hasFile.
                if (PermissionUtil.hasLocal(permission)) {
                    types.add("1")
                }
                if (PermissionUtil.hasNotify(permission)) {
                    types.add("4")
                }
                if (PermissionUtil.hasFile(permission)) {
                    types.add("2")
                }
            }
        }
        // The explanation dialog lists the codes, and only its confirm action starts the system
        // request.
        if (types.isNotEmpty()) {
            showXpopup(PermissionAllDialog(types, activity!!) {
                if (list.isNotEmpty()) {
                    openPermissions(callback, list.toTypedArray(), force)
                } else {
                    callback?.invoke(true)
                }
            }, false)
            return
        }
        callback?.invoke(true)
    }

    private fun openPermissions(
        callback: ((Boolean) -> Unit)? = null,
        permissions: Array<String>,
        force: Boolean
    ) {
        // onGranted passes allGranted, so a partial grant gives the callback false.
        XXPermissions.with(requireActivity()).permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(granted: MutableList<String>, allGranted: Boolean) {
                    callback?.invoke(allGranted)
                }

                // When force is set and the denial is permanent, the settings dialog opens and the
                // callback is not invoked. Every other denial reports false.
                override fun onDenied(denied: MutableList<String>, doNotAskAgain: Boolean) {
                    // 被永久拒绝且必须授权时引导到系统设置
                    if (force && doNotAskAgain) {
                        jumpToSysPermissions(permissions.toList())
                    } else {
                        callback?.invoke(false)
                    }
                }
            })
    }

    private var permissionDialog: PermissionDialog? = null

    fun jumpToSysPermissions(permissions: List<String>) {
        if (permissionDialog == null) {
            // Created once. Its action opens the system permission page for the list given on that
            // first creation.
            permissionDialog = PermissionDialog(requireActivity()) {
                XXPermissions.startPermissionActivity(requireActivity(), permissions)
            }
        }
        permissionDialog?.run {
            // Refreshes the detail text on every call, even when the dialog is already showing.
            permissionDialog?.setPermissions(getPermissionDetails(permissions))
            if (!isShow()) {
                showXpopup(this)
            }
        }
    }

    private fun getPermissionDetails(permissions: List<String>): String? {
        // Maps the permissions to string resource ids and joins their texts with newlines and no
        // trailing newline; two ids give "A\nB". A null or empty list returns null.
        val list = PermissionUtil.get(permissions)
        if (!list.isNullOrEmpty()) {
            val sb = StringBuffer()
            list.forEachIndexed { index, it ->
                sb.append(resources.getString(it))
                if (index < list.size - 1) {
                    sb.append("\n")
                }
            }
            return sb.toString()
        }
        return null
    }

    /**
     * Writes the stored access_token and the given text into conflict.txt under a Token folder in
     * the app's external files directory.
     */
    fun writeConflict2File(s: String) {
        val separator = File.separator
        val path = "${activity?.getExternalFilesDir(null)}${separator}Token${separator}"
        val file = File(path)
        if (!file.exists()) {
            // mkdir creates only the last folder level, and the result is just logged.
            val mkdir = file.mkdir()
            if (mkdir) {
                Log.i("File", "make dir success $mkdir")
            }
        }
        // Any failure to create the file is ignored; the write below then has its own try.
        val conflictFile = File(path, "conflict.txt")
        if (!conflictFile.exists()) {
            try {
                conflictFile.createNewFile()
            } catch (e: Exception) {
            }
        }
        try {
            // FileWriter without append replaces earlier contents on each call. use closes the
            // writer, and write errors are caught and ignored.
            BufferedWriter(FileWriter(conflictFile)).use {
                it.write("IM登录冲突 token : " + SPUtils.getInstance().getString("access_token") + " \n " + s)
            }
        } catch (e: Exception) {
        }
    }
}
