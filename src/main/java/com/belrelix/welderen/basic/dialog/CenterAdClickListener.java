/*
 * Sends a click on a CenterAdDialog view to a static handler picked by the constructor's mode:
 * mode 0 calls onCloseClick, and any other value calls onAdClick, with the dialog and view.
 */
package com.belrelix.welderen.basic.dialog;

import android.view.View;

public final class CenterAdClickListener implements View . OnClickListener {
    public final int mode;
    public final  CenterAdDialog dialog;
    
    public CenterAdClickListener ( CenterAdDialog dialog, int i ) {
        this . mode = i;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                CenterAdDialog.onCloseClick ( dialog, view );
                return;
            default:
                CenterAdDialog.onAdClick ( dialog, view );
                return;
        }
    }
}
