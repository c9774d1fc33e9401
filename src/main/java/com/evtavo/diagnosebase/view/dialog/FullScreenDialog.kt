/*
 * Full-screen dialog that inflates its base layout at construction, so content can be added before
 * show. onCreate hides the status bar and sets dialogView as the content. It also hooks
 * dialog_content's touches: the dialog dismisses if allowed, otherwise the layout handles the
 * touch. Touches the dialog itself leaves unhandled go to the top activity. A back press runs the
 * default handling, then onBack.
 */
package com.evtavo.diagnosebase.view.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.evtavo.tt.diagnosebases.R

class FullScreenDialog(context: Context, var onBack: () -> Unit) :
    Dialog(context, R.style.FullScreenDialogStyle) {


    val dialogView: View

    /**
     * Null until onCreate, so hasShadowBg called earlier only stores the flag. onCreate then
     * applies it.
     */
    var bindView:View?= null
        private set
    private var isDismissOnTouchOutside = true

    private var hasShadowBg = true

    init {
        dialogView = LayoutInflater.from(context).inflate(R.layout.diag_dialog_base, null)
    }

    private fun onTouchOutside(dialog: Dialog,layout: RelativeLayout, view: View, event: MotionEvent): Boolean {
        // Any touch reaching the content layout, not consumed by a child, dismisses on its first
        // event.
        return if (isDismissOnTouchOutside) {
            dialog.dismiss()
            true
        } else
            layout.onTouchEvent(event)
    }

    /** Hands the touch on to the topmost activity, if there is one. */
    private fun passThrough(ev: MotionEvent): Boolean {
        val topActivity: Activity? = ActivityUtils.getTopActivity()
        return topActivity?.dispatchTouchEvent(ev) ?: false
    }

    fun dismissOnTouchOutside(isDismissOnTouchOutside: Boolean) {
        this.isDismissOnTouchOutside = isDismissOnTouchOutside
    }

    fun hasShadowBg(hasShadowBg:Boolean) {
        this.hasShadowBg = hasShadowBg
        if (hasShadowBg) {
            // Semi-transparent black, against fully transparent in the else branch.
            bindView?.setBackgroundColor(Color.parseColor("#66000000"))
        }else  {
            bindView?.setBackgroundColor(Color.parseColor("#00000000"))
        }
    }

    override fun onBackPressed() {
        // When the dialog is non-cancelable, as BottomDialog makes it, this does not close it, yet
        // onBack still runs.
        super.onBackPressed()
        onBack()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            BarUtils.setStatusBarVisibility(it, false)
        }

        setContentView(dialogView)
        val content = findViewById<RelativeLayout>(R.id.dialog_content)
        content.apply {
            bindView = content
            hasShadowBg(hasShadowBg)
            setOnTouchListener { v, event ->
               onTouchOutside(this@FullScreenDialog,content,v, event)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // passThrough is tried only when the default handling returns false.
        return super.onTouchEvent(event) || passThrough(event)
    }
}
