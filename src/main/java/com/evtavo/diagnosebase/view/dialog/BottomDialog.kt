/*
 * Wraps a FullScreenDialog and places subclass content at its bottom edge. show runs onCreateView
 * the first time only; subclasses override it to call setContentView and find their views. An
 * override must call super, or the flag stays false and setup repeats on every show.
 */
package com.evtavo.diagnosebase.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

open class BottomDialog(val context: Context, onBack:() -> Unit) {
    private val dialog: FullScreenDialog

    private var isCreated = false

    init {
        dialog = FullScreenDialog(context, onBack)
    }

    fun dismiss() = dialog.dismiss()

    fun dismissOnTouchOutside(isDismissOnTouchOutside: Boolean) {
        dialog.dismissOnTouchOutside(isDismissOnTouchOutside)
    }

    fun <T : View?> findViewById(@IdRes id: Int): T {
        return dialog.dialogView.findViewById<T>(id)
    }

    fun hasShadowBg(hasShadowBg: Boolean) {
        dialog.hasShadowBg(hasShadowBg)
    }

    open fun onCreateView() {
        isCreated = true
    }


    /**
     * Inflates into dialogView, which is cast to RelativeLayout. The dialog is made
     * non-cancelable, so back presses do not close it.
     */
    fun setContentView(@LayoutRes layoutId: Int) {
        LayoutInflater.from(context).inflate(layoutId, dialog.dialogView as ViewGroup)
        (dialog.dialogView as RelativeLayout).gravity = Gravity.BOTTOM
        dialog.setCancelable(false)
    }

    fun show() {
        if (!isCreated) onCreateView()
        dialog.show()
    }
}
