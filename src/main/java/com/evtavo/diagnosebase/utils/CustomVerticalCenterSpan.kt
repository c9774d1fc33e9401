package com.evtavo.diagnosebase.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan

/**
 * Draws its text at [fontSizePx], centred vertically on the line of the larger text beside it, [marginLeft] pixels
 * after the text before it (the "%" after the scan progress).
 */
class CustomVerticalCenterSpan(private val fontSizePx: Int, private val marginLeft: Int) : ReplacementSpan() {

    private fun spanPaint(paint: Paint): TextPaint = TextPaint(paint).also { it.textSize = fontSizePx.toFloat() }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        marginLeft + spanPaint(paint).measureText(text, start, end).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = spanPaint(paint)
        val fm = p.fontMetricsInt
        val baseline = y - ((y + fm.descent + y + fm.ascent) / 2 - (bottom + top) / 2)
        canvas.drawText(text, start, end, x + marginLeft, baseline.toFloat(), p)
    }
}
