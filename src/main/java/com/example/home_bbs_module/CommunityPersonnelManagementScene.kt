/*
 * Shows one community's members as a paged, searchable list and lets the viewer remove, block or
 * hand creator status to a member after a confirm dialog. The community id, name and state come
 * from the arguments and go with every request sent through communalMessenger.input. Results come
 * back through the output callback set in initEvent: a CommunityPersionnelBean replaces or extends
 * the list, and an OperationUser drops one row. Refresh, load more, search and the result handler
 * all share currentPage, which decides whether a result replaces or appends. Search typing is
 * debounced by one second through handler and runnable.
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
import com.bumptech.glide.Glide
import com.bytedance.scene.ktx.requireNavigationScene
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.drake.brv.BindingAdapter
import com.example.home_bbs_module.bean.CommunityPersionnelBean
import com.example.home_bbs_module.bean.CommunityPersionnelRecord
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.message.GetCommunityUsersDetail
import com.example.home_bbs_module.message.OperationUser
import com.example.home_bbs_module.messenger.CommunalMessenger
import com.example.home_bbs_module.utils.NumberUtils
import com.example.home_bbs_module.widget.PersonnelOperationDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.home_bbs.R
import com.evtavo.baseres.R as basicR
import com.evtavo.home_bbs.databinding.LayoutCommunityPersonnelBinding
import com.evtavo.toolbar.bar.CommonBtn

class CommunityPersonnelManagementScene : MvvmScene<LayoutCommunityPersonnelBinding>(), OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Community id, name and state are read from the arguments and sent with every list and member
     * request.
     */
    var id: Int = 0
    var state = -1
    var name: String = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle, or a missing "name" key, makes `!!` throw. A missing "id"
        // gives 0 and a missing "state" gives -1.
        id = arguments?.getInt("id")!!
        name = arguments?.getString("name")!!
        state = arguments?.getInt("state", -1)!!
        toolbar.setTitle("Community User")
        // Tag 100 is the value onCommonClick checks to open the blocked-member scene.
        toolbar.addRightBtns(CommonBtn(basicR.drawable.icon_block, tag = 100))
        binding?.apply {
            adapter = BindingAdapter().apply {
                addType<CommunityPersionnelRecord>(R.layout.item_community_personnel)
                onBind {
                    val model = getModel<CommunityPersionnelRecord>()
                    val ivMore = findView<ImageView>(R.id.iv_more)
                    findView<TextView>(R.id.tv_personnel_name).text = model.name
                    // Row subtitle: the dynamic label and count, then " | ", then the follower
                    // label and count, with both counts passed through
                    // NumberUtils.amountConversion.
                    findView<TextView>(R.id.tv_tv_personnel_dynamic).text =
                        "${resources.getString(basicR.string.dynamic)} ${NumberUtils.amountConversion(model.newsTotal)} | ${
                            resources.getString(
                                basicR.string.follower
                            )
                        } ${NumberUtils.amountConversion(model.fansTotal)}"
                    // The image load is skipped when avatar is null or empty.
                    if (!TextUtils.isEmpty(model.avatar)) {
                        Glide.with(requireSceneContext()).load(model.avatar)
                            .into(findView<ImageView>(R.id.iv_personnel_icon))
                    }
                    ivMore.setOnClickListener {
                        // Menu positions 0, 1 and 2 set operatorType to 1, 3 and 2. For example,
                        // picking "Block" at position 2 stores type 2 before the confirm dialog
                        // opens.
                        val personnelOperationDialog = PersonnelOperationDialog(
                            requireActivity(), mutableListOf("Remove", "Transfer Creator", "Block")
                        ) { position ->
                            var tipsStr = ""
                            when (position) {
                                0 -> {
                                    tipsStr = "Confirmation to move ${model.name} out of the community?"
                                    operatorType = 1
                                }

                                1 -> {
                                    tipsStr =
                                        "Confirm transferring your creator status to ${model.name}? After the transfer, you will become a regular member and lose your administrative privileges."
                                    operatorType = 3
                                }

                                2 -> {
                                    tipsStr =
                                        "Confirm to blacklist ${model.name}? Users will not be able to search the community after being blacklisted"
                                    operatorType = 2
                                }
                            }
                            // The request is sent only from onOk, so cancelling the dialog leaves
                            // the list untouched even though operatorType has already changed.
                            showXpopup(
                                CenterCustomDialog(requireActivity())
                                    .setTitle(basicR.string.baisc_common_title_tips)
                                    .setMsg(tipsStr)
                                    .setOnActionListener(object : OnActionListener() {
                                        override fun onOk(v: BasePopupView) {
                                            // The request carries the member id, the community id,
                                            // the action type, the row's adapter position, the
                                            // member name and state. The position comes back in
                                            // the OperationUser result and picks the row to
                                            // remove.
                                            communalMessenger.input(
                                                OperationUser(
                                                    model.id, this@CommunityPersonnelManagementScene.id,
                                                    operatorType, this@onBind.position, model.name, state
                                                )
                                            )
                                            v.dismiss()
                                        }
                                    }), false
                            )
                        }
                        // The action menu pops up anchored at this row's more icon.
                        XPopup.Builder(requireActivity()).atView(ivMore).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(personnelOperationDialog).show()
                    }
                }
            }
            rvList.layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.VERTICAL }
                rvList.adapter = adapter
            rlRefresh.setOnRefreshListener(this@CommunityPersonnelManagementScene)
            rlRefresh.setOnLoadMoreListener(this@CommunityPersonnelManagementScene)
                // autoRefresh fires onRefresh, which asks for page 1 with the current search text.
                rlRefresh.autoRefresh()
                etSearchInfo.addTextChangedListener(object :TextWatcher{
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // Each edit cancels any pending search and schedules a new one 1000 ms later,
                    // so only the last edit within a second sends a request. Typing "a" then "b"
                    // quickly sends one request for "ab".
                    override fun afterTextChanged(s: Editable?) {
                        runnable?.let {
                            handler.removeCallbacks(it)
                        }
                        runnable = Runnable {
                            // Resetting to page 1 makes the result replace the list instead of
                            // being appended to it.
                            currentPage = 1
                            val newText = s.toString().trim()
                            communalMessenger.input(
                                GetCommunityUsersDetail(
                                    id,
                                    name,
                                    1,
                                    keyword = newText
                                )
                            )
                        }
                        runnable?.let {
                            handler.postDelayed(it, 1000)
                        }
                    }

                })
                // Sets the layout that slLayout.showEmpty displays when a result has no records.
                binding?.let {
                    binding?.slLayout?.setEmptyLayout(R.layout.community_personnel_manager_empty)
                }

            }
        }
    private lateinit var adapter: BindingAdapter
    /**
     * Assigned when a result arrives with currentPage at 1. Rows removed after an OperationUser
     * result are removed from this same list.
     */
    private lateinit var allData: ArrayList<CommunityPersionnelRecord>
    private var currentPage = 1
    /**
     * Holds the action most recently picked from a member's menu: 1 remove, 2 block, 3 transfer
     * creator. It is sent as the request's type, and the OperationUser result, which is the request
     * sent back, is matched against that type.
     */
    var operatorType = 0

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_community_personnel)
    }

    override fun getSceneClassName(): String {
        return "CommunityPersonnelManagementScene"
    }

    override fun initViewModel() {
        communalMessenger = getSceneScopeViewModel(CommunalMessenger::class.java)
    }

    /**
     * Asks for the first page without a keyword.
     */
    override fun initData() {
        super.initData()
        communalMessenger.input(GetCommunityUsersDetail(id, name, 1))
    }

    override fun initEvent() {
        super.initEvent()
        communalMessenger.output(this@CommunityPersonnelManagementScene) { data ->
            when (data) {
                is CommunityPersionnelBean -> {
                    // Stops both the refresh and load-more indicators, whichever request this
                    // result answers.
                    finishRefreshAndLoadMore()
                    // Above page 1 the records are appended; otherwise the list is replaced with
                    // this result's records.
                    if (currentPage > 1) {
                        allData.addAll(data.records)
                    } else {
                        allData = arrayListOf()
                        allData = data.records as ArrayList
                    }
                    adapter.models = allData
                    if (allData.isEmpty()) {
                        binding?.slLayout?.showEmpty()
                    } else {
                        binding?.slLayout?.showContent()
                    }
                    // Once the last page is loaded, load more is turned off. With pages = 3, this
                    // happens after page 3 arrives.
                    if (currentPage == data.pages) {
                        binding?.rlRefresh?.finishLoadMoreWithNoMoreData()
                    }
                }

                is OperationUser -> {
                    // Removes the row at the position sent in the request and animates only that
                    // row.
                    allData.removeAt(data.position)
                    adapter.notifyItemRemoved(data.position)
                    // After a creator transfer (type 3) the navigation pops to its root and a
                    // SaveCreateDynamicBean event is posted.
                    if (data.type == 3) {
                        requireNavigationScene().popToRoot()
                        postEvent(SaveCreateDynamicBean())
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * A pull-to-refresh restarts at page 1 and keeps the current search text.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        currentPage = 1
        communalMessenger.input(GetCommunityUsersDetail(id, name, currentPage, keyword = currentKeyword()))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is incremented before sending, so the result handler sees a page above 1 and
        // appends.
        currentPage++
        communalMessenger.input(GetCommunityUsersDetail(id, name, currentPage, keyword = currentKeyword()))
    }

    /**
     * Tag 100 opens CommunityBlockPersionnelScene with the same id and name. Any other button goes
     * back.
     */
    override fun onCommonClick(res: Int, btn: CommonBtn) {
        if (btn.tag == 100) {
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putString("name", name)
            pushScene(CommunityBlockPersionnelScene::class.java, bundle)
        } else {
            onToolbarBack()
        }
    }

    lateinit var communalMessenger: CommunalMessenger
    /**
     * Holds the pending debounced search so the next edit or onDestroyView can cancel it.
     */
    var runnable: Runnable? = null
    /**
     * Bound to the main looper, so the debounced search runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Returns the trimmed search text, or "" once the binding is gone.
     */
    private fun currentKeyword(): String = binding?.etSearchInfo?.text?.toString()?.trim() ?: ""

    override fun onDestroyView() {
        // Cancels any pending search so it cannot send a request after the view is destroyed.
        runnable?.let { handler.removeCallbacks(it) }
        super.onDestroyView()
    }

    fun finishRefreshAndLoadMore() {
        binding?.apply {
            rlRefresh.finishRefresh()
            rlRefresh.finishLoadMore()
        }
    }

    /**
     * Builds a new scene whose bundle keys match the ones onViewCreated reads. The receiver
     * instance itself is left unchanged.
     */
    fun newInstance(id: Int, name: String, state: Int): CommunityPersonnelManagementScene {
        val mCommunityPersonnelManagementScene = CommunityPersonnelManagementScene()
        val args = Bundle()
        args.putInt("id", id)
        args.putString("name", name)
        args.putInt("state", state)
        mCommunityPersonnelManagementScene.arguments = args
        return mCommunityPersonnelManagementScene

    }

}
