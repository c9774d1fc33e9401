/*
 * Shows the list of users followed by the signed-in user, or by the user whose id comes in the
 * arguments, with a debounced search and paging driven by a refresh layout. Requests go out
 * through MineMessenger.input, and replies come back through handleMessage, which fills one of two
 * BindingAdapters. The field type starts as "1" for followed-list mode. It switches to "2" when
 * the signed-in user's own unsearched list comes back empty, and from then on refresh and
 * load-more fetch recommended users instead. Follow and unfollow taps send ClickFollow or
 * CancelFollow, and the replies update the rows in place.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.df51.mine.R as MineR
import com.belrelix.welderen.df51.mine.bean.FollowUserRecord
import com.belrelix.welderen.df51.mine.bean.MineFollowUserInfoBean
import com.belrelix.welderen.df51.mine.bean.PushUserInfoBean
import com.belrelix.welderen.df51.mine.databinding.LayoutMineFollowBinding
import com.belrelix.welderen.df51.mine.scene.message.CancelFollow
import com.belrelix.welderen.df51.mine.scene.message.ClickFollow
import com.belrelix.welderen.df51.mine.scene.message.GetFollowUserInfo
import com.belrelix.welderen.df51.mine.scene.message.GetPushUserInfo
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.brv.BindingAdapter
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.utils.NumberUtils
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.R
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R as BaseResR

class MineFollowingScene : MvvmScene<LayoutMineFollowBinding>(),OnRefreshListener,OnLoadMoreListener {
    /**
     * Backs rvFollowing, the followed list. pushUserInfoAdapter backs rvFollowing1, the
     * recommended list. Both are assigned in onViewCreated before autoRefresh starts the first
     * request.
     */
    private lateinit var adapter: BindingAdapter
    private lateinit var pushUserInfoAdapter: BindingAdapter

    /**
     * Assigned in initViewModel. Every input goes through a safe call, so requests made while it
     * is null are dropped.
     */
    private var mineMessenger: MineMessenger? = null

    /**
     * Holds the followed-list page last requested. onLoadMore increments it before sending, and
     * the search and refresh paths reset it to 1.
     */
    private var currentPage = 1
    /**
     * After the first recommended page arrives this holds the next page to request, not the last
     * one loaded, because handleMessage increments it to 2.
     */
    private var pushUserInfoPage = 1

    private lateinit var mineFollowUserInfoBean: MineFollowUserInfoBean

    /**
     * Set from the first PushUserInfoBean reply. ClickFollow removes entries from it by position.
     */
    private lateinit var allPushUserInfoData: ArrayList<FollowUserRecord>
    /**
     * Collects recommended users followed while the own list is empty. It replaces the followed
     * adapter's models, so those users appear in the followed list.
     */
    private var allDataPush=ArrayList<FollowUserRecord>()
    /**
     * "2" means recommended mode and is set only in handleMessage. onRefresh and onLoadMore branch
     * on it.
     */
    private var type="1"

    /**
     * Holds the pending debounced search, so the next edit or onDestroyView can cancel it.
     */
    var runnable: Runnable? = null
    /**
     * Accumulates followed records across pages. CancelFollow compares adapter.models against it
     * by identity to tell which list is shown.
     */
    private lateinit var allData: ArrayList<FollowUserRecord>
    private val handler = Handler(Looper.getMainLooper())
    private var userId = ""//用户ID 默认为本人ID
    /**
     * Set in initArguments. It is true when no userId was passed or the id matches the stored
     * "user_id".
     */
    private var isSelf = true

    /**
     * Returns "" when the binding or text is null. The trim makes whitespace-only input count as
     * no search.
     */
    private fun searchKeyword(): String = binding?.etSearchInfo?.text?.toString()?.trim() ?: ""

    override fun onDestroyView() {
        // Drops a queued search so it cannot send a request after the view is gone.
        runnable?.let { handler.removeCallbacks(it) }
        super.onDestroyView()
    }

    /**
     * Calls both finish methods, so whichever indicator is running stops. Called at the top of
     * each list reply.
     */
    fun finishRefreshAndLoadMore() {
        binding?.apply {
            rlRefresh.finishRefresh()
            rlRefresh.finishLoadMore()
        }
    }


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(MineR.layout.layout_mine_follow)
    }

    override fun initData() {
        super.initData()
        this.toolbar.setTitle(getString(BaseResR.string.mine_following))
    }

    override fun initEvent() {
        super.initEvent()
        // Routes every messenger reply into handleMessage. If initViewModel has not set
        // mineMessenger, nothing is subscribed.
        this.mineMessenger?.output(this) { handleMessage(it) }

    }

    override fun initViewModel() {
        this.mineMessenger = this.getSceneScopeViewModel(MineMessenger::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Row binding for recommended users. The button is always drawn in the Follow state,
            // and there is no unfollow path here.
            pushUserInfoAdapter = BindingAdapter().apply {
                addType<FollowUserRecord>(MineR.layout.item_following)
                onBind {
                    var data = getModel<FollowUserRecord>()
                    val tvFollow = findView<TextView>(MineR.id.tv_follow)
                    findView<TextView>(MineR.id.tv_personnel_name).text=data.name
                    findView<TextView>(MineR.id.tv_tv_personnel_dynamic).text=resources.getString(BaseResR.string.dynamic)+" "+data.newsTotal+" | "+resources.getString(BaseResR.string.follower)+" "+data.fansTotal

                    if (!TextUtils.isEmpty(data.avatar)) {
                        Glide.with(requireSceneContext()).load(data.avatar).circleCrop()
                            .into(findView<ImageView>(MineR.id.iv_personnel_icon))
                    }
                    tvFollow.text="Follow"
                    tvFollow.setTextColor(resources.getColor(R.color.black))
                    tvFollow.background=resources.getDrawable(BaseResR.drawable.shape_btn_bg_main)
                    tvFollow.setOnClickListener {
                        showLoading()
                        // Passes the record object itself, so handleMessage can tell by identity
                        // which list the tap came from.
                        mineMessenger?.input(ClickFollow(data.id, position, data))
                    }
                    itemView.setOnClickListener {
                        // 商家用户（非本人）进入店铺详情，否则进入个人动态
                        if (data.userType == 2 && data.id != SPUtils.getInstance().getString("user_id").toInt()) {
                            val bundle = Bundle()
                            bundle.putInt("storeUserid", data.id)
                            bundle.putInt("storeId", data.brandId)
                            bundle.putInt("goodsCount", 0)
                            pushScene("store_details_scene", bundle)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("userId", data.id.toString())
                            bundle.putInt("storeId", data.brandId)
                            bundle.putString("storeName", data.name)
                            pushScene("b.bbs_mine_dynamic", bundle)
                        }
                    }
                }
            }
            // Row binding for followed users. The button label and background follow
            // data.isFollow.
            adapter = BindingAdapter().apply {
                addType<FollowUserRecord>(MineR.layout.item_following)
                onBind {
                    var data = getModel<FollowUserRecord>()
                    val tvFollow = findView<TextView>(MineR.id.tv_follow)
                    findView<TextView>(MineR.id.tv_personnel_name).text=data.name
                    findView<TextView>(MineR.id.tv_tv_personnel_dynamic).text=resources.getString(BaseResR.string.dynamic)+" "+ NumberUtils.amountConversion(data.newsTotal)+" | "+resources.getString(BaseResR.string.follower)+" "+NumberUtils.amountConversion(data.fansTotal)
                    if (!TextUtils.isEmpty(data.avatar)) {
                        Glide.with(requireSceneContext()).load(data.avatar).circleCrop()
                            .into(findView<ImageView>(MineR.id.iv_personnel_icon))
                    }
                    // Hides the follow button on the signed-in user's own row by comparing the
                    // stored id with data.id as strings.
                    if (SPUtils.getInstance().getString("user_id") == data.id.toString()) {
                        tvFollow.setVisibility(View.GONE)
                    }else{
                        tvFollow.setVisibility(View.VISIBLE)
                    }
                    //isFollow 为 true 时显示 Following，否则显示 Follow
                    if (data.isFollow){
                        tvFollow.text="Following"

                        tvFollow.setTextColor(resources.getColor(R.color.black))
                        tvFollow.background=resources.getDrawable(BaseResR.drawable.shape_btn_bg_e1e3e6)
                    }else{
                        tvFollow.text="Follow"
                        tvFollow.setTextColor(resources.getColor(R.color.black))
                        tvFollow.background=resources.getDrawable(BaseResR.drawable.shape_btn_bg_main)
                    }



                    tvFollow.setOnClickListener {
                        // Unfollow needs confirmation. CancelFollow is sent only from the dialog's
                        // onOk, and the return keeps the tap from also sending ClickFollow.
                        if (data.isFollow) {
                            showXpopupIsDestroyOnDismiss(
                                CenterCustomDialog(requireActivity()).setTitle(BaseResR.string.baisc_common_title_tips)
                                    .setMsg(BaseResR.string.follow_cancel)
                                    .setOnActionListener(object : OnActionListener() {
                                        override fun onOk(v: BasePopupView) {
                                            showLoading()
                                            // Uses the holder's position when OK is pressed, which
                                            // is the index CancelFollow later uses in allData or
                                            // allDataPush.
                                            mineMessenger?.input(CancelFollow(data.id, this@onBind.position))
                                        }
                                    }),
                                false
                            )
                            return@setOnClickListener
                        }
                        showLoading()
                        mineMessenger?.input(ClickFollow(data.id, position, data))
                    }
                    itemView.setOnClickListener {
                        // 商家用户（非本人）进入店铺详情，否则进入个人动态
                        if (data.userType == 2 && data.id != SPUtils.getInstance().getString("user_id").toInt()) {
                            val bundle = Bundle()
                            bundle.putInt("storeUserid", data.id)
                            bundle.putInt("storeId", data.brandId)
                            bundle.putInt("goodsCount", 0)
                            pushScene("store_details_scene", bundle)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("userId", data.id.toString())
                            bundle.putInt("storeId", data.brandId)
                            bundle.putString("storeName", data.name)
                            pushScene("b.bbs_mine_dynamic", bundle)
                        }
                    }
                }
            }
            // Each list gets its own vertical LinearLayoutManager. rvFollowing1 stays hidden until
            // an empty own list brings in recommendations.
            val layoutManager1=LinearLayoutManager(activity)
            layoutManager1.orientation=LinearLayoutManager.VERTICAL
            rvFollowing.layoutManager=layoutManager1
            rvFollowing.adapter=adapter
            val layoutManager2=LinearLayoutManager(activity)
            layoutManager2.orientation=LinearLayoutManager.VERTICAL
            rvFollowing1.layoutManager=layoutManager2
            rvFollowing1.adapter=pushUserInfoAdapter
            rlRefresh.setOnRefreshListener(this@MineFollowingScene)
            rlRefresh.setOnLoadMoreListener(this@MineFollowingScene)
            // Runs onRefresh right away, and since type is still "1" this loads page 1 of the
            // followed list.
            rlRefresh.autoRefresh()

            etSearchInfo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Debounce: each edit cancels the queued search and schedules a new one 1000 ms
                // later. Typing "abc" quickly sends one request for "abc", about a second after
                // the last key.
                override fun afterTextChanged(s: Editable?) {
                    if (runnable != null) {
                        handler.removeCallbacks((runnable)!!)
                    }
                    runnable = Runnable {
                        val keyword = s.toString().trim()
                        // Resetting to 1 makes the reply replace allData instead of appending to
                        // it.
                        currentPage = 1
                        mineMessenger?.input(GetFollowUserInfo(1, keyword, userId = userId))
                    }
                    handler.postDelayed(runnable!!, 1000L)
                }
            })
            // This empty view is what the else branch in handleMessage shows for an empty list
            // that gets no recommendations.
            slLayout.setEmptyLayout(R.layout.empty_view1)
        }
    }

    /**
     * Handles every reply from the messenger. List replies stop the refresh indicators and fill
     * adapters, follow replies update rows, and any unrecognised message ends load-more.
     */
    private fun handleMessage(message: Any) {

        when (message) {
            is MineFollowUserInfoBean -> {
                this.finishRefreshAndLoadMore()
                binding?.slLayout?.showContent()
                binding?.slLayoutFollowing?.showContent()
                mineFollowUserInfoBean = message
                // A non-empty page 1 replaces allData, and later pages append to it.
                if (mineFollowUserInfoBean.records.isNotEmpty()) {
                    if (this.currentPage > 1) {
                        allData.addAll(mineFollowUserInfoBean.records)
                    } else {
                        allData = ArrayList()
                        // allData becomes the reply's own records list, so later appends add to
                        // that same list.
                        allData = mineFollowUserInfoBean.records as ArrayList<FollowUserRecord>
                    }
                    // This assignment also makes adapter.models identical to allData, which the
                    // CancelFollow branch checks.
                    adapter.models = allData

                    // Stops further load-more once the last page arrives. For example, currentPage
                    // 3 with pages 3 ends paging.
                    if (this.currentPage == message.pages) {
                        binding?.rlRefresh?.finishLoadMoreWithNoMoreData()

                    }
                    binding?.apply {
                        // Hides the recommendations once the followed list has records.
                        tvRecommendedText.visibility=View.GONE
                        rvFollowing1.visibility=View.GONE
                    }
                }else{
                    // An empty result only leads to recommendations on the signed-in user's own
                    // unsearched list. Any other empty list just shows the empty layout.
                    if (isSelf && searchKeyword().isEmpty()){
                        // From here on refresh and load-more request recommended pages. Nothing in
                        // this scene sets type back to "1".
                        type = "2"

                        mineMessenger?.input(GetPushUserInfo(pushUserInfoPage))
                        binding?.apply {
                            tvRecommendedText.visibility=View.VISIBLE
                            rvFollowing1.visibility=View.VISIBLE
                            // The followed area shows its empty state above the recommended list
                            // instead of hiding it.
                            slLayoutFollowing.setEmptyLayout(R.layout.empty_view1)
                            slLayoutFollowing.showEmpty()
                        }
                    }else{
                        binding?.slLayout?.showEmpty()
                    }

                }
            }
            is PushUserInfoBean -> {
                this.finishRefreshAndLoadMore()
                // Page 1 replaces the list and advances the counter to 2. Later pages append,
                // because onLoadMore has already advanced the counter.
                if (this.pushUserInfoPage > 1) {
                    allPushUserInfoData.addAll(message.records)
                } else {
                    allPushUserInfoData = ArrayList()
                    allPushUserInfoData = message.records as ArrayList<FollowUserRecord>
                    this.pushUserInfoPage++
                }
                pushUserInfoAdapter.models = allPushUserInfoData
                // Subtracts 1 because the counter points one past the page just shown. With pages
                // 2, after load-more the counter is 3, and 3 - 1 == 2 ends paging.
                if (this.pushUserInfoPage - 1 == message.pages) {
                    binding?.rlRefresh?.finishLoadMoreWithNoMoreData()
                }
            }
            is ClickFollow -> {
                // A follow from the followed list marks that row in place. Otherwise the
                // follow came from the recommended list, and that user is added to allDataPush,
                // which becomes the followed list's models.
                if (adapter.models?.getOrNull(message.position) === message.data) {
                    message.data.isFollow = true
                    // Updates the follower count on the row itself instead of fetching the page
                    // again.
                    message.data.fansTotal = message.data.fansTotal + 1
                    adapter.notifyItemChanged(message.position)
                } else {
                    // 关注列表为空时，关注的推荐用户加入 allDataPush
                    message.data.isFollow = true
                    // Removing any entry with the same id first keeps a user from being listed
                    // twice in allDataPush.
                    allDataPush.removeAll { it.id == message.data.id }
                    allDataPush.add(message.data)
                    adapter.models = allDataPush
                    binding?.slLayoutFollowing?.showContent()
                    // Takes the row out of the recommended list by the position captured when it
                    // was bound.
                    allPushUserInfoData.removeAt(message.position)
                    pushUserInfoAdapter.notifyItemRemoved(message.position)
                }
                hideLoading()
            }
            is CancelFollow -> {
                // The isInitialized check guards the lateinit read when no followed page was ever
                // loaded. The identity check picks allData; otherwise the shown models are
                // allDataPush.
                if (this::allData.isInitialized && adapter.models === allData) {
                    allData[message.position].isFollow = false
                    allData[message.position].fansTotal = allData[message.position].fansTotal - 1
                } else {
                    allDataPush[message.position].isFollow = false
                    allDataPush[message.position].fansTotal = allDataPush[message.position].fansTotal - 1

                }

                // Only the followed adapter is refreshed, because unfollow exists only in that
                // list.
                adapter.notifyItemChanged(message.position)
                hideLoading()
            }
            is HideLoading->{
                hideLoading()
            }
            else -> binding?.let {
                it.rlRefresh?.finishLoadMoreWithNoMoreData()

            }
        }
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        // Defaults to "" when the key is missing, which makes isSelf true.
        userId = bundle.getString("userId", "")
        // Passing the signed-in user's own id also counts as self. For example, a stored "user_id"
        // of "42" and a userId of "42" give true.
        isSelf = TextUtils.isEmpty(userId) || SPUtils.getInstance().getString("user_id") == userId
    }


    override fun getSceneClassName(): String {
        return "MineFollowingScene"
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Sends the current counter, then advances it. After the first page the counter is 2, so
        // this requests page 2 and leaves 3.
        if (type=="2"){
            mineMessenger?.input(GetPushUserInfo(pushUserInfoPage))
            this.pushUserInfoPage++
        }else{
            // Increments before sending, so the first load-more asks for page 2, using the same
            // keyword as the current search.
            this.currentPage++
            mineMessenger?.input(GetFollowUserInfo(this.currentPage, searchKeyword(), userId = userId))
        }
    }

    /**
     * Refresh resets the followed list to page 1. In recommended mode it reloads the first
     * recommended page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (type=="2"){
            // Reset so the reply takes the page-1 branch, which replaces the list and advances the
            // counter to 2 again.
            this.pushUserInfoPage = 1
            mineMessenger?.input(GetPushUserInfo(pushUserInfoPage))
        }else{
            this.currentPage = 1
            // Keeps the current keyword, so a refresh during a search stays filtered.
            mineMessenger?.input(GetFollowUserInfo(this.currentPage, searchKeyword(), userId = userId))
        }

    }
}
