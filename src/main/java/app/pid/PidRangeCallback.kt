package app.pid

import android.content.Context
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * p1 is the value, p2 the minimum and p3 the maximum. defRange is the "0"/"1" flag, passed on as
 * raw. Kinds 0 to 8 map one to one onto RangeValueCallback kinds, and any other kind falls to 9.
 */
class PidRangeCallback(val param: PIDW, val context: Context, val kind: Int) : Function4<Float, Float, Float, String, Unit> {


    override fun invoke(p1: Float, p2: Float, p3: Float, defRange: String) {
        when (kind) {
            0 -> {
                // This label id matches the one Pid01Reading passes to initParentPIDV. Likewise,
                // kinds 1 to 5 reuse the ids of Pid02Reading to Pid06Reading.
                val label = Pid01Reading.instance.buildLabel(2132022808, context)
                param.setParentPIDV("a", label, RangeValueCallback(0, defRange, p1, p2, p3))
            }
            1 -> {
                val label = Pid02Reading.instance.buildLabel(2132022809, context)
                param.setParentPIDV("a", label, RangeValueCallback(1, defRange, p1, p2, p3))
            }
            2 -> {
                val label = Pid03Reading.instance.buildLabel(2132022810, context)
                param.setParentPIDV("a", label, RangeValueCallback(2, defRange, p1, p2, p3))
            }
            3 -> {
                val label = Pid04Reading.instance.buildLabel(2132022811, context)
                param.setParentPIDV("a", label, RangeValueCallback(3, defRange, p1, p2, p3))
            }
            4 -> {
                val label = Pid05Reading.instance.buildLabel(2132022812, context)
                param.setParentPIDV("a", label, RangeValueCallback(4, defRange, p1, p2, p3))
            }
            5 -> {
                val label = Pid06Reading.instance.buildLabel(2132022813, context)
                param.setParentPIDV("a", label, RangeValueCallback(5, defRange, p1, p2, p3))
            }
            6 -> {
                val label = Pid07Item.buildLabel(2132022814, context)
                param.setParentPIDV("a", label, RangeValueCallback(6, defRange, p1, p2, p3))
            }
            7 -> {
                val label = Pid08Item.buildLabel(2132022815, context)
                param.setParentPIDV("a", label, RangeValueCallback(7, defRange, p1, p2, p3))
            }
            8 -> {
                val label = Pid09Item.buildLabel(2132022816, context)
                param.setParentPIDV("a", label, RangeValueCallback(8, defRange, p1, p2, p3))
            }
            else -> {
                val label = Pid0AItem.buildLabel(2132022817, context)
                param.setParentPIDV("a", label, RangeValueCallback(9, defRange, p1, p2, p3))
            }
        }
    }
}
