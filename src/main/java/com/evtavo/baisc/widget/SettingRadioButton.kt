/*
 * Radio button that resizes its left compound drawable to the drawableWidth and drawableHeight
 * attributes. The constructor reads both sizes and, if XML set a left drawable, gives the wrapped
 * drawable new bounds and reinstalls it, leaving the top, right and bottom drawables unchanged.
 */
package com.evtavo.baisc.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.graphics.drawable.DrawableCompat

import com.evtavo.baisc.R

class SettingRadioButton : AppCompatRadioButton {
    private var drawableWidth = 0
    private var drawableHeight = 0

    constructor(context: Context) : this(context, null, android.R.attr.radioButtonStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        android.R.attr.radioButtonStyle
    )
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // A button created without attributes keeps its drawables exactly as they are.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.SettingRadioButton)
            drawableWidth =
                array.getDimensionPixelSize(
                    R.styleable.SettingRadioButton_drawableWidth,
                    0
                )
            drawableHeight =
                array.getDimensionPixelSize(
                    R.styleable.SettingRadioButton_drawableHeight,
                    0
                )
            // Compound drawables come in the order left, top, right, bottom, so index 0 is the
            // left one.
            val drawable = compoundDrawables[0]
            if (null != drawable) {
                setDrawableLeft(drawable)
            }
            array.recycle()
        }
    }

    private fun setDrawableLeft(drawable: Drawable) {
        val wrapped = DrawableCompat.wrap(drawable)
        // A missing dimension falls back to the intrinsic size, with no aspect scaling: width 40
        // and height 0 give bounds of 40 by the intrinsic height.
        if (drawableWidth > 0 && drawableHeight > 0) {
            wrapped.setBounds(0, 0, drawableWidth, drawableHeight)
        } else if (drawableWidth > 0) {
            wrapped.setBounds(0, 0, drawableWidth, wrapped.intrinsicHeight)
        } else if (drawableHeight > 0) {
            wrapped.setBounds(0, 0, wrapped.intrinsicWidth, drawableHeight)
        } else {
            wrapped.setBounds(
                0,
                0,
                wrapped.intrinsicWidth,
                wrapped.intrinsicHeight
            )
        }
        // setCompoundDrawables uses each drawable's current bounds as they are, so the bounds must
        // be set first; the other three drawables are read again here so they keep their
        // positions.
        val compoundDrawables = compoundDrawables
        setCompoundDrawables(
            wrapped,
            compoundDrawables[1],
            compoundDrawables[2],
            compoundDrawables[3]
        )
    }
}
