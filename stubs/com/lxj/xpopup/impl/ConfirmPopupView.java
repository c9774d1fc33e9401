// Stand-in for XPopup (com.lxj.xpopup) ConfirmPopupView: a centred popup of the given layout whose views tv_title,
// tv_content, tv_cancel and tv_confirm show the texts; the buttons call the listeners and, with autoDismiss, dismiss.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private CharSequence title;
    private CharSequence content;
    private CharSequence hint;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    public boolean isHideCancel;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    private TextView text(String idName) {
        // Ids are looked up by name in the app's package, so a layout that lacks one of these
        // names leaves that view unbound, whereas XPopup finds them through its own resource ids.
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : getPopupImplView().findViewById(id);
        return view instanceof TextView ? (TextView) view : null;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = text("tv_title");
        TextView tvContent = text("tv_content");
        TextView tvCancel = text("tv_cancel");
        TextView tvConfirm = text("tv_confirm");
        if (tvTitle != null) {
            if (TextUtils.isEmpty(title)) tvTitle.setVisibility(GONE);
            else tvTitle.setText(title);
        }
        if (tvContent != null) {
            if (TextUtils.isEmpty(content)) tvContent.setVisibility(GONE);
            else tvContent.setText(content);
        }
        if (tvCancel != null) {
            if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
            if (isHideCancel) tvCancel.setVisibility(GONE);
            tvCancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                if (Boolean.TRUE.equals(popupInfo.autoDismiss)) dismiss();
            });
        }
        if (tvConfirm != null) {
            if (!TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
            tvConfirm.setOnClickListener(v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                if (Boolean.TRUE.equals(popupInfo.autoDismiss)) dismiss();
            });
        }
    }
}
