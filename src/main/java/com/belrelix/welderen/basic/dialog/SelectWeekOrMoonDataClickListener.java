/*
 * Sends a click on a SelectWeekOrMoonDataDialog view to a static handler picked by the
 * constructor's mode: mode 0 calls onDismissClick, and any other value calls onConfirmClick,
 * passing the dialog and clicked view.
 */
package com.belrelix.welderen.basic.dialog;

import android.view.View;

public final class SelectWeekOrMoonDataClickListener implements View . OnClickListener {
    public final int mode;
    public final  SelectWeekOrMoonDataDialog dialog;
    
    public SelectWeekOrMoonDataClickListener ( SelectWeekOrMoonDataDialog dialog, int i ) {
        this . mode = i;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                SelectWeekOrMoonDataDialog.onDismissClick ( dialog, view );
                return;
            default:
                SelectWeekOrMoonDataDialog.onConfirmClick ( dialog, view );
                return;
        }
    }
}
