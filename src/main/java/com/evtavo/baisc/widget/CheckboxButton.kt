/*
 * Builds a horizontal row of an icon and a text label centred inside an inner LinearLayout, sized
 * with AutoSize pt-to-pixel conversion. The init block creates the views first, sets their layout
 * params once they are attached, and finally assigns isCheck so the setter paints the label and
 * the unchecked icon. isCheck is the only public state, and each assignment swaps the icon between
 * the two drawable fields.
 */
package com.evtavo.baisc.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evtavo.baseres.R
import me.jessyan.autosize.utils.AutoSizeUtils

class CheckboxButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * 按钮上的内容
     */
    private val checkboxIconView: ImageView
    private val checkboxTextView: TextView

    /**
     * 按钮的背景样式
     */
    private var toolbarBtnBg: Int = 0

    /**
     * 按钮的高度
     */
    private var toolbarBtnHeight: Int = AutoSizeUtils.pt2px(context, 52f)

    /**
     * 选中状态
     */
    private var selectDrawableRes: Int = 0
    private var unSelectDrawableRes: Int = 0
    /**
     * The setter, not the initializer, updates the views, and it sets the label to the same string
     * whichever value is given.
     */
    var isCheck: Boolean = false
        set(value) {
            field = value
            checkboxTextView.text = context.getString(R.string.baisc_select_all)
            checkboxIconView.setImageResource(if (value) selectDrawableRes else unSelectDrawableRes)
        }

    init {
        initAttrs(attrs)
        gravity = Gravity.CENTER
        orientation = LinearLayout.HORIZONTAL
        val iconSize = AutoSizeUtils.pt2px(context, 34f)
        val textSize = AutoSizeUtils.pt2px(context, 18f)

        checkboxIconView = ImageView(context).also {
            it.setImageResource(unSelectDrawableRes)
        }
        checkboxTextView = TextView(context).also {
            // textSize is already in pixels, so the unit must be PX to avoid a second scaling.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            it.setTextColor(Color.BLACK)
        }
        val llContent = LinearLayout(context).also {
            it.addView(checkboxIconView)
            it.addView(checkboxTextView)
            it.orientation = HORIZONTAL
            it.gravity = Gravity.CENTER
        }
        addView(llContent)
        (checkboxIconView.layoutParams as LayoutParams).marginEnd =
            AutoSizeUtils.pt2px(context, 10f)
        // This only works after addView above, since llContent gets its layoutParams when it is
        // attached.
        llContent.layoutParams.also {
            it.width = LinearLayout.LayoutParams.MATCH_PARENT
            it.height = toolbarBtnHeight
        }
        checkboxIconView.layoutParams.also {
            it.width = iconSize
            it.height = iconSize
        }
        // Runs the setter now that both views exist.
        isCheck = false
    }

    private fun initAttrs(attrs: AttributeSet?) {
    }


}
