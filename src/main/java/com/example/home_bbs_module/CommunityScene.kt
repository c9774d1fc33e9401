/*
 * Shows a paged, pull-to-refresh list of communities. The "type" argument selects the query and
 * extra headers: type 1 adds a create-community header and a joined-communities header, types 2
 * and 10001 show a ranking list without load-more, and type 3 runs a keyword search. Refresh,
 * load-more and search send QueryCommunityList requests to CommunalMessenger, whose output
 * callback in initEvent replaces or appends adapter data and applies join or leave results.
 * PublishMessenger's output builds, refreshes or removes the joined-communities header.
 * currentPage is shared between the request side and the response handler, and EventBus events
 * keep join flags in step with other scenes.
 */
package com.example.home_bbs_module

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.example.home_bbs_module.adapter.CommunityAdapter
import com.example.home_bbs_module.adapter.MyCommunitiesAdapter
import com.example.home_bbs_module.bean.ChangeCommunity
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.bean.JoinData
import com.example.home_bbs_module.bean.Record
import com.example.home_bbs_module.bean.RecordData
import com.example.home_bbs_module.bean.RecordDetail
import com.example.home_bbs_module.bean.SecedeData
import com.example.home_bbs_module.bean.SelectCommunityBean
import com.example.home_bbs_module.message.GetCommunity
import com.example.home_bbs_module.message.JoinCommunity
import com.example.home_bbs_module.message.QueryCommunityList
import com.example.home_bbs_module.message.SecedeCommunity
import com.example.home_bbs_module.messenger.CommunalMessenger
import com.example.home_bbs_module.messenger.PublishMessenger
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutCommunityBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Both factories store their values in the arguments Bundle, which initData, onRefresh, onLoadMore
 * and the item click handler read again on every call.
 */
@SuppressLint("UseCompatLoadingForDrawables", "NotifyDataSetChanged")
public class CommunityScene: MvvmScene<LayoutCommunityBinding>(),OnRefreshListener, OnLoadMoreListener {
    companion object{
        /**
         * Used for type 1 lists: onRefresh and onLoadMore read hashtagsName and id with !!, so a
         * type 1 scene must carry them in its arguments.
         */
        fun newInstance(index: Int, type: Int, tagtype: Int, hashtagsName: String, id: String): CommunityScene {
            return CommunityScene().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                    putString("hashtagsName", hashtagsName)
                    putString("id", id)
                    putInt("tagtype", tagtype)
                    putInt("type", type)
                }
            }
        }

        /**
         * For type 3, initData reads "key" with !!, and the default of "" keeps that read
         * non-null.
         */
        fun newInstance(index: Int, type: Int, key: String = ""): CommunityScene {
            return CommunityScene().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                    putInt("type", type)
                    putString("key", key)
                }
            }
        }
    }

    /**
     * One-based page index; refresh and searchUser reset it to 1 and onLoadMore increments it. The
     * response handler reads it to choose between replacing and appending, so it must still hold
     * the requested page when the reply arrives.
     */
    private var currentPage = 1
    /**
     * Search keyword, set from the "key" argument for type 3 or by searchUser, and reused by
     * onLoadMore to fetch further pages of the same search.
     */
    private var keyword = ""
    private lateinit var communityAdapter: CommunityAdapter
    private lateinit var communalMessenger: CommunalMessenger
    private lateinit var publishMessenger: PublishMessenger

    private lateinit var myCommunitiesAdapter: MyCommunitiesAdapter
    /**
     * Null means the joined-communities header is not currently attached to communityAdapter; the
     * publish handler uses this to choose between building and reusing it.
     */
    private var myCommunitiesHeadView: View? = null

    private var myCommunitiesHeaderPosition = -1//我的社区头部View在集合中的位置

    /**
     * Starts at 1 and is increased before each upload, so the first load-more reports "2".
     */
    private var scrollCount = 1

    /**
     * Epoch seconds recorded in initData; onDestroyView subtracts it from the current time to
     * report how long the list was open.
     */
    private var endTime:Long = 0

    /**
     * 添加新建社区头部
     */
    private fun addCreateCommunityHeader() {
        // Inflated without a parent, so the layout params below are set by hand: 60dp high with
        // 6dp top and side margins and an 8dp bottom margin.
        val headView = View.inflate(requireSceneContext(), R.layout.item_create_community, null)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            ConvertUtils.dp2px(60f)
        )
        layoutParams.topMargin = ConvertUtils.dp2px(6f)
        layoutParams.marginStart = ConvertUtils.dp2px(6f)
        layoutParams.marginEnd = ConvertUtils.dp2px(6f)
        layoutParams.bottomMargin = ConvertUtils.dp2px(8f)
        headView.layoutParams = layoutParams;
        headView.setOnClickListener { view ->
            //已登录则新建社区，否则去登录
            if (checkIsLogin()) {
                pushScene(CreateCommunalScene())
                return@setOnClickListener
            }
            pushScene("m.Login")
        }

        // Header views shift adapter positions: the JoinData and SecedeData handlers add
        // headerLayoutCount to a data index to get the row to redraw.
        communityAdapter.addHeaderView(headView);
    }

    override fun initEvent() {
        super.initEvent()

        // The callback runs for every result type and clears the loading indicator first,
        // including for HideLoading.
        communalMessenger.output(this) {
            hideLoading()
            if (it is RecordData) {
                finishRefreshAndLoadMore()
                recordData = it
                // A page above 1 came from onLoadMore and is appended; page 1 came from refresh or
                // search and replaces the list.
                if (currentPage > 1) {
                    communityAdapter.addData(recordData.records)
                } else {
                    communityAdapter.setList(recordData.records);
                }

                // Stops further load-more once the last page arrives; for example, with pages = 3,
                // the reply to the third request disables loading.
                if (currentPage == it.pages) {
                    binding?.rlRefresh?.finishLoadMoreWithNoMoreData();
                }

                // The empty view is set whenever the returned page has no records.
                if (recordData.records.isEmpty()) {
                    communityAdapter.setEmptyView(getEmptyView(com.evtavo.baseres.R.string.no_relevant_community_found))
                }
            } else if (it is JoinData) {
                // dataPosition indexes adapter data without headers. With the create and
                // joined-communities headers both attached (2 headers), dataPosition 0 redraws
                // adapter row 2.
                val record = communityAdapter.data[it.dataPosition] as Record
                record.join = true
                // The member count is adjusted on the client side instead of being reloaded from
                // the server.
                record.userTotal = record.userTotal+1
                communityAdapter.notifyItemChanged(it.dataPosition + communityAdapter.headerLayoutCount, "JOIN_PAYLOAD")//通过局部刷新减少不必要的无用重绘
            } else if (it is SecedeData) {
                val record = communityAdapter.data[it.dataPosition] as Record
                record.join = false
                record.userTotal = record.userTotal-1
                communityAdapter.notifyItemChanged(it.dataPosition + communityAdapter.headerLayoutCount, "JOIN_PAYLOAD")//通过局部刷新减少不必要的无用重绘
            } else if (it is HideLoading) {
                finishRefreshAndLoadMore()
            }
        }
        // Receives the joined-communities list requested by onRefresh and onChangeCommunityEvent.
        publishMessenger.output(this) {
            hideLoading()
            if (it is SelectCommunityBean) {
                if (it.records.size > 0){
                    // The header is reused only when both the adapter and the view exist; after a
                    // removal the view is null, so the next non-empty list builds a fresh header.
                    if (::myCommunitiesAdapter.isInitialized&&myCommunitiesHeadView!=null){
                        myCommunitiesAdapter.setList(it.records)
                    }else{
                        //添加我加入的社区头部view
                        //显示头部view
                        myCommunitiesHeadView = View.inflate(
                            requireSceneContext(),
                            R.layout.header_community,
                            null
                        )

                        // The header is 110dp high, with 6dp margins on all four sides.
                        val layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            ConvertUtils.dp2px(110f)
                        )
                        layoutParams.topMargin = ConvertUtils.dp2px(6f)
                        layoutParams.marginStart = ConvertUtils.dp2px(6f)
                        layoutParams.marginEnd = ConvertUtils.dp2px(6f)
                        layoutParams.bottomMargin = ConvertUtils.dp2px(6f)
                        myCommunitiesHeadView!!.layoutParams=layoutParams

                        val rvHeader = myCommunitiesHeadView!!.findViewById<RecyclerView>(R.id.rv_header)
                        val ll_more = myCommunitiesHeadView!!.findViewById<LinearLayout>(R.id.ll_more)

                        // A horizontal list inside the header holds the joined communities.
                        val linearLayoutManager =
                            LinearLayoutManager(activity)
                        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                        rvHeader.layoutManager = linearLayoutManager
                        myCommunitiesAdapter =
                            MyCommunitiesAdapter(R.layout.item_my_communities)
                        rvHeader.adapter = myCommunitiesAdapter
                        myCommunitiesAdapter.setData(it.records)
                        //设置我的社区条目点击监听
                        myCommunitiesAdapter.setOnItemClickListener { adapter, view, position ->
                            val id = (myCommunitiesAdapter.data[position] as SelectCommunityBean.Record).id
                            // Opens the manager scene with the community id, its index in this
                            // header list, 0 and the creator id as a string.
                            pushScene(
                                CommunityManagerScene.newInstance(
                                    id,
                                    position,
                                    0,
                                    "${(myCommunitiesAdapter.data[position] as SelectCommunityBean.Record).createId}"
                                )
                            )
                        }
                        ll_more.setOnClickListener { view ->
                            //启动我的社区页面
                            pushScene("m.MINE_COMMUNITY_SCENE")
                        }
                        // In type 1 lists this header is added after the create-community header,
                        // and the whole list is redrawn because all row positions shift.
                        communityAdapter.addHeaderView(myCommunitiesHeadView!!)
                        communityAdapter.notifyDataSetChanged()
                    }
                }else if (::myCommunitiesAdapter.isInitialized&&it.records.size<1){
                    //移除我加入的社区头部view
                    if (myCommunitiesHeadView!=null){
                        communityAdapter.removeHeaderView(myCommunitiesHeadView!!)
                    }
                    // Reset so the next non-empty result takes the build branch again.
                    myCommunitiesHeadView=null
                }
            }
        }
    }

    /**
     * Called from onViewCreated. Every later use of communityAdapter (response handlers, EventBus
     * events, headers) depends on it having run.
     */
    private fun initRv() {
        val linearLayoutManager =
            LinearLayoutManager(activity)

        communityAdapter =
            CommunityAdapter()
        binding?.apply {
            rv.layoutManager = linearLayoutManager
            rv.adapter = communityAdapter
            communityAdapter.setOnItemClickListener(object :
                CommunityAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Guests get a login prompt whose OK button opens registration; the return
                    // skips both statistics and navigation.
                    if(!checkIsLogin()){
                        //去登录
                        showXpopup(
                            CenterCustomDialog(requireActivity())
                                .setMsg(com.evtavo.baseres.R.string.to_experience_more_exciting_content)
                                .setTitle(com.evtavo.baseres.R.string.login_to_browse_post_details)
                                .setOk(com.evtavo.baseres.R.string.login)
                                .setCancel(com.evtavo.baseres.R.string.cancel)
                                .setOnActionListener(object:OnActionListener(){
                                    override fun onOk(v: BasePopupView) {
                                        pushScene("m.Register")
                                    }
                                })
                        )
                        return
                    }
                    // Statistics depend on the arguments: type 2 with index 1 reports the
                    // community id as a ranking click, any other type 2 reports its name as a
                    // search recommendation click, and all other types report the id as a
                    // community click.
                    if (arguments?.getInt("type") == 2 && arguments?.getInt("index")==1){
                        val dataJsonMap = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        dataJsonMap["ranking_item_click"]="${communityAdapter.data[position].id}"
                        StatisticsUtils.getInstance().clickAndUploadNow("ranking_interaction", dataJsonMap, StatisticsState.CLICK_TYPE)
                    }else if (arguments?.getInt("type") == 2){
                        val dataJsonMap = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        dataJsonMap["homepage_search_recomment_click"]=communityAdapter.data[position].name
                        StatisticsUtils.getInstance().clickAndUploadNow("homepage_seach", dataJsonMap, StatisticsState.CLICK_TYPE)
                    }
                    else{
                        val dataJsonMap = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        dataJsonMap["community_click"]="${communityAdapter.data[position].id.toString()}"
                        StatisticsUtils.getInstance().clickAndUploadNow("community_interaction", dataJsonMap, StatisticsState.CLICK_TYPE);
                    }
                    // The position passed is the index in adapter data, not counting header rows.
                    pushScene(
                        CommunityManagerScene.newInstance(
                            communityAdapter.data[position].id,
                            position
                        )
                    )
                }

                override fun onJoinClick(
                    v: View?,
                    join: Boolean,
                    id: Int,
                    position: Int
                ) {
                    // Same login gate as item clicks: guests cannot join or leave.
                    if(!checkIsLogin()){
                        //去登录
                        showXpopup(
                            CenterCustomDialog(requireActivity())
                                .setMsg(com.evtavo.baseres.R.string.to_experience_more_exciting_content)
                                .setTitle(com.evtavo.baseres.R.string.login_to_browse_post_details)
                                .setOk(com.evtavo.baseres.R.string.login)
                                .setCancel(com.evtavo.baseres.R.string.cancel)
                                .setOnActionListener(object:OnActionListener(){
                                    override fun onOk(v: BasePopupView) {
                                        pushScene("m.Register")
                                    }
                                })
                        )
                        return
                    }
                    // The stored user id falls back to "-1" and is compared as a string with the
                    // record's creator id.
                    val sp = SPUtils.getInstance()
                    val userId = sp.getString("user_id", "-1")
                    // The creator check runs before join is read, so a creator gets the tip dialog
                    // for either action and no request is sent.
                    if (userId == "${(communityAdapter.data[position] as Record).createId}") {
                        //不允许退出自己创建的社区
                        showXpopup(
                            com.belrelix.welderen.basic.dialog.CenterCustomDialog(requireActivity())
                                .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
                                .setMsg(getString(com.evtavo.baseres.R.string.community_manager_joined))
                                .setCancelVisible(false)
                                .setOnActionListener(object :
                                    com.belrelix.welderen.basic.dialog.OnActionListener() {
                                    override fun onOk(v: BasePopupView) {
                                        v.dismiss()
                                    }
                                }),
                            false
                        )
                        return;
                    }
                    // join is the record's current state: true sends a leave request and false a
                    // join request. The reply comes back as SecedeData or JoinData carrying the
                    // same position.
                    if (join) {
                        //退出社区
                        communalMessenger.input(
                            SecedeCommunity(id, position)
                        )
                    } else {
                        //加入社区
                        communalMessenger.input(
                            JoinCommunity(id, position)
                        )
                    }
                }

            })
        }
        // Runs after the adapter exists, because addCreateCommunityHeader adds to it; type 2
        // switches the adapter to ranking mode.
        if (arguments?.getInt("type") == 1){
            addCreateCommunityHeader()
        }else if(arguments?.getInt("type") == 2){
            communityAdapter.isRanking(true)
        }

    }

    /**
     * Called for each RecordData and HideLoading reply, so whichever indicator is running stops.
     */
    fun finishRefreshAndLoadMore() {
        binding?.apply {
            rlRefresh.finishRefresh()
            rlRefresh.finishLoadMore()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_community)
    }

    override fun getSceneClassName(): String {
        return "CommunityScene"
    }

    override fun initData() {
        super.initData()
        // Start time of the duration reported in onDestroyView.
        endTime=System.currentTimeMillis()/1000
        binding?.apply {
            // Types 10001 and 2 are single-page ranking lists, so load-more is turned off.
            if (arguments?.getInt("type") == 10001){
                rlRefresh.setEnableLoadMore(false)
            }else if (arguments?.getInt("type") == 2){
                rlRefresh.setEnableLoadMore(false)
            }
            // Search lists disable pull-to-refresh and fetch page 1 for the passed key at once,
            // with a loading dialog.
            if (arguments?.getInt("type") == 3) {
                rlRefresh.setEnableRefresh(false)
                showLoading()
                keyword = arguments?.getString("key")!!
                communalMessenger.input(QueryCommunityList(keyword,"",3,currentPage))
            }
            // Listeners are attached before autoRefresh, so the automatic refresh reaches
            // onRefresh and loads the first page.
            rlRefresh.setOnRefreshListener(this@CommunityScene)
            rlRefresh.setOnLoadMoreListener(this@CommunityScene)
            rlRefresh?.autoRefresh()
        }
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun isNeedListenSystemKeyBack(): Boolean {
        return false
    }

    /**
     * Scene-scoped view models; they must be assigned before initEvent subscribes to their output
     * and before initData sends requests.
     */
    override fun initViewModel() {
        communalMessenger = getSceneScopeViewModel(CommunalMessenger::class.java)
        publishMessenger = getSceneScopeViewModel(PublishMessenger::class.java)
    }

    /**
     * Resets paging, then picks the query by type. Type 1 also asks for the joined communities,
     * but only for logged-in users.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //下拉刷新
        currentPage = 1;
        if(arguments?.getInt("type") == 1) {
            if (checkIsLogin()){
                publishMessenger.input(GetCommunity("", 1))//获取我加入的社区
            }
            if (arguments?.getInt("tagtype") == 1){
                communalMessenger.input(
                    QueryCommunityList(
                        arguments?.getString("hashtagsName")!!,
                        arguments?.getString("id")!!,
                        1,
                        currentPage
                    )
                )
            }else{
                communalMessenger.input(
                    QueryCommunityList(
                        arguments?.getString("hashtagsName")!!,
                        arguments?.getString("id")!!,
                        arguments?.getInt("tagtype")!!,
                        currentPage
                    )
                )
            }
        }else if (arguments?.getInt("type") == 2 || arguments?.getInt("type") == 10001){
            // Types 2 and 10001 use query mode 2. The last argument is 10 for type 10001 and 30
            // for type 2.
            communalMessenger.input(QueryCommunityList("","",2,currentPage,if(arguments?.getInt("type") == 10001)10 else 30))
        }else {
            // Every other type, including 3, refreshes with query mode 1 and no keyword.
            communalMessenger.input(QueryCommunityList("","",1,currentPage))
        }
    }

    /**
     * Advances the page before building the request so the handler appends the reply. Types 2 and
     * 10001 never get here because load-more is disabled for them.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //上拉加载
        currentPage++
        scrollCount++

        val dataJsonMap = StatisticsUtils.getInstance().getDataJsonBaseParams()
        // The scroll counter is uploaded on every load-more, before the request is sent.
        dataJsonMap["community_list_scroll"]="$scrollCount"
        StatisticsUtils.getInstance().clickAndUploadNow("community_view", dataJsonMap, StatisticsState.CLICK_TYPE);
        // Search lists keep the stored keyword, type 1 repeats its hashtag query, and all other
        // types use mode 1.
        if (arguments?.getInt("type") == 3) {
            communalMessenger.input(QueryCommunityList(keyword,"",3,currentPage))
        }else if (arguments?.getInt("type") == 1)
            communalMessenger.input(QueryCommunityList(arguments?.getString("hashtagsName")!!,arguments?.getString("id")!!,arguments?.getInt("tagtype")!!,currentPage))
        else
            communalMessenger.input(QueryCommunityList("","",1,currentPage))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the list as soon as the view exists, before initData triggers the first refresh.
        initRv()
    }

    /**
     * Latest page reply; it is assigned only in the RecordData branch of initEvent.
     */
    private lateinit var recordData: RecordData

    /**
     * event.position is an index in adapter data without headers. Only the join flag changes: the
     * member count is left as is, and setData replaces and rebinds that one item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinEvent(event: RecordDetail){
        val record = communityAdapter.data[event.position] as Record
        record.join = event.join
        communityAdapter.setData(event.position, record)
    }

    /**
     * Matches records by id compared as strings; each match updates its join flag and redraws the
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeCommunityEvent(event: ChangeCommunity){
        //社区详情改变
        if (::communityAdapter.isInitialized) {
            communityAdapter.apply {
                data.forEachIndexed { _, communityDetailContent ->
                    communityDetailContent as Record
                    if ("${communityDetailContent.id}" == event.id){
                        communityDetailContent.join = event.isJoin
                        communityAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // Runs even when the adapter is not initialized, so the joined-communities header is
        // refreshed after any change.
        publishMessenger.input(GetCommunity("", 1))
    }

    /**
     * 搜索
     */
    fun searchUser(userName: String) {
        currentPage = 1
        this@CommunityScene.keyword = userName
        communalMessenger.input(QueryCommunityList(keyword,"",3,currentPage))

    }

    /**
     * 重设当前界面刷新
     */
    fun setCurrentSceneRefresh() {
        binding?.rlRefresh?.autoRefresh()
        binding?.rv?.scrollToPosition(0)
    }

    /**
     * Reports time on screen in whole seconds; for example, opened at 1000 and closed at 1095, it
     * uploads "95".
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val dataJsonMap = StatisticsUtils.getInstance().getDataJsonBaseParams()
        dataJsonMap["community_list_duration"]="${(System.currentTimeMillis() / 1000 - endTime).toInt()}"
        StatisticsUtils.getInstance().clickAndUploadNow("community_view", dataJsonMap, StatisticsState.EXPOSURE_TYPE);
    }

}
