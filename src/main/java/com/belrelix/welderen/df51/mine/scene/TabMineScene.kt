/*
 * Drives the account tab: a header with the stored user's name, bio, avatar and background, five
 * community counters, points, medals, auth badges, up to two banners and a set of tool rows.
 * Whenever the tab becomes visible, initData sends requests through MineMessenger, and the single
 * output callback set up in initEvent routes each reply type to views and to fields such as
 * brandId, reputations and AdDate, which click handlers read later. Two lazily built floating
 * buttons follow tab visibility and half-hide while the page scrolls. Taps lead to scene pushes,
 * Router targets or startWebForUrl pages, and EventBus events refresh the header.
 */
package com.belrelix.welderen.df51.mine.scene

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.postDelayed
import com.bytedance.scene.ktx.requireNavigationScene
import com.bytedance.scene.navigation.OnBackPressedListener
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.SoftNameUtils
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.bean.AllMedalBean
import com.belrelix.welderen.df51.mine.bean.MineCountBean
import com.belrelix.welderen.df51.mine.bean.MineUserMedalBean
import com.belrelix.welderen.df51.mine.bean.UserBaseInfoBean
import com.belrelix.welderen.df51.mine.bean.UserInfoBean
import com.belrelix.welderen.df51.mine.bean.UserPointsBean
import com.belrelix.welderen.df51.mine.databinding.LayoutTabMineBinding
import com.belrelix.welderen.df51.mine.dialog.SettingDrawerPopupView
import com.belrelix.welderen.df51.mine.scene.bean.MineItemBean
import com.belrelix.welderen.df51.mine.scene.bean.MineItemBeanItem
import com.belrelix.welderen.df51.mine.scene.message.GetAD1
import com.belrelix.welderen.df51.mine.scene.message.GetAllMedalList
import com.belrelix.welderen.df51.mine.scene.message.GetLinkUrl
import com.belrelix.welderen.df51.mine.scene.message.GetUserBaseInfo
import com.belrelix.welderen.df51.mine.scene.message.GetUserMedalList
import com.belrelix.welderen.df51.mine.scene.message.QueryUserNumberCount
import com.belrelix.welderen.df51.mine.scene.message.QueryUserPoints
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.brv.BindingAdapter
import com.example.home_bbs_module.LikesListScene
import com.example.home_bbs_module.MyQuantumScene
import com.example.home_bbs_module.NewFollowersScene
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.utils.NumberUtils
import com.example.home_bbs_module.widget.ShareDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.FxScopeHelper
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.download.bean.AdBean
import com.evtavo.baisc.api.download.bean.Advertising
import com.evtavo.baisc.api.download.bean.LinkUrlBean
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.entity.ShareReportLinkBean
import com.evtavo.baisc.extensions.appendUrlParamSeparator
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.baisc.http.url.*
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.GlideEngine
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baisc.x5web.GptWebScene
import com.evtavo.baselib.utils.MLog
import com.evtavo.thinkim.utils.ext.dp2px
import com.xiaojinzi.component.impl.Router
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements View.OnClickListener so that the tool rows wired in onViewCreated share the one
 * onClick, which switches on view id.
 */
class TabMineScene :
    MvvmScene<LayoutTabMineBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * Stores index in the arguments bundle under "index". onActivityCreated reads it back with
         * a default of 0.
         */
        fun newInstance(index: Int): TabMineScene {
            val fragment = TabMineScene()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set from brandId in each UserBaseInfoBean reply. It stays 0 until such a reply arrives and
     * is passed as storeId when the Posts counter is tapped.
     */
    private var brandId = 0
    /**
     * Assigned in initViewModel. While it is null, every mineMessenger?.input call and the output
     * registration are skipped without error.
     */
    private var mineMessenger: MineMessenger? = null
    private lateinit var dynamicMessenger: DynamicMessenger
    private var allMedalBean: AllMedalBean? = null
    /**
     * reputations holds the quantum value from the latest UserPointsBean, and reputationsCount
     * holds the number of medal records from the latest MineUserMedalBean. Both start at 0 and are
     * handed to MyQuantumScene by openQuantum.
     */
    private var reputations = 0
    private var reputationsCount = 0
    private var showSoftware = false // 我的车机软件  是否显示

    /**
     * Prefixes read from a string-array resource in initData. onVisibleChanged calls initData
     * before it iterates this array, so the lateinit is set by the time the loop runs.
     */
    private lateinit var supAiDevices: Array<String>
    /**
     * The five counter models in display order. bindMineDataItem routes taps by adapter position,
     * so the order posts, liked, following, follower, community must match its cases 0 to 4.
     */
    private lateinit var data: MutableList<MineDataBean>

    /**
     * Both DAOs are fetched from EvtaVoDBManager.db on first access. Each getUserInfo or
     * getSelectVehicle call made through them later runs its own query.
     */
    val userVehicleDao: UserVehicleDao by lazy {
        EvtaVoDBManager.db.userVehicleDao
    }

    val userInfoDao: UserInfoDao by lazy {
        EvtaVoDBManager.db.userInfoDao
    }

    /**
     * Banners of type 6 or 7 from the latest AdBean reply. The list is cleared and refilled on
     * each non-empty reply. The banner click handlers index into it when the tap happens, so a tap
     * uses the list as it stands at that moment.
     */
    private val AdDate = mutableListOf<Advertising>()

    private val picListLocalMedia = mutableListOf<LocalMedia>()

    /**
     * Built on first access with LazyThreadSafetyMode.NONE, so that first access must happen on
     * one thread and after the scene has an activity, because requireActivity runs inside.
     * initData is the first place that touches it. The two buttons share gravity and differ only
     * in bottom margin, 160 dp against 240 dp, so the AI button sits 80 dp above this one.
     */
    private val onlineServiceFx by lazy(LazyThreadSafetyMode.NONE) {
        FxScopeHelper.Builder().apply {
            setLayout(com.evtavo.baisc.R.layout.layout_floatingx)
            setGravity(FxGravity.RIGHT_OR_BOTTOM)
            setBottomBorderMargin(dp2px(160f))
            setEnableAnimation(false)
            setEnableLog(false)
        }.build().toControl(requireActivity())
    }

    private val aiServiceFx by lazy(LazyThreadSafetyMode.NONE) {
        FxScopeHelper.Builder().apply {
            setLayout(com.evtavo.baisc.R.layout.layout_floatingx_ai)
            setGravity(FxGravity.RIGHT_OR_BOTTOM)
            setBottomBorderMargin(dp2px(240f))
            setEnableAnimation(false)
            setEnableLog(false)
        }.build().toControl(requireActivity())
    }

    /**
     * Builds the item list and, as a side effect, sets showSoftware. When a default SN is present
     * the list holds three entries: lab, vehicle software and help. Without one it holds only lab
     * and help.
     */
    private fun createItemData() = MineItemBean().apply {
        add(MineItemBeanItem(com.evtavo.baseres.R.drawable.icon_set_lab, com.evtavo.baseres.R.string.my_test_lab))
        if (!TextUtils.isEmpty(CarIconUtils.getInstance().getDefaultSn())) {
            add(
                MineItemBeanItem(com.evtavo.baseres.R.drawable.icon_set_carsoft, com.evtavo.baseres.R.string.my_vehicle_software),
            )
            showSoftware = true
        } else {
            showSoftware = false
        }
        add(MineItemBeanItem(com.evtavo.baseres.R.drawable.icon_set_help, com.evtavo.baseres.R.string.help_and_feedback))
    }

    /**
     * When the IS_LOGIN preference is true, builds a query string from stored preferences, the
     * first user row, the default SN, the locale and the app version code, then pushes GptWebScene
     * with that URL under "bundle_key_url". Otherwise it pushes the "m.Login" route.
     */
    private fun goToGpt() {
        var token = SPUtils.getInstance().getString("access_token")
        var sn = CarIconUtils.getInstance().getDefaultSn()

        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            var cc = SPUtils.getInstance().getString("cc")
            var userId = SPUtils.getInstance().getString("user_id")
            var data = userInfoDao.getUserInfo()[0]
            var email = SPUtils.getInstance().getString("account_email")
            var bundle = Bundle()
            // Only the user name and the email go through Uri.encode. The other values are
            // appended as they are stored. The SN appears once under serialNo and twice under sn.
            var url = "${H5_GPT}" +
                    "userId=" + userId +
                    "&cc=" + cc +
                    "&user_name=" + Uri.encode(data.name) +
                    "&email=" + Uri.encode(email) +
                    "&user_id=" + data.id +
                    "&token=" + token +
                    "&appid=9205&serialNo=" + sn + "&sn=" + sn +
                    "&lang=" + LangManager.getLocaleLanguage() + "&where=isPhone&logintype=androidapp&uid=tc_" + data.id +
                    "&app_version=" + AppUtils.getAppVersionCode() + "&app_id=9205&sn=" + sn +
                    "&messagecolor=FAE7A2&welcomename=welderen"
            bundle.putString("bundle_key_url", url)
            pushScene(GptWebScene::class.java, bundle)
        } else {
            pushScene("m.Login")
        }
    }

    /**
     * 监测当前用户登录信息，并更新界面
     */
    private fun initUserInfo() {
        // The header follows the user rows in the database, not the IS_LOGIN preference. Any row
        // at all selects the logged-in layout, which is filled from row 0.
        val userInfoList = EvtaVoDBManager.db.userInfoDao.getUserInfo()
        binding?.run {
            if (userInfoList.isNotEmpty()) {
                val userInfo = userInfoList[0]
                tvLogin.visibility = View.GONE
                tvTips.visibility = View.GONE
                tvNickName.visibility = View.VISIBLE
                tvBio.visibility = View.VISIBLE
                tvNickName.text = userInfo.name
                // The cached "user_about" preference takes priority over the view's current text.
                // The placeholder prompt is set only when both the preference and the view are
                // empty, so a bio shown earlier survives a refresh that has no cached value.
                val bio = SPUtils.getInstance().getString("user_about")
                if (TextUtils.isEmpty(bio)) {
                    if (TextUtils.isEmpty(tvBio.text)) {
                        tvBio.text = "Click here to edit your profile"
                    }
                } else {
                    tvBio.text = bio
                }
                val ivIcon: String = userInfo.avatar
                val ivPlaceholder: Int = com.evtavo.baseres.R.drawable.icon_def_user
                circleImgLoader(ivIcon, ivUserIcon, ivPlaceholder)
                mineDataList?.visibility = View.VISIBLE
                // The background is replaced only when the row has one. An empty value leaves any
                // earlier image, tint view and click listener in place. dontTransform stops Glide
                // from applying its default transformation for the view.
                if (!TextUtils.isEmpty(userInfo.bg)) {
                    Glide.with(requireSceneContext())
                        .load(userInfo.bg)
                        .dontTransform()
                        .into(ivUserBackground)
                    ivBgColor?.visibility = View.VISIBLE
                    // Tapping the background opens a preview of the remote image URL through
                    // previewImg.
                    ivUserBackground.setOnClickListener {
                        previewImg(
                            LocalMedia.generateHttpAsLocalMedia(userInfo.bg),
                        )
                    }
                }
            } else {
                // Logged-out layout. It clears the name and bio texts, so the next login repaints
                // them instead of keeping old values. It also shows the login prompt and hides the
                // counters grid.
                tvLogin.visibility = View.VISIBLE
                tvTips.visibility = View.VISIBLE
                tvNickName.visibility = View.GONE
                tvNickName.setText("")
                tvBio.visibility = View.GONE
                tvBio.text = ""
                tvTips.text = getString(com.evtavo.baseres.R.string.click_to_log_in_to_view_more_information)
                val ivIcon: Int = com.evtavo.baseres.R.drawable.icon_def_user
                circleImgLoader(ivIcon, ivUserIcon)
                mineDataList?.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the first entity whose deviceName equals LinkManager.lastConnectName(), and does so
     * only while the link reports a connection. With no connection, an empty list or no matching
     * name, the result is null.
     */
    fun getCurrentConnectDevice(dataList: List<DeviceListEntity>): DeviceListEntity? {
        if (LinkManager.isStateConnected()) {
            for (entity in dataList) {
                if (entity.deviceName == LinkManager.lastConnectName()) {
                    return entity
                }
            }
        }
        return null
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_tab_mine)
    }

    override fun getSceneClassName(): String {
        return "TabMineScene"
    }

    /**
     * Besides its normal call, this also runs every time onVisibleChanged reports the tab as
     * visible. The button listeners and the scroll listener are set again on each pass, and all
     * requests are re-sent. The six user requests go out only while IS_LOGIN is true. GetAD1
     * always goes out.
     */
    override fun initData() {
        super.initData()
        supAiDevices = resources.getStringArray(com.evtavo.baseres.R.array.supAiDevices)
        // The online button opens the same message center page as openMessageCenter, with the
        // default SN. The AI button runs goToGpt.
        onlineServiceFx.setClickListener(500) {
            startWebForUrl(
                DIAG_SERVICE_URL,
                CarIconUtils.getInstance().getDefaultSn(),
                getString(com.evtavo.baseres.R.string.message_center),
            )
        }
        aiServiceFx.setClickListener(500) { goToGpt() }
        // Any change in vertical position turns half-hide on for both buttons. Every scroll event
        // also schedules both resets one second later. While scrolling continues, new events keep
        // switching it back on, so the buttons settle fully shown about a second after the last
        // event.
        binding?.nsvHome?.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY || scrollY < oldScrollY) {
                onlineServiceFx.getConfigControl().setEnableHalfHide(true)
                aiServiceFx.getConfigControl().setEnableHalfHide(true)
            }
            postDelayed({
                resetOnlineServiceHalfHide()
            }, 1000L)
            postDelayed({
                resetAiServiceHalfHide()
            }, 1000L)
        }
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            mineMessenger?.input(QueryUserNumberCount())
            mineMessenger?.input(GetUserMedalList())
            mineMessenger?.input(GetAllMedalList())
            // The profile request is keyed by the stored user_id. Its reply comes back as
            // UserBaseInfoBean.
            mineMessenger?.input(GetUserBaseInfo(SPUtils.getInstance().getString("user_id")))
            mineMessenger?.input(QueryUserPoints())
            mineMessenger?.input(GetLinkUrl())
        }
        // The reply to this request arrives as AdBean and decides which banner layout is shown.
        mineMessenger?.input(GetAD1())
    }

    override fun initEvent() {
        super.initEvent()
        // Seeds five "--" placeholders so the grid has its full shape before the MineCountBean
        // reply replaces the list.
        data = mutableListOf(
            MineDataBean(
                "--",
                getString(com.evtavo.baseres.R.string.mine_posts),
            ),
            MineDataBean(
                "--",
                getString(com.evtavo.baseres.R.string.mine_liked),
            ),
            MineDataBean(
                "--",
                getString(com.evtavo.baseres.R.string.mine_following),
            ),
            MineDataBean(
                "--",
                getString(com.evtavo.baseres.R.string.mine_follower),
            ),
            MineDataBean(
                "--",
                getString(com.evtavo.baseres.R.string.mine_community),
            ),
        )
        binding?.run {
            // Header taps. Profile and quantum check the login state first. Orders, medals, the
            // settings drawer and the message center open directly.
            llUserInfo.setOnClickListener {
                openEditProfile()
            }
            rlMyQuantum?.setOnClickListener {
                openQuantum()
            }
            llStore.setOnClickListener {
                openOrders()
            }
            rlMedals.setOnClickListener {
                openMyBadge()
            }
            ivToolbarShare.setOnClickListener {
                openSettingDrawer()
            }
            ivCustomer?.setOnClickListener {
                openMessageCenter()
            }
        }

        // One BRV adapter is kept for the life of the scene. The output callback below captures it
        // and swaps its models when counts arrive.
        val adapter = BindingAdapter().apply {
            addType<MineDataBean>(R.layout.item_mine_data)
            onBind {
                bindMineDataItem()
            }
        }
        binding?.mineDataList?.adapter = adapter
        adapter.models = data

        // The single handler for every MineMessenger reply. The when matches on reply type.
        // UserInfoBean and any type not listed leave the screen unchanged.
        mineMessenger?.output(this) {
            when (it) {
                is UserPointsBean -> {
                    // Points are always shown. The quantum text changes only for a non-zero value,
                    // so a zero reply leaves the previous figure on screen. The reputations field
                    // still takes the new value in every case.
                    binding?.tvPoints?.text = it.points.toString()
                    if (it.reputations != 0) {
                        binding?.tvMyQuantumNum?.text = it.reputations.toString()
                    }
                    reputations = it.reputations
                }

                is MineCountBean -> {
                    // Each count is formatted by NumberUtils.amountConversion and paired with its
                    // label. A new list is built instead of editing the current models and is then
                    // assigned whole, so the grid rebinds with the same five positions.
                    val posts = NumberUtils.amountConversion(it.records.newsCount)
                    val postsName = getString(com.evtavo.baseres.R.string.mine_posts)
                    val postsData = MineDataBean(posts, postsName)
                    val likes = NumberUtils.amountConversion(it.records.likedCount)
                    val likesName = getString(com.evtavo.baseres.R.string.mine_liked)
                    val likesData = MineDataBean(likes, likesName)
                    val following = NumberUtils.amountConversion(it.records.followerCount)
                    val followingName = getString(com.evtavo.baseres.R.string.mine_following)
                    val followingData = MineDataBean(following, followingName)
                    val follower = NumberUtils.amountConversion(it.records.fansCount)
                    val followerName = getString(com.evtavo.baseres.R.string.mine_follower)
                    val followerData = MineDataBean(follower, followerName)
                    val community = NumberUtils.amountConversion(it.records.communityCount)
                    val communityName = getString(com.evtavo.baseres.R.string.mine_community)
                    val communityData = MineDataBean(community, communityName)
                    data = mutableListOf(
                        postsData,
                        likesData,
                        followingData,
                        followerData,
                        communityData,
                    )
                    adapter.models = data
                }

                is MineUserMedalBean -> {
                    // The medal count is the size of the records list. It is used both for the
                    // label and for reputationsCount.
                    binding?.tvMedalsNum?.text = it.records.size.toString()
                    reputationsCount = it.records.size
                }

                is AllMedalBean -> {
                    // Keeps the full medal list, then sends a second points query with type "2".
                    // That reply comes back through the UserPointsBean branch above and overwrites
                    // points and reputations again.
                    allMedalBean = it
                    mineMessenger?.input(QueryUserPoints(type = "2"))
                }

                is UserInfoBean -> {
                }

                is UserBaseInfoBean -> {
                    // Profile reply. Unlike initUserInfo, a non-empty bio is also written to the
                    // "user_about" preference, so the next initUserInfo can show it before this
                    // reply arrives. An empty bio keeps whatever text is on screen, or sets the
                    // prompt when the text is empty.
                    brandId = it.brandId
                    binding?.run {
                        if (it.bio == "") {
                            if (TextUtils.isEmpty(tvBio.text)) {
                                tvBio.text = "Click here to edit your profile"
                            }
                        } else {
                            tvBio.text = it.bio
                            SPUtils.getInstance().put("user_about", it.bio)
                        }
                        // The background from this reply replaces the one loaded from the database
                        // row. An empty value keeps the current image.
                        if (!TextUtils.isEmpty(it.bg)) {
                            Glide.with(requireSceneContext())
                                .load(it.bg)
                                .into(ivUserBackground)
                            ivBgColor?.visibility = View.VISIBLE
                        }
                        // The three auth badges are restyled from this reply's auth fields every
                        // time it arrives.
                        updateAuthVisibility(it)
                    }
                }

                is AdBean -> {
                    // Only entries of type 6 or 7 are kept. An empty advertising list skips the
                    // whole block and leaves the banners as they were. A non-empty list with no
                    // such types hides every banner view in the else branch below.
                    val adData = it.advertising!!
                    if (adData.isNotEmpty()) {
                        AdDate.clear()
                        adData.forEach { item ->
                            if (item.type == 6 || item.type == 7) {
                                AdDate.add(item)
                            }
                        }
                        if (AdDate.isNotEmpty()) {
                            binding?.run {
                                // The layout is chosen by count. One kept banner uses the single
                                // view with corner radius 8. Two use the side-by-side pair. With
                                // three or more kept entries neither branch runs, and the views
                                // keep their previous state.
                                when {
                                    AdDate.size == 1 -> {
                                        llInvitationTwo?.visibility = View.GONE
                                        // Only the first image of each entry is loaded. The click
                                        // listener is attached before the view is made visible.
                                        roundedCornersImgLoader(AdDate[0].img!![0], ivInvitationSingle!!, 8)
                                        ivInvitationSingle?.setOnClickListener {
                                            onAdSingleClick()
                                        }
                                        ivInvitationSingle?.visibility = View.VISIBLE
                                        llInvitationSingle?.visibility = View.VISIBLE
                                    }

                                    AdDate.size == 2 -> {
                                        llInvitationTwo?.visibility = View.VISIBLE
                                        roundedCornersImgLoader(AdDate[0].img!![0], ivInvitation, 8)
                                        roundedCornersImgLoader(AdDate[1].img!![0], ivInvitation1!!, 8)
                                        ivInvitation.setOnClickListener {
                                            onAdFirstClick()
                                        }
                                        ivInvitation1?.setOnClickListener {
                                            onAdSecondClick()
                                        }

                                        ivInvitationSingle?.visibility = View.GONE
                                        llInvitationSingle?.visibility = View.GONE
                                    }
                                } // 根据数量 切换样式
                            }
                        } else {
                            binding?.run {
                                llInvitationTwo?.visibility = View.GONE
                                ivInvitationSingle?.visibility = View.GONE
                                llInvitationSingle?.visibility = View.GONE
                            }
                        }
                    }
                }

                is LinkUrlBean -> {
                    // Saves the address URL that openShippingAddress later reads. Until this reply
                    // has been stored, that method falls back to MALL_ADDRESS.
                    SPUtils.getInstance().put("LINK_ADDRESS", it.addressUrl)
                }
            }
        }
    }

    /**
     * Opens PictureSelector's external preview for the single item at index 0, using the Glide
     * engine. Delete does nothing, and both long-press handlers return false.
     */
    private fun previewImg(mediaList: LocalMedia) {
        // 自定义长按事件
        PictureSelector.create(requireActivity())
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                }

                override fun onLongPressDownload(
                    context: Context,
                    media: LocalMedia,
                ): Boolean {
                    return false
                }

                fun onLongPressDownload(media: LocalMedia): Boolean {
                    return false
                }
            })
            .startActivityPreview(0, false, arrayListOf<LocalMedia>(mediaList))
    }

    /**
     * Calls startWebForUrl with the default SN and an extra true flag, which the direct
     * startWebForUrl calls in this class don't pass.
     */
    private fun pushX5WebView(url: String, title: String) {
        startWebForUrl(url, CarIconUtils.getInstance().getDefaultSn(), title, true)
    }

    /**
     * Wraps color in a ColorDrawable and hands it to noun on the parent scene, which is cast to
     * BaseScene.
     */
    private fun setBarColor(color: Int) {
        (parentScene as BaseScene).noun(ColorDrawable(color))
    }

    /**
     * A flag counts as set when it is non-empty and not "2". Set flags get the gray style and a
     * click listener that opens that auth scene. Unset flags get the colored style, and no
     * listener is attached here. For example, carOwnerAuth "1" gives gray plus a listener, while
     * "2" or "" gives the colored style.
     */
    private fun updateAuthVisibility(authBean: UserBaseInfoBean) {
        binding?.let {
            val isCarOwner = !TextUtils.isEmpty(authBean.carOwnerAuth) && authBean.carOwnerAuth != "2"
            val isTechnician = !TextUtils.isEmpty(authBean.technicianAuth) && authBean.technicianAuth != "2"
            val isSocial = !TextUtils.isEmpty(authBean.socialAuth) && authBean.socialAuth != "2"

            if (isCarOwner) {
                it.ivAuthCar.setImageResource(com.evtavo.baseres.R.drawable.icon_car_owner_gray)
                it.tvAuthCar.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_car_owner_gray_bg)
                it.tvAuthCar.setTextColor(Color.parseColor("#727b82"))
                it.rlCarOwner.setOnClickListener {
                    openCarOwnerAuth()
                }
            } else {
                it.ivAuthCar.setImageResource(com.evtavo.baseres.R.drawable.icon_car_owner)
                it.tvAuthCar.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_car_owner_bg)
                it.tvAuthCar.setTextColor(Color.parseColor("#1CB09F"))
            }

            if (isTechnician) {
                it.ivAuthTechnician.setImageResource(com.evtavo.baseres.R.drawable.icon_influencer_gray)
                it.tvAuthTechnician.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_car_owner_gray_bg)
                it.tvAuthTechnician.setTextColor(Color.parseColor("#727b82"))
                it.rlTechnician.setOnClickListener {
                    openTechnicianAuth()
                }
            } else {
                it.ivAuthTechnician.setImageResource(com.evtavo.baseres.R.drawable.icon_technician)
                it.tvAuthTechnician.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_technician_bg)
                it.tvAuthTechnician.setTextColor(Color.parseColor("#4339d4"))
            }

            if (isSocial) {
                it.ivAuthInfluencer.setImageResource(com.evtavo.baseres.R.drawable.icon_technician_gray)
                it.tvInfluencer.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_car_owner_gray_bg)
                it.tvInfluencer.setTextColor(Color.parseColor("#727b82"))
                it.rlInfluencer.setOnClickListener {
                    openInfluencerAuth()
                }
            } else {
                it.ivAuthInfluencer.setImageResource(com.evtavo.baseres.R.drawable.icon_influencer)
                it.tvInfluencer.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_car_influencer_bg)
                it.tvInfluencer.setTextColor(Color.parseColor("#2c6592"))
            }

            // Runs at most once per scene instance. The listener removes itself on the first
            // layout pass and sets isAuth, so later replies skip this block. Both background views
            // get a height equal to the auth row plus the background: with llAuth at 120 px and a
            // 400 px background, each becomes 520 px tall.
            if (!isAuth) {
                it.llAuth.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        it.llAuth.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        val llAuthHeight = it.llAuth.height
                        val ivBgHeight = it.ivUserBackground.layoutParams.height

                        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, llAuthHeight + ivBgHeight)
                        it.ivBgColor.layoutParams = layoutParams
                        it.ivUserBackground.layoutParams = layoutParams
                        isAuth = true
                    }
                })
            }
        }
    }

    /**
     * Guards the one-time background resize in updateAuthVisibility. Being internal rather than
     * private, it can also be read or set from elsewhere in the module.
     */
    internal var isAuth = false
    /**
     * Both messengers are scoped to this scene. Replies to the inputs sent in initData therefore
     * reach the output callback registered in initEvent.
     */
    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
        dynamicMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
    }

    override fun isFitsSystemWindows() = false

    override fun isNeedAlarm() = false

    override fun isNeedEventBus() = true

    override fun isNeedListenSystemKeyBack() = false

    override fun isShowToolbar() = false

    /**
     * Adds a back handler tied to this scene. The first press shows a toast, records the time and
     * consumes the press by returning true. A later press whose gap truncates to 2 seconds or less
     * finishes the activity. Because toSeconds truncates, a 2999 ms gap counts as 2 and exits,
     * while 3000 ms shows the toast again.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments!!.getInt("index", 0)
        requireNavigationScene().addOnBackPressedListener(
            this,
            object : OnBackPressedListener {
                var time: Long = 0
                override fun onBackPressed(): Boolean {
                    val timeMillis = System.currentTimeMillis()
                    if (time != 0L) {
                        val second = TimeUnit.MILLISECONDS.toSeconds(timeMillis - time)
                        if (second <= 2) {
                            requireActivity().finish()
                            // Returns false after finish, so this handler does not consume the
                            // press that closes the activity.
                            return false
                        }
                    }
                    showShortToast(getString(com.evtavo.baseres.R.string.nav_interrupt_tip))
                    time = System.currentTimeMillis()
                    return true
                }
            },
        )
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The header is rebuilt on every post-resume, so profile or login changes made in pushed
     * scenes show up on return.
     */
    override fun onPostResume() {
        super.onPostResume()
        initUserInfo()
    }

    /**
     * The ?. calls mean each tool row may be absent from the inflated layout. Every row that is
     * present routes to onClick.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigatorBarColor(com.evtavo.baseres.R.color.color_withe)
        binding?.run {
            rlMyPoints.setOnClickListener {
                openPointsPage()
            }
            llMyDevice?.setOnClickListener(this@TabMineScene)
            llMyVehicle?.setOnClickListener(this@TabMineScene)
            llDiagnosticReport?.setOnClickListener(this@TabMineScene)
            llFaultLightDescription?.setOnClickListener(this@TabMineScene)
            llFaultCode?.setOnClickListener(this@TabMineScene)
            llRecallsRecord?.setOnClickListener(this@TabMineScene)
            llVehicleSafetyRatings?.setOnClickListener(this@TabMineScene)
            llMyTestLab?.setOnClickListener(this@TabMineScene)
            llMyVehicleSoftware?.setOnClickListener(this@TabMineScene)
            llHelpAndFeedback?.setOnClickListener(this@TabMineScene)
        }
    }

    /**
     * On becoming visible, it logs the screen, sets a white background through noun, sets the
     * status bar appearance, reruns initData and shows the online button. It shows the AI button
     * when the default SN starts with a prefix from supAiDevices, calling show once for each
     * matching prefix. On hiding, both buttons are hidden.
     */
    override fun onVisibleChanged(visible: Boolean) {
        MLog.e("weq", "mine---onVisibleChanged---$visible")
        if (visible) {
            SPUtils.getInstance().getString("shop_state", "1")
            StatisticsUtils.getInstance().screenPage(getSceneClassName())
            noun(ColorDrawable(resources.getColor(com.evtavo.baseres.R.color.color_withe)))
            setAppearanceLightStatusBars(false)
            initData()
            onlineServiceFx.show()
            for (item in supAiDevices) {
                if (CarIconUtils.getInstance().getDefaultSn()!!.startsWith(item)) {
                    aiServiceFx.show()
                }
            }
        } else {
            onlineServiceFx.hide()
            aiServiceFx.hide()
        }
    }

    /**
     * Dispatches by view id. Ids without a case do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_my_device -> {
                logEvent("my_device_click")
                StatisticsUtils.getInstance().viewClick("My Device")
                // The push to MyDeviceScene happens inside the preparePermissions callback rather
                // than right away.
                preparePermissions {
                    requireNavigationScene().push(MyDeviceScene::class.java)
                }
            }

            R.id.ll_my_vehicle -> {
                StatisticsUtils.getInstance().viewClick("m.VEHICLE")
                requireNavigationScene().push(MyVehicleScene::class.java)
            }

            R.id.ll_diagnostic_report -> {
                StatisticsUtils.getInstance().viewClick("Diagnostic Report")
                // The Router lookup can return null, in which case nothing is pushed. The fault
                // code case below follows the same rule.
                val diagnoseScene = Router.withScene("m.diagnose").navigate()

                if (diagnoseScene != null) {
                    requireNavigationScene().push(diagnoseScene)
                }
            }

            R.id.ll_fault_light_description -> {
                StatisticsUtils.getInstance().viewClick("Fault Light Description")
                startWebForUrl(
                    "${FAULT_LIGHT_LIST_H5.appendUrlParamSeparator()}logintype=androidapp&welcomename=WeldeRen&lan=${LangManager.getLanguage()}&cssType=white",
                    title = getString(com.evtavo.baseres.R.string.fault_light),
                )
            }

            R.id.ll_fault_code -> {
                StatisticsUtils.getInstance().viewClick("Fault Code Library")
                val dtcScene = Router.withScene("m.DTC_LIB").navigate()

                if (dtcScene != null) {
                    requireNavigationScene().push(dtcScene)
                }
            }

            // make and year are appended only when the selected vehicle has them, so with no
            // selected vehicle the URL ends at themetype=yellow. For example, a vehicle with a
            // manufacturer and an empty year adds only &make= followed by the URL-encoded full
            // name from SoftNameUtils.
            R.id.ll_recalls_record -> {
                val etUrl = CAR_CALLBACK_HOME_H5.appendUrlParamSeparator()
                var makeValue = ""
                var yearValue = ""
                if (!userVehicleDao.getSelectVehicle()?.manufacturer.isNullOrEmpty()) {
                    makeValue = SoftNameUtils.toFullName(userVehicleDao.getSelectVehicle()!!.manufacturer)
                        .let { "&make=${Uri.encode(it)}" }
                }
                if (!userVehicleDao.getSelectVehicle()?.year.isNullOrEmpty()) {
                    yearValue = userVehicleDao.getSelectVehicle()!!.year.let { "&year=$it" }
                }
                startWebForUrl(
                    "${etUrl}themetype=yellow$makeValue$yearValue",
                    title = getString(com.evtavo.baseres.R.string.recalls_record),
                )
            }

            // Builds the same make and year parameters as the recalls case but on
            // CAR_SECURITY_RATING_H5. Unlike that case, it also records a view click first.
            R.id.ll_vehicle_safety_ratings -> {
                StatisticsUtils.getInstance().viewClick("Vehicle Safety Ratings")
                var makeValue = ""
                var yearValue = ""
                if (!userVehicleDao.getSelectVehicle()?.manufacturer.isNullOrEmpty()) {
                    makeValue = SoftNameUtils.toFullName(userVehicleDao.getSelectVehicle()!!.manufacturer)
                        .let { "&make=${Uri.encode(it)}" }
                }
                if (!userVehicleDao.getSelectVehicle()?.year.isNullOrEmpty()) {
                    yearValue = userVehicleDao.getSelectVehicle()!!.year.let { "&year=$it" }
                }
                val etUrl = CAR_SECURITY_RATING_H5.appendUrlParamSeparator()
                startWebForUrl(
                    "${etUrl}themetype=yellow$makeValue$yearValue",
                    title = getString(com.evtavo.baseres.R.string.vehicle_safety_ratings),
                )
            }

            R.id.ll_my_test_lab -> {
                pushX5WebView(PRIVATE_TEST_LAB_H5 + "toolBarColor=FFF6D6", getString(com.evtavo.baseres.R.string.my_test_lab)) // my_test_lab
            }

            R.id.ll_my_vehicle_software -> {
                // The software list scene receives its title in the bundle under "title".
                val bundle = Bundle().apply {
                    putString("title", getString(com.evtavo.baseres.R.string.my_car_soft))
                }
                pushScene(MineDownloadSoftScene::class.java, bundle)
            }

            R.id.ll_help_and_feedback -> {
                logEvent("my_feedback_click")
                pushScene(HelpScene::class.java)
            }
        }
    }

    /**
     * Login is decided by the IS_LOGIN preference here, not by the user table. When the preference
     * is false, the login scene is pushed and the counters grid is hidden at the same time.
     */
    private fun Scene.openEditProfile() {
        logEvent("my_user_click")
        StatisticsUtils.getInstance().viewClick("Edit Profile")
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            requireNavigationScene().push(AccountSettingsScene::class.java)
        } else {
            requireNavigationScene().push(LoginScene::class.java)
            binding?.mineDataList?.visibility = View.GONE
        }
    }

    /**
     * Both resets run one second after each scroll event, so the floating buttons show fully again
     * once scrolling stops.
     */
    private fun Scene.resetOnlineServiceHalfHide() {
        onlineServiceFx.getConfigControl().setEnableHalfHide(false)
    }

    private fun Scene.resetAiServiceHalfHide() {
        aiServiceFx.getConfigControl().setEnableHalfHide(false)
    }

    /**
     * This reads the first user row twice and opens the login scene if the user table is empty. The medal and
     * quantum counts are whatever the last replies stored, or 0 before any reply.
     */
    private fun Scene.openQuantum() {
        if (userInfoDao.getUserInfo().isEmpty()) {
            pushScene(LoginScene::class.java)
            return
        }
        val data = Bundle().apply {
            putInt("MY_BADGE", reputationsCount)
            putInt("MY_QUANTUM", reputations)
            putString("AVATAR", userInfoDao.getUserInfo()[0].avatar)
            putString("USER_NAME", userInfoDao.getUserInfo()[0].name)
        }
        pushScene(MyQuantumScene::class.java, data)
    }

    /**
     * The three auth entry points differ only in the value passed to newInstance: 1 for car owner,
     * 2 for technician and 3 for influencer.
     */
    private fun Scene.openCarOwnerAuth() {
        pushScene(MineAuthenticationScene().newInstance(1))
    }

    private fun Scene.openTechnicianAuth() {
        pushScene(MineAuthenticationScene().newInstance(2))
    }

    private fun Scene.openInfluencerAuth() {
        pushScene(MineAuthenticationScene().newInstance(3))
    }

    /**
     * The medals scene receives the stored user_id under "userId".
     */
    private fun Scene.openMyBadge() {
        StatisticsUtils.getInstance().viewClick("My Badge")
        val data = Bundle()
        data.putString("userId", SPUtils.getInstance().getString("user_id"))
        pushScene(MedalsScene::class.java, data)
    }

    /**
     * The drawer slides in from the right. It is given the dynamic messenger and this scene, and
     * its callback opens the shipping address page.
     */
    private fun Scene.openSettingDrawer() {
        XPopup.Builder(requireSceneContext())
            .popupPosition(PopupPosition.Right)
            .isDestroyOnDismiss(true) // 关闭后销毁
            .asCustom(
                SettingDrawerPopupView(
                    requireSceneContext(),
                    dynamicMessenger,
                    this@TabMineScene,
                    {
                        openShippingAddress()
                    },
                ),
            )
            .show()
    }

    private fun Scene.openPointsPage() {
        StatisticsUtils.getInstance().viewClick("DF point")
        pushX5WebView(
            url = DIAG_INTEGRAL_CENTER_H5 + "cssType=white&ad=false&toolBarColor=FF6054",
            title = getString(com.evtavo.baseres.R.string.my_points),
        ) // my_points
    }

    /**
     * The order page URL comes from the "LINK_ORDER" preference, falling back to MALL_ORDER. The
     * page opens with an empty SN.
     */
    private fun openOrders() {
        val mallUrl = SPUtils.getInstance().getString("LINK_ORDER", MALL_ORDER)
        startWebForUrl(mallUrl, "", resources.getString(com.evtavo.baseres.R.string.my_order))
    }

    /**
     * Reads the address URL saved by the LinkUrlBean reply, or MALL_ADDRESS when none has been
     * stored.
     */
    private fun openShippingAddress() {
        val addressUrl = SPUtils.getInstance().getString("LINK_ADDRESS", MALL_ADDRESS)
        startWebForUrl(addressUrl, title = resources.getString(com.evtavo.baseres.R.string.shipping_address))
    }

    private fun openMessageCenter() {
        startWebForUrl(DIAG_SERVICE_URL, CarIconUtils.getInstance().getDefaultSn(), getString(com.evtavo.baseres.R.string.message_center))
    }


    /**
     * EventBus delivers String events to this overload on the main thread, since isNeedEventBus
     * returns true. Login success and mine refresh rebuild the header from the database. Going
     * home posts a SaveCreateDynamicBean. DEVICE_REFRESH matches but does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        if (event == CommonEvent.DEVICE_REFRESH) {
        }

        if (event == CommonEvent.MINE_REFRESH || event == CommonEvent.LOGIN_SUC) {
            initUserInfo()
        }

        if (event == CommonEvent.EVENT_GO_HOME) {
            // Going home posts an empty SaveCreateDynamicBean: empty texts and lists, and 0L as its
            // long field.
            postEvent(
                SaveCreateDynamicBean(
                    ArrayList(),
                    "",
                    "",
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    false,
                    0L,
                    1,
                    "",
                    false,
                    ArrayList(),
                ),
            )
        }
    }

    /**
     * Share events open a ShareDialog on the context of BaseApplication's main scene rather than
     * this one. Only the link is filled in, and the callback is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShareReportLinkBean) {
        val context = BaseApplication.instance.mainScene!!.requireSceneContext()
        showXpopupIsDestroyOnDismiss(
            ShareDialog(
                context,
                dynamicMessenger,
                event.link,
                ArrayList(),
                true,
                false,
                false,
                false,
                false,
                "",
                false,
                false,
                {
                },
            ),
        )
    }

    /**
     * The single banner and the first of two banners both open AdDate[0] and report
     * "me_left_banner_click". The second banner reports "me_right_banner_click". Each handler
     * uploads its event at once, with the URL under banner_url.
     */
    private fun Scene.onAdSingleClick() {
        pushX5WebView(AdDate[0].url, AdDate[0].title)
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        params["banner_url"] = AdDate[0].url
        StatisticsUtils.getInstance().clickAndUploadNow("me_left_banner_click", params, StatisticsState.CLICK_TYPE)
    }

    private fun Scene.onAdFirstClick() {
        pushX5WebView(AdDate[0].url, AdDate[0].title)
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        params["banner_url"] = AdDate[0].url
        StatisticsUtils.getInstance().clickAndUploadNow("me_left_banner_click", params, StatisticsState.CLICK_TYPE)
    }

    private fun Scene.onAdSecondClick() {
        pushX5WebView(AdDate[1].url, AdDate[1].title)
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        params["banner_url"] = AdDate[1].url
        StatisticsUtils.getInstance().clickAndUploadNow("me_right_banner_click", params, StatisticsState.CLICK_TYPE)
    }

    /**
     * Binds one counter cell: the number as text and the label from data. The click handler reads
     * the holder's position when the tap happens. Position 0 opens posts with the user id, brandId
     * and account name. Positions 1 to 4 open likes, following, followers with type 1, and
     * community.
     */
    private fun BindingAdapter.BindingViewHolder.bindMineDataItem() {
        val itemData = this.getModel<MineDataBean>()
        findView<TextView>(R.id.tv_number).text = itemData.number.toString()
        findView<TextView>(R.id.tv_name).text = itemData.data
        itemView.setOnClickListener {
            when (this.position) {
                0 -> {
                    StatisticsUtils.getInstance().viewClick("Posts")
                    val data = Bundle().apply {
                        putString("userId", SPUtils.getInstance().getString("user_id"))
                        putInt("storeId", brandId)
                        putString("storeName", SPUtils.getInstance().getString("account_user_name"))
                    }
                    this@TabMineScene.pushScene("b.bbs_mine_dynamic", data)
                }

                1 -> {
                    StatisticsUtils.getInstance().viewClick("Likes")
                    this@TabMineScene.pushScene(LikesListScene())
                }

                2 -> {
                    StatisticsUtils.getInstance().viewClick("Following")
                    this@TabMineScene.pushScene(MineFollowingScene())
                }

                3 -> {
                    StatisticsUtils.getInstance().viewClick("Follower")
                    val data = Bundle().apply {
                        putInt("type", 1)
                    }
                    this@TabMineScene.pushScene(NewFollowersScene::class.java, data)
                }

                4 -> {
                    StatisticsUtils.getInstance().viewClick("Community")
                    this@TabMineScene.pushScene(MineCommunityScene())
                }
            }
        }
    }
}
