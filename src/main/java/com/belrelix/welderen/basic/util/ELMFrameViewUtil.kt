/*
 * Renders PIDV readings in a RecyclerView. An item with child readings appears as a bold,
 * collapsible group header, and any other item appears as a value with its unit. The outer list is
 * driven by PidAdapter over a list that add() appends to without duplicates, and each group row
 * builds a nested PidSonAdapter for its children. Both adapters format values through a
 * Metric2ImperialUtil when Metric2ImperialUnits supports the value and unit, and write the result
 * back into the bean's outputValue, outputUnit and imperialUnit. A unit icon opens a dialog
 * through the BaseScene to pick another unit, then reformats that row in place.
 */
package com.belrelix.welderen.basic.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.welderen.basic.metric2imperial.util.Metric2ImperialUtil
import com.belrelix.welderen.basic.metric2imperial.util.UnitUtil
import com.belrelix.welderen.elm327.bean.PIDV
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R

/**
 * The RecyclerView is set up once in init. The BaseScene is kept to show the unit dialogs and to
 * supply the activity they are built on.
 */
class ELMFrameViewUtil(
    context: Context,
    rv: RecyclerView,
    private val baseSence: BaseScene
) {
    private val pidAdapter = PidAdapter(R.layout.item_pid)
    private val data = mutableListOf<PIDV>()

    init {
        rv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        rv.adapter = pidAdapter
        pidAdapter.setData(data)
    }

    /**
     * Checks with contains, which uses PIDV equality. If an equal item is already present, returns
     * false and leaves the list unchanged; otherwise appends the item and returns true.
     */
    fun add(item: PIDV): Boolean {
        if (data.contains(item)) {
            return false
        }
        data.add(item)
        return true
    }

    fun dataIsEmpty(): Boolean = data.isEmpty()

    /**
     * Binds the outer rows, choosing group or single-reading layout from bean.pidvs().
     */
    inner class PidAdapter(layoutResId: Int) : BaseQuickAdapter<PIDV, BaseViewHolder>(layoutResId) {
        // Anonymous subclass with no overrides, used to format values both during binding and in
        // the unit dialog callback.
        private val metric2ImperialUtil: Metric2ImperialUtil =
            object : Metric2ImperialUtil() {

            }

        // Arrow icon reflects whether the child list is currently shown
        private fun setExpandImage(target: View, imageView: ImageView) {
            imageView.setImageResource(
                if (target.visibility == View.VISIBLE) R.drawable.icon_arraw_hide
                else R.drawable.icon_arraw_expand
            )
        }

        // Views are recycled, so each branch resets what the other branch changes: typeface, title
        // color, bottom margin, visibilities and the row click listener. Otherwise a reused view
        // would keep the previous row's styling or click handler.
        override fun convert(holder: BaseViewHolder, bean: PIDV) {
            holder.setText(R.id.tv_title, bean.title)
            val expand = holder.getView<ImageView>(R.id.expand)
            val imperialImage = holder.getView<ImageView>(R.id.imperial)
            val rvSon = holder.getView<RecyclerView>(R.id.rvSon)
            //分组
            val pidvs: MutableCollection<PIDV>? = bean.pidvs()
            // A null or empty child collection sends the item to the single-reading branch.
            if (null != pidvs && pidvs.isNotEmpty()) {
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val layoutParams = tvTitle.layoutParams as LinearLayout.LayoutParams
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD)
                layoutParams.marginEnd = ConvertUtils.dp2px(8f)
                tvTitle.layoutParams = layoutParams
                // Before the title is first forced to black, its original colors are stored in a
                // view tag keyed by R.id.tv_title so the other branch can restore them. The null
                // check stops a later rebind from overwriting the saved colors with black.
                if (tvTitle.getTag(R.id.tv_title) == null) tvTitle.setTag(R.id.tv_title, tvTitle.textColors)
                tvTitle.setTextColor(Color.BLACK)
                holder.getView<LinearLayout>(R.id.ll_root)
                    .apply {
                        val params = this.layoutParams as LinearLayout.LayoutParams
                        // An 8dp bottom margin separates group rows; the single-reading branch
                        // resets it to 0.
                        params.setMargins(0, 0, 0, ConvertUtils.dp2px(8f))
                        this.layoutParams = params
                    }

                imperialImage.visibility = View.GONE
                holder.setGone(R.id.tv_val, true)
                holder.setGone(R.id.tv_unit, true)
                expand.visibility = View.VISIBLE
                // Tapping a group row toggles the child list and swaps the arrow to match the new
                // visibility.
                holder.itemView.setOnClickListener {
                    rvSon.visibility = if (rvSon.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    setExpandImage(rvSon, expand)
                }
                rvSon.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                // Every bind of a group row creates a fresh layout manager and child adapter for
                // rvSon.
                val sonAdapter = PidSonAdapter(R.layout.item_pid_son)
                rvSon.adapter = sonAdapter
                // pidvs() returns a MutableCollection, so the children are copied into a
                // MutableList for the child adapter.
                val data: MutableList<PIDV> = mutableListOf()
                for (pidv in bean.pidvs()) {
                    data.add(pidv)
                }
                // Groups are shown expanded on every bind, so a collapsed group opens again when
                // it is rebound. The arrow then shows the hide icon.
                rvSon.visibility = View.VISIBLE
                sonAdapter.setData(data)
                setExpandImage(rvSon, expand)

            } else {//非分组
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val layoutParams = tvTitle.layoutParams as LinearLayout.LayoutParams
                tvTitle.setTypeface(Typeface.DEFAULT)
                (tvTitle.getTag(R.id.tv_title) as? ColorStateList)?.let { tvTitle.setTextColor(it) }
                layoutParams.marginEnd = ConvertUtils.dp2px(8f)
                tvTitle.layoutParams = layoutParams
                holder.getView<LinearLayout>(R.id.ll_root)
                    .apply {
                        val params = this.layoutParams as LinearLayout.LayoutParams
                        params.setMargins(0, 0, 0, 0)
                        this.layoutParams = params
                    }
                expand.setImageResource(R.drawable.icon_arraw_expand)
                holder.setVisible(R.id.tv_val, true)
                holder.setVisible(R.id.tv_unit, true)
                // Decides below whether the value goes through the unit formatter or is shown raw.
                val support = Metric2ImperialUnits.support(bean.value, bean.unit)
                
                val valueTV = holder.getView<TextView>(R.id.tv_val)
                val unitTV = holder.getView<TextView>(R.id.tv_unit)
                holder.setTextColor(R.id.tv_val, context.getColor(R.color.text_color_000000))
                holder.setTextColor(R.id.tv_unit, context.getColor(R.color.text_color_000000))

                // Looks up the measure for the bean's unit when tapped; if there is none, the tap
                // does nothing. The chosen unit is stored on the bean, and the value is then
                // reformatted straight into the two TextViews without rebinding the row.
                imperialImage.setOnClickListener {
                    val measuresEntity = Metric2ImperialUnits.getMeasuresEntity(bean.unit)
                    if (measuresEntity != null) {
                        baseSence.showXpopup(
                            UnitUtil.buildImperialUnitChangeDialog(
                                baseSence.requireActivity(),
                                measuresEntity,
                                bean.imperialUnit
                            ) { selectedUnit ->
                                bean.imperialUnit = selectedUnit
                                metric2ImperialUtil.setValue(
                                    bean.value.toFloat(),
                                    bean.unit,
                                    bean.valueFormat,
                                    bean.imperialUnit
                                ) { valueText, unitText ->
                                    bean.outputValue = valueText
                                    bean.outputUnit = unitText
                                    // imperialUnit takes the unit text returned by the formatter,
                                    // and the next bind passes it back to setValue as the target
                                    // unit.
                                    bean.imperialUnit = unitText
                                    valueTV.text = valueText
                                    unitTV.text = unitText
                                }
                            }
                        )
                    }
                }

                val musEntity = Metric2ImperialUnits.getMeasuresEntity(bean.unit)
                // The icon appears only when there is something to choose. For example, a
                // supported unit whose measure lists only one unit keeps the icon hidden.
                imperialImage.visibility =
                    if (support && musEntity != null && musEntity.units.size > 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                if (support && metric2ImperialUtil != null) {
                    metric2ImperialUtil.setValue(
                        bean.value.toFloat(),
                        bean.unit,
                        bean.valueFormat,
                        bean.imperialUnit
                    ) { valueText, unitText ->
                        bean.outputValue = valueText
                        bean.outputUnit = unitText
                        bean.imperialUnit = unitText
                        valueTV.text = valueText
                        unitTV.text = unitText
                    }
                } else {
                    // For unsupported values, the raw value and unit are shown and copied into the
                    // output fields unchanged.
                    bean.outputValue = bean.value
                    bean.outputUnit = bean.unit
                    valueTV.text = bean.value
                    unitTV.text = bean.unit
                }
                
                // A single reading has no child list. The empty listener replaces any expand
                // toggle left on the view from an earlier group row.
                rvSon.visibility = View.GONE
                expand.visibility = View.GONE
                holder.itemView.setOnClickListener { }
            }
        }

        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)

        }
    }

    /**
     * Binds the child readings of a group, using the same conversion, dialog and icon rules as the
     * single-reading branch of PidAdapter, but without group styling.
     */
    inner class PidSonAdapter(layoutResId: Int) : BaseQuickAdapter<PIDV, BaseViewHolder>(layoutResId) {
        /**
         * Child rows use their own formatter instance, separate from the outer adapter's.
         */
        private val metric2ImperialUtil: Metric2ImperialUtil = object : Metric2ImperialUtil() {

        }

        override fun convert(holder: BaseViewHolder, item: PIDV) {
            holder.setText(R.id.tv_title, item.title)
            val support = Metric2ImperialUnits.support(item.value, item.unit)
            
            val imperialImage = holder.getView<ImageView>(R.id.imperial)
            val valueTV = holder.getView<TextView>(R.id.tv_val)
            val unitTV = holder.getView<TextView>(R.id.tv_unit)

            // Opens the same unit dialog as the outer rows and writes the chosen unit and the
            // reformatted text back to this child item and its TextViews.
            imperialImage.setOnClickListener {
                val measuresEntity = Metric2ImperialUnits.getMeasuresEntity(item.unit)
                if (measuresEntity != null) {
                    baseSence.showXpopup(
                        UnitUtil.buildImperialUnitChangeDialog(
                            baseSence.requireActivity(),
                            measuresEntity,
                            item.imperialUnit
                        ) { selectedUnit ->
                            item.imperialUnit = selectedUnit
                            metric2ImperialUtil.setValue(
                                item.value.toFloat(),
                                item.unit,
                                item.valueFormat,
                                item.imperialUnit
                            ) { valueText, unitText ->
                                item.outputValue = valueText
                                item.outputUnit = unitText
                                item.imperialUnit = unitText
                                valueTV.text = valueText
                                unitTV.text = unitText
                            }
                        }
                    )
                }
            }

            // The icon is shown only when conversion is supported and the measure offers more than
            // one unit.
            val musEntity = Metric2ImperialUnits.getMeasuresEntity(item.unit)
            imperialImage.visibility =
                if (support && musEntity != null && musEntity.units.size > 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            if (support && metric2ImperialUtil != null) {
                metric2ImperialUtil.setValue(
                    item.value.toFloat(),
                    item.unit,
                    item.valueFormat,
                    item.imperialUnit
                ) { valueText, unitText ->
                    item.outputValue = valueText
                    item.outputUnit = unitText
                    item.imperialUnit = unitText
                    valueTV.text = valueText
                    unitTV.text = unitText
                }
            } else {
                // Without conversion support, the raw value and unit are displayed and mirrored
                // into the output fields.
                item.outputValue = item.value
                item.outputUnit = item.unit
                valueTV.text = item.value
                unitTV.text = item.unit
            }
        }

        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)

        }
    }

}
