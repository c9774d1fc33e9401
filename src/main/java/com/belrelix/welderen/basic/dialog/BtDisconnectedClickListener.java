/*
 * Sends a click on a BTDisconnectedDialog view to a static handler picked by the constructor's
 * mode: mode 0 calls onCloseClick, and any other value calls onReconnectClick, passing the dialog
 * and view.
 */
package com.belrelix.welderen.basic.dialog;

import android.view.View;

public final class BtDisconnectedClickListener implements View . OnClickListener {
    public final int mode;
    public final  BTDisconnectedDialog dialog;
    
    public BtDisconnectedClickListener ( BTDisconnectedDialog dialog, int i) {
        this . mode = i;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                BTDisconnectedDialog.onCloseClick ( dialog, view );
                return;
            default:
                BTDisconnectedDialog.onReconnectClick ( dialog, view );
                return;
        }
    }
}
