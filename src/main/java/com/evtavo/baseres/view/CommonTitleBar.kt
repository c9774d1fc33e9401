/*
 * Provides a reusable title bar that inflates its layout into itself and exposes a title, left and
 * right icons, and click callbacks for both icons. The click listeners are installed once in init
 * and forward to nullable callback fields. Callbacks can therefore be set or replaced at any time,
 * and a tap does nothing while none is set.
 */
package com.evtavo.baseres.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtavo.baseres.expand.setCommonIconColor
import com.evtavo.baseres.expand.setPhTypeFace
import com.evtavo.tt.baseres.R

// 自定义标题栏View
class CommonTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val titleBar: View
    private val leftImageView: ImageView
    val rightImageView: ImageView

    private var onLeftIconClickListener: (() -> Unit)? = null
    private var onRightIconClickListener: (() -> Unit)? = null

    init {
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout and
        // the findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.layout_common_title_bar, this, true)

        titleView = findViewById(R.id.title_text)
        titleBar = findViewById(R.id.titleBar)
        leftImageView = findViewById(R.id.left_icon)
        rightImageView = findViewById(R.id.right_icon)

        leftImageView.setOnClickListener {
            onLeftIconClickListener?.invoke()
        }
        rightImageView.setOnClickListener {
            onRightIconClickListener?.invoke()
        }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setLeftIcon(iconRes: Int) {
        leftImageView.setImageResource(iconRes)
    }

    fun setRightIcon(iconRes: Int) {
        rightImageView.setImageResource(iconRes)
    }

    fun setOnLeftIconClickListener(listener: () -> Unit) {
        onLeftIconClickListener = listener
    }

    fun setOnRightIconClickListener(listener: () -> Unit) {
        onRightIconClickListener = listener
    }

    // 应用公共titleBar主题
    fun setFollowTheme() {
        // Applies the shared setCommonIconColor extension to both icons and setPhTypeFace to the
        // title.
        leftImageView.setCommonIconColor()
        rightImageView.setCommonIconColor()
        titleView.setPhTypeFace()
    }
}
