/*
 * Shows a paged, pull-to-refresh list of communities and lets the user open one, join or leave it,
 * or create one. onViewCreated starts an automatic refresh, so onRefresh or onLoadMore sends a
 * QueryCommunityList through CommunalMessenger. Replies come back through the messenger's output
 * into handleEvent, which fills the adapter and stops the loading indicators. The "type" argument
 * picks the mode: 1 adds a create-community header and queries with the scene's hashtag arguments,
 * and 2 marks the adapter as a ranking list and adds a fifth query argument of 30.
 * communalMessenger is lateinit, so initViewModel must assign it before initEvent or any refresh
 * uses it.
 */
package com.example.home_bbs_module

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.example.home_bbs_module.adapter.CommunityAdapter
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.bean.JoinData
import com.example.home_bbs_module.bean.RecordData
import com.example.home_bbs_module.bean.SecedeData
import com.example.home_bbs_module.message.JoinCommunity
import com.example.home_bbs_module.message.QueryCommunityList
import com.example.home_bbs_module.message.SecedeCommunity
import com.example.home_bbs_module.messenger.CommunalMessenger
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.R
import com.evtavo.home_bbs.databinding.LayoutCommunityTaskBinding
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("m_HOT_COMMUNITY")
class CommunityTaskScene:MvvmScene<LayoutCommunityTaskBinding>(),OnRefreshListener,OnLoadMoreListener {
    /**
     * Row indexes into data leave out any header view, which is why handleEvent adds
     * headerLayoutCount before notifying a change.
     */
    private lateinit var communityAdapter: CommunityAdapter
    private lateinit var recordData: RecordData //列表所有数据集合

    /**
     * One-based page number: onRefresh resets it, onLoadMore raises it, and handleEvent reads it
     * to choose between replacing and appending rows and to spot the last page.
     */
    private var currentPage = 1

    private lateinit var communalMessenger: CommunalMessenger


    override fun getSceneClassName(): String {
        return "CommunityTaskScene"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.evtavo.home_bbs.R.layout.layout_community_task)
    }

    override fun initViewModel() {
        // The same scene-scoped instance carries the outgoing requests and the events read in
        // initEvent.
        communalMessenger = getSceneScopeViewModel(CommunalMessenger::class.java)
    }

    override fun initData() {
        super.initData()
        initRv()
    }

    private fun initRv(){
        val layoutManager = LinearLayoutManager(activity)
        communityAdapter = CommunityAdapter()
        // With no binding, neither the adapter nor the click listener is attached, but a type 1
        // header is still added to the adapter.
        if (binding != null) {
            binding?.rv?.layoutManager = layoutManager
            binding?.rv?.adapter = communityAdapter
            communityAdapter.setOnItemClickListener(object :CommunityAdapter.OnItemClickListener{
                override fun onItemClick(position: Int) {

                    // position is used as an index into the adapter's data list to pick the
                    // community id and creator.
                    pushScene(CommunityManagerScene.newInstance(communityAdapter.data[position].id,position,

                        createUserId = communityAdapter.data[position].createId.toString()))

                }

                // join is the row's current membership. A member is sent a leave request and a
                // non-member a join request, while a logged-out user is sent to the login scene.
                override fun onJoinClick(sceneView: View?, join: Boolean, id: Int, position: Int) {
                    if (checkIsLogin()) {
                        val userId = SPUtils.getInstance().getString("user_id")
                        // the creator of a community cannot leave or join it
                        if (userId == communityAdapter.data[position].createId.toString()){
                            showXpopup(CenterCustomDialog(requireActivity())
                                .setTitle(R.string.baisc_common_title_tips)
                                .setMsg(getString(R.string.community_manager_joined))
                                .setCancelVisible(false)
                                .setOnActionListener(object : OnActionListener() {
                                    override fun onOk(xPopupView: BasePopupView) {
                                        xPopupView.dismiss()
                                    }
                                }), false
                            )
                            // Returning here sends no join or leave request for the creator's own
                            // community.
                            return
                        }

                        // true means the user already belongs to the community, so the tap means
                        // leave.
                        if (join) {
                            communalMessenger.input(
                                SecedeCommunity(
                                    id,
                                    position
                                )
                            )
                            return
                        }

                        communalMessenger.input(
                            JoinCommunity(
                                id,
                                position
                            )
                        )
                        return
                    }
                    pushScene("m.Login")
                }
            })
        }
        // Only type 1 gets the "create community" header, and tapping it requires login like the
        // join button.
        if (arguments?.getInt("type") == 1) {
            val inflate = View.inflate(
                requireSceneContext(),
                com.evtavo.home_bbs.R.layout.item_create_community,
                null
            )
            //处理header宽高
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                ConvertUtils.dp2px(60f)
            )
            // Fixed dp margins in addition to the 60dp height set above.
            layoutParams.topMargin = ConvertUtils.dp2px(6f)
            layoutParams.marginStart = ConvertUtils.dp2px(13f)//矫正 margin start
            layoutParams.marginEnd = ConvertUtils.dp2px(13f)
            layoutParams.bottomMargin = ConvertUtils.dp2px(8f)
            inflate.layoutParams = layoutParams
            inflate.setOnClickListener {
                if(checkIsLogin()){
                    pushScene(CreateCommunalScene())
                    return@setOnClickListener
                }
                pushScene("m.Login")
            }
            // The header shifts every adapter position by headerLayoutCount.
            communityAdapter.addHeaderView(inflate)
        }
        if (arguments?.getInt("type") == 2) {
            communityAdapter.isRanking(true)
        }
    }

    private fun handleEvent(event:Any){
        when (event) {
            is RecordData -> {//查询社区返回数据
                // Ends both indicators first, whichever of the two started this query.
                finishRefreshAndLoadMore()
                recordData = event
                // Page 1 replaces the list, so a refresh drops old rows, and page 3 is appended
                // after pages 1 and 2.
                if (currentPage > 1) {
                    communityAdapter.addData(event.records)
                } else {
                    communityAdapter.setList(event.records)
                }
                // For example, with pages 3 the footer is locked after page 3 loads. With pages 0,
                // currentPage never matches, so load-more stays active.
                if (currentPage == event.pages) {
                    binding?.rlRefresh?.finishLoadMoreWithNoMoreData()
                }
            }
            is JoinData -> {
                // dataPosition indexes data, and the adapter position adds the header count: with
                // a header, data row 2 is item 3. The payload lets the adapter rebind only part of
                // the row.
                val bean = communityAdapter.data[event.dataPosition]
                bean.join = true
                bean.userTotal = bean.userTotal +1
                communityAdapter.notifyItemChanged(event.dataPosition + communityAdapter.headerLayoutCount, "JOIN_PAYLOAD")

            }
            is SecedeData -> {
                val bean = communityAdapter.data[event.dataPosition]
                bean.join = false
                // Mirrors the join case, taking one member off the displayed count.
                bean.userTotal = bean.userTotal - 1
                communityAdapter.notifyItemChanged(event.dataPosition + communityAdapter.headerLayoutCount, "JOIN_PAYLOAD")
            }
            is HideLoading-> {
                // Stops the spinners and leaves the list untouched.
                finishRefreshAndLoadMore()
            }
        }
    }

    /**
     * Calling finishRefresh and finishLoadMore together is harmless for whichever indicator is not
     * running.
     */
    fun finishRefreshAndLoadMore(){
        binding?.rlRefresh?.finishRefresh()
        binding?.rlRefresh?.finishLoadMore()
    }

    override fun initEvent() {
        super.initEvent()
        // Every object the messenger emits for this scene is routed to handleEvent, and event
        // types it does not match are ignored.
        communalMessenger.output(this) { handleEvent(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle("Community")
        binding?.rlRefresh?.setOnRefreshListener(this)
        binding?.rlRefresh?.setOnLoadMoreListener(this)
        // autoRefresh triggers onRefresh, which issues the first page request.
        binding?.rlRefresh?.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes handleEvent replace the list rather than append to it.
        currentPage = 1
        if (arguments?.getInt("type") == 1) {
            // Type 1 needs the hashtagsName and id string arguments; if either is missing, the !!
            // throws a NullPointerException.
            communalMessenger.input(
                QueryCommunityList(
                    arguments?.getString("hashtagsName")!!,
                    arguments?.getString("id")!!,
                    arguments?.getInt("tagtype")!!,
                    currentPage
                )
            )
            return
        }
        if (arguments?.getInt("type") == 2) {
            communalMessenger.input(QueryCommunityList("", "", 1, currentPage,30))
            return
        }

        communalMessenger.input(QueryCommunityList("", "", 1,currentPage))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request, and handleEvent compares the reply against this new value.
        // The three branches repeat onRefresh's queries so later pages come from the same query.
        currentPage++
        if (arguments?.getInt("type") == 1) {
            communalMessenger.input(
                QueryCommunityList(
                    arguments?.getString("hashtagsName")!!,
                    arguments?.getString("id")!!,
                    arguments?.getInt("tagtype")!!,
                    currentPage
                )
            )
            return
        }
        if (arguments?.getInt("type") == 2) {
            communalMessenger.input(QueryCommunityList("", "", 1, currentPage,30))
            return
        }
        communalMessenger.input(QueryCommunityList("", "", 1,currentPage))
    }
}
