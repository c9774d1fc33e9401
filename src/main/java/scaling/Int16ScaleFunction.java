/*
 * Converts a raw integer reading into a scaled Double, with the index fixed at construction
 * choosing how the raw value is read before it is multiplied by the factor. Most indices
 * reinterpret it as a two's-complement 16-bit word, a few take it as it is, and index 24 also
 * subtracts 40 after scaling.
 */
package scaling;

import kotlin.jvm.functions.Function2;

/** Multiplies a raw value by a factor, reading most variants as signed 16-bit. */
public final class Int16ScaleFunction implements Function2 {
    /**
     * Selects the decoding variant; it never changes after construction, so each instance always
     * decodes the same way.
     */
    public final int switching_field;

    public Int16ScaleFunction(int index) {
        this.switching_field = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object raw, Object factor) {
        int value;
        switch (this.switching_field) {
            case 0:
                value = ((Integer) raw).intValue();
                // Reinterprets 32768..65535 as -32768..-1 while 0..32767 stay as they are; for
                // example raw 65535 becomes -1, and with factor 0.5 the result is -0.5.
                if (value > 32767) {
                    value -= 65536;
                }
                break;
            case 1:
                value = ((Integer) raw).intValue();
                if (value > 32767) {
                    value -= 65536;
                }
                break;
            case 2:
                value = ((Integer) raw).intValue();
                if (value > 32767) {
                    value -= 65536;
                }
                break;
            case 3:
                value = ((Integer) raw).intValue();
                if (value > 32767) {
                    value -= 65536;
                }
                break;
            case 4:
                value = ((Integer) raw).intValue();
                if (value > 32767) {
                    value -= 65536;
                }
                break;
            case 5:
                value = ((Integer) raw).intValue();
                if (value > 32767) {
                    value -= 65536;
                }
                break;
            case 6:
                value = ((Integer) raw).intValue();
                if (value > 32767) {
                    value -= 65536;
                }
                break;
            case 7:
                value = ((Integer) raw).intValue();
                if (value > 32767) {
                    value -= 65536;
                }
                break;
            case 8:
                value = ((Integer) raw).intValue();
                if (value > 32767) {
                    value -= 65536;
                }
                break;
            // Indices 9, 11 and every value without its own case, including negatives, use the raw
            // value unsigned: raw 65535 with factor 1.0 gives 65535.0.
            case 9:
            case 11:
            default:
                value = ((Integer) raw).intValue();
                break;
            case 10:
                value = ((Integer) raw).intValue();
                if (value > 32767) {
                    value -= 65536;
                }
                break;
            // Returns early, skipping the shared multiplication and any sign conversion: raw 100
            // with factor 1.0 gives 100 - 40 = 60.0.
            case 24:
                return Double.valueOf((((Integer) raw).intValue() * ((Double) factor).doubleValue()) - 40);
        }
        // raw must be an Integer and factor a Double, or the casts throw ClassCastException.
        return Double.valueOf(value * ((Double) factor).doubleValue());
    }
}
