/*
 * Shows a paged, searchable list of the users blocked in one community, and lets the user unblock
 * them. Requests go into communalMessenger.input. Replies come back through the output observer
 * into dispatchMessage, which fills allData and hands it to the adapter. currentPage and allData
 * are shared between the refresh, load-more, search and unblock paths. initViewModel must assign
 * communalMessenger before initData or initEvent touch it.
 */
package com.example.home_bbs_module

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
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.drake.brv.BindingAdapter
import com.example.home_bbs_module.bean.CommunityPersionnelBean
import com.example.home_bbs_module.bean.CommunityPersionnelRecord
import com.example.home_bbs_module.message.GetCommunityUsersDetail
import com.example.home_bbs_module.message.OperationUser
import com.example.home_bbs_module.messenger.CommunalMessenger
import com.example.home_bbs_module.utils.NumberUtils
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutCommunityBlockListBinding

class CommunityBlockPersionnelScene: MvvmScene<LayoutCommunityBlockListBinding>(), OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Page number of the last request. dispatchMessage uses it to decide whether to append or
     * replace, and compares it with the total page count to stop load-more.
     */
    private var currentPage = 1
    lateinit var communalMessenger: CommunalMessenger
    private lateinit var adapter: BindingAdapter
    /**
     * Backing list of the adapter. It is replaced on page 1, extended on later pages and shrunk
     * when an unblock reply arrives.
     */
    private lateinit var allData: ArrayList<CommunityPersionnelRecord>
    var id = 0
    var name = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        return  DataBindingConfig(R.layout.layout_community_block_list)
    }

    /**
     * Holds the pending search so that the next keystroke can cancel it. The handler posts on the
     * main looper, so the search runs on the UI thread.
     */
    var runnable: Runnable? = null
    val handler = Handler(Looper.getMainLooper())

    /**
     * Builds a fresh scene with the community id and name stored under the "id" and "name" keys,
     * which onViewCreated reads back; the keys must match.
     */
    fun newInstance(id: Int, name: String): CommunityBlockPersionnelScene {
        val fragment = CommunityBlockPersionnelScene()
        val bundle = Bundle()
        bundle.putInt("id", id)
        bundle.putString("name", name)
        fragment.arguments = bundle
        return fragment
    }


    override fun getSceneClassName(): String {
        return "CommunityBlockPersionnelScene"
    }

    override fun initData() {
        super.initData()
        communalMessenger.input(GetCommunityUsersDetail( id,  name, page = 1, type = 2))
    }

    override fun initEvent() {
        super.initEvent()
        communalMessenger.output(this) {
            dispatchMessage(it)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is incremented before the request. For example, after page 1 has loaded, this
        // sends page 2, and the reply is appended because currentPage is now above 1.
        currentPage++
        val keyword = binding?.etSearchInfo?.text?.toString()?.trim() ?: ""
        communalMessenger.input(GetCommunityUsersDetail( id,  name, page = currentPage, keyword = keyword, type = 2))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets the page so that the reply replaces the whole list instead of appending to it.
        currentPage = 1
        communalMessenger.input(GetCommunityUsersDetail( id,  name, page = currentPage, type = 2))
    }

    override fun initViewModel() {
        communalMessenger = getSceneScopeViewModel(CommunalMessenger::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments must be present; the !! throws otherwise, so the scene has to be given
        // these keys, as newInstance does.
        id = arguments?.getInt("id")!!
        name = arguments?.getString("name")!!
        toolbar.setTitle("Blocked users")
        binding?.run {
             adapter = BindingAdapter().apply {
                addType<CommunityPersionnelRecord>(R.layout.item_community_block_list)
                onBind {
                    val model = getModel<CommunityPersionnelRecord>()
                    findView<TextView>(R.id.tv_personnel_name).text = model.name
                    // Joins the localized dynamic and follower labels with counts formatted by
                    // NumberUtils.amountConversion.
                    findView<TextView>(R.id.tv_tv_personnel_dynamic).text = "${resources.getString(com.evtavo.baseres.R.string.dynamic)} ${NumberUtils.amountConversion(model.newsTotal)} | ${resources.getString(com.evtavo.baseres.R.string.follower)} ${NumberUtils.amountConversion(model.fansTotal)}"
                    // Skips the Glide load when the avatar is null or empty.
                    if (!TextUtils.isEmpty(model.avatar)) {
                        Glide.with(requireSceneContext())
                            .load(model.avatar)
                            .into(findView<ImageView>(R.id.iv_personnel_icon))
                    }

                    findView<TextView>(R.id.tv_unlock).setOnClickListener {
                        showXpopup(CenterCustomDialog(requireActivity())
                            .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
                            .setMsg("Confirm removing user ${model.name} from blacklist?")
                            .setOnActionListener(object : OnActionListener() {
                                override fun onOk(v: BasePopupView) {
                                    // Passes the adapter position along so that the reply can
                                    // remove the same row.
                                    communalMessenger.input(OperationUser(model.id, id, -2, position, model.name))
                                    v.dismiss()
                                }
                            }), false)
                    }
                }


            }
            rvList.layoutManager = LinearLayoutManager(activity).apply {
                orientation = RecyclerView.VERTICAL
            }
            rvList.adapter = adapter
            rlRefresh.setOnRefreshListener(this@CommunityBlockPersionnelScene)
            rlRefresh.setOnLoadMoreListener(this@CommunityBlockPersionnelScene)
            // Starts the refresh animation and calls onRefresh, which requests page 1.
            rlRefresh.autoRefresh()
            etSearchInfo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Debounces the search: each edit cancels the pending request and schedules a new
                // one 1000 ms later. Typing "ab" quickly therefore sends one request, for "ab".
                override fun afterTextChanged(s: Editable?) {
                    // handler 是上面的Handler
                    if (runnable != null) {
                        handler.removeCallbacks(runnable!!)
                    }
                    runnable = Runnable {
                        val keyword = s.toString().trim()
                        // Page 1, so that dispatchMessage replaces the list with the filtered
                        // results.
                        currentPage = 1
                        communalMessenger.input(GetCommunityUsersDetail(id, name, 1, keyword = keyword, type = 2))
                    }
                    handler.postDelayed(runnable!!, 1000)
                }
            })
            binding?.slLayout?.emptyLayout = com.evtavo.baisc.R.layout.empty_view
        }
    }

    /**
     * Handles replies: a user page fills or extends the list, and an OperationUser reply removes
     * the unblocked row.
     */
    private fun dispatchMessage(it: Any?) {
        when(it) {
            is CommunityPersionnelBean -> {
                // Stops both spinners, since either a refresh or a load-more may have started the
                // request.
                finishRefreshAndLoadMore()
                if (currentPage > 1) {
                    allData.addAll(it.records)
                } else {
                    allData = ArrayList()
                    // Page 1 replaces the list with the returned records, cast to ArrayList.
                    allData = it.records as ArrayList<CommunityPersionnelRecord>
                }
                adapter.models = allData
                if (allData.isEmpty()) {
                    binding?.slLayout?.showEmpty()
                } else {
                    binding?.slLayout?.showContent()
                }
                // When the current page equals the total page count, for example page 3 of 3,
                // load-more is switched off.
                if (currentPage == it.pages) {
                    binding?.rlRefresh?.finishLoadMoreWithNoMoreData()
                }
            }
            is OperationUser -> {
                // Removes the row at the position carried back in the reply, and notifies only
                // that item so the removal animates.
                allData.removeAt(it.position)
                adapter.notifyItemRemoved(it.position)
                if (allData.isEmpty()) {
                    binding?.slLayout?.showEmpty()
                }
            }
        }
    }

    /**
     * Ends both the refresh and the load-more indicators; the calls are skipped when binding is
     * null.
     */
    fun finishRefreshAndLoadMore() {
        binding?.run {
            rlRefresh.finishRefresh()
            rlRefresh.finishLoadMore()
        }
    }
}
