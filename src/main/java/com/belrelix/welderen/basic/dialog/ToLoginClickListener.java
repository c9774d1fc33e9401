package com.belrelix.welderen.basic.dialog;

import android.view.View;

/**
 * Routes a click to the dialog's dismiss or login handler, chosen by mode.
 */
public final class ToLoginClickListener implements View . OnClickListener {
    public final int mode;
    public final  ToLoginDialog dialog;
    
    public ToLoginClickListener ( ToLoginDialog dialog, int i ) {
        this . mode = i;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        // Only 0 dismisses. Every other mode value goes to login.
        switch ( mode ) {
            case 0:
                ToLoginDialog.dismissDialog ( dialog, view );
                return;
            default:
                ToLoginDialog.confirmLogin ( dialog, view );
                return;
        }
    }
}
