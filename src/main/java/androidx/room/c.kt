/*
 * Reacts to one input using a selector and a shared Ref.ObjectRef. Selectors 0 to 4 pass the ref
 * and the input to a helper and return its result. Every other selector treats the input as an
 * IVal and copies the ref's string into it, with raw and unit set to empty. The ref is read at
 * call time, so writes made to it after construction are seen. The ref must hold a non-null String
 * by then.
 */
package androidx.room

import com.belrelix.welderen.basic.elm327job.DPNJob
import com.belrelix.welderen.basic.elm327job.DescJob
import com.belrelix.welderen.basic.elm327job.ReadCodeJob
import com.belrelix.welderen.basic.elm327job.ReadVoltageJob
import com.belrelix.welderen.elm327.bean.IVal
import kotlin.jvm.internal.Ref
import java.util.Locale

// Function that forwards to the job callback selected by [type], or fills an IVal from the text held in [ref].
class c(val type: Int, val ref: Ref.ObjectRef<*>) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (type) {
            // In this branch the input must be a List, not a String.
            0 -> AmbiguousColumnResolver.c(ref, input as List<*>)
            1 -> DPNJob.b(ref, input as String)
            2 -> DescJob.a(ref, input as String)
            3 -> ReadCodeJob.b(ref, input as String)
            4 -> ReadVoltageJob.b(ref, input as String)
            // Trims surrounding whitespace; for example an element of "  12.5 " gives a value of
            // "12.5".
            5 -> {
                val p = input as IVal
                p.setValue((ref.element as String).trim())
                p.setRaw("")
                p.setUnit("")
                Unit
            }
            6 -> {
                val p = input as IVal
                p.setValue((ref.element as String).trim())
                p.setRaw("")
                p.setUnit("")
                Unit
            }
            7 -> {
                val p = input as IVal
                val text = ref.element as String
                // Locale.ROOT keeps the result independent of the device language; for example
                // "p0301" becomes "P0301". Unlike the other branches this one does not trim, so "
                // ok " becomes " OK ".
                val upperCase = text.uppercase(Locale.ROOT)
                p.setValue(upperCase)
                p.setRaw("")
                p.setUnit("")
                Unit
            }
            8 -> {
                val p = input as IVal
                p.setValue((ref.element as String).trim())
                p.setRaw("")
                p.setUnit("")
                Unit
            }
            9 -> {
                val p = input as IVal
                p.setValue((ref.element as String).trim())
                p.setRaw("")
                p.setUnit("")
                Unit
            }
            else -> {
                // Negative selectors and those above 9 land here, with the same trim-and-clear
                // behaviour as branch 5.
                val p = input as IVal
                p.setValue((ref.element as String).trim())
                p.setRaw("")
                p.setUnit("")
                Unit
            }
        }
    }
}
