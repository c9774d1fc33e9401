/*
 * A base dialog that inflates one shared layout (title, message, a content frame and three bottom
 * buttons) and lets subclasses supply the body through createContentView or createCheckView. The
 * project-wide dialogPosition setting drives both layout and window placement: "right" gives a
 * full-height side panel, and any other value gives a centered wrap-content dialog. The
 * constructor inflates the layout, so vb is bound before onCreate adds subclass content into
 * flContent and before onStart reapplies window attributes. Each button click is logged for
 * statistics, then runs that button's listener and dismisses when its auto-dismiss flag is set. A
 * translate control swaps the title and message for values from a map, and swaps them back.
 */
package com.evtavo.diagnosebase.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties;
import com.evtavo.baisc.utils.statistics.StatisticsUtils;
import com.evtavo.diagnosebase.R;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutDialogBaseBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    /**
     * Bound in initRootView, which the constructor calls, so it is set before any subclass hook
     * runs.
     */
    protected DiagLayoutDialogBaseBinding vb;

    /**
     * Index constants: ALPHA maps to button1, BETA to button2 and GAMMA to button3, in
     * resetButtonBackground, resetButtonTextColor and the click dispatch.
     */
    public static final int BUTTON_ALPHA = 1;
    public static final int BUTTON_BETA = 2;
    public static final int BUTTON_GAMMA = 3;

    private View.OnClickListener mAlphaClickListener;
    private View.OnClickListener mBetaClickListener;
    private View.OnClickListener mGammaClickListener;

    public Context mContext;

    /**
     * All three flags default to true, so a button dismisses the dialog after its listener unless
     * a setter passes false.
     */
    private boolean isAlphaAutoDismiss = true;
    private boolean isBetaAutoDismiss = true;
    private boolean isGammaAutoDismiss = true;

    public BaseDialog(@NonNull Context context) {
        super(context);
        LogUtils.dTag("BaseDialog", "构造");
        mContext = context;
        // Only an Activity context becomes the owner activity; any other context leaves the owner
        // unset.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        init();
    }

    private void init() {
        // The theme is changed on the dialog's context before initRootView inflates the layout, so
        // the inflation uses the chosen theme.
        if ("right".equals(ProjectConfigProperties.getInstance().dialogPosition)) {
            getContext().setTheme(R.style.RightDialogStyle);
        } else {
            getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        }
        initRootView();
    }

    /**
     * 初始化dialog布局
     */
    public void initRootView() {
        View contentView = LayoutInflater.from(getContext())
                .inflate(com.evtavo.tt.diagnosebases.R.layout.diag_layout_dialog_base, null);
        vb = DiagLayoutDialogBaseBinding.bind(contentView);
        // Calls the superclass directly because this class overrides setContentView to add views
        // into flContent instead of replacing the window content.
        super.setContentView(contentView);

        if ("right".equals(ProjectConfigProperties.getInstance().dialogPosition)) {
            // The cast relies on the layout params that super.setContentView assigned when it
            // attached the view to the window's content parent.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            float dialogWidthScale = ResourcesCompat.getFloat(mContext.getResources(), R.dimen.dialog_width_scale);
            // With a 1920-pixel-wide screen and a scale of 0.4, width is 768 and leftMargin is
            // 1152, which places the panel against the right edge at full screen height.
            params.width = (int) (ScreenUtils.getScreenWidth() * dialogWidthScale);
            params.height = ScreenUtils.getScreenHeight();
            params.bottomMargin = 0;
            params.topMargin = 0;
            params.rightMargin = 0;
            params.leftMargin = ScreenUtils.getScreenWidth() - params.width;
        }
        vb.button1.setOnClickListener(this);
        vb.button2.setOnClickListener(this);
        vb.button3.setOnClickListener(this);
        // Only the first view tagged "focusable" in the inflated layout is affected; if no view
        // has the tag, nothing changes.
        View focusView = vb.getRoot().findViewWithTag("focusable");
        if (focusView != null) {
            focusView.setFocusable(false);
        }
    }


    /**
     * 子类实现布局
     */
    public abstract View createContentView();

    /**
     * 子类实现check布局
     */
    public View createCheckView() {
        // Returning null here, when createContentView also returns null, makes onCreate hide
        // flContent.
        return null;
    }

    /**
     * 默认窗口大小
     */
    public void setDialogSize() {

    }

    /**
     * Gate for setDialogSize(int); a subclass returns false to keep the window size set elsewhere.
     */
    public boolean isNeedResetDialogSize() {
        return true;
    }


    public void setTitle(String title) {
        // Null or empty titles are ignored and the previous title stays, which resetText and
        // setTranslateText depend on when a value is missing.
        if (!TextUtils.isEmpty(title)) {
            if (vb != null) {
                vb.diagTitle.setText(title);
            }
        }
    }


    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getResources().getString(titleId));
    }

    public String getConfirmButtonText() {
        return vb.button1.getText().toString();
    }

    /**
     * Hook run at the start of show, before the window becomes visible; overriding subclasses must
     * call super.
     */
    @CallSuper
    public void setFocus() {

    }

    @Override
    public void show() {
        setFocus();
        // In right mode the status and navigation bars are hidden before super.show, so the panel
        // can cover the full screen height.
        if ("right".equals(ProjectConfigProperties.getInstance().dialogPosition)) {
            BarUtils.setStatusBarVisibility(getWindow(), false);
            BarUtils.setNavBarVisibility(getWindow(), false);
        }
        super.show();
    }

    public void onConfigChange(Configuration newConfig) {
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setConfirmButtonText(String confirmButtonText) {
        // Only changes the label; unlike setAlphaOnClickListener it does not make button1 visible.
        vb.button1.setText(confirmButtonText);
    }

    public void setButtonBackground(int backgroundResId) {

    }

    public void resetButtonBackground(int index, int backgroundResId) {
        // An index other than the three constants changes nothing.
        if (index == BUTTON_ALPHA) {
            vb.button1.setBackgroundResource(backgroundResId);
        } else if (index == BUTTON_BETA) {
            vb.button2.setBackgroundResource(backgroundResId);
        } else if (index == BUTTON_GAMMA) {
            vb.button3.setBackgroundResource(backgroundResId);
        }
    }

    public void resetButtonTextColor(int index, int colorId) {
        if (index == BUTTON_ALPHA) {
            // The value goes straight to setTextColor, so it is used as a packed color value.
            vb.button1.setTextColor(colorId);
        } else if (index == BUTTON_BETA) {
            vb.button2.setTextColor(colorId);
        } else if (index == BUTTON_GAMMA) {
            vb.button3.setTextColor(colorId);
        }
    }

    public void setBetaAutoDismiss(boolean betaAutoDismiss) {
        isBetaAutoDismiss = betaAutoDismiss;
    }


    /**
     * 按类型设置dialog宽度
     */
    public void setDialogSize(int type) {
        // For type 50 on a 1080-pixel display, the width is 1080 × 0.45 = 486. initWindow, which
        // runs from onStart, overwrites lp.width, so a width set before the dialog starts does not
        // survive.
        if (isNeedResetDialogSize()) {
            double widthPercent = getDialogWidthPercent(type);
            Context context = getContext();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int displayWidth = dm.widthPixels;
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);

            // The base getDialogWidthPercent never returns 0, so the WRAP_CONTENT branch is
            // reached only through an override.
            if (widthPercent != 0) {
                lp.width = (int) (displayWidth * widthPercent);
            } else {
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);

        }
    }

    /**
     * 底部按钮点击处理
     */
    public void setAlphaOnClickListener(int stringRes, boolean isAutoDismiss, View.OnClickListener listener) {
        // Setting a listener also shows the button. A null listener leaves a button that only
        // dismisses the dialog, when auto-dismiss is on.
        if (vb != null) {
            vb.button1.setText(stringRes);
            vb.button1.setVisibility(View.VISIBLE);
        }
        isAlphaAutoDismiss = isAutoDismiss;
        mAlphaClickListener = listener;
    }

    /**
     * 底部按钮点击处理
     */
    public void setAlphaOnClickListener(String string, boolean isAutoDismiss, View.OnClickListener listener) {
        if (vb != null) {
            vb.button1.setText(string);
            vb.button1.setVisibility(View.VISIBLE);
        }
        isAlphaAutoDismiss = isAutoDismiss;
        mAlphaClickListener = listener;
    }

    /**
     * 底部按钮点击处理
     */
    public void setBetaOnClickListener(int stringRes, boolean isAutoDismiss, View.OnClickListener listener) {
        if (vb != null) {
            vb.button2.setText(stringRes);
            vb.button2.setVisibility(View.VISIBLE);
        }
        isBetaAutoDismiss = isAutoDismiss;
        mBetaClickListener = listener;
        // Only this int overload calls the setButtonBackground hook, which does nothing in this
        // class.
        setButtonBackground(2);
    }

    /**
     * 底部按钮点击处理
     */
    public void setBetaOnClickListener(String string, boolean isAutoDismiss, View.OnClickListener listener) {
        if (vb != null) {
            vb.button2.setText(string);
            vb.button2.setVisibility(View.VISIBLE);
        }
        isBetaAutoDismiss = isAutoDismiss;
        mBetaClickListener = listener;
    }

    /**
     * 底部按钮点击处理
     */
    public void setGammaOnClickListener(int stringRes, boolean isAutoDismiss, View.OnClickListener listener) {
        if (vb != null) {
            vb.button3.setText(stringRes);
            vb.button3.setVisibility(View.VISIBLE);
        }
        isGammaAutoDismiss = isAutoDismiss;
        mGammaClickListener = listener;
    }

    /**
     * 底部按钮点击处理
     */
    public void setGammaOnClickListener(String string, boolean isAutoDismiss, View.OnClickListener listener) {
        if (vb != null) {
            vb.button3.setText(string);
            vb.button3.setVisibility(View.VISIBLE);
        }
        isGammaAutoDismiss = isAutoDismiss;
        mGammaClickListener = listener;
    }

    public void doningAlphaClick(View v, int index) {
        // The listener runs before dismiss, so it sees the dialog still showing and can read its
        // views.
        if (mAlphaClickListener != null) {
            mAlphaClickListener.onClick(v);
        }
        if (isAlphaAutoDismiss) {
            dismiss();
        }
    }

    public void doningBetaClick(View v, int index) {
        if (mBetaClickListener != null) {
            mBetaClickListener.onClick(v);
        }
        if (isBetaAutoDismiss) {
            dismiss();
        }
    }

    public void doningGammaClick(View v, int index) {
        if (mGammaClickListener != null) {
            mGammaClickListener.onClick(v);
        }
        if (isGammaAutoDismiss) {
            dismiss();
        }
    }

    /**
     * 设置内容文本
     */
    public void setMessage(CharSequence message) {
        if (vb != null) {
            vb.message.setText(message);
        }
    }

    public void setMessage(int messageId) {
        if (vb != null) {
            vb.message.setText(messageId);
        }
    }

    public void setTitleLyoutVisiable(boolean isVisible) {
        if (vb != null) {
            // GONE also removes the title's space from the layout, unlike INVISIBLE.
            vb.diagTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setMessageVisible(boolean isVisible) {
        if (vb != null) {
            vb.message.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public TextView getContentMessage() {
        if (vb != null) {
            // Returns null only when vb is unbound.
            return vb.message;
        } else return null;
    }

    public void finish() {
        dismiss();
    }

    /**
     * 隐藏底部按钮
     */
    public void setBottomLayoutGone() {
        if (vb != null) {
            vb.button1.setVisibility(View.GONE);
            vb.button2.setVisibility(View.GONE);
            vb.button3.setVisibility(View.GONE);
        }
    }

    public void setBottomLayoutVisible() {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Uses if/else rather than switch because library resource ids are not compile-time
        // constants. The statistics event records the button's label as it reads at click time,
        // before the listener can change it.
        if (id == com.evtavo.tt.diagnosebases.R.id.button_1) {
            StatisticsUtils.Companion.getInstance().diagnosisClick(vb.button1.getText().toString());
            doningAlphaClick(v, BUTTON_ALPHA);

        } else if (id == com.evtavo.tt.diagnosebases.R.id.button_2) {
            StatisticsUtils.Companion.getInstance().diagnosisClick(vb.button2.getText().toString());
            doningBetaClick(v, BUTTON_BETA);

        } else if (id == com.evtavo.tt.diagnosebases.R.id.button_3) {
            StatisticsUtils.Companion.getInstance().diagnosisClick(vb.button3.getText().toString());
            doningGammaClick(v, BUTTON_GAMMA);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar is hidden before super.onCreate builds the dialog.
        BarUtils.setStatusBarVisibility(getWindow(), false);
        super.onCreate(savedInstanceState);
        // createContentView takes priority; createCheckView is asked only when it returns null,
        // and flContent is hidden when neither supplies a view.
        View contentView = createContentView();
        if (contentView != null) {
            vb.flContent.setVisibility(View.VISIBLE);
            setContentView(contentView);
        } else if (vb != null) {
            contentView = createCheckView();
            if (contentView != null) {
                vb.flContent.setVisibility(View.VISIBLE);
                setContentView(contentView);
            } else {
                vb.flContent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so window gravity, size and background are reapplied each time the
        // dialog is shown.
        initWindow();
    }

    /**
     * 根据类型返回宽度比例
     */
    public double getDialogWidthPercent(int type) {

        // Besides returning a width fraction, known types also set the button text size. For
        // example, 33 gives 12sp and 30 percent. Types 67 and 100 share 16sp and 50 percent, and
        // unknown types return 50 percent without resizing.
        switch (type) {
            case 33:
                setButtonSize(12);
                return 0.3;
            case 50:
                setButtonSize(14);
                return 0.45;
            case 67:
            case 100:
                setButtonSize(16);
                return 0.5;
            default:
                return 0.5;
        }
    }

    /**
     * 修改按钮字体大小
     */
    public void setButtonSize(int size) {
        // Counts buttons whose visibility is VISIBLE; INVISIBLE and GONE ones are not counted.
        int i = 0;
        if (vb.button1.getVisibility() == View.VISIBLE) {
            i++;
        }
        if (vb.button2.getVisibility() == View.VISIBLE) {
            i++;
        }
        if (vb.button3.getVisibility() == View.VISIBLE) {
            i++;
        }
        // A lone visible button keeps its size. With two or more visible, all three are resized,
        // including hidden ones.
        if (i > 1) {
            vb.button1.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            vb.button2.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            vb.button3.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }


    public void initWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if ("right".equals(ProjectConfigProperties.getInstance().dialogPosition)) {
            // The right panel fills the window and uses the drawable background. The centered
            // branch removes the window background drawable.
            lp.gravity = Gravity.END;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawableResource(R.drawable.diag_dialog_bg);

        } else {
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(null);
        }


    }

    @Override
    public void setContentView(View view) {
        // Each call adds another child to flContent rather than replacing earlier ones. While vb
        // is unbound, the view is silently dropped.
        if (vb != null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            vb.flContent.addView(view);
        }
    }

    public Button getBtnAlpha() {
        return vb.button1;

    }

    public Button getBtnBeta() {
        return vb.button2;

    }

    public Button getBtnGamma() {
        return vb.button3;

    }

    public void setTitleGravity(int gravity) {
        // CENTER_VERTICAL is always OR-ed in, so callers only choose the horizontal part.
        vb.diagTitle.setGravity(Gravity.CENTER_VERTICAL | gravity);
    }

    public void setMessageGravity(int gravity) {
        vb.message.setGravity(Gravity.CENTER_VERTICAL | gravity);
    }

    public void setDialogHtmlMessage(int messageId) {
        setDialogHtmlMessage(getContext().getResources().getString(messageId));
    }

    public void setDialogHtmlMessage(String message) {
        if (vb != null) {
            // Android N and later need the flags argument; older versions use the single-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                vb.message.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
            } else {
                vb.message.setText(Html.fromHtml(message));
            }
            final TextView textView = vb.message;
            // LinkMovementMethod makes links in the parsed HTML respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void resetTitleBackground(int id) {
        if (vb != null) {
            // -1 clears the title background; any other value is treated as a drawable resource
            // id.
            if (id == -1) {
                vb.diagTitle.setBackground(null);
            } else {
                vb.diagTitle.setBackgroundResource(id);
            }
        }
    }

    //-------------------------------------------------翻译------------------------------------------


    public void initTranslate() {
        vb.transition.setVisibility(View.VISIBLE);
        // Shows the translate control and routes its clicks to handleTranslateClick.
        vb.transition.setOnClickListener(v -> handleTranslateClick(v));
    }

    private void handleTranslateClick(View v) {
        // A click while translated restores the source text. Otherwise the non-empty title and
        // message are appended to translateList, which this code never clears, so repeated clicks
        // add them again.
        if (isTranslated) {
            resetText();
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            translateList.add(title);
        }
        if (!TextUtils.isEmpty(message)) {
            translateList.add(message);
        }
    }

    /**
     * Source strings for translation. They serve as lookup keys in setTranslateText and are
     * restored by resetText; setTitle and setMessage do not update them.
     */
    public String title;
    public String message;

    private final List<String> translateList = new ArrayList<>();

    public void resetText() {
        // An empty title leaves the displayed title unchanged. A null message clears the message
        // text, because setMessage passes it straight to the TextView.
        setTitle(title);
        setMessage(message);
        isTranslated = false;
        vb.transition.setEnabled(true);
    }

    /**
     * Chooses between restoring and collecting text in handleTranslateClick.
     */
    public boolean isTranslated;
    public boolean isShowTranslate;


    public void setTranslateText(Map<String, String> data) {
        if (!TextUtils.isEmpty(title)) {
            // If the map has no entry for title, get returns null and setTitle keeps the current
            // title. A missing message entry instead blanks the message. isTranslated becomes true
            // either way.
            setTitle(data.get(title));
        }
        if (!TextUtils.isEmpty(message)) {
            setMessage(data.get(message));
        }
        isTranslated = true;
        if (vb != null) {
            vb.transition.setEnabled(true);
        }
    }
}
