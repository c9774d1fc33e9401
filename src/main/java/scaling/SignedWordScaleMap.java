/*
 * Picks one of three ways to decode a raw Integer by the index given at construction, then scales
 * the decoded value by a Double factor. Twenty listed indices use the raw value unchanged, index 6
 * shifts it down by 32768, and indices 4, 15, 23 to 28 and every unlisted index reinterpret it as
 * a signed 16-bit word.
 */
package scaling;

import kotlin.jvm.functions.Function2;

/** Multiplies a raw value by a factor; some variants read it as signed 16-bit or offset it by 32768. */
public final class SignedWordScaleMap implements Function2 {
    /**
     * Fixed at construction; negative values and values above 28 fall to the default branch.
     */
    public final int switching_field;

    public SignedWordScaleMap(int index) {
        this.switching_field = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object raw, Object factor) {
        // offset is assigned only on branches that use it, either 65536 for the signed reading or
        // 32768 for index 6.
        int offset;
        int value;
        switch (this.switching_field) {
            // These indices skip any conversion: raw 40000 with factor 0.5 gives 20000.0.
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                value = ((Integer) raw).intValue();
                break;
            case 4:
                value = ((Integer) raw).intValue();
                // Maps 32768..65535 to -32768..-1 and leaves 0..32767 unchanged; raw 65535 with
                // factor 2.0 gives -2.0.
                if (value > 32767) {
                    offset = 65536;
                    value -= offset;
                    break;
                }
                break;
            // Always subtracts 32768 regardless of the raw value: raw 0 becomes -32768, 32768
            // becomes 0 and 65535 becomes 32767; raw 33768 with factor 0.5 gives 500.0.
            case 6:
                offset = 32768;
                value = ((Integer) raw).intValue() - offset;
                break;
            case 15:
                value = ((Integer) raw).intValue();
                if (value > 32767) {
                    offset = 65536;
                    value -= offset;
                    break;
                }
                break;
            case 23:
                value = ((Integer) raw).intValue();
                if (value > 32767) {
                    offset = 65536;
                    value -= offset;
                    break;
                }
                break;
            case 24:
                value = ((Integer) raw).intValue();
                if (value > 32767) {
                    offset = 65536;
                    value -= offset;
                    break;
                }
                break;
            case 25:
                value = ((Integer) raw).intValue();
                if (value > 32767) {
                    offset = 65536;
                    value -= offset;
                    break;
                }
                break;
            case 26:
                value = ((Integer) raw).intValue();
                if (value > 32767) {
                    offset = 65536;
                    value -= offset;
                    break;
                }
                break;
            case 27:
                value = ((Integer) raw).intValue();
                if (value > 32767) {
                    offset = 65536;
                    value -= offset;
                    break;
                }
                break;
            // Case 28 shares the default branch, so index 28 and any unlisted index decode exactly
            // like 4, 15 and 23 to 27.
            case 28:
            default:
                value = ((Integer) raw).intValue();
                if (value > 32767) {
                    offset = 65536;
                    value -= offset;
                    break;
                }
                break;
        }
        // raw must be an Integer and factor a Double, else ClassCastException.
        return Double.valueOf(value * ((Double) factor).doubleValue());
    }
}
