/*
 * Describes five values, keyed "a" through "e", with one value for each extra byte from D to H.
 * init stores a resource id for each key, and setUp declares all five on the item with those ids.
 * tearDown shifts each byte down by 125 and writes it. Keys "a" to "d" go through
 * androidx.room.support.b with the consecutive numbers 26 to 29, while "e" goes through
 * RawValueSetter mode 0 instead.
 */
package app.pid.values

import android.content.Context
import app.obd.pids.PidConverter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object Pid64Group : PidDataHub("64") {

    val descriptorA = PidConverter(19)
    val descriptorB = PidConverter(20)
    val descriptorC = PidConverter(21)
    val descriptorD = PidConverter(22)
    val descriptorE = PidConverter(23)

    init {
        storeIfAbsent(R.string.classic_engine_air_flow_rates, "a")
        storeIfAbsent(R.string.classic_engine_air_flow_rates1, "b")
        storeIfAbsent(R.string.classic_engine_air_flow_rates2, "c")
        storeIfAbsent(R.string.classic_engine_air_flow_rates3, "d")
        storeIfAbsent(R.string.classic_engine_air_flow_rates4, "e")


    }

    override fun setUp(ctx: Context, item: PIDW) {
        // Each lookup uses !!, so any key that has no stored int throws here.
        item.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
        item.initParentPIDV("b", getStoredInt("b", null)!!, ctx, true)
        item.initParentPIDV("c", getStoredInt("c", null)!!, ctx, true)
        item.initParentPIDV("d", getStoredInt("d", null)!!, ctx, true)
        item.initParentPIDV("e", getStoredInt("e", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, item: PIDW) {
        // Example: an extraD of 200 gives 75 for "a". If the extras lie in 0..255, every result
        // falls in -125..130.
        val dV: Int = extraD - 125
        val eV: Int = extraE - 125
        val fV: Int = extraF - 125
        val gV: Int = extraG - 125
        val hV: Int = extraH - 125

        item.setParentPIDV("a", getStoredInt("a", null)!!, ctx,
            androidx.room.support.b(dV, 26)
        )
        item.setParentPIDV("b", getStoredInt("b", null)!!, ctx,
            androidx.room.support.b(eV, 27)
        )
        item.setParentPIDV("c", getStoredInt("c", null)!!, ctx,
            androidx.room.support.b(fV, 28)
        )
        item.setParentPIDV("d", getStoredInt("d", null)!!, ctx,
            androidx.room.support.b(gV, 29)
        )
        // RawValueSetter mode 0 writes the already-offset value with min "-125", max "130", unit %
        // and format "0".
        item.setParentPIDV("e", getStoredInt("e", null)!!, ctx,
            RawValueSetter(hV, 0)
        )
    }
}
