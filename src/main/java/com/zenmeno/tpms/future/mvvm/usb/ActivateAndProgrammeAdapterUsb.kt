/*
 * Shows tire sensor results in a RecyclerView as tire cards, then an optional table header, then
 * one table row per result. getUiListCount folds a five-tire list into three card rows,
 * getItemViewType turns each adapter position into one of four view types, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder binds it, passing each card to initTireUi.
 * Selection is stored on the ActivateResult entities: selectedItem updates the flags, reports the
 * position to the selection listener and redraws everything. ConstraintSets are captured lazily
 * from the first bound card of each kind and reused on every later bind.
 */
package com.zenmeno.tpms.future.mvvm.usb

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
import com.zenmeno.tpms.databinding.ItemTireUiNormalUsbBinding
import com.zenmeno.tpms.databinding.ItemTireUiTableUsbBinding
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.util.TpmsUtil
import java.util.ArrayList

/**
 * uiList feeds the tire cards and tableList the table rows; a null tableHeader removes the header
 * row; sensorIdLength is passed to every sensor id format call.
 */
class ActivateAndProgrammeAdapterUsb(
    private val context: Context,
    val uiList: ArrayList<ActivateResult>,
    private val tableHeader: ActivateResult?,
    val tableList: ArrayList<ActivateResult>,
    private val isProgrammeMode: Boolean = false,
    val isOE: Boolean = false,
    val sensorIdLength: Int = 8
) : RecyclerView.Adapter<ActivateAndProgrammeAdapterUsb.ViewHolder>() {
    /**
     * View type ids returned by getItemViewType and read by onCreateViewHolder and
     * onBindViewHolder; they only need to differ from each other.
     */
    val ITEM_UI = -1
    val ITEM_UI_5 = 5
    val ITEM_TABLE_HEADER = 0
    val ITEM_TABLE = 1

    /**
     * Cached the first time a left or right card is bound, then applied on every bind, so a
     * recycled card always gets the constraints for the side it now occupies.
     */
    private lateinit var originalUiSet: ConstraintSet
    private lateinit var rightUiSet: ConstraintSet

    /**
     * Built only when there are more than five tires, for the outer layoutRootTop of a normal
     * card.
     */
    private lateinit var newRootUiSet: ConstraintSet

    var onItemClick: OnItemClick? = null

    /**
     * Cards, plus one header row if present, plus table rows; e.g. 5 tires, a header and 5 table
     * rows give 3 + 1 + 5 = 9.
     */
    override fun getItemCount(): Int {
        val uiCount = getUiListCount() + (if (tableHeader == null) 0 else 1)
        return uiCount + tableList.size
    }

    /**
     * The five-tire check comes first, so with five tires positions 0 and 1 are ITEM_UI, 2 is
     * ITEM_UI_5, 3 is the header if present, and later positions are table rows.
     */
    override fun getItemViewType(position: Int): Int {
        val uiCount = getUiListCount()
        // With five tires the third row holds the last three tires in one item
        if(uiList.size == 5 && position == 2)
        {
            return ITEM_UI_5
        }

        if (position < uiCount) {
            return ITEM_UI
        }
        if (tableHeader != null && position == uiCount) {
            return ITEM_TABLE_HEADER
        }
        return ITEM_TABLE
    }

    /**
     * Turns an adapter position into a tableList index; e.g. 4 tires with a header put table index
     * 0 at position 5 (5 - 5).
     */
    fun getTableDataPosition(originalPosition: Int): Int {
        val uiCount = getUiListCount() + (if (tableHeader == null) 0 else 1)
        return originalPosition - uiCount
    }

    fun getUiListCount(): Int
    {
        // Five tires are shown as two single rows plus one combined row
        if(uiList.size == 5)
        {
            return 3
        }
        return uiList.size
    }

    private var selectedListener : (position: Int) -> Unit = {}

    /**
     * Fills one tire card. isRightItem and the ConstraintSet changes apply only to non-ITEM_UI_5
     * cards, and dataPosition is the uiList index, used only to pick the five-tire backgrounds.
     */
    fun initTireUi(entity: ActivateResult, uiType: Int, dataPosition: Int, isRightItem: Boolean,
                   tvPosition: TextView, tvId : TextView, tvPressure: TextView , tvTemperature: TextView,
                   layoutRoot: ConstraintLayout, layoutRootTop: ConstraintLayout?, ivException: ImageView, tvFailMsg: TextView,
                   blurView: RealtimeBlurView)
    {
        val isUi5 = uiType == ITEM_UI_5
        if(!isUi5)
        {
                if(isRightItem)
                {
                    // Clones the card as it is then rewires tv_position's start and end
                    // constraints, so the label moves to the end side on right cards.
                    if(!::rightUiSet.isInitialized)
                    {
                        rightUiSet = ConstraintSet()
                        rightUiSet.clone(layoutRoot)
                        rightUiSet.connect(R.id.tv_position, ConstraintSet.START, -1, ConstraintSet.START)
                        rightUiSet.connect(R.id.tv_position, ConstraintSet.END, 0, ConstraintSet.END)
                    }
                    rightUiSet.applyTo(layoutRoot)
                    tvPosition.background = ContextCompat.getDrawable(context, com.evtavo.tt.baseres.R.drawable.bg_tire_position_right)
                }
                else
                {
                    // Captures the left-card constraints so a view recycled from a right card is
                    // put back to the left layout.
                    if(!::originalUiSet.isInitialized)
                    {
                        originalUiSet = ConstraintSet()
                        originalUiSet.clone(layoutRoot)
                    }
                    originalUiSet.applyTo(layoutRoot)
                    tvPosition.background = ContextCompat.getDrawable(context, com.evtavo.tt.baseres.R.drawable.bg_tire_position_left)
                }

            // With more than five tires, normal cards get a fixed height-based dimension ratio on
            // layout_root; layoutRootTop is non-null only on this ITEM_UI path.
            if(uiList.size > 5)
            {
                if(!::newRootUiSet.isInitialized)
                {
                    newRootUiSet = ConstraintSet()
                    newRootUiSet.clone(layoutRootTop)

                    newRootUiSet.setDimensionRatio(R.id.layout_root, "h,1:1.21")
                }
                newRootUiSet.applyTo(layoutRootTop)
            }
        }
        tvPosition.text = entity.positionTitle

        val sensorId = TpmsUtil.instance.formatSensorIdString(entity.sensorId, sensorIdLength, entity.idShowStyle)
        // Uses the formatted old sensor id when the new one formats to an empty string.
        tvId.text = if(sensorId.isEmpty()) TpmsUtil.instance.formatSensorIdString(entity.sensorOldId, sensorIdLength, entity.idShowStyle) else sensorId

        // INVISIBLE rather than GONE keeps the card's size the same whether or not the reading
        // failed.
        tvPressure.visibility = if(entity.isFail) View.INVISIBLE else View.VISIBLE
        tvPressure.text = TpmsUtil.instance.formatPressureString(entity.pressure, entity.pressureShowStyle)
        tvTemperature.visibility = if(entity.isFail) View.INVISIBLE else View.VISIBLE
        tvTemperature.text = TpmsUtil.instance.formatTemperatureString(entity.temperature, entity.temperatureShowStyle)
        // Five-tire cards pick a background by uiList index: 2 left, 3 right, anything else (index
        // 4) last, each with a fail variant; other cards use only fail or success.
        layoutRoot.background = ContextCompat.getDrawable(context,
            if(isUi5)
                if(dataPosition == 2){ if(entity.isFail) com.evtavo.tt.baseres.R.drawable.bg_tire_5_left_fail else com.evtavo.tt.baseres.R.drawable.bg_tire_5_left }
            else if(dataPosition == 3) { if(entity.isFail) com.evtavo.tt.baseres.R.drawable.bg_tire_5_right_fail else com.evtavo.tt.baseres.R.drawable.bg_tire_5_right}
                else { if(entity.isFail) com.evtavo.tt.baseres.R.drawable.bg_tire_5_last_fail else com.evtavo.tt.baseres.R.drawable.bg_tire_5_last}
            else if(entity.isFail) com.evtavo.tt.baseres.R.drawable.bg_tire_fail else com.evtavo.tt.baseres.R.drawable.bg_tire_success

        )
        layoutRoot.isSelected = entity.isSelected
        // The position label is highlighted only on a failed card that is not selected.
        tvPosition.isSelected = entity.isFail && ! entity.isSelected

        ivException.visibility = if(entity.isFail) View.VISIBLE else View.INVISIBLE
        tvFailMsg.visibility = if(entity.isFail) View.VISIBLE else View.INVISIBLE

        // An empty errorMsg falls back to the generic fail string.
        var error = entity.errorMsg
        if(error.isEmpty())
        {
            error = context.getString(com.evtavo.tt.baseres.R.string.fail)
        }
        tvFailMsg.text = error

        // Reset on every bind so a recycled view's click refers to the entity it now shows.
        layoutRoot.setOnClickListener {
            selectedItem(entity)
        }
        // Hiding keeps the card's slot so the other cards do not move.
        if (TpmsUtil.instance.needShowTireInfoUi(entity)) {
            layoutRoot.visibility = View.VISIBLE
            blurView.visibility = View.VISIBLE
        } else {
            layoutRoot.visibility = View.INVISIBLE
            blurView.visibility = View.INVISIBLE
        }
    }

    /**
     * Only uiList entries are cleared, so a uiList entity is always reselected, reported and
     * redrawn, while a tableList entity that is already selected causes no callback or redraw and
     * stays selected.
     */
    fun selectedItem(entity: ActivateResult)
    {
        for (old in uiList) {
            if(old.isSelected){
                old.isSelected = false
            }
        }

        if(!entity.isSelected)
        {
            entity.isSelected = true
            // Reports entity.position, the entity's own field, not its adapter position.
            selectedListener.invoke(entity.position)
            // A full redraw is needed because the previously selected card can be at any position.
            notifyDataSetChanged()
        }
    }

    fun setSelectListener(listener: (position: Int) -> Unit)
    {
        selectedListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == ITEM_UI) {
            val normalBinding =  DataBindingUtil.bind<ItemTireUiNormalUsbBinding>(holder.itemView)
            if (normalBinding != null) {
                val entity = uiList[position]
                // Even positions use the left styling and odd positions the right styling.
                val isRightUi = position % 2 == 1

                initTireUi(entity,viewType, position, isRightUi,
                    normalBinding.tvPosition, normalBinding.tvId, normalBinding.tvPressure, normalBinding.tvTemperature,
                    normalBinding.layoutRoot, normalBinding.layoutRootTop, normalBinding.ivException, normalBinding.tvFailMsg,
                    normalBinding.blurView)
            }

        }
        else if(viewType == ITEM_UI_5)
        {
            val normalBinding =  DataBindingUtil.bind<Item5TireUiBinding>(holder.itemView)
            if (normalBinding != null) {
                // Here position is always 2, so this row shows uiList indexes 2, 3 and 4; the size
                // checks skip slots with no entity.
                val entity = uiList[position]

                initTireUi(entity, viewType, position, false,
                    normalBinding.tvPositionLeft, normalBinding.tvIdLeft, normalBinding.tvPressureLeft, normalBinding.tvTemperatureLeft,
                    normalBinding.layoutLeft, null, normalBinding.ivExceptionLeft , normalBinding.tvFailMsgLeft, normalBinding.blurViewLeft)

                if(uiList.size > position + 1)
                {
                    val entity1 = uiList[position + 1]
                    // The right flag has no effect here because initTireUi ignores isRightItem for
                    // ITEM_UI_5.
                    initTireUi(entity1,viewType, position + 1, true,
                        normalBinding.tvPositionRight, normalBinding.tvIdRight, normalBinding.tvPressureRight, normalBinding.tvTemperatureRight,
                        normalBinding.layoutRight, null, normalBinding.ivExceptionRight, normalBinding.tvFailMsgRight, normalBinding.blurViewRight)
                }

                if(uiList.size > position + 2)
                {
                    val entity2 = uiList[position + 2]
                    initTireUi(entity2, viewType, position + 2, false,
                        normalBinding.tvPositionMiddle, normalBinding.tvIdMiddle, normalBinding.tvPressureMiddle, normalBinding.tvTemperatureMiddle,
                        normalBinding.layoutMiddle, null, normalBinding.ivExceptionMiddle, normalBinding.tvFailMsgMiddle, normalBinding.blurViewMillde
                    )
                }
            }
        }
        else if (viewType == ITEM_TABLE_HEADER) {
            // Kotlin's smart cast lets the private val tableHeader be used without null checks
            // below.
            if (tableHeader == null) return
            val headerBinding = DataBindingUtil.bind<ItemTireUiTableUsbBinding>(holder.itemView)
            if (headerBinding != null) {
                headerBinding.layoutRoot.background = ContextCompat.getDrawable(context,   com.evtavo.tt.baseres.R.drawable.bg_table_header)
                headerBinding.tvPosition.setTextColor(ContextCompat.getColor(context, com.evtavo.tt.baseres.R.color.color_table_title_text))
                headerBinding.tvOldId.setTextColor(ContextCompat.getColor(context, com.evtavo.tt.baseres.R.color.color_table_title_text))
                headerBinding.tvNewId.setTextColor(ContextCompat.getColor(context, com.evtavo.tt.baseres.R.color.color_table_title_text))
                headerBinding.tvPressure.setTextColor(ContextCompat.getColor(context, com.evtavo.tt.baseres.R.color.color_table_title_text))
                headerBinding.tvTemperature.setTextColor(ContextCompat.getColor(context, com.evtavo.tt.baseres.R.color.color_table_title_text))
                headerBinding.tvElectric.setTextColor(ContextCompat.getColor(context, com.evtavo.tt.baseres.R.color.color_table_title_text))
                headerBinding.tvPosition.setText(tableHeader.positionTitle)
                headerBinding.tvOldId.setText(tableHeader.oldSensorIdTitle)
                headerBinding.tvNewId.setText(tableHeader.sensorIdTitle)
                headerBinding.tvPressure.setText(tableHeader.pressureTitle)
                headerBinding.tvTemperature.setText(tableHeader.temperatureTitle)
                headerBinding.tvElectric.setText(tableHeader.electricTitle)

                // The header's old-id column is hidden in every mode.
                headerBinding.tvOldId.visibility = View.GONE
            }
        } else if (viewType == ITEM_TABLE) {
            val tableBinding = DataBindingUtil.bind<ItemTireUiTableUsbBinding>(holder.itemView)
            if (tableBinding != null) {
                val tableIndex = getTableDataPosition(position)
                val entity = tableList[tableIndex]
                // Table rows alternate backgrounds by adapter position, odd positions using the
                // top drawable.
                tableBinding.layoutRoot.background = if (position % 2 == 1) ContextCompat.getDrawable(
                    context,
                    com.evtavo.tt.baseres.R.drawable.bg_table_top
                ) else ContextCompat.getDrawable(context, com.evtavo.tt.baseres.R.drawable.bg_table_bottom)
                tableBinding.layoutRoot.isSelected = entity.isSelected

                // tvOldId is hidden in both branches; programme mode only shows the divider line
                // in its place.
                if(isProgrammeMode){
                    tableBinding.tvOldId.visibility = View.GONE
                    tableBinding.viewLineOldSensorId.visibility = View.VISIBLE
                } else {
                    tableBinding.tvOldId.visibility = View.GONE
                    tableBinding.viewLineOldSensorId.visibility = View.GONE
                }
                // Unlike the cards, failure text on table rows uses GONE, so it takes no space
                // when the reading passed.
                tableBinding.tvFail.visibility = if(entity.isFail) View.VISIBLE else View.GONE
                var error = entity.errorMsg
                if(error.isEmpty())
                {
                    error = context.getString(com.evtavo.tt.baseres.R.string.fail)
                }
                tableBinding.tvFail.text = error
                tableBinding.tvFail.isSelected = entity.isSelected
                tableBinding.tvPosition.text = entity.positionTitle
                // The old id text is still filled even though the column is hidden.
                tableBinding.tvOldId.text = TpmsUtil.instance.formatSensorIdString(entity.sensorOldId, sensorIdLength, entity.idShowStyle)
                tableBinding.tvNewId.text = TpmsUtil.instance.formatSensorIdString(entity.sensorId, sensorIdLength, entity.idShowStyle)
                tableBinding.tvPressure.text = TpmsUtil.instance.formatPressureString(entity.pressure, entity.pressureShowStyle)
                tableBinding.tvTemperature.text = TpmsUtil.instance.formatTemperatureString(entity.temperature, entity.temperatureShowStyle)
                tableBinding.tvElectric.text = TpmsUtil.instance.formatVoltageString(entity.lowVoltageWarningValue, entity.voltage1, entity.voltage2, entity.voltage3, entity.voltage4)
                // Table rows go through the same selectedItem as the cards.
                tableBinding.layoutRoot.setOnClickListener {
                    selectedItem(entity)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The header and the table rows share one layout; onBindViewHolder restyles the header.
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                if (viewType == ITEM_UI_5) R.layout.item_5_tire_ui else
                if (viewType == ITEM_UI) R.layout.item_tire_ui_normal_usb else if (viewType == ITEM_TABLE_HEADER) R.layout.item_tire_ui_table_usb else R.layout.item_tire_ui_table_usb, parent, false
            )
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClick {
        fun onItemClicked(entity: TpmsMenuAll, position: Int)
        fun onJump(entity: TpmsMenuAll)
    }
}
