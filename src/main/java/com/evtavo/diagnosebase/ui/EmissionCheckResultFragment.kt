/*
 * Builds an OBD emission check report screen from the vehicle data and readiness list held by
 * DiagnoseProcessInfoUtil, writing each finding both into the bound views and into an ObdTestInfo
 * that the report button saves. initView binds the layout and wires the title, report and plate
 * clicks; initData registers the listeners, creates the ObdTestInfo, then sets the communication,
 * MIL, mileage, readiness and verdict answers and locks them. Because the listeners are registered
 * before the views are set, programmatic check changes also pass through them and update
 * ObdTestInfo. The plate comes from a manual dialog or an external scanner activity and is read
 * from its text view when the report is saved.
 */
package com.evtavo.diagnosebase.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.bytedance.scene.ktx.startActivityForResult
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.AbbreviationBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil
import com.evtavo.diagnosebase.bean.ObdTestInfo
import com.evtavo.diagnosebase.ui.container.ContainerChildScene
import com.evtavo.diagnosebase.utils.report.saveObdTestReport
import com.evtavo.diagnosebase.view.InputPlateDialog
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutObdEnvironmentReportBinding
import java.util.Locale

class EmissionCheckResultFragment : ContainerChildScene() {

    /**
     * Assigned only in initTitle, from the already inflated view; as a lateinit property, any
     * access before initView has run throws.
     */
    lateinit var mBinding: DiagLayoutObdEnvironmentReportBinding
    /**
     * Created fresh in initData; the listeners and the report click all write to or read this
     * object, so it holds the state that ends up in the saved report.
     */
    private lateinit var obdTestInfo: ObdTestInfo
    /**
     * Shared by the three connection-error boxes: checking any reason also checks the failed
     * answer, so a reason never stands beside a passed link, and every change records the box
     * label with its state through setConnError.
     */
    private val mObdCommunicationCheckListener =
        CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                mBinding.obdCommunication2.setChecked(true)
            }
            obdTestInfo.setConnError(isChecked, buttonView.text.toString())
        }
    /**
     * Shared by every readiness item box: a checked box means that monitor is not ready, so
     * setReady receives the inverse, and checking one forces the unready answer iuprNotfinish2.
     */
    private val mObdReadyDataListener =
        CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                mBinding.iuprNotfinish2.setChecked(true)
            }
            obdTestInfo.setReady(!isChecked, buttonView.text.toString())
        }

    /**
     * Reads mBinding, which only initTitle assigns, so initView must have run first. If
     * ep_VehicleInfo is null the views keep their layout defaults and obdTestInfo gets no
     * readiness list.
     */
    override fun initData(bundle: Bundle?) {
        val ep_VehicleInfo = DiagnoseProcessInfoUtil.getInstance().ep_VehicleInfo
        // Listeners go on before any isChecked below, so those programmatic changes also run them;
        // for example checking obdCommunication1 makes the group listener clear boxes 3 to 5 and
        // call setConnState(true) as well.
        initListener()
        obdTestInfo = ObdTestInfo()
        if (ep_VehicleInfo != null) {
            // Ignition type 0 shows the spark item group and initializes list 0; every other value
            // takes the compression group and list 1.
            if (ep_VehicleInfo.ignition_Type == 0) {
                mBinding.sparkUnreadyitem.visibility = View.VISIBLE
                mBinding.compressionUnreadyitem.visibility = View.GONE
                obdTestInfo.initReadList(0)
            } else {
                mBinding.sparkUnreadyitem.visibility = View.GONE
                mBinding.compressionUnreadyitem.visibility = View.VISIBLE
                obdTestInfo.initReadList(1)
            }
            // The stored VIN comes from DiagnoseConstants while the shown VIN comes from the first
            // ECU, so the two can differ.
            obdTestInfo.vinCode = DiagnoseConstants.VIN_CODE
            if (ep_VehicleInfo.arrECU.isNotEmpty()) {
                val firstEcu = ep_VehicleInfo.arrECU[0]
                // A null first ECU or a blank VIN shows the unknown string instead.
                if (firstEcu == null || TextUtils.isEmpty(firstEcu.vin)) {
                    mBinding.tvVin.text = getString(R.string.diag_ep_unknow)
                } else {
                    mBinding.tvVin.text = firstEcu.vin
                }
                // Each ECU with a name overwrites calId and cvn, so the last named ECU that has
                // entries wins; only the first CAL ID and first CVN of an ECU are used.
                for (ecuInfo in ep_VehicleInfo.arrECU) {
                    if (!TextUtils.isEmpty(ecuInfo!!.name)) {
                        if (ecuInfo.arrCalID.isNotEmpty()) {
                            mBinding.tvPowerCu2.text = ecuInfo.arrCalID[0]
                            obdTestInfo.calId = ecuInfo.arrCalID[0]
                        }
                        if (ecuInfo.arrCVN.isNotEmpty()) {
                            mBinding.tvPowerCu4.text = ecuInfo.arrCVN[0]
                            obdTestInfo.cvn = ecuInfo.arrCVN[0]
                        }
                    }
                }
            }
            // A non-empty obd_req counts as successful communication and the error reasons become
            // unclickable; in the else branch, checking obdCommunication2 makes the group listener
            // enable them instead.
            if (!TextUtils.isEmpty(ep_VehicleInfo.obd_req)) {
                mBinding.obdCommunication1.isChecked = true
                mBinding.obdCommunication2.isChecked = false
                mBinding.obdCommunication3.isClickable = false
                mBinding.obdCommunication4.isClickable = false
                mBinding.obdCommunication5.isClickable = false
                obdTestInfo.setConnState(true)
            } else {
                mBinding.obdCommunication1.isChecked = false
                mBinding.obdCommunication2.isChecked = true
                obdTestInfo.setConnState(false)
            }
            // Locks the pass/fail answer once set, leaving only the reason boxes editable.
            mBinding.obdCommunication1.isClickable = false
            mBinding.obdCommunication2.isClickable = false
            // Lamp status 0 means the MIL is off; any other value counts as on.
            if (ep_VehicleInfo.faultCodeLampStatus == 0) {
                mBinding.faultLampLight1.isChecked = false
                mBinding.faultLampLight2.isChecked = true
                obdTestInfo.setFaultLightState((false))
            } else {
                mBinding.faultLampLight1.isChecked = true
                mBinding.faultLampLight2.isChecked = false
                obdTestInfo.setFaultLightState(true)
            }
            mBinding.faultLampLight1.isClickable = false
            mBinding.faultLampLight2.isClickable = false
            // The string "-1" is shown as unknown, yet the raw value, "-1" included, is passed to
            // setMileage.
            mBinding.milValue.text =
                if (ep_VehicleInfo.clearDTCODO == "-1")
                    getString(R.string.diag_ep_unknow)
                else ep_VehicleInfo.clearDTCODO
            obdTestInfo.setMileage(ep_VehicleInfo.clearDTCODO)

            // hasUnreadyItem filters to tracked abbreviations, but here the unfiltered list is
            // scanned; only the abbreviations named in the branches below mark a box, and any
            // others are ignored.
            if (hasUnreadyItem()) {
                mBinding.iuprNotfinish1.isChecked = false
                mBinding.iuprNotfinish2.isChecked = true
                val arEP_ReadyData =
                    DiagnoseProcessInfoUtil.getInstance().arEP_ReadyData
                val unreadyItem = getUnreadyItem(arEP_ReadyData)
                if (ep_VehicleInfo.ignition_Type == 0) {
                    // Setting isChecked fires mObdReadyDataListener, which calls setReady(false,
                    // label of the box) before the explicit setReady with the abbreviation, so
                    // each match records two calls.
                    for (checkedReadyItem in unreadyItem) {
                        if (checkedReadyItem.abbreviation.equals("Cata", ignoreCase = true)) {
                            mBinding.sparkIuprNotfinish3.isChecked = true
                            obdTestInfo.setReady(false, "Cata")
                        } else if (checkedReadyItem.abbreviation.equals(
                                "O2s",
                                ignoreCase = true
                            )
                        ) {
                            mBinding.sparkIuprNotfinish4.isChecked = true
                            obdTestInfo.setReady(false, "O2s")
                        } else if (checkedReadyItem.abbreviation.equals(
                                "Ho2s",
                                ignoreCase = true
                            )
                        ) {
                            mBinding.sparkIuprNotfinish5.isChecked = true
                            obdTestInfo.setReady(false, "Ho2s")
                        } else if (checkedReadyItem.abbreviation.equals(
                                "Egr_vvt",
                                ignoreCase = true
                            )
                        ) {
                            mBinding.sparkIuprNotfinish6.isChecked = true
                            obdTestInfo.setReady(false, "Egr_vvt")
                        }
                    }
                } else {
                    for (checkedReadyItem in unreadyItem) {
                        if (checkedReadyItem.abbreviation.equals("Nox", ignoreCase = true)) {
                            mBinding.iuprNotfinish3.isChecked = true
                            obdTestInfo.setReady(false, "Nox")
                        } else if (checkedReadyItem.abbreviation.equals("Pm", ignoreCase = true)) {
                            // Pm marks two boxes, so the listener runs for both labels in addition
                            // to the setReady call with "Pm".
                            mBinding.iuprNotfinish4.isChecked = true
                            mBinding.iuprNotfinish6.isChecked = true
                            obdTestInfo.setReady(false, "Pm")
                        } else if (checkedReadyItem.abbreviation.equals(
                                "Nmhc",
                                ignoreCase = true
                            )
                        ) {
                            mBinding.iuprNotfinish5.isChecked = true
                            obdTestInfo.setReady(false, "Nmhc")
                        } else if (checkedReadyItem.abbreviation.equals(
                                "Egr_vvt",
                                ignoreCase = true
                            )
                        ) {
                            mBinding.iuprNotfinish7.isChecked = true
                            obdTestInfo.setReady(false, "Egr_vvt")
                        }
                    }
                }
            } else {
                // No tracked item is unready, so the all-ready answer is checked; the group
                // listener then disables every item box.
                mBinding.iuprNotfinish1.isChecked = true
                mBinding.iuprNotfinish2.isChecked = false
            }
            mBinding.iuprNotfinish1.isClickable = false
            mBinding.iuprNotfinish2.isClickable = false
            // The verdict uses the lamp status and readiness data, not the answers on screen, so
            // later changes to the item boxes do not alter it.
            if (isCheckQualified(ep_VehicleInfo.faultCodeLampStatus)) {
                mBinding.checkResult1.isChecked = true
                mBinding.checkResult2.isChecked = false
                obdTestInfo.setTestOk(true)
            } else {
                mBinding.checkResult2.isChecked = true
                mBinding.checkResult1.isChecked = false
                obdTestInfo.setTestOk(false)
            }
            mBinding.checkResult1.isClickable = false
            mBinding.checkResult2.isClickable = false
        }
    }

    override fun initView() {
        super.initView()
        initTitle()
    }

    override fun getSceneClassName(): String {
        return "EmissionCheckResultFragment"
    }

    override fun getLayoutId(): Int {
        return R.layout.diag_layout_obd_environment_report
    }

    /**
     * Builds a new list of the seven tracked monitor abbreviations in lower case on each call;
     * isNeedUploadReadyInfo matches against it.
     */
    private fun getReadyInfoList(): List<String> {
        val readyInfoList: MutableList<String> = ArrayList()
        readyInfoList.add("cata")
        readyInfoList.add("o2s")
        readyInfoList.add("ho2s")
        readyInfoList.add("egr_vvt")
        readyInfoList.add("nmhc")
        readyInfoList.add("nox")
        readyInfoList.add("pm")
        return readyInfoList
    }

    /**
     * Keeps the entries whose value is the string "2", which the code treats as unready. For
     * values "0", "2", "2" it returns the last two; an empty input gives an empty list.
     */
    private fun getUnreadyItem(abbreviationBeanList: List<AbbreviationBean>): List<AbbreviationBean> {
        val unreadyList: MutableList<AbbreviationBean> = ArrayList()
        if (abbreviationBeanList.isNotEmpty()) {
            for (abbreviationBean in abbreviationBeanList) {
                if ("2" == abbreviationBean.value) {
                    unreadyList.add(abbreviationBean)
                }
            }
        }
        return unreadyList
    }

    /**
     * Filters the readiness list to the tracked abbreviations, skipping null entries, and reports
     * whether any of them is unready; an unready entry whose abbreviation is not in
     * getReadyInfoList does not count. An empty list gives false.
     */
    private fun hasUnreadyItem(): Boolean {
        val arEP_ReadyData = DiagnoseProcessInfoUtil.getInstance().arEP_ReadyData
        if (arEP_ReadyData.isNotEmpty()) {
            val readyList: MutableList<AbbreviationBean> = ArrayList()
            for (abbreviationBean in arEP_ReadyData) {
                if (abbreviationBean != null) {
                    val abbreviation = abbreviationBean.abbreviation
                    if (isNeedUploadReadyInfo(abbreviation)) {
                        readyList.add(abbreviationBean)
                    }
                }
            }
            return getUnreadyItem(readyList).isNotEmpty()
        }
        return false
    }

    private fun initListener() {
        // Selecting "communicating" clears any error reasons, and selecting "failed" makes them clickable.
        // In both cases the two answers then become unclickable, so the first selection is final.
        mBinding.radioGroupConn.setOnCheckedChangeListener { _, checkedId ->

            if (checkedId == R.id.obd_communication_1) {
                mBinding.obdCommunication3.isChecked = false
                mBinding.obdCommunication4.isChecked = false
                mBinding.obdCommunication5.isChecked = false
                obdTestInfo.setConnState(true)
            } else if (checkedId == R.id.obd_communication_2) {
                obdTestInfo.setConnState(false)
                mBinding.obdCommunication3.isClickable = true
                mBinding.obdCommunication4.isClickable = true
                mBinding.obdCommunication5.isClickable = true
            }
            mBinding.obdCommunication1.isClickable = false
            mBinding.obdCommunication2.isClickable = false
        }

        // Choosing all ready disables every item box of both ignition groups; choosing unready
        // leaves them as they are. Either way both answers are then locked, as for the connection
        // group.
        mBinding.radioGroupReady.setOnCheckedChangeListener { _, checkedId ->

            if (checkedId == R.id.iupr_notfinish_1) {
                mBinding.sparkIuprNotfinish3.isClickable = false
                mBinding.sparkIuprNotfinish4.isClickable = false
                mBinding.sparkIuprNotfinish5.isClickable = false
                mBinding.sparkIuprNotfinish6.isClickable = false
                mBinding.iuprNotfinish3.isClickable = false
                mBinding.iuprNotfinish4.isClickable = false
                mBinding.iuprNotfinish5.isClickable = false
                mBinding.iuprNotfinish6.isClickable = false
                mBinding.iuprNotfinish7.isClickable = false
                obdTestInfo.setHasUnReadyItem(false)
            } else if (checkedId == R.id.iupr_notfinish_2) {
                obdTestInfo.setHasUnReadyItem(true)
            }
            mBinding.iuprNotfinish1.isClickable = false
            mBinding.iuprNotfinish2.isClickable = false
        }
        // The three reason boxes share one listener and the nine item boxes share the other, so
        // each call tells the boxes apart only by the button text it passes on.
        mBinding.obdCommunication3.setOnCheckedChangeListener(
            mObdCommunicationCheckListener
        )
        mBinding.obdCommunication4.setOnCheckedChangeListener(
            mObdCommunicationCheckListener
        )
        mBinding.obdCommunication5.setOnCheckedChangeListener(
            mObdCommunicationCheckListener
        )
        mBinding.sparkIuprNotfinish3.setOnCheckedChangeListener(
            mObdReadyDataListener
        )
        mBinding.sparkIuprNotfinish4.setOnCheckedChangeListener(
            mObdReadyDataListener
        )
        mBinding.sparkIuprNotfinish5.setOnCheckedChangeListener(
            mObdReadyDataListener
        )
        mBinding.sparkIuprNotfinish6.setOnCheckedChangeListener(
            mObdReadyDataListener
        )
        mBinding.iuprNotfinish3.setOnCheckedChangeListener(
            mObdReadyDataListener
        )
        mBinding.iuprNotfinish4.setOnCheckedChangeListener(
            mObdReadyDataListener
        )
        mBinding.iuprNotfinish5.setOnCheckedChangeListener(
            mObdReadyDataListener
        )
        mBinding.iuprNotfinish6.setOnCheckedChangeListener(
            mObdReadyDataListener
        )
        mBinding.iuprNotfinish7.setOnCheckedChangeListener(
            mObdReadyDataListener
        )
    }

    private fun initTitle() {
        // Binds to the view already inflated from getLayoutId; the !! throws if bind returns null
        // for that view.
        mBinding = DataBindingUtil.bind<DiagLayoutObdEnvironmentReportBinding>(requireView())!!
        val containerToolbar = this.containerToolbar
        containerToolbar?.setTitle(R.string.diag_obd_check_report)
        // The plate is read from tv_plate at click time, so a plate typed in the dialog and one
        // returned by the scanner both reach the report; a missing view yields an empty string.
        mBinding.tvReport.setOnClickListener {
            this.obdTestInfo.setPlate(this.findViewById<TextView>(R.id.tv_plate)?.text?.toString()?:"")
            saveObdTestReport(obdTestInfo)
        }

        mBinding.tvPlate.setOnClickListener {
            showInputPlatDialog()
        }
    }

    private fun plateScan() {
        // Starts a separate scanner app by explicit component, with request code 0.
        val cn = ComponentName("com.evtavo.scanner", "com.evtavo.scanner.activity.MainActivity")
        val intentplate = Intent().setComponent(cn)
        startActivityForResult(intentplate, 0) { resultCode, intent ->
            if (resultCode == Activity.RESULT_OK && intent != null) {
                val extras = intent.extras

                if (extras != null) {
                    val scanResult = extras.getString("result")
                    DiagnoseConstants.LICENSEPLATE = scanResult
                    mBinding.tvPlate.text = scanResult
                }
            }
        }
    }

    private fun showInputPlatDialog() {
        // The three callbacks in order: the first only dismisses, the second shows the entered
        // plate, the third starts plateScan; each closes the dialog.
        InputPlateDialog(requireActivity(), {
            it.dismiss()
        }, { dialog, plate: String ->
            mBinding.tvPlate.text = plate
            dialog.dismiss()
        }, {
            plateScan()
            it.dismiss()
        }).show()
    }

    // Qualified when the MIL is off, exactly four monitored items are reported and at most two are unready.
    private fun isCheckQualified(milLampState: Int): Boolean {
        // A MIL that is on fails the check at once, whatever the readiness data says.
        if (milLampState != 0) {
            return false
        }
        val arEP_ReadyData = DiagnoseProcessInfoUtil.getInstance().arEP_ReadyData
        // An empty readiness list also fails, since no tracked items can be counted.
        if (!arEP_ReadyData.isNotEmpty()) {
            return false
        }
        val readyList = ArrayList<AbbreviationBean>()
        for (abbreviationBean in arEP_ReadyData) {
            val abbreviation = abbreviationBean.abbreviation
            if (isNeedUploadReadyInfo(abbreviation)) {
                readyList.add(abbreviationBean)
            }
        }
        // For example, four tracked items with values "2", "2", "0", "0" pass, three unready among
        // four fail, and five tracked items fail regardless of their values.
        return if (readyList.size == 4) {
            getUnreadyItem(readyList).size <= 2
        } else false
    }

    /**
     * Matches without regard to case by lowercasing with the default locale, so "EGR_VVT" matches
     * "egr_vvt"; a null or empty abbreviation gives false.
     */
    private fun isNeedUploadReadyInfo(abbreviation: String?): Boolean {
        return !TextUtils.isEmpty(abbreviation) && getReadyInfoList().contains(
            abbreviation?.lowercase(Locale.getDefault())
        )
    }
}
