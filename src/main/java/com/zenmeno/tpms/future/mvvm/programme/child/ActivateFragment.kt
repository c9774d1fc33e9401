/*
 * Shows a tyre sensor activation screen as a car diagram with tappable tyre buttons, a list of
 * tyre tiles and a table of readings, all showing the same selected tyre position. initView builds
 * one ActivateResult per tyre position and shares those objects between the tile list and the
 * table. When not OE, it reorders and renumbers them for the table. It wires taps from the
 * diagram, tiles and table to the view model's sendSelectTire, and observes the view model for
 * activation starts, results, cancellations and device-side tyre selection. A result is written
 * into the matching row after a duplicate sensor ID check; during an activation the selection then
 * moves to the next position.
 */
package com.zenmeno.tpms.future.mvvm.programme.child

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenmeno.tpms.adapter.ActivateAndProgrammeAdapter
import com.zenmeno.tpms.databinding.FragmentActivateBinding
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.future.mvvm.programme.main.ProgrammeActivity
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.baseres.base.mvvm.BaseFragment
import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.widget.CustomDialog
import com.evtavo.tt.baseres.R

class ActivateFragment : BaseFragment<FragmentActivateBinding, ActivateViewModel>() {

    companion object {
        /**
         * Sets isOE and entity on a new instance; initView and the lazy fields read them, so they
         * must be set before the view is built.
         */
        fun getInstance(isOE: Boolean, entity: TpmsMenuAll?): ActivateFragment {
            return ActivateFragment().apply {
                this.isOE = isOE
                this.entity = entity
            }
        }
    }

    /**
     * When true, initView uses six positions whatever the entity says and hides the car diagram.
     */
    var isOE = false

    var entity: TpmsMenuAll? = null

    private var activateHintDialog: CustomDialog? = null

    private val firmwareId by lazy { entity?.firmware_id }
    /**
     * Uses the last digit of the entity's wheel value as the tyre count, so a wheel value of 16
     * gives 6; a null entity or wheel gives 4. It is computed once on first use, and setSelected
     * and initTirePositionName use it even in OE mode, where vl is 6.
     */
    private val vehicleType by lazy { entity?.wheel?.toInt()?.rem(10) ?: 4 }
    /**
     * Divides id_byte by 4 with integer division, or uses 8 when it is missing: 32 gives 8 and 30
     * gives 7. Both adapters receive this value.
     */
    private val sensorIdLength by lazy { (((entity?.id_byte?.toInt())?.div(4)) ?: 8) }
    /**
     * Items shown by the tile list, which are the same objects as in tableDataList, so a change
     * through either list shows in both.
     */
    private val uiDataList = arrayListOf<ActivateResult>()
    /**
     * Rows in table order, without the header row that the table adapter gets first.
     */
    private val tableDataList = arrayListOf<ActivateResult>()
    private val spanSize = 2
    /**
     * Set by activateStart and cleared after each activateResult; while it is true, a result moves
     * the selection to the next position.
     */
    private var isActivated = false
    private val tableAdapter by lazy {
        ActivateTableAdapter(
            false, sensorIdLength
        )
    }
    /**
     * Set from outside through setIsOnTop; while it is true, every activation result goes through
     * the duplicate ID check.
     */
    private var isOnTop = false


    /**
     * Looks only at rows that are not selected. Callers first select the target row with
     * getSelectedEntity, so this compares the new ID against every other tyre.
     */
    private fun existSensorID(newSensorID: Long): Boolean {
        tableDataList.filter { !it.isSelected }.forEach {
            if (it.sensorId == newSensorID) {
                return true
            }
        }
        return false
    }

    /**
     * Marks every row with this position as selected and all others as unselected, then returns
     * the last match. If no row matches, it returns a fresh ActivateResult that is outside the
     * table, so writes to it are not shown.
     */
    private fun getSelectedEntity(tirePosition: Int): ActivateResult {
        var result = ActivateResult()
        tableDataList.forEach {
            if (it.position == tirePosition) {
                it.isSelected = true
                result = it
            } else {
                it.isSelected = false
            }
        }
        return result
    }

    override fun getLayoutId(): Int {
        return com.zenmeno.tpms.R.layout.fragment_activate
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        val dataList = arrayListOf<ActivateResult>()
        // vl is the number of tyre positions used by the lists and by the button mapping; OE fixes
        // it at 6.
        val vl = if (isOE) {
            6
        } else {
            vehicleType
        }
        mBinding.tpmsCarBg.let {
            if (it.context != null) {
                when (vl) {
                    5 -> {
                        it.setImageResource(R.drawable.tpms_car_bg_five)
                    }
                    6 -> {
                        it.setImageResource(R.drawable.tpms_car_bg_six)
                    }
                    else -> {
                        it.setImageResource(R.drawable.tpms_car_bg)
                    }
                }
            }
        }
        // Creates positions 1 to vl with position 1 selected at start; both lists later share
        // these objects.
        for (i in 1..vl) {
            ActivateResult().apply {
                this.position = i
                this.positionTitle = "$i"
                if (i == 1) {
                    this.isSelected = true
                }
                dataList.add(this)
            }
        }

        // OE hides the car diagram and keeps creation order: the tyres are picked from their tiles
        // (the same objects as the table rows). Rows get no tire position names.
        if (isOE) {
            mBinding.clCar.visibility = View.GONE
            uiDataList.addAll(dataList)
            tableDataList.addAll(dataList)
        } else {
            val size = dataList.size
            // uiDataList is filled here for 4 to 6 tyres, so other sizes leave it empty. Both lists
            // hold the same objects, so the renumbering below also changes the diagram's items.
            if (size in 4..6) {
                uiDataList.addAll(dataList)
                // Table order: odd indices ascending, then even indices descending; index 0 goes first
                var step = 2
                // Worked example for 6 tyres: index 1 gets position 2, index 3 gets 3 and index 5
                // gets 4. Then i passes the end, drops to 6 and then to 4, so index 4 gets 5 and
                // index 2 gets 6, and index 0 goes first as position 1. For 4 tyres the table
                // holds indices 0, 1, 3 and 2 with positions 1 to 4.
                var i = 1
                while (i >= 0) {
                    if (i > size - 1) {
                        i--
                        step = -2
                    } else {
                        val result = dataList[i]
                        result.position = if (i == 0) {
                            1
                        } else {
                            // The position follows table order: the row count before adding plus
                            // 2, because position 1 is kept for index 0.
                            tableDataList.size + 2
                        }
                        context?.let {
                            TpmsUtil.instance.initTirePositionName(
                                it, result, vehicleType
                            )
                        }
                        if (i == 0) {
                            tableDataList.add(0, result)
                            break
                        } else {
                            tableDataList.add(result)
                        }
                    }
                    i += step
                }
                // With 5 tyres the loop jumps from index 3 past the end straight to index 2, so
                // index 4 never enters the loop; it is added here last and keeps position 5.
                if (size % 2 == 1) {
                    val lastResult = dataList.last()
                    context?.let {
                        TpmsUtil.instance.initTirePositionName(
                            it, lastResult, vehicleType
                        )
                    }
                    tableDataList.add(lastResult)
                }
            } else {
                tableDataList.addAll(dataList)
            }
        }

        mBinding.tableRv.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Header row that holds only column titles; it is added to the adapter before the tyre
            // rows.
            val resultTop = ActivateResult()
            resultTop.sensorIdTitle = getString(R.string.id)
            resultTop.pressureTitle = getString(R.string.pressure)
            resultTop.temperatureTitle = getString(R.string.temperature)
            resultTop.electricTitle = getString(R.string.battery)
            tableAdapter.addData(resultTop)
            // toMutableList copies only the list, so the rows passed are the same objects as in
            // tableDataList.
            tableAdapter.addData(tableDataList.toMutableList())
            adapter = tableAdapter
        }
        refreshUnit()

        mBinding.rv.run {
            adapter = ActivateAndProgrammeAdapter(
                requireActivity(), uiDataList, isOE, sensorIdLength
            ).apply {
                // A tile tap tells the device which tyre to use, then mirrors the selection into
                // the table rows and the diagram buttons.
                setSelectListener { position ->
                    this@ActivateFragment.vm.sendSelectTire(position)
                    tableDataList.forEach {
                        it.isSelected = it.position == position
                    }
                    this@ActivateFragment.setSelected(position)
                    mBinding.tableRv.adapter?.notifyDataSetChanged()
                }
            }
        }
        // Diagram taps reported by the list view select the item in both adapters without calling
        // the view model.
        mBinding.rv.onTireClickedListener = {
            (mBinding.rv.adapter as? ActivateAndProgrammeAdapter)?.selectedItem(it)
            tableAdapter.selectedItem(it)
        }

        // A table row tap changes only the tile list's selection, and only when the table adapter
        // holds data.
        tableAdapter.setOnTableItemClickListener {
            val tableRvAdapter = mBinding.tableRv.adapter
            if (tableRvAdapter is ActivateTableAdapter && tableRvAdapter.dataList.size > 0) {
                LogUtils.e("agnb", it.positionTitle)
                (mBinding.rv.adapter as? ActivateAndProgrammeAdapter)?.selectedItem(it)
            }
        }

        // The value is non-null-asserted, so a null posted here throws.
        vm.activateStart.observe(this@ActivateFragment) { activated ->
            this.isActivated = activated!!
        }
        vm.activateResult.observe(this, { result ->
            result?.let {
                LogUtils.e("agnb", "isActivated ${this.isActivated}")
                // Selects the row whose position matches the result before the duplicate check,
                // which makes existSensorID skip that row.
                val selectedEntity = getSelectedEntity(result.position)
                result.isSelected = true
                // A duplicate check is done only when isOnTop is set or the read ID differs from
                // the current row. Otherwise the result is copied without checking.
                if (isOnTop || selectedEntity.sensorId != result.sensorId) {
                    // On a duplicate, the row keeps its old values and only gets the fail flag and
                    // message; nothing is passed to ProgrammeActivity.
                    if (existSensorID(it.sensorId)) {
                        selectedEntity.isFail = true
                        selectedEntity.errorMsg = getString(R.string.sensor_id_repeated)
                    } else {
                        (activity as? ProgrammeActivity)?.synchronizationActivateInfoToProgramme(it)
                        selectedEntity.copyValue(it)
                    }
                } else {
                    (activity as? ProgrammeActivity)?.synchronizationActivateInfoToProgramme(it)
                    selectedEntity.copyValue(it)
                }
                // During an activation the selection moves on: with vl 4, a result for position 2
                // selects 3, and one for position 4 stays on 4. Otherwise the selection stays on
                // the result's position.
                if (this.isActivated) {
                    if (result.position != vl) {
                        vm.sendSelectTire(result.position + 1)
                        setSelected(result.position + 1)
                    } else {
                        setSelected(vl)
                        vm.sendSelectTire(vl)
                    }
                } else {
                    setSelected(result.position)
                }
                // Makes the same choice for the table rows, so the table, the tiles and the
                // diagram buttons all show one position.
                this.tableDataList.forEach {
                    it.isSelected = false
                    if (this.isActivated) {
                        if (result.position != vl) {
                            it.isSelected = it.position == result.position + 1
                        } else {
                            it.isSelected = it.position == vl
                        }
                    } else {
                        it.isSelected = it.position == result.position
                    }
                }
                // Cleared so that the next result advances only if activateStart reports true
                // again.
                this.isActivated = false
                mBinding.rv.adapter?.notifyDataSetChanged()
                mBinding.tableRv.adapter?.notifyDataSetChanged()
            }
        })
        // A cancelled activation marks the tyre at that position as failed and passes it to
        // ProgrammeActivity; the position is non-null-asserted.
        vm.cancelActivateResult.observe(this@ActivateFragment) { position ->
            val result = getSelectedEntity(position!!)
            result.isSelected = true
            result.isFail = true
            result.errorMsg = getString(R.string.fail)
            (activity as? ProgrammeActivity)?.synchronizationActivateInfoToProgramme(result)
            mBinding.tableRv.adapter?.notifyDataSetChanged()
            mBinding.rv.adapter?.notifyDataSetChanged()
        }

        // A selection reported by the device only updates the views; unlike taps, it does not call
        // sendSelectTire.
        vm.selectedTirePositionFromDevice.observe(this@ActivateFragment) { position ->
            position?.let {
                this.tableDataList.forEach { item ->
                    item.isSelected = item.position == position
                }
                setSelected(position)
                mBinding.tableRv.adapter?.notifyDataSetChanged()
                mBinding.rv.adapter?.notifyDataSetChanged()
            }
        }

        // Each tyre button maps to its list index plus 1, in the same order as setSelected's
        // six-tyre case.
        if (vl == 6) {
            mBinding.st.visibility = View.GONE
            listOf(
                mBinding.lf,
                mBinding.rf,
                mBinding.rr,
                mBinding.rr2,
                mBinding.lr,
                mBinding.lr2,
            ).forEachIndexed { index, view ->
                view.setOnClickListener {
                    val position = index + 1
                    setSelected(position)
                    vm.sendSelectTire(position)
                    this.tableDataList.forEach {
                        if (it.position == position) {
                            it.isSelected = true
                        } else {
                            it.isSelected = false
                        }
                        mBinding.tableRv.adapter?.notifyDataSetChanged()
                        mBinding.rv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        } else {
            // With fewer than six positions the two extra rear buttons are hidden; st is position
            // 5 and is also hidden when there are 4 positions.
            if (vl == 4) {
                mBinding.st.visibility = View.GONE
            }
            mBinding.rr2.visibility = View.GONE
            mBinding.lr2.visibility = View.GONE
            listOf(
                mBinding.lf,
                mBinding.rf,
                mBinding.rr,
                mBinding.lr,
                mBinding.st,
            ).forEachIndexed { index, view ->
                view.setOnClickListener {
                    val position = index + 1
                    setSelected(position)
                    vm.sendSelectTire(position)
                    this.tableDataList.forEach {
                        if (it.position == position) {
                            it.isSelected = true
                        } else {
                            it.isSelected = false
                        }
                        mBinding.tableRv.adapter?.notifyDataSetChanged()
                        mBinding.rv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    /**
     * When height exceeds 1.5 times width, the children stack full width; otherwise they share the
     * row with equal weight. For example, 1000 by 600 gives vertical because 1000 > 900, while 800
     * by 600 gives horizontal.
     */
    private fun onFoldChange(height: Int, width: Int) {
        val isTop = height > width * 1.5f
        mBinding.changeLayout.orientation = if (isTop) {
            LinearLayout.VERTICAL
        } else {
            LinearLayout.HORIZONTAL
        }

        mBinding.changeLayout.children.forEach {
            it.layoutParams = LinearLayout.LayoutParams(
                if (isTop) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    0
                },
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                weight = if (isTop) {
                    0.0f
                } else {
                    1.0f
                }
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Clears all seven buttons, then lights one chosen by vehicleType rather than vl; a position
     * outside the mapping leaves every button off.
     */
    private fun setSelected(position: Int) {
        mBinding.lf.isActivated = false
        mBinding.rf.isActivated = false
        mBinding.rr.isActivated = false
        mBinding.rr2.isActivated = false
        mBinding.lr.isActivated = false
        mBinding.lr2.isActivated = false
        mBinding.st.isActivated = false
        if (vehicleType == 6) {
            when (position) {
                1 -> mBinding.lf.isActivated = true
                2 -> mBinding.rf.isActivated = true
                3 -> mBinding.rr.isActivated = true
                4 -> mBinding.rr2.isActivated = true
                5 -> mBinding.lr.isActivated = true
                6 -> mBinding.lr2.isActivated = true
            }
        } else if (vehicleType == 4) {
            when (position) {
                1 -> mBinding.lf.isActivated = true
                2 -> mBinding.rf.isActivated = true
                3 -> mBinding.rr.isActivated = true
                4 -> mBinding.lr.isActivated = true
            }
        } else {
            when (position) {
                1 -> mBinding.lf.isActivated = true
                2 -> mBinding.rf.isActivated = true
                3 -> mBinding.rr.isActivated = true
                4 -> mBinding.lr.isActivated = true
                5 -> mBinding.st.isActivated = true
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshUnit() {
        tableDataList.forEach {
            it.idShowStyle = MmkvUtils.getInstance().sensorIdShowStyle
            it.temperatureShowStyle = MmkvUtils.getInstance().temperatureShowStyle
            it.pressureShowStyle = MmkvUtils.getInstance().pressureShowStyle
        }
        uiDataList.forEach {
            it.idShowStyle = MmkvUtils.getInstance().sensorIdShowStyle
            it.temperatureShowStyle = MmkvUtils.getInstance().temperatureShowStyle
            it.pressureShowStyle = MmkvUtils.getInstance().pressureShowStyle
        }
        mBinding.rv.adapter?.notifyDataSetChanged()
        mBinding.tableRv.adapter?.notifyDataSetChanged()
    }

    /**
     * While isOnTop is set, activateResult runs the duplicate check even when the read ID equals
     * the row's current ID.
     */
    fun setIsOnTop(isOn: Boolean) {
        this.isOnTop = isOn
    }
}
