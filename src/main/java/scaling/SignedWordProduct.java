/*
 * Only indices 1, 12 and 23 convert the raw Integer to a signed 16-bit value before it is scaled;
 * every other index, negatives included, scales it unchanged.
 */
package scaling;

import kotlin.jvm.functions.Function2;

/** Multiplies a raw value by a factor, reading some variants as signed 16-bit. */
public final class SignedWordProduct implements Function2 {
    public final int switching_field;

    public SignedWordProduct(int index) {
        this.switching_field = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object raw, Object factor) {
        int offset;
        int value;
        switch (this.switching_field) {
            case 1:
                value = ((Integer) raw).intValue();
                // For index 12, raw 40000 becomes -25536 and with factor 0.5 yields -12768.0; raw
                // values up to 32767 pass unchanged.
                if (value > 32767) {
                    offset = 65536;
                    value -= offset;
                    break;
                }
                break;
            case 12:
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
            // Here raw 40000 with factor 0.5 gives 20000.0.
            default:
                value = ((Integer) raw).intValue();
                break;
        }
        return Double.valueOf(value * ((Double) factor).doubleValue());
    }
}
