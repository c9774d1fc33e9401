/*
 * Progress bar that draws its current progress as a centered white percentage, such as "42%", over
 * the bar.
 */
package com.evtavo.diagnosebase.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ProgressBar

class InnerProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ProgressBar(context, attrs,defStyle) {
    private var mPaint: Paint
    private var mRect: Rect = Rect()

    init {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.color = Color.WHITE
        mPaint.textAlign = Paint.Align.CENTER
        // The text size is in raw pixels, so it is not scaled for screen density.
        mPaint.textSize = 22F
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = progress.toString()+"%"
        mPaint.getTextBounds(text, 0, text.length, mRect)
        val width = width / 2f
        val height = height / 2f
        // Adding half the text height to the vertical center lowers the baseline so the glyphs sit
        // centered. For example, a view 40 high with text 16 high gives a baseline of 28.
        canvas.drawText(text, width,
            height + mRect.height() / 2f, mPaint)
    }
}
