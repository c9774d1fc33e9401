/*
 * Lists OE sensor entries from TpmsOrOEModel's OE flow and opens the activate and programme page
 * for the one tapped. Each emission is copied and refills, in place, the list the adapter was
 * built on.
 */
package com.zenmeno.tpms.future.mvvm.oe

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.adapter.VehicleListAdapter
import com.zenmeno.tpms.databinding.FragmentOeQueryBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchActivity
import com.zenmeno.tpms.util.TpmsUtil
import com.zenmeno.tpms.viewmodel.TpmsOrOEModel
import com.evtavo.baseres.base.mvvm.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.evtavo.tt.baseres.R as BaseR

/**
 * OE sensor query: the OE numbers of the car area, each opening the activate/programme page (or, with
 * no tool connected, the offer to connect one).
 */
@AndroidEntryPoint
class OeActivity : Hilt_OeActivity<FragmentOeQueryBinding, BaseViewModel>() {
    private val tpmsOrOeModel: TpmsOrOEModel by viewModels()
    private val dataList = ArrayList<TpmsOrOE>()
    private lateinit var rv: RecyclerView

    override fun getLayoutId(): Int = R.layout.fragment_oe_query

    override fun initInOnCreate() {
        setTitle(getString(BaseR.string.choose_oe))
        // The list is looked up by id from the root rather than through a binding property.
        rv = mBinding.root.findViewById(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = VehicleListAdapter(this, dataList).apply {
            isOeQuery = true
            onItemClick = object : VehicleListAdapter.OnItemClick {
                override fun onItemClicked(entity: TpmsOrOE) {
                    // Always passes true as the OE flag; the lambda handed to the util starts
                    // BleSearchActivity.
                    TpmsUtil.getInstance().jumpToActivateAndProgrammeActivity(this@OeActivity, entity, true) {
                        startActivity(Intent(this@OeActivity, BleSearchActivity::class.java))
                    }
                }

                override fun onHeaderClicked() {}
            }
        }
        lifecycleScope.launch {
            // A copy of each emission is passed on, so clearing dataList never touches the flow's
            // own list.
            tpmsOrOeModel.getOEList().collect { onListChanged(ArrayList(it)) }
        }
    }

    private fun onListChanged(list: ArrayList<TpmsOrOE>) {
        dataList.clear()
        dataList.addAll(list)
        rv.adapter?.notifyDataSetChanged()
        // With no entries the list is hidden rather than shown empty.
        rv.visibility = if (dataList.isEmpty()) View.GONE else View.VISIBLE
    }
}
