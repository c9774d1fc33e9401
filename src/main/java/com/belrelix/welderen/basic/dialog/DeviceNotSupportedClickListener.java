/*
 * Sends a click on a DeviceNotSupportedDialog view to a static handler picked by the constructor's
 * mode: mode 0 calls onCloseClick, and any other value calls onBuyClick, passing the dialog and
 * clicked view.
 */
package com.belrelix.welderen.basic.dialog;

import android.view.View;

public final class DeviceNotSupportedClickListener implements View . OnClickListener {
    public final int mode;
    public final  DeviceNotSupportedDialog dialog;
    
    public DeviceNotSupportedClickListener (  DeviceNotSupportedDialog dialog, int i ) {
        this . mode = i;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                DeviceNotSupportedDialog.onCloseClick ( dialog, view );
                return;
            default:
                DeviceNotSupportedDialog.onBuyClick ( dialog, view );
                return;
        }
    }
}
