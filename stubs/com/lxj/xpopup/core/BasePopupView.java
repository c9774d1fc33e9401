// Stand-in for XPopup (com.lxj.xpopup) BasePopupView: a popup that, when shown, lays itself over the activity's
// decor view with its content container, dismisses on outside touch or back as its PopupInfo says, and reports
// its life cycle to the subclass hooks, the XPopupCallback and its Lifecycle (created at the first show, resumed
// while shown, destroyed by destroy()).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    public boolean hasMoveUp;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private boolean created;
    private Runnable dismissWithRunnable;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /** The dialog the popup is shown in; this stand-in lays it over the decor view, so there is none. */
    public android.app.Dialog dialog;

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    private void moveTo(Lifecycle.State state) {
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) lifecycleRegistry.setCurrentState(state);
    }

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusableInTouchMode(true);
    }

    /** The layout of the popup's own content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Puts the content into the subclass's container; runs once, at the first show. */
    protected void addInnerContent() {
    }

    /** Inflates getImplLayoutId() into container. */
    protected void inflateImplInto(ViewGroup container) {
        if (container.getChildCount() > 0 || getImplLayoutId() == 0) return;
        container.addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false));
    }

    /** A content container placed by gravity that keeps to getMaxWidth/getMaxHeight and getPopupWidth/getPopupHeight. */
    protected FrameLayout newContainer(int gravity, int width, int height) {
        FrameLayout container = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                        limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
            }
        };
        container.setClickable(true);
        addView(container, new LayoutParams(width, height, gravity));
        return container;
    }

    private static int limit(int spec, int exact, int max) {
        if (exact > 0) return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        if (max > 0 && (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(spec) > max)) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    /** The content container. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** The inflated getImplLayoutId() view. */
    public View getPopupImplView() {
        View content = getPopupContentView();
        return content instanceof ViewGroup ? ((ViewGroup) content).getChildAt(0) : content;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The window the popup is shown in: the activity's. */
    public Window getHostWindow() {
        Activity activity = getActivity();
        return activity == null ? null : activity.getWindow();
    }

    /** Called once, after the content is in place and before the first show. */
    protected void onCreate() {
    }

    /** Called each time before the popup is laid over the activity. */
    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void doAfterShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected void doAfterDismiss() {
    }

    protected void onDestroy() {
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) return this;
        if (popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        popupStatus = PopupStatus.Showing;
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
            moveTo(Lifecycle.State.CREATED);
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        beforeShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int shadow = popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : XPopup.getShadowBgColor();
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? shadow : 0);
        if (popupInfo.isRequestFocus) requestFocus();
        popupStatus = PopupStatus.Show;
        moveTo(Lifecycle.State.RESUMED);
        // onShow, the callback's onShow and doAfterShow all run inside this call, with the status
        // already Show, whereas XPopup runs them only after its show animation ends.
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        doAfterShow();
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) openSoftInput();
        return this;
    }

    private void openSoftInput() {
        if (!(getPopupContentView() instanceof ViewGroup)) return;
        ArrayList<EditText> edits = new ArrayList<>();
        XPopupUtils.findAllEditText(edits, (ViewGroup) getPopupContentView());
        if (edits.isEmpty()) return;
        EditText edit = edits.get(0);
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return;
        popupStatus = PopupStatus.Dismissing;
        beforeDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        clearFocus();
        // The popup leaves the decor view at once, and every later dismiss hook, the dismissWith
        // runnable and any destroy follow in this same call, whereas XPopup first plays its
        // dismiss animation and only then runs doAfterDismiss and the runnable.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Dismiss;
        if (created) moveTo(Lifecycle.State.CREATED);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        doAfterDismiss();
        Runnable after = dismissWithRunnable;
        dismissWithRunnable = null;
        if (after != null) after.run();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, Math.max(delay, 0));
    }

    public void delayDismissWith(long delay, Runnable runnable) {
        dismissWithRunnable = runnable;
        delayDismiss(delay);
    }

    /**
     * This stub always dismisses, whereas XPopup's smartDismiss hides the soft keyboard instead
     * while it is up and dismisses only when it is not.
     */
    public void smartDismiss() {
        dismiss();
    }

    /** Hides the soft keyboard when one of this popup's fields has it up, otherwise dismisses the popup. */
    public void dismissOrHideSoftInput() {
        View focused = findFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused instanceof EditText && imm != null && imm.isActive(focused)) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            focused.clearFocus();
        } else {
            dismiss();
        }
    }

    public void toggle() {
        if (isShow()) dismiss();
        else show();
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        onDestroy();
        if (created) moveTo(Lifecycle.State.DESTROYED);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupStatus == PopupStatus.Show) {
            Rect rect = new Rect();
            View content = getPopupContentView();
            if (content != null) content.getHitRect(rect);
            if (content == null || !rect.contains((int) event.getX(), (int) event.getY())) {
                if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
                if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupStatus == PopupStatus.Show) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                boolean handled = popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this);
                if (!handled && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
