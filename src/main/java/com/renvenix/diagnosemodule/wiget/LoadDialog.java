package com.renvenix.diagnosemodule.wiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one blocking "loading" dialog of the diagnosis module: show puts it over an activity (replacing one already
 * shown), with an optional message and a cancel button whose listener runs when pressed; dismiss closes it. Calls
 * with a context that is not a live activity are ignored.
 */
public class LoadDialog {

    private static Dialog dialog;

    public static void show(Context context) {
        show(context, null, null);
    }

    public static void show(Context context, String message) {
        show(context, message, null);
    }

    /** With cancelable, the back key closes it. */
    public static void show(Context context, String message, boolean cancelable) {
        show(context, message, null);
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public static void show(Context context, String message, View.OnClickListener cancelListener) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        dismiss(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(new ProgressBar(context));
        if (message != null) {
            TextView text = new TextView(context);
            text.setText(message);
            root.addView(text);
        }
        Dialog loading = new Dialog(context);
        if (cancelListener != null) {
            Button cancel = new Button(context);
            cancel.setText(android.R.string.cancel);
            cancel.setOnClickListener(v -> {
                dismiss(context);
                cancelListener.onClick(v);
            });
            root.addView(cancel);
        }
        loading.setContentView(root);
        loading.setCancelable(false);
        loading.show();
        dialog = loading;
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss(Context context) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // the window is already gone with its activity
            }
            dialog = null;
        }
    }
}
