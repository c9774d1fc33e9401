/*
 * Click listener shared by both buttons of a ThemeColorDialog. Mode 0 routes the click to
 * handleYesClick and any other mode to handleNoClick; each receives the caller's ButtonListener,
 * the dialog and the clicked view.
 */
package com.evtavo.baseres.view;

import android.view.View;

public final class ThemeDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ThemeColorDialog.ButtonListener listener;
    public final ThemeColorDialog dialog;

    public ThemeDialogClickListener(ThemeColorDialog.ButtonListener listener, ThemeColorDialog dialog, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ThemeColorDialog.handleYesClick(listener, dialog, view);
                break;
            default:
                ThemeColorDialog.handleNoClick(listener, dialog, view);
                break;
        }
    }
}
