/*
 * Shows a bottom popup after a registration succeeds, with two buttons that report to listener and
 * then dismiss. Confirm sends 1 and download sends 2. addInnerContent registers a ViewFitUtil
 * callback for the popup's first content child, and onDestroy removes that same callback, so the
 * two calls stay paired.
 */
package com.belrelix.welderen.df51.mine.dialog

import android.content.Context
import android.widget.TextView

import com.belrelix.welderen.basic.util.ViewFitUtil
import com.belrelix.welderen.df51.mine.R
import com.lxj.xpopup.core.BottomPopupView

class SnRegisterSuccessDialog(
    context: Context,
    var listener:(Int)->Unit,
) :
    BottomPopupView(context) {
    private var fitCallback: ViewFitUtil.FitCallback? = null
    private fun onConfirmClick() {
        listener.invoke(1)
        dismiss()
    }

    private fun onDownloadClick() {
        listener.invoke(2)
        dismiss()
    }

    override fun addInnerContent() {
        super.addInnerContent()
        // Built after super.addInnerContent, so the container already holds the inflated content
        // at index 0.
        fitCallback =
            object : ViewFitUtil.FitCallback(bottomPopupContainer.getChildAt(0), false, false, false, false) {
            }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.sn_reigster_status_layout
    }

    override fun onCreate() {
        super.onCreate()
        val btnOK = findViewById<TextView>(R.id.btn_ok)
        val btnDown = findViewById<TextView>(R.id.btn_down)
        btnOK.setOnClickListener {
            onConfirmClick()
        }
        btnDown.setOnClickListener {
            onDownloadClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }
}
