/*
 * Builds an on-screen keyboard from rows of Key descriptions and routes each tap into a bound
 * EditText. setKeyboard turns every Key into a weighted child view and shows the keyboard. Each
 * click goes to onKeyClick, which inserts or deletes at the cursor, or hides the keyboard,
 * depending on the key's tag. After that it forwards the key to the optional listener.
 * bindEditText and setKeyPressListener can be called before or after setKeyboard, because clicks
 * read both fields at tap time.
 */
package com.evtavo.diagnosebase.view.widgets

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evtavo.diagnosebase.utils.extend.dp2px
import com.evtavo.diagnosebase.view.widgets.keyboard.Key
import com.evtavo.diagnosebase.view.widgets.keyboard.KeyTag

class SpecialKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    init {
        orientation = VERTICAL
    }

    private var editText: EditText? = null
    /**
     * Called after the built-in handling for every tapped key, including SKIP and OK.
     */
    private var keyPressListener: ((Key) -> Unit)? = null

    private fun onKeyClick(key: Key) {
        when (key.tag) {
            KeyTag.TEXT -> {
                editText?.apply {
                    // Inserts at the cursor position, or replaces nothing if there is a selection
                    // range, because only selectionStart is used.
                    this.text?.insert(selectionStart, key.text)
                }
            }

            KeyTag.DELETE -> {
                editText?.apply {
                    // Removes the single character just before the cursor and does nothing when
                    // the cursor is at position 0.
                    if (!this.text.isNullOrEmpty() && this.selectionStart > 0) {
                        this.text.delete(selectionStart - 1, selectionStart)
                    }
                }
            }

            KeyTag.SKIP -> {
                if (visibility == VISIBLE) {
                    visibility = GONE
                }
            }

            // OK drops focus from the field and hides the keyboard only when no listener is
            // registered. With a listener set, hiding is left to that listener.
            KeyTag.OK -> {
                editText?.clearFocus()
                keyPressListener?.let {

                } ?: let {
                    visibility = GONE
                }
            }

            KeyTag.EMPTY -> {}
        }
        keyPressListener?.invoke(key)
    }

    /**
     * Only one field is bound at a time, and a new call replaces the previous target.
     */
    fun bindEditText(editText: EditText) {
        this.editText = editText

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e("Forgone", "onConfigurationChanged1:" + this.dp2px(newConfig.screenWidthDp.toFloat()))
        requestLayout()
        invalidate()
    }

    fun setKeyPressListener(listener: (Key) -> Unit) {
        keyPressListener = listener
    }

    /**
     * Rebuilds every row from scratch and makes the keyboard visible, so calling it again swaps
     * the layout.
     */
    fun setKeyboard(keyboard: List<List<Key>>) {
        visibility = VISIBLE
        removeAllViews()
        keyboard.forEach { row ->
            val rowLayout = LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
            row.forEach { key ->
                val view = if (key.text.isNotEmpty() && key.icon == 0) {
                    TextView(rowLayout.context).apply {
                        text = key.text
                        paint.isFakeBoldText = key.textBold
                        gravity = Gravity.CENTER
                        this.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimensionPixelSize(key.textSize).toFloat()
                        )
                        setBackgroundResource(key.background)
                        setTextColor(
                            ContextCompat.getColor(
                                this.context, key.textColor
                            )
                        )
                        // Text and spacer keys take padding as raw pixels, while icon keys resolve
                        // padding from dimen resource ids below.
                        setPadding(
                            key.paddingLeft, key.paddingTop, key.paddingRight, key.paddingBottom
                        )

                    }
                } else if (key.text.isEmpty() && key.icon != 0) {
                    ImageView(rowLayout.context).apply {
                        setImageResource(key.icon)
                        setBackgroundResource(key.background)
                        setPadding(
                            context.resources.getDimensionPixelSize(key.paddingLeft),
                            context.resources.getDimensionPixelSize(key.paddingTop),
                            context.resources.getDimensionPixelSize(key.paddingRight),
                            context.resources.getDimensionPixelSize(key.paddingBottom)

                        )

                    }
                } else if (key.text.isEmpty() && key.tag == KeyTag.EMPTY) {
                    View(rowLayout.context).apply {
                        setPadding(
                            key.paddingLeft, key.paddingTop, key.paddingRight, key.paddingBottom
                        )
                    }
                } else {
                    null
                }
                view?.apply {
                    // The view is added first so it gets LinearLayout params to cast and edit.
                    rowLayout.addView(this)
                    setOnClickListener { onKeyClick(key) }
                    val params = layoutParams as LayoutParams
                    // A zero width with weights splits the row by widthWeight; e.g. weights 1, 1
                    // and 2 in a 400 px row give 100, 100 and 200 px before margins.
                    params.width = 0
                    params.weight = key.widthWeight
                    params.height = rowLayout.context.resources.getDimensionPixelSize(key.height)
                    params.setMargins(
                        rowLayout.context.resources.getDimensionPixelSize(key.left),
                        rowLayout.context.resources.getDimensionPixelSize(key.top),
                        rowLayout.context.resources.getDimensionPixelSize(key.right),
                        rowLayout.context.resources.getDimensionPixelSize(key.bottom)
                    )
                }
            }
            addView(rowLayout)
        }
        requestLayout()
    }
}
