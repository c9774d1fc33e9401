/*
 * Routes a click to one of three static DevicesFoundSence handlers, passing the scene and the
 * clicked view, chosen by the index fixed at construction.
 */
package com.belrelix.welderen.df51.home.scene;

import android.view.View;

public final class DevicesFoundClickListener implements View.OnClickListener {
    // Selects which of the scene's handlers this listener forwards to.
    public final int caseIndex;
    public final DevicesFoundSence scene;

    public DevicesFoundClickListener(DevicesFoundSence devicesFoundSence, int i) {
        this.caseIndex = i;
        this.scene = devicesFoundSence;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        DevicesFoundSence devicesFoundSence = this.scene;
        // 0 reaches onOpenSettingsClick and 1 onDisconnectIconClick; 2 and any other value reach
        // onFixProcessClick.
        switch (caseIndex) {
            case 0:
                DevicesFoundSence.onOpenSettingsClick(devicesFoundSence, view);
                return;
            case 1:
                DevicesFoundSence.onDisconnectIconClick(devicesFoundSence, view);
                return;
            default:
                DevicesFoundSence.onFixProcessClick(devicesFoundSence, view);
                return;
        }
    }
}
