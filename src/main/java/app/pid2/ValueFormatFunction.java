/*
 * Applies one numeric reading to an IVal. Each instance captures a double and an int index when it
 * is built. Each invoke call hands that double and a format pattern to
 * PidHelpers.setFormattedValue, sets lower and upper bounds through PidHelpers.setRange, then
 * stores a unit label and the same pattern on the IVal. Only the index decides which unit, bounds
 * and pattern are used, so one class serves many kinds of reading. invoke returns Unit.INSTANCE,
 * as a Kotlin Function1 with a Unit result requires, so Kotlin code can pass an instance wherever
 * an (IVal) -> Unit function is expected.
 */
package app.pid2;

import com.belrelix.welderen.elm327.bean.IVal;

import app.obd.pid3.PidHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both captured fields are final, so an instance applies the same settings on every call and can
 * be reused for many IVal objects.
 */
public final class ValueFormatFunction implements Function1<IVal, Unit> {

    /**
     * Every branch makes the same four calls in the same order and differs only in its strings.
     * The pattern given to setFormattedValue always matches the one stored with setValueFormat, so
     * keep the two in step when editing a branch.
     */
    @Override
    public final Unit invoke(IVal arg) {
        IVal val = (IVal) arg;
        // For indices 0 to 15, even indices are ratios and odd indices are volts. Index 16 is
        // pressure in Pa. For 17 to 28 the parity flips: odd indices are ratios and even indices
        // are milliamps. For example, index 7 is odd and below 16, so it gets bounds 0 to 7.999 in
        // V with pattern 0.###, while index 20 gets -128 to 128 mA. Any other index, including
        // negatives and 29 upward, takes the ratio default.
        switch (index) {
            // Ratio settings use bounds 0 to 1.99, unit "ratio" and pattern 0.##, the same as the
            // default branch.
            case 0:
                PidHelpers.setFormattedValue(val, "it", value, "0.##");
                PidHelpers.setRange(value, val, "0", "1.99");
                val.setUnit("ratio");
                val.setValueFormat("0.##");
                return Unit.INSTANCE;
            // Volt settings for odd indices 1 to 15 use bounds 0 to 7.999 and pattern 0.###.
            case 1:
                PidHelpers.setFormattedValue(val, "it", value, "0.###");
                PidHelpers.setRange(value, val, "0", "7.999");
                val.setUnit("V");
                val.setValueFormat("0.###");
                return Unit.INSTANCE;
            case 2:
                PidHelpers.setFormattedValue(val, "it", value, "0.##");
                PidHelpers.setRange(value, val, "0", "1.99");
                val.setUnit("ratio");
                val.setValueFormat("0.##");
                return Unit.INSTANCE;
            case 3:
                PidHelpers.setFormattedValue(val, "it", value, "0.###");
                PidHelpers.setRange(value, val, "0", "7.999");
                val.setUnit("V");
                val.setValueFormat("0.###");
                return Unit.INSTANCE;
            case 4:
                PidHelpers.setFormattedValue(val, "it", value, "0.##");
                PidHelpers.setRange(value, val, "0", "1.99");
                val.setUnit("ratio");
                val.setValueFormat("0.##");
                return Unit.INSTANCE;
            case 5:
                PidHelpers.setFormattedValue(val, "it", value, "0.###");
                PidHelpers.setRange(value, val, "0", "7.999");
                val.setUnit("V");
                val.setValueFormat("0.###");
                return Unit.INSTANCE;
            case 6:
                PidHelpers.setFormattedValue(val, "it", value, "0.##");
                PidHelpers.setRange(value, val, "0", "1.99");
                val.setUnit("ratio");
                val.setValueFormat("0.##");
                return Unit.INSTANCE;
            case 7:
                PidHelpers.setFormattedValue(val, "it", value, "0.###");
                PidHelpers.setRange(value, val, "0", "7.999");
                val.setUnit("V");
                val.setValueFormat("0.###");
                return Unit.INSTANCE;
            case 8:
                PidHelpers.setFormattedValue(val, "it", value, "0.##");
                PidHelpers.setRange(value, val, "0", "1.99");
                val.setUnit("ratio");
                val.setValueFormat("0.##");
                return Unit.INSTANCE;
            case 9:
                PidHelpers.setFormattedValue(val, "it", value, "0.###");
                PidHelpers.setRange(value, val, "0", "7.999");
                val.setUnit("V");
                val.setValueFormat("0.###");
                return Unit.INSTANCE;
            case 10:
                PidHelpers.setFormattedValue(val, "it", value, "0.##");
                PidHelpers.setRange(value, val, "0", "1.99");
                val.setUnit("ratio");
                val.setValueFormat("0.##");
                return Unit.INSTANCE;
            case 11:
                PidHelpers.setFormattedValue(val, "it", value, "0.###");
                PidHelpers.setRange(value, val, "0", "7.999");
                val.setUnit("V");
                val.setValueFormat("0.###");
                return Unit.INSTANCE;
            case 12:
                PidHelpers.setFormattedValue(val, "it", value, "0.##");
                PidHelpers.setRange(value, val, "0", "1.99");
                val.setUnit("ratio");
                val.setValueFormat("0.##");
                return Unit.INSTANCE;
            case 13:
                PidHelpers.setFormattedValue(val, "it", value, "0.###");
                PidHelpers.setRange(value, val, "0", "7.999");
                val.setUnit("V");
                val.setValueFormat("0.###");
                return Unit.INSTANCE;
            case 14:
                PidHelpers.setFormattedValue(val, "it", value, "0.##");
                PidHelpers.setRange(value, val, "0", "1.99");
                val.setUnit("ratio");
                val.setValueFormat("0.##");
                return Unit.INSTANCE;
            case 15:
                PidHelpers.setFormattedValue(val, "it", value, "0.###");
                PidHelpers.setRange(value, val, "0", "7.999");
                val.setUnit("V");
                val.setValueFormat("0.###");
                return Unit.INSTANCE;
            // Index 16 is the only pressure case, with signed bounds -8192 to 8192 in Pa and
            // pattern 0.
            case 16:
                PidHelpers.setFormattedValue(val, "it", value, "0");
                PidHelpers.setRange(value, val, "-8192", "8192");
                val.setUnit("Pa");
                val.setValueFormat("0");
                return Unit.INSTANCE;
            // From here the parity is the reverse of indices 0 to 15: odd indices now take the
            // ratio settings.
            case 17:
                PidHelpers.setFormattedValue(val, "it", value, "0.##");
                PidHelpers.setRange(value, val, "0", "1.99");
                val.setUnit("ratio");
                val.setValueFormat("0.##");
                return Unit.INSTANCE;
            // Milliamp settings for even indices 18 to 28 use signed bounds -128 to 128 with
            // pattern 0.###.
            case 18:
                PidHelpers.setFormattedValue(val, "it", value, "0.###");
                PidHelpers.setRange(value, val, "-128", "128");
                val.setUnit("mA");
                val.setValueFormat("0.###");
                return Unit.INSTANCE;
            case 19:
                PidHelpers.setFormattedValue(val, "it", value, "0.##");
                PidHelpers.setRange(value, val, "0", "1.99");
                val.setUnit("ratio");
                val.setValueFormat("0.##");
                return Unit.INSTANCE;
            case 20:
                PidHelpers.setFormattedValue(val, "it", value, "0.###");
                PidHelpers.setRange(value, val, "-128", "128");
                val.setUnit("mA");
                val.setValueFormat("0.###");
                return Unit.INSTANCE;
            case 21:
                PidHelpers.setFormattedValue(val, "it", value, "0.##");
                PidHelpers.setRange(value, val, "0", "1.99");
                val.setUnit("ratio");
                val.setValueFormat("0.##");
                return Unit.INSTANCE;
            case 22:
                PidHelpers.setFormattedValue(val, "it", value, "0.###");
                PidHelpers.setRange(value, val, "-128", "128");
                val.setUnit("mA");
                val.setValueFormat("0.###");
                return Unit.INSTANCE;
            case 23:
                PidHelpers.setFormattedValue(val, "it", value, "0.##");
                PidHelpers.setRange(value, val, "0", "1.99");
                val.setUnit("ratio");
                val.setValueFormat("0.##");
                return Unit.INSTANCE;
            case 24:
                PidHelpers.setFormattedValue(val, "it", value, "0.###");
                PidHelpers.setRange(value, val, "-128", "128");
                val.setUnit("mA");
                val.setValueFormat("0.###");
                return Unit.INSTANCE;
            case 25:
                PidHelpers.setFormattedValue(val, "it", value, "0.##");
                PidHelpers.setRange(value, val, "0", "1.99");
                val.setUnit("ratio");
                val.setValueFormat("0.##");
                return Unit.INSTANCE;
            case 26:
                PidHelpers.setFormattedValue(val, "it", value, "0.###");
                PidHelpers.setRange(value, val, "-128", "128");
                val.setUnit("mA");
                val.setValueFormat("0.###");
                return Unit.INSTANCE;
            case 27:
                PidHelpers.setFormattedValue(val, "it", value, "0.##");
                PidHelpers.setRange(value, val, "0", "1.99");
                val.setUnit("ratio");
                val.setValueFormat("0.##");
                return Unit.INSTANCE;
            case 28:
                PidHelpers.setFormattedValue(val, "it", value, "0.###");
                PidHelpers.setRange(value, val, "-128", "128");
                val.setUnit("mA");
                val.setValueFormat("0.###");
                return Unit.INSTANCE;
            // The fallback repeats the ratio settings, so an index outside 0 to 28 never throws
            // here and is shown as a ratio.
            default:
                PidHelpers.setFormattedValue(val, "it", value, "0.##");
                PidHelpers.setRange(value, val, "0", "1.99");
                val.setUnit("ratio");
                val.setValueFormat("0.##");
                return Unit.INSTANCE;
        }
    }

    /**
     * The reading is passed unchanged to both PidHelpers calls, and this class never alters it.
     */
    public final double value;
    /**
     * The index chooses the settings branch in invoke.
     */
    public final int index;

    /**
     * The value comes first and the index second.
     */
    public ValueFormatFunction(double d, int i) {
        this.index = i;
        value = d;
    }
}
