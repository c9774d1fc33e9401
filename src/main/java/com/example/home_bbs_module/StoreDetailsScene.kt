/*
 * Shows a store owner's profile screen with a header, a follow button, and two swipeable pages:
 * the store's goods and the owner's posts. On creation it sends user-detail and block-state
 * queries through scene-scoped messengers, and the replies arrive in handlers registered in
 * initEvent. The detail reply fills the header and builds the pages, tab indicator and button
 * listeners. Follow, block and report actions send messages and show loading. Their replies hide
 * the loading and update the shared fields isFollow and isBlockThisAccount, which in turn drive
 * the button look and the blocked banner.
 */
package com.example.home_bbs_module

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.viewpager.widget.ViewPager
import bean.ClassifyBean
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.example.home_bbs_module.bean.BlockedAccountBean
import com.example.home_bbs_module.bean.CommunalTaskListRecord
import com.example.home_bbs_module.bean.StoreDetailBean
import com.example.home_bbs_module.message.BlockFans
import com.example.home_bbs_module.message.BlockFansStates
import com.example.home_bbs_module.message.CancelFollow
import com.example.home_bbs_module.message.ClickFollow
import com.example.home_bbs_module.message.FollowState
import com.example.home_bbs_module.message.QueryUserBlockedState
import com.example.home_bbs_module.message.QueryUserDetail
import com.example.home_bbs_module.messenger.CommunalMessenger
import com.example.home_bbs_module.messenger.CustomerMessenger
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.widget.ShareDialog
import com.example.home_bbs_module.widget.StoreDetailMoreDialog
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.http.url.H5_REPORT
import com.evtavo.baisc.http.url.H5_SHARE_URL
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baseres.R
import com.evtavo.home_bbs.databinding.LayoutStoreDetailsBinding
import com.xiaojinzi.component.anno.SceneAnno
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import kotlin.math.abs

/**
 * Registers this scene with the component router under the name "store_details_scene".
 */
@SceneAnno("store_details_scene")
class StoreDetailsScene : MvvmScene<LayoutStoreDetailsBinding>(), View.OnClickListener {
    /**
     * Holds the owner's user_id from the detail reply as text, "0" until then. It is compared with
     * the stored "user_id" to shape the share dialog, put into the report URL, and converted with
     * toInt for block calls.
     */
    var userId = "0"
    private lateinit var communalMessenger: CommunalMessenger
    lateinit var dynamicMessenger: DynamicMessenger
    lateinit var customerMessenger: CustomerMessenger
    private var storeName = ""

    private lateinit var sceneList: List<UserVisibleHintGroupScene>

    /**
     * Set from the detail reply and from FollowState results; when true, tapping the follow button
     * asks for confirmation before unfollowing.
     */
    private var isFollow = false
    /**
     * Read from the "storeUserid" argument; used for the detail, block-state and follow messages
     * and for the posts page.
     */
    private var id = 0
    private var storeId = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * Index of the selected page; showBlock treats index 1, the posts page, as the only page where
     * the blocked banner may appear.
     */
    private var curTag = 0

    var isBlockThisAccount = false
    /**
     * Entry time in whole seconds, set in initData.
     */
    private var enterTime: Long = 0

    companion object {
        /**
         * Packs the arguments under the keys "id", "position", "newsFeedId" and "createUserId";
         * the defaults are 0, 0L and "0".
         */
        fun newInstance(
            id: Int,
            position: Int = 0,
            newsFeedId: Long = 0,
            createUserId: String = "0"
        ): StoreDetailsScene {
            val communityManagerScene = StoreDetailsScene()
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putInt("position", position)
            bundle.putLong("newsFeedId", newsFeedId)
            bundle.putString("createUserId", createUserId)
            communityManagerScene.arguments = bundle
            return communityManagerScene
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.evtavo.home_bbs.R.layout.layout_store_details)
    }

    override fun getSceneClassName(): String {
        return "StoreDetailsScene"
    }

    override fun initData() {
        super.initData()
        // Integer division drops the milliseconds, so 12_345_678 ms becomes 12_345.
        enterTime = System.currentTimeMillis() / 1000
    }

    /**
     * Each messenger's output is routed to one handler, with the scene passed in explicitly. The
     * messengers are lateinit, so initViewModel must already have run.
     */
    override fun initEvent() {
        super.initEvent()
        dynamicMessenger.output(this) {
            onFollowStateChanged(this@StoreDetailsScene, it)
        }
        communalMessenger.output(this) {
            onStoreDetailReceived(this@StoreDetailsScene, it)
        }
        customerMessenger.output(this) {
            onBlockStateReceived(this@StoreDetailsScene, it)
        }
    }

    /**
     * The three messengers are scoped to this scene, so the ShareDialog below gets the same
     * DynamicMessenger instance from getSceneScopeViewModel.
     */
    override fun initViewModel() {
        communalMessenger = getSceneScopeViewModel(CommunalMessenger::class.java)
        customerMessenger = getSceneScopeViewModel(CustomerMessenger::class.java)
        dynamicMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigatorBarColor(R.color.color_withe)
        // Bundle.getInt returns 0 for an absent key; the !! throws only when there are no
        // arguments at all.
        id = arguments?.getInt("storeUserid")!!
        storeId = arguments?.getInt("storeId")!!
        // Both replies come back asynchronously through the outputs wired in initEvent; nothing
        // else on screen is built until the detail reply arrives.
        communalMessenger.input(QueryUserDetail(id.toString()))
        dynamicMessenger.input(QueryUserBlockedState(id.toString()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so the timer no longer writes to views after they are gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onClick(v: View?) {

    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        // Status bar and window settings are reapplied every time the scene becomes visible again.
        if (visible) {
            noun(ColorDrawable(resources.getColor(R.color.color_withe)))
            setAppearanceLightStatusBars(false)
            fitsSystemWindows(false, false, false, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    /**
     * Builds the goods and posts pages from storeId, storeName and id, so it is called only from
     * the detail handler, after storeName is set. It also wires the tab indicator, the page
     * listener, the toolbar fade, share and follow actions.
     */
    private fun initDetails() {
        binding?.apply {
            val commodityScene = CommodityScene.newInstance(storeId, storeName)
            val dynamicScene = DynamicScene.newInstance(id, DynamicScene.TYPE_MINE_THIRD)
            sceneList = listOf(commodityScene, dynamicScene)

            GroupSceneUIUtility.setupWithViewPager(vp, this@StoreDetailsScene, sceneList)

            // The tab count comes from this string array, not from sceneList; title i switches to
            // page i.
            val stringArray = resources.getStringArray(R.array.mall_brand_detail_tag)

            val magicIndicator = findViewById<MagicIndicator>(com.evtavo.home_bbs.R.id.indicator)
            val commonNavigator = CommonNavigator(activity)
            // Adjust mode spreads the titles evenly across the indicator width.
            commonNavigator.setAdjustMode(true)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return stringArray.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.setColors(Color.parseColor("#DDA527"))
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                    colorTransitionPagerTitleView.setText(stringArray[index])

                    colorTransitionPagerTitleView.setNormalColor(resources.getColor(R.color.text_color_666666))
                    colorTransitionPagerTitleView.setSelectedColor(Color.BLACK)
                    colorTransitionPagerTitleView.setOnClickListener {
                        // Passing false jumps straight to the page without a scroll animation.
                        vp.setCurrentItem(index, false)
                    }
                    return colorTransitionPagerTitleView

                }
            }

            vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Records the page and re-evaluates the blocked banner, which depends on both the
                // page and the block flag.
                override fun onPageSelected(position: Int) {
                    curTag = position
                    showBlock()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }


            })

            magicIndicator!!.navigator = commonNavigator

            // Keeps the indicator's line and title colors in step with ViewPager scrolling.
            ViewPagerHelper.bind(magicIndicator, binding?.vp)

            vp.setCurrentItem(0, true)

            ibtnToolbarLeft.setOnClickListener {
                onToolbarBack()
            }

            binding?.clToolbar?.alpha = 1f

            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                var absOffset = abs(verticalOffset)
                // The toolbar background fades in as the header collapses, one alpha step per
                // pixel, capped at 255. An offset of -100 gives alpha 100, and -400 gives 255.
                clToolbar.background.alpha = absOffset.coerceAtMost(255)
            })

            // Repeated taps within 1000 ms open the share dialog only once.
            ClickUtils.applySingleDebouncing(ivToolbarShare, 1000) {
                showShareDialog()
            }

            tvFollowed.setOnClickListener {
                // Unfollowing goes through a confirmation dialog, while following is sent at once.
                // Both show loading, which onFollowStateChanged hides when the FollowState result
                // arrives.
                if (isFollow) {
                    showXpopupIsDestroyOnDismiss(
                        CenterCustomDialog(requireActivity())
                            .setTitle(R.string.baisc_common_title_tips)
                            .setOk(R.string.comfirm).setMsg(R.string.after_unfollowing)
                            .setOnActionListener(object : OnActionListener() {
                                override fun onOk(v: BasePopupView) {
                                    showLoading()
                                    dynamicMessenger.input(CancelFollow(id))
                                }
                            }), false
                    )
                } else {
                    showLoading()
                    dynamicMessenger.input(ClickFollow(id))
                }
            }
        }

    }

    /**
     * Sums count as completed and frequency as total across all records, then shows the truncated
     * percentage. For example, 3 of 8 gives 37.5, shown as 37%. An empty list or zero completed
     * shows 0%.
     */
    private fun initProgress(data: List<CommunalTaskListRecord>) {
        var completedCount = 0
        var totalCount = 0
        data.forEachIndexed { index, communalTaskListRecord ->
            completedCount += communalTaskListRecord.count
            totalCount += communalTaskListRecord.frequency
        }
        if (completedCount != 0) {
            var progress = (completedCount.toDouble() / totalCount.toDouble() * 100).toInt()
            binding?.horizontalProgress?.progress = progress
            binding?.tvProgress?.text = "$progress%"
        } else {
            binding?.horizontalProgress?.progress = 0
            binding?.tvProgress?.text = "0%"
        }
    }

    /**
     * Shows the brand brief in a popup; the empty lambda means no action runs on its callback.
     */
    private fun onOpenMoreClick(content: String) {
        showXpopup(StoreDetailMoreDialog(requireActivity(), content) { })

    }

    //展示举报和屏蔽弹窗
    private fun showShareDialog() {
        // The two boolean flags that depend on identity are opposites: the first is true when the
        // logged-in "user_id" equals this owner's userId, and the second when it differs. The
        // current block flag is passed so the dialog can reflect it, and the chosen option comes
        // back to onShareOptionSelected.
        showXpopupIsDestroyOnDismiss(
            ShareDialog(
                requireActivity(),
                getSceneScopeViewModel(DynamicMessenger::class.java),
                resources.getString(R.string.share_person, SPUtils.getInstance().getString("account_user_name"),storeName,H5_SHARE_URL),
                arrayListOf(),
                SPUtils.getInstance().getString("user_id") == userId,
                SPUtils.getInstance().getString("user_id") != userId,
                false,
                false,
                false,
                "",
                isBlockThisAccount,
                false,
                { onShareOptionSelected(it) }
            )

        )
    }

    //举报选项回调
    private fun onShareOptionSelected(option: Long) {
        // Option 0 opens the report page, 3 asks to confirm a block, and 5 unblocks; any other
        // value does nothing.
        if (option == 0L) {
            var createUserName = storeName
            // The query is appended directly after H5_REPORT, and userId fills both reportCode and
            // reportUserId. The store name is URI-encoded, so spaces and & cannot split the
            // parameters.
            startWebForUrl(
                "${H5_REPORT}reportCode=$userId&reportType=1&reportUserId=$userId&reportUserName=${Uri.encode(createUserName)}",
                "",
                "Report"
            )
        } else if (option == 3L) {
            showXpopup(
                CenterCustomDialog(requireActivity())
                    .setTitle(R.string.baisc_common_title_tips)
                    .setMsg(R.string.once_blocked)
                    .setOk(R.string.confirm_block)
                    .setOnActionListener(object : OnActionListener() {
                        override fun onOk(v: BasePopupView) {
                            showLoading()
                            // toInt throws NumberFormatException if userId is not numeric; the
                            // default "0" becomes 0.
                            customerMessenger.input(BlockFans(userId.toInt()))
                            // The flag and banner change right away, before the BlockFansStates
                            // reply arrives, and the dialog is then dismissed.
                            isBlockThisAccount = true
                            showBlock()
                            v.dismiss()
                        }
                    }), false
            )

        } else if (option == 5L){
            unBlockThisUser()
        }
    }

    //取消屏蔽
    private fun unBlockThisUser(){
        // The same BlockFans message, with true as its second argument, is sent for unblocking;
        // the flag and banner are cleared at once, without waiting for a reply.
        customerMessenger.input(BlockFans(userId.toInt(), true))
        isBlockThisAccount = false
        showBlock()
    }

    /**
     * Cancels any running timer first, so at most one writes to the day, hour and minute views.
     * Ticks come every 1000 ms.
     */
    private fun startCountDown(millisInFuture: Long) {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 1000*60*60*24 is 86_400_000, which fits in an Int and is widened to Long for the
                // division. For 90_061_000 ms remaining, the views show 01 days, 01 hours and 01
                // minutes, and the seconds are not shown.
                val days = (millisUntilFinished / (1000 * 60 * 60 * 24)).toInt()
                val remainingHours =
                    ((millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)).toInt()
                val remainingMinutes =
                    ((millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60)).toInt()

                // Update your UI with the remaining time
                binding?.tvDay?.text = String.format("%02d", days)
                binding?.tvHours?.text = String.format("%02d", remainingHours)
                binding?.tvMin?.text = String.format("%02d", remainingMinutes)
            }

            override fun onFinish() {

            }
        }.start()
    }

    /**
     * The banner shows only when the posts page (index 1) is selected and the account is blocked;
     * in every other case it is removed from layout.
     */
    fun showBlock() {
        if (curTag == 1 && isBlockThisAccount) {
            binding?.llBlocked?.visibility = View.VISIBLE
        } else {
            binding?.llBlocked?.visibility = View.GONE
        }
    }

    /**
     * A StoreDetailBean fills the header and also calls initDetails, so each such reply builds the
     * pages again from the current name. Any other reply except ClassifyBean only hides the
     * loading.
     */
    private fun onStoreDetailReceived(scene: StoreDetailsScene, it: Any) {
        if (it is StoreDetailBean) {
            scene.binding?.apply {
                scene.storeName = it.name
                scene.initDetails()
                tvManagerName?.text = it.name
                Glide.with(scene.requireSceneContext()).load(it.avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop())).into(tvManagerIcon)
                // In this reply, 0 means already following and 1 means not following; any other
                // value leaves isFollow as it was.
                if (it.isFollow == 0) {
                    scene.isFollow = true
                } else if (it.isFollow == 1) {
                    scene.isFollow = false
                }
                // From here on, userId holds the owner id from the reply, which the share, report
                // and block paths use.
                scene.userId = it.user_id.toString()
                tvGoodsCount.text =
                    scene.resources.getString(R.string.goods_count) + " " + it.goodsNum
                // Text, background and text color all follow the same isFollow value, matching
                // what onFollowStateChanged sets after a follow action.
                tvFollowed.text = if (scene.isFollow) {
                    scene.resources.getString(R.string.following)
                } else {
                    scene.resources.getString(R.string.follow)
                }

                tvFollowed.background = if (scene.isFollow) {
                    scene.resources.getDrawable(com.evtavo.home_bbs.R.drawable.shape_dynamic_is_follow)
                } else {
                    scene.resources.getDrawable(com.evtavo.home_bbs.R.drawable.shape_dynamic_follow)
                }

                tvFollowed.setTextColor(
                    if (scene.isFollow) {
                        scene.resources.getColor(R.color.color_FF000000)
                    } else {
                        scene.resources.getColor(R.color.text_color_2E2E33)
                    })

                // Copied into a local so the click listener keeps this reply's brief text.
                val brandBrief = it.brandBrief
                tvMore.setOnClickListener {
                    scene.onOpenMoreClick(brandBrief)
                }

                tvStoreInfo.text = it.bio
            }
        } else if (it !is ClassifyBean) {
            scene.hideLoading()
        }
    }


    /**
     * Every FollowState hides the loading, but the button and isFollow change only when suc is
     * true, so a failed request leaves the previous state shown.
     */
    private fun onFollowStateChanged(scene: StoreDetailsScene, it: Any) {
        when (it) {
            is FollowState -> {
                scene.hideLoading()
                if (it.suc) {
                    scene.binding?.apply {
                        if (it.isFollow) {
                            scene.isFollow = true
                            tvFollowed.text = resources.getString(R.string.following)
                            tvFollowed.background =
                                resources.getDrawable(com.evtavo.home_bbs.R.drawable.shape_dynamic_is_follow)
                            tvFollowed.setTextColor(resources.getColor(R.color.color_FF000000))
                        } else {
                            scene.isFollow = false
                            tvFollowed.text = resources.getString(R.string.follow)
                            tvFollowed.background =
                                resources.getDrawable(com.evtavo.home_bbs.R.drawable.shape_dynamic_follow)
                            tvFollowed.setTextColor(resources.getColor(R.color.text_color_2E2E33))
                        }
                    }
                }
            }
            is BlockedAccountBean -> {
                it.records.isEmpty()
            }
        }
    }

    /**
     * Loading is hidden for every output of this messenger. The success toast is shown for any
     * BlockFansStates, whether or not isBlockSuc is true.
     */
    private fun onBlockStateReceived(scene: StoreDetailsScene, it: Any) {
        scene.hideLoading()
        when (it) {
            is BlockFansStates -> {
                scene.showShortToast(R.string.successfully)
                // showBlock runs before the flag is set here. For the block path,
                // onShareOptionSelected has already set the flag and refreshed the banner.
                if (it.isBlockSuc) {
                    scene.showBlock()
                    scene.isBlockThisAccount = true
                }
            }
        }
    }
}
