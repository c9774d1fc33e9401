/*
 * Builds a dialog anchored to the bottom and spanning the full width, from a fixed base layout
 * with a title, a message panel, a custom content slot and three buttons. Subclasses supply the
 * content through createContentView or createCheckView. The constructor wires every button to
 * onClick, which routes by view id to a per-button handler. That handler runs the listener
 * registered by the matching setter, then dismisses if the setter's auto-dismiss flag is set. show
 * and dismiss keep a static count, shared by all instances, of dialogs on screen, which
 * hasDialogShow reports. Setters act on views found in the constructor, so they work before show.
 */
package com.evtavo.baselib.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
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

public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    public static final int BUTTON_ALPHA = 1;
    public static final int BUTTON_BETA = 2;
    public static final int BUTTON_GAMMA = 3;
    /**
     * Counts the instances currently showing, across all subclasses. show raises it only when a
     * hidden dialog becomes visible, and dismiss lowers it only while showing, so it never drops
     * below zero. Example: showing two dialogs gives 2, and dismissing one leaves 1.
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

    /**
     * onCreate consults this only when createContentView returns null, and then the message panel
     * stays visible beside the returned view.
     */
    public View createCheckView() {
        return null;
    }

    public abstract View createContentView();

    public static boolean hasDialogShow() {
        return showDialogNumber != 0;
    }

    /**
     * All three buttons start with auto-dismiss on, so pressing a button with no setter called
     * simply closes the dialog.
     */
    public BaseDialog(Context context) {
        super(context);
        this.isAlphaAutoDismiss = true;
        this.isBetaAutoDismiss = true;
        this.isGammaAutoDismiss = true;
        this.isSupportSpeech = false;
        init();
    }

    /**
     * The theme is applied before the base layout is inflated, since inflation reads theme
     * attributes at that moment. Every button id must exist in the layout, or the
     * setOnClickListener calls throw.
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
            // The dialog sits at the bottom, spans the full width and hugs its content.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            // A fully transparent decor background leaves only the layout's own backgrounds
            // visible.
            window.getDecorView().getBackground().setAlpha(0);
        }
    }

    /**
     * Dispatch is by view id, so only the three base buttons reach a handler, each receiving its
     * matching BUTTON_ constant. Any other view using this listener is ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button1) {
            doningAlphaClick(view, BUTTON_ALPHA);
        } else if (id == R.id.button2) {
            doningBetaClick(view, BUTTON_BETA);
        } else if (id == R.id.button3) {
            doningGammaClick(view, BUTTON_GAMMA);
        }
    }

    /**
     * Subclass content goes inside the fl_content frame instead of replacing the whole base
     * layout. Each call appends another child sized to fill the frame, so calling it twice stacks
     * two views.
     */
    @Override
    public void setContentView(View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.mContentCustom.addView(view);
    }

    /**
     * One of three layouts results. A createContentView view replaces the message panel. A
     * createCheckView view is shown alongside the message panel. With neither, the custom frame is
     * hidden and only the message shows. This runs when the dialog is first created, not in the
     * constructor.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View createContentView = createContentView();
        if (createContentView != null) {
            this.mMessagePanle.setVisibility(View.GONE);
            setContentView(createContentView);
            return;
        }
        createContentView = createCheckView();
        if (createContentView != null) {
            this.mContentCustom.setVisibility(View.VISIBLE);
            setContentView(createContentView);
            return;
        }
        this.mContentCustom.setVisibility(View.GONE);
    }

    /**
     * Showing is skipped when there is no context or the context is a finishing Activity.
     * isShowing is read before super.show, so re-showing a visible dialog is not counted twice. If
     * super.show throws, the exception is printed and the count stays unchanged, because the
     * increment comes after it.
     */
    @Override
    public void show() {
        if (getContext() != null && (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing())) {
            try {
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

    /**
     * Goes through dismiss, so the shared count is updated the same way.
     */
    public void finish() {
        dismiss();
    }

    /**
     * The count is lowered before super.dismiss, while isShowing still reports true. A second
     * dismiss on a hidden dialog leaves the count alone.
     */
    @Override
    public void dismiss() {
        if (showDialogNumber > 0 && isShowing()) {
            showDialogNumber--;
        }
        super.dismiss();
    }

    public void setBottomLayoutGone() {
        findViewById(R.id.linearlayout_bottom_btn).setVisibility(View.GONE);
    }

    public void setBottomLayoutVisible() {
        findViewById(R.id.linearlayout_bottom_btn).setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing if the layout lacks linear_contentIconIndicator. Otherwise it shows the icon
     * and centres both the icon and the message's scroll container in their LinearLayout parents.
     */
    public void setIconIndicator(int resId) {
        ImageView imageView = (ImageView) findViewById(R.id.linear_contentIconIndicator);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);
            LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layoutParams);
            // The message view's parent must be a ScrollView with LinearLayout params, else the
            // cast throws.
            View scrollView = (ScrollView) findViewById(R.id.dialog_message).getParent();
            LinearLayout.LayoutParams layoutParams2 = (android.widget.LinearLayout.LayoutParams) scrollView.getLayoutParams();
            layoutParams2.gravity = Gravity.CENTER;
            scrollView.setLayoutParams(layoutParams2);
        }
    }

    public void setDialogHtmlMessage(int resId) {
        setDialogHtmlMessage(getContext().getResources().getString(resId));
    }

    /**
     * From API 24 the legacy mode flag is passed explicitly, and older releases use the
     * one-argument fromHtml. LinkMovementMethod makes anchors in the parsed text clickable.
     */
    public void setDialogHtmlMessage(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.mContentMessage.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            this.mContentMessage.setText(Html.fromHtml(html));
        }
        this.mContentMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setTitle(int resId) {
        setTitle(getContext().getResources().getString(resId));
    }

    /**
     * A null or empty title is ignored, keeping the title text already shown.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.tvTitle.setText(title);
        }
    }

    public void setTitleGravity(int gravity) {
        // Vertical centring is always kept. For example, Gravity.LEFT (3) becomes 19.
        this.tvTitle.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    public void setTitleLyoutVisiable(boolean visible) {
        findViewById(R.id.view_title).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMessage(CharSequence charSequence) {
        this.mContentMessage.setText(charSequence);
    }

    public void setMessage(int resId) {
        this.mContentMessage.setText(resId);
    }

    public TextView getmContentMessage() {
        return this.mContentMessage;
    }

    public void setAlphaOnClickListener(int resId, boolean autoDismiss, View.OnClickListener onClickListener) {
        this.btnAlpha.setText(resId);
        this.btnAlpha.setVisibility(View.VISIBLE);
        this.isAlphaAutoDismiss = autoDismiss;
        this.mAlphaClickListener = onClickListener;
    }

    public void setAlphaOnClickListener(String text, boolean autoDismiss, View.OnClickListener onClickListener) {
        this.btnAlpha.setText(text);
        this.btnAlpha.setVisibility(View.VISIBLE);
        this.isAlphaAutoDismiss = autoDismiss;
        this.mAlphaClickListener = onClickListener;
    }

    public void hindBeta() {
        this.btnBeta.setVisibility(View.GONE);
    }

    /**
     * A textColor of 0 keeps the button's current colour, so fully transparent black cannot be set
     * through this overload.
     */
    public void setAlphaOnClickListener(int resId, boolean autoDismiss, int textColor, View.OnClickListener onClickListener) {
        this.btnAlpha.setText(resId);
        if (textColor != 0) {
            this.btnAlpha.setTextColor(textColor);
        }
        this.btnAlpha.setVisibility(View.VISIBLE);
        this.isAlphaAutoDismiss = autoDismiss;
        this.mAlphaClickListener = onClickListener;
    }

    /**
     * Unlike the resource-id beta setters, this one does not call setButtonBackground.
     */
    public void setBetaOnClickListener(String text, boolean autoDismiss, View.OnClickListener onClickListener) {
        this.btnBeta.setText(text);
        this.isBetaAutoDismiss = autoDismiss;
        this.btnBeta.setVisibility(View.VISIBLE);
        this.mBetaClickListener = onClickListener;
    }

    /**
     * The colour is always applied here, so 0 makes the text transparent, unlike the alpha
     * overload, which skips 0.
     */
    public void setBetaOnClickListener(int resId, boolean autoDismiss, View.OnClickListener onClickListener, int textColor) {
        this.btnBeta.setText(resId);
        this.btnBeta.setTextColor(textColor);
        this.isBetaAutoDismiss = autoDismiss;
        this.btnBeta.setVisibility(View.VISIBLE);
        this.mBetaClickListener = onClickListener;
        setButtonBackground(BUTTON_BETA);
    }

    public void setBetaOnClickListener(int resId, boolean autoDismiss, View.OnClickListener onClickListener) {
        this.btnBeta.setText(resId);
        this.isBetaAutoDismiss = autoDismiss;
        this.btnBeta.setVisibility(View.VISIBLE);
        this.mBetaClickListener = onClickListener;
        setButtonBackground(BUTTON_BETA);
    }

    public void setGammaOnClickListener(int resId, boolean autoDismiss, View.OnClickListener onClickListener) {
        this.btnGamma.setText(resId);
        this.isGammaAutoDismiss = autoDismiss;
        this.btnGamma.setVisibility(View.VISIBLE);
        this.mGammaClickListener = onClickListener;
    }

    public void setGammaOnClickListener(String text, boolean autoDismiss, View.OnClickListener onClickListener) {
        this.btnGamma.setText(text);
        this.isGammaAutoDismiss = autoDismiss;
        this.btnGamma.setVisibility(View.VISIBLE);
        this.mGammaClickListener = onClickListener;
    }

    /**
     * The listener runs before the optional dismiss, so it still sees the dialog showing. With
     * auto-dismiss off, the dialog stays open until something else closes it.
     */
    public void doningAlphaClick(View view, int button) {
        View.OnClickListener onClickListener = this.mAlphaClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        if (this.isAlphaAutoDismiss) {
            dismiss();
        }
    }

    /**
     * Same order as the alpha handler: listener first, then dismiss when isBetaAutoDismiss is set.
     */
    public void doningBetaClick(View view, int button) {
        View.OnClickListener onClickListener = this.mBetaClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        if (this.isBetaAutoDismiss) {
            dismiss();
        }
    }

    /**
     * Same order again: listener first, then dismiss when isGammaAutoDismiss is set.
     */
    public void doningGammaClick(View view, int button) {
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
        this.dialog_warnning.setVisibility(View.VISIBLE);
    }

    public Button getBtnAlpha() {
        return this.btnAlpha;
    }

    /**
     * Empty here, so subclasses may override it to restyle a button. The resource-id beta setters
     * call it with BUTTON_BETA after setting the text and listener.
     */
    public void setButtonBackground(int button) {
    }
}
