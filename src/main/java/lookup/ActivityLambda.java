package lookup;

import android.util.SparseArray;

/** The BR id names of the elm327 module's binding mapper (it declares no variables of its own). */
public final class ActivityLambda {
    public static final SparseArray<String> keys = new SparseArray<String>(1);

    static {
        keys.put(0, "_all");
    }

    private ActivityLambda() {
    }
}
