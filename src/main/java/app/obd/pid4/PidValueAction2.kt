/*
 * Acts as a callback that writes a display value into an IVal when invoked, using four flags and a
 * variant fixed at construction. Pid7D builds it with variant 0 and Pid7E with variant 1; those
 * variants map the first flag equal to 1 to a string resource and otherwise show the owning
 * singleton's extraD. Every other variant hands the flags to Pid88Set.getLabel and clears raw and
 * unit.
 */
package app.obd.pid4

import android.content.Context
import app.pid.display.Pid88Set
import com.belrelix.welderen.elm327.bean.IVal

// Fills an IVal for one of several PIDs; variant picks which one.
class PidValueAction2(
    @JvmField val context: Context,
    @JvmField val flagA: Int,
    @JvmField val flagB: Int,
    @JvmField val flagC: Int,
    @JvmField val flagD: Int,
    @JvmField val variant: Int
) : Function1<IVal, Unit> {
    /**
     * Takes the same values with context and flagA swapped in argument order, and only forwards to
     * the primary constructor.
     */
    constructor(flagA: Int, context: Context, flagB: Int, flagC: Int, flagD: Int, variant: Int) : this(context, flagA, flagB, flagC, flagD, variant) {}

    override fun invoke(ival: IVal) {
        when (this.variant) {
            // Flags are checked in the order A, B, C, D and the first equal to 1 wins, so flagA=0,
            // flagB=1, flagC=1 shows the flagB string; any value other than 1 counts as unset.
            0 -> {(ival).value = if (this.flagA == 1) {
                    (this.context).getString(2132023562)
                } else if (this.flagB == 1) {
                    (this.context).getString(2132023563)
                } else if (this.flagC == 1) {
                    (this.context).getString(2132023564)
                } else if (this.flagD == 1) {
                    (this.context).getString(2132023565)
                } else {
                    // Reads Pid7D.instance directly rather than a constructor argument, so it
                    // shows whatever extraD holds at the moment invoke runs.
                    Pid7D.instance.extraD.toString()
                };

                (ival).unit = ""
            }
            1 -> {(ival).value = if (this.flagA == 1) {
                    (this.context).getString(2132023568)
                } else if (this.flagB == 1) {
                    (this.context).getString(2132023569)
                } else if (this.flagC == 1) {
                    (this.context).getString(2132023570)
                } else if (this.flagD == 1) {
                    (this.context).getString(2132023571)
                } else {
                    Pid7E.instance.extraD.toString()
                };

                (ival).unit = ""
            }
            // Variants 2 to 5 and the else branch share one body, so any variant other than 0 or 1
            // produces the same label.
            2 -> {(ival).value = Pid88Set.getLabel(this.context, this.flagA, this.flagB, this.flagC, this.flagD)
                (ival).raw = ""
                (ival).unit = ""
                (ival).valueFormat = "0"
            }
            3 -> {(ival).value = Pid88Set.getLabel(this.context, this.flagA, this.flagB, this.flagC, this.flagD)
                (ival).raw = ""
                (ival).unit = ""
                (ival).valueFormat = "0"
            }
            4 -> {(ival).value = Pid88Set.getLabel(this.context, this.flagA, this.flagB, this.flagC, this.flagD)
                (ival).raw = ""
                (ival).unit = ""
                (ival).valueFormat = "0"
            }
            5 -> {(ival).value = Pid88Set.getLabel(this.context, this.flagA, this.flagB, this.flagC, this.flagD)
                (ival).raw = ""
                (ival).unit = ""
                (ival).valueFormat = "0"
            }
            else -> {(ival).value = Pid88Set.getLabel(this.context, this.flagA, this.flagB, this.flagC, this.flagD)
                (ival).raw = ""
                (ival).unit = ""
                (ival).valueFormat = "0"
            }
        }
    }
}
