/*
 * Sends a click on an ImperialUnitChangeDialog view to a static handler picked by the
 * constructor's mode: mode 0 calls onCloseClick, and any other value calls onConfirmClick, passing
 * the dialog and view.
 */
package com.belrelix.welderen.basic.dialog;

import android.view.View;

public final class ImperialUnitChangeClickListener implements View . OnClickListener {
    public final int mode;
    public final  ImperialUnitChangeDialog dialog;
    
    public ImperialUnitChangeClickListener ( ImperialUnitChangeDialog dialog, int i ) {
        this . mode = i;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                ImperialUnitChangeDialog.onCloseClick ( dialog, view );
                return;
            default:
                ImperialUnitChangeDialog.onConfirmClick ( dialog, view );
                return;
        }
    }
}
