/*
 * Connects computeParamValues to a PIDW. Given a scaled value, its bounds and the format flag, it
 * builds a label from a fixed numeric id. It then sets the parent PIDV under key "a" with a
 * RangeValueCallback that fills the IVal. Kind picks both the id and the RangeValueCallback kind,
 * so each id here must match the one its reading passes to initParentPIDV.
 */
package app.pid

import android.content.Context
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * value is the value, minValue the minimum and maxValue the maximum. defRange is the "0"/"1" flag, passed on as
 * raw. Kinds 0 to 8 map one to one onto RangeValueCallback kinds, and any other kind falls to 9.
 */
class PidRangeCallback(val param: PIDW, val context: Context, val kind: Int) : Function4<Float, Float, Float, String, Unit> {


    /**
     * computeParamValues sends defRange as "0" when both raw bounds were present and as "1" when
     * it used the 0..defaultMax fallback.
     */
    override fun invoke(value: Float, minValue: Float, maxValue: Float, defRange: String) {
        when (kind) {
            0 -> {
                // Kinds 0 to 5 take the label from the matching reading singleton. For example,
                // kind 3 uses Pid04Reading.instance with id 2132022811, the same id Pid04Reading
                // passes in setUp.
                val label = Pid01Reading.instance.buildLabel(2132022808, context)
                param.setParentPIDV("a", label, RangeValueCallback(0, defRange, value, minValue, maxValue))
            }
            1 -> {
                val label = Pid02Reading.instance.buildLabel(2132022809, context)
                param.setParentPIDV("a", label, RangeValueCallback(1, defRange, value, minValue, maxValue))
            }
            2 -> {
                val label = Pid03Reading.instance.buildLabel(2132022810, context)
                param.setParentPIDV("a", label, RangeValueCallback(2, defRange, value, minValue, maxValue))
            }
            3 -> {
                val label = Pid04Reading.instance.buildLabel(2132022811, context)
                param.setParentPIDV("a", label, RangeValueCallback(3, defRange, value, minValue, maxValue))
            }
            4 -> {
                val label = Pid05Reading.instance.buildLabel(2132022812, context)
                param.setParentPIDV("a", label, RangeValueCallback(4, defRange, value, minValue, maxValue))
            }
            5 -> {
                val label = Pid06Reading.instance.buildLabel(2132022813, context)
                param.setParentPIDV("a", label, RangeValueCallback(5, defRange, value, minValue, maxValue))
            }
            6 -> {
                // Kinds 6 to 8 call buildLabel on Pid07Item, Pid08Item and Pid09Item directly
                // rather than through an instance.
                val label = Pid07Item.buildLabel(2132022814, context)
                param.setParentPIDV("a", label, RangeValueCallback(6, defRange, value, minValue, maxValue))
            }
            7 -> {
                val label = Pid08Item.buildLabel(2132022815, context)
                param.setParentPIDV("a", label, RangeValueCallback(7, defRange, value, minValue, maxValue))
            }
            8 -> {
                val label = Pid09Item.buildLabel(2132022816, context)
                param.setParentPIDV("a", label, RangeValueCallback(8, defRange, value, minValue, maxValue))
            }
            else -> {
                // Negative kinds also land here. Because only 9 is passed on, this class never
                // produces RangeValueCallback kinds 10 to 14.
                val label = Pid0AItem.buildLabel(2132022817, context)
                param.setParentPIDV("a", label, RangeValueCallback(9, defRange, value, minValue, maxValue))
            }
        }
    }
}
