/*
 * Shows a centered popup with a free VIN count and a tip, running the caller's callback and
 * closing when the go button is tapped, or just closing on the close icon.
 */
package com.evtavo.diagnosebase.ui.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.entity.DriverVinInfoBean
import com.evtavo.tt.diagnosebases.R

class DriverVinFreeDialog(context: Context, val info : DriverVinInfoBean, val callback : ()->Unit) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.driver_home_vin_diag_layout
    }

    override fun onCreate() {
        super.onCreate()
        val freeNum = info.free_num
        // With a list, the count is free_num minus list size, so free_num 3 with one entry shows
        // "2VIN*"; a null list shows free_num unchanged.
        val title = if (info.list == null) {
            "${info.free_num}" + "VIN*"
        } else {
            "${info.free_num - info.list!!.size}" + "VIN*"
        }
        findViewById<TextView>(R.id.tv_vin_num).text = title
        // The tip depends on the raw free_num, not the reduced count shown in the title.
        if (freeNum == 2){
            findViewById<TextView>(R.id.tv_tip).text= context.getString(com.evtavo.baseres.R.string.driver_select_vin_year1)
        }else{
            findViewById<TextView>(R.id.tv_tip).text= context.getString(com.evtavo.baseres.R.string.driver_select_vin_year)
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
        findViewById<View>(R.id.btn_go).setOnClickListener {
            // The callback runs before the popup dismisses.
            callback()
            dismiss()
        }
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }
}
