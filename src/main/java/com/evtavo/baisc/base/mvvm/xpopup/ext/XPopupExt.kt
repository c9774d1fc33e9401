/*
 * Adds XPopup helpers that raise the content view when an EditText gains focus, route outside
 * clicks to a lambda, and show a popup freely or anchored to a view. Both show helpers turn off
 * the library's own keyboard shift and auto-focus, which leaves any upward move to
 * moveUpToKeyboard.
 */
package com.evtavo.baisc.base.mvvm.xpopup.ext

import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.EditText

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.util.XPopupUtils

/**
 * Gives each EditText that findAllEditText collects from the content view a focus listener that
 * calls moveUpToKeyboard. This replaces any focus listener already set, and losing focus does not
 * move the view back.
 */
fun BasePopupView.fixPopupHeightByEditText(translationY: Float) {
    val viewList: ArrayList<EditText> = ArrayList()
    XPopupUtils.findAllEditText(viewList, this.popupContentView as ViewGroup)
    XPopupUtils.getScreenHeight(context)
    val popupContentViewHeight: Int = this.popupContentView.height
    val location = IntArray(2)
    for (view in viewList) {
        view.getLocationOnScreen(location)
        val layoutParams: ViewGroup.LayoutParams = view.getLayoutParams()
        layoutParams.height
        view.setOnFocusChangeListener(View.OnFocusChangeListener { view, focus ->
            if (focus) {
                moveUpToKeyboard(translationY)
            }
        })
    }
}

/**
 * 上移以显示键盘
 */
fun BasePopupView.moveUpToKeyboard(translationY: Float) {
    hasMoveUp = true
    // translationY is absolute, so focusing several fields in turn leaves the view at the same
    // offset; for example, -200f keeps it 200 px up.
    this.popupContentView.animate().translationY(
        translationY
    ).setDuration(150).setInterpolator(LinearInterpolator()).start()
}

/**
 * Overwrites popupInfo.xPopupCallback so that only outside clicks reach body; other events do
 * nothing, and onBackPressed returns false.
 */
fun BasePopupView.setOnClickOutsideListener(body: (BasePopupView) ->Unit) {
    this.popupInfo.xPopupCallback = object : XPopupCallback {
        override fun onShow(popupView: BasePopupView?) {

        }

        override fun onDismiss(popupView: BasePopupView?) {

        }

        override fun onBackPressed(popupView: BasePopupView?): Boolean {
            return false
        }

        override fun onClickOutside(popupView: BasePopupView) {
            body.invoke(popupView)
        }

        override fun onDrag(
            popupView: BasePopupView?,
            value: Int,
            percent: Float,
            upOrLeft: Boolean
        ) {

        }

        override fun beforeShow(popupView: BasePopupView?) {

        }

        override fun beforeDismiss(popupView: BasePopupView?) {

        }

        override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

        }

        override fun onCreated(popupView: BasePopupView?) {

        }

    }
}

/**
 * Back press always dismisses, while outside touches dismiss only when isDismissOnTouchOutside is
 * true.
 */
fun BasePopupView.showPopup(isDismissOnTouchOutside: Boolean) {
    XPopup.Builder(context)
        .dismissOnTouchOutside(isDismissOnTouchOutside)
        .autoFocusEditText(false)
        .moveUpToKeyboard(false)
        .dismissOnBackPressed(true)
        .isRequestFocus(true)
        .isViewMode(false)
        .asCustom(this)
        .show();
}

/**
 * Anchors the popup to view, and outside touches never dismiss it.
 */
fun AttachPopupView.showPositionPopup(view: View) {
    XPopup.Builder(context).dismissOnTouchOutside(false).autoFocusEditText(false).moveUpToKeyboard(false)
        .atView(view).isRequestFocus(true).hasNavigationBar(true).hasStatusBar(true)
        .asCustom(this).show()
}
