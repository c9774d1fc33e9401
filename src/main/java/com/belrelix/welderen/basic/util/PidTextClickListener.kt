/*
 * Opens the imperial unit dialog for a PID row when the row is clicked, choosing the main adapter
 * or the child adapter handler by kind.
 */
package com.belrelix.welderen.basic.util

import android.view.View
import android.widget.TextView
import com.belrelix.welderen.elm327.bean.PIDV
import kotlin.jvm.internal.Ref

class PidTextClickListener(
    private val pidv: PIDV,
    private val util: ELMDataViewUtil,
    private val ref: Ref.ObjectRef<*>,
    private val firstView: TextView,
    private val secondView: TextView,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only kind 0 selects PidAdapter; any other kind, not just 1, selects PidSonAdapter.
        when (kind) {
            0 -> ELMDataViewUtil.PidAdapter.showImperialUnitDialog(pidv, util, ref, firstView, secondView, v)
            else -> ELMDataViewUtil.PidSonAdapter.showImperialUnitDialog(pidv, util, ref, firstView, secondView, v)
        }
    }
}
