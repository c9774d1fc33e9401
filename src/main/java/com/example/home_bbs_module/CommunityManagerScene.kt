/*
 * Shows one community's page: a header with its name, icon, counts, creator and background, a
 * join, joined or manager button, and two CommunityDynamicScene pages in a view pager with a tab
 * indicator. onViewCreated reads the community id from the arguments and wires the listeners, and
 * each time the scene becomes visible onVisibleChanged sends QueryCommunitInfo to
 * communalMessenger. initEvent routes that messenger's output into onMessage, which handles
 * detail, join, secede and task-list results. Each detail result replaces `record`, which every
 * later click handler reads; the first one also builds the pager. For the creator it also requests
 * the task list that fills the progress bar, and onDestroyView stops the assessment countdown and
 * uploads how long the page was open.
 */
package com.example.home_bbs_module

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.CommunityPeriodFinishDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.example.home_bbs_module.bean.CommunalDetailBean
import com.example.home_bbs_module.bean.CommunalTaskListBean
import com.example.home_bbs_module.bean.CommunalTaskListRecord
import com.example.home_bbs_module.bean.JoinData
import com.example.home_bbs_module.bean.RecordDetail
import com.example.home_bbs_module.bean.SecedeData
import com.example.home_bbs_module.message.AddFollowOrNotCommunity
import com.example.home_bbs_module.message.GetCommunityTaskList
import com.example.home_bbs_module.message.JoinCommunity
import com.example.home_bbs_module.message.QueryCommunitInfo
import com.example.home_bbs_module.message.SecedeCommunity
import com.example.home_bbs_module.messenger.CommunalMessenger
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.utils.NumberUtils
import com.example.home_bbs_module.widget.ShareDialog
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.http.url.H5_REPORT
import com.evtavo.baisc.http.url.H5_SHARE_URL
import com.evtavo.baisc.ui.pop.PublishTypeDialog
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutCommunityManagerBinding
import com.xiaojinzi.component.anno.SceneAnno

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import android.graphics.Color

@SceneAnno("community_scene")
class CommunityManagerScene : MvvmScene<LayoutCommunityManagerBinding>(), View.OnClickListener {

    /**
     * Community id from the "id" argument, set in onViewCreated and used for the info query and
     * both child scenes.
     */
    private var id = 0
    private lateinit var dynamicMessenger: DynamicMessenger
    private var sharePopup: ShareDialog? = null
    /**
     * Replaced by the first element of each CommunalDetailBean; until the first one arrives,
     * handlers see a default RecordDetail.
     */
    private var record = RecordDetail()
    /**
     * True when the stored "user_id" string equals record.createId as a string; chooses the
     * manager branch of the header.
     */
    private var isCreateManager = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Copied from record.createId in initVp and passed to both child dynamic scenes.
     */
    private var createUserId = "0"
    private lateinit var sceneList: List<UserVisibleHintGroupScene>
    /**
     * 30 days in milliseconds: 30*24*60*60 is the Int 2,592,000, and only the Long 1000L keeps the
     * product 2,592,000,000 from overflowing Int.
     */
    private val ASSESSMENT_TIME = 30 * 24 * 60 * 60 * 1000L
    private lateinit var communalMessenger: CommunalMessenger
    /**
     * Both child scenes are created once in initVp; while they are null, the next detail result
     * builds the pager.
     */
    private var communityPopularScene: CommunityDynamicScene? = null
    private var communityNewestScene: CommunityDynamicScene? = null
    /**
     * Entry time in seconds, paired with the difference taken in onDestroyView.
     */
    private var enterTime = 0L
    /**
     * Set when record.joinState is 2; the shown code only ever sets it to true, so it stays set
     * for this scene instance.
     */
    private var isBlock = false
    /**
     * Taken from the "position" argument after a detail result is bound, then stamped onto record
     * when a join or secede completes.
     */
    private var position = 0
    var mLayoutParams: WindowManager.LayoutParams? = null
    var mWindowManager: WindowManager? = null

    companion object {
        /**
         * Packs the keys that this scene reads back: "id" in onViewCreated, and "position" and
         * "newsFeedId" in onMessage.
         */
        fun newInstance(
            id: Int,
            position: Int = 0,
            newsFeedId: Long = 0,
            createUserId: String = "0"
        ): CommunityManagerScene {
            val scene = CommunityManagerScene()
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putInt("position", position)
            bundle.putLong("newsFeedId", newsFeedId)
            bundle.putString("createUserId", createUserId)
            scene.arguments = bundle
            return scene
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_community_manager)
    }

    override fun getSceneClassName(): String {
        return "CommunityManagerScene"
    }

    /**
     * Seconds since the epoch, so onDestroyView's difference is in seconds: entering at 1000 and
     * leaving at 1065 uploads "65".
     */
    override fun initData() {
        super.initData()
        enterTime = System.currentTimeMillis() / 1000;
    }

    /**
     * Bound to the toolbar share icon; a logged-out user is sent to "m.Login" instead of the share
     * dialog.
     */
    fun onAssessmentClick(view: View) {
        if (!checkIsLogin()) {
            pushScene("m.Login")
            return
        }
        shareDialog()
    }

    /**
     * A blocked community shows the tip dialog; otherwise the search opens scoped to this
     * community id.
     */
    fun onSearchClick(view: View?) {
        if (isBlock) {
            showBlockTips()
            return
        }
        pushScene(SearchBbsDetailsScene.newInstance("", 1, id))
    }

    /**
     * Both messengers are lateinit, so this must run before initEvent and onVisibleChanged touch
     * communalMessenger, or Kotlin throws UninitializedPropertyAccessException.
     */
    override fun initViewModel() {
        communalMessenger = getSceneScopeViewModel(CommunalMessenger::class.java)
        dynamicMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
    }

    /**
     * Cancelling the timer stops onTick from writing to the views after they are gone; then the
     * seconds spent on the page go out as "community_view".
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
        val collectParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
        collectParams.put("community_view", (System.currentTimeMillis() / 1000 - enterTime).toString())
        StatisticsUtils.getInstance()
            .clickAndUploadNow("community_view", collectParams, StatisticsState.EXPOSURE_TYPE)
    }

    override fun initEvent() {
        super.initEvent()
        // Subscribes onMessage to the messenger's output with this scene as the owner.
        communalMessenger.output(this) { onMessage(it) }
    }

    /**
     * Dispatches on the runtime type of each messenger result; unknown types only hide the loading
     * indicator.
     */
    @SuppressLint("SetTextI18n")
    private fun onMessage(message: Any) {
        when (message) {
            is JoinData -> {
                // Join succeeded: marks record joined, turns the button into the joined style and,
                // if the scene was opened from a news feed, reports the follow.
                record.join = true
                record.position = position
                binding?.tvManager?.setText(getString(com.evtavo.baseres.R.string.mine_joined))
                binding?.tvManager?.setTextColor(Color.BLACK)
                binding?.tvManager?.background = requireSceneContext().getDrawable(
                    R.drawable.shape_dynamic_is_follow
                )
                hideLoading()
                val newsFeedId = arguments?.getLong("newsFeedId", 0)
                // newsFeedId defaults to 0, so scenes opened without a feed id skip
                // AddFollowOrNotCommunity.
                if (newsFeedId!! > 0) {
                    communalMessenger.input(
                        AddFollowOrNotCommunity(
                            newsFeedId.toString(),
                            record.id.toString(),
                            SPUtils.getInstance().getString("user_id")
                        )
                    )
                }
                // Sends the updated record, with join and position set, through postEvent.
                postEvent(record)
            }
            is SecedeData -> {
                // Mirror of the JoinData branch for leaving: record.join becomes false and the
                // button returns to the join style.
                record.position = position
                record.join = false
                binding?.tvManager?.setText(getString(com.evtavo.baseres.R.string.mine_join))
                binding?.tvManager?.setTextColor(Color.BLACK)
                binding?.tvManager?.background = requireSceneContext().getDrawable(
                    R.drawable.shape_dynamic_follow
                )
                hideLoading()
                val newsFeedId = arguments?.getLong("newsFeedId", 0)
                if (newsFeedId!! > 0) {
                    communalMessenger.input(
                        AddFollowOrNotCommunity(
                            newsFeedId.toString(),
                            record.id.toString(),
                            SPUtils.getInstance().getString("user_id")
                        )
                    )
                }
                postEvent(record)
            }
            is CommunalDetailBean -> {
                hideLoading()
                // Only the first record is used; an empty records list would throw
                // IndexOutOfBoundsException here.
                record = message.records[0]
                // joinState 2 means blocked: the state layout switches to the block layout and
                // later clicks show tips instead of acting.
                if (record.joinState == 2) {
                    isBlock = true
                    binding?.slLayout?.setEmptyLayout(R.layout.layout_community_block)
                    binding?.slLayout?.showEmpty()
                }
                // A state of 0 with a non-empty tip shows the period-finished dialog.
                if (record.state == 0 && !TextUtils.isEmpty(record.tip)) {
                    showXpopup(
                        CommunityPeriodFinishDialog(requireSceneContext()),
                        true
                    )
                }
                // Compares strings, so a missing stored "user_id" never matches a numeric
                // createId.
                isCreateManager = SPUtils.getInstance().getString("user_id") == record.createId.toString()
                // Detail is requested on every visibility change, so later results only refresh
                // the children's recordData instead of rebuilding the pager.
                if (communityNewestScene != null && communityPopularScene != null) {
                    communityNewestScene!!.recordData = record
                    communityPopularScene!!.recordData = record
                } else {
                    initVp()
                    communityNewestScene!!.recordData = record
                    communityPopularScene!!.recordData = record
                }
                binding?.run {

                    tvPoins.text = record.points.toString()
                    tvManagerName.text = record.name
                    tvDynamic.text = resources.getString(com.evtavo.baseres.R.string.posts) + " " +
                            NumberUtils.amountConversion(record.newsTotal) + " "
                    tvFollower.text = resources.getString(com.evtavo.baseres.R.string.members) + " " +
                            NumberUtils.amountConversion(record.userTotal)
                    tvCommunityInfo.text = record.brief
                    if (isBlock) {
                        ivPushDynamicFloat.visibility = View.GONE
                    }
                    ivPushDynamic.setOnClickListener { v: View? -> onPublishClick(v) }
                    Glide.with(requireSceneContext()).load(record.iconUrl)
                        .circleCrop().into(tvManagerIcon)
                    ibtnToolbarLeft.setOnClickListener { v: View? -> onBackClick(v) }
                    // Posted so rlCommunity has been laid out; before layout its height reads 0
                    // and the background would collapse.
                    rlCommunity.post { adjustBackground(this, this@CommunityManagerScene) }
                    tvMore.setOnClickListener { v: View? -> onSynopsisClick(v) }
                    rlAssessmentPeriod.setOnClickListener { onAssessmentEntryClick(it) }
                    // Example: created 10 days ago gives about 20 days left and a running
                    // countdown; once 30 days have passed no timer starts.
                    val endTime = record.createTime + ASSESSMENT_TIME
                    val leftTime = endTime - System.currentTimeMillis()
                    if (leftTime > 0) {
                        startCountDown(leftTime)
                    }
                    tvCreator.visibility = View.VISIBLE
                    tvCreateName.text = record.createName
                    Glide.with(requireSceneContext()).load(record.avatar).circleCrop()
                        .into(ivCreateIcon)
                    // The creator gets a manager button that opens the edit scene, plus the
                    // assessment panel unless state is 0.
                    if (isCreateManager) {
                        tvManager.text = getString(com.evtavo.baseres.R.string.mine_community_manager)
                        tvManager.visibility = View.VISIBLE
                        if (record.state == 0) {
                            rlAssessmentPeriod.visibility = View.GONE
                        } else {
                            rlAssessmentPeriod.visibility = View.VISIBLE
                        }
                        tvManager.setOnClickListener {
                            onEditClick()
                        }
                        val id = record.id
                        // The answer comes back as CommunalTaskListBean and feeds initProgress.
                        communalMessenger.input(GetCommunityTaskList(id))
                    } else {
                        rlAssessmentPeriod.visibility = View.GONE
                        // A blocked non-creator sees the join style, but tapping it only shows the
                        // block tips.
                        if (isBlock) {
                            tvManager.text = getString(com.evtavo.baseres.R.string.mine_join)
                            tvManager.setTextColor(Color.BLACK)
                            tvManager.background = requireSceneContext().getDrawable(
                                R.drawable.shape_dynamic_follow
                            )
                            tvManager.setOnClickListener {
                                showBlockTips()
                            }
                        } else {
                            if (record.join) {
                                tvManager.text = getString(com.evtavo.baseres.R.string.mine_joined)
                                tvManager.setTextColor(Color.BLACK)
                                tvManager.background = requireSceneContext().getDrawable(
                                    R.drawable.shape_dynamic_is_follow
                                )
                            } else {
                                tvManager.text = getString(com.evtavo.baseres.R.string.mine_join)
                                tvManager.setTextColor(Color.BLACK)
                                tvManager.background = requireSceneContext().getDrawable(
                                    R.drawable.shape_dynamic_follow
                                )
                            }
                            // Only the non-blocked, non-creator branch posts the record here.
                            postEvent(record)
                            tvManager.setOnClickListener {
                                onJoinClick(it)
                            }
                        }
                    }
                }


                // Read after binding, so join or secede results handled later stamp this position
                // onto the record.
                position = arguments?.getInt("position")!!
            }
            is CommunalTaskListBean -> {
                initProgress(records = message.records)
            }
            else -> hideLoading()
        }
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    /**
     * A joined user's post is pre-filled with this community's id, icon and name; otherwise
     * PublishScene gets only the first two arguments.
     */
    fun onPublishClick(view: View?) {
        if (!checkIsLogin()) {
            pushScene("m.Login")
            return
        }
        if (record.join) {
            pushScene(
                PublishScene.newInstance(
                    -1, "", record.id.toString(),
                    record.iconUrl,record.name
                )
            )
        } else {
            pushScene(
                PublishScene.newInstance(
                    -1, "",
                )
            )
        }


    }

    fun onBackClick(view: View?) {
        onToolbarBack()
    }

    /**
     * Loads bgUrl untransformed into ivCommunalBackground sized to rlCommunity's measured height,
     * and sets ivCommunityImgBg to that height plus statusBar; applyDimension of 0 dip is 0, so
     * both end up with the same height.
     */
    private fun adjustBackground(binding: LayoutCommunityManagerBinding, scene: CommunityManagerScene) {
        val clToolbar = binding.ivCommunityImgBg
        val height = binding.rlCommunity.height
        Glide.with(scene.requireSceneContext())
            .load(record.bgUrl)
            .dontTransform()
            .into(binding.ivCommunalBackground)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.height = height
        binding.ivCommunalBackground.layoutParams = params

        val layoutParams = clToolbar.layoutParams
        val statusBar = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0f,
            scene.resources.displayMetrics
        )
        layoutParams.height = height + statusBar.toInt()
        clToolbar.layoutParams = layoutParams
    }


    /**
     * Sums done counts and expected frequencies over all tasks; percent = count / expectations *
     * 100 truncated, so 3 of 8 gives 37.5 and shows "37%". A zero count shows "0%" without
     * dividing.
     */
    @SuppressLint("SetTextI18n")
    private fun initProgress(records: List<CommunalTaskListRecord>) {
        var count = 0
        var expectations = 0
        for (record in records) {
            count += record.count
            expectations += record.frequency
        }
        if (count == 0) {
            binding?.horizontalProgress?.progress = 0
            binding?.tvProgress?.text = "0%"
        } else {
            val progress = (count.toDouble() / expectations * 100).toInt()
            binding?.horizontalProgress?.progress= progress
            binding?.tvProgress?.text = "$progress%"
        }
    }

    fun onSynopsisClick(view: View?) {
        if (isBlock) {
            showBlockTips()
            return
        }
        pushScene(CommunitySynopsisScene.newInstance(record.id))
    }

    /**
     * Hands the assessment scene the id, creation time and the whole current record.
     */
    fun onAssessmentEntryClick(view: View?) {
        pushScene(
            CommunityAssessmentScene.newInstance(
                record.id,
                record.createTime,
                record
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    private fun onEditClick(){
        pushScene(CommunityEditScene().newInstance(record))
    }

    /**
     * Each time the page becomes visible it styles the bars and re-queries this community's info,
     * so the header refreshes after returning from the edit, publish or join flows.
     */
    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            noun(ColorDrawable(resources.getColor(com.evtavo.baseres.R.color.color_withe)))
            setAppearanceLightStatusBars(false)
            // The query takes a list, here holding only this community's id.
            val list = arrayListOf(id)
            communalMessenger.input(QueryCommunitInfo(list))
            fitsSystemWindows(false, false, false, true)
        }
    }

    /**
     * Registers the exposure statistic with the community id; the creator icon, name and label
     * route through onClick.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigatorBarColor(com.evtavo.baseres.R.color.color_withe)
        id = arguments!!.getInt("id")
        val collectParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
        collectParams.put("community_id", id.toString())
        StatisticsUtils.getInstance()
            .click("community_view", collectParams, StatisticsState.EXPOSURE_TYPE)
        binding?.ivToolbarSearch?.setOnClickListener { onSearchClick(it) }
        binding?.ivToolbarShare?.setOnClickListener { onAssessmentClick(it) }
        // The floating publish button is moved by dragging and treats a short tap as a click; see
        // DragTouchListener.
        binding?.ivPushDynamicFloat?.setOnTouchListener(DragTouchListener())
        binding?.ivCreateIcon?.setOnClickListener(this)
        binding?.tvCreateName?.setOnClickListener(this)
        binding?.tvCreator?.setOnClickListener(this)
    }

    /**
     * Toggles membership based on the current record.join. The loading indicator shown here is
     * hidden when JoinData, SecedeData or another result arrives.
     */
    fun onJoinClick(view: View?) {
        if (!checkIsLogin()) {
            pushScene("m.Login")
            return
        }
        if (record.join) {
            showLoading()
            communalMessenger.input(SecedeCommunity(record.id))
        } else {
            showLoading()
            communalMessenger.input(JoinCommunity(record.id))
        }
    }

    /**
     * Builds the toolbar fade, the two child scenes, the pager and the tab indicator; it runs
     * once, on the first detail result, because createUserId must come from record.
     */
    private fun initVp() {
        createUserId = record.createId.toString()
        binding?.clToolbar?.alpha = 1f
        val viewBinding = binding ?: return
        // 设置初始状态
        viewBinding.clToolbar.background.alpha = 0
        // The toolbar background alpha follows how far the app bar has scrolled: an offset of -120
        // gives alpha 120, and anything past 255 pixels stays at 255.
        viewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = Math.min(Math.abs(verticalOffset), 255)
            viewBinding.clToolbar.background.alpha = alpha
        })
        communityPopularScene = CommunityDynamicScene.newInstance(id.toString(), "1", createUserId)
        communityNewestScene = CommunityDynamicScene.newInstance(id.toString(), "2", createUserId)
        // Pager order is popular first, newest second; the titles come from the
        // community_manager_tag array by the same index, so its order must match.
        sceneList = listOf(communityPopularScene!!, communityNewestScene!!)
        GroupSceneUIUtility.setupWithViewPager(
            viewBinding.vp, this, sceneList
        )
        val arrays =
            resources.getStringArray(com.evtavo.baseres.R.array.community_manager_tag)
        val indicator = findViewById<MagicIndicator>(R.id.indicator)
        val navigator = CommonNavigator(activity)
        navigator.setAdjustMode(true)
        // A limit of 2 keeps both child scenes alive while switching tabs.
        viewBinding.vp.offscreenPageLimit = 2
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return arrays.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#F6AB00"))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = arrays[index]
                simplePagerTitleView.normalColor = resources.getColor(com.evtavo.baseres.R.color.text_color_666666)
                simplePagerTitleView.selectedColor = Color.BLACK
                // A tab tap jumps to its page without animation.
                simplePagerTitleView.setOnClickListener { viewBinding.vp.setCurrentItem(index, false) }
                return simplePagerTitleView
            }
        }
        indicator!!.navigator = navigator
        // Binds the indicator to the pager so swiping moves the tab underline and the title
        // colours.
        ViewPagerHelper.bind(indicator, binding?.vp)
        viewBinding.vp.setCurrentItem(0, true)

    }



    /**
     * Only type 0 opens the report page, built from H5_REPORT with the community id as reportCode,
     * reportType 3 and the creator as reportUserId.
     */
    private fun onReportClick(type: Long) {
        if (type == 0L) startWebForUrl(H5_REPORT + "reportCode=" + record.id + "&reportType=3&reportUserId=" + record.createId, "", "Report")
    }

    /**
     * Handles only the creator label, name and icon. A creator with userType 2 who is not the
     * current user opens the store details; any other case opens the creator's dynamics page.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_creator || v?.id == R.id.tv_create_name || v?.id == R.id.iv_create_icon) {
            // toIntOrNull gives null for a missing or non-numeric stored id, which never equals
            // createId, so such users take the store branch when userType is 2.
            if (record.userType == 2 && record.createId != SPUtils.getInstance()
                    .getString("user_id").toIntOrNull()
            ) {
                val arguments = Bundle()
                arguments.putInt("storeUserid", record.createId)
                arguments.putInt("storeId", record.brandId)
                arguments.putInt("goodsCount", 0)
                pushScene("store_details_scene", arguments)
            } else {
                val arguments = Bundle()
                arguments.putString("userId", record.createId.toString())
                arguments.putInt("storeId", record.brandId)
                arguments.putString("storeName", record.name)
                pushScene("b.bbs_mine_dynamic",arguments)
            }

        }
    }

    /**
     * The dialog is built once and cached, so its text and owner flag reflect the record and name
     * at first use; later taps only show it again if it is not already showing.
     */
    private fun shareDialog() {
        if (sharePopup == null) {
            sharePopup = ShareDialog(
                requireActivity(), dynamicMessenger,
                resources.getString(
                    com.evtavo.baseres.R.string.share_community,
                    SPUtils.getInstance().getString("account_user_name"),
                    binding?.tvManagerName?.text.toString(),
                    H5_SHARE_URL
                ),
                ArrayList(),
                SPUtils.getInstance().getString("user_id") == record.createId.toString(),
                callback = { onReportClick(it) }
            )
        }
        if (!sharePopup!!.isShow) {
            showXpopupIsDestroyOnDismiss(sharePopup!!)
        }
    }

    /**
     * Single-button tip dialog; onOk does nothing else.
     */
    private fun showBlockTips() {
        showXpopup(
            CenterCustomDialog(requireActivity()).setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
                .setMsg(com.evtavo.baseres.R.string.community_block_tips).setCancelVisible(false)
                .setOnActionListener(object : OnActionListener() {
                    override fun onOk(vp: BasePopupView) {
                    }
                }),
            false
        )
    }

    /**
     * Cancels any earlier timer first, since each detail result can start a new one. Ticks every
     * second but shows only days, hours and minutes.
     */
    private fun startCountDown(timeInMillis: Long) {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        val millisInFuture = timeInMillis
        val countDownInterval = 1000L
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Example: 90,061,000 ms left is 1 day (86,400,000), and the remaining 3,661,000
                // is 1 hour and 1 minute, shown as "01", "01", "01".
                val day = (millisUntilFinished / (24 * 60 * 60 * 1000)).toInt()
                val hour = (millisUntilFinished % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)).toInt()
                val minute =
                    (millisUntilFinished % (60 * 60 * 1000) / (60 * 1000)).toInt()
                binding?.tvDay?.text = String.format("%02d", day)
                binding?.tvHours?.text = String.format("%02d", hour)
                binding?.tvMin?.text = String.format("%02d", minute)
            }

            override fun onFinish() {}
        }.start()
    }

    /**
     * Moves the view with the finger and treats an UP within 10 pixels of the DOWN point on both
     * axes as a tap.
     */
    inner class DragTouchListener : View.OnTouchListener {
        private var dX = 0f
        private var dY = 0f
        private var lastAction = 0
        private var downRawX = 0f
        private var downRawY = 0f

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Stores the offset between the view's position and the finger, so the view
                    // does not jump to the touch point during MOVE.
                    dX = view.x - event.rawX
                    dY = view.y - event.rawY
                    downRawX = event.rawX
                    downRawY = event.rawY
                    lastAction = MotionEvent.ACTION_DOWN
                }
                MotionEvent.ACTION_MOVE -> {
                    view.x = event.rawX + dX
                    view.y = event.rawY + dY
                    lastAction = MotionEvent.ACTION_MOVE
                }
                MotionEvent.ACTION_UP -> {
                    val upRawX = event.rawX
                    val upRawY = event.rawY
                    val dx = upRawX - downRawX
                    val dy = upRawY - downRawY
                    // A tap requires login, and the publish chooser opens only when record.id is
                    // positive.
                    if (Math.abs(dx) < 10f && Math.abs(dy) < 10f) {
                        if (!checkIsLogin()) {
                            pushScene("m.Login")
                        } else if (record.id>0) {
                            showXpopup(
                                PublishTypeDialog(
                                    activity!!, type = {
                                        when (it) {
                                            // Each choice logs "dynamic_interaction" with post
                                            // type "0" for a post or "1" for an article before
                                            // opening the matching editor; any other choice opens
                                            // the drafts scene.
                                            PublishTypeDialog.PUBLISH_TYPE_POST -> {
                                                val mAttributesMap = hashMapOf("dynamics_post_type" to "0")
                                                StatisticsUtils.getInstance().clickAndUploadNow(
                                                "dynamic_interaction",
                                                mAttributesMap,
                                                StatisticsState.CLICK_TYPE)
                                                pushScene(
                                                    PublishScene.newInstance(
                                                        -1,
                                                        "", record.id.toString(),
                                                        record.iconUrl,record.name
                                                    )
                                                )
                                            }
                                            PublishTypeDialog.PUBLISH_TYPE_ARTICLE -> {
                                                val mAttributesMap = hashMapOf("dynamics_post_type" to "1")
                                                StatisticsUtils.getInstance().clickAndUploadNow(
                                                    "dynamic_interaction",
                                                    mAttributesMap,
                                                    StatisticsState.CLICK_TYPE
                                                )
                                                pushScene(
                                                    PublishRichEditorScene.newInstance(
                                                        -1,
                                                        "",
                                                        record.id.toString(),record.iconUrl,record.name
                                                    )
                                                )
                                            }
                                            else ->{
                                                pushScene("b.bbs_drafts")
                                            }

                                        }

                                    }

                                )
                            )
                        }
                    }
                }
                else -> return false
            }
            // DOWN, MOVE and UP are consumed here; every other action returns false above.
            return true
        }
    }
}
