package scaling;

import kotlin.jvm.functions.Function2;

/** Multiplies a raw value by a factor, reading most variants as signed 16-bit. */
public final class Int16ScaleFunction implements Function2 {
    public final int switching_field;

    public Int16ScaleFunction(int i) {
        this.switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (this.switching_field) {
            case 0:
                i = ((Integer) obj).intValue();
                // Values above 32767 become value minus 65536, read as signed 16-bit: 65535 gives
                // -1 and 32768 gives -32768.
                if (i > 32767) {
                    i -= 65536;
                }
                break;
            case 1:
                i = ((Integer) obj).intValue();
                if (i > 32767) {
                    i -= 65536;
                }
                break;
            case 2:
                i = ((Integer) obj).intValue();
                if (i > 32767) {
                    i -= 65536;
                }
                break;
            case 3:
                i = ((Integer) obj).intValue();
                if (i > 32767) {
                    i -= 65536;
                }
                break;
            case 4:
                i = ((Integer) obj).intValue();
                if (i > 32767) {
                    i -= 65536;
                }
                break;
            case 5:
                i = ((Integer) obj).intValue();
                if (i > 32767) {
                    i -= 65536;
                }
                break;
            case 6:
                i = ((Integer) obj).intValue();
                if (i > 32767) {
                    i -= 65536;
                }
                break;
            case 7:
                i = ((Integer) obj).intValue();
                if (i > 32767) {
                    i -= 65536;
                }
                break;
            case 8:
                i = ((Integer) obj).intValue();
                if (i > 32767) {
                    i -= 65536;
                }
                break;
            case 9:
            case 11:
            // Indexes 9, 11 and every unlisted index keep the raw value unsigned, so 65535 stays
            // 65535.
            default:
                i = ((Integer) obj).intValue();
                break;
            case 10:
                i = ((Integer) obj).intValue();
                if (i > 32767) {
                    i -= 65536;
                }
                break;
            // Index 24 skips the signed step and subtracts 40 after scaling: raw 100 with factor
            // 0.5 gives 10.0.
            case 24:
                return Double.valueOf((((Integer) obj).intValue() * ((Double) obj2).doubleValue()) - 40);
        }
        // obj must be an Integer and obj2 a Double factor, or the casts throw ClassCastException.
        return Double.valueOf(i * ((Double) obj2).doubleValue());
    }
}
