/*
 * Sends a click on a BTFixDialog view to a static handler picked by the constructor's mode: mode 0
 * calls onCloseClick, and any other value calls onReconnectClick, with the dialog and view.
 */
package com.belrelix.welderen.basic.dialog;

import android.view.View;

public final class BtFixClickListener implements View . OnClickListener {
    public final int mode;
    public final  BTFixDialog dialog;
    
    public BtFixClickListener ( BTFixDialog dialog, int i ) {
        this . mode = i;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                BTFixDialog.onCloseClick ( dialog, view );
                return;
            default:
                BTFixDialog.onReconnectClick ( dialog, view );
                return;
        }
    }
}
