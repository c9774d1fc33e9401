/*
 * Shows a bottom popup with the given message text, a sure button and a close icon, and both
 * buttons only dismiss it. Like the success popup, it registers a ViewFitUtil callback on its
 * first content child in addInnerContent and removes it in onDestroy.
 */
package com.belrelix.welderen.df51.mine.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.belrelix.welderen.basic.util.ViewFitUtil
import com.belrelix.welderen.df51.mine.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * text is read only once, in onCreate, so changing it after the popup is created does not update
 * the shown message.
 */
class SnRegisterTipDialog(context: Context, var text: String) : BottomPopupView(context) {
    private var fitCallback: ViewFitUtil.FitCallback? = null
    private fun setClick() {
        val close = findViewById<ImageView>(R.id.iv_close)
        close.setOnClickListener {
            onIconCloseClick()
        }
    }

    private fun setView() {
    }

    override fun addInnerContent() {
        super.addInnerContent()
        // The callback wraps child 0 of the container, which holds the layout from getImplLayoutId
        // once super.addInnerContent has run.
        fitCallback =
            object : ViewFitUtil.FitCallback(bottomPopupContainer.getChildAt(0), false, false, false, false) {
            }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.sn_regist_tip_layout
    }

    override fun onCreate() {
        super.onCreate()
        setView()
        setClick()
        // These lookups need the layout to be inflated already, which is why they run in onCreate
        // and not in the constructor.
        val sureBtn = findViewById<TextView>(R.id.bt_sure)
        val content = findViewById<TextView>(R.id.tv_message)
        content.text = text
        sureBtn.setOnClickListener {
            onSureClick()
        }
    }

    private fun onSureClick() {
        dismiss()
    }


    private fun onIconCloseClick() {
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }


    interface ClickSureListener {
        fun click(sn: String)
    }

}
