/*
 * A centred loading dialog built from diag_dialog_loading. Constructors only store the title and
 * message, as strings or resource ids, plus the cancel flag and whether to use a horizontal
 * progress bar. onCreate, which runs when the dialog is first shown, inflates the layout and
 * applies those values, so the view-based methods work only after that point. onStart centres the
 * window each time the dialog starts.
 */
package com.evtavo.diagnosebase.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evtavo.tt.diagnosebases.R;

public class WaitDialog extends Dialog {

    private String title;
    public String tipMsg;
    /**
     * -1 means no resource id. A set id wins over the matching string because onCreate applies it
     * second.
     */
    private int titleId = -1;
    private int tipMsgInt = -1;
    private TextView tvTitle;

    private TextView tvMessage;

    private boolean isShowHorizontalProgress = false; //是否显示水平进度条

    private ProgressBar horiBar;//水平进度条


    public ProgressBar getHoriBar() {
        return horiBar;
    }

    /**
     * Values outside 0..100 are ignored. Calls do nothing until the horizontal bar has been looked
     * up, which happens only in onCreate and only when that bar is enabled.
     */
    public void setProgress(int progress) {
        if (horiBar != null) {
            if (progress >= 0 && progress <= 100) {
                horiBar.setProgress(progress);
            }
        }
    }


    public WaitDialog(Context context, boolean cancelable, int titleId, int tipMsg) {
        super(context);
        LogUtils.dTag("WaitDialog", "构造");
        this.getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        this.titleId = titleId;
        this.canNotCancel = cancelable;
        this.tipMsgInt = tipMsg;
    }

    public WaitDialog(Context context, String title, String tipMsg) {
        super(context);
        LogUtils.dTag("WaitDialog", "构造");
        this.getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        this.title = title;
        this.tipMsg = tipMsg;
    }

    public WaitDialog(Context context, String title, String tipMsg, boolean isshowHorizontalProgress) {
        super(context);
        LogUtils.dTag("WaitDialog", "构造");
        this.getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        this.title = title;
        this.tipMsg = tipMsg;
        this.isShowHorizontalProgress = isshowHorizontalProgress;
    }

    public WaitDialog(Context context, boolean cancelable , String title, String tipMsg) {
        super(context);
        LogUtils.dTag("WaitDialog", "构造");
        this.getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        this.title = title;
        this.canNotCancel = cancelable;
        this.tipMsg = tipMsg;
    }

    public WaitDialog(Context context, boolean cancelable ,String title, String tipMsg, boolean isshowHorizontalProgress) {
        super(context);
        LogUtils.dTag("WaitDialog", "构造");
        this.getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        this.title = title;
        this.tipMsg = tipMsg;
        this.isShowHorizontalProgress = isshowHorizontalProgress;
        this.canNotCancel = cancelable;
    }

    /**
     * Safe to call before the dialog is created; the message is simply dropped then.
     */
    public void setTvMessage(String value) {
        if (tvMessage != null) {
            tvMessage.setText(value);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Passed unchanged to setCancelable in onCreate, so true makes the dialog cancelable.
     * Constructors without a cancelable argument leave it false.
     */
    private boolean canNotCancel = false;//传给 setCancelable，默认不可取消
    public void initWindow() {
        final Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applies centre gravity every time the dialog starts, not just the first time.
        initWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diag_dialog_loading);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(android.R.id.message);

        if (!StringUtils.isEmpty(tipMsg)) {
            tvMessage.setText(tipMsg);
        }

        // If a message resource id was given, it replaces any string message set just above.
        if (tipMsgInt != -1) {
            tvMessage.setText(tipMsgInt);
        }

        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (titleId != -1) {
            tvTitle.setText(titleId);
        }

        // When enabled, the horizontal bar is shown and loading_progress is hidden. Otherwise
        // horiBar stays null and setProgress does nothing.
        if (isShowHorizontalProgress) {//显示水平进度条
            horiBar = findViewById(R.id.horizontal_progress);
            horiBar.setVisibility(View.VISIBLE);
            ProgressBar progressBar = findViewById(R.id.loading_progress);
            progressBar.setVisibility(View.GONE);
        }

        setCancelable(this.canNotCancel);//是否可以取消
        Window window = getWindow();
        // Alpha 0 makes the window's own background invisible, so only the layout content shows.
        // The null check covers a decor view that has no background.
        if (window.getDecorView().getBackground() != null) {
            window.getDecorView().getBackground().setAlpha(0);
        }
    }

    /**
     * Has no null check, unlike setTvMessage, so it must only be called after onCreate has found
     * tvMessage.
     */
    public void updateMessageWithHorizontalProgress(String msg) {
        tvMessage.setText(msg);
    }
}
