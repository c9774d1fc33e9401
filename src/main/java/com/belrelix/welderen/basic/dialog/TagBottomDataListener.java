/*
 * Adapts a three-argument Kotlin function of view, data and position to TagBottomDialog: mode 0
 * calls bindTagItem, any other mode calls toggleTagSelection, and the handler's result is
 * returned.
 */
package com.belrelix.welderen.basic.dialog;

import android.view.View;

import kotlin.jvm.functions.Function3;

public final class TagBottomDataListener implements Function3 {
    public final int mode;
    public final  TagBottomDialog dialog;
    
    public TagBottomDataListener ( TagBottomDialog dialog, int i ) {
        this . mode = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object viewObj, Object dataObj, Object positionObj) {
        final int currentMode = this.mode;
        View view = (View) viewObj;
        Data data = (Data) dataObj;
        // The casts throw ClassCastException for arguments of other types, and a null position
        // throws NullPointerException when unboxed.
        int intValue = ((Integer) positionObj).intValue();
        switch ( currentMode ) {
            case 0:
                return TagBottomDialog.bindTagItem ( dialog, view, data, intValue );
            default:
                return TagBottomDialog.toggleTagSelection ( dialog, view, data, intValue );
        }
    }
}
