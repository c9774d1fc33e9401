/*
 * Two-option toggle built in code: a horizontal LinearLayout holding a left TextView with the off
 * label and a right TextView with the on label. The chosen side gets the selected background with
 * white text, and the other side gets no background and black text. initAttrs reads the starting
 * state and the background resource before the children exist. A tap on either child updates the
 * look through refreshCheckState, then passes the new value to the listener. setState changes only
 * the look and doesn't notify the listener.
 */
package com.evtavo.baisc.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.evtavo.baseres.R

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 选择按钮
 */
class SelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
    defStyle: Int,
) : LinearLayout(context, attrs, defStyle) {
    /**
     * True means the right view is the selected one.
     */
    private var isOpen = false
    /**
     * Stays 0 when the attribute is absent; setBackgroundResource(0) then just clears the selected
     * side's background.
     */
    private var selectBtnBg = 0

    private val rightView: TextView
    private val leftView: TextView

    /**
     * Null until setSelectChangeListener is called, so taps before that only change the look.
     */
    private var selectChangeListener: ((Boolean) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    init {
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.baseres_select_bg)
        // Must run before refreshCheckState below, which needs both isOpen and selectBtnBg from
        // the attributes.
        initAttrs(attrs)

        rightView = TextView(context).apply {
            text = context.getString(R.string.baisc_setting_screen_on)
            gravity = Gravity.CENTER
            // AutoSizeUtils already converts pt to pixels, so the size is given in raw pixels to
            // avoid scaling it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(context, 18f).toFloat())
            includeFontPadding = false
            setPadding(
                AutoSizeUtils.pt2px(context, 18f), 0,
                AutoSizeUtils.pt2px(context, 18f), AutoSizeUtils.pt2px(context, 1f)
            )
            minimumWidth = AutoSizeUtils.pt2px(context, 78f)
        }

        leftView = TextView(context).apply {
            text = context.getString(R.string.baisc_setting_screen_off)
            gravity = Gravity.CENTER
            setPadding(
                AutoSizeUtils.pt2px(context, 18f), 0,
                AutoSizeUtils.pt2px(context, 18f), AutoSizeUtils.pt2px(context, 1f)
            )
            setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(context, 18f).toFloat())
            includeFontPadding = false
            minimumWidth = AutoSizeUtils.pt2px(context, 78f)
        }

        // The listener fires on every tap, even when the tapped side is already selected.
        rightView.setOnClickListener {
            refreshCheckState(true)
            selectChangeListener?.invoke(true)
        }
        leftView.setOnClickListener {
            refreshCheckState(false)
            selectChangeListener?.invoke(false)
        }
        // Runs only after both TextViews are created, because it styles both of them.
        refreshCheckState(isOpen)
        addView(leftView)
        addView(rightView)


        // layoutParams exist only after addView, which gives them LinearLayout params, so the
        // casts hold. Margins sit on the outer sides only, leaving the two buttons touching in the
        // middle and inset 4pt inside the frame background.
        val margin = AutoSizeUtils.pt2px(context, 4f)
        (leftView.layoutParams as LayoutParams).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = AutoSizeUtils.pt2px(context, 38f)
            leftMargin = margin
            topMargin = margin
            bottomMargin = margin
        }

        (rightView.layoutParams as LayoutParams).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = AutoSizeUtils.pt2px(context, 38f)
            rightMargin = margin
            topMargin = margin
            bottomMargin = margin
        }

        gravity = Gravity.CENTER

    }

    private fun initAttrs(attrs: AttributeSet?) {
        // Values not set in XML come from the theme attribute, and if the theme has none, from the
        // default style.
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.SelectView,
            R.attr.baseres_select_view_style,
            R.style.baseres_select_view_style
        )
        isOpen = array.getBoolean(R.styleable.SelectView_baseres_select_view_is_open, false)
        selectBtnBg = array.getResourceId(R.styleable.SelectView_baseres_select_view_select_bg, 0)
        array.recycle()
    }

    /**
     * Keeps isOpen in step with the look; it never calls the listener itself.
     */
    private fun refreshCheckState(isCheck: Boolean) {
        isOpen = isCheck
        if (isCheck) {
            rightView.setBackgroundResource(selectBtnBg)
            rightView.setTextColor(Color.WHITE)

            leftView.background = null
            leftView.setTextColor(Color.BLACK)
        } else {
            leftView.setBackgroundResource(selectBtnBg)
            leftView.setTextColor(Color.WHITE)

            rightView.background = null
            rightView.setTextColor(Color.BLACK)
        }
    }

    fun setLeftText(@StringRes stringId: Int) {
        leftView.text = context.getString(stringId)
    }

    fun setRightText(@StringRes stringId: Int) {
        rightView.text = context.getString(stringId)
    }

    fun setSelectChangeListener(body: (Boolean) -> Unit) {
        selectChangeListener = body
    }

    fun setState(isOpen: Boolean){
        //状态设置
        refreshCheckState(isOpen)
    }
}
