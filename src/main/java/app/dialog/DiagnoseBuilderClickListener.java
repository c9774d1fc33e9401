/*
 * Forwards a view click to one of two static DiagnoseAlertDialog.Builder methods, passing the
 * stored builder and the clicked view. The mode fixed at construction picks the method.
 */
package app.dialog;

import android.view.View;

import com.renvenix.diagnosemodule.wiget.DiagnoseAlertDialog;

public final class DiagnoseBuilderClickListener implements View.OnClickListener {

    // Selects which builder action onClick() performs
    public final int mode;
    public final DiagnoseAlertDialog.Builder builder;

    public DiagnoseBuilderClickListener(DiagnoseAlertDialog.Builder builder, int mode) {
        this.builder = builder;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // Mode 0 calls d; any other value calls b.
        switch (mode) {
            case 0:
                DiagnoseAlertDialog.Builder.d(builder, view);
                return;
            default:
                DiagnoseAlertDialog.Builder.b(builder, view);
                return;
        }
    }
}
