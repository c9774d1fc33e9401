/*
 * Shows a centered loading popup with a Lottie animation and an optional message. With no message,
 * onCreate hides the text and gives the animation left, right and bottom margins; updateMsg
 * changes the text and also stores it for an onCreate that has not yet run.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

class CenterLoadDialog(context: Context) : CenterPopupView(context) {
    private var msg: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_center_load_dialog
    }

    override fun onCreate() {
        super.onCreate()
        val textView = findViewById<TextView>(R.id.msg)
        val lav: LottieAnimationView? = findViewById<LottieAnimationView>(R.id.pb)
        // The stored message is read only here; later text changes go through updateMsg.
        if (msg == null) {
            if (textView != null) {
                textView.visibility = View.GONE
            }
            if (lav != null) {
                val layoutParams: ViewGroup.LayoutParams = lav.getLayoutParams()
                // The cast requires the animation's parent to be a RelativeLayout, otherwise it
                // throws ClassCastException.
                val params = layoutParams as RelativeLayout.LayoutParams
                val margin: Int = resources.getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_40x)
                params.leftMargin = margin
                params.rightMargin = margin
                params.bottomMargin = margin
                lav.setLayoutParams(params)
            }
        } else {
            textView.text = msg
        }
        BaseScene.setDefaultNavigatorBarColor(context, getHostWindow())
    }

    fun setMsg(resId: Int): CenterLoadDialog {
        this.msg = context.getString(resId)
        return this

    }

    fun setMsg(msg1: String?): CenterLoadDialog {
        this.msg = msg1
        return this
    }

    fun updateMsg(resId: Int) {
        val string = context.getString(resId)
        updateMsg(string)

    }

    /**
     * If the text view is not found, only the stored message changes; if onCreate already hid the
     * text because no message was set, the new text is set but stays hidden.
     */
    fun updateMsg(msg: String) {
        this.msg = msg
        val textView = findViewById<TextView>(R.id.msg)
        if (textView != null) {
            textView.text = msg
        }
    }
}
