/*
 * Shows a list of vehicle makes in a dialog and reports the make the user taps. The content view
 * is inflated once in init and handed back by createContentView. Each list row is bound through
 * onBindItem, which sets the make name and a background that depends on the row's position.
 * onBindItem also wires a click that passes the position and CarIcon to the caller's listener. The
 * bottom layout of the base dialog is hidden.
 */
package com.evtavo.diagnosebase.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evtavo.diagnosebase.bean.CarIcon
import com.evtavo.tt.diagnosebases.R

@SuppressLint("InflateParams")
class VinScanSelectVehiclesDialog(
    context: Context,
    carIconList: List<CarIcon>,
    listener: (Int, CarIcon) -> Unit
) : BaseDialog(context) {

    private var mContentView: View

    init {
        LogUtils.dTag("VinScanSelectVehiclesDialog", "init")
        setTitle(R.string.diag_vin_select)
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        mContentView =
            LayoutInflater.from(context).inflate(R.layout.diag_dialog_vinscan_car_select, null)
        val rv = mContentView.findViewById<RecyclerView>(R.id.rv_make)
        rv.linear()
            .setup {
                addType<CarIcon>(R.layout.diag_item_make)
                onBind {
                   // The full list is passed in so row backgrounds can use its size. It is the
                   // same list later assigned as the adapter's models.
                   onBindItem(carIconList,listener,this)
                }
            }.models = carIconList
        setBottomLayoutGone()
    }

    /** Binds the make name, picks the item background by its position in the list and wires the click. */
    private fun onBindItem(carIconList: List<CarIcon>, listener: (Int, CarIcon) ->Unit,holder :BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<CarIcon>()
        val textView = holder.findView<TextView>(R.id.tv_make)
        textView.text = model.name
        // Example: one item gets the fully rounded background. Two items get top then bottom. Four
        // items get top, center, center, bottom.
        if (carIconList.size == 1) {
            holder.itemView.setBackgroundResource(R.drawable.diag_bg_recycler_view_item)
        } else if (carIconList.size == 2) {
            if (holder.modelPosition == 0) {
                holder.itemView.setBackgroundResource(R.drawable.diag_bg_recycler_view_item_top)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.diag_bg_recycler_view_item_bottom)
            }
        } else {
            when (holder.modelPosition) {
                0 -> {
                    holder.itemView.setBackgroundResource(R.drawable.diag_bg_recycler_view_item_top)
                }

                // For three items, position 2 matches here, so the middle row alone gets the
                // center background.
                carIconList.size - 1 -> {
                    holder.itemView.setBackgroundResource(R.drawable.diag_bg_recycler_view_item_bottom)
                }

                else -> {
                    holder.itemView.setBackgroundResource(R.drawable.diag_bg_recycler_view_item_center)
                }
            }
        }
        // The listener is set again on every bind. `model` is captured at bind time, while
        // modelPosition is read at click time.
        holder.itemView.setOnClickListener {
            listener.invoke(holder.modelPosition, model)
        }
    }

    override fun createContentView(): View {
        return mContentView
    }
}
