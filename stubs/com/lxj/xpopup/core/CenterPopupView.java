// Stand-in for XPopup (com.lxj.xpopup) CenterPopupView: a popup whose getImplLayoutId() content sits at the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = newContainer(Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void addInnerContent() {
        inflateImplInto(centerPopupContainer);
    }
}
