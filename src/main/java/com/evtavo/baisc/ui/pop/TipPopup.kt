/*
 * Builds and shows tip popups with XPopup. showTips picks the popup class from the configured
 * dialogPosition via getTipPopup, fills it through ITipPopup and lets setPosition place it. The
 * DrawerRightTipPopup extension and showCenterTip build fixed layouts directly.
 */
package com.evtavo.baisc.ui.pop

import android.content.Context

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.evtavo.baisc.utils.MainProjectConfigProperties
import com.evtavo.baseres.R

/**
 * Opens the drawer from the right at half the screen width; for example, a 1080 px wide screen
 * gives 540 px.
 */
fun DrawerRightTipPopup.showTips(tip: String) {
    setTip(tip)

    XPopup.Builder(context)
        .hasStatusBar(false)
        .hasNavigationBar(false)
        .isRequestFocus(true)
        .popupPosition(PopupPosition.Right)

        .shadowBgColor(context.resources.getColor(R.color.color_66000000))
        .popupWidth((ScreenUtils.getScreenWidth() * 0.5).toInt())
        .asCustom(this)
        .show()
}

/**
 * Only the exact value "center" gives a CenterTipPopup; any other value, including "left" or
 * "right", gives a DrawerRightTipPopup.
 */
fun getTipPopup(context: Context): ITipPopup {
    if (MainProjectConfigProperties.getInstance().dialogPosition == "center")
        return CenterTipPopup(context)
    else
        return DrawerRightTipPopup(context)

}

/**
 * Leaves the builder's position unset for any value other than "right" or "left", such as
 * "center".
 */
private fun setPosition(popupBuilder: XPopup.Builder) {
    if (MainProjectConfigProperties.getInstance().dialogPosition == "right")
        popupBuilder.popupPosition(PopupPosition.Right)
    else if (MainProjectConfigProperties.getInstance().dialogPosition == "left")
        popupBuilder.popupPosition(PopupPosition.Left)
}

fun showTips(
    context: Context,
    title: String = context.getString(R.string.baisc_common_title_tips),
    tip: String = "",
    negativeText: String? = "",
    positiveText: String? = "",
    isShowPositiveBtn: Boolean = true,
    isShowNegativeBtn: Boolean = true,
    onConfirm: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null
) {
    val tipPopup = getTipPopup(context)

    tipPopup.setTitle(title)
    tipPopup.setTip(tip)

    tipPopup.setPositiveButtonVisible(isShowPositiveBtn)
    tipPopup.setNegativeButtonVisible(isShowNegativeBtn)

    tipPopup.setNegativeButtonText(negativeText)
    tipPopup.setPositiveButtonText(positiveText)

    tipPopup.setCancelClick(onCancel)
    tipPopup.setConfirmClick(onConfirm)
    // Unlike the extension, this sets no popup width.
    val builder = XPopup.Builder(context)
        .shadowBgColor(context.resources.getColor(R.color.color_66000000))
        .hasStatusBar(false)
        .isRequestFocus(true)
        .hasNavigationBar(false)
    setPosition(builder)
    builder
        .asCustom(tipPopup.getPopup())
        .show()
}

fun showCenterTip(
    context: Context,
    tip: String,
    widthPercent: Float = 0.45f,
    heightPercent: Float = 0.2f,
    onConfirm: () -> Unit,
    onCancel: (() -> Unit)? = null
) {
    // Always centered, whatever dialogPosition says; onConfirm is required here.
    val tipPopup = CenterTipPopup(context)

    tipPopup.setTip(tip)
    tipPopup.setConfirmClick(onConfirm)
    tipPopup.setCancelClick(onCancel)

    // Size is a fraction of the screen: at 1920x1080 with the defaults, 0.45 and 0.2 give 864 by
    // 216 px.
    val builder = XPopup.Builder(context)
        .isViewMode(true)
        .shadowBgColor(context.resources.getColor(R.color.color_66000000))
        .popupWidth((ScreenUtils.getScreenWidth() * widthPercent).toInt())
        .popupHeight((ScreenUtils.getScreenHeight() * heightPercent).toInt())

    builder.asCustom(tipPopup)
        .show()
}
