package com.evtavo.thinkim.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A list's empty page: a picture, an optional tip under it; with click-to-load off, clicks on it
 * are not taken.
 */
class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val image = ImageView(context)
    private val tip = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(image)
        addView(tip)
    }

    fun setNeedTextTip(need: Boolean) {
        tip.visibility = if (need) View.VISIBLE else View.GONE
    }

    fun setErrorImag(resId: Int) {
        image.setImageResource(resId)
    }

    fun setNeedClickLoadState(need: Boolean) {
        isClickable = need
    }
}
