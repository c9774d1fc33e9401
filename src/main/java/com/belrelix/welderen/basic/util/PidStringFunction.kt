/*
 * Acts as a one-argument callback that receives a selected unit string and hands it, with the
 * stored PID value, reference and two text views, to a unit handler.
 */
package com.belrelix.welderen.basic.util

import android.widget.TextView
import com.belrelix.welderen.elm327.bean.PIDV
import kotlin.jvm.internal.Ref

class PidStringFunction(
    private val pidv: PIDV,
    private val ref: Ref.ObjectRef<*>,
    private val firstView: TextView,
    private val secondView: TextView,
    private val kind: Int
) : Function1<String, Unit> {
    override fun invoke(selectedUnit: String) {
        // Kind 0 goes to the PidAdapter handler and every other value goes to the PidSonAdapter
        // handler.
        when (kind) {
            0 -> ELMDataViewUtil.PidAdapter.onUnitSelected(pidv, ref, firstView, secondView, selectedUnit)
            else -> ELMDataViewUtil.PidSonAdapter.onUnitSelected(pidv, ref, firstView, secondView, selectedUnit)
        }
    }
}
