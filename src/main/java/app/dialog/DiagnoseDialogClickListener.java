/*
 * Forwards a view click to one of three static Builder methods. Each method gets the stored
 * builder, the stored dialog instance and the clicked view, so one listener class can serve
 * several buttons of the same dialog by mode.
 */
package app.dialog;

import android.view.View;

import com.renvenix.diagnosemodule.wiget.DiagnoseAlertDialog;

public final class DiagnoseDialogClickListener implements View.OnClickListener {

    // Selects which builder action onClick() performs
    public final int mode;
    public final DiagnoseAlertDialog.Builder builder;
    public final DiagnoseAlertDialog dialog;

    public DiagnoseDialogClickListener(DiagnoseAlertDialog.Builder builder, DiagnoseAlertDialog diagnoseAlertDialog, int mode) {
        this.builder = builder;
        this.dialog = diagnoseAlertDialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // 0 maps to e, 1 maps to a, and any other value, negative included, maps to c.
        switch (mode) {
            case 0:
                DiagnoseAlertDialog.Builder.e(builder, dialog, view);
                return;
            case 1:
                DiagnoseAlertDialog.Builder.a(builder, dialog, view);
                return;
            default:
                DiagnoseAlertDialog.Builder.c(builder, dialog, view);
                return;
        }
    }
}
