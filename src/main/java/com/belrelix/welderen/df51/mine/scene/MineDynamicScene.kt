/*
 * Shows a user's profile page: a header with avatar, name, bio, background and medals, a grid of
 * count tiles, and tabbed post lists in a collapsing layout. The page is built one of two ways. If
 * userId matches the stored "user_id", it is the viewer's own profile, with up to four tabs, four
 * count tiles and header data read from the local database. For anyone else it shows one post
 * list, follow and chat buttons, and block handling. Requests go out through three scene-scoped
 * messengers. Replies come back to onMineMessage, onBlockResult and onBlockedAccountChanged, which
 * update the follow and block flags and the views.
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
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.df51.mine.bean.MineCountBean
import com.belrelix.welderen.df51.mine.bean.MineUserMedalBean
import com.belrelix.welderen.df51.mine.bean.UserDetailBean
import com.belrelix.welderen.df51.mine.databinding.LayoutMineDynamicBinding
import com.belrelix.welderen.df51.mine.scene.message.CancelFollow
import com.belrelix.welderen.df51.mine.scene.message.ClickFollow
import com.belrelix.welderen.df51.mine.scene.message.GetUserMedalList
import com.belrelix.welderen.df51.mine.scene.message.QueryUserDetail
import com.belrelix.welderen.df51.mine.scene.message.QueryUserNumberCount
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.brv.BindingAdapter
import com.example.home_bbs_module.CommodityScene
import com.example.home_bbs_module.DynamicScene
import com.example.home_bbs_module.LikesListScene
import com.example.home_bbs_module.NewFollowersScene
import com.example.home_bbs_module.bean.BlockedAccountBean
import com.example.home_bbs_module.message.BlockFans
import com.example.home_bbs_module.message.BlockFansStates
import com.example.home_bbs_module.message.QueryUserBlockedState
import com.example.home_bbs_module.messenger.CustomerMessenger
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.utils.NumberUtils
import com.example.home_bbs_module.widget.ShareDialog
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.http.url.H5_REPORT
import com.evtavo.baisc.http.url.H5_SHARE_URL
import com.evtavo.baisc.img.glide.transformation.BlurTransformation
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baseres.R
import com.evtavo.thinkim.core.im.manager.ThinkUserManager
import com.evtavo.thinkim.ui.activity.ChatActivity
import com.xiaojinzi.component.anno.SceneAnno

import kotlin.math.abs

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@SceneAnno("b.bbs_mine_dynamic")
class MineDynamicScene : MvvmScene<LayoutMineDynamicBinding>() {
    /**
     * Assigned in initViewModel. Sends count, detail, medal and follow requests, and its replies
     * arrive in onMineMessage.
     */
    var mineMessenger: MineMessenger? = null

    /**
     * Used for block and unblock requests; onBlockResult receives its replies. As a lateinit, it
     * must be assigned in initViewModel before initEvent or onViewCreated reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var customerMessenger: CustomerMessenger
    /**
     * Sends QueryUserBlockedState, and onBlockedAccountChanged receives the reply. The same
     * lateinit ordering applies as for customerMessenger.
     */
    private lateinit var dynamicMessenger: DynamicMessenger
    /**
     * Models for the count grid. onMineMessage replaces this list and then reassigns
     * adapter.models, so onDataItemClicked can index it by adapter position.
     */
    private lateinit var data: MutableList<MineDataBean>
    private lateinit var adapter: BindingAdapter
    /**
     * Pages for the view pager, chosen in onViewCreated. Their order must match the tab titles
     * built from it.
     */
    private lateinit var sceneList: List<UserVisibleHintGroupScene>
    /**
     * Stays "0" only if no argument supplies an id. onViewCreated then swaps in the logged-in
     * user's stored id. Every follow, chat and block call runs toInt on it, so it must hold a
     * numeric string.
     */
    public var userId = "0"
    /**
     * Set from the detail reply's isFollow field and from the follow or unfollow replies. It
     * decides whether tapping the follow button follows or asks to unfollow.
     */
    private var isFollow = false
    /**
     * Set when the detail reply has isFollow == 2. It is cleared only by unBlockThisUser.
     */
    private var isBlock = false
    /**
     * Set when the blocked-state query returns records, meaning this account is on the viewer's
     * block list. Follow taps then show the follow-and-unblock prompt, and the share dialog gets
     * it as isBlocked.
     */
    private var isBlockThisAccount = false
    /**
     * Starts empty and is replaced by the detail reply. Its name feeds the share text and the
     * report URL. On the own-profile path no detail reply arrives, so the share text falls back to
     * the stored account name.
     */
    private var userDetailBean = UserDetailBean()
    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        // The non-null assertion throws if the bundle has no "userId" string, so every caller must
        // pass one.
        userId = bundle.getString("userId")!!
    }

    override fun initData() {
        super.initData()

    }

    /**
     * Returns a fixed name instead of a class lookup.
     */
    override fun getSceneClassName(): String {
        return "MineDynamicScene"
    }

    /**
     * Subscribes each messenger's output to a handler on this scene. All three messengers must
     * already exist, which is why initViewModel assigns them.
     */
    override fun initEvent() {
        super.initEvent()
        mineMessenger?.output(this@MineDynamicScene) { onMineMessage(it) }
        customerMessenger.output(this@MineDynamicScene) { onBlockResult(it) }
        dynamicMessenger.output(this@MineDynamicScene) { onBlockedAccountChanged(it) }
    }

    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
        customerMessenger = getSceneScopeViewModel(CustomerMessenger::class.java)
        dynamicMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
    }

    /**
     * The layout supplies its own toolbar, clToolbar, so the base toolbar is turned off.
     */
    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or zero id means the viewer's own profile, so the stored login id takes its
        // place. Every own-profile check below compares against that same stored id.
        if (userId == "0") {
            userId = SPUtils.getInstance().getString("user_id")
        }

        binding?.let {
            it.clToolbar.alpha = 1.0f
            it.ivToolbarIcon.alpha = (1.0f)
            it.tvToolbarUserName.alpha = (1.0f)

            // The toolbar background starts fully transparent and fades in as the header
            // collapses.
            it.clToolbar.background.alpha = 0
            // verticalOffset is zero or negative as the app bar collapses, so abs turns it into
            // the scrolled distance.
            it.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                val offset = abs(verticalOffset)
                // Background alpha is half the offset, capped at 255. For example, an offset of
                // 300 gives 150, and an offset of 600 gives 300, which is capped to 255.
                it.clToolbar.background.alpha = (offset / 2).coerceAtMost(255)
                // Icon and name opacity scale as offset divided by 200. An offset of 100 gives
                // 0.5, and 200 gives full opacity.
                it.ivToolbarIcon.alpha = (offset.toFloat() / 200)
                it.tvToolbarUserName.alpha = (offset.toFloat() / 200)
            }

            // A missing storeId defaults to 0. Only a positive value adds the store tab.
            val storeId = arguments?.getInt("storeId", 0)!!
            if (SPUtils.getInstance().getString("user_id") == userId) {
                // The own profile with a store gets four pages: the store's commodity page, then
                // three post lists created with the codes 10005, 10006 and 10007.
                // offscreenPageLimit equals the page count, so every page stays loaded.
                if (storeId > 0) {
                    sceneList = listOf(
                        CommodityScene.newInstance(
                            arguments?.getInt("storeId", 0)!!,
                            arguments?.getString("storeName", "")!!
                        ),
                        DynamicScene.newInstance(0, 10005),
                        DynamicScene.newInstance(0, 10006),
                        DynamicScene.newInstance(0, 10007)
                    )
                    it.vp.offscreenPageLimit = 4
                } else {
                    sceneList = listOf(
                        DynamicScene.newInstance(0, 10005),
                        DynamicScene.newInstance(0, 10006),
                        DynamicScene.newInstance(0, 10007)
                    )
                    it.vp.offscreenPageLimit = 3
                }
                it.ivToolbarShare.visibility = View.GONE

            } else {
                // Another user's profile gets one post list, created with that user's numeric id
                // and code 10008. The tab indicator is hidden later, and sharing is enabled.
                sceneList = listOf(DynamicScene.newInstance(userId.toInt(), 10008))
                it.vp.offscreenPageLimit = 1
                it.ivToolbarShare.visibility = View.VISIBLE
                // The blocked-state query only runs for a logged-in viewer. Otherwise
                // isBlockThisAccount stays false.
                if (checkIsLogin()) {
                    dynamicMessenger.input(QueryUserBlockedState(userId))
                }
            }

            // Taps within 1000 ms of the previous one are ignored. A logged-out viewer is sent to
            // the login scene instead of the share dialog.
            ClickUtils.applySingleDebouncing(it.ivToolbarShare, 1000L) { _ ->
                if (!checkIsLogin()) {
                    pushScene("m.Login")
                } else {
                    showShareDialog()
                }
            }

            // Binds sceneList to the view pager as its pages. This must happen before the
            // indicator is bound to the pager below.
            GroupSceneUIUtility.setupWithViewPager(it.vp, this, sceneList)

            // This local list of tab titles shadows the data property. The string array titles the
            // three DynamicScene pages; a CommodityScene page in front takes the store's title.
            val data = mutableListOf<String>()
            // Only one title comes from the mall array, so the titles line up with the four pages
            // only when the store page comes first. Without a store, the three menu titles match
            // the three DynamicScene pages.
            if (sceneList[0] is CommodityScene) data.add(resources.getStringArray(R.array.mall_brand_detail_tag)[0])
            val naviHeads = resources.getStringArray(R.array.mine_dynamic_menu)
            data.addAll(naviHeads)

            val indicator =
                findViewById<MagicIndicator>(com.belrelix.welderen.df51.mine.R.id.indicator)


            // With isAdjustMode on, the tabs share the width evenly instead of scrolling.
            val commonNavigator = CommonNavigator(activity)
            commonNavigator.isAdjustMode = true

            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return data.size
                }

                // Each tab jumps to its page without animation, and titles shift color between
                // gray and black as the pager moves.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView: ColorTransitionPagerTitleView =
                        ColorTransitionPagerTitleView(context)
                    simplePagerTitleView.text = data[index]
                    simplePagerTitleView.normalColor = resources.getColor(R.color.text_color_666666)
                    simplePagerTitleView.selectedColor = Color.BLACK
                    simplePagerTitleView.setOnClickListener { _ ->
                        it.vp.setCurrentItem(index, false)
                    }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)

                    indicator.setColors(Color.parseColor("#DDA527"))

                    return indicator
                }
            }

            indicator.navigator = commonNavigator
            // Binding keeps the indicator line and title colors in step with pager swipes.
            ViewPagerHelper.bind(indicator, it.vp)
            it.vp.setCurrentItem(0, true)


            it.ibtnToolbarLeft.setOnClickListener {
                onToolbarBack()
            }
            // Own profile: a 4-column grid for four tiles, tabs visible, and no follow or chat
            // row. The post panel gets a gray background and zero top margin, so it replaces the
            // "Posts" header.
            if (SPUtils.getInstance().getString("user_id") == userId) {
                val layoutManager = GridLayoutManager(requireActivity(), 4)
                binding?.mineDataList?.layoutManager = layoutManager

                it.indicator.visibility = View.VISIBLE
                it.llFollowedChat.visibility = View.GONE
                it.llMedals.visibility = View.GONE

                it.tvPosts.visibility = View.GONE
                it.llDynamic.background = requireSceneContext().getDrawable(R.color.bg_color_f5f6f7)
                it.llDynamic.layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).also { params ->
                        params.topMargin = 0
                    }

            } else {
                // Other user: a 3-column grid for the three tiles onMineMessage builds. The tabs
                // are hidden, the follow and chat row is shown, and the posts header shows the
                // count.
                val layoutManager = GridLayoutManager(requireActivity(), 3)
                binding?.mineDataList?.layoutManager = layoutManager

                it.indicator.visibility = View.GONE
                it.llFollowedChat.visibility = View.VISIBLE
                // Medals start hidden on both paths. They appear only when a medal reply with
                // records arrives.
                it.llMedals.visibility = View.GONE

                it.tvPosts.visibility = View.VISIBLE
                it.llDynamic.background =
                    requireSceneContext().getDrawable(com.belrelix.welderen.df51.mine.R.drawable.mine_dynamic_post_bg)
            }

            it.tvFollowed.setOnClickListener { view ->
                onFollowClicked(view)
            }

            it.tvChat.setOnClickListener { view ->
                onChatClicked(view)
            }

            setNavigatorBarColor(R.color.color_withe)
            setAppearanceLightStatusBars(false)

            // The block layout serves as this container's empty view. The UserDetailBean branch
            // shows it with showEmpty when the user is blocked, and unBlockThisUser swaps it back
            // with showContent.
            it.slLayout.setEmptyLayout(com.belrelix.welderen.df51.mine.R.layout.layout_block)
        }

        // Own profile: counts are requested without an id, and the header is filled right away
        // from the local database. Other user: loading shows until the detail reply arrives, and
        // that handler then asks for counts and medals.
        if (SPUtils.getInstance().getString("user_id") == userId) {
            mineMessenger?.input(QueryUserNumberCount())
            initUserInfo()


            mineMessenger?.input(GetUserMedalList(userId))
        } else {
            showLoading()
            mineMessenger?.input(QueryUserDetail(userId))
        }

        // Four "--" placeholder tiles fill the grid until the counts reply replaces them. This
        // happens on both paths, so another user's grid briefly shows four tiles before dropping
        // to three.
        data = mutableListOf(
            MineDataBean("--", data = requireSceneContext().getString(R.string.mine_posts)),
            MineDataBean("--", data = requireSceneContext().getString(R.string.mine_liked)),
            MineDataBean("--", data = requireSceneContext().getString(R.string.mine_following)),
            MineDataBean("--", data = requireSceneContext().getString(R.string.mine_follower))
        )

        // Every row uses the one item layout, and bindDataItem fills it and wires its click.
        adapter = BindingAdapter().apply {
            addType<MineDataBean>(com.belrelix.welderen.df51.mine.R.layout.item_mine_data)
            onBind {
                bindDataItem(this)
            }
        }

        binding?.mineDataList?.adapter = adapter

        adapter.models = data
    }

    /**
     * Handles the blocked-state reply. Any record means the viewer has blocked this account, which
     * shows the blocked banner and sets isBlockThisAccount. An empty reply only hides the banner
     * and leaves the flag as it was.
     */
    private fun onBlockedAccountChanged(any: Any) {
        when (any) {
            is BlockedAccountBean -> {
                if (any.records.isNotEmpty()) {
                    isBlockThisAccount = true
                    binding?.let { it.llBlocked.visibility = View.VISIBLE }
                } else {
                    binding?.let { it.llBlocked.visibility = View.GONE }
                }
            }
        }
    }

    /**
     * The checks run in order: login first, then the block tip, and only then does the chat
     * activity open for this userId. The activity must still be attached, because of the non-null
     * assertion.
     */
    private fun onChatClicked(it: View) {
        if (!checkIsLogin()) {
            pushScene("m.Login")
            return
        }
        if (isBlock) {
            showBlockTips()
            return
        }
        ChatActivity.start(activity!!, userId)
    }

    /**
     * The checks run in order: login, the isBlock tip, unfollow confirmation if already following,
     * the follow-and-unblock prompt if this account is blocked, and finally a follow request. The
     * follow state changes only when the ClickFollow or CancelFollow reply arrives in
     * onMineMessage.
     */
    private fun onFollowClicked(it: View) {
        if (!checkIsLogin()) {
            pushScene("m.Login")
            return
        }
        if (isBlock) {
            showBlockTips()
            return
        }

        if (isFollow) {
            showXpopupIsDestroyOnDismiss(
                CenterCustomDialog(requireActivity())
                    .setTitle(R.string.baisc_common_title_tips)
                    .setMsg(R.string.follow_cancel)
                    .setOnActionListener(object : OnActionListener() {
                        // The loading indicator stays until the CancelFollow reply reaches
                        // onMineMessage and hides it.
                        override fun onOk(v: BasePopupView) {
                            showLoading()
                            mineMessenger?.input(
                                CancelFollow(
                                    userId.toInt(),
                                    0
                                )
                            )
                        }
                    }),
                false
            )
            return
        }
        if (isBlockThisAccount) {
            showBlockTips1()
            return
        }

        showLoading()
        mineMessenger?.input(
            ClickFollow(
                userId.toInt(),
                0
            )
        )
    }

    /**
     * Any reply first hides loading. Only a BlockFansStates reply shows the success toast, and the
     * scene closes only when isBlockSuc is true.
     */
    private fun onBlockResult(any: Any) {
        hideLoading()
        when (any) {
            is BlockFansStates -> {
                showShortToast(R.string.successfully)
                if (any.isBlockSuc)
                    pop()
            }
        }
    }

    /**
     * Opens the medal list for this userId, unless the user is blocked, in which case the unblock
     * tip shows instead.
     */
    private fun onMedalsClicked(it: View) {
        if (isBlock) {
            showBlockTips()
            return
        }
        val bundle = bundleOf("userId" to userId)
        pushScene(MedalsScene::class.java, bundle)
    }

    /**
     * Receives every reply from mineMessenger and matches on its type. Counts rebuild the grid,
     * user detail fills the header and follow state, medals fill the medal row, and follow or
     * unfollow echoes update the button.
     */
    private fun onMineMessage(any: Any) {
        when (any) {
            is MineCountBean -> {
                // For the own profile, the order is posts, liked, following, follower. For another
                // user the grid leaves out posts and puts its count into the tvPosts header.
                if (SPUtils.getInstance().getString("user_id") == userId) {
                    data = mutableListOf(
                        MineDataBean(
                            NumberUtils.amountConversion(any.records.newsCount),
                            data = requireSceneContext().getString(R.string.mine_posts)
                        ),
                        MineDataBean(
                            NumberUtils.amountConversion(any.records.likedCount),
                            data = requireSceneContext().getString(R.string.mine_liked)
                        ),
                        MineDataBean(
                            NumberUtils.amountConversion(any.records.followerCount),
                            data = requireSceneContext().getString(R.string.mine_following)
                        ),
                        MineDataBean(
                            NumberUtils.amountConversion(any.records.fansCount),
                            data = requireSceneContext().getString(R.string.mine_follower)
                        )
                    )
                } else {
                    data = mutableListOf(
                        MineDataBean(
                            NumberUtils.amountConversion(any.records.likedCount),
                            data = requireSceneContext().getString(R.string.mine_liked)
                        ),
                        MineDataBean(
                            NumberUtils.amountConversion(any.records.followerCount),
                            data = requireSceneContext().getString(R.string.mine_following)
                        ),
                        MineDataBean(
                            NumberUtils.amountConversion(any.records.fansCount),
                            data = requireSceneContext().getString(R.string.mine_follower)
                        ),
                    )
                    binding?.tvPosts?.text =
                        "Posts(${NumberUtils.amountConversion(any.records.newsCount)})"
                }
                adapter.models = data
            }

            is UserDetailBean -> {
                // Kept so the share and report actions can use this user's name later.
                userDetailBean = any

                binding?.let { bindObj ->
                    circleImgLoader(any.avatar, bindObj.ivUserIcon, R.drawable.icon_def_user)
                    circleImgLoader(any.avatar, bindObj.ivToolbarIcon, R.drawable.icon_def_user)

                    bindObj.tvUname.text = any.name
                    bindObj.tvToolbarUserName.text = any.name
                    // An empty bio, or the literal text "null", leaves the existing tips text as
                    // it is.
                    if (!TextUtils.isEmpty(any.bio) && "null" != any.bio) {
                        bindObj.tvTips.text = any.bio
                    }
                    ThinkUserManager.setUser(
                        any.user_id.toString(),
                        any.name,
                        any.avatar
                    )

                    // isFollow 0 makes the button show following, and 1 shows follow. Any other
                    // value, including 2 for blocked, keeps the previous follow state.
                    if (any.isFollow == 0) {
                        isFollow = true
                    } else if (any.isFollow == 1) {
                        isFollow = false
                    }
                    bindObj.tvFollowed.text = resources.getString(
                        if (isFollow) R.string.following else R.string.follow
                    )
                    bindObj.tvFollowed.background = resources.getDrawable(
                        if (isFollow) com.evtavo.home_bbs.R.drawable.shape_dynamic_is_follow
                        else com.evtavo.home_bbs.R.drawable.shape_dynamic_follow
                    )
                    bindObj.tvFollowed.setTextColor(
                        resources.getColor(
                            if (isFollow) R.color.color_FF000000 else R.color.text_color_2E2E33
                        )
                    )

                    // Counts and medals are only requested here for another user, after their
                    // detail arrives. The own-profile path requests them directly in
                    // onViewCreated.
                    mineMessenger?.input(QueryUserNumberCount(userId))
                    mineMessenger?.input(GetUserMedalList(userId))
                    // A value of 2 sets isBlock until the user is unblocked. Until then, follow,
                    // chat, medal and count taps only show the unblock tip, and the block empty
                    // layout replaces the content.
                    if (any.isFollow == 2) {
                        isBlock = true
                        bindObj.slLayout.showEmpty()
                    }

                    // The background here is loaded without the blur used on the own-profile path.
                    // The overlay view is shown only when a background exists.
                    if (!TextUtils.isEmpty(any.bg)) {
                        Glide.with(requireSceneContext())
                            .load(any.bg)
                            .into(bindObj.ivUserBackground)
                        binding?.ivBgColor?.visibility = View.VISIBLE
                    }
                }
                // Ends the loading shown in onViewCreated before QueryUserDetail was sent.
                hideLoading()
            }

            is MineUserMedalBean -> {
                // Shows the first two medal icons when there are two or more records, otherwise
                // just the first. An empty list hides the row. Tapping the row opens the medal
                // list.
                if (any.records.isNotEmpty()) {
                    binding?.llMedals?.visibility = View.VISIBLE

                    if (any.records.size >= 2) {
                        binding?.ivMedals1?.visibility = View.VISIBLE
                        binding?.ivMedals2?.visibility = View.VISIBLE

                        Glide.with(requireSceneContext()).load(
                            any.records[0].iconUrl
                        ).into(binding?.ivMedals1!!)

                        Glide.with(requireSceneContext()).load(
                            any.records[1].iconUrl
                        ).into(binding?.ivMedals2!!)


                    } else {
                        binding?.ivMedals1?.visibility = View.VISIBLE
                        Glide.with(requireSceneContext()).load(
                            any.records[0].iconUrl
                        ).into(binding?.ivMedals1!!)
                    }

                    binding?.llMedals?.setOnClickListener { view ->
                        onMedalsClicked(view)
                    }
                } else {
                    binding?.llMedals?.visibility = View.GONE
                }
            }

            is ClickFollow -> {
                // Arrives after a follow request succeeds. It sets the flag and gives the button
                // the same following style as the detail handler.
                isFollow = true
                binding?.let { bindObj ->
                    bindObj.tvFollowed.text = resources.getString(R.string.following)
                    bindObj.tvFollowed.background =
                        resources.getDrawable(com.evtavo.home_bbs.R.drawable.shape_dynamic_is_follow)
                    bindObj.tvFollowed.setTextColor(resources.getColor(R.color.color_FF000000))
                }
                hideLoading()
            }

            is CancelFollow -> {
                // Arrives after an unfollow request. It sets the button back to the follow style.
                isFollow = false
                binding?.let { bindObj ->
                    bindObj.tvFollowed.text = resources.getString(R.string.follow)
                    bindObj.tvFollowed.background =
                        resources.getDrawable(com.evtavo.home_bbs.R.drawable.shape_dynamic_follow)
                    bindObj.tvFollowed.setTextColor(resources.getColor(R.color.text_color_2E2E33))
                }
                hideLoading()
            }
        }

    }

    /**
     * Fills the own-profile header from the first row of the local user-info table, with the bio
     * taken from the stored "user_about" value. If the table is empty or the view is gone, nothing
     * changes. The background image is blurred through BlurTransformation.
     */
    private fun initUserInfo() {
        val list = EvtaVoDBManager.db.userInfoDao.getUserInfo()
        if (binding != null && list.isNotEmpty()) {
            val userInfo = list[0]
            binding!!.tvUname.visibility = View.VISIBLE
            binding!!.tvUname.text = userInfo.name
            binding!!.tvToolbarUserName.text = userInfo.name

            binding!!.tvTips.text = SPUtils.getInstance().getString("user_about")
            circleImgLoader(userInfo.avatar, binding!!.ivUserIcon, R.drawable.icon_def_user)
            circleImgLoader(userInfo.avatar, binding!!.ivToolbarIcon, R.drawable.icon_def_user)
            ThinkUserManager.setUser(
                userId,
                userInfo.name,
                userInfo.avatar
            )

            if (!TextUtils.isEmpty(userInfo.bg)) {
                Glide.with(requireSceneContext())
                    .load(userInfo.bg)
                    .apply(
                        RequestOptions.bitmapTransform(
                            BlurTransformation(
                                requireSceneContext(),
                                1F
                            )
                        )
                    )
                    .into(binding!!.ivUserBackground)
                binding?.ivBgColor?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Writes each tile's count and label, then wires a tap handler that looks the tile up again by
     * position when clicked.
     */
    private fun bindDataItem(holder: BindingAdapter.BindingViewHolder) {
        val number = holder.getModel<MineDataBean>()
        holder.findView<TextView>(com.belrelix.welderen.df51.mine.R.id.tv_number).text =
            number.number.toString()
        holder.findView<TextView>(com.belrelix.welderen.df51.mine.R.id.tv_name).text = number.data

        holder.itemView.setOnClickListener {
            onDataItemClicked(holder)
        }
    }

    /**
     * Matches the tapped tile by its label text. The blocked tip comes first. Liked opens the
     * likes list only on the own profile. Following and follower need login and open their lists
     * for this userId, and the follower list also gets type 1. A label with no branch, such as
     * posts, does nothing on tap.
     */
    private fun onDataItemClicked(holder: BindingAdapter.BindingViewHolder) {
        if (isBlock) {
            showBlockTips()
            return
        }
        val dataStr = data[holder.position].data
        when (dataStr) {
            requireSceneContext().getString(R.string.mine_liked) -> {
                if (SPUtils.getInstance().getString("user_id") == userId) {
                    pushScene(LikesListScene())
                }
            }

            requireSceneContext().getString(R.string.mine_following) -> {
                if (!checkIsLogin()) {
                    pushScene("m.Login")
                    return
                }
                val bundle = bundleOf("userId" to userId)
                pushScene(MineFollowingScene::class.java, bundle)
            }

            requireSceneContext().getString(R.string.mine_follower) -> {
                if (!checkIsLogin()) {
                    pushScene("m.Login")
                    return
                }
                val bundle = bundleOf("type" to 1)
                bundle.putString("userId", userId)
                pushScene(NewFollowersScene::class.java, bundle)
            }

            requireSceneContext().getString(R.string.mine_community) -> {
                pushScene(MineCommunityScene())
            }
        }
    }

    /**
     * Shows a one-button tip that unblocks the user when confirmed. It is the only path from the
     * isBlock state back to normal content.
     */
    private fun showBlockTips() {
        showXpopup(
            CenterCustomDialog(requireActivity())
                .setTitle(R.string.baisc_common_title_tips)
                .setMsg(R.string.user_block_tips)
                .setCancelVisible(false)
                .setOnActionListener(object : OnActionListener() {
                    override fun onOk(v: BasePopupView) {
                        unBlockThisUser()
                    }
                }),
            false
        )
    }

    /**
     * Asks to follow a blocked account. Confirming first unblocks, which clears
     * isBlockThisAccount, and then replays the follow tap. The second pass through onFollowClicked
     * therefore reaches the ClickFollow request instead of this prompt again.
     */
    private fun showBlockTips1() {
        showXpopup(
            CenterCustomDialog(requireActivity())
                .setTitle(R.string.follow_this_user)
                .setOk(R.string.follow)
                .setMsg(R.string.you_need_to_contact)
                .setOnActionListener(object : OnActionListener() {
                    override fun onOk(v: BasePopupView) {
                        unBlockThisUser()
                        binding?.tvFollowed?.callOnClick()
                    }
                }),
            false
        )
    }

    /**
     * The two booleans passed positionally are true for the own profile and for another user,
     * respectively. The share text uses the stored account name, this profile's name (falling back
     * to the account name), and the share URL.
     */
    private fun showShareDialog() {
        showXpopupIsDestroyOnDismiss(
            ShareDialog(
                context = requireActivity(),
                getSceneScopeViewModel(DynamicMessenger::class.java),
                shareContent = resources.getString(
                    R.string.share_person,
                    SPUtils.getInstance().getString("account_user_name"),
                    userDetailBean.name.ifEmpty { SPUtils.getInstance().getString("account_user_name") },
                    H5_SHARE_URL
                ),
                list = arrayListOf(),
                SPUtils.getInstance().getString("user_id") == userId,
                SPUtils.getInstance().getString("user_id") != userId,
                false,
                isBlocked = isBlockThisAccount,
                callback = { order ->
                    onShareOptionSelected(order)

                }
            )
        )
    }

    // 0: report, 3: block, 5: unblock
    private fun onShareOptionSelected(order: Long) {
        // order is compared as a Long, so the cases use Long literals. Values not handled here do
        // nothing.
        when (order) {
            0L -> {
                // Opens the report page with this userId as both report code and reported user,
                // and the URI-encoded profile name.
                startWebForUrl(
                    "${H5_REPORT}reportCode=${userId}&reportType=1&reportUserId=${userId}&reportUserName=${Uri.encode(userDetailBean.name)}",
                    "",
                    "Report"
                )
            }

            3L -> {
                showXpopup(
                    CenterCustomDialog(requireActivity())
                        .setTitle(R.string.baisc_common_title_tips)
                        .setMsg(R.string.once_blocked)
                        .setOk(R.string.confirm_block)
                        .setOnActionListener(object : OnActionListener() {
                            // Shows loading and sends the block request. onBlockResult later hides
                            // loading and closes the scene when the block succeeds.
                            override fun onOk(v: BasePopupView) {
                                showLoading()
                                customerMessenger.input(BlockFans(userId.toInt()))
                                v.dismiss()
                            }
                        }),
                    false
                )

            }

            5L -> {
                unBlockThisUser()
            }
        }
    }

    /**
     * Sends the unblock request, then clears both block flags and restores the content and banner
     * at once, without waiting for the result.
     */
    private fun unBlockThisUser() {
        customerMessenger.input(
            BlockFans
                (userId.toInt(), isUnblock = true)
        )
        isBlockThisAccount = false
        isBlock = false
        binding?.slLayout?.showContent()
        binding?.llBlocked?.visibility = View.GONE
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.layout_mine_dynamic)
    }

    /**
     * Each time the scene becomes visible, the white background and status bar appearance are
     * applied again.
     */
    override fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            noun(ColorDrawable(resources.getColor(R.color.color_withe)))
            setAppearanceLightStatusBars(false)
            fitsSystemWindows(false, false, false, true)
        }

    }
}
