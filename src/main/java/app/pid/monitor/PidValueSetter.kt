/*
 * Provides the value callback that each monitor object attaches to a child entry in tearDown. The
 * selector picks both the target object and which two of its extra fields serve as the high and
 * low values. The slot is passed through unchanged and gates formatValue or formatCount. Fields
 * are read from the shared singletons when invoke runs, not when the setter is built, so the
 * result reflects whatever those objects hold at that moment.
 */
package app.pid.monitor

import android.content.Context

import com.belrelix.welderen.elm327.bean.IVal

/**
 * Implements the function type (IVal) -> Unit, so an instance can be passed wherever a plain
 * one-argument callback is accepted.
 */
class PidValueSetter(
    val context: Context,
    val slot: Int,
    val selector: Int
) : (IVal) -> Unit {

    /**
     * The called formatter sets the unit on iVal itself and returns the text, which is then stored
     * in iVal.value, so both writes land on the same object.
     */
    override fun invoke(iVal: IVal) {
        when (selector) {
            // 0102 (selectors 0..6)
            0 -> iVal.value = FreezeFrameDtcPid.formatValue(context, slot, FreezeFrameDtcPid.extraG, FreezeFrameDtcPid.extraH, iVal)
            // Selector 1 reads extraI/extraJ. Each step up in selector moves two fields along, so
            // selector 6 reads extraS/extraT.
            1 -> iVal.value = FreezeFrameDtcPid.formatValue(context, slot, FreezeFrameDtcPid.extraI, FreezeFrameDtcPid.extraJ, iVal)
            2 -> iVal.value = FreezeFrameDtcPid.formatValue(context, slot, FreezeFrameDtcPid.extraK, FreezeFrameDtcPid.extraL, iVal)
            3 -> iVal.value = FreezeFrameDtcPid.formatValue(context, slot, FreezeFrameDtcPid.extraM, FreezeFrameDtcPid.extraN, iVal)
            4 -> iVal.value = FreezeFrameDtcPid.formatValue(context, slot, FreezeFrameDtcPid.extraO, FreezeFrameDtcPid.extraP, iVal)
            5 -> iVal.value = FreezeFrameDtcPid.formatValue(context, slot, FreezeFrameDtcPid.extraQ, FreezeFrameDtcPid.extraR, iVal)
            6 -> iVal.value = FreezeFrameDtcPid.formatValue(context, slot, FreezeFrameDtcPid.extraS, FreezeFrameDtcPid.extraT, iVal)

            // 0103 (selectors 7..14)
            7 -> iVal.value = FuelSystemStatusPid.formatValue(context, slot, FuelSystemStatusPid.extraE, FuelSystemStatusPid.extraF, iVal)
            // Selector 7 starts at extraE/extraF, and each further selector moves two fields
            // along, ending at extraS/extraT for selector 14.
            8 -> iVal.value = FuelSystemStatusPid.formatValue(context, slot, FuelSystemStatusPid.extraG, FuelSystemStatusPid.extraH, iVal)
            9 -> iVal.value = FuelSystemStatusPid.formatValue(context, slot, FuelSystemStatusPid.extraI, FuelSystemStatusPid.extraJ, iVal)
            10 -> iVal.value = FuelSystemStatusPid.formatValue(context, slot, FuelSystemStatusPid.extraK, FuelSystemStatusPid.extraL, iVal)
            11 -> iVal.value = FuelSystemStatusPid.formatValue(context, slot, FuelSystemStatusPid.extraM, FuelSystemStatusPid.extraN, iVal)
            12 -> iVal.value = FuelSystemStatusPid.formatValue(context, slot, FuelSystemStatusPid.extraO, FuelSystemStatusPid.extraP, iVal)
            13 -> iVal.value = FuelSystemStatusPid.formatValue(context, slot, FuelSystemStatusPid.extraQ, FuelSystemStatusPid.extraR, iVal)
            14 -> iVal.value = FuelSystemStatusPid.formatValue(context, slot, FuelSystemStatusPid.extraS, FuelSystemStatusPid.extraT, iVal)

            // 0104 (selectors 15..22)
            15 -> iVal.value = EngineLoadPid.formatValue(context, slot, EngineLoadPid.extraE, EngineLoadPid.extraF, iVal)
            // Uses the same layout as 0103, offset by 8: selector 16 reads the second pair of
            // EngineLoadPid, extraG/extraH.
            16 -> iVal.value = EngineLoadPid.formatValue(context, slot, EngineLoadPid.extraG, EngineLoadPid.extraH, iVal)
            17 -> iVal.value = EngineLoadPid.formatValue(context, slot, EngineLoadPid.extraI, EngineLoadPid.extraJ, iVal)
            18 -> iVal.value = EngineLoadPid.formatValue(context, slot, EngineLoadPid.extraK, EngineLoadPid.extraL, iVal)
            19 -> iVal.value = EngineLoadPid.formatValue(context, slot, EngineLoadPid.extraM, EngineLoadPid.extraN, iVal)
            20 -> iVal.value = EngineLoadPid.formatValue(context, slot, EngineLoadPid.extraO, EngineLoadPid.extraP, iVal)
            21 -> iVal.value = EngineLoadPid.formatValue(context, slot, EngineLoadPid.extraQ, EngineLoadPid.extraR, iVal)
            22 -> iVal.value = EngineLoadPid.formatValue(context, slot, EngineLoadPid.extraS, EngineLoadPid.extraT, iVal)

            // PidDetail (selectors 23 and up)
            23 -> iVal.value = PidDetail.formatCount(context, slot, PidDetail.DEFAULT.extraE, PidDetail.DEFAULT.extraF, iVal)
            // Selectors 29 and above, and any negative selector, fall to the else branch and read
            // PidDetail.DEFAULT.extraQ/extraR. An out-of-range selector therefore still produces a value
            // and raises no error.
            24 -> iVal.value = PidDetail.formatCount(context, slot, PidDetail.DEFAULT.extraG, PidDetail.DEFAULT.extraH, iVal)
            // Selectors 24 to 28 continue the pattern on PidDetail.DEFAULT, each reading a pair
            // two fields further along than the last.
            25 -> iVal.value = PidDetail.formatCount(context, slot, PidDetail.DEFAULT.extraI, PidDetail.DEFAULT.extraJ, iVal)
            26 -> iVal.value = PidDetail.formatCount(context, slot, PidDetail.DEFAULT.extraK, PidDetail.DEFAULT.extraL, iVal)
            27 -> iVal.value = PidDetail.formatCount(context, slot, PidDetail.DEFAULT.extraM, PidDetail.DEFAULT.extraN, iVal)
            28 -> iVal.value = PidDetail.formatCount(context, slot, PidDetail.DEFAULT.extraO, PidDetail.DEFAULT.extraP, iVal)
            else -> iVal.value = PidDetail.formatCount(context, slot, PidDetail.DEFAULT.extraQ, PidDetail.DEFAULT.extraR, iVal)
        }
    }
}
