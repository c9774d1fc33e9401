// Stand-in for XPopup (com.lxj.xpopup) XPopup: the Builder that collects a popup's settings and gives them to a
// custom, confirm or attach-list popup, plus the app-wide colours.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Of the library's static settings, only the shadow and navigation-bar colours are kept here; the
 * library's setPrimaryColor and setAnimationDuration are absent.
 */
public class XPopup {
    private static int shadowBgColor = Color.parseColor("#7F000000");
    private static int navigationBarColor = Color.BLACK;

    public static int getShadowBgColor() {
        return shadowBgColor;
    }

    public static void setShadowBgColor(int color) {
        shadowBgColor = color;
    }

    public static int getNavigationBarColor() {
        return navigationBarColor;
    }

    public static void setNavigationBarColor(int color) {
        navigationBarColor = color;
    }

    /**
     * Unlike the library's Builder, this one builds only custom, confirm and attach-list popups;
     * asCenterList, asBottomList, asInputConfirm, asLoading and asImageViewer are absent, as are
     * options such as isLightStatusBar and borderRadius.
     */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean value) { popupInfo.isDismissOnBackPressed = value; return this; }

        public Builder dismissOnTouchOutside(Boolean value) { popupInfo.isDismissOnTouchOutside = value; return this; }

        public Builder autoDismiss(Boolean value) { popupInfo.autoDismiss = value; return this; }

        public Builder hasShadowBg(Boolean value) { popupInfo.hasShadowBg = value; return this; }

        public Builder atView(View view) { popupInfo.atView = view; return this; }

        public Builder popupAnimation(PopupAnimation value) { popupInfo.popupAnimation = value; return this; }

        public Builder popupPosition(PopupPosition value) { popupInfo.popupPosition = value; return this; }

        public Builder shadowBgColor(int color) { popupInfo.shadowBgColor = color; return this; }

        public Builder navigationBarColor(int color) { popupInfo.navigationBarColor = color; return this; }

        public Builder maxWidth(int value) { popupInfo.maxWidth = value; return this; }

        public Builder maxHeight(int value) { popupInfo.maxHeight = value; return this; }

        public Builder popupWidth(int value) { popupInfo.popupWidth = value; return this; }

        public Builder popupHeight(int value) { popupInfo.popupHeight = value; return this; }

        public Builder offsetX(int value) { popupInfo.offsetX = value; return this; }

        public Builder offsetY(int value) { popupInfo.offsetY = value; return this; }

        public Builder enableDrag(boolean value) { popupInfo.enableDrag = value; return this; }

        public Builder isDestroyOnDismiss(boolean value) { popupInfo.isDestroyOnDismiss = value; return this; }

        public Builder isRequestFocus(boolean value) { popupInfo.isRequestFocus = value; return this; }

        public Builder autoOpenSoftInput(Boolean value) { popupInfo.autoOpenSoftInput = value; return this; }

        public Builder autoFocusEditText(boolean value) { popupInfo.autoFocusEditText = value; return this; }

        public Builder moveUpToKeyboard(Boolean value) { popupInfo.isMoveUpToKeyboard = value; return this; }

        public Builder hasStatusBar(boolean value) { popupInfo.hasStatusBar = value; return this; }

        public Builder hasNavigationBar(boolean value) { popupInfo.hasNavigationBar = value; return this; }

        public Builder isViewMode(boolean value) { popupInfo.isViewMode = value; return this; }

        public Builder setPopupCallback(XPopupCallback callback) { popupInfo.xPopupCallback = callback; return this; }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, bindLayoutId);
            popupView.setTitleContent(title, content, null);
            popupView.setCancelText(cancelBtnText);
            popupView.setConfirmText(confirmBtnText);
            popupView.setListener(confirmListener, cancelListener);
            popupView.isHideCancel = isHideCancel;
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            AttachListPopupView popupView = new AttachListPopupView(context);
            popupView.setStringData(data, iconIds);
            popupView.setOnSelectListener(selectListener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
