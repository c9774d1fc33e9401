/*
 * Shows a modal tip dialog with a title, a message and confirm and cancel buttons, built from a
 * fixed layout while the dialog is being constructed. Because the init block caches every view,
 * any setter can be called right after construction and before show.
 */
package com.evtavo.baselib.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import com.renvenix.baselib.R

class TipDialog(
    context: Context
) : Dialog(context, R.style.CustomDialog) {

    /**
     * The lateinit fields below have no initializers, so initDialog can assign them here even
     * though they are declared later.
     */
    init {
        initDialog()
    }

    private lateinit var tv_title: TextView
    private lateinit var tv_message: TextView
    private lateinit var bt_confirm: Button
    private lateinit var bt_cancel: Button
    private lateinit var group: Group

    private fun initDialog() {
        setContentView(R.layout.dialog_tip)
        tv_title = findViewById(R.id.tv_title)
        tv_message = findViewById(R.id.tv_message)
        bt_confirm = findViewById(R.id.bt_confirm)
        bt_cancel = findViewById(R.id.bt_cancel)
        group = findViewById(R.id.group)
    }

    fun setCancel(str: String) {
        bt_cancel.text = str
    }

    fun setConfirmStr(str: String) {
        bt_confirm.text = str
    }

    fun setMessage(@StringRes message: Int) {
        tv_message.setText(message)
    }

    fun setMessageLeft(left: Boolean) {
        tv_message.gravity = if (left) Gravity.START else Gravity.CENTER
    }

    /**
     * The click is only forwarded, so the dialog stays open unless the listener dismisses it.
     */
    fun setOnCancelClickListener(listener: View.OnClickListener) {
        bt_cancel.setOnClickListener { view -> listener.onClick(view) }
    }

    fun setOnConfirmClickListener(listener: View.OnClickListener) {
        bt_confirm.setOnClickListener { view -> listener.onClick(view) }
    }

    fun setTitle(title: String) {
        tv_title.text = title
    }

    /**
     * When show is true, every view in the group is hidden and confirm gets the single-button
     * background. False restores both.
     */
    fun showConfirmOnly(show: Boolean) {
        if (show) {
            group.visibility = View.GONE
            bt_confirm.setBackgroundResource(R.drawable.selector_dialog_confirm_only_bg)
        } else {
            group.visibility = View.VISIBLE
            bt_confirm.setBackgroundResource(R.drawable.selector_dialog_confirm_bg)
        }
    }

    /**
     * This overload takes literal text, while the other setMessage takes a string resource id.
     */
    fun setMessage(message: String) {
        tv_message.text = message
    }

}
