// Stand-in for XPopup (com.lxj.xpopup) PopupInfo: the settings an XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public View atView;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public int shadowBgColor;
    public int navigationBarColor;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public int offsetX;
    public int offsetY;
    /**
     * This stub reads none of enableDrag, isMoveUpToKeyboard, navigationBarColor or
     * popupAnimation, while XPopup acts on them.
     */
    public Boolean enableDrag = true;
    public boolean isDestroyOnDismiss;
    public boolean isRequestFocus = true;
    public Boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public Boolean isMoveUpToKeyboard = true;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public boolean isViewMode;
    public XPopupCallback xPopupCallback;
}
