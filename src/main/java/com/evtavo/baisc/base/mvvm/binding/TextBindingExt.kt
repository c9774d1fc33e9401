/*
 * Binds tc_drawable_left to a TextView's left compound drawable. A drawable with empty bounds is
 * first sized to its intrinsic width and height, because setCompoundDrawables draws with the
 * bounds it is given.
 */
package com.evtavo.baisc.base.mvvm.binding

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * 文本左侧图片绑定
 */
object TextBindingExt {

    @JvmStatic
    @BindingAdapter("tc_drawable_left")
    fun setTcDrawableLeft(tv: TextView, drawableStart: Drawable) {
        if (drawableStart.bounds.isEmpty) {
            drawableStart.setBounds(0, 0, drawableStart.intrinsicWidth, drawableStart.intrinsicHeight)
        }
        tv.setCompoundDrawables(drawableStart, null, null, null)
    }
}
