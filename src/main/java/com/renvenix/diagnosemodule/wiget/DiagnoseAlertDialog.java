/*
 * Builder collects a title, a message, an optional view, the cancel flag, and button texts with
 * their listeners. show then builds a vertical layout from whichever of these are set, makes a new
 * dialog and shows it. Each show makes a fresh dialog and keeps it in the builder, so hide and the
 * button clicks act on the one shown most recently. A button click calls its listener with that
 * dialog and the button's which value, then dismisses the dialog if it is still showing.
 */
package com.renvenix.diagnosemodule.wiget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The dialog the diagnosis engine's alert and input requests are shown in: a title, a message, an optional view (an
 * input field) and up to two buttons, built with {@link Builder}.
 */
public class DiagnoseAlertDialog extends Dialog {

    /** Hooks of the session around the engine's dialogs (shown, dismissed, translation of their text). */
    public interface DiagnoseAlertDialogCallback {
        void dealWithDialogShowing(Object o);

        void dealWithDialogDismiss(Object o);

        void dealWithTranslate(Builder builder, List<String> translateList);

        boolean showTranslateBtn();

        void showDiagMessage(String message);
    }

    public DiagnoseAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private final int theme;
        private CharSequence title;
        private CharSequence message;
        private View view;
        private boolean cancelable = true;
        private CharSequence positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;
        /**
         * The dialog from the most recent show; null until show is first called.
         */
        private DiagnoseAlertDialog dialog;

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            // The text is looked up from the resource id at once, not when the dialog is shown.
            positiveText = context.getText(textId);
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            negativeText = context.getText(textId);
            negativeListener = listener;
            return this;
        }

        public DiagnoseAlertDialog show() {
            dialog = new DiagnoseAlertDialog(context, theme);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            if (title != null) root.addView(text(title));
            if (message != null) root.addView(text(message));
            if (view != null) root.addView(view);
            LinearLayout buttons = new LinearLayout(context);
            // Added negative first, so in the default horizontal row the negative button sits left
            // of the positive one.
            if (negativeText != null) buttons.addView(button(negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE));
            if (positiveText != null) buttons.addView(button(positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE));
            // The button row is added even when neither button was set.
            root.addView(buttons);
            dialog.setContentView(root);
            // With false, the back key does not close the dialog, so one of the buttons or hide
            // must close it.
            dialog.setCancelable(cancelable);
            dialog.show();
            return dialog;
        }

        /** Dismisses the dialog this builder last showed. */
        public void hide() {
            // Does nothing before the first show or once the dialog is already gone.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }

        private TextView text(CharSequence s) {
            TextView tv = new TextView(context);
            tv.setText(s);
            return tv;
        }

        private Button button(CharSequence s, DialogInterface.OnClickListener listener, int which) {
            Button b = new Button(context);
            b.setText(s);
            b.setOnClickListener(v -> {
                // Reads the builder's dialog field when the button is clicked, not when the button
                // was made.
                DiagnoseAlertDialog d = dialog;
                if (listener != null) listener.onClick(d, which);
                // The listener runs first, so it can still read the dialog's views; the dismiss is
                // skipped if the listener already closed the dialog.
                if (d.isShowing()) d.dismiss();
            });
            return b;
        }
    }
}
