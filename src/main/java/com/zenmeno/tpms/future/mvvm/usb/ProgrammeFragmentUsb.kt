/*
 * Drives USB activation and programming of tire sensors for one vehicle. It builds one
 * ActivateResult per wheel and shows them both in a car-diagram grid (rv) and in a table
 * (tableRv). Clicks are forwarded to SendCommandUsbViewModel, and the view model's LiveData
 * streams (activateResult, programmeLoadingMsg, tipDialogMsg, loadingMsg, toastMsg) open and close
 * dialogs and write results into the shared tableDataList entries. The entry flagged isSelected is
 * the wheel that activate commands and incoming results apply to. Instances are built through
 * getInstance so that the mode, wheel count and ID length are set before initView runs. When the
 * fragment is destroyed, a PDF report is generated and stamped with a seal image on an IO
 * coroutine.
 */
package com.zenmeno.tpms.future.mvvm.usb

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.Utils
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.adapter.InputIdAdapter
import com.zenmeno.tpms.databinding.DialogActivateHintBinding
import com.zenmeno.tpms.databinding.DialogInputIdBinding
import com.zenmeno.tpms.databinding.DialogProgrammeBinding
import com.zenmeno.tpms.databinding.DialogProgrammeHintBinding
import com.zenmeno.tpms.databinding.DialogRingProgreesBinding
import com.zenmeno.tpms.databinding.FragmentActivateOrProgrammeUsbBinding
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.future.mvvm.programme.child.ActivateTableAdapter
import com.zenmeno.tpms.util.PDFReportsUtils
import com.zenmeno.tpms.util.PDFSignatureTool
import com.zenmeno.tpms.util.TpmsUtil
import com.lowagie.text.Image
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfStamper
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
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The fragment keeps its mutable per-wheel state in plain fields. The two adapters and the tire
 * views all read the same ActivateResult objects, so any change to an entry needs a
 * notifyDataSetChanged on both RecyclerViews to become visible.
 */
class ProgrammeFragmentUsb : BaseFragment<FragmentActivateOrProgrammeUsbBinding, SendCommandUsbViewModel>() {

    /**
     * Filled only for non-OE vehicles with 4 to 6 wheels. It holds the same objects as
     * tableDataList, so position changes made while ordering the table also show up here.
     */
    private val uiDataList = arrayListOf<ActivateResult>()
    /**
     * One entry per wheel, in table order, with position renumbered 1..n in that order. The rv
     * adapter receives this list itself, while tableAdapter receives a copy of the list holding
     * the same element objects.
     */
    private val tableDataList = arrayListOf<ActivateResult>()
    /**
     * Wheel count, set in getInstance from entity.wheel % 10 (default 4). It chooses the car
     * background image and how positions map to tire views in setSelected.
     */
    private var VEHICLE_TYPE = 4
    private val spanSize = 2
    /**
     * Number of sensor ID digits, set as id_byte / 4 in getInstance (for example 32 → 8). A value
     * of 0 makes auto-create and copy-create show a "no match" toast instead of continuing.
     */
    private var sensorIdLength = 8
    /**
     * Two uppercase characters taken from the activate-map entry for the firmware ID and passed to
     * autoCreateSensorId. It stays empty when the entry is missing or shorter than 60 characters.
     */
    private var sensorIdStart = ""
    private var tipDialog: CommonDialog? = null
    private var dialog: ThemeColorDialog? = null
    /**
     * Spinner dialog for programming stages. Its dismiss listener sets it back to null, so the
     * next showProgrammeLoading builds a new one.
     */
    private var programmeLoadingDialog: CustomDialog? = null
    /**
     * Ring-progress dialog for stages that report a percentage. Like the spinner, it is reset to
     * null when dismissed.
     */
    private var programmeLoadingDialog2: CustomDialog? = null
    private var activateHintDialog: CustomDialog? = null
    private var tvProgrammeLoading: TextView? = null
    private var ivProgrammeLoading: ImageView? = null
    /**
     * Views captured from the ring dialog's binding when it is built, so later progress updates
     * can change them without inflating again.
     */
    private var tvProgrammeLoading2: TextView? = null
    private var semicircleView: SemicircleView? = null

    /**
     * Header row handed to the rv adapter. Its ID titles depend on isProgrammeMode.
     */
    private var tableHeaderEntity: ActivateResult? = null
    private var dp20 = SystemUtil.dp2px(20f)
    private var dp6 = SystemUtil.dp2px(6f)
    private var dp1 = SystemUtil.dp2px(1f)
    /**
     * Bottom offset for each keypad key in the input-ID dialog: the dp_86 dimension minus two
     * dp_40.
     */
    private var dpp =
        Utils.getApp().resources.getDimensionPixelSize(R.dimen.dp_86) - Utils.getApp().resources.getDimensionPixelSize(R.dimen.dp_40) * 2
    private var isProgrammeMode = false
    private var isOE = false
    /**
     * Set by copy-create when the selected wheel has no IDs yet. The next activateResult then
     * stores the ID it read as the old ID and clears sensorId to -999. The flag is cleared after
     * every activate result and at the start of the other actions.
     */
    private var isOldSensorId = false

    /**
     * Used only to supply tpmsMenuAll when building report info.
     */
    private var oe: TpmsOrOE? = null
    /**
     * Supplies firmware_id for commands and sensorIdStart, and in getInstance supplies wheel and
     * id_byte.
     */
    private var entity: TpmsMenuAll? = null

    /**
     * Plain accessors. The dp getters are read by the keypad item decoration in showInputID.
     */
    fun getDp20(): Int {
        return dp20
    }

    fun getDp6(): Int {
        return dp6
    }

    fun setDp20(dp20: Int) {
        this.dp20 = dp20
    }

    fun setDp6(dp6: Int) {
        this.dp6 = dp6
    }

    fun getDp1(): Int {
        return dp1
    }

    fun setDp1(dp1: Int) {
        this.dp1 = dp1
    }

    fun getDpp(): Int {
        return dpp
    }

    fun setDpp(dpp: Int) {
        this.dpp = dpp
    }

    fun isProgrammeMode(): Boolean {
        return isProgrammeMode
    }

    fun setProgrammeMode(isProgrammeMode: Boolean) {
        this.isProgrammeMode = isProgrammeMode
    }

    fun isOE(): Boolean {
        return isOE
    }

    fun setOE(isOE: Boolean) {
        this.isOE = isOE
    }

    /**
     * Returns the first entry flagged selected. If none is flagged, it returns a new
     * ActivateResult that is not in the list, so anything written to it is lost.
     */
    fun getSelectedEntity(): ActivateResult {
        for (data in tableDataList) {
            if (data.isSelected) {
                return data
            }
        }
        return ActivateResult()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        mBinding.tpmsCarBg.apply {
            if (context != null) {
                // Picks the car outline image: 6 and 5 wheels have their own images, and every
                // other count uses the default.
                when (VEHICLE_TYPE) {
                    6 -> setImageResource(R.drawable.tpms_car_bg_six)
                    5 -> setImageResource(R.drawable.tpms_car_bg_five)
                    else -> {
                        setImageResource(R.drawable.tpms_car_bg)
                    }
                }
            }
        }
        entity?.let {
            val tpmsOrOE = it
            tpmsOrOE.firmware_id?.toInt()?.let { firmwareID ->
                val target = TpmsUtil.getInstance().getActivateMap().get(firmwareID)
                // The entry must be at least 60 characters long, because characters 58–59 are
                // taken.
                if (!target.isNullOrEmpty() && target.length >= 60) {
                    sensorIdStart = target.substring(58, 60).uppercase()
                }
            }
        }
        // A null result signals a successful feedback upload. It is turned into a success tip
        // posted through tipDialogMsg, so the tip observer below also displays it.
        vm.uploadFailProgrammeResult.observe(this) {
            if (it == null) {
                vm.tipDialogMsg.postValue(
                    Pair(TpmsApplication.context.getString(R.string.feedback_success), false)
                )
            }
        }
        vm.loadingMsg.observe(this) {
            setLoadingMsg(it)
        }
        // Every tip turns the light command off and refreshes the grid, then calls
        // restoreNeedFeedbackData. The dialog itself is shown only in programme mode.
        vm.tipDialogMsg.observe(this) { pair ->
            val msg = pair.first
            vm.sendLightCommand(false)
            if (isProgrammeMode) {
                showTipDialog(msg, false)
            }
            mBinding.rv.adapter?.notifyDataSetChanged()
            vm.restoreNeedFeedbackData()
        }
        vm.toastMsg.observe(this) {
            ToastUtil.show(it)
        }
        // The pair is (flag, stage code). The stage code picks the message: 1 searching, 2–5
        // programming, 6–7 waiting. Stages 7 and 8 also close the ring dialog. Any other code maps
        // to an empty message.
        vm.programmeLoadingMsg.observe(this) { pair ->
            if (isProgrammeMode) {
                val msg = when (pair.second) {
                    1 -> getString(R.string.searching_sensor)
                    2, 3, 4, 5 -> getString(R.string.is_programming_please_wait)
                    6 -> getString(R.string.programme_wait)
                    7 -> {
                        programmeLoadingDialog2?.dismiss()
                        getString(R.string.programme_wait)
                    }

                    8 -> {
                        programmeLoadingDialog2?.dismiss()
                        ""
                    }

                    else -> ""
                }
                // A blank message closes every loading dialog, except for stage 8, which goes on
                // to the branches below. For example, stage 0 closes everything, while stage 8
                // reaches a branch that closes both programme dialogs.
                if (msg.isBlank() && pair.second != 8) {
                    dismissLoading()
                    programmeLoadingDialog2?.dismiss()
                    programmeLoadingDialog?.dismiss()
                } else if (pair.first) {
                    when (pair.second) {
                        6 -> {
                            val progress =
                                ((vm.nowPackageBytesIndex - vm.startIndex) * 100).toFloat() /
                                        (vm.programmeData.length - vm.startIndex)
                            programmeLoadingDialog?.dismiss()
                            showProgrammeLoading2(msg, progress)
                        }

                        8 -> {
                            programmeLoadingDialog?.dismiss()
                            programmeLoadingDialog2?.dismiss()
                        }

                        else -> showProgrammeLoading(msg)
                    }
                } else {
                    // When the flag is false, stage 5 shows progress over the whole data. For
                    // example, with index 150 and length 600, the value is 25. Stage 6 in this
                    // branch falls through to the spinner.
                    when (pair.second) {
                        5 -> {
                            val progress = (vm.nowPackageBytesIndex * 100).toFloat() /
                                    vm.programmeData.length
                            programmeLoadingDialog?.dismiss()
                            showProgrammeLoading2(msg, progress)
                        }

                        8 -> {
                            programmeLoadingDialog?.dismiss()
                            programmeLoadingDialog2?.dismiss()
                        }

                        else -> showProgrammeLoading(msg)
                    }
                }
            }
        }
        // A non-null result is a sensor read for the selected wheel. A null result means the read
        // failed and marks the selected entry as failed.
        vm.activateResult.observe(this) { result ->
            result?.let {
                vm.sendLightCommand(null)
                val selectedEntity = getSelectedEntity()
                // existSensorID ignores the selected entry, so reading the same sensor again on
                // the same wheel is not counted as a repeat.
                if (existSensorID(it.sensorId)) {
                    selectedEntity.isFail = true
                    selectedEntity.errorMsg = getString(R.string.sensor_id_repeated)
                } else {
                    if (isOldSensorId) {
                        it.sensorOldId = it.sensorId
                        it.sensorId = -999L
                    } else {
                        // Keeps the wheel's previous ID as the old ID. When sensorId is negative
                        // (for example -999), the earlier sensorOldId is kept instead.
                        it.sensorOldId =
                            if (selectedEntity.sensorId < 0L) selectedEntity.sensorOldId else selectedEntity.sensorId
                    }
                    // Copies the read values into the selected entry after the old-ID field has
                    // been adjusted.
                    selectedEntity.copyValue(it)
                    if (isProgrammeMode) {
                        // If the view model reports that programming succeeded, the single-entry
                        // report is uploaded and selection moves on. Otherwise the copy-programme
                        // hint opens with the IDs just stored.
                        if (vm.activateIsProgrammeSuccess) {
                            vm.uploadSuccessProgramme(
                                vm.translationUploadInfo(
                                    vm.createReportInfo(requireActivity(), oe?.tpmsMenuAll, arrayListOf(selectedEntity))
                                )
                            )
                            autoSelectedNextItem()
                        } else {
                            copyProgramme()
                        }
                        (activity as? ActivateAndProgrammeActivity)?.synchronizationActivateInfoToProgramme(it)
                    } else {
                        autoSelectedNextItem()
                        (activity as? ActivateAndProgrammeActivity)?.synchronizationActivateInfoToProgramme(it)
                    }
                }
                mBinding.rv.adapter?.notifyDataSetChanged()
                mBinding.tableRv.adapter?.notifyDataSetChanged()
            } ?: run {
                vm.sendLightCommand(false)
                getSelectedEntity().isFail = true
                mBinding.rv.adapter?.notifyDataSetChanged()
                mBinding.tableRv.adapter?.notifyDataSetChanged()
            }
            // Runs for both the success and the failure case, so the next action starts with
            // isOldSensorId false.
            dismissLoading()
            isOldSensorId = false
        }
        vm.needActivate.observe(this) {
            // Resends the activate command for the selected position with true as the third
            // argument. firmware_id falls back to 0 when there is no entity.
            vm.sendActivateCommand(entity?.firmware_id ?: 0, getSelectedEntity().position, true)
        }
        //初始化仅有车型图的条目item data
        val templateArray = arrayListOf<ActivateResult>()
        // OE mode always builds 6 entries, whatever VEHICLE_TYPE is.
        val wheels = if (isOE) 6 else VEHICLE_TYPE
        for (i in 1..wheels) {
            val data = ActivateResult().apply {
                this.position = i
                this.positionTitle = i.toString()
                // Wheel 1 starts selected and its tire view starts activated.
                if (i == 1) {
                    isSelected = true
                    setSelected(1)
                }
            }
            templateArray.add(data)
        }

        if (isOE) {
            // OE mode hides the car diagram, and the table keeps the natural order 1..6.
            mBinding.clCar.visibility = View.GONE
            tableDataList.addAll(templateArray)
        } else {
            val count = templateArray.size
            // Worked example for 4 wheels: the loop visits indexes 1, 3, then overshoots and turns
            // back to 2, then 0. The table order is therefore t0, t1, t3, t2 with positions 1, 2,
            // 3, 4. With 6 wheels the order is t0, t1, t3, t5, t4, t2.
            if (count >= 4 && count < 7) {
                uiDataList.addAll(templateArray)
                //先按奇数下标升序、再按偶数下标降序排入表格，下标0的项放在最前
                var step = 2
                var index = 1
                while (index >= 0) {
                    if (index > count - 1) {
                        index--
                        step = -2
                    } else {
                        val data: ActivateResult = templateArray[index].apply {
                            // Index 0 always gets position 1. Every other item gets the next free
                            // number, counting from 2 because index 0 is inserted last.
                            position = if (index == 0) 1 else tableDataList.size + 2
                            context?.let {
                                TpmsUtil.getInstance()
                                    .initTirePositionName(it, this, VEHICLE_TYPE)
                            }
                        }
                        if (index == 0) {
                            tableDataList.add(0, data)
                            break
                        } else {
                            tableDataList.add(data)
                        }
                    }
                    index += step
                }
                //奇数个时最后一项追加到表格尾部
                if (count % 2 == 1) {
                    // With 5 wheels the loop skips index 4. That entry is appended here with its
                    // template position 5 left unchanged, giving t0, t1, t3, t2, t4.
                    tableDataList.add(templateArray.last().apply {
                        context?.let {
                            TpmsUtil.getInstance()
                                .initTirePositionName(it, this, VEHICLE_TYPE)
                        }
                    })
                }
            } else {
                // Counts outside 4..6 keep template order and leave uiDataList empty.
                tableDataList.addAll(templateArray)
            }
        }
        //初始化表格数据头部
        tableHeaderEntity = ActivateResult().apply {
            // Programme mode shows both new and old ID columns, while activate mode shows a single
            // ID column.
            if (isProgrammeMode) {
                this.sensorIdTitle = getString(R.string.new_id)
                this.oldSensorIdTitle = getString(R.string.old_id)
            } else {
                this.sensorIdTitle = getString(R.string.id)
            }
            pressureTitle = getString(R.string.pressure)
            temperatureTitle = getString(R.string.temperature)
            electricTitle = getString(R.string.battery)
        }
        ////////////////////初始化ui区域/////////////////////
        mBinding.rv.apply {
            layoutManager =
                GridLayoutManager(
                    context,
                    spanSize
                ).apply {
                    // ITEM_UI items take one of the two columns. Every other view type, and any
                    // position queried before the adapter is attached, spans the full width.
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            var spanRange = spanSize
                            (mBinding.rv.adapter as? ActivateAndProgrammeAdapterUsb)?.let { adapter ->
                                val itemViewType = adapter.getItemViewType(position)
                                if (itemViewType == adapter.ITEM_UI) {
                                    spanRange = 1
                                } else if (itemViewType == adapter.ITEM_UI_5) {
                                    spanRange = spanSize
                                } else if (itemViewType == adapter.ITEM_TABLE_HEADER) {
                                    spanRange = spanSize
                                } else if (itemViewType == adapter.ITEM_TABLE) {
                                    spanRange = spanSize
                                }
                            }
                            return spanRange
                        }
                    }
                }
            // Applies the stored ID, temperature and pressure display styles before any adapter
            // exists. For that reason no refresh is requested here.
            refreshUnit(false)
        }
        ////////////////////初始化table区域/////////////////////
        mBinding.tableRv.apply {
            layoutManager =
                (LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                ))
        }
        tableAdapter.apply {
            // The table's first row is always a header with both new and old ID titles, followed
            // by the wheel entries.
            addData(ActivateResult().apply {
                this.sensorIdTitle = getString(R.string.new_id)
                this.oldSensorIdTitle = getString(R.string.old_id)
                pressureTitle = getString(R.string.pressure)
                temperatureTitle = getString(R.string.temperature)
                electricTitle = getString(R.string.battery)
            })
            addData((tableDataList).toMutableList())
        }.also {
            mBinding.tableRv.adapter = it
            // A table click is routed through the rv adapter's selectedItem, and only when that
            // adapter holds table items. The grid and the table therefore change selection through
            // the same path.
            it.setOnTableItemClickListener { item ->
                (mBinding.rv.adapter as? ActivateAndProgrammeAdapterUsb)?.let { adapter ->
                    if (adapter.tableList.size > 0) {
                        LogUtils.e("agnb", item.positionTitle)
                        adapter.selectedItem(item)
                    }
                }
            }
        }
        ////////////////////初始化ui区域/////////////////////
        mBinding.rv.adapter =
            ActivateAndProgrammeAdapterUsb(
                requireActivity(),
                uiDataList, tableHeaderEntity, tableDataList, isProgrammeMode, isOE, sensorIdLength
            ).apply {
                // The adapter reports a position. The fragment then flags exactly the matching
                // entries as selected, lights the matching tire view and refreshes the table.
                setSelectListener { position ->
                    for (data in this@ProgrammeFragmentUsb.tableDataList) {
                        data.isSelected = data.position == position
                    }
                    this@ProgrammeFragmentUsb.setSelected(position)
                    mBinding.tableRv.adapter?.notifyDataSetChanged()
                }
            }
        mBinding.rv.addItemDecoration(VehicleUiDecorationUsb())
        // Tapping a tire drawn in rv also goes through the adapter's selectedItem.
        mBinding.rv.onTireClickedListener = {
            (mBinding.rv.adapter as? ActivateAndProgrammeAdapterUsb)?.selectedItem(it)
        }

        // Activate mode relabels the main button and hides the auto-create and copy-create
        // buttons.
        if (!isProgrammeMode) {
            mBinding.tvActivateOrManualCreate.text = getString(R.string.activate)
            mBinding.tvAutoCreate.visibility = View.GONE
            mBinding.tvCopyCreate.visibility = View.GONE
        }
        // Programme mode opens the manual ID dialog. Activate mode first shows the hint while
        // activateRemind is set, then sends the activate command for the selected position.
        mBinding.tvActivateOrManualCreate.setOnClickListener { view ->
            SystemUtil.preventMultipleClick(view)
            isOldSensorId = false
            if (isProgrammeMode) {
                showInputID()
                return@setOnClickListener
            }
            if (MmkvUtils.getInstance().activateRemind) {
                showActivateHint()
                return@setOnClickListener
            }
            vm.sendActivateCommand(entity?.firmware_id ?: 0, getSelectedEntity().position)
        }
        mBinding.tvAutoCreate.setOnClickListener { view ->
            SystemUtil.preventMultipleClick(view)
            isOldSensorId = false
            if (sensorIdLength == 0) {
                ToastUtil.show(getString(R.string.no_activate_file_match))
                return@setOnClickListener
            }
            // Generates IDs until one matches no entry at all, including the selected one.
            var autoCreateSensorId: Long
            do {
                autoCreateSensorId = TpmsUtil.getInstance().autoCreateSensorId(sensorIdLength, sensorIdStart)
            } while (haveExistSensorId(autoCreateSensorId))
            // Display style 0 formats as hex, anything else as decimal. For example, with length
            // 8, style 0 and ID 0x1A2B, the text is "00001a2b"; showProgrammeHint uppercases it.
            val styleStr = if (MmkvUtils.getInstance().sensorIdShowStyle == 0) "x" else "d"
            showProgrammeHint("%0${sensorIdLength}${styleStr}".format(autoCreateSensorId))
        }
        mBinding.tvCopyCreate.setOnClickListener { view ->
            SystemUtil.preventMultipleClick(view)
            val sensorOldId = getSelectedEntity().sensorOldId
            // When the selected wheel has neither a current nor an old ID, the sensor is read
            // first with isOldSensorId set, and the read result later leads into copyProgramme.
            // The programmeRemind hint may come first.
            if (getSelectedEntity().sensorId < 0L && sensorOldId < 0L) {
                isOldSensorId = true
                if (MmkvUtils.getInstance().programmeRemind) {
                    showActivateHint()
                    return@setOnClickListener
                }
                vm.sendActivateCommand(entity?.firmware_id ?: 0, getSelectedEntity().position)
                return@setOnClickListener
            }
            copyProgramme()
        }
        // With six wheels the views lf, rf, rr, rr2, lr, lr2 map to positions 1–6, matching the
        // 6-wheel branch of setSelected.
        if (wheels == 6) {
            mBinding.st.visibility = View.GONE
            val poss = arrayListOf(
                mBinding.lf, mBinding.rf,
                mBinding.rr, mBinding.rr2,
                mBinding.lr, mBinding.lr2
            )
            for ((index, value) in poss.withIndex()) {
                value.setOnClickListener {
                    val position = index + 1
                    setSelected(position)
                    for (data in tableDataList) {
                        data.isSelected = data.position == position
                        mBinding.tableRv.adapter?.notifyDataSetChanged()
                        mBinding.rv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        } else {
            // With five wheels ST is position 5. With four wheels it is hidden and LR is position
            // 4.
            if (wheels == 4) {
                mBinding.st.visibility = View.GONE
            } //四轮车不可设置ST位
            mBinding.rr2.visibility = View.GONE
            mBinding.lr2.visibility = View.GONE
            val poss = arrayListOf(
                mBinding.lf, mBinding.rf,
                mBinding.rr,
                mBinding.lr, mBinding.st
            )
            for ((index, value) in poss.withIndex()) {
                value.setOnClickListener {
                    val position = index + 1
                    setSelected(position)
                    for (data in tableDataList) {
                        data.isSelected = data.position == position
                        mBinding.tableRv.adapter?.notifyDataSetChanged()
                        mBinding.rv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Created lazily, on first use in initView, so it picks up isProgrammeMode and sensorIdLength
     * as set by getInstance.
     */
    private val tableAdapter: ActivateTableAdapter by lazy {
        ActivateTableAdapter(
            isProgrammeMode,
            sensorIdLength
        )
    }

    // 选中指定位置的轮胎
    val a: (Int) -> Unit = { setSelected(it) }

    /**
     * 右侧自动移动到下一条数据.
     */
    fun autoSelectedNextItem() {
        // Moves the selection from the first selected entry to the next one, unless
        // needShowTireInfoUi returns true for that next entry or the selected entry is already
        // last. index + 2 turns the 0-based next index into its 1-based position: selected index 0
        // leads to setSelected(2).
        for ((index, data) in tableDataList.withIndex()) {
            if (data.isSelected) {
                if (index + 1 < tableDataList.size) {
                    tableDataList[index + 1].also {
                        if (!TpmsUtil.getInstance().needShowTireInfoUi(it)) {
                            data.isSelected = false
                            it.isSelected = true
                            setSelected(index + 2)
                        }
                    }
                }
                break
            }
        }
    }

    /**
     * Checks for a duplicate among the other wheels only. The selected entry is excluded because
     * it is about to receive the new ID.
     */
    fun existSensorID(newSensorId: Long): Boolean {
        for (data in tableDataList) {
            if (!data.isSelected && data.sensorId == newSensorId) {
                return true
            }
        }
        return false
    }

    /**
     * Checks every entry, including the selected one, so an auto-created ID never equals any ID
     * already shown.
     */
    private fun haveExistSensorId(newSensorId: Long): Boolean {
        var exist = false
        for (data in tableDataList) {
            if (data.sensorId == newSensorId) {
                exist = true
            }
        }
        return exist
    }

    /**
     * Copies the current display-style settings into each entry. Pass false when the adapters are
     * not attached yet.
     */
    fun refreshUnit(refreshUI: Boolean = true) {
        for (entity in tableDataList) {
            entity.idShowStyle = MmkvUtils.getInstance().sensorIdShowStyle
            entity.temperatureShowStyle = MmkvUtils.getInstance().temperatureShowStyle
            entity.pressureShowStyle = MmkvUtils.getInstance().pressureShowStyle
        }
        if (refreshUI) {
            mBinding.rv.adapter?.notifyDataSetChanged()
            mBinding.tableRv.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 当条目被选中
     */
    private fun setSelected(position: Int) {
        // Clears all seven tire views first, so that at most one stays activated. A position with
        // no matching view leaves all of them cleared.
        mBinding.lf.isActivated = false
        mBinding.rf.isActivated = false
        mBinding.rr.isActivated = false
        mBinding.rr2.isActivated = false
        mBinding.lr.isActivated = false
        mBinding.lr2.isActivated = false
        mBinding.st.isActivated = false
        if (VEHICLE_TYPE == 6) {
            when (position) {
                1 -> mBinding.lf.isActivated = true
                2 -> mBinding.rf.isActivated = true
                3 -> mBinding.rr.isActivated = true
                4 -> mBinding.rr2.isActivated = true
                5 -> mBinding.lr.isActivated = true
                6 -> mBinding.lr2.isActivated = true
                else -> {}
            }
        } else if (VEHICLE_TYPE == 4) {
            when (position) {
                1 -> mBinding.lf.isActivated = true
                2 -> mBinding.rf.isActivated = true
                3 -> mBinding.rr.isActivated = true
                4 -> mBinding.lr.isActivated = true
                else -> {}
            }
        } else {
            when (position) {
                1 -> mBinding.lf.isActivated = true
                2 -> mBinding.rf.isActivated = true
                3 -> mBinding.rr.isActivated = true
                4 -> mBinding.lr.isActivated = true
                5 -> mBinding.st.isActivated = true
                else -> {}
            }
        }
    }

    /**
     * 复制编程
     */
    private fun copyProgramme() {
        // Formats the old ID when one exists (>= 0), and the current ID otherwise, to
        // sensorIdLength digits. For example, old ID 0x1234 with length 8 in hex gives "00001234".
        // Sending happens only after the hint is confirmed.
        isOldSensorId = false
        val sensorOldId = getSelectedEntity().sensorOldId
        val sensorId = getSelectedEntity().sensorId
        if (sensorIdLength == 0) {
            ToastUtil.show(getString(R.string.no_activate_file_match))
            return
        }
        val styleStr = if (MmkvUtils.getInstance().sensorIdShowStyle == 0) "x" else "d"
        val format =
            "%0${sensorIdLength}${styleStr}".format(if (sensorOldId < 0) sensorId else sensorOldId)
        showProgrammeHint(format)
    }

    /**
     * 激活提示 dialog
     */
    private fun showActivateHint() {
        // Tapping the text toggles the checkbox. On confirm, the remind flag is saved as the
        // inverse of the checkbox, for programme or activate mode depending on the current mode,
        // and the activate command for the selected position is sent.
        val customDialog = CustomDialog(requireActivity(), getString(R.string.tip))
        customDialog.setBackground(R.drawable.common_dialog_bg_white)
        val inflate =
            LayoutInflater.from(requireActivity())
                .inflate(com.zenmeno.tpms.R.layout.dialog_activate_hint, null, false)
        val binding = DataBindingUtil.bind<DialogActivateHintBinding>(inflate)
        binding?.let {
            it.tvCheck.setOnClickListener { _ ->
                binding.ivCheck.isChecked = !binding.ivCheck.isChecked
            }
            customDialog.setOnConfirmClickedListener { _ ->
                if (isProgrammeMode) {
                    MmkvUtils.getInstance().saveProgrammeRemind(!binding.ivCheck.isChecked)
                } else {
                    MmkvUtils.getInstance().saveActivateRemind(!binding.ivCheck.isChecked)
                }
                vm.sendActivateCommand(entity?.firmware_id ?: 0, getSelectedEntity().position)
                customDialog.dismiss()
            }
        }
        customDialog.setCancelable(true)
        customDialog.addContentView(inflate)
        customDialog.show()
    }

    /**
     * 显示编程提示 dialog
     */
    private fun showProgrammeHint(sensorId: String) {
        // Shows the ID to be programmed. Decimal mode pads it to 10 characters and hex mode pads
        // it to sensorIdLength, with zeros in both cases.
        val customDialog = CustomDialog(requireActivity(), getString(R.string.tip))
        customDialog.setBackground(R.drawable.common_dialog_bg_white)
        val inflate =
            LayoutInflater.from(requireActivity())
                .inflate(com.zenmeno.tpms.R.layout.dialog_programme_hint, null, false)
        val binding = DataBindingUtil.bind<DialogProgrammeHintBinding>(inflate)
        binding?.let {
            val isDecimalMode = MmkvUtils.getInstance().sensorIdShowStyle == 1
            it.ivHint.setImageResource(R.drawable.tpms_program_hint_usb)
            val format = "%" + (if (isDecimalMode) "10" else sensorIdLength.toString()) + "s"
            var showId = format.format(sensorId.uppercase()).replace(" ", "0")
            it.tvSensorId.text = showId
            customDialog.setOnConfirmClickedListener { _ ->
                //十进制显示时转换为十六进制下发
                if (isDecimalMode) {
                    showId = sensorId.toLong().toString(16)
                }
                showId = "%8s".format(showId).replace(" ", "0")
                vm.sendProgrammeCommand(entity?.firmware_id ?: 0, 1, showId)
                customDialog.dismiss()
            }
        }
        customDialog.mBinding.tvConfirm.text = getString(R.string.start_programme)
        customDialog.addContentView(inflate)
        customDialog.show()
        customDialog.setCancelable(true)
    }

    /**
     * Programme mode only. Copies the result into the entry with the same position, and does
     * nothing when no entry has that position.
     */
    fun synchronizationActivateInfoToProgramme(activateResult: ActivateResult) {
        if (!isProgrammeMode) return
        val target =
            tableDataList.find { it.position == activateResult.position } ?: return
        target.copyValue(activateResult)
        mBinding.rv.adapter?.notifyDataSetChanged()
        mBinding.tableRv.adapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return com.zenmeno.tpms.R.layout.fragment_activate_or_programme_usb
    }

    /**
     * Writes the report when the fragment is destroyed, whether or not any wheel was processed;
     * saveReport decides whether anything is written.
     */
    override fun onDestroy() {
        super.onDestroy()
        saveReport()
    }

    override fun onResume() {
        super.onResume()
        // Registers the USB data listener again each time the fragment resumes.
        vm.setOnUsbcomDataReceivedListener()
    }

    private fun saveReport() {
        // -999 marks an unset ID. A report is written only if some wheel has an ID or has failed.
        val needSave = tableDataList.any {
            it.sensorId != -999L || it.sensorOldId != -999L || it.isFail
        }
        if (needSave) {
            // Report info and context are taken on the main thread, before the coroutine starts.
            val reportInfo = vm.createReportInfo(requireActivity(), oe?.tpmsMenuAll, tableDataList)
            val reportContext = requireContext()
            // MainScope is not tied to this fragment, so the PDF work continues after destruction.
            MainScope().launch(Dispatchers.IO) {
            try {
            //生成pdf
            val generated =
                PDFReportsUtils().createPdfReportNormal(reportContext, reportInfo, isOE)

            //盖章
            if (generated) {
                val pdfFile = File(reportInfo.pdfFileName)
                val fileInputStream = FileInputStream(pdfFile)
                // The input stream is closed once PdfReader has been built from it, before the
                // same path is opened for writing.
                val reader = fileInputStream.use {
                    PdfReader(
                        fileInputStream
                    )
                }
                // Opening the same path for writing truncates the file. The stamper therefore
                // writes from the reader's copy.
                val outputStream = FileOutputStream(reportInfo.pdfFileName)
                try {
                val stamp = PdfStamper(
                    reader,
                    outputStream
                )
                try {

                val imageStream =
                    PDFSignatureTool.Bitmap2Bytes(
                        PDFSignatureTool.drawableToBitmap(
                            ContextCompat.getDrawable(reportContext, R.drawable.report_seal)
                        )
                    )

                // 读取图章图片，这个image是itext包的image
                val image = Image.getInstance(imageStream)
                // Draws on page 1 above its existing content.
                val under = stamp.getOverContent(1)
                // Scales the seal to two thirds of its size; for example, 300×150 becomes 200×100.
                val width = image.plainWidth / 1.5f
                val height = image.plainHeight / 1.5f
                image.scaleToFit(width, height)
                val sizeWithRotation: Rectangle = stamp.getReader().getPageSizeWithRotation(1)
                val pageHeight = sizeWithRotation.height
                val pageWidth = sizeWithRotation.width
                // PDF coordinates start at the bottom-left corner. The seal therefore sits 20
                // points from the right edge with its bottom edge at mid-page; for example, on a
                // 595×842 page with a 200-wide seal, it is placed at (375, 421).
                val widthLoc: Float = pageWidth - 20 - image.scaledWidth
                val heightLoc = pageHeight / 2
                image.setAbsolutePosition(widthLoc, heightLoc)
                under.addImage(image)
                } finally {
                // Closing the stamper writes the stamped PDF to outputStream. The outer finally
                // then closes the reader and the stream.
                stamp.close()
                }
                } finally {
                reader.close()
                outputStream.close()
                }
            }
            } catch (e: Exception) {
                // Failures are only logged, and no message reaches the user.
                LogUtils.e("saveReport", e.toString())
            }
            }
        }
    }

    /**
     * On confirm, shows an uploading message and uploads a report covering all wheels as failure
     * feedback. The outcome comes back through uploadFailProgrammeResult.
     */
    fun showFeedbackDialog(msg: String = getString(R.string.feedback_hint)) {
        dismissLoading()
        //显示反馈窗口
        val feedbackDialog = CommonDialog(
            requireActivity(),
            getString(R.string.tip), msg
        )
        feedbackDialog.setOnConfirmClickedListener { _ ->
            setLoadingMsg(getString(R.string.uploading_feedback_info))
            vm.uploadFailProgramme(
                vm.translationUploadInfo(
                    vm.createReportInfo(requireActivity(), oe?.tpmsMenuAll, tableDataList)
                )
            )
            feedbackDialog.dismiss()
        }
        feedbackDialog.show()
    }

    /**
     * Closes the tip and programme dialogs so the base loading view does not stack on top of them.
     */
    override fun showLoading() {
        tipDialog?.dismiss()
        programmeLoadingDialog?.dismiss()
        programmeLoadingDialog2?.dismiss()
        super.showLoading()
    }

    override fun setLoadingMsg(msg: String?) {
        tipDialog?.dismiss()
        programmeLoadingDialog?.dismiss()
        programmeLoadingDialog2?.dismiss()
        super.setLoadingMsg(msg)
    }

    /**
     * The dialog is built once and reused. While it is showing, a new message is not applied,
     * because only a hidden dialog gets new text.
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

        if (dialog != null && !dialog!!.isShowing) {
            dialog?.setTitle(getString(R.string.tip))?.setContentText(msg)?.show()
        }
        // Loading dialogs are closed on the UI thread, so this also works when called from another
        // thread.
        requireActivity().runOnUiThread {
            dismissLoading()
            programmeLoadingDialog?.dismiss()
            programmeLoadingDialog2?.dismiss()
        }
    }

    companion object {
        /**
         * Applies the arguments before the fragment is attached. For example, wheel 16 gives
         * VEHICLE_TYPE 6 and id_byte 32 gives sensorIdLength 8.
         */
        fun getInstance(
            isProgrammeMode: Boolean,
            isOE: Boolean,
            entity: TpmsMenuAll?,
            oe: TpmsOrOE?
        ): ProgrammeFragmentUsb {
            return ProgrammeFragmentUsb().apply {
                this.setProgrammeMode(isProgrammeMode)
                this.setOE(isOE)
                this.oe = oe
                this.entity = entity
                entity?.wheel?.let {
                    this.VEHICLE_TYPE = it.toInt() % 10
                }
                entity?.id_byte?.let {
                    this.sensorIdLength = (it.toInt() / 4)
                }
            }
        }
    }

    fun showInputID() {
        //显示对话框&初始化控件状态
        val customDialog =
            CustomDialog(requireActivity(), getString(R.string.input_id))
        customDialog.setBackground(R.drawable.common_dialog_bg_white)
        val inflate =
            LayoutInflater.from(requireActivity())
                .inflate(com.zenmeno.tpms.R.layout.dialog_input_id, null, false)
        val binding = DataBindingUtil.bind<DialogInputIdBinding>(inflate)
        binding?.let {
            // maxId is sensorIdLength F digits; for example, length 8 gives 4294967295, which has
            // 10 decimal digits. Decimal input may therefore be 8 to 10 digits long, while hex
            // input is exactly sensorIdLength digits.
            val isDecimalMode = MmkvUtils.getInstance().sensorIdShowStyle == 1
            val stringBuilder = StringBuilder()
            for (i in 0 until sensorIdLength) {
                stringBuilder.append("F")
            }
            val maxId = stringBuilder.toString().toLong(16)
            val endRange = if (isDecimalMode) maxId.toString().length else sensorIdLength
            val minLength = sensorIdLength
            val size =
                if (isDecimalMode) "$minLength ~ $endRange" else "$sensorIdLength"
            it.tvCreateIdTitle.text = String.format(
                Locale.ENGLISH, getString(R.string.input_8_sensor_id), size
            )
            // Six keys per row.
            it.rvInput.layoutManager =
                StaggeredGridLayoutManager(6, LinearLayoutManager.VERTICAL)
            it.rvInput
                .apply {
                    adapter = InputIdAdapter(
                        requireActivity(),
                        arrayListOf<String>().apply {
                            val string =
                                if (isDecimalMode) "1,2,3,4,5,×,6,7,8,9,0" else "1,2,3,4,5,×,6,7,8,9,0,A,B,C,D,E,F"
                            addAll(string.split(","))
                        }).apply {
                        this.isDec = isDecimalMode
                        setOnItemClick { value ->
                            //×为删除键，其余按键在未超过长度时追加
                            val text = binding.tvSensorId.text.toString()
                            if (value == "×") {
                                if (text.isNotEmpty()) {
                                    binding.tvSensorId.setText(text.substring(0, text.length - 1))
                                }
                            } else if (text.length < endRange) {
                                binding.tvSensorId.setText(text + value)
                            }
                        }
                    }
                }
            it.rvInput.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Half of dp6 on each side, so neighbouring keys are separated by dp6 in
                    // total.
                    outRect.left = getDp6() / 2
                    outRect.right = getDp6() / 2
                    outRect.bottom = getDpp()
                }
            })
            //监听输入的值，如果不合法则提示
            customDialog.setOnConfirmClickedListener { _ ->
                val input = binding.tvSensorId.text.toString()
                // The checks run in order: non-empty, non-zero, at least minLength digits, and
                // within maxId in decimal mode. The first check that fails shows a toast and keeps
                // the dialog open.
                if (input.isNotEmpty()) {
                    val inputId = if (isDecimalMode) input.toLong() else input.toLong(16)
                    if (inputId == 0L) {
                        ToastUtil.show(getString(R.string.sensor_id_not_arrow_0).format())
                        return@setOnConfirmClickedListener
                    }
                    if (input.length < minLength) {
                        ToastUtil.show(
                            getString(R.string.sensor_id_not_arrow_greater_s).format(minLength.toString())
                        )
                        return@setOnConfirmClickedListener
                    }
                    if (isDecimalMode && inputId > maxId) {
                        ToastUtil.show(getString(R.string.sensor_id_max).format(maxId.toString()))
                        return@setOnConfirmClickedListener
                    }
                    showProgrammeHint(input)
                    customDialog.dismiss()
                    return@setOnConfirmClickedListener
                }
                ToastUtil.show(getString(R.string.sensor_id_not_arrow_null).format())
            }
        }
        customDialog.addContentView(inflate)
        customDialog.show()
    }

    /**
     * Wraps the first two characters in a colored font tag and keeps the rest as plain text; a
     * string shorter than 2 characters stays uncolored. API 24 and higher use the non-deprecated
     * fromHtml overload.
     */
    private fun formatSensorIdStartToHtmlString(newId: String):Spanned {
        val stringBuilder = StringBuilder()
        if (newId.length >= 2) {
            stringBuilder.append("<font color='#00CC74'>")
            stringBuilder.append(newId.substring(0, 2))
            stringBuilder.append("</font>")
            stringBuilder.append(newId.substring(2, newId.length))
        } else {
            stringBuilder.append(newId)
        }
        val fromHtml: Spanned
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromHtml = Html.fromHtml(stringBuilder.toString(), Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            fromHtml = Html.fromHtml(stringBuilder.toString())
        }
        return fromHtml
    }

    /**
     * 编程加载中Dialog
     */
    private fun showProgrammeLoading(msg: String) {
        // Built only when no spinner dialog exists. Later calls just change the title and show it
        // again.
        if (programmeLoadingDialog == null) {
            val loadingDialog = CustomDialog(requireActivity(), msg)
            val inflate =
                LayoutInflater.from(requireActivity())
                    .inflate(com.zenmeno.tpms.R.layout.dialog_programme, null, false)
            val binding = DataBindingUtil.bind<DialogProgrammeBinding>(inflate)
            binding?.let {
                (it.pb.drawable as AnimationDrawable).start()
            }
            loadingDialog.hideCancel()
            loadingDialog.hideConfirm()
            loadingDialog.addContentView(inflate)
            loadingDialog.setOnDismissListener {
                programmeLoadingDialog = null
            }
            this.programmeLoadingDialog = loadingDialog
        }
        programmeLoadingDialog?.setTitle(msg)
        programmeLoadingDialog?.show()
    }

    /**
     * 编程加载中Dialog 展示变更调用回调
     */
    fun showProgrammeLoading2(msg: String, progress: Float) {
        // Built only when no ring dialog exists. Later calls update the text and the progress
        // value through the captured views, then show the dialog.
        if (programmeLoadingDialog2 == null) {
            val dialog =
                CustomDialog(requireActivity(), getString(R.string.title_programming))
            val inflate =
                LayoutInflater.from(requireActivity())
                    .inflate(com.zenmeno.tpms.R.layout.dialog_ring_progrees, null, false)
            val binding = inflate.let { DataBindingUtil.bind<DialogRingProgreesBinding>(it) }
            binding?.let {
                this.tvProgrammeLoading2 = binding.tvMsg
                this.semicircleView = binding.pb

            }
            dialog.hideCancel()
            dialog.hideConfirm()
            dialog.addContentView(inflate)
            dialog.setOnDismissListener {
                programmeLoadingDialog2 = null
            }
            this.programmeLoadingDialog2 = dialog
        }
        //显示loading文本
        tvProgrammeLoading2?.text = msg
        semicircleView?.setProgress(progress)
        programmeLoadingDialog2?.show()
    }
}
