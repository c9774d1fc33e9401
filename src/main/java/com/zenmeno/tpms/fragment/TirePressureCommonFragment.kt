/*
 * Lists the vehicles and OE sensors from history as one flat list. The repository's history flow
 * is passed to the shared VehicleViewModel's filterSearch, and its vehicleListHistory result
 * refills the list the adapter was built on. Tapping a row opens the activate and programme page
 * for that entry.
 */
package com.zenmeno.tpms.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenmeno.tpms.R
import com.zenmeno.tpms.adapter.VehicleListAdapter
import com.zenmeno.tpms.databinding.FragmentTirePressureAllOrCommonBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.util.TpmsUtil
import com.zenmeno.tpms.viewmodel.TpmsOrOEModel
import com.zenmeno.tpms.viewmodel.VehicleViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * @desc: 常用车系: the vehicles and OE sensors used most (the repository's statistics of the vehicles opened), newest
 * first; a row opens its programme page.
 */
@AndroidEntryPoint
class TirePressureCommonFragment :
    Hilt_TirePressureCommonFragment<FragmentTirePressureAllOrCommonBinding, VehicleViewModel>() {

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val dataList = ArrayList<TpmsOrOE>()
    private val tpmsOrOEModel: TpmsOrOEModel by viewModels()

    companion object {
        // isCommon is not read; each call returns a new fragment.
        fun getInstance(isCommon: Boolean = true): TirePressureCommonFragment {
            return TirePressureCommonFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tire_pressure_all_or_common
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // The shared layout's letter guide stays hidden on this page.
        mBinding.rvLetterGuide.visibility = View.GONE
        mBinding.rv.layoutManager = LinearLayoutManager(requireActivity())
        val adapter = VehicleListAdapter(requireActivity(), dataList)
        adapter.isCommon = true
        adapter.onItemClick = object : VehicleListAdapter.OnItemClick {
            // Passes the entry's own isOE flag, so vehicle rows and OE rows share one handler.
            override fun onItemClicked(entity: TpmsOrOE) =
                TpmsUtil.getInstance().jumpToActivateAndProgrammeActivity(requireActivity(), entity, entity.isOE)
            override fun onHeaderClicked() {}
        }
        mBinding.rv.adapter = adapter
        // The history (and the vehicle choice's search over it on this page) comes back as vehicleListHistory
        vm.vehicleListHistory.observe(this) {
            dataList.clear()
            dataList.addAll(it)
            mBinding.rv.adapter?.notifyDataSetChanged()
        }
        lifecycleScope.launch {
            // Each emission is copied into a new ArrayList before filtering, so the flow's own
            // list is not the one handed on.
            tpmsOrOEModel.getHistory().collect { vm.filterSearch(isHistory = true, list = ArrayList(it)) }
        }
    }
}
