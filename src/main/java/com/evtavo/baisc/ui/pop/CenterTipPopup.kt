/*
 * Implements ITipPopup as a centered dialog with a title, a message and up to two buttons. Each
 * setter stores its value in a field and then calls a refresh method that writes the value to the
 * view. The views are looked up only in onCreate, so setters called before creation just set
 * fields, and onCreate replays every refresh so those values still appear. A button tap runs the
 * stored callback, if any, and then dismisses. Width and maximum height are each 45% of the
 * screen.
 */
package com.evtavo.baisc.ui.pop

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.xpopup.CenterPopupWindow
import com.evtavo.baseres.R

/**
 * 全局 弹出类型对话框
 */
class CenterTipPopup(context: Context) : CenterPopupWindow(context), ITipPopup {
    /**
     * Defaults to the shared tips string, so a popup with no title set still shows a heading.
     */
    private var title: String = context.getString(R.string.baisc_common_title_tips)
    private var tip: String = ""
    private var negativeText: String? = ""
    private var positiveText: String? = ""
    private var mIsShowNegativeButton = true
    private var mIsShowPositiveButton = true
    /**
     * These views stay null until onCreate; every refresh method uses safe calls, so it does
     * nothing before then.
     */
    private var tvTitle: TextView? = null
    private var tvTip: TextView? = null
    private var negativeBtn: Button? = null
    private var positiveBtn: Button? = null
    private var confirmClickListener: (() -> Unit)? = null
    private var cancelClickListener: (() -> Unit)? = null


    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById(com.evtavo.baisc.R.id.tv_title)
        tvTip = findViewById(com.evtavo.baisc.R.id.tv_message_tips)
        negativeBtn = findViewById(com.evtavo.baisc.R.id.btn_cancel)
        positiveBtn = findViewById(com.evtavo.baisc.R.id.btn_confirm)
        // Focus starts on the confirm button. refreshTip requests it again after setting the
        // message, so the message text never keeps focus.
        positiveBtn?.requestFocus()
        positiveBtn?.isFocusable = true
        // The callback runs before dismiss; with no callback set, the button only closes the
        // popup.
        negativeBtn?.setOnClickListener {
            cancelClickListener?.invoke()
            dismiss()
        }
        positiveBtn?.setOnClickListener {
            confirmClickListener?.invoke()
            dismiss()
        }

        // Replays values that setters stored before the views existed, covering title, message,
        // both button texts and both visibilities.
        refreshTip()
        refreshTitle()
        refreshNegativeButtonText()
        refreshPositiveText()
        showNegativeBtn()
        showPositiveBtn()
    }

    override fun getImplLayoutId(): Int {
        return com.evtavo.baisc.R.layout.base_center_tip
    }

    override fun getPopupWidth(): Int {
        // On a 1080-pixel-wide screen this gives 486 pixels; getMaxHeight applies the same 0.45
        // factor to the screen height.
        return (ScreenUtils.getScreenWidth() * 0.45).toInt()
    }

    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.45).toInt()
    }

    override fun setTitle(title: String) {
        this.title = title
        refreshTitle()
    }

    private fun refreshTitle() {
        tvTitle?.text = title
    }

    override fun setTip(tip: String) {
        this.tip = tip
        refreshTip()
    }

    override fun setNegativeButtonText(negativeText: String?) {
        this.negativeText = negativeText
        refreshNegativeButtonText()
    }

    override fun setNegativeButtonVisible(isVisible: Boolean) {
        mIsShowNegativeButton = isVisible
        showNegativeBtn()
    }

    override fun setPositiveButtonText(positiveText: String?) {
        this.positiveText = positiveText
        refreshPositiveText()
    }

    override fun setPositiveButtonVisible(isVisible: Boolean) {
        mIsShowPositiveButton = isVisible
        showPositiveBtn()
    }

    override fun setConfirmClick(confirmAction: (() -> Unit)?) {
        confirmClickListener = confirmAction
    }

    override fun setCancelClick(cancelAction: (() -> Unit)?) {
        cancelClickListener = cancelAction
    }

    override fun getPopup(): BasePopupView {
        return this
    }

    private fun refreshNegativeButtonText() {
        // TextUtils.isEmpty is true for both null and "", so passing either keeps the text the
        // button already has instead of blanking it.
        if (!TextUtils.isEmpty(negativeText)) {
            if (negativeBtn != null) {
                negativeBtn!!.text = negativeText
            }
        }
    }

    private fun refreshPositiveText() {
        if (!TextUtils.isEmpty(positiveText)) {
            if (positiveBtn != null) {
                positiveBtn!!.text = positiveText
            }
        }
    }

    private fun refreshTip() {
        tvTip?.isFocusable = false
        tvTip?.text = tip
        positiveBtn?.requestFocus()
    }

    /**
     * 显示取消按钮
     */
    private fun showNegativeBtn() {
        negativeBtn?.apply {
            // Hiding cancel sets the confirm button's start margin to 0 so the lone button sits
            // centered. The cast requires the confirm button's layout params to be
            // LinearLayout.LayoutParams, otherwise it throws.
            if (!mIsShowNegativeButton) {
                // 当为 只有一个按钮的情况下时，需要将展示的按钮进行移动 居中效果
                val paramsPositive: LinearLayout.LayoutParams =
                    positiveBtn?.layoutParams as LinearLayout.LayoutParams
                paramsPositive.marginStart = 0
                positiveBtn?.layoutParams = paramsPositive
            }
            // GONE rather than INVISIBLE, so a hidden button takes no space in the row.
            visibility =
                if (mIsShowNegativeButton) View.VISIBLE else View.GONE
        }
    }

    /**
     * 显示确认按钮
     */
    private fun showPositiveBtn() {
        positiveBtn?.apply {
            visibility =
                if (mIsShowPositiveButton) View.VISIBLE else View.GONE
        }
    }
}
