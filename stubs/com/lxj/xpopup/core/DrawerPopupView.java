// Stand-in for XPopup (com.lxj.xpopup) DrawerPopupView: a popup whose getImplLayoutId() content fills the height of
// the screen at its left edge, or its right edge when the popup position is Right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.widget.PopupDrawerLayout;

public class DrawerPopupView extends BasePopupView {
    protected FrameLayout drawerContentContainer;
    /** Holds the side the drawer opens on when the subclass sets it; else the popup position decides. */
    public PopupDrawerLayout drawerLayout;

    public DrawerPopupView(Context context) {
        super(context);
        drawerLayout = new PopupDrawerLayout(context);
        drawerContentContainer = newContainer(Gravity.START, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void addInnerContent() {
        inflateImplInto(drawerContentContainer);
    }

    @Override
    protected void beforeShow() {
        ((LayoutParams) drawerContentContainer.getLayoutParams()).gravity =
                (drawerLayout.position != null ? drawerLayout.position : popupInfo.popupPosition) == PopupPosition.Right
                        ? Gravity.END : Gravity.START;
    }

    /** Height of the system status bar, from the platform's status_bar_height dimension (0 when absent). */
    protected int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
