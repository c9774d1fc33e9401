/*
 * Drives a screen for activating tire pressure sensors over USB. It shows a car diagram with
 * clickable tire views, a grid of tire cards with an embedded table, and a separate table list,
 * all built from one list of tire rows. `getInstance` sets the tire count and ID length first, and
 * `initView` builds the rows from them, so those fields must be set before the view is created.
 * One row is normally marked selected; tire clicks, card clicks and table clicks all move that
 * mark and the matching car highlight through `setSelected`. Activate commands go to the
 * ViewModel, and its LiveData results are copied into the selected row, which then advances to the
 * next tire, while progress codes drive a set of loading, tip and feedback dialogs.
 */
package com.zenmeno.tpms.future.mvvm.usb

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.databinding.DialogActivateHintBinding
import com.zenmeno.tpms.databinding.DialogProgrammeBinding
import com.zenmeno.tpms.databinding.DialogRingProgreesBinding
import com.zenmeno.tpms.databinding.FragmentActivateOrProgrammeUsbBinding
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.future.mvvm.programme.child.ActivateTableAdapter
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.baseres.base.mvvm.BaseFragment
import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.baseres.widget.CommonDialog
import com.evtavo.baseres.widget.CustomDialog
import com.evtavo.baseres.widget.SemicircleView
import com.evtavo.tt.baseres.R

class ActivateFragmentUsb :
    BaseFragment<FragmentActivateOrProgrammeUsbBinding, SendCommandUsbViewModel>() {
    companion object {
        /**
         * Builds the fragment and derives its layout values from the menu entry: the wheel value
         * modulo 10 becomes `VEHICLE_TYPE` (14 gives 4) and `id_byte` divided by 4 becomes
         * `sensorIdLength` (32 gives 8). Without an entity the defaults of 4 tires and length 8
         * stay.
         */
        fun getInstance(
            isProgrammeMode: Boolean,
            isOE: Boolean,
            entity: TpmsMenuAll?
        ) =
            ActivateFragmentUsb().apply {
                this.isProgrammeMode = false
                this.isOE = isOE
                this.entity = entity
                entity?.wheel?.toInt()?.let { VEHICLE_TYPE = it % 10 } //轮胎数量
                entity?.id_byte?.toInt()?.let { sensorIdLength = it / 4 }
            }
    }

    /**
     * Menu entry whose `firmware_id` goes into every activate command and whose data goes into
     * feedback reports; null makes the firmware id fall back to 0.
     */
    private var entity: TpmsMenuAll? = null
    /**
     * Passed to both adapters when they are built in `initView`, so changing it afterwards has no
     * effect on them.
     */
    private var sensorIdLength = 8

    var isOE = false
        set(value) {
            field = value
        }

    /**
     * Checks every row, including the selected one, for an equal sensor ID; `existSensorID` is the
     * variant that skips the selected row.
     */
    private fun haveExistSensorId(newSensorId: Long): Boolean {
        var exists = false
        for (item in tableDataList) {
            if (item.sensorId == newSensorId) {
                exists = true
            }
        }
        return exists
    }

    /**
     * Holds the same row objects as `tableDataList` in creation order, so position changes made
     * while ordering the table also show in the UI cards.
     */
    private val uiDataList = ArrayList<ActivateResult>()
    /**
     * Rows in table order; `position` on each row is its 1-based place here and is what
     * `setSelected` and the click handlers match on.
     */
    private val tableDataList = ArrayList<ActivateResult>()

    private val spanSize = 2
    /**
     * Tire count for the car diagram; 4, 5 and 6 choose different backgrounds, highlight maps and
     * row orders.
     */
    private var VEHICLE_TYPE = 4

    private var sensorIdStart: String = ""

    var dp20 = SystemUtil.dp2px(20f)
    var dp6 = SystemUtil.dp2px(6f)
    var dp1 = SystemUtil.dp2px(1f)

    private var tableHeaderEntity: ActivateResult? = null

    /**
     * Lazy so that it reads `isProgrammeMode` and `sensorIdLength` on its first use in `initView`,
     * after `getInstance` has set them.
     */
    private val tableAdapter: ActivateTableAdapter by lazy {
        ActivateTableAdapter(isProgrammeMode, sensorIdLength)
    }

    override fun getLayoutId() = com.zenmeno.tpms.R.layout.fragment_activate_or_programme_usb

    /**
     * Clears all seven tire highlights, then lights the one for the 1-based position under the
     * current `VEHICLE_TYPE`; a position with no mapping leaves the car unhighlighted.
     */
    private fun setSelected(position: Int) {
        mBinding.apply {
            lf.isActivated = false
            rf.isActivated = false
            rr.isActivated = false
            rr2.isActivated = false
            lr.isActivated = false
            lr2.isActivated = false
            st.isActivated = false
        }
        // Six tires map 1 to 6 onto lf, rf, rr, rr2, lr and lr2; four tires use lf, rf, rr, lr;
        // any other count adds `st` as position 5.
        if (VEHICLE_TYPE == 6) {
            when (position) {
                1 -> {
                    mBinding.lf.isActivated = true
                }

                2 -> {
                    mBinding.rf.isActivated = true
                }

                3 -> {
                    mBinding.rr.isActivated = true
                }

                4 -> {
                    mBinding.rr2.isActivated = true
                }

                5 -> {
                    mBinding.lr.isActivated = true
                }

                6 -> {
                    mBinding.lr2.isActivated = true
                }

            }
        } else if (VEHICLE_TYPE == 4) {
            if (position == 1) {
                mBinding.lf.isActivated = true
            } else if (position == 2) {
                mBinding.rf.isActivated = true
            } else if (position == 3) {
                mBinding.rr.isActivated = true
            } else if (position == 4) {
                mBinding.lr.isActivated = true
            }
        } else {
            if (position == 1) {
                mBinding.lf.isActivated = true
            } else if (position == 2) {
                mBinding.rf.isActivated = true
            } else if (position == 3) {
                mBinding.rr.isActivated = true
            } else if (position == 4) {
                mBinding.lr.isActivated = true
            } else if (position == 5) {
                mBinding.st.isActivated = true
            }
        }
    }

    var isProgrammeMode = false

    private var dialog: ThemeColorDialog? = null
    private var tipDialog: CommonDialog? = null
    private var activateHintDialog: CustomDialog? = null
    private var programmeLoadingDialog: CustomDialog? = null
    private var programmeLoadingDialog2: CustomDialog? = null
    private var tvProgrammeLoading: TextView? = null
    private var tvProgrammeLoading2: TextView? = null
    private var ivProgrammeLoading: ImageView? = null
    private var semicircleView: SemicircleView? = null

    /**
     * Asks for confirmation before activating. The ticked box is saved inverted, so ticking it
     * stores false and, in activate mode, makes the button skip this dialog from then on.
     */
    private fun showActivateHint() {
        val dialog = CustomDialog(requireActivity(), getString(R.string.tip))
        dialog.setBackground(R.drawable.common_dialog_bg_white)
        val viewHint: View =
            LayoutInflater.from(requireActivity())
                .inflate(com.zenmeno.tpms.R.layout.dialog_activate_hint, null, false)
        DataBindingUtil.bind<DialogActivateHintBinding>(viewHint)?.apply {
            this.tvCheck.setOnClickListener {
                this.ivCheck.isChecked = !this.ivCheck.isChecked
            }
            dialog.setOnConfirmClickedListener {
                if (isProgrammeMode) {
                    MmkvUtils.getInstance().saveProgrammeRemind(!this.ivCheck.isChecked)
                } else {
                    MmkvUtils.getInstance().saveActivateRemind(!this.ivCheck.isChecked)
                }
                // Sends the command for the selected row only after the remind flag is saved.
                vm.sendActivateCommand(
                    entity?.firmware_id ?: 0,
                    getSelectedEntity().position
                )
                dialog.dismiss()
            }
        }
        dialog.setCancelable(true)
        dialog.addContentView(viewHint)
        dialog.show()
    }

    /**
     * Closes any base loading first, then on confirm shows an upload message and sends a report
     * built from the entity and every table row; the upload result is observed in `initView`.
     */
    fun showFeedbackDialog(msg: String = getString(R.string.feedback_hint)) {
        dismissLoading()
        val dialog = CommonDialog(requireActivity(), getString(R.string.tip), msg)
        dialog.setOnConfirmClickedListener {
            setLoadingMsg(getString(R.string.uploading_feedback_info))
            vm.uploadFailProgramme(
                vm.translationUploadInfo(
                    vm.createReportInfo(requireActivity(), entity, tableDataList)
                )
            )
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Reuses the open spinner dialog, so `msg` only becomes the title when the dialog is first
     * created. The dismiss listener clears the reference, so the next call after a dismiss builds
     * a fresh one.
     */
    private fun showProgrammeLoading(msg: String) {
        if (programmeLoadingDialog == null) {
            val dialog = CustomDialog(requireActivity(), msg)
            val viewHint: View =
                LayoutInflater.from(requireActivity())
                    .inflate(com.zenmeno.tpms.R.layout.dialog_programme, null, false)
            DataBindingUtil.bind<DialogProgrammeBinding>(viewHint)?.apply {
                (pb.drawable as AnimationDrawable).start()
            }
            dialog.hideCancel()
            dialog.hideConfirm()
            dialog.addContentView(viewHint)
            dialog.setOnDismissListener {
                programmeLoadingDialog = null
            }
            programmeLoadingDialog = dialog
        }
        programmeLoadingDialog?.show()
    }

    /**
     * Ring-progress dialog for the data transfer. Unlike the spinner, its text and progress are
     * updated on every call, so repeated calls with growing `progress` move the ring without
     * recreating it.
     */
    fun showProgrammeLoading2(msg: String, progress: Float) {
        if (programmeLoadingDialog2 == null) {
            val dialog = CustomDialog(requireActivity(), getString(R.string.title_programming))
            val viewHint: View =
                LayoutInflater.from(requireActivity())
                    .inflate(com.zenmeno.tpms.R.layout.dialog_ring_progrees, null, false)
            DataBindingUtil.bind<DialogRingProgreesBinding>(viewHint)?.apply {
                tvProgrammeLoading2 = this.tvMsg
                semicircleView = this.pb
            }
            dialog.hideCancel()
            dialog.hideConfirm()
            dialog.addContentView(viewHint)
            dialog.setOnDismissListener {
                programmeLoadingDialog2 = null
            }
            programmeLoadingDialog2 = dialog
        }
        tvProgrammeLoading2?.text = msg
        semicircleView?.setProgress(progress)
        programmeLoadingDialog2?.show()
    }


    /**
     * Builds the tip dialog once and reuses it; the text only changes while it is hidden, so a
     * second message sent while one is showing is not displayed. Closing it also closes
     * `tipDialog` if set.
     */
    fun showTipDialog(msg: String, needFeedback: Boolean = false) {
        if (dialog == null) {
            dialog = ThemeColorDialog(requireActivity())
                .setTitle(getString(R.string.tip))
                .setContentText(msg)
                .setNoBtnVisible(View.GONE)
                .setButtonListener(object : ThemeColorDialog.ButtonListener() {
                    override fun onClickYes() {
                        tipDialog?.dismiss()
                        dialog?.dismiss()
                    }
                })
        }
        if (dialog?.isShowing != true) {
            dialog?.setTitle(getString(R.string.tip))?.setContentText(msg)?.show()
        }

        // Posted to the UI thread so the loading and both programme dialogs close behind the tip,
        // even when this is called off the main thread.
        requireActivity().runOnUiThread {
            dismissLoading()
            programmeLoadingDialog?.dismiss()
            programmeLoadingDialog2?.dismiss()
        }
    }


    fun autoSelectedNextItem() {
        // Moves the selection by at most one row per call and only from the first selected row; a
        // selected last row has no next row, so nothing changes.
        for ((i, item) in tableDataList.withIndex()) {
            if (item.isSelected && i + 1 < tableDataList.size) {
                val nextItem = tableDataList[i + 1]
                // Selection stays on the current row when the next row needs tire info UI, and so
                // does the car highlight. Table positions equal index plus one.
                if (!TpmsUtil.getInstance().needShowTireInfoUi(nextItem)) {
                    item.isSelected = false
                    nextItem.isSelected = true
                    setSelected(i + 2)
                }
                return
            }
        }
    }

    /**
     * Skips the selected row, so reading the same sensor again for the row being activated is not
     * reported as a duplicate.
     */
    fun existSensorID(newSensorId: Long): Boolean {
        var exist = false
        tableDataList.forEach {
            if (!it.isSelected && it.sensorId == newSensorId) {
                exist = true
            }
        }
        return exist
    }


    /**
     * Returns the first selected row. With no selection it returns a new detached
     * `ActivateResult`, and changes to that object never reach the table.
     */
    fun getSelectedEntity(): ActivateResult {
        tableDataList.forEach {
            if (it.isSelected) {
                return it
            }
        }
        return ActivateResult()
    }

    /**
     * When true, a fresh read is stored as the old ID with -999 as the new one. The activate
     * button and every result reset it to false.
     */
    private var isOldSensorId = false

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        mBinding.apply {
            mBinding.tpmsCarBg.apply {
                if (context != null) {
                    // Only 5 and 6 tires have their own car background; every other count uses the
                    // default one.
                    when (VEHICLE_TYPE) {
                        5 -> setImageResource(R.drawable.tpms_car_bg_five)
                        6 -> setImageResource(R.drawable.tpms_car_bg_six)
                        else -> setImageResource(R.drawable.tpms_car_bg)
                    }
                }
            }
        }

        // Keeps characters 58 and 59 of the activate string for this firmware, in uppercase, and
        // only when the string is long enough to contain them.
        entity?.firmware_id?.let {
            TpmsUtil.getInstance().getActivateMap()[it]?.let { hex ->
                if (hex.length >= 60) {
                    sensorIdStart = hex.substring(58, 60).uppercase()
                }
            }
        }

        // A null upload result counts as success and is shown through `tipDialogMsg`, so it goes
        // through the same tip path as other messages.
        vm.uploadFailProgrammeResult.observe(this) {
            if (it == null) {
                vm.tipDialogMsg.postValue(
                    Pair(
                        TpmsApplication.context.getString(R.string.feedback_success),
                        false
                    )
                )
            }
        }

        vm.loadingMsg.observe(this@ActivateFragmentUsb) {
            setLoadingMsg(it)
        }

        vm.toastMsg.observe(this) {
            ToastUtil.show(it)
        }

        // Every tip turns the light off through `sendLightCommand(false)` and refreshes the cards,
        // so any row state changed before the message shows up.
        vm.tipDialogMsg.observe(this) {
            vm.sendLightCommand(false)
            showTipDialog(it.first, false)
            mBinding.rv.adapter?.notifyDataSetChanged()
        }

        // Only the second value of the pair is used. Codes 1 to 7 give a message, 8 only closes
        // the ring dialog, and any other code leaves the message blank and closes every loading
        // dialog.
        vm.programmeLoadingMsg.observe(this) { (_, it) ->
            if (isProgrammeMode) {
                var msg = ""
                when (it) {
                    1 -> {
                        msg = getString(R.string.searching_sensor)
                    }
                    2 -> {
                        msg = getString(R.string.is_programming_please_wait)
                    }
                    3 -> {
                        msg = getString(R.string.is_programming_please_wait)
                    }
                    4 -> {
                        msg = getString(R.string.is_programming_please_wait)
                    }
                    5 -> {
                        msg = getString(R.string.is_programming_please_wait)
                    }
                    6 -> {
                        msg = getString(R.string.exiting_boot_mode)
                    }
                    7 -> {
                        programmeLoadingDialog2?.dismiss()
                        msg = getString(R.string.programme_wait)
                    }
                    8 -> {
                        programmeLoadingDialog2?.dismiss()
                    }
                }
                // A blank message that is not code 8 means an unknown step, so all dialogs close.
                // Code 7 dismisses the ring and then shows the spinner below.
                if (msg.isBlank() && it != 8) {
                    dismissLoading()
                    programmeLoadingDialog2?.dismiss()
                    programmeLoadingDialog?.dismiss()
                } else {
                    if (it == 5 || it == 6) {
                        // Code 5 shows the share of bytes already sent, for example index 512 of
                        // 2048 gives 25f; the product is taken in Int before it is turned into
                        // Float. Code 6 fixes it at 100f.
                        val percent = when (it) {
                            5 -> {
                                (vm.nowPackageBytesIndex * 100).toFloat() / vm.programmeData.length
                            }
                            6 -> 100f
                            else -> 0f
                        }
                        programmeLoadingDialog?.dismiss()
                        showProgrammeLoading2(msg, percent)
                    } else {
                        if (it != 8)
                            showProgrammeLoading(msg)
                        else {
                            programmeLoadingDialog?.dismiss()
                            programmeLoadingDialog2?.dismiss()
                        }
                    }
                }
            }
        }

        // The result is written into the row selected at the moment the result arrives, not the
        // row that was selected when the command was sent.
        vm.activateResult.observe(this@ActivateFragmentUsb) { data ->
            val selectedEntity = getSelectedEntity()
            if (data != null) {
                // A sensor ID already held by another row marks the selected row failed with a
                // repeat message, and its stored values are left unchanged.
                if (existSensorID(data.sensorId)) {
                    vm.sendLightCommand(false)
                    selectedEntity.isFail = true
                    selectedEntity.errorMsg = (getString(R.string.sensor_id_repeated))
                } else {
                    vm.sendLightCommand(null)
                    // A negative `sensorId` marks a row whose new ID is unset, so its earlier
                    // `sensorOldId` is carried over. Otherwise the row's current ID becomes the
                    // old one.
                    if (isOldSensorId) {
                        data.sensorOldId = data.sensorId
                        data.sensorId = -999
                    } else {
                        data.sensorOldId =
                            if (selectedEntity.sensorId < 0) selectedEntity.sensorOldId
                            else selectedEntity.sensorId
                    }
                    // Data is copied into the row before the selection advances, so the copy goes
                    // into the row that was read and not the next one.
                    selectedEntity.copyValue(data)
                    autoSelectedNextItem()
                    (activity as? ActivateAndProgrammeActivity)?.synchronizationActivateInfoToProgramme(
                        data
                    )
                }
            } else {
                // A null result only marks the row failed and keeps its earlier values.
                vm.sendLightCommand(false)
                selectedEntity.isFail = true
            }
            mBinding.rv.adapter?.notifyDataSetChanged()
            mBinding.tableRv.adapter?.notifyDataSetChanged()
            dismissLoading()
            isOldSensorId = false
        }

        // Resends for the selected row with the extra `true` flag each time the ViewModel asks for
        // it.
        vm.needActivate.observe(this@ActivateFragmentUsb) {
            vm.sendActivateCommand(entity?.firmware_id ?: 0, getSelectedEntity().position, true)
        }


        // OE mode always uses six rows in plain order and hides the car below, whatever
        // `VEHICLE_TYPE` holds.
        val tireCount = if (isOE) 6 else VEHICLE_TYPE
        val list = ArrayList<ActivateResult>().apply {
            for (i in 1..tireCount) {
                add(
                    ActivateResult().apply {
                        position = i
                        positionTitle = "$i"
                        if (i == 1) {
                            isSelected = true
                            // Lights the first tire on the car while the rows are being built.
                            setSelected(1)
                        }
                    }
                )
            }
        }

        // Only 4 to 6 non-OE tires are reordered; any other count keeps the rows in creation
        // order, with positions 1 to n.
        if (!isOE && list.size in 4..6) {
            uiDataList.addAll(list)
            // Odd indices ascending, then even indices descending, the first tire going to the front
            var start = 1
            var numLook = 2
            while (start >= 0) {
                if (start > list.size - 1) {
                    start--
                    numLook = -2
                } else {
                    val item = list[start]
                    if (start == 0) {
                        item.position = 1
                    } else {
                        // New positions are 2, 3, 4 and so on in the order rows are added, which
                        // keeps position equal to table index plus one once index 0 is put first.
                        item.position = 2 + tableDataList.size
                    }

                    context?.let {
                        TpmsUtil.getInstance().initTirePositionName(it, item, VEHICLE_TYPE)
                    }

                    if (start == 0) {
                        tableDataList.add(0, item)
                        break
                    }
                    tableDataList.add(item)
                }
                start += numLook
            }
            if (list.size % 2 == 1) {
                val last = list.last()
                context?.let {
                    TpmsUtil.getInstance().initTirePositionName(it, last, VEHICLE_TYPE)
                }
                tableDataList.add(last)
            }
        } else {
            if (isOE) {
                mBinding.clCar.visibility = View.GONE
            }
            tableDataList.addAll(list)
        }

        // Header row for the grid adapter. It has old and new ID titles only in programme mode,
        // while the separate table header below always has both.
        tableHeaderEntity = ActivateResult().apply {
            if (isProgrammeMode) {
                sensorIdTitle = getString(R.string.new_id)
                oldSensorIdTitle = getString(R.string.old_id)
            } else {
                sensorIdTitle = getString(R.string.id)
            }
            pressureTitle = getString(R.string.pressure)
            temperatureTitle = getString(R.string.temperature)
            electricTitle = getString(R.string.battery)
        }
        mBinding.apply {
            val layoutManager = GridLayoutManager(context, spanSize)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Tire cards take one of the two spans, so they sit two per line; headers, table
                // rows and unknown types take the full width.
                override fun getSpanSize(position: Int): Int {
                    rv.adapter?.let { adapter ->
                        if (adapter is ActivateAndProgrammeAdapterUsb) {
                            return when (adapter.getItemViewType(position)) {
                                adapter.ITEM_UI -> 1
                                adapter.ITEM_UI_5 -> spanSize
                                adapter.ITEM_TABLE_HEADER -> spanSize
                                adapter.ITEM_TABLE -> spanSize
                                else -> spanSize
                            }
                        }

                    }
                    return spanSize
                }
            }
            rv.layoutManager = layoutManager
            // Fills in the display styles before the adapters exist, so there is nothing to
            // refresh yet.
            refreshUnit(false)
        }

        mBinding.apply {
            tableRv.layoutManager = LinearLayoutManager(
                tableRv.context,
                RecyclerView.VERTICAL,
                false
            )
            tableAdapter.apply {
                addData(
                    ActivateResult().apply {
                        sensorIdTitle = (getString(R.string.new_id))
                        oldSensorIdTitle = (getString(R.string.old_id))
                        pressureTitle = (getString(R.string.pressure))
                        temperatureTitle = (getString(R.string.temperature))
                        electricTitle = (getString(R.string.battery))
                    }
                )
                // The table gets a new list holding the same row objects, so changes to rows show
                // after a notify, while adding or removing rows in `tableDataList` does not reach
                // this adapter.
                addData(
                    tableDataList.toMutableList()
                )
                tableRv.adapter = this
                setOnTableItemClickListener {
                    onTableItemSelected(it)
                }
            }

            rv.adapter =
                ActivateAndProgrammeAdapterUsb(
                    requireActivity(),
                    uiDataList,
                    tableHeaderEntity,
                    tableDataList, isProgrammeMode, isOE, sensorIdLength
                ).apply {
                    // Card taps select by matching `position`, so exactly the row with that
                    // position is selected and the car highlight follows it.
                    setSelectListener { position ->
                        tableDataList.forEach { item ->
                            item.isSelected = item.position == position
                        }
                        this@ActivateFragmentUsb.setSelected(position)
                        mBinding.tableRv.adapter?.notifyDataSetChanged()
                    }
                }

            rv.addItemDecoration(VehicleUiDecorationUsb())

            rv.onTireClickedListener = {
                selectedItemFromUi(it)
            }

            // Activate mode shows only the activate button; the auto and copy buttons are hidden.
            if (!isProgrammeMode) {
                tvActivateOrManualCreate.text = getString(R.string.activate)
                tvAutoCreate.visibility = View.GONE
                tvCopyCreate.visibility = View.GONE
            }
            // The ID-change flag is cleared before each send, so a manual activation stores the
            // read ID as the new one.
            tvActivateOrManualCreate.setOnClickListener { view ->
                SystemUtil.preventMultipleClick(view)
                isOldSensorId = false
                if (MmkvUtils.getInstance().activateRemind) {
                    showActivateHint()
                } else {
                    val firmwareId = entity?.firmware_id ?: 0
                    vm.sendActivateCommand(
                        firmwareId,
                        getSelectedEntity().position
                    )
                }
            }

            // Click handlers pass 0-based indexes that become the 1-based positions used by
            // `setSelected`, so each tire view selects the row whose position matches its
            // highlight.
            if (tireCount == 6) {
                st.visibility = View.GONE
                lf.setOnClickListener {
                    onTireItemClick(0)
                }
                rf.setOnClickListener {
                    onTireItemClick(1)
                }
                rr.setOnClickListener {
                    onTireItemClick(2)
                }
                rr2.setOnClickListener {
                    onTireItemClick(3)
                }
                lr.setOnClickListener {
                    onTireItemClick(4)
                }
                lr2.setOnClickListener {
                    onTireItemClick(5)
                }
            } else {
                // Five-tire cars keep the `st` view as the fifth tire; four-tire cars hide it.
                // Both hide the second rear pair.
                if (tireCount == 4) {
                    st.visibility = View.GONE
                }
                rr2.visibility = View.GONE
                lr2.visibility = View.GONE
                lf.setOnClickListener {
                    onTireClick(0)
                }
                rf.setOnClickListener {
                    onTireClick(1)
                }
                rr.setOnClickListener {
                    onTireClick(2)
                }
                lr.setOnClickListener {
                    onTireClick(3)
                }
                st.setOnClickListener {
                    onTireClick(4)
                }
            }
        }


    }

    /**
     * Passes a table tap on to the card adapter to select it there, and only once that adapter
     * holds table rows.
     */
    private fun onTableItemSelected(result: ActivateResult) {
        mBinding.rv.adapter?.let { adapter ->
            if (adapter is ActivateAndProgrammeAdapterUsb) {
                if (adapter.tableList.size > 0) {
                    LogUtils.e("agnb", result.positionTitle)
                    adapter.selectedItem(result)
                }
            }
        }
    }

    private fun selectedItemFromUi(result: ActivateResult) {
        mBinding.rv.adapter?.let { adapter ->
            if (adapter is ActivateAndProgrammeAdapterUsb) {
                adapter.selectedItem(result)
            }
        }
    }


    /**
     * Selects the row whose 1-based position matches the tapped tire. Both adapters are refreshed
     * once for each row as the loop runs.
     */
    private fun onTireItemClick(position: Int) {
        val itemPosition = position + 1
        setSelected(itemPosition)
        tableDataList.forEachIndexed { _, item ->
            item.isSelected = item.position == itemPosition
            mBinding.tableRv.adapter?.notifyDataSetChanged()
            mBinding.rv.adapter?.notifyDataSetChanged()
        }
    }

    private fun onTireClick(position: Int) {
        val itemPosition = position + 1
        setSelected(itemPosition)
        tableDataList.forEachIndexed { _, item ->
            item.isSelected = (item.position == itemPosition)
            mBinding.tableRv.adapter?.notifyDataSetChanged()
            mBinding.rv.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Registers the USB data listener again on every resume, so incoming data keeps reaching the
     * ViewModel after the fragment comes back into view.
     */
    override fun onResume() {
        super.onResume()
        vm.setOnUsbcomDataReceivedListener()
    }

    val a: (Int) -> Unit = {
        setSelected(it)
    }

    /**
     * Copies the stored ID, temperature and pressure display styles into every row; pass false
     * when the adapters are not attached yet.
     */
    fun refreshUnit(refreshUI: Boolean = true) {
        tableDataList.forEachIndexed { index, activateResult ->
            activateResult.idShowStyle = MmkvUtils.getInstance().sensorIdShowStyle
            activateResult.temperatureShowStyle =
                MmkvUtils.getInstance().temperatureShowStyle
            activateResult.pressureShowStyle = MmkvUtils.getInstance().pressureShowStyle
        }
        if (refreshUI) {
            mBinding.rv.adapter?.notifyDataSetChanged()
            mBinding.tableRv.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Closes both programme dialogs so the base loading message does not stack on top of them.
     */
    override fun setLoadingMsg(msg: String?) {
        programmeLoadingDialog?.dismiss()
        programmeLoadingDialog2?.dismiss()
        super.setLoadingMsg(msg)
    }

    override fun showLoading() {
        programmeLoadingDialog?.dismiss()
        programmeLoadingDialog2?.dismiss()
        super.showLoading()
    }

    /**
     * Copies the values into the first row with the same position and refreshes both lists. When
     * no row matches, nothing changes.
     */
    fun synchronizationActivateInfoToProgramme(activateResult: ActivateResult) {
        tableDataList.forEach {
            if (it.position == activateResult.position) {
                it.copyValue(activateResult)
                mBinding.rv.adapter?.notifyDataSetChanged()
                mBinding.tableRv.adapter?.notifyDataSetChanged()
                return
            }
        }
    }
}
