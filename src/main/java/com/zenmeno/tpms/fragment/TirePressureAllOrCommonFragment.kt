/*
 * Shows a list of vehicle makes to pick from, in one of two modes chosen by isCommonPage: the
 * common mode uses a plain vertical list, the other a two-column grid with a side letter guide.
 * loadData collects the area's list from TpmsOrOEModel and passes it to the view model. The
 * vehicleListCar and filterVehicleList observers then refill dataList in place, sort it and
 * redraw. On the grid page, scrolling moves the letter highlight to the first visible item's
 * letter, while tapping a letter highlights it, flashes it in an overlay and scrolls there.
 * scrollItemToTop detaches the scroll listener around its own jumps, and picking an item opens
 * ChooseVehicleSingleListActivity.
 */
package com.zenmeno.tpms.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zenmeno.tpms.R
import com.zenmeno.tpms.activity.ChooseVehicleSingleListActivity
import com.zenmeno.tpms.adapter.GridVehicleListAdapter
import com.zenmeno.tpms.adapter.LetterGuideAdapter
import com.zenmeno.tpms.adapter.VehicleListAdapter
import com.zenmeno.tpms.databinding.FragmentTirePressureAllOrCommonBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.LetterGuideEntity
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.util.TpmsUtil
import com.zenmeno.tpms.viewmodel.TpmsOrOEModel
import com.zenmeno.tpms.viewmodel.VehicleViewModel
import com.evtavo.baseres.util.MmkvUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * @desc: 车型选择通用页面 全车系和常用车系
 */
@AndroidEntryPoint
class TirePressureAllOrCommonFragment :
    Hilt_TirePressureAllOrCommonFragment<FragmentTirePressureAllOrCommonBinding, VehicleViewModel>() {

    /**
     * Handed to the list adapter at setup; its contents are only replaced in place, each time
     * followed by notifyDataSetChanged.
     */
    private val dataList = ArrayList<TpmsOrOE>()
    private val historyList = ArrayList<TpmsOrOE>()

    /**
     * One entry per distinct first letter, in dataList's sorted order, with at most one selected;
     * rebuilt only when a full list arrives, never on filtering.
     */
    private val letterList = ArrayList<LetterGuideEntity>()
    /** Kept in the arguments, so a page the system makes again stays the same kind. */
    private var isCommonPage: Boolean
        get() = arguments?.getBoolean("isCommonPage") ?: false
        set(value) { arguments = Bundle().apply { putBoolean("isCommonPage", value) } }
    /**
     * Created only on the grid page, so on the common page the add and remove helpers do nothing.
     */
    private var rvOnScrollListener: RecyclerView.OnScrollListener? = null

    companion object {
        /**
         * The flag is set before the fragment is attached; the setter replaces the whole arguments
         * Bundle, so any other argument would be dropped.
         */
        fun getInstance(isCommon: Boolean = false): TirePressureAllOrCommonFragment {
            return TirePressureAllOrCommonFragment().apply {
                isCommonPage = isCommon
            }
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tire_pressure_all_or_common
    }

    override fun initView() {
        // The common page gets no letter guide and no scroll listener, only the vertical list.
        if (isCommonPage) {
            mBinding.rvLetterGuide.visibility = View.GONE
            initListUI()
        } else {
            mBinding.rvLetterGuide.layoutManager = LinearLayoutManager(requireActivity())
            mBinding.rvLetterGuide.adapter =
                LetterGuideAdapter(requireActivity(), letterList)
            mBinding.rvLetterGuide.itemAnimator = null
            // The guide reports a tapped index into letterList; an active refresh highlights it,
            // flashes the letter and scrolls the grid to it.
            mBinding.rvLetterGuide.onLetterChangedListener = { index ->
                val letterGuideEntity = letterList[index]
                refreshLetterGuideRV(letterGuideEntity)
            }
            val layoutManager = GridLayoutManager(requireActivity(), 2)

            mBinding.rv.layoutManager = layoutManager
            val adapter = GridVehicleListAdapter(requireActivity(), dataList)
            adapter.isCommon = isCommonPage
            adapter.onItemClick = object : GridVehicleListAdapter.OnItemClick {
                override fun onItemClicked(entity: TpmsOrOE) = openVehicle(entity)
                override fun onHeaderClicked() {}
            }
            mBinding.rv.adapter = adapter

            // Keeps the letter highlight in step with manual scrolling, using the first visible
            // item's letter.
            rvOnScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = mBinding.rv.layoutManager

                    var firstVisibleItemPosition = -1
                    if (layoutManager is androidx.recyclerview.widget.GridLayoutManager) {
                        firstVisibleItemPosition =
                            layoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    } else if (layoutManager is LinearLayoutManager) {
                        firstVisibleItemPosition =
                            layoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    }
                    // Guards against -1 when nothing is laid out and against a position past a
                    // list that was just shortened by filtering.
                    if (firstVisibleItemPosition > -1 && dataList.size > firstVisibleItemPosition) {
                        val first = dataList[firstVisibleItemPosition].tpmsMenuAll
                        if (first != null) {
                            // Letters match ignoring case, so a first item with firstLetter "b"
                            // highlights the "B" entry; items with no tpmsMenuAll leave the
                            // highlight as it is.
                            for (letterEntity in letterList) {
                                if (letterEntity.letter.equals(
                                        first.firstLetter,
                                        true
                                    )
                                ) {
                                    // Inactive, so the highlight moves without the overlay or a
                                    // scroll; at the bottom of the grid isLast makes the call
                                    // change nothing.
                                    refreshLetterGuideRV(
                                        letterEntity,
                                        isActive = false,
                                        !recyclerView.canScrollVertically(1)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            addRvOnScrollListener()
        }

        mBinding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
        })

        mBinding.etSearch.addTextChangedListener(object : CommonTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon uses INVISIBLE rather than GONE, so it keeps its space and the
                // search field does not shift.
                val notEmptyStr = !s.isNullOrEmpty()
                mBinding.ivClear.visibility = if (notEmptyStr) View.VISIBLE else View.INVISIBLE
                // Every keystroke re-filters; the result arrives through filterVehicleList.
                vm.filterData(s?.toString(), true)
            }
        })
        mBinding.ivClear.setOnClickListener {
            // Clearing fires onTextChanged with an empty string, which filters again and hides the
            // icon.
            mBinding.etSearch.text.clear()
        }

        initData()
    }

    private fun addRvOnScrollListener() {
        rvOnScrollListener?.let {
            mBinding.rv.addOnScrollListener(it)
        }
    }

    private fun initData() {
        // When pair.first is true the current dataList is kept, only re-sorted and redrawn, and
        // the letter guide is not rebuilt.
        vm.vehicleListCar.observe(this) { pair ->
            if (!pair.first) {
                dataList.clear()
                dataList.addAll(pair.second)
            }
            // Sorting comes before building the letters, so the guide follows the sorted order.
            TpmsUtil.getInstance().sortAndPinyinList(dataList, !isCommonPage)
            mBinding.rv.adapter?.notifyDataSetChanged()
            scrollItemToTop(0)
            //更新头部
            if (!isCommonPage && !pair.first) {

                letterList.clear()
                val hashMap = linkedMapOf<String, String>()

                // Example: sorted items with letters A, A, B, C give the guide A, B, C.
                dataList.forEach {
                    val firstLetterWithTpmsOrOE =
                        TpmsUtil.getInstance().getFirstLetterWithTpmsOrOE(it)
                    if (hashMap[firstLetterWithTpmsOrOE] == null) {
                        hashMap[firstLetterWithTpmsOrOE] = firstLetterWithTpmsOrOE
                        letterList.add(LetterGuideEntity().apply {
                            letter = firstLetterWithTpmsOrOE
                            // apply runs before add, so only the first created entry sees an empty
                            // list and starts selected.
                            if (letterList.isEmpty()) {
                                isSelected = true
                            }
                        })
                    }
                }
                // A single letter makes the guide useless, so it is hidden.
                if (letterList.size == 1) {
                    mBinding.rvLetterGuide.visibility = View.GONE
                } else {
                    mBinding.rvLetterGuide.adapter?.notifyDataSetChanged()
                    mBinding.rvLetterGuide.visibility = View.VISIBLE
                }
            }
        }
        // Filtered results are sorted and shown in place of the list.
        vm.filterVehicleList.observe(this) { data ->
            TpmsUtil.getInstance().sortAndPinyinList(data.second, !isCommonPage)
            // Filtered results replace the list but leave the letter guide as it was.
            dataList.clear()
            dataList.addAll(data.second)
            mBinding.rv.adapter?.notifyDataSetChanged()
        }
        // Observers are registered before loading, so the first result is not missed.
        loadData()
    }

    private fun initListUI() {
        // List mode for the common page; the grid mode is built in initView.
        mBinding.rv.layoutManager = LinearLayoutManager(requireActivity())

        val adapter = VehicleListAdapter(requireActivity(), dataList)
        adapter.isCommon = isCommonPage
        adapter.onItemClick = object : VehicleListAdapter.OnItemClick {
            override fun onItemClicked(entity: TpmsOrOE) = openVehicle(entity)
            override fun onHeaderClicked() {}
        }
        mBinding.rv.adapter = adapter
    }

    /** A make opens its models, years and sensors (ChooseVehicleSingleListActivity). */
    private fun openVehicle(entity: TpmsOrOE) {
        // The entity crosses as a Gson JSON string under "data", with isOE as a separate extra.
        startActivity(
            Intent(requireActivity(), ChooseVehicleSingleListActivity::class.java)
                .putExtra("data", Gson().toJson(entity))
                .putExtra("isOE", entity.isOE)
        )
    }

    fun loadData(isSwitchArea: Boolean = false) {
        // Nothing loads without a stored car area or while the fragment is detached.
        if (MmkvUtils.getInstance().areaCar.isEmpty()) return
        if (!isAdded) return
        // 切换区域时取消正在进行的请求
        if (isSwitchArea) job?.cancel()
        // The job is tied to the fragment's lifecycle; only a switch of area cancels the previous
        // collection first.
        job = lifecycleScope.launch {
            // The car area's makes from the vehicle database (an empty list clears the page)
            tpmsOrOEModel.getTpmsList().collect {
                // Each emission is handed on; results come back through vehicleListCar.
                vm.getVehicleListByAPI(it)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshLetterGuideRV(
        letterEntity: LetterGuideEntity,
        isActive: Boolean = true,
        isLast: Boolean = false
    ) {
        // Clears the old highlight and sets the new one, notifying only the rows that changed.
        letterList.forEachIndexed { index, letterGuideEntity ->
            val equals = letterGuideEntity == letterEntity
            // This return leaves the whole method on the first entry, so when isLast is true
            // nothing at all changes.
            if (isLast) return
            if (letterGuideEntity.isSelected) {
                if (equals) {
                    // Also leaves the method: re-selecting the current letter shows no overlay and
                    // does not scroll.
                    return
                }
                letterGuideEntity.isSelected = false
                mBinding.rvLetterGuide.adapter?.notifyItemChanged(index)
            } else {
                if (equals) {
                    letterGuideEntity.isSelected = true
                    mBinding.rvLetterGuide.adapter?.notifyItemChanged(index)
                }
            }
        }
        if (isActive) {
            showLetterUI(letterEntity.letter)

            // 找不到对应字母时滚动到第一项
            val reversePosition =
                dataList.indexOfFirst { TpmsUtil.getInstance().getFirstLetterWithTpmsOrOE(it) == letterEntity.letter }
                    .coerceAtLeast(0)

            // indexOfFirst gives -1 when no item has the letter, and coerceAtLeast turns that into
            // 0, so the grid scrolls to the top.
            scrollItemToTop(reversePosition)
        }
    }

    /**
     * GridLayoutManager is a LinearLayoutManager, so both page modes pass the check; the target
     * row is placed at the top edge with no offset.
     */
    fun scrollItemToTop(position: Int) {
        mBinding.rv.layoutManager.let { manager ->
            if (manager != null && manager is LinearLayoutManager) {
                // Detached during the jump so the listener does not move the letter highlight in
                // response to it.
                removeRvOnScrollListener()
                manager.scrollToPositionWithOffset(
                    position,
                    0
                ) //通过LinearLayoutManager的scrollToPositionWithOffset()方法，将指定position对应条目作为头部条目显示出来。
                // Re-attached through post, on a later main-thread turn, not straight after the
                // jump.
                mBinding.rv.post(object : Runnable {
                    override fun run() {
                        addRvOnScrollListener()
                    }
                })
            }
        }
    }

    private fun removeRvOnScrollListener() {
        rvOnScrollListener?.let {
            mBinding.rv.removeOnScrollListener(it)
        }
    }

    fun showLetterUI(msg: String) {
        // removeCallbacksAndMessages returns Unit, so the run block executes only when no handler
        // exists yet; otherwise any pending hide is cancelled.
        letterGuideShowTimeoutHandler?.removeCallbacksAndMessages(null)
            ?: run {
                letterGuideShowTimeoutHandler = Handler(Looper.getMainLooper())
            }

        if (letterGuideShowTimeoutRunnable == null) {
            letterGuideShowTimeoutRunnable = object : Runnable {
                override fun run() {
                    mBinding.tvLetterShow.visibility = View.GONE
                }
            }
        }
        // Example: tapping A, then B after 500 ms, shows B and hides it 1000 ms after the B tap,
        // not the A tap.
        mBinding.tvLetterShow.visibility = View.VISIBLE
        mBinding.tvLetterShow.text = msg
        letterGuideShowTimeoutHandler?.postDelayed(
            letterGuideShowTimeoutRunnable!!,
            1000L
        )
    }

    /**
     * Holds the running list collection, so a later loadData with isSwitchArea can cancel it.
     */
    var job: Job? = null
    private var letterGuideShowTimeoutHandler: Handler? = null
    private var letterGuideShowTimeoutRunnable: Runnable? = null
    /**
     * Scoped to this fragment and created on first use in loadData.
     */
    private val tpmsOrOEModel: TpmsOrOEModel by viewModels()
}
