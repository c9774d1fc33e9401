/*
 * An abstract input dialog. Each constructor inflates a layout holding an EditText (et_input) and,
 * in most constructors, a TextView (tv_message), may prefill the field, and sets the title. One of
 * the show methods then wires the buttons and shows the dialog. Every button handler reads the
 * field's current text and passes it to the subclass's yesOnClick or noOnClick, and some variants
 * hide the soft keyboard afterwards. The constructor must have set etInput before any show method
 * runs, because the handlers read it directly.
 */
package com.evtavo.diagnosebase.utils.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.evtavo.diagnosebase.view.BaseDialog;
import com.evtavo.tt.diagnosebases.R;

/**
 * 输入Input弹框
 */
public abstract class InputDialog extends BaseDialog {
    private EditText etInput;
    private TextView tvMessage;
    private View contentView;

    /**
     * Receives the field's text when the confirm button is pressed. In the variants that call
     * hideSoftboard, the keyboard is hidden only after this returns.
     */
    public abstract void yesOnClick(String input);

    public abstract void noOnClick(String input);

    public InputDialog(Context context) {
        super(context);
        LogUtils.dTag("InputDialog", "构造");
        contentView = LayoutInflater.from(context).inflate(R.layout.diag_dialog_input, null);
        etInput = contentView.findViewById(R.id.et_input);
        tvMessage = contentView.findViewById(R.id.tv_message);
    }
    /**
     * Static bridge that lets ButtonClickListener reach the private handleYesClick.
     * dispatchNoClick below does the same for the cancel path.
     */
    public static  void dispatchYesClick(InputDialog dialog,View view){
        dialog.handleYesClick(view);
    }
    public static  void dispatchNoClick(InputDialog dialog, View view){
        dialog.handleNoClick(view);
    }
    public static EditText getInputField(InputDialog dialog){
        return dialog.etInput;
    }
    /**
     * Passes the text first and then hides the keyboard, so the subclass sees the field exactly as
     * typed.
     */
    private void handleYesClick(View view) {
        yesOnClick(etInput.getText().toString());
        hideSoftboard();
    }
    private   void handleNoClick(View view) {
        noOnClick(etInput.getText().toString());
        hideSoftboard();
    }
    @Override
    public View createContentView() {
        return contentView;
    }

    public EditText getEtInput() {
        return etInput;
    }
    public void hideSoftboard() {
        // 隐藏软键盘
        if (etInput != null) {
            boolean showkeyboard = false;
            if (this.getOwnerActivity() != null) {
                if (KeyboardUtils.isSoftInputVisible(this.getOwnerActivity())) {
                    showkeyboard = true;
                }
            } else {
                showkeyboard = true;
            }
            // The toggle runs only when an owner activity exists and KeyboardUtils reports the
            // soft input visible. With no owner activity the flag is still set, but this check
            // skips the toggle, so nothing changes.
            if (showkeyboard && this.getOwnerActivity() != null) {
                InputMethodManager manager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    // toggleSoftInput flips the current keyboard state, which is why visibility is
                    // checked first: toggling while the keyboard is hidden would show it.
                    manager.toggleSoftInput(0, 0);
                }
            }

        }
    }
    /**
     * Also forces the field visible, so a layout that starts with it hidden shows it once a hint
     * is set. Does nothing if the layout has no et_input.
     */
    public void setHintText(String message) {
        if (etInput != null) {
            etInput.setVisibility(View.VISIBLE);
            etInput.setHint(message);
        }
    }
    /**
     * Forces the message view visible before setting its text. Does nothing when tvMessage was
     * never looked up.
     */
    public void setMessage(String message) {
        if (tvMessage != null) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }
    }
    public InputDialog(Context context, String title, String message) {
        this(context);
        LogUtils.dTag("InputDialog", "构造");
        try {
            if (!TextUtils.isEmpty(message)) {
                // Prefills the field and puts the cursor at its end, e.g. "abc" gives selection
                // index 3. An empty or null message leaves the layout's own text.
                etInput.setText(message);
                etInput.setSelection(message.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(title);
    }
    /**
     * Same as the five-argument form with show set to true.
     */
    public void showDialog(Context context, String title, String message, boolean showButtons) {
        showDialog(context, title, message, showButtons, true);
    }
    /**
     * Single confirm button. cancel controls both back-key and outside-touch dismissal.
     */
    public void showDialogOneButton(boolean cancel, boolean show) {
        setAlphaOnClickListener(R.string.diag_btn_confirm, show, v -> {
            yesOnClick(etInput.getText().toString());
            hideSoftboard();
        });
        setCanceledOnTouchOutside(cancel);
        setCancelable(cancel);
        setButtonBackground(2);
        show();
    }
    /**
     * Confirm and cancel go through ButtonClickListener kinds 0 and 1, so both reach
     * handleYesClick or handleNoClick and hide the keyboard. The dialog cannot be dismissed by the
     * back key or an outside touch, and the view with id message is hidden.
     */
    public void showDialog(Context context, String title, String message, boolean showButtons, boolean show) {
        setAlphaOnClickListener(R.string.diag_btn_confirm, show, new ButtonClickListener(this,0));
        setBetaOnClickListener(R.string.diag_btn_canlce,true, new ButtonClickListener(this,1));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setButtonBackground(2);
        findViewById(R.id.message).setVisibility(View.GONE);
        show();
    }
    public InputDialog(Context context, String title, String message,String packageName ,boolean show) {
        this(context);
        LogUtils.dTag("InputDialog", "构造");
        try {
            if (!TextUtils.isEmpty(message)) {
                etInput.setText(message);
                etInput.setSelection(message.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When show is true the title stays plain. When it is false the package name is appended,
        // e.g. "Edit" and "com.a.b" give "Edit(com.a.b)".
        if(show){
            setTitle(title);
        }else{
            setTitle(title + "(" + packageName + ")");
        }

    }
    /**
     * Resolves both string resources and forwards them to the String form.
     */
    public void showDialog(Context context, int title, int message, boolean showButtons) {
        showDialog(context, context.getString(title), context.getString(message), showButtons);
    }
    /**
     * Here the confirm button is labelled with the message string and the cancel button with the
     * title string. The old value is set without moving the cursor, and neither handler hides the
     * keyboard.
     */
    public void showDialog(Context context, int title, int message, String oldPassword) {
        etInput.setText(oldPassword);

        setAlphaOnClickListener(context.getString(message), true, v -> {
            yesOnClick(etInput.getText().toString());
        });
        setBetaOnClickListener(context.getString(title), true, v -> {
            noOnClick(etInput.getText().toString());
        });
        show();
    }
    /**
     * The confirm and skip buttons both take showButtons, and neither handler hides the keyboard.
     */
    public void showDialog(Context context, String title, boolean showButtons) {
        setAlphaOnClickListener(R.string.diag_btn_confirm, showButtons, v -> {
            yesOnClick(etInput.getText().toString());
        });
        setBetaOnClickListener(R.string.diag_skip, showButtons, v -> {
            noOnClick(etInput.getText().toString());
        });
        show();
    }
    /**
     * Here cancel only controls outside-touch dismissal. setCancelable is not called, unlike in
     * showDialogOneButton.
     */
    public void showDialog(boolean cancel, boolean show) {
        setAlphaOnClickListener(R.string.diag_btn_confirm, show, v -> {
            yesOnClick(etInput.getText().toString());
            hideSoftboard();
        });
        setBetaOnClickListener(R.string.diag_btn_canlce, true, v -> {
            noOnClick(etInput.getText().toString());
            hideSoftboard();
        });
        setCanceledOnTouchOutside(cancel);
        setButtonBackground(2);
        show();
    }
    /**
     * Inflates a caller-supplied layout instead of diag_dialog_input. Both et_input and tv_message
     * are dereferenced here, so that layout must contain both ids.
     */
    public InputDialog(Context context, String title, String oldPassword, int layoutId, String message) {
        super(context);
        LogUtils.dTag("InputDialog", "构造");
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        etInput = contentView.findViewById(R.id.et_input);
        try {
            if (!TextUtils.isEmpty(oldPassword)) {
                etInput.setText(oldPassword);
                etInput.setSelection(oldPassword.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(title);
        tvMessage = contentView.findViewById(R.id.tv_message);
        tvMessage.setText(message);
    }
    /**
     * Like the constructor above but never looks up tv_message. tvMessage therefore stays null,
     * and setMessage has no effect on dialogs built this way.
     */
    public InputDialog(Context context, String title, String oldPassword, int layoutId) {
        super(context);
        LogUtils.dTag("InputDialog", "构造");
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        etInput = contentView.findViewById(R.id.et_input);
        try {
            if (!TextUtils.isEmpty(oldPassword)) {
                etInput.setText(oldPassword);
                etInput.setSelection(oldPassword.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(title);
    }
}
