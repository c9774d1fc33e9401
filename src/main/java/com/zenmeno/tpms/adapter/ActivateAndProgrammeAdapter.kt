/*
 * Binds tire sensor results into RecyclerView items, one tire per normal card, except that a
 * five-tire list becomes two single-tire cards plus one combined item holding the last three.
 * getItemViewType chooses the layout for each adapter position, onCreateViewHolder inflates it,
 * and onBindViewHolder passes each tire's views to initTireUi, which fills text, icons,
 * visibility, backgrounds and constraints. The three ConstraintSet fields are built lazily from
 * the first card bound and reused for every later card. A tap on a card runs selectedItem, which
 * clears every selection flag, marks the tapped entity, reports its position to the listener and
 * rebinds all items.
 */
package com.zenmeno.tpms.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.github.mmin18.widget.RealtimeBlurView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.Item5TireUiBinding
import com.zenmeno.tpms.databinding.ItemTireUiNormalBinding
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.tt.baseres.R as BaseR

class ActivateAndProgrammeAdapter(
    private val context: Context,
    val uiList: ArrayList<ActivateResult>,
    val isOE: Boolean = false,
    private val sensorIdLength: Int = 8,
) :
    RecyclerView.Adapter<ActivateAndProgrammeAdapter.ViewHolder>() {
    /**
     * View type for a single-tire card, and the fallback type for any position that is not the
     * combined item.
     */
    val ITEM_UI = -1
    /**
     * View type for the combined item with three tires; onCreateViewHolder maps any other type to
     * an empty layout.
     */
    val ITEM_UI_5 = 5
    /**
     * Lazily cloned from the first single-tire card bound and then shared by all cards, so every
     * card layout is assumed to match that first one.
     */
    private var originalUiSet: ConstraintSet? = null
    private var rightUiSet: ConstraintSet? = null
    /**
     * Only built and applied when the list holds more than five tires.
     */
    private var newRootUiSet: ConstraintSet? = null
    /**
     * Defaults to a no-op, so taps work before setSelectListener is called.
     */
    private var selectedListener: ((Int) -> Unit) = {}

    // Five tires are shown as two normal rows plus one combined row for the last three.
    val uiListCount: Int
        get() = if (uiList.size == 5) 3 else uiList.size

    /**
     * Worked cases: size 5 gives count 3 and position 2 the combined type; size 4 gives count 4,
     * all normal; size 3 also gives count 3, so position 2 is combined and shows only one tire.
     */
    override fun getItemViewType(position: Int): Int {
        val count = uiListCount
        if (count == 3 && position == 2) {
            return ITEM_UI_5
        }
        if (position < count) {
            return ITEM_UI
        }
        return ITEM_UI
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = uiListCount

    /**
     * layoutRootTop is null for the combined item, whose views skip all constraint changes below.
     */
    fun initTireUi(
        entity: ActivateResult,
        uiType: Int,
        dataPosition: Int,
        isRightItem: Boolean,
        tvPosition: TextView,
        tvId: TextView,
        tvPressure: TextView,
        tvTemperature: TextView,
        layoutRoot: ConstraintLayout,
        layoutRootTop: ConstraintLayout?,
        ivException: ImageView,
        tvFailMsg: TextView,
        blurView: RealtimeBlurView,
    ) {
        if (uiType != ITEM_UI_5) {
            val itemCount = uiList.size
            if (originalUiSet == null) {
                originalUiSet = ConstraintSet()
                originalUiSet?.clone(layoutRoot)
            }
            // Right cards pin the position label to the parent's end; left cards reapply the
            // cloned original set, because a recycled view last bound as a right card would
            // otherwise keep the right alignment.
            if (isRightItem) {
                if (rightUiSet == null) {
                    rightUiSet = ConstraintSet()
                    rightUiSet?.clone(layoutRoot)
                    // Detaches the label's start and attaches its end to the parent's end.
                    rightUiSet?.connect(R.id.tv_position, ConstraintSet.START, ConstraintSet.UNSET, ConstraintSet.START)
                    rightUiSet?.connect(R.id.tv_position, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
                rightUiSet?.applyTo(layoutRoot)
                tvPosition.background =
                    ContextCompat.getDrawable(context, BaseR.drawable.bg_tire_position_right)
            } else {
                originalUiSet?.applyTo(layoutRoot)
                tvPosition.background =
                    ContextCompat.getDrawable(context, BaseR.drawable.bg_tire_position_left)
            }
            // With more than five tires, the card is given a width-to-height ratio of 1:1.21.
            if (itemCount > 5) {
                if (newRootUiSet == null) {
                    newRootUiSet = ConstraintSet()
                    newRootUiSet?.clone(layoutRootTop)
                    newRootUiSet?.setDimensionRatio(R.id.layout_root, "h,1:1.21")
                }
                newRootUiSet?.applyTo(layoutRootTop)
            }
        }

        tvPosition.text = entity.positionTitle
        // An empty formatted current ID falls back to the formatted old ID.
        val sensorId = TpmsUtil.instance.formatSensorIdString(
            entity.sensorId,
            sensorIdLength,
            entity.idShowStyle
        )
        tvId.text = if (sensorId.isEmpty()) {
            TpmsUtil.instance.formatSensorIdString(
                entity.sensorOldId,
                sensorIdLength,
                entity.idShowStyle
            )
        } else {
            sensorId
        }

        // Failed or waiting tires hide their readings with INVISIBLE, so the card keeps its size
        // while the message and icon show.
        tvId.visibility = if (entity.isFail || entity.isTips) View.INVISIBLE else View.VISIBLE
        tvPressure.visibility = if (entity.isFail || entity.isTips) View.INVISIBLE else View.VISIBLE
        tvPressure.text = TpmsUtil.instance.formatPressureString(
            entity.pressure,
            entity.pressureShowStyle
        )

        tvTemperature.visibility =
            if (entity.isFail || entity.isTips) View.INVISIBLE else View.VISIBLE
        // A temperature of 255 is shown as the na string instead of being formatted.
        if (entity.temperature == 255) {
            tvTemperature.text = context.getText(BaseR.string.na)
        } else {
            tvTemperature.text = TpmsUtil.instance.formatTemperatureString(
                entity.temperature,
                entity.temperatureShowStyle
            )
        }
        layoutRoot.background =
            ContextCompat.getDrawable(
                context,
                if (entity.isFail) BaseR.drawable.bg_tire_fail else BaseR.drawable.bg_tire_success
            )
        layoutRoot.isSelected = entity.isSelected
        // The label is highlighted for failed or waiting tires only while the card is not
        // selected.
        tvPosition.isSelected = (entity.isFail || entity.isTips) && !entity.isSelected
        ivException.visibility = if (entity.isFail || entity.isTips) View.VISIBLE else View.INVISIBLE
        // If both flags are set, the exception icon wins because it is applied last.
        if (entity.isTips) {
            ivException.setImageResource(BaseR.drawable.svg_wait)
        }
        if (entity.isFail) {
            ivException.setImageResource(BaseR.drawable.svg_exception)
        }
        tvFailMsg.visibility = if (entity.isFail || entity.isTips) View.VISIBLE else View.INVISIBLE
        // An empty error message falls back to the generic fail string.
        tvFailMsg.text = entity.errorMsg.ifEmpty { context.getString(BaseR.string.fail) }
        // Reassigned on every bind so a recycled view always selects the entity it currently
        // shows.
        layoutRoot.setOnClickListener {
            selectedItem(entity)
        }
        // The card and its blur view are always shown or hidden together.
        if (TpmsUtil.instance.needShowTireInfoUi(entity)) {
            layoutRoot.visibility = View.VISIBLE
            blurView.visibility = View.VISIBLE
        } else {
            layoutRoot.visibility = View.INVISIBLE
            blurView.visibility = View.INVISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectedItem(entity: ActivateResult) {
        uiList.forEach {
            if (it.isSelected) {
                it.isSelected = false
            }
        }
        if (entity.isSelected) return
        entity.isSelected = true
        selectedListener.invoke(entity.position)
        // A full refresh is used because the previously selected card could be at any position.
        notifyDataSetChanged()
    }

    fun setSelectListener(listener: (Int) -> Unit) {
        selectedListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val uiType = getItemViewType(position)
        if (uiType == ITEM_UI) {
            DataBindingUtil.bind<ItemTireUiNormalBinding>(holder.itemView)?.let { bind ->
                val info = uiList[position]
                // Even positions fill the left column and odd positions the right, which picks the
                // label alignment in initTireUi.
                val isRightItem = position % 2 == 1
                initTireUi(
                    info,
                    uiType,
                    position,
                    isRightItem,
                    bind.tvPosition,
                    bind.tvId,
                    bind.tvPressure,
                    bind.tvTemperature,
                    bind.layoutUi,
                    bind.layoutRootTop,
                    bind.ivException,
                    bind.tvFailMsg,
                    bind.blurView,
                )
            }
        } else if (uiType == ITEM_UI_5) {
            // The adapter position is the list index of the first of three tires: left uses
            // position, right position + 1, middle position + 2; the size checks bind only the
            // tires present, so with three tires only the left is filled.
            DataBindingUtil.bind<Item5TireUiBinding>(holder.itemView)?.let { bind ->
                val infoLeft = uiList[position]
                initTireUi(
                    infoLeft,
                    uiType,
                    position,
                    false,
                    bind.tvPositionLeft,
                    bind.tvIdLeft,
                    bind.tvPressureLeft,
                    bind.tvTemperatureLeft,
                    bind.layoutUiLeft,
                    null,
                    bind.ivExceptionLeft,
                    bind.tvFailMsgLeft,
                    bind.blurViewLeft,
                )
                if (uiList.size > position + 1) {
                    val infoRight = uiList[position + 1]
                    initTireUi(
                        infoRight,
                        uiType,
                        position + 1,
                        true,
                        bind.tvPositionRight,
                        bind.tvIdRight,
                        bind.tvPressureRight,
                        bind.tvTemperatureRight,
                        bind.layoutUiRight,
                        null,
                        bind.ivExceptionRight,
                        bind.tvFailMsgRight,
                        bind.blurViewRight,
                    )
                }

                if (uiList.size > position + 2) {
                    val infoMiddle = uiList[position + 2]
                    initTireUi(
                        infoMiddle,
                        uiType,
                        position + 2,
                        false,
                        bind.tvPositionMiddle,
                        bind.tvIdMiddle,
                        bind.tvPressureMiddle,
                        bind.tvTemperatureMiddle,
                        bind.layoutMiddle,
                        null,
                        bind.ivExceptionMiddle,
                        bind.tvFailMsgMiddle,
                        bind.blurViewMillde,
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Unknown view types inflate an empty layout instead of failing.
        val layoutId = when (viewType) {
            ITEM_UI_5 -> R.layout.item_5_tire_ui
            ITEM_UI -> R.layout.item_tire_ui_normal
            else -> R.layout.layout_nothing
        }
        // attachToRoot is false because RecyclerView attaches item views itself.
        val itemView = LayoutInflater.from(context).inflate(
            layoutId,
            parent,
            false,
        )
        return ViewHolder(itemView)
    }
}
