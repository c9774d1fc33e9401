/*
 * Serves as a single click listener for several scenes. Kinds 0 to 6 each pick a static handler,
 * and any other kind goes to TabHomeScene.onDNDDevicesFoundClick. The two stored values are cast
 * to that handler's parameter types and passed along with the clicked view, which may be null.
 */
package com.belrelix.welderen.df51.home.scene

import android.view.View
import android.widget.CheckBox
import com.belrelix.welderen.basic.event.DNDDevicesFoundEvent
import com.belrelix.welderen.elm327.bean.PIDV
import com.belrelix.welderen.df51.home.bean.DeviceBean
import com.belrelix.welderen.df51.home.bean.OBDScanItemBean
import com.belrelix.welderen.df51.home.databinding.LayoutDataStreamCfgBinding
import com.belrelix.welderen.df51.home.databinding.SceneAutoDiagnoseBinding
import com.evtavo.baisc.entity.Manual
import kotlin.jvm.internal.Ref

// Routes the click to the handler selected by [kind]
class ViewClickDispatcher(val first: Any?, val second: Any?, val kind: Int) : View.OnClickListener {
    /**
     * The casts are checked only when a click arrives, so a listener built with a kind and
     * captures that disagree throws ClassCastException at that moment rather than at construction.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> AutoDiagnoseScene.onSaveClick(this.first as SceneAutoDiagnoseBinding, this.second as AutoDiagnoseScene, view)
            1 -> DataStreamCfgScene.selectAllClick(this.first as DataStreamCfgScene, this.second as LayoutDataStreamCfgBinding, view)
            2 -> DataStreamCfgScene.DataStreamCfgAdapter.itemCheckClick(this.first as PIDV, this.second as CheckBox, view)
            // Only the Ref.ObjectRef type is checked here; its String element type is not checked
            // by the cast.
            3 -> DataStreamCfgScene.DataStreamSonCfgAdapter.sonItemCheckClick(this.first as PIDV, this.second as Ref.ObjectRef<String>, view)
            4 -> DevicesFoundSence.onConnectClick(this.first as DevicesFoundSence, this.second as DeviceBean, view)
            5 -> InstructionManualListScene.onManualClick(this.first as InstructionManualListScene, this.second as Manual, view)
            6 -> OBDScanScene.OBDScanSonAdapter.openDtcWeb(this.first as OBDScanScene, this.second as OBDScanItemBean, view)
            else -> TabHomeScene.onDNDDevicesFoundClick(this.first as TabHomeScene, this.second as DNDDevicesFoundEvent, view)
        }
    }
}
