// Stand-in for FloatingX (com.petterp.floatingx), not served by the registry: builds a floating button from a
// layout and lays it over an activity's content view at the given gravity and bottom margin.
package com.petterp.floatingx.assist.helper;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.petterp.floatingx.assist.FxGravity;
import com.petterp.floatingx.listener.control.IFxConfigControl;
import com.petterp.floatingx.listener.control.IFxScopeControl;

public class FxScopeHelper {
    private int layoutId;
    private FxGravity gravity = FxGravity.RIGHT_OR_BOTTOM;
    private float bottomBorderMargin;

    public IFxScopeControl toControl(Activity activity) {
        return new Control(activity);
    }

    public static class Builder {
        private final FxScopeHelper helper = new FxScopeHelper();

        public Builder setLayout(int layoutId) {
            helper.layoutId = layoutId;
            return this;
        }

        public Builder setGravity(FxGravity gravity) {
            helper.gravity = gravity;
            return this;
        }

        public Builder setBottomBorderMargin(float margin) {
            helper.bottomBorderMargin = margin;
            return this;
        }

        public Builder setBottomBorderMargin(int margin) {
            return setBottomBorderMargin((float) margin);
        }

        /**
         * Ignored: with this on, FloatingX animates the button as it shows and hides; here it
         * simply appears and disappears.
         */
        public Builder setEnableAnimation(boolean enable) {
            return this;
        }

        /**
         * Ignored too: FloatingX prints its own debug log when this is on.
         */
        public Builder setEnableLog(boolean enable) {
            return this;
        }

        public FxScopeHelper build() {
            return helper;
        }
    }

    private class Control implements IFxScopeControl, IFxConfigControl {
        private final Activity activity;
        private View view;
        private View.OnClickListener clickListener;
        private long clickTime;
        private long lastClick;

        Control(Activity activity) {
            this.activity = activity;
        }

        /**
         * Unlike a FloatingX button, which the user can drag and which settles against a screen
         * edge, this view stays where the gravity and margin put it.
         */
        private View view() {
            if (view == null) {
                ViewGroup content = activity.findViewById(android.R.id.content);
                view = LayoutInflater.from(activity).inflate(layoutId, content, false);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity.value);
                lp.bottomMargin = (int) bottomBorderMargin;
                content.addView(view, lp);
                view.setOnClickListener(v -> {
                    long now = SystemClock.elapsedRealtime();
                    if (clickListener != null && (lastClick == 0 || now - lastClick >= clickTime)) {
                        lastClick = now;
                        clickListener.onClick(v);
                    }
                });
            }
            return view;
        }

        @Override
        public void show() {
            view().setVisibility(View.VISIBLE);
        }

        @Override
        public void hide() {
            if (view != null) view.setVisibility(View.GONE);
        }

        @Override
        public void setClickListener(long time, View.OnClickListener listener) {
            clickTime = time;
            clickListener = listener;
        }

        @Override
        public IFxConfigControl getConfigControl() {
            return this;
        }

        @Override
        public void setEnableHalfHide(boolean enable) {
            View v = view();
            v.setTranslationX(enable ? v.getWidth() / 2f : 0f);
        }
    }
}
