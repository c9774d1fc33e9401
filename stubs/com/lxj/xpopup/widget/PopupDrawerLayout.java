// Stand-in for XPopup (com.lxj.xpopup) PopupDrawerLayout: the drawer frame of a DrawerPopupView; here it only keeps
// the side the drawer opens on.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupDrawerLayout extends FrameLayout {
    public PopupPosition position;

    public PopupDrawerLayout(Context context) {
        super(context);
    }

    public void setDrawerPosition(PopupPosition position) {
        this.position = position;
    }
}
