/*
 * Shows the systems of a scan with their tick, state and fault-code count, and turns the user's
 * taps into "82" diagnose messages sent through DiagnoseCreate. initData reads the screen mode
 * from the "dataType" argument, takes the system beans from the SysListTopViewUtils singleton,
 * sets which buttons show and rebuilds the rows. The ticks live in those shared beans (isbChoice),
 * and the row models are rebuilt from them. The scan, tick and open-system handlers do nothing
 * unless the mode is idle (isIdle).
 */
package com.evtavo.diagnosebase.ui.systopology

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.ui.systopology.adapter.SystemStatusData
import com.evtavo.diagnosebase.utils.report.saveAllSystemDiagnoseReport
import com.evtavo.tt.diagnosebases.R
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean
import com.renvenix.diagnosemodule.bean.SysListTopViewData.BasicSysListTopSystemInfoBean
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils
import com.zenmeno.tpms.util.ByteHexHelper

/**
 * The system list of a non-ADAS session's system scan (DiagnoseUIDataBusinessCallBack.ShowTopViewData shows it with
 * the "dataType" argument; each further scan message refreshes it through initData, as the ADAS sibling). Its body was lost; written from its listeners
 * (SysListTopViewFragmentClickListener, SystemStatusClickListener) and the ADAS sibling: the scanned systems from
 * SysListTopViewUtils with their state or fault-code count, four buttons (scan, clear codes, report, select all).
 */
class SysListTopViewFragment : BaseScene() {

    /**
     * The current screen mode, one of the SysListTopViewUtils UIShowType values; it decides which
     * buttons show and whether taps are acted on.
     */
    private var mDataStatus = SysListTopViewUtils.UIShowType_SelectItem
    private lateinit var mArrSystemInfo: ArrayList<BasicSysListTopSystemInfoBean>
    /**
     * Set inside initView's setup block, so initView must have run before initData or
     * onSelectAllClick assigns its models.
     */
    private lateinit var mSystemAdapter: BindingAdapter

    override fun getSceneClassName(): String = "SysListTopViewFragment"

    override fun getLayoutId(): Int = R.layout.diag_layout_sys_topology_main

    override fun initData(bundle: Bundle?) {
        // A missing Bundle or a missing key falls back to the selection mode.
        mDataStatus = bundle?.getInt("dataType", SysListTopViewUtils.UIShowType_SelectItem)
            ?: SysListTopViewUtils.UIShowType_SelectItem
        // The list is read again on every call, so each refresh picks up the beans as they stand
        // now.
        mArrSystemInfo = SysListTopViewUtils.getInstance().getArrSysListTopSystemInfo()
        val view = requireView()
        // The scan button is hidden in the CurrScanning and ScannDTCEND modes and shows in every
        // other mode.
        val scanning = mDataStatus == SysListTopViewUtils.UIShowType_CurrScanning || mDataStatus == SysListTopViewUtils.UIShowType_ScannDTCEND
        view.findViewById<View>(R.id.tv_sys_scan).visibility = if (scanning) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.tv_report).visibility =
            if (mDataStatus == SysListTopViewUtils.UIShowType_ScannEnd) View.VISIBLE else View.GONE
        // Clear codes needs both the ScannEnd mode and the SLTOP_OCD bit among the buttons the
        // scan allows.
        view.findViewById<View>(R.id.tv_clear_dtc).visibility =
            if (mDataStatus == SysListTopViewUtils.UIShowType_ScannEnd && needShowBtnScanEnd(SysListTopViewUtils.SLTOP_OCD)) View.VISIBLE else View.GONE
        mSystemAdapter.models = getSystemListData()
    }

    override fun initView() {
        val view = requireView()
        // Each button gets the same listener class with its own index, from 0 to 3 in the order
        // scan, clear codes, report, select all.
        view.findViewById<View>(R.id.tv_sys_scan).setOnClickListener(SysListTopViewFragmentClickListener(this, 0))
        view.findViewById<View>(R.id.tv_clear_dtc).setOnClickListener(SysListTopViewFragmentClickListener(this, 1))
        view.findViewById<View>(R.id.tv_report).setOnClickListener(SysListTopViewFragmentClickListener(this, 2))
        view.findViewById<View>(R.id.cb_select_all).setOnClickListener(SysListTopViewFragmentClickListener(this, 3))
        view.findViewById<RecyclerView>(R.id.rv_system_scan_result).linear().setup {
            mSystemAdapter = this
            addType<SystemStatusData>(R.layout.diag_item_system_status)
            onBind {
                val model = getModel<SystemStatusData>()
                findView<TextView>(R.id.tv_system_name).text = model.systemName
                findView<CheckBox>(R.id.iv_check).isChecked = model.checked
                // New listeners are made on every bind, so each carries the model of the row bound
                // now; index 0 is the tick, index 1 the rest of the row.
                findView<CheckBox>(R.id.iv_check).setOnClickListener(SystemStatusClickListener(model, this@SysListTopViewFragment, this, 0))
                itemView.setOnClickListener(SystemStatusClickListener(model, this@SysListTopViewFragment, this, 1))
                val tvCodeNumber = findView<TextView>(R.id.tv_code_number)
                val tvStatus = findView<TextView>(R.id.tv_system_status)
                tvCodeNumber.visibility = if (model.faultCodeCount == 0) View.GONE else View.VISIBLE
                tvCodeNumber.text = model.faultCodeCount.toString()
                // A fault-code count wins over the scanning flag, which wins over the scan status.
                // A system with 2 codes shows abnormal even while it is marked as scanning, and a
                // status outside the three listed falls to diag_status_no_scanning.
                tvStatus.setText(
                    if (model.faultCodeCount != 0) R.string.diag_tv_status_abnormal
                    else if (model.isScanning) R.string.diag_status_scanning
                    else when (model.scanStatus) {
                        BasicSysListTopSystemInfoBean.STATUS_FINISH_NORMAL -> R.string.diag_tv_status_normal
                        BasicSysListTopSystemInfoBean.STATUS_NOT_EQUIP -> R.string.diag_status_not_equipped
                        BasicSysListTopSystemInfoBean.STATUS_SCANNED_NO_CHECK_DTC -> R.string.diag_status_scanned
                        else -> R.string.diag_status_no_scanning
                    }
                )
            }
        }
    }

    private fun getSystemListData(): ArrayList<SystemStatusData> {
        val list = ArrayList<SystemStatusData>()
        for (i in mArrSystemInfo.indices) {
            list.add(SystemStatusData().updateSystemStatusData(mArrSystemInfo[i], i))
        }
        return list
    }

    private fun needShowBtnScanEnd(btnType: Int): Boolean {
        // Infix and binds tighter than ==, so this is a bit test that is true only when every bit
        // of btnType is set: a mask of 0b0110 with a btnType of 0b0010 gives true, and with 0b1000
        // gives false.
        return SysListTopViewUtils.getInstance().getScanedBtnType() and btnType == btnType
    }

    /**
     * Taps are acted on only in the selection mode and after a scan has ended.
     */
    private fun isIdle(): Boolean =
        mDataStatus == SysListTopViewUtils.UIShowType_SelectItem || mDataStatus == SysListTopViewUtils.UIShowType_ScannEnd

    //选中的系统扫描，未选则全部扫描
    fun onScanClick(view: View) {
        if (!isIdle()) return
        val arrSysID = ArrayList<String>()
        for (data in mArrSystemInfo) {
            if (data.isbChoice()) arrSysID.add(data.systemID)
        }
        // A list message goes out only when at least one system is ticked; the empty "82" message
        // below is sent either way.
        if (arrSysID.size != 0) selectToScan(arrSysID)
        DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf())
    }

    //清码重新扫描
    fun onClearCodesClick(view: View) {
        // Every system goes in, ticked or not, and unlike scan this runs in any mode.
        val arrSysID = ArrayList<String>()
        for (data in mArrSystemInfo) {
            arrSysID.add(data.systemID)
        }
        if (arrSysID.size != 0) selectToScan(arrSysID)
        DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf())
    }

    fun onReportClick(view: View) {
        val arrSystemInfo = ArrayList<BasicSystemStatusBean>()
        for (data in mArrSystemInfo) {
            // Only systems whose scan finished, normally or abnormally, go into the report; the
            // rest are left out.
            if (data.scanStatus == BasicSysListTopSystemInfoBean.STATUS_FINISH_NORMAL || data.scanStatus == BasicSysListTopSystemInfoBean.STATUS_FINISH_ABNORMAL) {
                arrSystemInfo.add(data)
            }
        }
        // The report is saved in a coroutine scope bound to this scene's lifecycle.
        scopeLife {
            this@SysListTopViewFragment.saveAllSystemDiagnoseReport(arrSystemInfo)
        }
    }

    fun onSelectAllClick(view: View) {
        // The select-all box's new state is applied to every system, then the rows are rebuilt so
        // each tick follows it.
        val checked = (view as CheckBox).isChecked
        for (data in mArrSystemInfo) {
            data.setbChoice(checked)
        }
        mSystemAdapter.models = getSystemListData()
    }

    //勾选或取消一个系统
    fun onSystemStatusClick(data: SystemStatusData, holder: BindingAdapter.BindingViewHolder, view: View) {
        if (!isIdle()) return
        // Matches by system ID, so a row whose ID is no longer in the list is ignored.
        val bean = mArrSystemInfo.firstOrNull { it.systemID == data.systemId } ?: return
        bean.setbChoice(!bean.isbChoice())
        // Bean, row model and CheckBox are updated in place without rebinding the row.
        data.checked = bean.isbChoice()
        (view as CheckBox).isChecked = data.checked
    }

    //进入系统
    fun onSystemDetailClick(data: SystemStatusData, holder: BindingAdapter.BindingViewHolder, view: View) {
        if (!isIdle()) return
        val bSID = ByteHexHelper.hexStringToBytes(data.systemId)
        // The ID's hex text must give at least 4 bytes; a shorter one sends nothing, and a longer
        // one sends only its first 4.
        if (bSID.size < 4) return
        // A fixed 6-byte prefix followed by the first 4 bytes of the system's ID.
        DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf(0, 0, 7, 1, 0, 1, bSID[0], bSID[1], bSID[2], bSID[3]))
    }

    /**
     * Builds one message that lists the systems: a 6-byte header, then 4 bytes per ID.
     */
    private fun selectToScan(arrSysID: ArrayList<String>) {
        var index = 0
        val lengthSId = 4
        val sIllDateLen = arrSysID.size * lengthSId
        val bSID = ByteArray(6 + sIllDateLen)
        bSID[index++] = 0
        // Bytes 1 and 2 hold the ID byte count plus 3, high byte first: for 2 systems sIllDateLen
        // is 8, the array is 14 bytes long and these bytes are 0x00 and 0x0B.
        bSID[index++] = ((sIllDateLen + 3) shr 8 and 0xff).toByte()
        bSID[index++] = ((sIllDateLen + 3) and 0xff).toByte()
        bSID[index++] = 0x4.toByte()
        // Bytes 4 and 5 hold the system count, high byte first; toByte keeps only the low 8 bits.
        bSID[index++] = (arrSysID.size shr 8).toByte()
        bSID[index++] = arrSysID.size.toByte()
        for (i in arrSysID.indices) {
            // Each ID fills its own 4-byte slot: a longer one is cut to 4 bytes, and a shorter one
            // leaves the rest of its slot at zero.
            ByteHexHelper.hexStringToBytes(arrSysID[i]).copyInto(bSID, index, 0, minOf(lengthSId, ByteHexHelper.hexStringToBytes(arrSysID[i]).size))
            index += lengthSId
        }
        DiagnoseCreate.sendDiagnoseByteMessage("82", bSID)
    }

    /**
     * In both cases the back counts as handled here: when idle the empty "82" message is sent, and
     * during a scan the press is only recorded in SysListTopViewUtils.
     */
    override fun onKeyBack(): Boolean {
        if (isIdle()) {
            DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf())
        } else {
            SysListTopViewUtils.getInstance().setBtnClickedInScanning(SysListTopViewUtils.Ret_IN_SCANNING_BACKUP)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // The flag is true from each resume until the view is destroyed, so it stays set while the
        // scene is paused.
        SysListTopViewUtils.getInstance().setShowSystemTopView(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SysListTopViewUtils.getInstance().setShowSystemTopView(false)
    }
}
