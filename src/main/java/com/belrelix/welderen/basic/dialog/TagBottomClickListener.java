/*
 * Sends a click on a TagBottomDialog view to a static handler picked by the constructor's mode:
 * mode 0 calls dismissDialog, and any other value calls submitTags, with the dialog and view.
 */
package com.belrelix.welderen.basic.dialog;

import android.view.View;

public final class TagBottomClickListener implements View . OnClickListener {
    public final int mode;
    public final  TagBottomDialog dialog;
    
    public TagBottomClickListener ( TagBottomDialog dialog, int i ) {
        this . mode = i;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                TagBottomDialog.dismissDialog ( dialog, view );
                return;
            default:
                TagBottomDialog.submitTags ( dialog, view );
                return;
        }
    }
}
