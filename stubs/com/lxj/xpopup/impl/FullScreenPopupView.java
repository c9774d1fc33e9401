// Stand-in for XPopup (com.lxj.xpopup) FullScreenPopupView: a popup whose getImplLayoutId() content fills the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    protected FrameLayout fullPopupContainer;
    protected View contentView;

    public FullScreenPopupView(Context context) {
        super(context);
        fullPopupContainer = newContainer(Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void addInnerContent() {
        inflateImplInto(fullPopupContainer);
        contentView = fullPopupContainer.getChildAt(0);
    }
}
