/*
 * Shows two reusable dialogs: a plain message box and a progress box. Each is described by a
 * Bundle whose "MessageTitle", "MessageContent" and "MessageRatio" entries set the title, the text
 * and the percentage. The show methods build a dialog on first use and show it. When that dialog
 * is already on screen, they instead post the Bundle to mHandler, which rewrites the visible
 * dialog in place. The progress dialog's content view supplies the shared progressbarGraduation
 * and message fields that setProgress and setMessage write to. closeDialog dismisses both dialogs
 * but forgets only the progress one, so the next progress request builds a fresh dialog.
 */
package com.evtavo.diagnosebase.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.evtavo.tt.diagnosebases.R;

/**
 * 消息框、带进度条的消息框
 */
public class MessageBoxDialog {

    /**
     * Set to null by closeDialog, so each progress request after a close builds a new dialog.
     */
    private BaseDialog processDialog = null;

    private BaseDialog messageDialog = null;

    /**
     * Found inside the progress dialog's content by createContentView; it stays null until then,
     * and setMessage ignores calls meanwhile.
     */
    private TextView message;

    private DownloadProgress progressbarGraduation;

    /**
     * Bound to the looper of the thread that creates this object, so updates posted by the show
     * methods run on that thread. what 0 updates the progress dialog and what 1 the message
     * dialog; obj carries the Bundle in both cases.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 0:
                    Bundle data = (Bundle) msg.obj;
                    // The progress dialog may have been closed and nulled between posting and
                    // handling; the update is dropped in that case.
                    if (null != processDialog) {
                        processDialog.setTitle(data.getString("MessageTitle",
                                ""));
                        setMessage(data.getString("MessageContent", ""));
                        int ratio = data.getInt("MessageRatio", 0);
                        setProgress(ratio);
                    }

                    break;
                // Posted only by showMessageDialog while messageDialog is showing, so the field is
                // set at the moment of posting.
                case 1:
                    Bundle messageBundle = (Bundle) msg.obj;
                    messageDialog.setTitle(messageBundle.getString("MessageTitle", ""));
                    messageDialog.setMessage(messageBundle.getString("MessageContent", ""));
                    break;
            }

        }
    };

    private BaseDialog getMessageDialog(Context mContext, Bundle data,
                                        Messenger messager) {
        if (null == messageDialog) {
            // No custom content view, so this dialog shows just the title and message set on it.
            messageDialog = new BaseDialog(mContext) {

                @Override
                public View createContentView() {
                    return null;
                }
            };
            if (null != data) {
                messageDialog.setMessage(data.getString("MessageContent", ""));
                messageDialog.setTitle(data.getString("MessageTitle", ""));
            }
        }
        // Runs on every call, so a reused dialog takes the new Bundle's text, while a null Bundle
        // keeps the old text.
        if (null != data) {
            messageDialog.setMessage(data.getString("MessageContent", ""));
            messageDialog.setTitle(data.getString("MessageTitle", ""));
        }

        return messageDialog;
    }

    private BaseDialog getProgerssDialog(Context mContext, Bundle data,
                                         Messenger messager) {
        if (null == processDialog) {
            processDialog = new BaseDialog(mContext) {

                @Override
                public View createContentView() {
                    // Built anew each time the progress dialog's content is created, replacing the
                    // view that setProgress writes to.
                    progressbarGraduation = new DownloadProgress(mContext);
                    progressbarGraduation.setButtonRadius(5);
                    progressbarGraduation.setPadding(0, ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(5));
                    progressbarGraduation.setState(1);
                    setAttributesData2Progressbar(mContext);
                    // The user cannot cancel the progress box; closeDialog dismisses it.
                    processDialog.setCancelable(false);
                    MessageBoxDialog.this.message = (TextView) findViewById(R.id.message);
                    return progressbarGraduation;
                }
            };
            if (null != data) {
                setMessage(data.getString("MessageContent", ""));
                processDialog.setTitle(data.getString("MessageTitle", ""));
                // The ratio defaults to 0 when the Bundle has no "MessageRatio" entry.
                setProgress(data.getInt("MessageRatio", 0));
            }
        } else {
            if (null != data) {
                setMessage(data.getString("MessageContent", ""));
                processDialog.setTitle(data.getString("MessageTitle", ""));
                setProgress(data.getInt("MessageRatio", 0));
            }
        }

        return processDialog;
    }

    private void setAttributesData2Progressbar(Context mContext) {
    }

    /**
     * The message dialog is kept for reuse after dismissal, while processDialog is dropped.
     */
    public void closeDialog() {
        if (null != messageDialog && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        if (null != processDialog && processDialog.isShowing()) {
            processDialog.dismiss();
            processDialog = null;
        }
    }

    public void setMessage(String msg) {
        if (null != message) {
            message.setText(msg);
        }
    }

    /**
     * The ratio goes to the bar with an empty label; nothing happens before a progress content
     * view exists.
     */
    public void setProgress(int ratio) {
        if (null != progressbarGraduation) {
            progressbarGraduation.setProgressText("", ratio);
        }
    }

    public void showMessageDialog(Context mContext, Bundle data, Messenger messager) {

        // If the dialog is already visible, the Bundle goes through mHandler as what 1 instead of
        // calling show again.
        if (null != messageDialog && messageDialog.isShowing()) {
            Message msg = mHandler.obtainMessage(1, data);
            msg.sendToTarget();
            return;
        }
        messageDialog = getMessageDialog(mContext, data, messager);
        messageDialog.show();
    }

    public void showProgressDialog(Context mContext, Bundle data, Messenger messager) {

        // Same pattern with what 0 for the progress box; a dialog that is not showing, whether new
        // or kept, is filled and shown directly.
        if (null != processDialog && processDialog.isShowing()) {
            Message msg = mHandler.obtainMessage(0, data);
            msg.sendToTarget();
        } else {
            processDialog = getProgerssDialog(mContext, data, messager);
            processDialog.show();
        }
    }
}
