package scaling;

import kotlin.jvm.functions.Function2;

/** Multiplies a raw value by a factor, reading some variants as signed 16-bit. */
public final class SignedWordProduct implements Function2 {
    public final int switching_field;

    public SignedWordProduct(int i) {
        this.switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        int i2;
        // Only indexes 1, 12 and 23 read values above 32767 as negative 16-bit; any other index
        // scales the raw value, so 40000 stays 40000 instead of -25536.
        switch (this.switching_field) {
            case 1:
                i2 = ((Integer) obj).intValue();
                if (i2 > 32767) {
                    i = 65536;
                    i2 -= i;
                    break;
                }
                break;
            case 12:
                i2 = ((Integer) obj).intValue();
                if (i2 > 32767) {
                    i = 65536;
                    i2 -= i;
                    break;
                }
                break;
            case 23:
                i2 = ((Integer) obj).intValue();
                if (i2 > 32767) {
                    i = 65536;
                    i2 -= i;
                    break;
                }
                break;
            default:
                i2 = ((Integer) obj).intValue();
                break;
        }
        // Factor 0.1 turns signed -2 into -0.2.
        return Double.valueOf(i2 * ((Double) obj2).doubleValue());
    }
}
