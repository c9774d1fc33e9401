/*
 * Shows a table of vehicle models for one OE entity in a RecyclerView. initView builds a header
 * row from string resources and hands it to VehicleModelListAdapter together with the shared
 * dataList. It also adds a decoration that pads header rows at the top. When an entity is present,
 * it collects the view model's list for the entity's code. On each emission it replaces dataList's
 * contents and then asks the adapter to redraw.
 */
package com.zenmeno.tpms.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.adapter.VehicleModelListAdapter
import com.zenmeno.tpms.databinding.FragmentModelBinding
import com.zenmeno.tpms.db.bean.OE
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.viewmodel.TpmsOrOEModel
import com.evtavo.baseres.base.mvvm.BaseFragment
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.constant.DpConstant
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ModelFragment : Hilt_ModelFragment<FragmentModelBinding, BaseViewModel>() {
    /** Kept in the arguments, so a fragment the system makes again still has it. */
    var oeEntity: OE?
        get() = arguments?.getParcelable("oeEntity")
        set(value) { arguments = Bundle().apply { putParcelable("oeEntity", value) } }
    /**
     * The adapter holds this same list instance, so the list is only changed in place and never
     * reassigned.
     */
    val dataList =ArrayList<TpmsMenuAll>()
    private val tpmsOrOeModel: TpmsOrOEModel by viewModels()

    companion object{
        // The entity is kept in the arguments. When it is null, initView builds the header row
        // and never starts loading data.
        fun getInstance(entity:OE?):ModelFragment{
            return ModelFragment().apply {
                this.oeEntity = entity
            }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_model
    }

    var dp20 = DpConstant.dp20InPx
    var dp6 = DpConstant.dp6InPx
    override fun initView() {
        // Header row of the model table
        val title = TpmsMenuAll().apply {
            make = getString(
            com.evtavo.tt.baseres.R.string.vehicle_series)
            model = getString(
            com.evtavo.tt.baseres.R.string.vehicle_model)
            year = getString( com.evtavo.tt.baseres.R.string.vehicle_year)
        }
        mBinding.rv.layoutManager = LinearLayoutManager(context)
        // The title row is passed separately from dataList, so clearing and refilling dataList
        // leaves the title object untouched.
        mBinding.rv.adapter = VehicleModelListAdapter(requireActivity(),title,dataList)
        // Only rows whose view type is the adapter's table header get a top offset of dp6. Every
        // other row keeps the zero offsets that outRect arrives with.
        mBinding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemPosition = parent.getChildLayoutPosition(view)
                val adapter = parent.adapter
                adapter?.let { adapter1 ->
                    if (adapter1 is VehicleModelListAdapter) {
                        val adapter = adapter1 as? VehicleModelListAdapter
                        when (adapter?.getItemViewType(itemPosition)) {
                            adapter?.ITEM_TABLE_HEADER -> {
                                outRect.top = dp6
                            }
                            adapter?.ITEM_TABLE->{
                                adapter?.getItemCount()
                            }
                        }

                    }
                }
            }
        })


        oeEntity?.run {
            // lifecycleScope ties the collection to this fragment, so it is cancelled when the
            // fragment is destroyed. Inside run, code is read from the entity itself.
            lifecycleScope.launch {
                tpmsOrOeModel.getTpmsListByOE(code).collect{
                    // Clearing first makes each emission replace the rows instead of appending to
                    // them. For example, emissions of 3 rows and then 2 rows leave 2 rows.
                    dataList.clear()
                    dataList.addAll(it)
                    mBinding.rv.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

}
