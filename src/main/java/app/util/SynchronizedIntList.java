/*
 * Reads numbers from a raw ArrayList while holding this object's lock; indexes outside 0..size-1
 * yield 0 from getIntAt and null from getIntegerAt.
 */
package app.util;

import java.util.ArrayList;

public final class SynchronizedIntList {

    public final ArrayList items = new ArrayList();

    public final int getIntAt(int index) {
        synchronized (this) {
            int i = 0;
            if (index > -1) {
                if (index < this.items.size()) {
                    i = ((Number) this.items.get(index)).intValue();
                }
            }
            return i;
        }
    }

    public final Integer getIntegerAt(int index) {
        synchronized (this) {
            Integer ret = null;
            if (index > -1) {
                if (index < this.items.size()) {
                    // Unlike getIntAt, a Number that is not an Integer throws ClassCastException
                    // here.
                    ret = ((Integer) this.items.get(index));
                }
            }
            return ret;
        }
    }
}
