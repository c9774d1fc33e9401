/*
 * Implements ITipPopup as a drawer that opens from the right, with a title, a message and up to
 * two buttons. It uses a store-then-refresh flow: setters save a field and push it to the view,
 * and onCreate finds the views and replays each refresh so values set earlier appear.
 * addInnerContent registers a ViewFitUtil callback for the drawer's content view, and onDestroy
 * removes it. Unlike the centered tip popup, hiding the cancel button only changes its visibility
 * and leaves the confirm button's margins alone.
 */
package com.evtavo.baisc.ui.pop

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.xpopup.DrawerRightPopupView
import com.evtavo.baseres.R

/**
 * 右侧开启弹窗对话框
 */
class DrawerRightTipPopup(context: Context) : DrawerRightPopupView(context), ITipPopup {
    /**
     * Defaults to the shared tips string, so a drawer with no title set still shows a heading.
     */
    private var title: String = context.getString(R.string.baisc_common_title_tips)
    private var tip: String = ""
    private var negativeText: String? = ""
    private var positiveText: String? = ""
    private var mIsShowNegativeButton = true
    private var mIsShowPositiveButton = true
    /**
     * These views are null until onCreate, so refreshes before then are no-ops through the safe
     * calls, and the stored fields are applied later.
     */
    private var tvTitle: TextView? = null
    private var tvTip: TextView? = null
    private var negativeBtn: Button? = null
    private var positiveBtn: Button? = null
    private var confirmClickListener: (() -> Unit)? = null
    private var cancelClickListener: (() -> Unit)? = null
    /**
     * Created in addInnerContent and kept so that onDestroy removes the same instance it added.
     */
    private var fitCallback: ViewFitUtil.FitCallback? = null
    override fun addInnerContent() {
        super.addInnerContent()
        // The inflated layout is child 0 of drawerContentContainer only after
        // super.addInnerContent, so this must follow that call. This callback uses the
        // single-argument FitCallback constructor, while CenterAppMessagePopup passes two false
        // flags.
        val view = drawerContentContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(view) {}
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }
    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById(com.evtavo.baisc.R.id.tv_title)
        tvTip = findViewById(com.evtavo.baisc.R.id.tv_tips)
        negativeBtn = findViewById(com.evtavo.baisc.R.id.tv_cancel)
        positiveBtn = findViewById(com.evtavo.baisc.R.id.tv_confirm)
        // Focus starts on the confirm button, and refreshTip requests it again, so focus stays
        // there after the message changes.
        positiveBtn?.requestFocus()
        positiveBtn?.isFocusable = true
        // The optional callback runs first and dismiss always follows, so a null callback simply
        // closes the drawer.
        negativeBtn?.setOnClickListener {
            cancelClickListener?.invoke()
            dismiss()
        }
        positiveBtn?.setOnClickListener {
            confirmClickListener?.invoke()
            dismiss()
        }

        // Applies all six stored values now that the views exist, covering values from setters
        // called before creation.
        refreshTip()
        refreshTitle()
        refreshNegativeButtonText()
        refreshPositiveText()
        showNegativeBtn()
        showPositiveBtn()
    }

    override fun getImplLayoutId(): Int {
        return com.evtavo.baisc.R.layout.base_tip
    }

    override fun getPopupWidth(): Int {
        // Half the screen width, for example 540 pixels on a 1080-pixel-wide screen;
        // getMinimumWidth returns the same value.
        return (ScreenUtils.getScreenWidth() * 0.5).toInt()
    }

    override fun getMinimumWidth(): Int {
        return (ScreenUtils.getScreenWidth() * 0.5).toInt()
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
        // TextUtils.isEmpty treats null and "" alike, so either one keeps the button's layout
        // text.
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
        // Makes the message non-focusable and moves focus back to the confirm button each time the
        // message is set.
        tvTip?.isFocusable = false
        tvTip?.text = tip
        positiveBtn?.requestFocus()
    }

    /**
     * 显示取消按钮
     */
    private fun showNegativeBtn() {
        negativeBtn?.apply {
            // GONE removes the button from layout entirely, and the other button's margins are not
            // adjusted.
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
