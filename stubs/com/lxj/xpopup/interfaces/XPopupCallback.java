// Stand-in for XPopup (com.lxj.xpopup) XPopupCallback: a popup's life-cycle events.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    boolean onBackPressed(BasePopupView popupView);

    /**
     * This stub never calls onKeyBoardStateChanged or onDrag.
     */
    void onKeyBoardStateChanged(BasePopupView popupView, int height);

    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);

    void onClickOutside(BasePopupView popupView);
}
