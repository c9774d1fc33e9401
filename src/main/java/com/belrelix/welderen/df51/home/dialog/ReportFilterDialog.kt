/*
 * A bottom popup that lets the user narrow a report list by start and end date, by report-type
 * toggle buttons and by vehicle name, then returns the edited filter through a listener. The
 * filter bean, given to the constructor or to setFilterInfo, holds the saved state. updateUI turns
 * its dates and report types into activated button states. Clicks only flip isActivated flags and
 * the local dates. Nothing is written back until confirm runs getFilterInfo, which rebuilds the
 * bean's lists from those flags. Reset clears both the bean's selections and the buttons.
 */
package com.belrelix.welderen.df51.home.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.db.entity.FilterReportTypeBean
import com.evtavo.baisc.db.entity.FilterVehicleNameBean
import com.evtavo.baisc.db.entity.ThinkReportFilterInfoBean
import com.evtavo.baisc.utils.format
import com.evtavo.baisc.utils.toDate
import com.evtavo.baseres.R

class ReportFilterDialog : BottomPopupView {
    /**
     * The filter being edited. getFilterInfo changes this object in place and the listener
     * receives it, so whoever passed it in sees the changes through the same reference.
     */
    private var mFilterInfoBean: ThinkReportFilterInfoBean

    /**
     * Working copy of the vehicle-name entries plus one entry for the "other" string.
     * getFilterInfo turns that entry back into the bean's isTypeContainsOther flag instead of a
     * list item.
     */
    var mVehicleNameDataList: MutableList<FilterVehicleNameBean> = mutableListOf()

    var closeIv: ImageView? = null

    var freezeFrameBt: Button? = null

    var dataStreamBt: Button? = null

    var o2SensorMonitorBt: Button? = null

    var vehicleInformationBt: Button? = null

    var enhancedDiagnosisBt: Button? = null

    var obdScanBt: Button? = null

    var smogTestBt: Button? = null

    var onBoardMonitoringTestBt: Button? = null

    var resetBt: TextView? = null

    var confirmBt: TextView? = null

    var btnStartDate: TextView? = null

    var btnEndDate: TextView? = null

    private var mOnResultListener: OnResultListener? = null

    private var fitCallback: ViewFitUtil.FitCallback? = null

    /**
     * Millis chosen in the start picker. 0 means unset, and it reaches the bean only while
     * btnStartDate is activated.
     */
    private var startDate: Long = 0L

    /**
     * Millis chosen in the end picker, with the same 0-means-unset rule as startDate.
     */
    private var endDate: Long = 0L

    constructor(context: Context, filterInfoBean: ThinkReportFilterInfoBean) : super(context) {
        this.mFilterInfoBean = filterInfoBean
    }

    /**
     * A null filter becomes a fresh bean with every selection cleared. In both branches the
     * buttons are then redrawn from the bean.
     */
    fun setFilterInfo(info: ThinkReportFilterInfoBean?) {
        if (info != null)
            this.mFilterInfoBean = info
        else {
            this.mFilterInfoBean = ThinkReportFilterInfoBean()
            clearFilter()
        }
        updateUI()
    }

    fun setOnResultListener(onResultListener: OnResultListener) {
        this.mOnResultListener = onResultListener
    }

    override fun getImplLayoutId(): Int {
        return com.evtavo.baisc.R.layout.dialog_report_filter
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before dealWithOther, which looks in this list for an existing "other" entry.
        mVehicleNameDataList.addAll(mFilterInfoBean.vehicleNameList)
        dealWithOther()
        closeIv = findViewById(com.evtavo.baisc.R.id.close_iv)
        obdScanBt = findViewById(com.evtavo.baisc.R.id.obd_scan_bt)
        smogTestBt = findViewById(com.evtavo.baisc.R.id.smog_test_bt)
        freezeFrameBt = findViewById(com.evtavo.baisc.R.id.freeze_frame_bt)
        dataStreamBt = findViewById(com.evtavo.baisc.R.id.data_stream_bt)
        onBoardMonitoringTestBt = findViewById(com.evtavo.baisc.R.id.on_board_monitoring_test_bt)
        o2SensorMonitorBt = findViewById(com.evtavo.baisc.R.id.o2_sensor_monitor_bt)
        vehicleInformationBt = findViewById(com.evtavo.baisc.R.id.vehicle_information_bt)
        enhancedDiagnosisBt = findViewById(com.evtavo.baisc.R.id.bt_enhanced_diagnosis)
        resetBt = findViewById(com.evtavo.baisc.R.id.reset_bt)
        confirmBt = findViewById(com.evtavo.baisc.R.id.confirm_bt)
        btnStartDate = findViewById(com.evtavo.baisc.R.id.btn_start_date)
        btnEndDate = findViewById(com.evtavo.baisc.R.id.btn_end_time)

        closeIv?.setOnClickListener { dismiss() }
        // Picking a date stores the millis, shows the date as MM-dd-yyyy, and activates the
        // button; the activation is what makes getFilterInfo copy the date into the bean.
        btnStartDate?.setOnClickListener { v ->
            showXpopup(
                DateTimePickDialog(context, endDate, object : DateTimePickDialog.OnResultListener {
                    override fun onResult(millis: Long) {
                        startDate = millis
                        btnStartDate?.text = millis.toDate().format("MM-dd-yyyy")
                        btnStartDate?.isActivated = true
                    }
                })
            )
        }
        btnEndDate?.setOnClickListener {
            v -> showXpopup(
                DateTimePickDialog(context, onResultListener = object : DateTimePickDialog.OnResultListener {
                    override fun onResult(millis: Long) {
                        // Example: with startDate 5000 and a picked end of 3000, the check below
                        // resets startDate to 0 and restores the start label and state.
                        endDate = millis
                        btnEndDate?.text = millis.toDate().format("MM-dd-yyyy")
                        btnEndDate?.isActivated = true
                        // an end date before the chosen start date drops the start date
                        if (startDate > 0 && startDate > endDate) {
                            startDate = 0
                            btnStartDate?.text = context.getString(R.string.start_date)
                            btnStartDate?.isActivated = false
                        }
                    }
                })
            )
        }
        // Resets both the stored selections and the button flags; the dialog stays open.
        resetBt?.setOnClickListener {
            v -> clearFilter()
        }
        // getFilterInfo must run first so the listener gets the bean rebuilt from the current
        // button states, not the one the dialog opened with.
        confirmBt?.setOnClickListener { v ->
            getFilterInfo()
            mOnResultListener?.onResult(mFilterInfoBean)
            dismiss()
        }
        // Each report-type button keeps its choice only in its isActivated flag until confirm
        // reads it. The listener is attached only when the view was found, so the flag read here
        // comes from a bound view.
        o2SensorMonitorBt?.setOnClickListener {
            v -> o2SensorMonitorBt?.isActivated = !o2SensorMonitorBt?.isActivated!!
        }
        onBoardMonitoringTestBt?.setOnClickListener {
            v -> onBoardMonitoringTestBt?.isActivated = !onBoardMonitoringTestBt?.isActivated!!
        }
        dataStreamBt?.setOnClickListener {
            v -> dataStreamBt?.isActivated = !dataStreamBt?.isActivated!!
        }
        freezeFrameBt?.setOnClickListener {
            v -> freezeFrameBt?.isActivated = !freezeFrameBt?.isActivated!!
        }
        smogTestBt?.setOnClickListener {
            v -> smogTestBt?.isActivated = !smogTestBt?.isActivated!!
        }
        obdScanBt?.setOnClickListener {
            v -> obdScanBt?.isActivated = !obdScanBt?.isActivated!!
        }
        vehicleInformationBt?.setOnClickListener {
            v -> vehicleInformationBt?.isActivated = !vehicleInformationBt?.isActivated!!
        }
        enhancedDiagnosisBt?.setOnClickListener {
            v -> enhancedDiagnosisBt?.isActivated = !enhancedDiagnosisBt?.isActivated!!
        }

        // Runs after all views are bound, so the bean's saved dates and report types can be shown
        // as activated buttons.
        updateUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback that addInnerContent registered on the activity, pairing the two
        // calls over the popup's life.
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    /**
     * Wraps the popup's content view in a FitCallback with fitTop set to false and registers it.
     * The reference is kept so onDestroy can remove the same object.
     */
    override fun addInnerContent() {
        super.addInnerContent();
        val v: View = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(v, fitTop = false) {}
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    /**
     * Only the activated flags change here; labels and stored dates are left as they are.
     */
    fun clearReportTypeBtnState() {
        btnStartDate?.isActivated = false
        btnEndDate?.isActivated = false
        obdScanBt?.isActivated = false
        smogTestBt?.isActivated = false
        freezeFrameBt?.isActivated = false
        dataStreamBt?.isActivated = false
        onBoardMonitoringTestBt?.isActivated = false
        o2SensorMonitorBt?.isActivated = false
        vehicleInformationBt?.isActivated = false
        enhancedDiagnosisBt?.isActivated = false
    }

    /**
     * Opens a nested popup with dragging disabled, used for the two date pickers.
     */
    fun showXpopup(wheelDialog: BasePopupView) {
        XPopup.Builder(context)
            .enableDrag(false)
            .asCustom(wheelDialog)
            .show()
    }

    /**
     * Unchecks every vehicle entry and every report-type entry in the bean, clears the "other"
     * flag, and sets both dates to 0 in the dialog and in the bean. The date labels go back to
     * their placeholder strings.
     */
    fun clearFilterInfo() {
        for (bean in mVehicleNameDataList) {
            bean.isCheck = false
        }
        for (bean in mFilterInfoBean.reportTypeList) {
            bean.isCheck = false
        }
        mFilterInfoBean.isTypeContainsOther = false

        startDate = 0
        endDate = 0
        btnStartDate?.isActivated = false
        btnEndDate?.isActivated
        mFilterInfoBean.startDate = 0
        mFilterInfoBean.endDate = 0
        btnStartDate?.text = context.getString(R.string.start_date)
        btnEndDate?.text = context.getString(R.string.end_time)
    }

    /**
     * Used by the reset button and by setFilterInfo(null); it clears the data first and then the
     * button flags.
     */
    fun clearFilter() {
        clearFilterInfo()
        clearReportTypeBtnState()
    }

    /**
     * Makes sure the working list has an entry named by the "other" string and sets its check to
     * match isTypeContainsOther. If several entries share that name, the loop keeps the last one.
     * Example: no match and isTypeContainsOther true appends a new checked "other" entry.
     */
    fun dealWithOther() {
        var bean: FilterVehicleNameBean? = null
        for (mBean in mVehicleNameDataList) {
            if (mBean.name == context.resources.getString(R.string.other_text)) {
                bean = mBean
            }
        }
        if (bean == null) {
            bean = FilterVehicleNameBean()
            bean.name = context.resources.getString(R.string.other_text)
            bean.isCheck = mFilterInfoBean.isTypeContainsOther
            mVehicleNameDataList.add(bean)
        } else {
            bean.isCheck = mFilterInfoBean.isTypeContainsOther
        }
    }

    /**
     * Rebuilds the bean from the dialog. The report-type list is emptied and then gets one checked
     * entry per active button. Every working vehicle entry except "other" is copied back, checked
     * or not, and a checked "other" sets isTypeContainsOther. A date field is overwritten only
     * when its button is active; otherwise the bean keeps its previous value.
     */
    fun getFilterInfo() {
        mFilterInfoBean.reportTypeList.clear()
        mFilterInfoBean.isTypeContainsOther = false

        // vehicleName
        mFilterInfoBean.vehicleNameList.clear()
        for (bean in mVehicleNameDataList) {
            if (bean.isCheck && bean.name == context.resources.getString(R.string.other_text)) {
                mFilterInfoBean.isTypeContainsOther = true
            }
            if (bean.name != context.resources.getString(R.string.other_text)) {
                mFilterInfoBean.vehicleNameList.add(bean)
            }
        }

        // Example: start picked as 1000 keeps the button active, so the bean's startDate becomes
        // 1000.
        if (btnStartDate?.isActivated == true) {
            mFilterInfoBean.startDate = startDate
        }
        if (btnEndDate?.isActivated == true) {
            mFilterInfoBean.endDate = endDate
        }

        if (obdScanBt?.isActivated == true) { //obd scan report
            val reportTypeBean = FilterReportTypeBean()
            reportTypeBean.isCheck = true
            reportTypeBean.reportType = ThinkReportType.ELM_OBD_SCAN
            mFilterInfoBean.reportTypeList.add(reportTypeBean)
        }
        if (smogTestBt?.isActivated == true) { //smog test report
            val reportTypeBean = FilterReportTypeBean()
            reportTypeBean.isCheck = true
            reportTypeBean.reportType = ThinkReportType.ELM_Smog_Test
            mFilterInfoBean.reportTypeList.add(reportTypeBean)
        }
        if (freezeFrameBt?.isActivated == true) { //freeze frame report
            val reportTypeBean = FilterReportTypeBean()
            reportTypeBean.isCheck = true
            reportTypeBean.reportType = ThinkReportType.ELM_Freeze_Frame
            mFilterInfoBean.reportTypeList.add(reportTypeBean)
        }
        if (dataStreamBt?.isActivated == true) { //data stream report
            val reportTypeBean = FilterReportTypeBean()
            reportTypeBean.isCheck = true
            reportTypeBean.reportType = ThinkReportType.ELM_Data_Stream
            mFilterInfoBean.reportTypeList.add(reportTypeBean)
        }
        if (onBoardMonitoringTestBt?.isActivated == true) { //onboard monitoring test
            val reportTypeBean = FilterReportTypeBean()
            reportTypeBean.isCheck = true
            reportTypeBean.reportType = ThinkReportType.ELM_OnBoard_Monitoring_Test
            mFilterInfoBean.reportTypeList.add(reportTypeBean)
        }
        if (o2SensorMonitorBt?.isActivated == true) { //o2 sensor monitoring
            val reportTypeBean = FilterReportTypeBean()
            reportTypeBean.isCheck = true
            reportTypeBean.reportType = ThinkReportType.ELM_O2_Sensor_Monitor
            mFilterInfoBean.reportTypeList.add(reportTypeBean)
        }
        if (vehicleInformationBt?.isActivated == true) { //vehicle information
            val reportTypeBean = FilterReportTypeBean()
            reportTypeBean.isCheck = true
            reportTypeBean.reportType = ThinkReportType.ELM_Vehicle_Information
            mFilterInfoBean.reportTypeList.add(reportTypeBean)
        }

        // enhanced diagnosis stands for fault code, data stream and all-system reports
        if (enhancedDiagnosisBt?.isActivated == true) {
            // One button adds three entries; setReportTypeButtonState maps any checked one of
            // these three back to the same button.
            val faultCodeBean = FilterReportTypeBean()
            faultCodeBean.isCheck = true
            faultCodeBean.reportType = ThinkReportType.FAULT_CODE
            mFilterInfoBean.reportTypeList.add(faultCodeBean)
            val datastreamsBean = FilterReportTypeBean()
            datastreamsBean.isCheck = true
            datastreamsBean.reportType = ThinkReportType.DATASTREAMS
            mFilterInfoBean.reportTypeList.add(datastreamsBean)
            val allSystemDiagnoseBean = FilterReportTypeBean()
            allSystemDiagnoseBean.isCheck = true
            allSystemDiagnoseBean.reportType = ThinkReportType.ALL_SYSTEM_DIAGNOSE
            mFilterInfoBean.reportTypeList.add(allSystemDiagnoseBean)
        }
    }

    /**
     * Clears every flag and then derives them again from the bean. A date above 0 activates its
     * button. The three enhanced types count only when isCheck is true, while the other types
     * activate their button whatever their isCheck is.
     */
    fun setReportTypeButtonState() {
        clearReportTypeBtnState()

        startDate = mFilterInfoBean.startDate
        endDate = mFilterInfoBean.endDate
        btnStartDate?.isActivated = mFilterInfoBean.startDate > 0
        btnEndDate?.isActivated = mFilterInfoBean.endDate > 0

        for (bean in mFilterInfoBean.reportTypeList) {
            // Example: FAULT_CODE with isCheck false fails this test, falls to the when below,
            // matches else, and leaves the enhanced button off.
            if ((bean.reportType == ThinkReportType.FAULT_CODE || bean.reportType == ThinkReportType.DATASTREAMS || bean.reportType == ThinkReportType.ALL_SYSTEM_DIAGNOSE) && bean.isCheck) {
                enhancedDiagnosisBt?.isActivated = true
            } else {
                when (bean.reportType) {
                    ThinkReportType.ELM_OBD_SCAN -> {
                        obdScanBt?.isActivated = true
                    }

                    ThinkReportType.ELM_Smog_Test -> {
                        smogTestBt?.isActivated = true
                    }

                    ThinkReportType.ELM_Freeze_Frame -> {
                        freezeFrameBt?.isActivated = true
                    }

                    ThinkReportType.ELM_Data_Stream -> {
                        dataStreamBt?.isActivated = true
                    }

                    ThinkReportType.ELM_OnBoard_Monitoring_Test -> {
                        onBoardMonitoringTestBt?.isActivated = true
                    }

                    ThinkReportType.ELM_O2_Sensor_Monitor -> {
                        o2SensorMonitorBt?.isActivated = true
                    }

                    ThinkReportType.ELM_Vehicle_Information -> {
                        vehicleInformationBt?.isActivated = true
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Redrawing the dialog currently means only redrawing the date and report-type button flags.
     */
    fun updateUI() {
        setReportTypeButtonState()
    }

    /**
     * Binds each vehicle-name item to a toggle button. A click flips the button and writes the new
     * state to the item object itself, so any list holding that same object sees the change.
     */
    class VehicleNameAdapter(layoutResId: Int) : BaseQuickAdapter<FilterVehicleNameBean, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: FilterVehicleNameBean) {
            val button = holder.getView<TextView>(com.evtavo.baisc.R.id.item_bt)
            button.text = item.name
            button.isActivated = item.isCheck
            button.setOnClickListener {
                button.isActivated = !button.isActivated
                item.isCheck = button.isActivated
            }
        }
    }

    /**
     * Called once per confirm with the dialog's bean after getFilterInfo has rebuilt it, just
     * before the dialog dismisses itself.
     */
    interface OnResultListener {
        fun onResult(bean: ThinkReportFilterInfoBean)
    }
}
