package scaling;

import kotlin.jvm.functions.Function2;

/** Multiplies a raw value by a factor; some variants read it as signed 16-bit or offset it by 32768. */
public final class SignedWordScaleMap implements Function2 {
    public final int switching_field;

    public SignedWordScaleMap(int i) {
        this.switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        int i2;
        // Index 6 offsets, while 4, 15, 23 to 28 and every unlisted index sign-extend. So an
        // unknown index gets the signed reading, not the raw one.
        switch (this.switching_field) {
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
                // These indexes scale the raw value unchanged, so 65535 stays 65535.
                i2 = ((Integer) obj).intValue();
                break;
            case 4:
                i2 = ((Integer) obj).intValue();
                if (i2 > 32767) {
                    i = 65536;
                    i2 -= i;
                    break;
                }
                break;
            case 6:
                // Subtracts 32768 whatever the value: 32768 gives 0 and 0 gives -32768. Under the
                // signed step 32768 would give -32768 instead.
                i = 32768;
                i2 = ((Integer) obj).intValue() - i;
                break;
            case 15:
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
            case 24:
                i2 = ((Integer) obj).intValue();
                if (i2 > 32767) {
                    i = 65536;
                    i2 -= i;
                    break;
                }
                break;
            case 25:
                i2 = ((Integer) obj).intValue();
                if (i2 > 32767) {
                    i = 65536;
                    i2 -= i;
                    break;
                }
                break;
            case 26:
                i2 = ((Integer) obj).intValue();
                if (i2 > 32767) {
                    i = 65536;
                    i2 -= i;
                    break;
                }
                break;
            case 27:
                i2 = ((Integer) obj).intValue();
                if (i2 > 32767) {
                    i = 65536;
                    i2 -= i;
                    break;
                }
                break;
            case 28:
            // Index 28 and any unlisted index, including negative ones, read values above 32767 as
            // negative.
            default:
                i2 = ((Integer) obj).intValue();
                if (i2 > 32767) {
                    i = 65536;
                    i2 -= i;
                    break;
                }
                break;
        }
        // obj must be an Integer and obj2 a Double, else ClassCastException.
        return Double.valueOf(i2 * ((Double) obj2).doubleValue());
    }
}
