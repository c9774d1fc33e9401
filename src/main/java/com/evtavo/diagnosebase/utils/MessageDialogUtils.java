/*
 * Shows one notice dialog at a time for the context passed to the constructor. Every show method
 * first dismisses and clears any dialog still held in mNoticeDialog. It then builds a
 * MessageDialog, wires its buttons to an IDialogCallBack and shows it. The left button triggers
 * onAlphaClick and the right one onBetaClick; the one-button form only ever calls onAlphaClick.
 * closeNoticeDialog and the button-text accessors act on the held dialog and do nothing when none
 * is held.
 */
package com.evtavo.diagnosebase.utils;

import android.content.Context;
import android.view.View;

import com.evtavo.diagnosebase.view.MessageDialog;
import com.evtavo.tt.diagnosebases.R;

/**
 * 单按钮提示框及双按钮弹框的显示工具类
 */
public class MessageDialogUtils {

    /**
     * Holds the dialog currently shown, or null once this class has dismissed it; the click
     * handlers and the accessors read it.
     */
    private MessageDialog mNoticeDialog;
    private Context mContext;

    public MessageDialogUtils(Context context) {
        this.mContext = context;
    }

    //关闭弹框
    public void closeNoticeDialog() {
        if (mNoticeDialog != null) {
            mNoticeDialog.dismiss();
            mNoticeDialog = null;
        }
    }

    /**
     * 获取confirm按钮的内容
     * @return confirm按钮的内容
     */
    public String getConfirmButtonText(){
        if (mNoticeDialog != null) {
            return mNoticeDialog.getConfirmButtonText();
        }
        // Returns an empty string when no dialog is held.
        return "";
    }

    /**
     * 设置confirm按钮的内容
     */
    public void setConfirmButtonText(String text){
        if (mNoticeDialog != null) {
            mNoticeDialog.setConfirmButtonText(text);
        }
    }


    public void showNoticeDialog(int contentId, IDialogCallBack iDialogCallBack) {
        // Uses the sure and cancel labels, and the dialog cannot be dismissed by back press or
        // outside touch.
        showNoticeDialog(R.string.diag_sure, R.string.diag_cancel, contentId, false, iDialogCallBack);
    }

    public void showOneButtonNoticeDialog(String contentId, IDialogCallBack iDialogCallBack) {
        showOneButtonNoticeDialog(contentId, R.string.diag_common_title_tips, R.string.diag_sure, false, iDialogCallBack);
    }

    public void showNoticeDialog(int leftMenuId, int rightMenuId, int contentId, boolean cancel,
                                 IDialogCallBack iDialogCallBack) {
        showNoticeDialog(mContext.getString(leftMenuId), mContext.getString(rightMenuId), mContext.getString(contentId), cancel, true,
                iDialogCallBack);
    }

    /**
     * 只有一个按钮的弹出框
     *
     * @param contentId     弹出框内容
     * @param titleId       弹出框标题
     * @param leftMenuId    左边按钮文本ID
     * @param cancel        是否能被关闭
     * @param iDialogCallBack 事件回调
     */
    public void showOneButtonNoticeDialog(String contentId, int titleId, int leftMenuId, boolean cancel,
                                          IDialogCallBack iDialogCallBack) {
        // Replacing any held dialog first keeps at most one dialog from this instance on screen.
        if (mNoticeDialog != null) {
            mNoticeDialog.dismiss();
            mNoticeDialog = null;
        }
        mNoticeDialog = new MessageDialog(mContext, mContext.getString(titleId), contentId, true);
        mNoticeDialog.setAlphaOnClickListener(leftMenuId, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//确定
                // The dialog is dismissed and cleared before the callback runs, so a callback may
                // open another dialog through this class without it being closed afterward.
                if (mNoticeDialog != null) {
                    mNoticeDialog.dismiss();
                    mNoticeDialog = null;
                }
                if (iDialogCallBack != null) {
                    iDialogCallBack.onAlphaClick();
                }
            }
        });
        // cancel controls both touch-outside and back-button dismissal.
        mNoticeDialog.setCanceledOnTouchOutside(cancel);
        mNoticeDialog.setCancelable(cancel);
        mNoticeDialog.show();
    }

    public void showNoticeDialog(String message, IDialogCallBack iDialogCallBack) {
        showNoticeDialog(mContext.getString(R.string.diag_sure), mContext.getString(R.string.diag_cancel), message, false, true,
                iDialogCallBack);
    }

    /**
     * The overloads that take resource IDs or only a message pass needClose as true; only a direct
     * call here can keep the dialog open after a click.
     */
    public void showNoticeDialog(String leftMenuId, String rightMenuId, String message, boolean cancel, boolean needClose,
                                  IDialogCallBack iDialogCallBack) {
        if (mNoticeDialog != null) {
            mNoticeDialog.dismiss();
            mNoticeDialog = null;
        }
        mNoticeDialog = new MessageDialog(mContext, mContext.getString(R.string.diag_common_title_tips), message, true);
        mNoticeDialog.setAlphaOnClickListener(leftMenuId, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With needClose false the dialog stays up and stays held after a click, so the
                // caller must close it, for example through closeNoticeDialog.
                if (needClose) {
                    mNoticeDialog.dismiss();
                    mNoticeDialog = null;
                }
                if (iDialogCallBack != null) {
                    iDialogCallBack.onAlphaClick();
                }
            }
        });
        mNoticeDialog.setBetaOnClickListener(rightMenuId, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                if (needClose) {
                    mNoticeDialog.dismiss();
                    mNoticeDialog = null;
                }
                if (iDialogCallBack != null) {
                    iDialogCallBack.onBetaClick();
                }
            }
        });
        mNoticeDialog.setButtonBackground(2);
        mNoticeDialog.setCanceledOnTouchOutside(cancel);
        mNoticeDialog.setCancelable(cancel);
        mNoticeDialog.show();
    }


    /**
     * Receives button clicks: onAlphaClick for the left button and onBetaClick for the right
     * button of the two-button dialog.
     */
    public interface IDialogCallBack {

        void onAlphaClick();

        void onBetaClick();

    }


}
