/*
 * Clickable settings row that reads its colors, icon, title and sizes from XML attributes and
 * inflates an icon-and-title layout as one child with weight 1. Its text color and background
 * switch to the pressed values when a touch starts and back to the normal values when it ends. A
 * value of 0 for any color or resource attribute counts as unset, which leaves the inflated
 * layout's own styling in place. setTitleText replaces the title after construction.
 */
package com.evtavo.baisc.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evtavo.baisc.R

class SettingItemView : LinearLayout {
    private var backgroundColorNormal = 0
    private var backgroundColorPressed = 0
    private var textColorNormal = 0
    private var textColorPressed = 0
    private var imageSrc = 0
    private var titleText: String? = null
    private var mImageIv: ImageView? = null
    private var mTitleTv: TextView? = null
    /**
     * Pixel fallbacks used when titleTextSize or iconSize is absent; the attributes themselves are
     * converted to pixels as they are read.
     */
    private var titleTextSize = 20
    private var iconSize = 55

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.SettingItemView, 0, 0)
        textColorNormal = array.getColor(R.styleable.SettingItemView_textColorNormal, 0)
        textColorPressed = array.getColor(R.styleable.SettingItemView_textColorPressed, 0)
        // Despite their names, the background values are resource ids passed to
        // setBackgroundResource, not color ints.
        backgroundColorNormal = array.getResourceId(R.styleable.SettingItemView_backgroundColorNormal, 0)
        backgroundColorPressed = array.getResourceId(R.styleable.SettingItemView_backgroundColorPressed, 0)
        imageSrc = array.getResourceId(R.styleable.SettingItemView_imageSrc, 0)
        titleText = array.getString(R.styleable.SettingItemView_titleText)
        titleTextSize = array.getDimensionPixelSize(R.styleable.SettingItemView_titleTextSize, titleTextSize)
        iconSize = array.getDimensionPixelSize(R.styleable.SettingItemView_iconSize, iconSize)
        array.recycle()

        // Inflated with no parent so that addView below can attach it with explicit weighted
        // params.
        val v = inflate(context, R.layout.base_setting_item_view, null)
        mImageIv = v?.findViewById(R.id.iv_icon)
        mTitleTv = v?.findViewById(R.id.tv_title_text)

        if (imageSrc != 0) {
            mImageIv?.setImageResource(imageSrc)
        }
        if (backgroundColorNormal != 0) {
            setBackgroundResource(backgroundColorNormal)
        }
        if (textColorNormal != 0) {
            mTitleTv?.setTextColor(textColorNormal)
        }
        if (!TextUtils.isEmpty(titleText)) {
            mTitleTv?.text = titleText
        }

        // A width of 0 with weight 1 makes the inflated content take the row's whole remaining
        // width.
        addView(v, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        // Without clickable, the view would not consume ACTION_DOWN and would never receive the
        // ACTION_UP that restores the normal colors.
        isClickable = true

        mTitleTv?.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        (mImageIv?.layoutParams as LayoutParams).apply {
            height = iconSize
            width = iconSize
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Pressed styling goes on at DOWN and comes off at UP or CANCEL, while MOVE leaves it
     * unchanged. Returning super's result keeps normal click handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (textColorPressed != 0) {
                    mTitleTv?.setTextColor(textColorPressed)
                }
                if (backgroundColorPressed != 0) {
                    setBackgroundResource(backgroundColorPressed)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (textColorNormal != 0) {
                    mTitleTv?.setTextColor(textColorNormal)
                }
                if (backgroundColorNormal != 0) {
                    setBackgroundResource(backgroundColorNormal)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setTitleText(title: String) {
        mTitleTv?.text = title
    }

    companion object {
        private const val TAG = "SettingItemView"
    }
}
