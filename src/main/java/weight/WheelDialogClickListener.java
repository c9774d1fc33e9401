/*
 * Forwards a click to one of two static MakeWheelDialog methods, passing the stored dialog and the
 * clicked view.
 */
package weight;

import android.view.View;

public final class WheelDialogClickListener implements View.OnClickListener {

    // Selects which dialog action onClick() performs
    public final int mode;
    public final MakeWheelDialog dialog;

    public WheelDialogClickListener(MakeWheelDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // Mode 0 calls c; any other value calls a.
        switch (mode) {
            case 0:
                MakeWheelDialog.c(dialog, view);
                return;
            default:
                MakeWheelDialog.a(dialog, view);
                return;
        }
    }
}
