// Stand-in for FloatingX (com.petterp.floatingx), not served by the registry: where a floating button sits.
package com.petterp.floatingx.assist;

import android.view.Gravity;

public enum FxGravity {
    RIGHT_OR_BOTTOM(Gravity.END | Gravity.BOTTOM);

    public final int value;

    FxGravity(int value) {
        this.value = value;
    }
}
