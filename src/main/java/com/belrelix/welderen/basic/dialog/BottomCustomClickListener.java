/*
 * Sends a click on a BottomCustomDialog view to a static handler picked by the constructor's mode:
 * mode 0 calls onCancelClick, and any other value calls onOkClick, passing the dialog and view.
 */
package com.belrelix.welderen.basic.dialog;

import android.view.View;

public final class BottomCustomClickListener implements View . OnClickListener {
    public final int mode;
    public final  BottomCustomDialog dialog;
    
    public BottomCustomClickListener ( BottomCustomDialog dialog, int i ) {
        this . mode = i;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                BottomCustomDialog.onCancelClick ( dialog, view );
                return;
            default:
                BottomCustomDialog.onOkClick ( dialog, view );
                return;
        }
    }
}
