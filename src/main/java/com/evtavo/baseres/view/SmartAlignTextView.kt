/*
 * Text view that centres its text while it fits on one line and aligns it to start once it wraps.
 * A global-layout listener and a post after each setText both call updateGravity. updateGravity
 * changes gravity only when the line count differs from the last one seen.
 */
package com.evtavo.baseres.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView

class SmartAlignTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Starting at -1 makes the first check always apply a gravity, even for 0 lines.
     */
    private var lastLineCount = -1

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateGravity()
    }

    init {
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps repeated attaches from registering the listener twice.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // Posted so that lineCount reflects the new text after layout.
        post {
            updateGravity()
        }
    }

    private fun updateGravity() {
        val currentLineCount = lineCount

        if (currentLineCount != lastLineCount) {


            lastLineCount = currentLineCount
            // Zero lines, from empty text or no layout yet, counts as single-line and centres.
            gravity = if (currentLineCount <= 1) {
                Gravity.CENTER
            } else {
                Gravity.START
            }
        }
    }
}
