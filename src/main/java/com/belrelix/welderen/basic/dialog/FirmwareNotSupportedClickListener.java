/*
 * Sends a click on a FirmwareNotSupportedDialog view to one of three static handlers picked by the
 * constructor's mode: 0 calls onCloseClick and 1 calls onOkClick.
 */
package com.belrelix.welderen.basic.dialog;

import android.view.View;

public final class FirmwareNotSupportedClickListener implements View . OnClickListener {
    public final int mode;
    public final  FirmwareNotSupportedDialog dialog;
    
    public FirmwareNotSupportedClickListener ( FirmwareNotSupportedDialog dialog, int i ) {
        this . mode = i;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                FirmwareNotSupportedDialog.onCloseClick ( dialog, view );
                return;
            case 1:
                FirmwareNotSupportedDialog.onOkClick ( dialog, view );
                return;
            // Mode 2 and every value other than 0 and 1 end up here, at onBuyClick.
            default:
                FirmwareNotSupportedDialog.onBuyClick ( dialog, view );
                return;
        }
    }
}
