/*
 * Shows activation or programming results as a RecyclerView table where position 0 is always the
 * header row and every later row is one tire's formatted sensor IDs, pressure, temperature and
 * voltage. Callers fill the public dataList through the addData overloads or empty it with
 * clearAllData, and each of these redraws the whole table. Tapping a content row hands that row's
 * entity to the registered listener, and selectedItem then moves the single selected flag onto it.
 * isProgrammeMode decides, for header and content rows alike, whether the old-ID column and its
 * divider are visible.
 */
package com.zenmeno.tpms.future.mvvm.programme.child

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.tt.baseres.R
import com.zenmeno.tpms.R as TpmsR

/**
 * 激活/编程表格适配器
 *
 * @param isProgrammeMode 是否编程模式
 * @param sensorIdLength 传感器ID长度
 */
class ActivateTableAdapter(
    private val isProgrammeMode: Boolean = false,
    private val sensorIdLength: Int = 8
) :
    RecyclerView.Adapter<ActivateTableAdapter.ActivateTableViewHolder>() {
    /**
     * 轮胎数据列表
     */
    var dataList: MutableList<ActivateResult?> = mutableListOf()

    /**
     * 点击监听器
     */
    private var onTableItemClickListener: (entity: ActivateResult) -> Unit = {}

    /**
     * Only one listener is kept; a new call replaces the previous one, and until then taps do
     * nothing.
     */
    fun setOnTableItemClickListener(listener: (entity: ActivateResult) -> Unit) {
        onTableItemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: ActivateResult?) {
        // A null argument is dropped here, so this overload never adds a null entry to dataList.
        data ?: return
        dataList.add(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAllData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: List<ActivateResult>) {
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivateTableViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            TpmsR.layout.item_tire_ui_table,
            parent,
            false
        )
        return ActivateTableViewHolder(view)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ActivateTableViewHolder, position: Int) {
        val data = dataList[position]
        val mContext = holder.itemView.context
        // The first entry is always drawn as the header, whatever it holds, so the first item
        // added should be the entity that carries the title fields.
        if (position == 0) {
            //表头
            holder.tvPosition.setTextColor(ContextCompat.getColor(mContext, R.color.theme_text_color))
            holder.tvOldId.setTextColor(ContextCompat.getColor(mContext, R.color.theme_text_color))
            holder.tvNewId.setTextColor(ContextCompat.getColor(mContext, R.color.theme_text_color))
            holder.tvPressure.setTextColor(ContextCompat.getColor(mContext, R.color.theme_text_color))
            holder.tvTemperature.setTextColor(ContextCompat.getColor(mContext, R.color.theme_text_color))
            holder.tvElectric.setTextColor(ContextCompat.getColor(mContext, R.color.theme_text_color))
            if (data != null) {
                holder.tvPosition.text = data.positionTitle
                holder.tvOldId.text = data.oldSensorIdTitle
                holder.tvNewId.text = data.sensorIdTitle
                holder.tvPressure.text = data.pressureTitle
                holder.tvTemperature.text = data.temperatureTitle
                holder.tvElectric.text = data.electricTitle
                holder.tvOldId.visibility = if (isProgrammeMode) View.VISIBLE else View.GONE
                // An empty listener replaces any listener left from a content row bound earlier to
                // this holder, so tapping the header does nothing.
                holder.layoutRoot.setOnClickListener { }
                holder.tvFail.isVisible = false
            }
            // This runs even when the header entry is null, so the old-ID column layout still
            // matches the content rows.
            if (isProgrammeMode) {
                holder.tvOldId.isVisible = true
                holder.viewLineOldSensorId.isVisible = true
            } else {
                holder.tvOldId.isVisible = false
                holder.viewLineOldSensorId.isVisible = false
            }
        } else if (data != null) {
            //内容
            //被选中时，改变
            holder.layoutRoot.isSelected = data.isSelected
            if (isProgrammeMode) {
                holder.tvOldId.isVisible = true
                holder.viewLineOldSensorId.isVisible = true
            } else {
                holder.tvOldId.isVisible = false
                holder.viewLineOldSensorId.isVisible = false
            }

            //显示失败
            holder.tvFail.isVisible = data.isFail || data.isTips
            holder.tvFail.text =
                data.errorMsg.ifEmpty { mContext.getString(R.string.fail) }
            // The fail label gets the same selected state as the row, so both change together when
            // selectedItem redraws.
            holder.tvFail.isSelected = data.isSelected

            //位置
            holder.tvPosition.text = data.positionTitle
            //旧id
            holder.tvOldId.text = TpmsUtil.instance.formatSensorIdString(
                data.sensorOldId,
                sensorIdLength,
                data.idShowStyle
            )
            //新id
            holder.tvNewId.text = TpmsUtil.instance.formatSensorIdString(
                data.sensorId,
                sensorIdLength,
                data.idShowStyle
            ).ifEmpty {
                // When the formatted new ID is empty, the new-ID column shows the formatted old ID
                // instead.
                TpmsUtil.instance.formatSensorIdString(
                    data.sensorOldId,
                    sensorIdLength,
                    data.idShowStyle
                )
            }
            //压力
            holder.tvPressure.text = TpmsUtil.instance.formatPressureString(
                data.pressure,
                data.pressureShowStyle
            )
            //温度
            if (data.temperature == 255) {
                //无温度
                holder.tvTemperature.text = mContext.getText(R.string.na)
            } else {
                // Only a temperature other than 255 is formatted. A value of 255 shows the
                // not-available string instead.
                holder.tvTemperature.text = TpmsUtil.instance.formatTemperatureString(
                    data.temperature,
                    data.temperatureShowStyle
                )
            }
            //电量
            holder.tvElectric.text = TpmsUtil.instance.formatVoltageString(
                data.lowVoltageWarningValue,
                data.voltage1,
                data.voltage2,
                data.voltage3,
                data.voltage4
            )
            // The listener receives the same object that is stored in dataList, so changing it,
            // for example through selectedItem, changes the list entry directly.
            holder.layoutRoot.setOnClickListener {
                onTableItemClickListener(data)
            }
        }
    }

    /**
     * 取消所有的已选
     * 把指定的选中
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectedItem(entity: ActivateResult) {
        // Clears every selected flag in the list, including the header entity if it was set.
        dataList.forEach {
            if (it != null && it.isSelected) {
                it.isSelected = false
            }
        }
        // A redraw happens only when the entity's flag is false at this point. For an entity held
        // in dataList, the loop above has just cleared it, so selecting it always redraws.
        if(entity.isSelected.not()){
            entity.isSelected = true
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up each cell view once per inflated row, so binding never has to search the view tree
     * again.
     */
    class ActivateTableViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val layoutRoot = itemView.findViewById<ConstraintLayout>(TpmsR.id.layout_root)
        //轮胎位置
        val tvPosition = itemView.findViewById<TextView>(TpmsR.id.tv_position)
        //旧sensorId
        val tvOldId = itemView.findViewById<TextView>(TpmsR.id.tv_old_id)
        //新sensorId
        val tvNewId = itemView.findViewById<TextView>(TpmsR.id.tv_new_id)
        //压力
        val tvPressure = itemView.findViewById<TextView>(TpmsR.id.tv_pressure)
        //温度
        val tvTemperature = itemView.findViewById<TextView>(TpmsR.id.tv_temperature)
        //电量
        val tvElectric = itemView.findViewById<TextView>(TpmsR.id.tv_electric)

        /**
         * The divider next to the old-ID column is shown and hidden together with that column.
         */
        val viewLineOldSensorId = itemView.findViewById<View>(TpmsR.id.view_line_old_sensor_id)

        //失败
        val tvFail = itemView.findViewById<TextView>(TpmsR.id.tv_fail)

    }
}
