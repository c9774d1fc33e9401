/*
 * Toolbar button that shows a centered 30pt icon with a red number badge pinned above and to the
 * end of that icon. The init block adds both children first and then edits the RelativeLayout
 * params they were given. Negative margins pull the badge onto the icon's corner. setRedCircle
 * shows, hides and resizes the badge by the length of its text. fixRedCirclePosition shifts the
 * badge's margins away from the base offsets.
 */
package com.evtavo.baisc.base.core.toolbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.evtavo.baseres.R
import me.jessyan.autosize.utils.AutoSizeUtils

class ToolbarImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ToolbarButton(context, attrs, defStyle) {

    //计算小红点与父容器的左边距
    private var circleMarginLeft = AutoSizeUtils.pt2px(context,-9f)
    //计算小红点与父容器的下边距
    private var circleMarginBottom = AutoSizeUtils.pt2px(context,-14f)
    val imageView = ImageView(context).apply {
        // Fixed id so the badge's END_OF and ABOVE rules can reference the icon.
        id = IMAGE_VIEW_ID
    }
    private val redCircle = TextView(context).apply {
        minimumWidth = AutoSizeUtils.pt2px(context,18f)
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        includeFontPadding = false
        setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(context,14f).toFloat())
        setBackgroundResource(R.drawable.baseres_red_circle_bg)
    }
    init {
        addView(imageView)
        addView(redCircle)

        // addView must run first: it gives each child RelativeLayout.LayoutParams, which these
        // casts rely on.
        var iconParams = imageView.layoutParams as LayoutParams
        iconParams.width = AutoSizeUtils.pt2px(context,30F)
        iconParams.height = AutoSizeUtils.pt2px(context,30F)
        iconParams.addRule(CENTER_IN_PARENT)

        var badgeParams = redCircle.layoutParams as LayoutParams
        badgeParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        badgeParams.height = AutoSizeUtils.pt2px(context,18F)
        badgeParams.bottomMargin = circleMarginBottom
        badgeParams.leftMargin = circleMarginLeft
        badgeParams.addRule(END_OF, IMAGE_VIEW_ID)
        badgeParams.addRule(ABOVE, IMAGE_VIEW_ID)
    }

    /**
     * 修复小红点的位置
     */
    fun fixRedCirclePosition(x:Int,y:Int){
        var badgeParams = redCircle.layoutParams as LayoutParams
        // Each call adds to the unchanged base margins, so repeated calls replace the previous
        // shift instead of stacking it.
        badgeParams.bottomMargin = circleMarginBottom + x
        badgeParams.leftMargin = circleMarginLeft + y
    }

    fun setIconHeight(height:Int){
        imageView.layoutParams.height = height
        imageView.requestLayout()
    }

    fun setIconWidth(width: Int){
        imageView.layoutParams.width = width
        imageView.requestLayout()
    }

    fun setImageResource(@DrawableRes drawableId: Int){
        imageView.setImageResource(drawableId)
    }

    // 超过99的情况需要加 参数为0 就是隐藏小红点 > 99 展示99+   99 以内 展示真实数字
    fun setRedCircle(number:Int) {
        // 0 hides the badge and anything above 99 shows "99+"; e.g. 7 gives "7", 42 gives "42",
        // 150 gives "99+", and a negative such as -3 falls through to "-3".
        val numStr = when {
            number == 0 -> ""
            number > 99 -> "99+"
            else -> number.toString()
        }
        if (numStr.isEmpty()) {
            redCircle.visibility = View.GONE
        } else {
            redCircle.visibility = View.VISIBLE
            redCircle.text=numStr

            //根据数字的个数来给小红点设置宽度
            val width=
                when{
                    // Width follows character count: "7" gets 18pt, "42" or "-3" gets 26pt, and
                    // "99+" gets 34pt.
                    redCircle.length()==1 -> AutoSizeUtils.pt2px(context,18f)
                    redCircle.length()==2 -> AutoSizeUtils.pt2px(context,26f)
                    else -> AutoSizeUtils.pt2px(context,34f)
                }
            redCircle.layoutParams.width=width
            redCircle.requestLayout()
        }

    }

    companion object {
        private const val IMAGE_VIEW_ID = 1
    }

}
