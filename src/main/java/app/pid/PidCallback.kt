/*
 * One Function1 class serves several unrelated one-argument callbacks, chosen by kind. The four
 * captured values are untyped, and each branch casts them and the invoke argument to the types its
 * target needs. Kind 0 fills an IVal itself, while every other kind forwards to a static helper
 * and returns that helper's result.
 */
package app.pid

import android.widget.TextView
import androidx.sqlite.SQLiteConnection
import com.belrelix.welderen.basic.elm327job.VINJob
import com.belrelix.welderen.basic.util.ELMFrameViewUtil
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV
import com.evtavo.baisc.db.roomdao.SoftPackageDao_Impl
import kotlin.jvm.internal.Ref

/**
 * The meaning and type of first to fourth depend on kind. A wrong type throws ClassCastException
 * when invoke runs, not at construction.
 */
class PidCallback(val kind: Int, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // Kind 0 ignores first, reads second as the value and uses third and fourth as
                // inclusive bounds. For example, value 5 with bounds 1..4 fails and value 4
                // passes.
                val minValue = third as Int
                val maxValue = fourth as Int
                val value = second as Int
                val ival = p1 as IVal
                ival.value = value.toString()
                ival.unit = ""
                ival.minValue = minValue.toString()
                ival.maxValue = maxValue.toString()
                if (value < minValue || value > maxValue) {
                    ival.setTestFailure()
                } else {
                    ival.setTestSucceed()
                }
                ival.valueFormat = "0"
                Unit
            }
            // Kinds 1 to 3 expect p1 to be a String and return whatever the helper returns.
            1 -> {
                VINJob.parseVinChunk(
                    first as Ref.IntRef,
                    second as Ref.ObjectRef,
                    third as Ref.IntRef,
                    fourth as Ref.ObjectRef,
                    p1 as String
                )
            }
            2 -> {
                ELMFrameViewUtil.PidAdapter.onImperialUnitSelected(
                    first as PIDV,
                    second as ELMFrameViewUtil.PidAdapter,
                    third as TextView,
                    fourth as TextView,
                    p1 as String
                )
            }
            3 -> {
                ELMFrameViewUtil.PidSonAdapter.onImperialUnitSelected(
                    first as PIDV,
                    second as ELMFrameViewUtil.PidSonAdapter,
                    third as TextView,
                    fourth as TextView,
                    p1 as String
                )
            }
            else -> {
                // Any kind outside 0 to 3, negatives included, lands here and expects four Strings
                // plus a SQLiteConnection as p1.
                SoftPackageDao_Impl.executeWithArgs(
                    first as String,
                    second as String,
                    third as String,
                    fourth as String,
                    p1 as SQLiteConnection
                )
            }
        }
    }
}
