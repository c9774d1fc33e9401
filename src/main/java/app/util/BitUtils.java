/*
 * Returns bits low through high of n, shifted down to bit 0; an invalid range returns n unchanged.
 */
package app.util;

public abstract class BitUtils {

    public static int extractBits(int n, int low, int high) {
        if((low < 0 || high >= 32 || low > high))
            return n;
        int len = high - low + 1;

        int mask = 1;

        if(len > 1)
            for(int i=1; i<len; ++i)
                mask = (mask<<1) | 1;
        return (n >> low) & mask;
    }
}
