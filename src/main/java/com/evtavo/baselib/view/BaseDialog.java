package com.evtavo.baselib.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvenix.baselib.R;

/**
 * Bottom-sheet style dialog with a title, a message or custom content, and up to three buttons.
 * The show count is static and shared by every subclass.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    public static final int BUTTON_ALPHA = 1;
    public static final int BUTTON_BETA = 2;
    public static final int BUTTON_GAMMA = 3;
    /**
     * Number of BaseDialog instances currently shown. It is raised only on a real hidden-to-shown
     * change and lowered only on a real shown-to-hidden change.
     */
    private static int showDialogNumber;
    private TextView tvTitle;
    protected TextView mContentMessage;
    protected View mMessagePanle;
    private FrameLayout mContentCustom;
    protected TextView img_msg;
    private View.OnClickListener mAlphaClickListener;
    private View.OnClickListener mBetaClickListener;
    private View.OnClickListener mGammaClickListener;
    private Button btnAlpha;
    private Button btnBeta;
    private Button btnGamma;
    private boolean isAlphaAutoDismiss;
    private ImageView dialog_warnning;
    private boolean isSupportSpeech;
    private boolean isBetaAutoDismiss;
    private boolean isGammaAutoDismiss;

    public View createCheckView() {
        return null;
    }

    public abstract View createContentView();

    /**
     * Returns true while at least one BaseDialog is counted as shown.
     */
    public static boolean hasDialogShow() {
        return showDialogNumber != 0;
    }

    public BaseDialog(Context context) {
        super(context);
        this.isAlphaAutoDismiss = true;
        this.isBetaAutoDismiss = true;
        this.isGammaAutoDismiss = true;
        this.isSupportSpeech = false;
        init();
    }

    /**
     * The theme is set before the layout is inflated. The superclass setContentView is called
     * because this class's override adds into mContentCustom, which is still null here.
     */
    private void init() {
        getContext().setTheme(R.style.daig);
        super.setContentView(R.layout.layout_dialog_base);
        this.tvTitle = (TextView) findViewById(R.id.tv_title);
        this.mContentCustom = (FrameLayout) findViewById(R.id.fl_content);
        this.mContentMessage = (TextView) findViewById(R.id.dialog_message);
        this.img_msg = (TextView) findViewById(R.id.img_msg);
        this.mMessagePanle = findViewById(R.id.linear_contentPanel);
        this.dialog_warnning = (ImageView) findViewById(R.id.dialog_warnning);
        this.btnAlpha = (Button) findViewById(R.id.button1);
        this.btnBeta = (Button) findViewById(R.id.button2);
        this.btnGamma = (Button) findViewById(R.id.button3);
        this.btnAlpha.setOnClickListener(this);
        this.btnBeta.setOnClickListener(this);
        this.btnGamma.setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            // 80 is Gravity.BOTTOM. Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, so
            // the dialog spans the full width and hugs its content.
            window.setGravity(80);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = -1;
            attributes.height = -2;
            window.setAttributes(attributes);
            // A fully transparent decor background lets only the layout's own background show.
            window.getDecorView().getBackground().setAlpha(0);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // 1, 2 and 3 match BUTTON_ALPHA, BUTTON_BETA and BUTTON_GAMMA.
        if (id == R.id.button1) {
            doningAlphaClick(view, 1);
        } else if (id == R.id.button2) {
            doningBetaClick(view, 2);
        } else if (id == R.id.button3) {
            doningGammaClick(view, 3);
        }
    }

    /**
     * Adds the view inside the custom frame instead of replacing the base layout. Repeated calls
     * stack views.
     */
    @Override
    public void setContentView(View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.mContentCustom.addView(view);
    }

    /**
     * createContentView wins and hides the message panel. Otherwise createCheckView is shown
     * alongside the message. With neither, the custom frame is gone.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View createContentView = createContentView();
        if (createContentView != null) {
            this.mMessagePanle.setVisibility(8);
            setContentView(createContentView);
            return;
        }
        createContentView = createCheckView();
        if (createContentView != null) {
            this.mContentCustom.setVisibility(0);
            setContentView(createContentView);
            return;
        }
        this.mContentCustom.setVisibility(8);
    }

    @Override
    public void show() {
        // Does nothing if the context is an Activity that is finishing. Exceptions from showing
        // are only printed.
        if (getContext() != null && (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing())) {
            try {
                // Counting only when the dialog is not yet showing keeps repeated show() calls
                // from inflating the count.
                boolean wasShowing = isShowing();
                super.show();
                if (!wasShowing) {
                    showDialogNumber++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void finish() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Both checks keep the count from going negative or being lowered twice.
        if (showDialogNumber > 0 && isShowing()) {
            showDialogNumber--;
        }
        super.dismiss();
    }

    public void setBottomLayoutGone() {
        findViewById(R.id.linearlayout_bottom_btn).setVisibility(8);
    }

    public void setBottomLayoutVisible() {
        findViewById(R.id.linearlayout_bottom_btn).setVisibility(0);
    }

    public void setIconIndicator(int i) {
        ImageView imageView = (ImageView) findViewById(R.id.linear_contentIconIndicator);
        if (imageView != null) {
            imageView.setVisibility(0);
            imageView.setImageResource(i);
            LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.gravity = 17;
            imageView.setLayoutParams(layoutParams);
            // The message view's parent must be a ScrollView with LinearLayout params, else the
            // cast throws. 17 is Gravity.CENTER.
            View scrollView = (ScrollView) findViewById(R.id.dialog_message).getParent();
            LinearLayout.LayoutParams layoutParams2 = (android.widget.LinearLayout.LayoutParams) scrollView.getLayoutParams();
            layoutParams2.gravity = 17;
            scrollView.setLayoutParams(layoutParams2);
        }
    }

    public void setDialogHtmlMessage(int i) {
        setDialogHtmlMessage(getContext().getResources().getString(i));
    }

    public void setDialogHtmlMessage(String str) {
        if (Build.VERSION.SDK_INT >= 24) {
            this.mContentMessage.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
        } else {
            // LinkMovementMethod below makes links in the HTML clickable.
            this.mContentMessage.setText(Html.fromHtml(str));
        }
        this.mContentMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setTitle(int i) {
        setTitle(getContext().getResources().getString(i));
    }

    /**
     * A null or empty title leaves the current title unchanged.
     */
    public void setTitle(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.tvTitle.setText(str);
        }
    }

    public void setTitleGravity(int i) {
        // 16 is Gravity.CENTER_VERTICAL, so vertical centring is always kept. For example,
        // Gravity.LEFT (3) becomes 19.
        this.tvTitle.setGravity(i | 16);
    }

    public void setTitleLyoutVisiable(boolean z) {
        findViewById(R.id.view_title).setVisibility(z ? 0 : 8);
    }

    public void setMessage(CharSequence charSequence) {
        this.mContentMessage.setText(charSequence);
    }

    public void setMessage(int i) {
        this.mContentMessage.setText(i);
    }

    public TextView getmContentMessage() {
        return this.mContentMessage;
    }

    public void setAlphaOnClickListener(int i, boolean z, View.OnClickListener onClickListener) {
        this.btnAlpha.setText(i);
        this.btnAlpha.setVisibility(0);
        this.isAlphaAutoDismiss = z;
        this.mAlphaClickListener = onClickListener;
    }

    public void setAlphaOnClickListener(String str, boolean z, View.OnClickListener onClickListener) {
        this.btnAlpha.setText(str);
        this.btnAlpha.setVisibility(0);
        this.isAlphaAutoDismiss = z;
        this.mAlphaClickListener = onClickListener;
    }

    public void hindBeta() {
        this.btnBeta.setVisibility(8);
    }

    public void setAlphaOnClickListener(int i, boolean z, int i2, View.OnClickListener onClickListener) {
        this.btnAlpha.setText(i);
        // A colour of 0 keeps the button's current text colour.
        if (i2 != 0) {
            this.btnAlpha.setTextColor(i2);
        }
        this.btnAlpha.setVisibility(0);
        this.isAlphaAutoDismiss = z;
        this.mAlphaClickListener = onClickListener;
    }

    public void setBetaOnClickListener(String str, boolean z, View.OnClickListener onClickListener) {
        this.btnBeta.setText(str);
        this.isBetaAutoDismiss = z;
        this.btnBeta.setVisibility(0);
        this.mBetaClickListener = onClickListener;
    }

    public void setBetaOnClickListener(int i, boolean z, View.OnClickListener onClickListener, int i2) {
        this.btnBeta.setText(i);
        this.btnBeta.setTextColor(i2);
        this.isBetaAutoDismiss = z;
        this.btnBeta.setVisibility(0);
        this.mBetaClickListener = onClickListener;
        // The resource-id variants call the background hook, but the String variant does not.
        setButtonBackground(2);
    }

    public void setBetaOnClickListener(int i, boolean z, View.OnClickListener onClickListener) {
        this.btnBeta.setText(i);
        this.isBetaAutoDismiss = z;
        this.btnBeta.setVisibility(0);
        this.mBetaClickListener = onClickListener;
        setButtonBackground(2);
    }

    public void setGammaOnClickListener(int i, boolean z, View.OnClickListener onClickListener) {
        this.btnGamma.setText(i);
        this.isGammaAutoDismiss = z;
        this.btnGamma.setVisibility(0);
        this.mGammaClickListener = onClickListener;
    }

    public void setGammaOnClickListener(String str, boolean z, View.OnClickListener onClickListener) {
        this.btnGamma.setText(str);
        this.isGammaAutoDismiss = z;
        this.btnGamma.setVisibility(0);
        this.mGammaClickListener = onClickListener;
    }

    /**
     * The listener runs first. Auto-dismiss defaults to true, so a button dismisses the dialog
     * even with no listener set.
     */
    public void doningAlphaClick(View view, int i) {
        View.OnClickListener onClickListener = this.mAlphaClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        if (this.isAlphaAutoDismiss) {
            dismiss();
        }
    }

    public void doningBetaClick(View view, int i) {
        View.OnClickListener onClickListener = this.mBetaClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        if (this.isBetaAutoDismiss) {
            dismiss();
        }
    }

    public void doningGammaClick(View view, int i) {
        View.OnClickListener onClickListener = this.mGammaClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        if (this.isGammaAutoDismiss) {
            dismiss();
        }
    }

    public Button getBtnBeta() {
        return this.btnBeta;
    }

    public void showDialog_warnning() {
        this.dialog_warnning.setVisibility(0);
    }

    public Button getBtnAlpha() {
        return this.btnAlpha;
    }

    /**
     * Empty hook for subclasses, called with the button number.
     */
    public void setButtonBackground(int i) {
    }
}
