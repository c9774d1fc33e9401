/*
 * Sends a click on a DeviceNotDetectedDialog view to a static handler picked by the constructor's
 * mode: mode 0 calls onCloseClick, and any other value calls onAddItNowClick, passing the dialog
 * and view.
 */
package com.belrelix.welderen.basic.dialog;

import android.view.View;

public final class DeviceNotDetectedClickListener implements View . OnClickListener {
    public final int mode;
    public final  DeviceNotDetectedDialog dialog;
    
    public DeviceNotDetectedClickListener ( DeviceNotDetectedDialog dialog, int i ) {
        this . mode = i;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                DeviceNotDetectedDialog.onCloseClick ( dialog, view );
                return;
            default:
                DeviceNotDetectedDialog.onAddItNowClick ( dialog, view );
                return;
        }
    }
}
