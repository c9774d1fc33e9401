/*
 * Shows a points leaderboard in a SmartRefreshLayout and pages data through PublishMessenger with
 * GetUserIntegral requests. A refresh resets curPage to 1 and asks for 30 entries. Load more
 * raises curPage first and then asks for that page. onIntegralReceived reads curPage to choose its
 * action: on page 1 it puts the first three records in a podium header and the rest in the list,
 * and on later pages it appends. Taps on podium avatars or list rows require login, otherwise a
 * dialog offers registration. Logged-in taps go through jumpToMine to either a store page or a
 * user dynamics page.
 */
package com.example.home_bbs_module

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.example.home_bbs_module.adapter.IntegralAdapter
import com.example.home_bbs_module.bean.IntegralBean
import com.example.home_bbs_module.message.GetUserIntegral
import com.example.home_bbs_module.messenger.PublishMessenger
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.evtavo.home_bbs.databinding.LayoutIntegralBinding

/**
 * 积分排行榜
 */
class IntegralScene : MvvmScene<LayoutIntegralBinding>(), OnRefreshListener, OnLoadMoreListener {
    companion object {
        fun newInstance(index: Int): IntegralScene {
            val sceneBundle = Bundle().apply {
                putInt("index", index)
            }
            val integralScene = IntegralScene()
            integralScene.arguments = sceneBundle
            return integralScene
        }
    }

    private var mMessenger: PublishMessenger? = null
    /**
     * A 1-based page number shared by the request and response paths. It holds the last requested
     * page, not the page of the response being handled.
     */
    private var curPage = 1
    private lateinit var integralAdapter: IntegralAdapter

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(com.evtavo.home_bbs.R.layout.layout_integral)

    override fun getSceneClassName(): String = "积分排行榜"

    override fun isFitsSystemWindows(): Boolean = false
    override fun isShowToolbar(): Boolean = false
    override fun isNeedListenSystemKeyBack(): Boolean = false

    override fun initData() {
        super.initData()
        initRv()
        binding?.smRl?.run {
            // Load more is switched off here, so in this code only refresh sends requests.
            // finishLoadMoreWithNoMoreData still runs on the last page.
            setEnableLoadMore(false)
            setOnRefreshListener(this@IntegralScene)
            setOnLoadMoreListener(this@IntegralScene)
            // autoRefresh starts the refresh animation and calls onRefresh, which sends the first
            // request.
            autoRefresh()
        }
        mMessenger?.output(this) {
            onIntegralReceived(it)
        }
        integralAdapter.setOnItemClickListener { _, _, i ->
            val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
            // i indexes the adapter data, which on page 1 excludes the three podium entries. For
            // example, row 0 is the fourth-ranked user.
            params["ranking_item_click"] = integralAdapter.data[i].id.toString()
            StatisticsUtils.getInstance().clickAndUploadNow(
                "ranking_interaction",
                params,
                StatisticsState.CLICK_TYPE
            )
            // The statistic is uploaded before the login check, so taps are counted even for users
            // who are not logged in.
            if (!checkIsLogin()) {
                showXpopup(CenterCustomDialog(requireActivity()).apply {
                    setMsg(R.string.to_experience_more_exciting_content)
                    setTitle(R.string.login_to_browse_post_details)
                    setOk(R.string.login)
                    setCancel(R.string.cancel)
                    setOnActionListener(object : OnActionListener() {
                        override fun onOk(v: BasePopupView) {
                            pushScene("m.Register")
                        }
                    })
                })
                return@setOnItemClickListener
            }
            // List rows pass no name, so storeName defaults to an empty string. Podium taps pass
            // userName.
            jumpToMine(
                integralAdapter.data[i].id.toString(),
                integralAdapter.data[i].brandId,
                integralAdapter.data[i].userType
            )
        }
    }

    /**
     * Ends both the refresh and load-more indicators, whichever one was running.
     */
    private fun refreshEnd() {
        binding?.run {
            smRl.finishRefresh()
            smRl.finishLoadMore()
        }
    }

    private fun onIntegralReceived(it: Any) {
        if (it is IntegralBean) {
            // Only IntegralBean responses stop the indicators. Any other payload leaves the
            // spinner running.
            refreshEnd()
            if (curPage <= 1) {

                val records = it.records

                // The first three entries fill the podium header, the rest go to the list
                if (records.size >= 3) {
                    val record = records[0]
                    val record2 = records[1]
                    val record3 = records[2]
                    binding?.run {
                        circleImgLoader(record.userImg, iv1)
                        circleImgLoader(record2.userImg, iv2)
                        circleImgLoader(record3.userImg, iv3)
                        tvName1.text = record.userName
                        tvName2.text = record2.userName
                        tvName3.text = record3.userName
                        tvIntegral1.text = record.strPoints
                        tvIntegral2.text = record2.strPoints
                        tvIntegral3.text = record3.strPoints
                        iv1.setOnClickListener {
                            onFirstAvatarClick(record, it)
                        }
                        iv2.setOnClickListener {
                            onSecondAvatarClick(record2, it)
                        }
                        iv3.setOnClickListener {
                            onThirdAvatarClick(record3, it)
                        }
                        // The tags are cleared before being set again, so a new refresh doesn't
                        // keep a tag from the previous ranking.
                        tvMineTag1.visibility = View.GONE
                        tvMineTag2.visibility = View.GONE
                        tvMineTag3.visibility = View.GONE
                        // Each podium entry whose id matches the value stored under "user_id" gets
                        // its tag shown.
                        if (NetRequestHelper.matchesStoredValue(
                                "user_id",
                                record.id.toString()
                            )
                        ) {
                            tvMineTag1.visibility = View.VISIBLE
                        }
                        if (NetRequestHelper.matchesStoredValue(
                                "user_id",
                                record2.id.toString()
                            )
                        ) {
                            tvMineTag2.visibility = View.VISIBLE
                        }
                        if (NetRequestHelper.matchesStoredValue(
                                "user_id",
                                record3.id.toString()
                            )
                        ) {
                            tvMineTag3.visibility = View.VISIBLE
                        }
                        // rlTop is only ever made visible here. With fewer than three records it
                        // keeps whatever visibility it had.
                        rlTop.visibility = View.VISIBLE
                    }
                }

                // With 10 records, podium is 3, firstPlace becomes 4 and the list gets records 3
                // to 9. With 2 records, podium is 0, firstPlace is 1 and both records go to the
                // list.
                val podium = if (records.size >= 3) 3 else 0
                integralAdapter.firstPlace = podium + 1
                integralAdapter.setList(records.subList(podium, records.size))
            } else {
                // Later pages are appended whole, with no podium split.
                integralAdapter.addData(it.records)
            }
            // The check is strict equality. With pages = 3, no-more-data is set only after page 3
            // is handled. If curPage moves past pages, it is never set.
            if (curPage == it.pages) {
                binding?.smRl?.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Applies the same login gate as the list rows. Opens the first-place user and passes userName
     * as the name.
     */
    private fun onFirstAvatarClick(record: IntegralBean.Record, view: View) {
        if (!checkIsLogin()) {
            showXpopup(CenterCustomDialog(requireActivity()).apply {
                setMsg(R.string.to_experience_more_exciting_content)
                setTitle(R.string.login_to_browse_post_details)
                setOk(R.string.login)
                setCancel(R.string.cancel)
                setOnActionListener(object : OnActionListener() {
                    override fun onOk(v: BasePopupView) {
                        pushScene("m.Register")
                    }
                })
            })
            return
        }
        jumpToMine(
            record.id.toString(),
            record.brandId,
            record.userType,
            record.userName
        )
    }

    /**
     * Same as the first avatar, for the second-place record.
     */
    private fun onSecondAvatarClick(record: IntegralBean.Record, view: View) {
        if (!checkIsLogin()) {
            showXpopup(CenterCustomDialog(requireActivity()).apply {
                setMsg(R.string.to_experience_more_exciting_content)
                setTitle(R.string.login_to_browse_post_details)
                setOk(R.string.login)
                setCancel(R.string.cancel)
                setOnActionListener(object : OnActionListener() {
                    override fun onOk(v: BasePopupView) {
                        pushScene("m.Register")
                    }
                })
            })
            return
        }
        jumpToMine(record.id.toString(), record.brandId, record.userType, record.userName)
    }

    /**
     * Same as the first avatar, for the third-place record.
     */
    private fun onThirdAvatarClick(record: IntegralBean.Record, view: View) {
        if (!checkIsLogin()) {
            showXpopup(CenterCustomDialog(requireActivity()).apply {
                setMsg(R.string.to_experience_more_exciting_content)
                setTitle(R.string.login_to_browse_post_details)
                setOk(R.string.login)
                setCancel(R.string.cancel)
                setOnActionListener(object : OnActionListener() {
                    override fun onOk(v: BasePopupView) {
                        pushScene("m.Register")
                    }
                })
            })
            return
        }
        jumpToMine(record.id.toString(), record.brandId, record.userType, record.userName)
    }

    private fun initRv() {
        val linearLayoutManager = LinearLayoutManager(activity)
        integralAdapter = IntegralAdapter()
        binding?.run {
            rv.layoutManager = linearLayoutManager
            rv.adapter = integralAdapter
        }
    }

    override fun initViewModel() {
        mMessenger = getSceneScopeViewModel(PublishMessenger::class.java)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the next response take the first-page path: podium plus a replaced
        // list.
        curPage = 1
        mMessenger?.input(GetUserIntegral(curPage, 30))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Pre-increment: from page 1 this requests page 2 and stores 2 before the response
        // arrives, so the handler appends. The page size is left to GetUserIntegral's own default.
        val page = ++curPage
        mMessenger?.input(GetUserIntegral(page))
    }

    /**
     * 设置页面刷新
     */
    fun setCurrentSceneRefresh() {
        // Triggers the same refresh path as a pull-down and scrolls the list back to its first
        // row.
        binding?.smRl?.autoRefresh()
        binding?.rv?.scrollToPosition(0)
    }

    /**
     * A type 2 user other than the logged-in user opens store_details_scene, with the id parsed to
     * Int and goodsCount fixed at 0. Every other case opens b.bbs_mine_dynamic with the id as a
     * string. For example, a type 2 user whose id matches the stored "user_id" goes to the
     * dynamics page.
     */
    private fun jumpToMine(userId: String, brandId: Int = 0, type: Int = 1, name: String = "") {
        if (type == 2 && !NetRequestHelper.matchesStoredValue("user_id", userId)) {
            Bundle().run {
                putInt("storeUserid", userId.toInt())
                putInt("storeId", brandId)
                putInt("goodsCount", 0)
                pushScene("store_details_scene", this)
            }
        } else {
            Bundle().run {
                putString("userId", userId)
                putInt("storeId", brandId)
                putString("storeName", name)

                pushScene("b.bbs_mine_dynamic", this)
            }
        }
    }
}
