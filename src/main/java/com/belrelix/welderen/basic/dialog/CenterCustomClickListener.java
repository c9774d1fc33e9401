/*
 * Sends a click on a CenterCustomDialog view to a static handler picked by the constructor's mode:
 * mode 0 calls onCancelClick, and any other value calls onOkClick, passing the dialog and view.
 */
package com.belrelix.welderen.basic.dialog;

import android.view.View;

public final class CenterCustomClickListener implements View . OnClickListener {
    public final int mode;
    public final  CenterCustomDialog dialog;
    
    public CenterCustomClickListener( CenterCustomDialog dialog, int i ) {
        this . mode = i;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                CenterCustomDialog.onCancelClick ( dialog, view );
                return;
            default:
                CenterCustomDialog.onOkClick ( dialog, view );
                return;
        }
    }
}
