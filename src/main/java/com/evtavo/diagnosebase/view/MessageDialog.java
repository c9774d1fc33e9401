/*
 * A message dialog built on BaseDialog. Its constructors set the title, the text (plain or HTML)
 * and whether it can be cancelled. Its show overloads fill those again, attach a single confirm
 * button through setAlphaOnClickListener and display the dialog. Constructors that take only a
 * message pass a null title. The int variants either hand resource ids to BaseDialog or first
 * resolve the message with getString. An optional check view given at construction is returned by
 * createCheckView.
 */
package com.evtavo.diagnosebase.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.evtavo.tt.diagnosebases.R;

public class MessageDialog extends BaseDialog {

    /**
     * Stored and returned only; nothing in this class reads it.
     */
    private int dialogType = 0;
    /**
     * Held from the six-argument constructors and handed back by createCheckView; it is null for
     * every other constructor.
     */
    private View createCheckView;

    public MessageDialog(Context mContext) {
        super(mContext);
        LogUtils.dTag("MessageDialog","构造");
    }

    public MessageDialog(Context mContext, String title, String message, boolean cancelable) {
        this(mContext, title, message, cancelable, false);
    }

    /**
     * isHtml chooses setDialogHtmlMessage over setMessage for the body text.
     */
    public MessageDialog(Context mContext, String title, String message, boolean cancelable, boolean isHtml) {
        super(mContext);
        setTitle(title);
        if (isHtml) {
            setDialogHtmlMessage(message);
        } else {
            setMessage(message);
        }
        setCancelable(cancelable);
    }

    public MessageDialog(Context mContext, int title, int message, boolean cancelable) {
        this(mContext, title, message, cancelable, false);
    }

    public MessageDialog(Context mContext, int title, int message, boolean cancelable, boolean isHtml) {
        super(mContext);
        setTitle(title);
        if (isHtml) {
            setDialogHtmlMessage(message);
        } else {
            setMessage(message);
        }
        setCancelable(cancelable);
    }

    public MessageDialog(Context mContext, String message) {
        this(mContext, null, message, true, false);
    }

    public MessageDialog(Context mContext, String message, boolean cancelable, boolean isHtml) {
        this(mContext, null, message, cancelable, isHtml);
    }

    /**
     * Resolves the id to a string here, so the String constructor chain runs with a null title and
     * plain text.
     */
    public MessageDialog(Context mContext, int message) {
        this(mContext, null, mContext.getResources().getString(message), true, false);
    }


    public MessageDialog(Context mContext, int message, boolean cancelable, boolean isHtml) {
        this(mContext, null, mContext.getResources().getString(message), cancelable, isHtml);
    }

    /**
     * Chains to the int title constructor, which makes the dialog cancelable and treats the text
     * as plain.
     */
    public MessageDialog(Context mContext, int title, int message) {
        this(mContext, title, message, true, false);
    }

    public MessageDialog(Context mContext, String message, View checkView) {
        this(mContext, null, message, true, false, checkView);
    }

    public MessageDialog(Context mContext, String title, String message, boolean cancelable, boolean isHtml, View checkView) {
        super(mContext);
        this.createCheckView = checkView;
        setTitle(title);
        if (isHtml) {
            setDialogHtmlMessage(message);
        } else {
            setMessage(message);
        }
        setCancelable(cancelable);
    }

    /**
     * Returns a null content view, so the dialog relies on the title and message set on it.
     */
    @Override
    public View createContentView() {
        return null;
    }

    @Override
    public View createCheckView() {
        return createCheckView;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }



    /**
     * Stores the title, the message text and the translate flag in inherited fields before
     * initTranslate runs, so the translate setup sees them. message must be non-null because of
     * the toString call. The dialog is always cancelable and gets the diag_sure confirm button.
     */
    public void show(boolean isShowTranslate, String title, CharSequence message) {
        this.title = title;
        this.message = message.toString();
        this.isShowTranslate = isShowTranslate;
        if (isShowTranslate) {
            initTranslate();
        }
        setTitle(title);
        setMessage(message);
        setCancelable(true);
        setAlphaOnClickListener(R.string.diag_sure, true, null);
        show();
    }

    public void show(String title, CharSequence message) {
        setTitle(title);
        setMessage(message);
        setCancelable(true);
        setAlphaOnClickListener(R.string.diag_sure, true, null);
        show();
    }

    /**
     * rightResId labels the confirm button in place of diag_sure.
     */
    public void show(int title, int message, int rightResId) {
        setTitle(title);
        setMessage(message);
        setCancelable(true);
        setAlphaOnClickListener(rightResId, true, null);
        show();
    }

    public void show(int title, int message, boolean cancelable) {
        setTitle(title);
        setMessage(message);
        setCancelable(cancelable);
        setAlphaOnClickListener(R.string.diag_sure, true, null);
        show();
    }

    public void show(int title, int message) {
        setTitle(title);
        setMessage(message);
        setCancelable(true);
        setAlphaOnClickListener(R.string.diag_sure, true, null);
        show();
    }

    public void show(String title, String message, String rightText) {
        setTitle(title);
        setMessage(message);
        setCancelable(true);
        setAlphaOnClickListener(rightText, true, null);
        show();
    }

    /**
     * Shows the dialog first, then lets clickable spans in the message react to taps through
     * LinkMovementMethod. Highlight color 0 is fully transparent, so tapped links get no
     * highlight.
     */
    public void showForLink(String title, SpannableString message) {
        show(title, message);
        vb.message.setMovementMethod(LinkMovementMethod.getInstance());
        vb.message.setHighlightColor(0);
    }

    public void show(String title, String message, boolean cancelable) {
        setTitle(title);
        setMessage(message);
        setCancelable(cancelable);
        setAlphaOnClickListener(R.string.diag_sure, true, null);
        show();
    }

    /**
     * Unlike the other overloads, this one cannot be cancelled, so the caller's rightClickListener
     * handles the confirm button.
     */
    public void show(String title, String message, String rightText, View.OnClickListener rightClickListener) {
        setTitle(title);
        setMessage(message);
        setCancelable(false);
        setAlphaOnClickListener(rightText, true, rightClickListener);
        show();
    }
}
