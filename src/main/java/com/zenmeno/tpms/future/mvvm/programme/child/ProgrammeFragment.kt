/*
 * Drives a screen for writing new sensor IDs to tire positions: it shows a vehicle diagram and a
 * table with one row per tire, lets the user pick a tire, and then type, copy or auto-generate an
 * ID that is sent to ProgrammeViewModel as a programming command. getInstance must set isOE,
 * entity, VEHICLE_TYPE and sensorIdLength before the fragment starts, because tireCount and
 * tableAdapter are lazy and keep those values from their first use. Selection and result changes
 * are made on the ActivateResult row objects, and the adapters are then told to redraw. LiveData
 * from the view model drives the tire selection and two loading dialogs while programming runs,
 * and synchronizationActivateInfoToProgramme merges activation results back into the rows. When
 * the fragment is destroyed, the rows become a stored report and a sealed PDF if any tire holds
 * data.
 */
package com.zenmeno.tpms.future.mvvm.programme.child

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.Utils
import com.zenmeno.tpms.adapter.ActivateAndProgrammeAdapter
import com.zenmeno.tpms.adapter.InputIdAdapter
import com.zenmeno.tpms.databinding.DialogInputIdBinding
import com.zenmeno.tpms.databinding.DialogProgrammeBinding
import com.zenmeno.tpms.databinding.DialogProgrammeHintBinding
import com.zenmeno.tpms.databinding.FragmentActivateOrProgrammeBinding
import com.zenmeno.tpms.db.TpmsModule
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.util.PDFReportsUtils
import com.zenmeno.tpms.util.PDFSignatureTool
import com.zenmeno.tpms.util.TpmsUtil
import com.zenmeno.tpms.widget.VehicleUiDecoration
import com.lowagie.text.Image
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfStamper
import com.evtavo.baseres.base.mvvm.BaseFragment
import com.evtavo.baseres.constant.DpConstant
import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.baseres.widget.CustomDialog
import com.evtavo.tt.baseres.R
import com.evtavo.tt.baseres.databinding.DialogTpmsProgrammingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale

class ProgrammeFragment : BaseFragment<FragmentActivateOrProgrammeBinding, ProgrammeViewModel>() {
    /**
     * When true, the car diagram is hidden, tireCount is fixed at 6 and the position rows go into
     * the table in their natural order.
     */
    var isOE = false

    /**
     * Supplies wheel, id_byte and firmware_id. When it is null, VEHICLE_TYPE and sensorIdLength
     * keep their defaults and commands carry firmware id 0.
     */
    var entity: TpmsMenuAll? = null

    /**
     * Passed to report creation, and its isOE flag chooses the PDF variant in saveReport.
     */
    var oe: TpmsOrOE? = null
    /**
     * Built lazily by showProgrammeLoading and set back to null by its own dismiss listener, so a
     * dismissed dialog is built again by the next state message that needs it.
     */
    private var programmeLoadingDialog: CustomDialog? = null
    private var programmeLoadingDialog2: CustomDialog? = null
    /**
     * These three views come from the progress dialog's binding when that dialog is built, and
     * showProgrammeLoading2 updates them on every call.
     */
    private var semicircleView: ProgressBar? = null
    private var tvProgrammeLoading2: TextView? = null
    private var tvProgress: TextView? = null
    /**
     * Set when a programming command is sent and cleared by the next synchronized activation
     * result. While it is set, that result moves the selection on to the next tire and counts as a
     * new ID rather than an old one.
     */
    private var afterProgramming = false
    override fun getLayoutId() = com.zenmeno.tpms.R.layout.fragment_activate_or_programme

    companion object {
        /**
         * Fields are assigned before the fragment is attached, because tireCount and tableAdapter
         * read them lazily. Example: a wheel value of 14 gives VEHICLE_TYPE 14 % 10 = 4, and an
         * id_byte of 32 gives sensorIdLength 32 / 4 = 8.
         */
        fun getInstance(isOE: Boolean, entity: TpmsMenuAll?, oe: TpmsOrOE?): ProgrammeFragment {
            return ProgrammeFragment().apply {
                this.isOE = isOE
                this.entity = entity
                this.oe = oe
                entity?.wheel?.let {
                    this.VEHICLE_TYPE = it.toInt() % 10
                }
                entity?.id_byte?.let {
                    this.sensorIdLength = it.toInt() / 4
                }
            }
        }
    }

    private val uiDataList = ArrayList<ActivateResult>()//轮子位置，主要用于显示轮子部分数据
    private val tableDataList = ArrayList<ActivateResult>()//table数据

    /**
     * Number of grid columns. ITEM_UI cells take one column and every other view type spans both.
     */
    private val spanSize = 2

    /**
     * Lazy, so it reads sensorIdLength after getInstance has set it. The first access is in
     * initView.
     */
    private val tableAdapter by lazy { ActivateTableAdapter(true, sensorIdLength) }
    private var VEHICLE_TYPE = 4
    private var sensorIdLength = 8
    /**
     * Prefix handed to the ID generator. It stays empty unless the firmware's activation entry has
     * at least 60 characters.
     */
    private var sensorIdStart = ""

    /**
     * Worked out once on first use, so later changes to isOE or VEHICLE_TYPE do not affect it.
     */
    private val tireCount by lazy {
        if (isOE)
            6
        else VEHICLE_TYPE
    }
    var dp20 = DpConstant.dp20InPx
    var dp6 = SystemUtil.dp2px(6f)
    var dp5 = SystemUtil.dp2px(5f)
    /**
     * dp_86 minus twice dp_40. showInputID uses it as the bottom gap under each keypad key.
     */
    var dpp = (Utils.getApp().resources.getDimensionPixelSize(R.dimen.dp_86)) - (Utils.getApp().resources.getDimensionPixelSize(
        R.dimen.dp_40) * 2)
    var dp1 = DpConstant.dp1InPx

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        if (mBinding.tpmsCarBg.context != null) {
            // The car background image is chosen by tire count: 5, 6, or the default image for any
            // other count.
            when (tireCount) {
                5 -> mBinding.tpmsCarBg.setImageResource(R.drawable.tpms_car_bg_five)
                6 -> mBinding.tpmsCarBg.setImageResource(R.drawable.tpms_car_bg_six)
                else -> mBinding.tpmsCarBg.setImageResource(R.drawable.tpms_car_bg)
            }
        }
        entity?.firmware_id?.let {
            val activate = TpmsUtil.instance.getActivateMap()[it.toInt()]
            if (!activate.isNullOrEmpty() && activate.length >= 60) {
                // Characters 58 and 59 of the activation entry, uppercased, become the prefix for
                // auto-created IDs.
                sensorIdStart = activate.substring(58, 60).uppercase(Locale.ROOT)
            }
        }
        // A selection coming from the device updates the screen and is not sent back to the view
        // model.
        vm.selectedTirePositionFromDevice.observe(this) {
            onSelectedPositionChanged(it)
        }
        vm.selectedTirePositionAfter.observe(this) {
            onTireClickCallback(it)
        }


        vm.programmeLoadingMsg.observe(this) {
            onProgrammeStateChanged(it)
        }

        // Rows are numbered 1..tireCount, and the first tire starts out selected.
        val positionList = ArrayList<ActivateResult>()
        for (i in 1..tireCount) {
            val row = ActivateResult()
            row.position = i
            row.positionTitle = "$i"
            if (i == 1) {
                row.isSelected = true
            }
            positionList.add(row)
        }
        if (!isOE) {
            val size = positionList.size
            // Only 4, 5 or 6 tires are reordered, and only in that case does uiDataList share the
            // same row objects. Any other count keeps natural order and leaves uiDataList empty.
            if (size in 4..6) {
                uiDataList.addAll(positionList)
                // walk the odd indices upwards, then the even indices back down to 0
                var step = 2
                var i = 1
                // For six rows, the walk visits indices 1, 3 and 5, turns at 7, then visits 4 and
                // 2, and inserts index 0 first. The table order becomes 0,1,3,5,4,2 with positions
                // renumbered 1..6. For five rows the turn drops i to 4 and steps on to 2, so index
                // 4 is left for the odd-size block below.
                while (i >= 0) {
                    if (i > size - 1) {
                        i--
                        step = -2
                    } else {
                        val tmpData = positionList[i]
                        // This renumbers the very objects that uiDataList also holds, so their
                        // positions change there too.
                        tmpData.position = if (i == 0) 1 else tableDataList.size + 2
                        val context = context
                        if (context != null)
                            TpmsUtil.instance.initTirePositionName(context, tmpData, VEHICLE_TYPE)
                        if (i == 0) {
                            tableDataList.add(0, tmpData)
                            break
                        }
                        tableDataList.add(tmpData)
                    }
                    i += step
                }
                // With an odd count, the last row was skipped by the walk. It is appended at the
                // end with its original position, e.g. position 5 of five.
                if (size % 2 == 1) {
                    val tmpData = positionList.last()
                    val context = context
                    if (context != null)
                        TpmsUtil.instance.initTirePositionName(context, tmpData, VEHICLE_TYPE)
                    tableDataList.add(tmpData)
                }
            } else {
                tableDataList.addAll(positionList)
            }

        } else {
            // OE mode hides the diagram and does no reordering.
            mBinding.clCar.visibility = View.GONE
            tableDataList.addAll(positionList)

        }
        mBinding.tableRv.layoutManager = LinearLayoutManager(mBinding.tableRv.context, RecyclerView.VERTICAL, false)
        // A header row carrying the column titles is added before the data rows.
        tableAdapter.addData(ActivateResult().apply {
            this.sensorIdTitle = getString(R.string.new_id)
            this.oldSensorIdTitle = getString(R.string.old_id)
            this.pressureTitle = getString(R.string.pressure)
            this.temperatureTitle = getString(R.string.temperature)
            this.electricTitle = getString(R.string.battery)
        })
        tableAdapter.addData(tableDataList.toMutableList())
        mBinding.tableRv.adapter = tableAdapter

        mBinding.rv.layoutManager = GridLayoutManager(context, spanSize).apply {
            // Each ITEM_UI tire cell takes half the width. ITEM_UI_5, any other type, and a
            // missing or foreign adapter all get the full width.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val adapter = mBinding.rv.adapter
                    if (adapter != null) {
                        if (adapter is ActivateAndProgrammeAdapter) {
                            return when (adapter.getItemViewType(position)) {
                                adapter.ITEM_UI -> 1
                                adapter.ITEM_UI_5 -> spanSize
                                else -> spanSize
                            }
                        }
                    }
                    return spanSize
                }
            }
        }
        // This runs before the grid adapter is attached, so only the table redraws here. What
        // matters is the style fields it writes into the rows.
        refreshUnit()
        mBinding.rv.adapter = ActivateAndProgrammeAdapter(requireActivity(),
                uiDataList, isOE, sensorIdLength).apply {
            setSelectListener {
                onTireSelected(it)

            }
        }
        // The vehicle decoration is added only after the RecyclerView has been laid out.
        mBinding.rv.post {
            addVehicleDecoration()
        }
        mBinding.rv.onTireClickedListener = {
            onActivateResultSelected(it)
        }
        tableAdapter.setOnTableItemClickListener {
            onActivateResultChanged(it)
        }

        // Manual entry is offered only when an ID length is known.
        mBinding.tvActivateOrManualCreate.visibility = if (sensorIdLength == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mBinding.tvActivateOrManualCreate.setOnClickListener {
            SystemUtil.preventMultipleClick(it)
            showInputID()
        }
        mBinding.tvAutoCreate.setOnClickListener {
            SystemUtil.preventMultipleClick(it)
            autoCreateProgramme()
        }
        mBinding.tvCopyCreate.setOnClickListener {
            SystemUtil.preventMultipleClick(it)
            val oldId = getSelectedEntity().sensorOldId
            // Copying needs at least one non-negative ID on the selected row.
            if (getSelectedEntity().sensorId < 0 && oldId < 0) {
                ToastUtil.show(getString(R.string.need_activate))
                return@setOnClickListener
            }
            copyProgramme()
        }

        // The order of each icon list gives positions 1..n, matching setSelected. Six tires use
        // lf, rf, rr, rr2, lr, lr2. Other counts use lf, rf, rr, lr, st, and st is hidden for four
        // tires.
        if (tireCount == 6) {
            mBinding.st.visibility = View.GONE
            listOf(mBinding.lf, mBinding.rf, mBinding.rr, mBinding.rr2, mBinding.lr, mBinding.lr2).forEachIndexed { index, imageView ->
                imageView.setOnClickListener {
                    onTireClicked(index, imageView)
                }
            }
        } else {
            if (tireCount == 4)
                mBinding.st.visibility = View.GONE
            mBinding.rr2.visibility = View.GONE
            mBinding.lr2.visibility = View.GONE
            listOf(mBinding.lf, mBinding.rf, mBinding.rr, mBinding.lr, mBinding.st).forEachIndexed { index, imageView ->
                imageView.setOnClickListener {
                    onTireClicked(index, imageView)
                }
            }
        }
    }

    /**
     * A tap on a tire icon highlights it, tells the view model, and marks only the row with that
     * position as selected.
     */
    private fun onTireClicked(index: Int, imageView: ImageView) {
        val position = index + 1
        val vehicleForm = position
        setSelected(position)
        vm.sendSelectTire(vehicleForm)
        tableDataList.forEach {
            it.isSelected = it.position == vehicleForm
            mBinding.tableRv.adapter?.notifyDataSetChanged()
            mBinding.rv.adapter?.notifyDataSetChanged()
        }
    }

    private fun onFoldChange(height: Int, width: Int) {
        // Vertical when the height exceeds 1.5 times the width. Example: 1000x600 px gives 1000 >
        // 900, so the children stack at full width. Otherwise they share one row with equal
        // weight.
        val vertical = height > width * 1.5f
        mBinding.changeLayout.orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        mBinding.changeLayout.children.forEach {
            val params = LinearLayout.LayoutParams(
                if (vertical) ViewGroup.LayoutParams.MATCH_PARENT else 0,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            params.weight = if (vertical) 0f else 1f
            params.gravity = Gravity.CENTER
            params.setMargins(params.marginStart, params.topMargin, params.marginEnd, params.bottomMargin)
            it.layoutParams = params
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The report reflects the rows as they stand when the fragment is destroyed.
        saveReport()
    }

    /**
     * store the report and create its pdf file when any tire has data
     */
    private fun saveReport() {
        //no programme anything
        val isEmptyProgramme = tableDataList.find { !(it.sensorId == -999L && it.sensorOldId == -999L && !it.isFail) } == null
        // A row counts as untouched only when both IDs are -999 and it is not marked as failed. If
        // every row is untouched, no report is made.
        if (isEmptyProgramme)
            return
        val reportInfo = vm.createReportInfo(requireActivity(), oe, tableDataList)
        // The database insert runs on the IO dispatcher in a new MainScope, which is not tied to
        // the fragment's lifecycle. PDF creation carries on meanwhile on the calling thread.
        MainScope().launch(Dispatchers.IO) {
            TpmsModule.provideReportDatabase().reportInfoDao().let { dao -> dao.insert(reportInfo) }
        }

        // The seal is stamped only when PDF creation reports success.
        if (PDFReportsUtils().createPdfReportNormal(context, reportInfo, oe?.isOE == true)) {
            // The reader is built and its input stream closed before the same path is opened for
            // output. The stamper then writes the stamped document into that file.
            val reportReader = FileInputStream(File(reportInfo.pdfFileName)).use { PdfReader(it) }
            try {
                FileOutputStream(reportInfo.pdfFileName).use { reportOutput ->
                    val reportStamper = PdfStamper(reportReader, reportOutput)
                    try {
                        // The report_seal drawable is turned into a bitmap and then into bytes for
                        // a PDF image.
                        val sealImage = Image.getInstance(
                            PDFSignatureTool.Bitmap2Bytes(PDFSignatureTool.drawableToBitmap(ContextCompat.getDrawable(requireContext(), R.drawable.report_seal))))
                        val pdfContent = reportStamper.getOverContent(1)
                        // The seal is scaled to two thirds of its native size, so 300x150 becomes
                        // at most 200x100.
                        sealImage.scaleToFit(sealImage.plainWidth / 1.5f, sealImage.plainHeight / 1.5f)
                        reportStamper.reader.getPageSizeWithRotation(1).let { pageRect ->
                            val page_width1: Float = pageRect.height / 2
                            // The seal sits 20 units in from the right edge, with its bottom at
                            // half the page height. On a 595x842 page with a seal 200 wide, that
                            // puts it at x 375, y 421.
                            sealImage.setAbsolutePosition(pageRect.width - 20 - sealImage.scaledWidth, page_width1)
                        }
                        pdfContent.addImage(sealImage)
                    } finally {
                        // Closing the stamper writes the output. The reader is closed afterwards,
                        // in the outer finally.
                        reportStamper.close()
                    }
                }
            } finally {
                reportReader.close()
            }
        }
    }


    /**
     * Prefers the old ID when it is non-negative, and otherwise uses the new ID. With length 8 and
     * hex style the format is %08x, so 0x1A2B becomes 00001a2b, which showProgrammeHint
     * uppercases.
     */
    private fun copyProgramme() {
        val oldId = getSelectedEntity().sensorOldId
        val newId = getSelectedEntity().sensorId
        val sensorId = if (oldId < 0) {
            newId
        } else {
            oldId
        }
        if (sensorIdLength == 0) {
            ToastUtil.show(getString(R.string.no_activate_file_match))
            return
        }
        val idFormat = "%0" + sensorIdLength + if (MmkvUtils.getInstance().sensorIdShowStyle == 0) "x" else "d"
        showProgrammeHint(String.format(Locale.ENGLISH, idFormat, sensorId))
    }

    private fun autoCreateProgramme() {
        var newSensorId: Long
        // Keeps generating until the candidate matches no row's new ID. Old IDs are not compared.
        while (true) {
            newSensorId = TpmsUtil.instance.autoCreateSensorId(sensorIdLength, sensorIdStart)
            if (!haveExistSensorId(newSensorId)) {
                break
            }
        }
        if (sensorIdLength == 0) {
            ToastUtil.show(getString(R.string.no_activate_file_match))
            return
        }
        // Uses the same zero-padded hex or decimal format as copyProgramme.
        val idFormat = "%0" + sensorIdLength + if (MmkvUtils.getInstance().sensorIdShowStyle == 0) "x" else "d"
        showProgrammeHint(String.format(Locale.ENGLISH, idFormat, newSensorId))
    }

    /**
     * @param newSensorId Auto Create
     */
    private fun haveExistSensorId(newSensorId: Long): Boolean {
        var haveExistSensor = false
        // Scans every row without stopping early.
        tableDataList.forEach {
            if (it.sensorId == newSensorId) {
                haveExistSensor = true
            }
        }
        return haveExistSensor
    }

    /**
     * Returns the first selected row, or a fresh ActivateResult when no row is selected.
     */
    private fun getSelectedEntity(): ActivateResult {
        tableDataList.forEach {
            if (it.isSelected) {
                return it
            }
        }
        return ActivateResult()
    }

    /**
     * @param sensorId ID to programme, decimal when the ID show style is decimal, otherwise hex
     */
    private fun showProgrammeHint(sensorId: String) {
        // Shows the ID to be programmed and sends the command only when the user confirms.
        val dialog = CustomDialog(requireActivity(), getString(R.string.tip))
        dialog.setBackground(R.drawable.bg_dialog_bottom)
        val contentView = LayoutInflater.from(requireActivity()).inflate(com.zenmeno.tpms.R.layout.dialog_programme_hint, null, false)
        val mBinding = DataBindingUtil.bind<DialogProgrammeHintBinding>(contentView)
        mBinding?.let {
            val isDec = MmkvUtils.getInstance().sensorIdShowStyle == 1
            val digits = "%${sensorIdLength}s"
            // The width format pads with spaces, and replace removes them again, so the shown text
            // is just the uppercased ID.
            var finalId = String.format(Locale.ENGLISH, digits, sensorId.uppercase(Locale.ROOT)).replace(" ", "")
            mBinding.tvSensorId.text = finalId
            dialog.setOnConfirmClickedListener {
                if (isDec)
                    // Decimal input is converted to lowercase hex and then padded with zeros to 8
                    // characters, so decimal 4660 becomes 1234 and then 00001234. Hex input keeps
                    // its uppercased text, so 1A2B becomes 00001A2B.
                    finalId = sensorId.toLong().toString(16)
                finalId = String.format(Locale.ENGLISH, "%8s", finalId).replace(" ", "0");
                onHintConfirmed(finalId, dialog)
            }
        }
        dialog.mBinding.tvConfirm.text = getString(R.string.start_programme)
        dialog.addContentView(contentView)
        dialog.show()
        dialog.setCancelable(true)
    }

    private fun onHintConfirmed(finalId: String, dialog: CustomDialog) {
        // Sends the position of the selected row (0 if none), the firmware id (0 if unknown), a
        // fixed 1, and the padded ID.
        vm.sendProgrammeCommand(tableDataList.find { it.isSelected }?.position
                ?: 0, entity?.firmware_id?.toInt() ?: 0,
                1,
                finalId);
        // Marks the next synchronized activation result as the outcome of this programming step.
        afterProgramming = true
        dialog.dismiss()
    }

    private fun showProgrammeLoading(msg: String) {
        // The dialog and its animated view are built only once and reused. Later calls just change
        // the title.
        if (programmeLoadingDialog == null) {
            programmeLoadingDialog = CustomDialog(requireActivity(), msg)
            programmeLoadingDialog?.setBackground(R.drawable.bg_dialog_bottom)
            val progressView = LayoutInflater.from(requireActivity()).inflate(com.zenmeno.tpms.R.layout.dialog_programme, null, false)
            val bind = DataBindingUtil.bind<DialogProgrammeBinding>(progressView)
            bind?.let {
                (bind.pb.drawable as AnimationDrawable).start()
            }
            // Both buttons are hidden, so state changes in onProgrammeStateChanged close the
            // dialog.
            programmeLoadingDialog?.hideCancel()
            programmeLoadingDialog?.hideConfirm()
            programmeLoadingDialog?.addContentView(progressView)
            programmeLoadingDialog?.setOnDismissListener {
                programmeLoadingDialog = null
            }

        }
        (programmeLoadingDialog)?.setTitle(msg)
        programmeLoadingDialog?.show()
    }


    private fun onTireClickCallback(position: Int) {
        runCatching {
            // Acts only for positions from 1 to tireCount - 1 whose row at index position - 1 has
            // a positive new ID. It then passes the row at index position to the tire click
            // listener. runCatching discards any exception thrown inside.
            if (position > 0 && position < tireCount && tableDataList.size > 0
                    && tableDataList[position - 1].sensorId > 0) {
                mBinding.rv.onTireClickedListener?.invoke(tableDataList[position])
            }
        }
    }

    /**
     * 设置选中轮子图标
     */
    private fun setSelected(position: Int) {
        // Every icon is cleared first, so at most one stays activated. An unmapped position leaves
        // none activated.
        mBinding.apply {
            lf.isActivated = false
            rf.isActivated = false
            rr.isActivated = false
            rr2.isActivated = false
            lr.isActivated = false
            lr2.isActivated = false
            st.isActivated = false
            // The mapping follows VEHICLE_TYPE, not tireCount. Type 6 uses rr2 and lr2 for
            // positions 4 and 6. Type 4 maps 1 to 4 onto lf, rf, rr, lr. Any other type adds st as
            // position 5.
            VEHICLE_TYPE.let {
                when (it) {
                    6 -> {
                        when (position) {
                            1 -> lf.isActivated = true
                            2 -> rf.isActivated = true
                            3 -> rr.isActivated = true
                            4 -> rr2.isActivated = true
                            5 -> lr.isActivated = true
                            6 -> lr2.isActivated = true
                        }
                    }
                    4 -> {
                        when (position) {
                            1 -> lf.isActivated = true
                            2 -> rf.isActivated = true
                            3 -> rr.isActivated = true
                            4 -> lr.isActivated = true
                        }
                    }
                    else -> {
                        when (position) {
                            1 -> lf.isActivated = true
                            2 -> rf.isActivated = true
                            3 -> rr.isActivated = true
                            4 -> lr.isActivated = true
                            5 -> st.isActivated = true
                        }
                    }

                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshUnit() {
        // The three display styles are copied from the saved settings into every row of both
        // lists, so both adapters format IDs, temperature and pressure the same way.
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
     * Opens a keypad dialog for typing an ID, checks the entry, and passes it to
     * showProgrammeHint.
     */
    fun showInputID() {
        val dialog = CustomDialog(requireActivity(), getString(R.string.input_id))
        dialog.setBackground(R.drawable.bg_dialog_bottom)
        val view = LayoutInflater.from(requireActivity()).inflate(com.zenmeno.tpms.R.layout.dialog_input_id, null, false)
        val binding = DataBindingUtil.bind<DialogInputIdBinding>(view)
        binding?.let {
            val isDec = MmkvUtils.getInstance().sensorIdShowStyle == 1
            val maxHex = StringBuilder()
            for (i in 0 until sensorIdLength) {
                maxHex.append("F")
            }
            // A run of sensorIdLength F digits gives the largest ID. Length 8 gives 0xFFFFFFFF =
            // 4294967295, so maxDecimalDigits is 10.
            val max = maxHex.toString().toLong(16)
            val maxDecimalDigits = max.toString().length

            // Decimal entry allows min to maxDecimalDigits digits, e.g. 8 to 10. Hex entry allows exactly
            // sensorIdLength digits.
            val maxDigits = if (isDec) maxDecimalDigits else sensorIdLength
            val min = sensorIdLength
            binding.tvCreateIdTitle.text = String.format(Locale.ENGLISH, getString(R.string.input_8_sensor_id), if (isDec) "$min ~ $maxDigits" else "$sensorIdLength")
            // The keypad has six columns. Decimal style gets 11 keys, and hex style adds A to F
            // for 17.
            binding.rvInput.layoutManager = StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL)
            binding.rvInput.adapter = InputIdAdapter(requireActivity(), ArrayList<String>().apply {
                if (isDec)
                    this.addAll("1,2,3,4,5,×,6,7,8,9,0".split(","))
                else
                    this.addAll("1,2,3,4,5,×,6,7,8,9,0,A,B,C,D,E,F".split(","))
            }).apply {
                this.isDec = isDec
                onItemClick = object : InputIdAdapter.OnItemClick {
                    @SuppressLint("SetTextI18n")
                    override fun onItemClicked(entity: String, position: Int) {
                        val origin = binding.tvSensorId.text.toString()
                        // Keys are ignored once maxDigits characters are typed. Hex input therefore
                        // never exceeds max, and only decimal input needs the range check below.
                        if (origin.length < maxDigits) {
                            binding.tvSensorId.text = origin.plus(entity)
                        }
                    }

                    override fun onDeleteClicked() {
                        val origin = binding.tvSensorId.text.toString()
                        if (origin.isNotEmpty()) {
                            // Removes the last typed character, and does nothing when the field is
                            // empty.
                            binding.tvSensorId.text = origin.substring(0, origin.length - 1)
                        }
                    }

                }
            }
            binding.rvInput.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                            state: RecyclerView.State) {
                    // Half of dp6 on each side leaves a dp6 gap between neighbouring keys.
                    outRect.left = dp6 / 2
                    outRect.right = dp6 / 2
                    outRect.bottom = dpp
                }

            })

            dialog.setOnConfirmClickedListener {
                // Checks run in this order: empty, zero value, fewer than min characters, then a
                // decimal value above max. With length 8, decimal 4294967296 passes the length
                // check but exceeds max. 00000000 is rejected as zero. The typed text itself goes
                // on to showProgrammeHint.
                val finalId = binding.tvSensorId.text.toString()
                if (finalId.isNotEmpty()) {
                    val sensorId = (if (isDec) finalId.toLong() else finalId.toLong(16))
                    if (sensorId == 0L) {
                        ToastUtil.show(String.format(getString(R.string.sensor_id_not_arrow_0)))
                        return@setOnConfirmClickedListener
                    }
                    if (finalId.length < min) {
                        ToastUtil.show(String.format(Locale.ENGLISH, getString(R.string.sensor_id_not_arrow_greater_s), min.toString()))
                        return@setOnConfirmClickedListener
                    }
                    if (isDec && sensorId > max) {
                        ToastUtil.show(String.format(Locale.ENGLISH, getString(R.string.sensor_id_max), max.toString()))
                        return@setOnConfirmClickedListener
                    }
                    showProgrammeHint(finalId)
                    dialog.dismiss()
                } else {
                    ToastUtil.show(String.format(getString(R.string.sensor_id_not_arrow_null)))
                }
            }
        }
        dialog.addContentView(view)
        dialog.setCancelable(true)
        dialog.show()
    }

    private fun onSelectedPositionChanged(position: Int?) {
        // A null position is ignored.
        position?.apply {
            tableDataList.forEach {
                it.isSelected = it.position == this
            }
            setSelected(this)
            mBinding.rv.adapter?.notifyDataSetChanged()
            mBinding.tableRv.adapter?.notifyDataSetChanged()
        }
    }

    private fun addVehicleDecoration() {
        mBinding.rv.addItemDecoration(VehicleUiDecoration())
    }

    /**
     * Passes a clicked result to the grid adapter when it is an ActivateAndProgrammeAdapter, and
     * always to the table adapter.
     */
    private fun onActivateResultSelected(result: ActivateResult) {
        val adapter = mBinding.rv.adapter
        val singleMode = adapter is ActivateAndProgrammeAdapter
        if (singleMode) {
            (adapter as ActivateAndProgrammeAdapter).selectedItem(result)
        }
        tableAdapter.selectedItem(result)
    }

    private fun onActivateResultChanged(activateResult: ActivateResult) {
        val tableAdapter = mBinding.tableRv.adapter
        // The grid is updated only when the table adapter holds data.
        val tableMode = tableAdapter is ActivateTableAdapter && tableAdapter.dataList.size > 0
        if (tableMode) {
            val adapter = mBinding.rv.adapter
            if (adapter is ActivateAndProgrammeAdapter) {
                adapter.selectedItem(activateResult)
            }
        }
    }

    /**
     * A pick in the tire grid notifies the view model and redraws the table. The grid adapter is
     * not redrawn here.
     */
    private fun onTireSelected(position: Int) {
        vm.sendSelectTire(position)
        tableDataList.forEach {
            it.isSelected = it.position == position
        }

        setSelected(position)
        mBinding.tableRv.adapter?.notifyDataSetChanged()
    }

    /**
     * copy an activate result into the table data of the same tire position
     */
    @SuppressLint("NotifyDataSetChanged")
    fun synchronizationActivateInfoToProgramme(resultAsync: ActivateResult) {
        // Only the first row whose position matches is updated, and the method returns right after
        // it.
        tableDataList.forEachIndexed { index, item ->
            LogUtils.e("agnb", TpmsUtil.isActivated)
            if (item.position == resultAsync.position) {
                var finalId = item.sensorOldId
                var finalNewId = item.sensorId
                // Without an old ID, and outside a programming step, a differing incoming ID
                // becomes the old ID. Otherwise, an ID that differs from the old one becomes the
                // new ID. Example: a row with old ID -999 receiving 1234 gets old ID 1234. After
                // programming, the same row receiving 5678 gets new ID 5678.
                if (item.sensorOldId < 0 && !afterProgramming && resultAsync.sensorId != item.sensorId) {
                    finalId = resultAsync.sensorId
                } else if (item.sensorOldId != resultAsync.sensorId) {
                    finalNewId = resultAsync.sensorId
                }
                // After programming, when TpmsUtil.isActivated is false, the selection moves on:
                // the last tire stays selected, and any other tire hands the selection to the next
                // row.
                if (!TpmsUtil.isActivated && afterProgramming) {
                    if (item.position == tireCount) {
                        setSelected(tireCount)
                        item.isSelected = item.position == tireCount
                        vm.sendSelectTire(tireCount)
                    } else {
                        // tableDataList is in position order, so index + 1 holds position + 1. The
                        // current row ends up deselected because its position is not position + 1.
                        setSelected(item.position + 1)
                        tableDataList[index + 1].isSelected = true
                        item.isSelected = item.position == resultAsync.position + 1
                        vm.sendSelectTire(resultAsync.position + 1)
                    }
                }
                afterProgramming = false
                // The merged IDs are assigned after copyValue, so they are the values that remain.
                item.copyValue(resultAsync)
                item.sensorOldId = finalId
                item.sensorId = finalNewId
                mBinding.rv.adapter?.notifyDataSetChanged()
                mBinding.tableRv.adapter?.notifyDataSetChanged()
                return
            }
        }
    }

    /**
     * Programme State Changed
     * @param msgPair first: sending flag from the view model, second: programme state
     */
    private fun onProgrammeStateChanged(msgPair: Pair<Boolean, Int>) {
        // Each state number is turned into a dialog message. States 7 and 8 also close the
        // progress dialog, and 8 or any unknown state yields an empty message.
        val msg: String = when (msgPair.second) {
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
        // A blank message for any state other than 8 closes the base loading and both dialogs.
        if (msg.isBlank() && msgPair.second != 8) {
            dismissLoading()
            programmeLoadingDialog2?.dismiss()
            programmeLoadingDialog?.dismiss()
        } else {
            if (msgPair.first) {
                if (msgPair.second == 6) {
                    // When the sending flag is set, progress is measured from startIndex. Example:
                    // start 100, index 400, data length 1100 gives 300*100/1000 = 30.
                    val percent = ((vm.nowPackageBytesIndex - vm.startIndex) * 100).toFloat() / (vm.programmeData.length - vm.startIndex)
                    programmeLoadingDialog?.dismiss()
                    showProgrammeLoading2(msg, percent)

                } else {
                    if (msgPair.second == 8) {
                        programmeLoadingDialog?.dismiss()
                        programmeLoadingDialog2?.dismiss()

                    } else {
                        showProgrammeLoading(msg)

                    }
                }
            } else {
                if (msgPair.second == 5) {
                    // Without the flag, progress is measured from the start of programmeData.
                    // Example: index 250 of 1000 gives 25.
                    val percent = (vm.nowPackageBytesIndex * 100).toFloat() / vm.programmeData.length
                    programmeLoadingDialog?.dismiss()
                    showProgrammeLoading2(msg, percent)

                } else {
                    if (msgPair.second == 8) {
                        programmeLoadingDialog?.dismiss()
                        programmeLoadingDialog2?.dismiss()

                    } else {
                        showProgrammeLoading(msg)

                    }
                }
            }
        }
    }

    /**
     * Built once and reused. Its dismiss listener clears the dialog reference, but the captured
     * views stay until the dialog is built again.
     */
    fun showProgrammeLoading2(msg: String, progress: Float) {
        if (programmeLoadingDialog2 == null) {
            programmeLoadingDialog2 = CustomDialog(requireActivity(), getString(R.string.title_programming))
            programmeLoadingDialog2?.setBackground(R.drawable.bg_dialog_bottom)
            val progressView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_tpms_programming, null, false)
            val bind = DataBindingUtil.bind<DialogTpmsProgrammingBinding>(progressView)
            bind?.let {
                tvProgrammeLoading2 = it.tvTitle
                tvProgress = it.tvProgress
                semicircleView = it.progressBar
            }
            programmeLoadingDialog2?.hideCancel()
            programmeLoadingDialog2?.hideConfirm()
            programmeLoadingDialog2?.addContentView(progressView)
            programmeLoadingDialog2?.setOnDismissListener {
                programmeLoadingDialog2 = null
            }

        }
        tvProgrammeLoading2?.text = msg
        // The progress value is truncated, so 29.9 shows as 29.
        semicircleView?.progress = progress.toInt()
        tvProgress?.text = progress.toInt().toString()

        (programmeLoadingDialog2)?.show()
    }
}
