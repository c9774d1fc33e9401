/*
 * Shows the stored fault-code history for one vehicle passed in through the scene's arguments.
 * newInstance puts the VehicleInfo into a Bundle. initView binds the layout, binds fresh state and
 * event holders to it, and reads the vehicle back. It then strips line breaks from the vehicle's
 * menu path, stores the vehicle in state, and lists its history records from HistoryDao. The event
 * listeners read the vehicle from that state, so they act only after initView has set it.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.database.HistoryDTCModel
import com.evtavo.diagnosebase.database.HistoryDao
import com.evtavo.diagnosebase.database.VehicleInfo
import com.evtavo.diagnosebase.server.startExpandAppActivity
import com.evtavo.diagnosebase.utils.extend.caseNullable
import com.evtavo.tt.diagnosebases.BR
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentHistoryRecordBinding
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("d.history_record")
class HistoryRecordFragment : BaseScene() {
    companion object {
        fun newInstance(vehicleInfo: VehicleInfo): HistoryRecordFragment {
            val fragment: HistoryRecordFragment = HistoryRecordFragment()
            val bundle = Bundle()
            // This key must match the one initView reads back. A scene built without newInstance
            // has no arguments, so nothing is bound.
            bundle.putSerializable("VehicleInfo", vehicleInfo)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    private lateinit var vb: DiagFragmentHistoryRecordBinding

    private lateinit var mState: HistoryRecordFragmentState
    private lateinit var mEvent: HistoryRecordFragmentEvent

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_history_record
    }

    override fun getSceneClassName(): String {
        return "HistoryRecordFragment"
    }

    override fun initData(state: Bundle?) {
    }

    override fun initView() {
        // requireView throws if no view exists yet, so initView must run after the layout is
        // inflated.
        vb = DiagFragmentHistoryRecordBinding.bind(requireView())
        mState = HistoryRecordFragmentState()
        mEvent = HistoryRecordFragmentEvent()
        vb.setVariable(BR.state, mState)
        vb.setVariable(BR.event, mEvent)
        val args = arguments
        if (null != args) {
            var vehicleInfo: VehicleInfo? = args.get("VehicleInfo").caseNullable<VehicleInfo>()
            // Drop a trailing line break from the menu path
            if (!vehicleInfo?.menuPath.isNullOrEmpty()) {
                if (vehicleInfo?.menuPath?.last()?.toString() == "\n") {
                    vehicleInfo!!.menuPath =
                        vehicleInfo.menuPath?.substring(0, vehicleInfo.menuPath!!.length - 1)
                }
            }

            // Every remaining line break is removed after the trailing one, so "A\nB\n" becomes
            // "A\nB" and then "AB".
            vehicleInfo?.menuPath = vehicleInfo?.menuPath?.replace("\n", "")

            // Runs even when the argument was missing or of another type, in which case state
            // holds null.
            mState.vehicleInfo.set(vehicleInfo)
            vehicleInfo?.let {
                vb.setVariable(BR.data, it)
                val list: List<HistoryDTCModel> =
                    HistoryDao.getInstance(requireActivity()).getDTCByVID(it.vehicleId, it.charSet)
                // With an empty list, only the no-data label is shown and the list's adapter is
                // never set up.
                if (list.isNotEmpty()) {
                    vb.tvNoData.visibility = View.GONE
                    vb.rvDtc.linear().setup {
                        // Each row layout receives its HistoryDTCModel through its data binding
                        // variable.
                        modelId = BR.data
                        addType<HistoryDTCModel>(R.layout.diag_item_report_dtc)
                    }.models = list
                } else {
                    vb.tvNoData.visibility = View.VISIBLE
                }
            }

        }

    }


    inner class HistoryRecordFragmentState {
        val vehicleInfo: ObservableField<VehicleInfo> = ObservableField()
    }

    inner class HistoryRecordFragmentEvent {
        val quickEnterClick: View.OnClickListener = View.OnClickListener {
            try {
                // The vehicle is read when the click happens. A null vehicle or a null softState
                // makes the click do nothing.
                val vehicleInfo = mState.vehicleInfo.get()
                if (vehicleInfo != null) {
                    val softState = DiagnoseCreate.softState
                    softState?.enterDiagHistory(vehicleInfo.vehicleUID, this@HistoryRecordFragment)
                }
            } catch (e: NoClassDefFoundError) {
                e.printStackTrace()
            }

        }

        val printClick: View.OnClickListener = View.OnClickListener {
            startExpandAppActivity("printPreview") { }
        }
    }

    override fun onKeyBack(): Boolean {
        return false
    }


}
