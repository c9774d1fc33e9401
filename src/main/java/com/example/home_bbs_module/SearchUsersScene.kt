/*
 * Shows a paged list of users matching a search name, optionally limited to one community, and
 * lets the viewer open a user's page or follow or unfollow them. Requests go into a
 * DynamicMessenger through input, and replies come back through the output callback registered in
 * initData, which fills or extends the adapter, flips one row's follow flag, or hides loading. The
 * click, load-more and reply handlers share curPageNumber and clickPosition. The page number
 * decides whether a reply appends or replaces rows, and clickPosition names the row a FollowState
 * reply applies to. initViewModel must run before initData, because both searchUser and the output
 * registration use mMessenger.
 */
package com.example.home_bbs_module

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.example.home_bbs_module.adapter.FollowAdapter
import com.example.home_bbs_module.bean.FollowUserBean
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.message.CancelFollow
import com.example.home_bbs_module.message.ClickFollow
import com.example.home_bbs_module.message.FollowState
import com.example.home_bbs_module.message.GetSearchUserList
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baseres.R
import com.evtavo.home_bbs.databinding.LayoutSearchUsersBinding

class SearchUsersScene : MvvmScene<LayoutSearchUsersBinding>() {

    private lateinit var userName: String

    private lateinit var followAdapter: FollowAdapter

    /**
     * Page number of the most recent request; a reply is appended when this is above 1 and
     * replaces the list otherwise.
     */
    private var curPageNumber = 1

    private lateinit var mMessenger: DynamicMessenger

    /**
     * Row whose follow button was tapped last; -1 means none.
     */
    private var clickPosition = -1

    /**
     * -1 means no community filter, and searchUser then sends the request without an id.
     */
    private var communityId = -1

    private var type = 0

    companion object {
        /**
         * These defaults match the fallbacks read back in initArguments.
         */
        fun newInstance(userName: String = "", type: Int = 0, communityId: Int = -1): SearchUsersScene {
            val scene = SearchUsersScene()
            val bundle = Bundle()
            bundle.putString("userName", userName)
            bundle.putInt("type", type)
            bundle.putInt("communityId", communityId)
            scene.arguments = bundle
            return scene
        }
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        userName = bundle.getString("userName", "")
        communityId = bundle.getInt("communityId", -1)
        type = bundle.getInt("type", 0)
    }

    override fun initData() {
        super.initData()
        initRv()
        // The first request uses the name from the arguments and page 1, so its reply replaces the
        // list.
        searchUser(userName, curPageNumber)
        mMessenger.output(this) {
            // Called for every message type, so the load-more indicator stops even when the reply
            // is a follow result.
            followAdapter.loadMoreModule.loadMoreComplete()
            when (it) {
                is FollowUserBean -> {
                    if (curPageNumber > 1) {
                        followAdapter.addData(it.records)
                    } else {
                        followAdapter.setList(it.records)
                        // Positions refer to the new list after setList, so an earlier tap no
                        // longer names a valid row.
                        clickPosition = -1
                        if (it.records.isEmpty()) {
                            followAdapter.setEmptyView(getEmptyView(R.string.no_relevant_users_found))
                        }
                    }
                    // For example, current 2 of 3 pages keeps loading enabled, and current 3 of 3
                    // turns it off.
                    followAdapter.loadMoreModule.isEnableLoadMore =
                        (it.current < it.pages)
                }
                is FollowState -> {
                    hideLoading()
                    // Flips the local flag instead of reloading, but only on success and only when
                    // the stored position is still inside the data.
                    if (it.suc && clickPosition in followAdapter.data.indices) {
                        (followAdapter.data[clickPosition]).isFollow =
                            !(followAdapter.data[clickPosition]).isFollow

                        followAdapter.notifyItemChanged(clickPosition)
                    }
                }
                is HideLoading -> {
                    hideLoading()
                }
                else -> {}
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.evtavo.home_bbs.R.layout.layout_search_users)
    }

    override fun initViewModel() {
        mMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
    }

    override fun getSceneClassName() = "SearchUserScene"

    override fun isFitsSystemWindows() = false

    override fun isShowToolbar() = false

    private fun initRv() {
        binding?.apply {
            rv.layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            followAdapter = FollowAdapter()
            rv.adapter = followAdapter

            followAdapter.apply {
                loadMoreModule.setOnLoadMoreListener {
                    // The increment is needed because searchUser stores the number it is given,
                    // and the reply handler appends only when the page is above 1.
                    ++curPageNumber
                    searchUser(userName, curPageNumber)
                }

                setOnItemClickListener { adapter, _, position ->
                    if (!checkIsLogin()) {
                        // A viewer who is not logged in gets a dialog whose OK button opens
                        // registration instead of the user's page.
                        showXpopup(
                            CenterCustomDialog(requireActivity())
                                .setMsg(R.string.to_experience_more_exciting_content)
                                .setTitle(R.string.login_to_browse_post_details)
                                .setOk(R.string.login)
                                .setCancel(R.string.cancel)
                                .setOnActionListener(object : OnActionListener() {
                                    override fun onOk(v: BasePopupView) {
                                        pushScene("m.Register")
                                    }
                                })
                        )
                        return@setOnItemClickListener
                    }
                    val bean = adapter.getItem(position) as FollowUserBean.Record
                    // A userType 2 record that is not the current user opens store details. Any
                    // other record, including the viewer's own, falls through to the dynamic page.
                    if (bean.userType == 2) {
                        // The current user id comes from SPUtils under "user_id", with "-1" when
                        // absent.
                        val myId = SPUtils.getInstance().getString("user_id", "-1").toInt()
                        if (bean.id != myId) {
                            pushScene("store_details_scene",
                                bundleOf(
                                    "storeUserid" to bean.id,
                                    "storeId" to bean.brandId,
                                    "goodsCount" to 0
                                )
                            )
                            return@setOnItemClickListener
                        }
                    }
                    // userId is passed as a string here, while store details receives the raw id.
                    pushScene("b.bbs_mine_dynamic", bundleOf("userId" to bean.id.toString(),
                        "storeId" to bean.brandId, "storeName" to bean.name))
                }
                addChildClickViewIds(com.evtavo.home_bbs.R.id.tv_follow)
                setOnItemChildClickListener { adapter, view, position ->
                    // 此处的view 为点击的view
                    if (view.id == com.evtavo.home_bbs.R.id.tv_follow) {
                        // Unlike a row tap, this goes straight to the login scene without a
                        // dialog.
                        if (!checkIsLogin()){
                            pushScene("m.Login")
                            return@setOnItemChildClickListener
                        }
                        // Stored so the later FollowState reply knows which row to update.
                        clickPosition = position
                        val bean = adapter.getItem(position) as FollowUserBean.Record
                        // The current flag decides whether to send CancelFollow or ClickFollow.
                        // The flag itself changes only when the reply arrives.
                        if (bean.isFollow) {
                            mMessenger.input(
                                CancelFollow(bean.id)
                            )
                        }else {
                            mMessenger.input(
                                ClickFollow(bean.id)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Can be called from outside to start a new search. It stores both the name and the page, so
     * later load-more requests continue with this name. Passing page 1 makes the reply replace the
     * list.
     */
    fun searchUser(userName: String, pageNumber: Int = 1) {
        curPageNumber = pageNumber
        this.userName = userName
        if (communityId != -1) {
            mMessenger.input(GetSearchUserList(userName, pageNumber, type = type, id = communityId))
        }else{
            mMessenger.input(
                GetSearchUserList(userName, pageNumber, type = type)
            )
        }

    }

}
