/*
 * Shows messages through one shared Toast, built once on first use from a custom layout, pinned to
 * the top centre, with a minimum size converted from pt. Every showToast call rewrites the same
 * TextView and shows the same Toast again, so a new message replaces the text of one still on
 * screen.
 */
package com.evtavo.baisc.widget

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.evtavo.baisc.R
import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("StaticFieldLeak")
object CustomToast {
    private var inflater: LayoutInflater? = LayoutInflater.from(Utils.getApp())
    private var layout: View? = null
    private var toast: Toast? = null
    private var messageTv: TextView? = null
    private const val TOAST_WIDTH = 1200f
    private const val TOAST_HEIGHT = 80f

    init {
        // With a null root, layout_ attributes on the layout's root element are not applied.
        layout = inflater?.inflate(R.layout.base_custom_toast_layout, null)
        toast = Toast(Utils.getApp()).also {
            it.duration = Toast.LENGTH_LONG
            it.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
            it.view = layout
            it.view?.minimumWidth = AutoSizeUtils.pt2px(Utils.getApp(), TOAST_WIDTH)
            it.view?.minimumHeight = AutoSizeUtils.pt2px(Utils.getApp(), TOAST_HEIGHT)
        }
        (layout?.findViewById<LinearLayout>(R.id.ll_container)!!
            .layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
        messageTv = layout?.findViewById(R.id.tv_message)
    }

    fun showToast(message: String) {
        messageTv?.text = message
        toast?.show()
    }

    fun showToast(messageRes: Int) {
        messageTv?.text = Utils.getApp().getString(messageRes)
        toast?.show()
    }

    fun showToast(message: String, duration: Int) {
        messageTv?.text = message
        // The duration stays on the shared Toast, so later calls without a duration reuse it
        // rather than LENGTH_LONG.
        toast?.duration = duration
        toast?.show()
    }

    fun showToast(messageRes: Int, duration: Int) {
        messageTv?.text = Utils.getApp().getString(messageRes)
        toast?.duration = duration
        toast?.show()
    }
}
