/*
 * Sends a click on an APKNewVersionDialog view to one of two static handlers chosen by the mode
 * fixed at construction: mode 0 calls onUpgradeClick, and any other value calls onCloseClick.
 */
package com.belrelix.welderen.basic.dialog;

import android.view.View;

public final class ApkNewVersionClickListener implements View . OnClickListener {
    public final int mode;
    public final  APKNewVersionDialog dialog;
    
    public ApkNewVersionClickListener(APKNewVersionDialog dialog, int i) {
        this . mode = i;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                APKNewVersionDialog.onUpgradeClick ( dialog, view );
                return;
            default:
                APKNewVersionDialog.onCloseClick ( dialog, view );
                return;
        }
    }
}
