/*
 * Sends a click on a PermissionAllDialog view to a static handler picked by the constructor's
 * mode: mode 0 calls onCancelClick, and any other value calls onAllowClick, passing the dialog and
 * clicked view.
 */
package com.belrelix.welderen.basic.dialog;

import android.view.View;

public final class PermissionAllClickListener implements View . OnClickListener {
    public final int mode;
    public final  PermissionAllDialog dialog;
    
    public PermissionAllClickListener ( PermissionAllDialog dialog, int i ) {
        this . mode = i;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                PermissionAllDialog.onCancelClick ( dialog, view );
                return;
            default:
                PermissionAllDialog.onAllowClick ( dialog, view );
                return;
        }
    }
}
