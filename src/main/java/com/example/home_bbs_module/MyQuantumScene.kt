/*
 * Shows the user's reputation tier screen, with three tiers as banner pages: index 0 uses newbie
 * assets, 1 creator and 2 luminary. initArguments reads the badge count, reputation, avatar and
 * name from the bundle, and initViewModel obtains the messenger. initData subscribes to the
 * messenger, sends a ReputationCondition request, builds the three-page banner, wires listeners
 * and applies the page 0 styling. When a QuantuBean reply arrives, the tier thresholds are stored
 * and the banner jumps to the highest tier that the reputation reaches. Each page selection
 * restyles the screen through setNewbie, setCreator or setLuminary, and each of these ends in
 * showUnlock to set the lock or unlock row.
 */
package com.example.home_bbs_module

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.scene.ktx.requireNavigationScene
import com.example.home_bbs_module.adapter.MyQuantumIconAdapter
import com.example.home_bbs_module.bean.QuantuBean
import com.example.home_bbs_module.message.ReputationCondition
import com.example.home_bbs_module.messenger.CustomerMessenger
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.entity.BannerDataBean
import com.evtavo.baisc.entity.JumpToBbsHomeBean
import com.evtavo.baselib.utils.MLog
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutMyQuantumBinding
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.ZoomOutPageTransformer

/**
 * The scene is itself the scroll listener, so it can register on nsv's ViewTreeObserver in
 * initData and unregister in onDestroyView.
 */
class MyQuantumScene:MvvmScene<LayoutMyQuantumBinding>(),  ViewTreeObserver.OnScrollChangedListener{
    /**
     * This is lateinit and assigned in initViewModel; initData both subscribes to it and sends
     * through it, so initViewModel must have run first.
     */
    private lateinit var mMessenger: CustomerMessenger
    /**
     * Read from "MY_BADGE". setCreator shows its "take" dot when this is 1 or more, setLuminary
     * only when it is exactly 2, and showUnlock uses it to choose between unlocked and locked.
     */
    private var reputationsCount = 0
    /**
     * Read from "MY_QUANTUM". It is displayed as-is and compared against creatorQuantum and
     * luminaryQuantum when the thresholds arrive.
     */
    private var reputations = 0
    private var avatar = ""
    private var userName = ""
    /**
     * Thresholds taken from the records with id 2 and 3. They stay 0 until a QuantuBean arrives,
     * and showUnlock only reveals llUnlock once both are positive.
     */
    private var creatorQuantum = 0
    private var luminaryQuantum = 0
    private lateinit var adapter: MyQuantumIconAdapter
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.layout_my_quantum,
        )
    }

    /**
     * A missing int key yields 0 and a missing string key yields "", so the screen still renders
     * with empty or zero values.
     */
    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
            reputationsCount = bundle.getInt("MY_BADGE")
            reputations = bundle.getInt("MY_QUANTUM")
            avatar = bundle.getString("AVATAR", "")
            userName = bundle.getString("USER_NAME", "")
    }


    override fun initData() {
        super.initData()
        // The observer is registered before the request below is sent, so a reply to that request
        // reaches this block.
        mMessenger.output(this) {
            // Output of any other type is ignored.
            if (it is QuantuBean) {
                // Records with ids other than 2 or 3 are skipped. If an id repeats, the last
                // record's unlockValue wins.
                it.records.forEach { record ->
                    when (record.id) {
                        2 -> {
                            creatorQuantum = record.unlockValue
                        }
                        3 -> {
                            luminaryQuantum = record.unlockValue
                        }
                    }
                }
                // The luminary threshold is checked first, so the highest tier reached wins.
                // Example: with creator 100 and luminary 500, a reputation of 600 selects page 2,
                // 300 selects page 1 and 50 selects page 0.
                if (reputations >= luminaryQuantum) {
                    // showUnlock runs here with the thresholds now set, so llUnlock can become
                    // visible and the lock text can carry the real threshold.
                    showUnlock(2)
                    binding?.banner?.setCurrentItem(2)
                } else if (reputations >= creatorQuantum) {
                    showUnlock(1)
                    binding?.banner?.setCurrentItem(1)
                } else {
                    showUnlock(0)
                    binding?.banner?.setCurrentItem(0)
                }

            }
        }
        mMessenger.input(ReputationCondition())
        // The order of these entries fixes the page indexes: 0 newbie, 1 creator, 2 luminary. The
        // when branches in onPageSelected and the threshold checks above rely on that order.
        var data = ArrayList<BannerDataBean>()
        data.add(BannerDataBean(R.drawable.ic_quantum_newbie, "", 0))
        data.add(BannerDataBean(R.drawable.ic_quantum_creator, "", 0))
        data.add(BannerDataBean(R.drawable.ic_quantum_luminary, "", 0))
        adapter = MyQuantumIconAdapter(data)
        binding?.apply {
            ivBack.setOnClickListener { onToolbarBack() }
            // Posts the jump event with 0 first, then pops the navigation stack back to its root
            // scene.
            tvGo.setOnClickListener {
                JumpToBbsHomeBean(0).post()
                requireNavigationScene().popToRoot()
            }
            // The scene is passed as the listener here; onDestroyView removes the same instance.
            nsv.viewTreeObserver.addOnScrollChangedListener(this@MyQuantumScene)
            circleImgLoader(avatar, ivAvatar, com.evtavo.baseres.R.drawable.icon_def_user)
            tvName.text = userName
            tvQuantumCount.text = reputations.toString()
            // A limit of 3 keeps all three banner pages attached at once.
            banner.viewPager2.offscreenPageLimit = 3
            // Passing false turns off the banner's infinite looping, so the positions reported to
            // onPageSelected are exactly 0 to 2 and match the data order.
            banner.setAdapter(adapter, false)
                .addPageTransformer(ZoomOutPageTransformer())
                .setOnBannerListener { data, position -> }
                .addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // The dot row shows the current tier's name in the middle slot and the
                    // neighbouring tiers on the sides. Page 0 hides the left slot and page 2 hides
                    // the right slot, because those pages have no neighbour on that side.
                    override fun onPageSelected(position: Int) {
                        MLog.e("weq", "$position--------")
                        binding?.apply {
                            when (position) {
                                0 -> {
                                    rlTop.setBackgroundResource(R.drawable.bg_root_quantum_newbie)
                                    ivBg.setImageResource(R.drawable.bg_quantum_newbie)
                                    ivDot0.visibility = View.INVISIBLE
                                    tvDotName0.visibility = View.INVISIBLE
                                    tvDotName2.visibility = View.VISIBLE
                                    tvDotName1.text = getString(com.evtavo.baseres.R.string.newbie)
                                    tvDotName2.text = getString(com.evtavo.baseres.R.string.creator)
                                    // Restyles the content for the newbie tier. Like setCreator
                                    // and setLuminary, it finishes with showUnlock for its own
                                    // position.
                                    setNewbie()
                                }
                                1 -> {
                                    setCreator()
                                    rlTop.setBackgroundResource(R.drawable.bg_root_quantum_creator)
                                    ivBg.setImageResource(R.drawable.bg_quantum_creator)
                                    ivDot0.visibility = View.VISIBLE
                                    ivDot2.visibility = View.VISIBLE
                                    tvDotName0.visibility = View.VISIBLE
                                    tvDotName2.visibility = View.VISIBLE
                                    tvDotName1.visibility = View.VISIBLE
                                    tvDotName0.text = getString(com.evtavo.baseres.R.string.newbie)
                                    tvDotName1.text = getString(com.evtavo.baseres.R.string.creator)
                                    tvDotName2.text = getString(com.evtavo.baseres.R.string.luminary)
                                }
                                2 -> {
                                    setLuminary()
                                    rlTop.setBackgroundResource(R.drawable.bg_root_quantum_luminary)
                                    ivBg.setImageResource(R.drawable.bg_quantum_luminary)
                                    ivDot0.visibility = View.VISIBLE
                                    ivDot2.visibility = View.INVISIBLE
                                    tvDotName0.visibility = View.VISIBLE
                                    tvDotName2.visibility = View.INVISIBLE
                                    tvDotName0.text = getString(com.evtavo.baseres.R.string.creator)
                                    tvDotName1.text = getString(com.evtavo.baseres.R.string.luminary)
                                }
                            }
                        }

                    }
                })
            // Applies the page 0 styling before any page is selected or any reply arrives. Because
            // both thresholds are still 0 at this point, the showUnlock call inside leaves
            // llUnlock hidden.
            setNewbie()
        }
    }

    override fun initViewModel() {
        mMessenger = getSceneScopeViewModel(CustomerMessenger::class.java)
    }

    /**
     * Newbie styling: it hides the monthly points and redeem rows and the creator block, shows the
     * newbie block, and swaps every benefit icon to its newbie variant.
     */
    private fun setNewbie() {
        binding?.apply {
            ll0.setBackgroundResource(R.drawable.shape_bg_exclusive_benefits_newbie)
            tvTitle0.text = getString(com.evtavo.baseres.R.string.benefits_available)
            ivTitleBg0.setImageResource(R.drawable.bg_quantum_textbg_newbie)
            ivTitleBg1.setImageResource(R.drawable.bg_quantum_textbg_newbie)
            ivTitleBg2.setImageResource(R.drawable.bg_quantum_textbg_newbie)

            // GONE rather than INVISIBLE, so these rows take no space on the newbie page.
            // setCreator and setLuminary set them back to VISIBLE.
            rlMonthlyPoints.visibility = View.GONE
            rlRedeemRewards.visibility = View.GONE
            llCreator0.visibility = View.GONE
            llNewbie0.visibility = View.VISIBLE


            ivMinuteVideo.setImageResource(R.drawable.ic_minute_video_newbie)
            ivBeLikedWithPoints.setImageResource(R.drawable.ic_quantum_be_liked_with_points_newbie)
            ivBeLiked.setImageResource(R.drawable.ic_quantum_be_liked_newbie)
            ivALikedWithPoints.setImageResource(R.drawable.ic_quantum_give_liked_newbie)
            ivHasBeenReported.setImageResource(R.drawable.ic_quantum_complaints_newbie)
            ivPostingProhibitedContent.setImageResource(R.drawable.ic_quantum_posting_prohibited_content_newbie)
            // ivDot1 is the middle dot. The newbie tier always shows its "take" icon, with no
            // badge check.
            ivDot1.setImageResource(R.drawable.ic_take_newbie)

            // These three lines set the same unlocked state that showUnlock(0) at the end applies
            // again.
            ivUnlock.setImageResource(R.drawable.ic_quantum_unlock)
            tvUnlock.text = getString(com.evtavo.baseres.R.string.unlocked)
            tvUnlock.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_f6ab00))

            // The number is a format argument to the shared string: 5 here, 15 in setCreator and
            // 45 in setLuminary.
            tvMinuteVideo.text = getString(com.evtavo.baseres.R.string.minute_video, "5")
            tvMinuteVideoDesc.text = getString(com.evtavo.baseres.R.string.unlock_minute_video, "5")
            tvGo.setBackgroundResource(R.drawable.shape_bg_my_quantum_newbie_go)
            showUnlock(0)
        }
    }

    /**
     * Creator styling mirrors setNewbie but shows the monthly points, redeem and creator rows,
     * uses the creator icon set, and picks the middle dot from the badge count.
     */
    private fun setCreator() {
        binding?.apply {
            ll0.setBackgroundResource(R.drawable.shape_bg_exclusive_benefits_creator)
            tvTitle0.text = getString(com.evtavo.baseres.R.string.exclusive_benefits)
            ivTitleBg0.setImageResource(R.drawable.bg_quantum_textbg)
            ivTitleBg1.setImageResource(R.drawable.bg_quantum_textbg)
            ivTitleBg2.setImageResource(R.drawable.bg_quantum_textbg)

            rlMonthlyPoints.visibility = View.VISIBLE
            rlRedeemRewards.visibility = View.VISIBLE
            llCreator0.visibility = View.VISIBLE
            llNewbie0.visibility = View.GONE

            ivMinuteVideo.setImageResource(R.drawable.ic_minute_video_creator)
            ivMonthlyPoints.setImageResource(R.drawable.ic_quantum_monthly_points_bonus_creator)
            ivRedeemRewards.setImageResource(R.drawable.ic_quantum_redeem_rewards_creator)
            ivCreateACommunity.setImageResource(R.drawable.ic_quantum_create_a_community_creator)
            ivExclusiveLogo.setImageResource(R.drawable.ic_quantum_exclusive_logo_creator)
            ivBeLikedWithPoints.setImageResource(R.drawable.ic_quantum_be_liked_with_points_creator)
            ivBeLiked.setImageResource(R.drawable.ic_quantum_be_liked_creator)
            ivALikedWithPoints.setImageResource(R.drawable.ic_quantum_give_liked_creator)
            ivHasBeenReported.setImageResource(R.drawable.ic_quantum_complaints_creator)
            ivPostingProhibitedContent.setImageResource(R.drawable.ic_quantum_posting_prohibited_content_creator)

            tvMinuteVideo.text = getString(com.evtavo.baseres.R.string.minute_video, "15")
            tvMinuteVideoDesc.text = getString(com.evtavo.baseres.R.string.unlock_minute_video, "15")
            tvGo.setBackgroundResource(R.drawable.shape_bg_my_quantum_creator_go)

            // Any badge count of 1 or more counts as holding the creator tier. A count of 2
            // therefore also shows the take icon here.
            if (reputationsCount>=1) {
                ivDot1.setImageResource(R.drawable.ic_take_crateor)
            }else{
                ivDot1.setImageResource(R.drawable.ic_lock_crateor)
            }
           // The call is qualified with the scene so it resolves to the scene's showUnlock while
           // inside the binding's apply block.
           this@MyQuantumScene.showUnlock(1)
        }
    }

    /**
     * Luminary styling follows the same layout as setCreator, with the luminary icon set and a
     * 45-minute video value.
     */
    private fun setLuminary() {
        binding?.apply {
            ll0.setBackgroundResource(R.drawable.shape_bg_exclusive_benefits_luminary)
            tvTitle0.text = getString(com.evtavo.baseres.R.string.exclusive_benefits)
            ivTitleBg0.setImageResource(R.drawable.bg_quantum_textbg_luminary)
            ivTitleBg1.setImageResource(R.drawable.bg_quantum_textbg_luminary)
            ivTitleBg2.setImageResource(R.drawable.bg_quantum_textbg_luminary)
            rlMonthlyPoints.visibility = View.VISIBLE
            rlRedeemRewards.visibility = View.VISIBLE
            llCreator0.visibility = View.VISIBLE
            llNewbie0.visibility = View.GONE

            ivMinuteVideo.setImageResource(R.drawable.ic_minute_video_luminary)
            ivMonthlyPoints.setImageResource(R.drawable.ic_quantum_monthly_points_bonus_luminary)
            ivRedeemRewards.setImageResource(R.drawable.ic_quantum_redeem_rewards_luminary)
            ivCreateACommunity.setImageResource(R.drawable.ic_quantum_create_a_community_luminary)
            ivExclusiveLogo.setImageResource(R.drawable.ic_quantum_exclusive_logo_luminary)
            ivBeLikedWithPoints.setImageResource(R.drawable.ic_quantum_be_liked_with_points_luminary)
            ivBeLiked.setImageResource(R.drawable.ic_quantum_be_liked_luminary)
            ivALikedWithPoints.setImageResource(R.drawable.ic_quantum_give_liked_luminary)
            ivHasBeenReported.setImageResource(R.drawable.ic_quantum_complaints_luminary)
            ivPostingProhibitedContent.setImageResource(R.drawable.ic_quantum_posting_prohibited_content_luminary)

            tvMinuteVideo.text = getString(com.evtavo.baseres.R.string.minute_video, "45")
            tvMinuteVideoDesc.text = getString(com.evtavo.baseres.R.string.unlock_minute_video, "45")
            tvGo.setBackgroundResource(R.drawable.shape_bg_my_quantum_luminary_go)

            // Only an exact count of 2 shows the luminary take icon. Any other value, including
            // counts above 2, shows the lock.
            if (reputationsCount==2) {
                ivDot1.setImageResource(R.drawable.ic_take_luminary)
            }else{
                ivDot1.setImageResource(R.drawable.ic_lock_luminary)
            }
           this@MyQuantumScene.showUnlock(2)
        }
    }


    /**
     * Sets the unlock row for a page. Page 0 is always unlocked. A badge count of 2 unlocks every
     * page, and a count of 1 unlocks page 1 while locking page 2. Any other count locks pages 1
     * and 2, with each page's lock text formatted from its own threshold. Example: with count 0
     * and creatorQuantum 100, page 1 shows the lock icon, the lock string formatted with 100 and
     * the grey colour.
     */
    private fun showUnlock(position :Int) {
        binding?.apply {
            // Nothing here sets llUnlock back to hidden. Once both thresholds are positive, the
            // row stays visible on every page.
            if (creatorQuantum > 0 && luminaryQuantum > 0) {
                llUnlock.visibility = View.VISIBLE
            }
            if (position == 0) {
                ivUnlock.setImageResource(R.drawable.ic_quantum_unlock)
                tvUnlock.text = getString(com.evtavo.baseres.R.string.unlocked)
                tvUnlock.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_f6ab00))
            } else {
                when (reputationsCount) {
                    1 -> {
                        if (position == 1) {
                            ivUnlock.setImageResource(R.drawable.ic_quantum_unlock)
                            tvUnlock.text = getString(com.evtavo.baseres.R.string.unlocked)
                            tvUnlock.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_f6ab00))
                        } else {
                            // Reached only for position 2 when the count is 1, so the text is
                            // formatted with luminaryQuantum.
                            ivUnlock.setImageResource(R.drawable.ic_quantum_lock)
                            if (position == 1) {
                                tvUnlock.text =
                                    getString(com.evtavo.baseres.R.string.lock, creatorQuantum)
                            } else {
                                tvUnlock.text =
                                    getString(com.evtavo.baseres.R.string.lock, luminaryQuantum)
                            }
                            tvUnlock.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_ff7e868c))
                        }
                    }
                    2 -> {
                        // A count of 2 means both higher tiers are held, so the row is unlocked
                        // whatever the position is.
                        ivUnlock.setImageResource(R.drawable.ic_quantum_unlock)
                        tvUnlock.text = getString(com.evtavo.baseres.R.string.unlocked)
                        tvUnlock.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_f6ab00))
                    }
                    else -> {
                        // Covers a count of 0, any count above 2 and negative counts: pages 1 and
                        // 2 are locked, each showing its own threshold.
                        ivUnlock.setImageResource(R.drawable.ic_quantum_lock)
                        if (position == 1) {
                            tvUnlock.text =
                                getString(com.evtavo.baseres.R.string.lock, creatorQuantum)
                        } else {
                            tvUnlock.text =
                                getString(com.evtavo.baseres.R.string.lock, luminaryQuantum)
                        }
                        tvUnlock.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_ff7e868c))
                    }
                }
            }

        }
    }

    /**
     * No toolbar is shown; ivBack provides the back action instead, through onToolbarBack.
     */
    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun getSceneClassName(): String {
        return "MyQuantumScene"
    }

    /**
     * Only scrollY decides the result: the top bar is transparent while the content sits at its
     * top and turns white once scrolled by any amount.
     */
    override fun onScrollChanged() {
        binding?.apply {
            val scrollY: Int = nsv.getScrollY()
            val contentView = nsv.getChildAt(0)
            val contentHeight = contentView?.height ?: 0
            val viewHeight = nsv.getHeight()
            // 判断是否滚动到顶部
            if (scrollY == 0) {
                rlTopBg.setBackgroundColor(resources.getColor(com.evtavo.diagnosebase.R.color.transparent))
            } else {
                rlTopBg.setBackgroundColor(resources.getColor(com.evtavo.diagnosebase.R.color.white))
            }
        }
    }

    /**
     * Removes the scene from the observer so scroll callbacks stop once the view is destroyed;
     * this pairs with the registration in initData.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 移除监听器
        binding?.nsv?.viewTreeObserver?.removeOnScrollChangedListener(this)
    }

    /**
     * Returns false to the base scene, so this screen is not laid out to fit system windows.
     */
    override fun isFitsSystemWindows()=false
}
