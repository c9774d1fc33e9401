// Stand-in for FloatingX (com.petterp.floatingx), not served by the registry: a floating button over one activity.
package com.petterp.floatingx.listener.control;

import android.view.View;

public interface IFxScopeControl {
    void show();

    void hide();

    /** Clicks closer together than time ms count once. */
    void setClickListener(long time, View.OnClickListener listener);

    IFxConfigControl getConfigControl();
}
