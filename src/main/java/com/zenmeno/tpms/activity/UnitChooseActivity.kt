/*
 * Lists the unit options from TpmsUtil and saves the clicked entity as the chosen value. Rows are
 * spaced by whether each is a group header and by where it sits in the list.
 */
package com.zenmeno.tpms.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.adapter.ChooseUnitAdapter
import com.zenmeno.tpms.databinding.ActivityUnitChooseBinding
import com.zenmeno.tpms.entity.UnitChooseEntity
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.constant.DpConstant

class UnitChooseActivity : BaseActivity<ActivityUnitChooseBinding, BaseViewModel>() {

    /**
     * Pixel sizes read once from DpConstant for the item offsets below.
     */
    private var dp5 = DpConstant.dp5InPx
    private var dp10 = DpConstant.dp10InPx
    private var dp15 = DpConstant.dp15InPx
    private var dp20 = DpConstant.dp20InPx

    override fun getLayoutId(): Int {
        return R.layout.activity_unit_choose
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle(getString(com.evtavo.tt.baseres.R.string.unit_set))
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        val unitChooseList = TpmsUtil.getInstance().getUnitChooseList(this)
        mBinding.rv.adapter = ChooseUnitAdapter(this, unitChooseList).apply {
            onItemClick = (object : ChooseUnitAdapter.OnItemClick {
                override fun onItemClicked(entity: UnitChooseEntity, position: Int) {
                    // Only the clicked entity is saved, wrapped in a one-element list.
                    TpmsUtil.getInstance().saveUnitChooseValue(arrayListOf(entity))
                }

            })
        }
        mBinding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // The position indexes the same list the adapter was given, so the offsets follow
                // that list's group flags.
                val entity = unitChooseList[position]
                // A group header gets dp20 above it (dp15 when it is the first row) and dp10
                // below; headers at positions 0 and 4 would get tops of dp15 and dp20.
                if (entity.isGroup) {
                    if (position > 0) {
                        outRect.top = dp20
                    } else {
                        outRect.top = dp15
                    }
                    outRect.bottom = dp10
                } else {
                    // Other rows get dp5 above them, or dp10 if first. Only the final adapter item
                    // gets dp20 below, and with no adapter the null count never matches.
                    if (position == 0) {
                        outRect.top = dp10
                    } else {
                        outRect.top = dp5
                    }
                    if (position == parent.adapter?.itemCount?.minus(1)) {
                        outRect.bottom = dp20
                    }
                }
            }
        })


    }
}
