// Stand-in for XPopup (com.lxj.xpopup) AttachPopupView: a popup whose getImplLayoutId() content is placed next to
// the builder's atView: below it, or above (Top), left of (Left) or right of (Right) it, moved by offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;
    /** Whether the content was placed above its atView. */
    protected boolean isShowUp;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = newContainer(Gravity.TOP | Gravity.START, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void addInnerContent() {
        inflateImplInto(attachPopupContainer);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View atView = popupInfo == null ? null : popupInfo.atView;
        // With no atView this stub just leaves the content where it is, while XPopup's
        // AttachPopupView throws an IllegalArgumentException when neither an atView nor a touch
        // point was set before show.
        if (atView == null) return;
        int[] at = new int[2];
        int[] me = new int[2];
        atView.getLocationOnScreen(at);
        getLocationOnScreen(me);
        int ax = at[0] - me[0];
        int ay = at[1] - me[1];
        int w = attachPopupContainer.getMeasuredWidth();
        int h = attachPopupContainer.getMeasuredHeight();
        PopupPosition position = popupInfo.popupPosition;
        if (position == null) position = ay + atView.getHeight() + h > getHeight() && ay - h >= 0 ? PopupPosition.Top : PopupPosition.Bottom;
        int x;
        int y;
        isShowUp = position == PopupPosition.Top;
        switch (position) {
            case Top: x = ax; y = ay - h; break;
            case Left: x = ax - w; y = ay; break;
            case Right: x = ax + atView.getWidth(); y = ay; break;
            default: x = ax; y = ay + atView.getHeight(); break;
        }
        x = Math.max(0, Math.min(x + popupInfo.offsetX, getWidth() - w));
        attachPopupContainer.setTranslationX(x);
        attachPopupContainer.setTranslationY(y + popupInfo.offsetY);
    }
}
