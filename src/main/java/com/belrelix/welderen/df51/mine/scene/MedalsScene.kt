/*
 * Shows a medal wall for the user whose id arrives in the bundle, through requests sent to
 * MineMessenger and replies handled in initEvent. When that id matches the stored "user_id", the
 * full medal catalogue is fetched first, then points and the medal list, and owned catalogue
 * entries are flagged. For any other id, only user detail and that user's medal list are fetched,
 * and the list is shown as is. The adapter picks a row layout from the model class, so which reply
 * path ran decides how rows look and whether they react to taps.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.df51.mine.R as MineR
import com.belrelix.welderen.df51.mine.bean.AllMedalBean
import com.belrelix.welderen.df51.mine.bean.MedalRecord
import com.belrelix.welderen.df51.mine.bean.MineUserMedalBean
import com.belrelix.welderen.df51.mine.bean.MineUserMedalRecord
import com.belrelix.welderen.df51.mine.bean.UserDetailBean
import com.belrelix.welderen.df51.mine.bean.UserPointsBean
import com.belrelix.welderen.df51.mine.databinding.LayoutMedalsBinding
import com.belrelix.welderen.df51.mine.dialog.MedalsDialog
import com.belrelix.welderen.df51.mine.scene.message.GetAllMedalList
import com.belrelix.welderen.df51.mine.scene.message.GetUserMedalList
import com.belrelix.welderen.df51.mine.scene.message.QueryUserDetail
import com.belrelix.welderen.df51.mine.scene.message.QueryUserPoints
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.brv.BindingAdapter
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.widget.ShareDialog
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.http.url.H5_SHARE_URL
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R

/**
 * 我的-勋章
 */
class MedalsScene : MvvmScene<LayoutMedalsBinding>() {
    /**
     * Read from the "userId" bundle entry in initArguments; the !! there throws if the entry is
     * missing.
     */
    private var userId: String = ""
    private var reputations: Int = -1
    private var reputationsCount: Int = 0
    private var mineMessenger: MineMessenger? = null
    private lateinit var medalsAdapter: BindingAdapter
    private lateinit var medalsDialog: MedalsDialog
    private lateinit var dynamicMessenger: DynamicMessenger
    /**
     * Set only when a UserPointsBean reply arrives, which is requested only after the catalogue
     * loads; catalogue row clicks are ignored until then.
     */
    private lateinit var userInfoPoint: UserPointsBean
    private lateinit var mineUserMedal: MineUserMedalBean
    /**
     * Assigned only from an AllMedalBean reply, and that is requested only when viewing one's own
     * medals, so its isInitialized check tells the two display modes apart.
     */
    private lateinit var allMedalBean: AllMedalBean   //所有的勋章数据

    override fun getSceneClassName(): String = "MedalsScene"
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(MineR.layout.layout_medals)
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun isFitsSystemWindows(): Boolean = false

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        userId = bundle.getString("userId")!!
    }

    override fun initData() {
        super.initData()

        // Own profile: name and avatar come from local preferences and only the catalogue is
        // requested; the medal list follows once the catalogue reply arrives.
        if (SPUtils.getInstance().getString("user_id") == userId) {
            binding?.let {
                it.tvMedalsName.text = SPUtils.getInstance().getString("account_user_name")
                val avatar = SPUtils.getInstance().getString("account_avatar")
                it.ivIcon.let {
                    circleImgLoader(avatar, it, R.drawable.icon_def_user)
                }
            }
            mineMessenger?.input(GetAllMedalList())
        } else {
            // 获取用户详情
            mineMessenger?.input(QueryUserDetail(userId))
            // 获取用户勋章列表
            mineMessenger?.input(GetUserMedalList(userId))
        }

        // Every reply in initEvent hides the indicator, so the first reply hides it even while
        // other requests are still pending.
        showLoading()
    }

    override fun initEvent() {
        super.initEvent()
        // mineMessenger is null until initViewModel assigns it, and the ?. calls do nothing while
        // it is null.
        mineMessenger?.output(this) {
            when (it) {
                //获取指定用户的勋章
                is MineUserMedalBean -> {
                    it.let { userMedal ->
                        binding?.tvCurrentScore?.text = userMedal.records.size.toString()
                        // With the catalogue loaded, each catalogue record whose id matches any of
                        // the user's record ids is flagged as owned. For example, with catalogue
                        // ids 1, 2 and 3 and a user holding id 2, only record 2 is flagged. Flags
                        // are only set here, never cleared. Without the catalogue, the user's own
                        // records are bound and use the item_medals_1 layout.
                        if (::allMedalBean.isInitialized) {
                            allMedalBean.let { bean ->
                                bean.records.forEach { record ->
                                    userMedal.records.forEach { userMedalRecord ->
                                        if (userMedalRecord.id == record.id) {
                                            record.isHaveMedal = true
                                        }
                                    }
                                }
                                medalsAdapter.models = bean.records
                            }
                            // A further request for the viewed user's list is sent only if the
                            // reply is marked isMySelf while the viewed id differs from the stored
                            // id and is not empty.
                            if (userMedal.isMySelf) {
                                if (SPUtils.getInstance().getString("user_id") != userId && !TextUtils.isEmpty(userId)) {
                                    mineMessenger?.input(GetUserMedalList(userId))
                                }
                            } else {
                                mineUserMedal = userMedal
                            }
                        } else {
                            medalsAdapter.models = userMedal.records
                        }
                    }
                }
                //获取用户详情
                is UserDetailBean -> {
                    binding?.let { binding ->
                        val avatar = it.avatar
                        binding.ivIcon.let {
                            circleImgLoader(avatar, it, R.drawable.icon_def_user)
                        }
                        binding.tvMedalsName.text = it.name
                    }
                }
                //获取所有的勋章数据
                is AllMedalBean -> {
                    allMedalBean = it
                    // The points and medal list requests start only after the catalogue arrives,
                    // so the matching at the MineUserMedalBean branch can find it initialized.
                    mineMessenger?.input(QueryUserPoints(type = "2"))
                    mineMessenger?.input(GetUserMedalList())
                }
                //获取我的积分
                is UserPointsBean -> {
                    userInfoPoint = it
                }
            }
            hideLoading()
        }
    }

    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
        dynamicMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Rows are typed by model class: MedalRecord entries from the catalogue use
            // item_medals, and MineUserMedalRecord entries from a user list use item_medals_1.
            medalsAdapter = BindingAdapter().apply {
                addType<MedalRecord>(MineR.layout.item_medals)
                addType<MineUserMedalRecord>(MineR.layout.item_medals_1)
                onBind {
                    when (itemViewType) {
                        MineR.layout.item_medals -> {
                            findView<TextView>(MineR.id.tv_medals_title)?.let { tvTitle -> tvTitle.text = getModel<MedalRecord>().levelName }
                            findView<TextView>(MineR.id.tv_medals)?.let { tvMedal -> tvMedal.text = getModel<MedalRecord>().remark }
                            val ivMedals = itemView.findViewById<ImageView>(MineR.id.iv_medals)
                            val llMedals = itemView.findViewById<LinearLayout>(MineR.id.ll_medals)

                            // When someone else's wall is shown, the medal block is hidden for
                            // medals that record is not flagged as owning. On one's own wall, or
                            // when userId is empty, the block is always visible.
                            if (SPUtils.getInstance().getString("user_id") != userId && !TextUtils.isEmpty(userId)) {
                                if (!getModel<MedalRecord>().isHaveMedal) {
                                    llMedals.visibility = View.GONE
                                } else {
                                    llMedals.visibility = View.VISIBLE
                                }
                            } else {
                                llMedals.visibility = View.VISIBLE
                            }

                            itemView.setOnClickListener {
                                if (!::userInfoPoint.isInitialized) return@setOnClickListener
                                // The third argument is true when the wall is one's own or userId
                                // is empty. The callback shares when type is 1; any other type
                                // pops this scene and then posts a SaveCreateDynamicBean with
                                // empty lists.
                                medalsDialog = MedalsDialog(
                                    requireSceneContext(),
                                    getModel(),
                                    SPUtils.getInstance().getString("user_id") == userId || TextUtils.isEmpty(userId),
                                    userInfoPoint
                                ) { type ->
                                    // 1: 分享勋章，其他: 返回并发送 SaveCreateDynamicBean 事件
                                    if (type == 1) {
                                        shareDialog()
                                    } else {
                                        requireNavigationScene().pop()
                                        postEvent(SaveCreateDynamicBean(arrayListOf(), "", "", arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), false, 0L, 1))
                                    }
                                }

                                // MedalRecord rows only exist after the catalogue reply has set
                                // allMedalBean, so it is initialized by the time such a row is
                                // tapped.
                                medalsDialog.setMedalsData(allMedalBean)

                                showXpopup(medalsDialog)
                            }

                            // Owned medals load iconUrl and the rest load blackUrl, with the
                            // default user drawable as fallback in both cases.
                            if (getModel<MedalRecord>().isHaveMedal) {
                                circleImgLoader(getModel<MedalRecord>().iconUrl, ivMedals!!, R.drawable.icon_def_user)
                            } else {
                                circleImgLoader(getModel<MedalRecord>().blackUrl, ivMedals!!, R.drawable.icon_def_user)
                            }

                            if (SPUtils.getInstance().getString("user_id") != userId && !TextUtils.isEmpty(userId)) {

                            } else {

                            }

                        }
                        MineR.layout.item_medals_1 -> {
                            findView<TextView>(MineR.id.tv_medals_title)?.let { tvTitle -> tvTitle.text = getModel<MineUserMedalRecord>().medalName }
                            findView<TextView>(MineR.id.tv_medals)?.let { tvMedal -> tvMedal.text = getModel<MineUserMedalRecord>().remark }
                            val ivMedals = itemView.findViewById<ImageView>(MineR.id.iv_medals)
                            val llMedals = itemView.findViewById<LinearLayout>(MineR.id.ll_medals)

                            // User list rows always show iconUrl, since every record in that list
                            // belongs to the user.
                            circleImgLoader(getModel<MineUserMedalRecord>().iconUrl, ivMedals!!, R.drawable.icon_def_user)

                            // The only action is pushing the "m.Login" scene when checkIsLogin is
                            // false; taps by a logged-in user do nothing.
                            llMedals.setOnClickListener {
                                if (!checkIsLogin()) {
                                    pushScene("m.Login")
                                }
                            }

                        }
                    }
                }
            }

            it.rvMedals.adapter = medalsAdapter

            it.ibtnToolbarLeft.setOnClickListener {
                pop()
            }
        }

    }


    private fun shareDialog() {
        // The share text fills the share_medals string with the stored account name and
        // H5_SHARE_URL. An empty list and false are passed, and the result callback ignores its
        // argument.
        showXpopupIsDestroyOnDismiss(
            ShareDialog(
                requireActivity(),
                dynamicMessenger,
                resources.getString(
                    R.string.share_medals,
                    SPUtils.getInstance().getString("account_user_name"),
                    H5_SHARE_URL
                ), arrayListOf(), false
            ) { _ -> }
        )

    }
}
