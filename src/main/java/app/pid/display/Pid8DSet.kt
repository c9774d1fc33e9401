/*
 * Serves PID 8D with one entry, "a". Its title id is stored once in the hub when the object is
 * first used. setUp and tearDown both read it back. tearDown shows extraD as a percentage with up
 * to two decimals.
 */
package app.pid.display

import android.content.Context
import app.obd.pids.PidConverter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW
import app.obd.pid2.PidFormatter
import com.belrelix.welderen.elm327.bean.IVal
import kotlin.jvm.internal.Ref

/** OBD PID storage model for ``PID8D``. */
object Pid8DSet : PidDataHub("8D") {

    init {
        // setUp and tearDown read this with !!, so they throw if "a" has no stored int.
        storeIfAbsent(2132023735, "a")
    }

    @JvmField
    val CONVERTER = PidConverter(25)

    override fun setUp(ctx: Context, pidw: PIDW) {
        val titleId = getStoredInt("a", null)!!
        pidw.initParentPIDV("a", titleId, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Raw byte scaled to a percentage, handed over by reference
        val value = Ref.FloatRef()
        // extraD*100 is done in Int before the Float division: 255 gives 100.0, and 51 gives 20.0.
        value.element = extraD * 100 / 255.0f
        val titleId = getStoredInt("a", null)!!
        // The lambda reads the percentage through the captured FloatRef. It sets the formatted
        // text, the raw string, unit "%" and the format pattern on the item.
        pidw.setParentPIDV("a", titleId, ctx, { item: IVal ->
            item.value = PidFormatter.formatFloat(value.element, "0.##")
            item.raw = value.element.toString()
            item.unit = "%"
            item.valueFormat = "0.##"
        })
    }
}
