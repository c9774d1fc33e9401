/*
 * Sends a click on a SelectDataDialog view to a static handler picked by the constructor's mode:
 * mode 0 calls onWeekClick, and any other value calls onMoonClick, passing the dialog and view.
 */
package com.belrelix.welderen.basic.dialog;

import android.view.View;

public final class SelectDataClickListener implements View . OnClickListener {
    public final int mode;
    public final  SelectDataDialog dialog;
    
    public SelectDataClickListener( SelectDataDialog dialog, int i ) {
        this . mode = i;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                SelectDataDialog.onWeekClick ( dialog, view );
                return;
            default:
                SelectDataDialog.onMoonClick ( dialog, view );
                return;
        }
    }
}
