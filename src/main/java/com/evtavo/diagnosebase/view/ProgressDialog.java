/*
 * A dialog with a progress bar, a status text and a hidden cancel button. The view is inflated
 * once in the constructor and handed to the base class through createContentView. The overridden
 * dismiss closes the dialog and, while the notice flag is true, opens a yes/no MessageDialog whose
 * answer closes the dialog again through the base dismiss and is passed to the abstract
 * skipDownLoad. finishDialog, dismissWithNote and dismissDialogEx call the base dismiss directly,
 * so they never open that prompt. The progress, drawable, text and colour setters post their
 * change to the view, so the widget is updated on the UI thread.
 */
package com.evtavo.diagnosebase.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evtavo.tt.diagnosebases.R;

public abstract class ProgressDialog extends BaseDialog {

    private ProgressBar mProgressBar;
    private TextView mTvState;
    private View mContentView;
    private Context context;
    private MessageDialog noticeDialog;
    /**
     * Starts true, so a plain dismiss() asks whether to skip unless
     * setIsNeedNoticeWhenDismissDiaglog(false) is called first.
     */
    private boolean isNeedNoticeWhenDismiss = true;
    private Button cancelButton;

    public ProgressDialog(Context context) {
        super(context);
        LogUtils.dTag("ProgressDialog","构造");
        this.context = context;
        setTitle(R.string.diag_common_title_tips);
        mContentView = LayoutInflater.from(context).inflate(R.layout.diag_dialog_layout_progress, null);
        mProgressBar = mContentView.findViewById(R.id.pb_progress_item);
        mTvState = mContentView.findViewById(R.id.tv_state_item);
        cancelButton = mContentView.findViewById(R.id.cancel);
    }



    abstract public void skipDownLoad(boolean isSkip);

    private void showSkipDiaglog() {
        // Returns early while a prompt is already on screen, so repeated dismiss calls do not
        // stack prompts; otherwise a new MessageDialog is built each time.
        if (null != noticeDialog && noticeDialog.isShowing()) {
            return;
        }

        noticeDialog = new MessageDialog(context, R.string.diag_skip_soft_download_tip);
        noticeDialog.setButtonBackground(2);
        noticeDialog.setBetaOnClickListener(R.string.diag_no, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
                // dismissDialogEx uses the base dismiss, so answering "no" cannot reopen this
                // prompt.
                dismissDialogEx(false);
            }
        });
        noticeDialog.setAlphaOnClickListener(R.string.diag_yes, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
                dismissDialogEx(true);
            }
        });
        // Not cancelable, so the user must answer and skipDownLoad is always reached from this
        // prompt.
        noticeDialog.setCancelable(false);
        noticeDialog.show();
    }

    public void closeNoticeDiaglog() {
        if (null != noticeDialog && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }
    }

    @Override
    public View createContentView() {
        return mContentView;
    }

    @Override
    public void dismiss() {
        // The base dismiss runs first, so the progress dialog is already closed when the prompt
        // appears.
        super.dismiss();
        if (isNeedNoticeWhenDismiss) {
            showSkipDiaglog();
        }
    }

    public void dismissDialogEx(boolean isSkip) {
        // Calls super.dismiss rather than dismiss to skip the prompt, then reports the choice.
        super.dismiss();
        skipDownLoad(isSkip);
    }

    /**
     * Closes both dialogs without calling skipDownLoad.
     */
    public void dismissWithNote() {
        if (isShowing()) {
            super.dismiss();
        }
        if(null != noticeDialog && noticeDialog.isShowing()){
            noticeDialog.dismiss();
        }
    }

    /**
     * Closes without the prompt and without calling skipDownLoad.
     */
    public void finishDialog() {
        super.dismiss();
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    public String getState() {
        // Reads the widget directly, so a setState that is posted but not yet run is not
        // reflected; returns "" when the text view was not found.
        if (mTvState != null) {
            return mTvState.getText().toString();
        }
        return "";
    }

    public void setCancel() {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden dismiss, so a click opens the skip prompt while the
                // flag is true.
                dismiss();
            }
        });
    }

    public void setIsNeedNoticeWhenDismissDiaglog(boolean isNeedNoticeWhenDismiss) {
        this.isNeedNoticeWhenDismiss = isNeedNoticeWhenDismiss;
    }

    public void setProgress(final int progress) {
        if (mProgressBar != null) {
            // The value is not range-checked here; ProgressBar applies its own limits.
            mProgressBar.post(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setProgress(progress);
                }
            });
        }
    }

    public void setProgressDrawable(final int drawableId) {
        if (mProgressBar != null) {
            mProgressBar.post(new Runnable() {
                @Override
                public void run() {
                    // The drawable id is resolved only when the runnable runs.
                    mProgressBar.setProgressDrawable(getContext().getResources().getDrawable(drawableId));
                }
            });
        }
    }

    public void setState(final String state) {
        if (mTvState != null) {
            mTvState.post(new Runnable() {
                @Override
                public void run() {
                    mTvState.setText(state);
                }
            });

        }
    }

    public void settvStateColor(final int colorId) {
        if (mTvState != null) {
            mTvState.post(new Runnable() {
                @Override
                public void run() {
                    mTvState.setTextColor(getContext().getResources().getColor(colorId));
                }
            });

        }
    }

    public void setCancel(View.OnClickListener listener) {
        cancelButton.setVisibility(View.VISIBLE);
        // Replaces the click handler, so the skip prompt appears only if this listener calls
        // dismiss().
        cancelButton.setOnClickListener(listener);
    }

    public void setState(final int stateInt) {
        if (mTvState != null) {
            mTvState.post(new Runnable() {
                @Override
                public void run() {
                    // setText(int) treats the value as a string resource id, not as a number to
                    // show.
                    mTvState.setText(stateInt);
                }
            });
        }
    }
}
