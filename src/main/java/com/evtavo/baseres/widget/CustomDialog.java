/*
 * Provides a non-cancelable dialog shell with a title, close icon, content area and cancel/confirm
 * buttons, placed at the bottom of the screen at full width. Every constructor funnels into the
 * (context, themeResId) one, which calls initView, so the binding exists before any setter runs; a
 * subclass overriding initView gets it called from there. Callers add views through
 * addContentView, which caps their height after layout and fades the content in. Button listeners
 * replace one another, and the show methods restyle the backgrounds to match the visible buttons.
 */
package com.evtavo.baseres.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evtavo.baseres.util.SystemUtil;
import com.evtavo.baseres.util.anim.CommonViewAnimator;
import com.evtavo.tt.baseres.R;
import com.evtavo.tt.baseres.databinding.LayoutCustomDialogBinding;

import kotlin.Unit;

/**
 * Custom Dialog
 */
public class CustomDialog extends Dialog {

    public LayoutCustomDialogBinding mBinding;

    public CustomDialog(@NonNull Context context, String title, View.OnClickListener lf, View.OnClickListener cancel) {
        this(context, title, lf);
        setOnCancelClickedListener(cancel);
    }

    public CustomDialog(@NonNull Context context, String title, View.OnClickListener lf) {
        this(context, title);
        setOnConfirmClickedAutoDismissListener(lf);
    }

    public CustomDialog(@NonNull Context context, String title) {
        this(context, R.style.baseDialog);
        setTitle(title);
    }

    public CustomDialog(@NonNull Context context) {
        this(context, R.style.baseDialog);
    }

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public CustomDialog(@NonNull Context context, String title, int themeResId) {
        this(context, themeResId);
        setTitle(title);
    }

    /**
     * Inflates the shell and installs default handlers so that each button and the close icon
     * dismiss the dialog until a caller replaces them. Touch-outside and back-key dismissal are
     * both turned off, leaving those three views as the only ways the user can close it.
     */
    public void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_dialog, null, false);
        mBinding = DataBindingUtil.bind(contentView);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        // A transparent window background lets layoutRoot's own background define the visible
        // shape.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setOnConfirmClickedAutoDismissListener(v -> dismiss());
        setOnCancelClickedListener(d -> dismiss());
        mBinding.ivClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Overloads Dialog.setTitle for String and writes to the layout's title text, not the window
     * title; an argument typed as CharSequence would reach Dialog's version instead.
     */
    public void setTitle(String title) {
        mBinding.tvTitle.setText(title);
    }

    public void setBackground(int resId) {
        mBinding.layoutRoot.setBackgroundResource(resId);
    }

    /**
     * dimAmount runs from 0, where the screen behind is not darkened, to 1, where it is fully
     * dark.
     */
    public void setWindowOpaqueness(float f) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = f;
        getWindow().setAttributes(params);
    }


    /**
     * Only shrinks the view, never grows it. On a 2000 px screen the cap is 2000*4/5 = 1600, so an
     * 1800 px view becomes 1600 and a 1200 px view is left alone.
     */
    private static void limitViewHeight(View view) {
        int limitedH = SystemUtil.getScreenHeight() * 4 / 5;
        if (view.getHeight() > limitedH) {
            ViewGroup.LayoutParams ll = view.getLayoutParams();
            ll.height = limitedH;
            view.setLayoutParams(ll);
        }
    }

    public void addContentView(View contentView) {
        mBinding.layoutContent.addView(contentView);
        contentView.post(
                () -> limitViewHeight(contentView)
        );
    }

    public void addContentView(View contentView, FrameLayout.LayoutParams params) {
        mBinding.layoutContent.addView(contentView, params);
        // Deferred until layout so real sizes are known. It caps height like limitViewHeight,
        // widens layoutContent when the requested width exceeds its current width, then fades the
        // content area in.
        contentView.post(() -> {
            int limitedH = SystemUtil.getScreenHeight() * 4 / 5;
            if (contentView.getHeight() > limitedH) {
                ViewGroup.LayoutParams ll = contentView.getLayoutParams();
                ll.height = limitedH;
                contentView.setLayoutParams(ll);
            }
            if (params.width > mBinding.layoutContent.getWidth()) {
                ViewGroup.LayoutParams lp2 = mBinding.layoutContent.getLayoutParams();
                lp2.width = params.width;
                mBinding.layoutContent.setLayoutParams(lp2);
            }
            CommonViewAnimator.INSTANCE.alpha(
                    mBinding.layoutContent,
                    true,
                    true,
                    CustomDialog::supplyNullUnit,
                    CustomDialog::supplyNullUnitAlt
            );
        });
    }

    /**
     * Only hides the button; the remaining button's background is not restyled here.
     */
    public void hideConfirm() {
        mBinding.tvConfirm.setVisibility(View.GONE);
    }

    public void showConfirm() {
        mBinding.tvConfirm.setVisibility(View.VISIBLE);
        initCancelAndConfirmButtonBackGround();
    }

    public void hideCancel() {
        mBinding.tvCancel.setVisibility(View.GONE);
    }

    public void showCancel() {
        mBinding.tvCancel.setVisibility(View.VISIBLE);
        initCancelAndConfirmButtonBackGround();
    }

    /**
     * Replaces any earlier cancel handler; the dialog dismisses after lf runs, and a null lf just
     * dismisses.
     */
    public void setOnCancelClickedListener(View.OnClickListener lf) {
        mBinding.tvCancel.setOnClickListener(v -> {
            if (lf != null) {
                lf.onClick(v);
            }
            dismiss();
        });
    }

    public void setOnConfirmClickedAutoDismissListener(View.OnClickListener lf) {
        mBinding.tvConfirm.setOnClickListener(v -> {
            if (lf != null) {
                lf.onClick(v);
            }
            dismiss();
        });
    }

    /**
     * Unlike the auto-dismiss variant, the dialog stays open, so lf must dismiss it if that is
     * wanted.
     */
    public void setOnConfirmClickedListener(View.OnClickListener lf) {
        mBinding.tvConfirm.setOnClickListener(v -> {
            if (lf != null) {
                lf.onClick(v);
            }
        });
    }

    /**
     * Chooses backgrounds by visibility: when both buttons are visible they get the left/right
     * pair shapes, a lone visible button gets its standalone shape, and with neither visible
     * nothing changes. A hidden button keeps whatever background it had.
     */
    public void initCancelAndConfirmButtonBackGround() {
        int cancelBtnVisibility = mBinding.tvCancel.getVisibility(); //View.VISIBLE  View.GONE
        int confirmBtnVisibility = mBinding.tvConfirm.getVisibility();
        if (cancelBtnVisibility == View.VISIBLE && confirmBtnVisibility == View.VISIBLE) {
            mBinding.tvConfirm.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog_btn_confirm_right));
            mBinding.tvCancel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog_btn_cancel_left));
        } else if (cancelBtnVisibility == View.VISIBLE) {
            mBinding.tvCancel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog_btn_cancel));
        } else if (confirmBtnVisibility == View.VISIBLE) {
            mBinding.tvConfirm.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog_btn_confirm));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Set in onCreate, once the window exists, to anchor the dialog to the bottom at full
            // screen width.
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    // Animation callbacks that do nothing
    private static Unit supplyNullUnit() {
        return null;
    }

    private static Unit supplyNullUnitAlt() {
        return null;
    }

}
