/*
 * Shows a side drawer for one scanned system from a topology list, with its name, a fault-code
 * summary coloured by scan outcome, and a list of its fault codes. onCreate reads everything from
 * the constructor's bean, binds its fault-code list to the RecyclerView, and wires the enter
 * button to send a byte message built from the system ID and then close the drawer.
 */
package com.evtavo.diagnosebase.ui.systopology

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.SysListTopViewData.BasicSysListTopSystemInfoBean
import com.zenmeno.tpms.util.ByteHexHelper
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.DrawerPopupView
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.tt.diagnosebases.R

@SuppressLint("ViewConstructor")
class SysListTopologyDTCPop(
    context: Context,
    var mSysListTopBean: BasicSysListTopSystemInfoBean
) : DrawerPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.diag_popup_topology_dtc

    /**
     * The width is the dialog_width_scale float resource times the screen width, truncated, so a
     * scale of 0.5 on a 1080-pixel screen gives 540 pixels.
     */
    override fun getPopupWidth(): Int {
        return (ResourcesCompat.getFloat(
            context.resources,
            R.dimen.dialog_width_scale
        ) * ScreenUtils.getScreenWidth()).toInt()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val title: TextView = findViewById(R.id.tv_title)
        title.text = mSysListTopBean.systemName
        val dtcCount: TextView = findViewById(R.id.tv_dtc_count)
        // Only the two finished states show a label. Abnormal shows the fault-code count in red,
        // so three codes read as the dtcs label followed by ": 3". Normal shows the green no-DTC
        // text, and any other status hides the view.
        when (mSysListTopBean.scanStatus) {
            BasicSysListTopSystemInfoBean.STATUS_FINISH_ABNORMAL -> {
                dtcCount.setTextColor(ContextCompat.getColor(dtcCount.context, R.color.color_E51C23))
                dtcCount.text = "${dtcCount.context.getString(R.string.diag_dtcs)}: ${mSysListTopBean.systemFaultCodeBean.size}"
            }
            BasicSysListTopSystemInfoBean.STATUS_FINISH_NORMAL -> {
                dtcCount.setTextColor(ContextCompat.getColor(dtcCount.context, R.color.green))
                dtcCount.text = dtcCount.context.getString(R.string.diag_no_dtc)
            }
            else -> {
                dtcCount.visibility = View.GONE
            }
        }

        findViewById<View>(R.id.btn_enter).setOnClickListener {
            // Only the first four bytes decoded from systemID are appended after the six fixed
            // leading bytes, giving the ten-byte payload sent with the "82" argument.
            val hexs = ByteHexHelper.hexStringToBytes(mSysListTopBean.systemID)
            val requestData1 = byteArrayOf(
                0x00.toByte(),
                0x00.toByte(),
                0x07.toByte(),
                0x01.toByte(),
                0x00.toByte(),
                0x01.toByte(),
                hexs[0],
                hexs[1],
                hexs[2],
                hexs[3]
            )
            DiagnoseCreate.sendDiagnoseByteMessage("82", requestData1)
            dismiss()
        }
        // run returns whatever setup returns, so lang holds the adapter rather than the
        // RecyclerView, and setModels on it supplies the rows.
        val lang = findViewById<RecyclerView>(R.id.recyclerView).linear().run {
            divider {
                setDrawable(R.drawable.diag_divider_item)
                // This also draws a divider after the last item.
                endVisible = true
            }
            setup {
                addType<BasicFaultCodeBean>(R.layout.diag_item_list_sys_list_dtc)
                onBind {
                    findView<TextView>(R.id.title).text = getModel<BasicFaultCodeBean>().title
                    findView<TextView>(R.id.status).text = getModel<BasicFaultCodeBean>().status
                    // The fixed marker text "CONSULT HANDBOOK" is swapped for the localized
                    // string, and any other text is shown unchanged.
                    findView<TextView>(R.id.context).text = if (getModel<BasicFaultCodeBean>().context == "CONSULT HANDBOOK") {
                        context.getString(R.string.diag_diagnose_consult_handbook)
                    } else {
                        getModel<BasicFaultCodeBean>().context
                    }
                }
            }
        }
        lang.setModels(mSysListTopBean.systemFaultCodeBean)
    }
}
