/*
 * Draws one circle that ping-pongs between its start point and the offset (dx, dy), moving one
 * step of variationOfFrame per call, with its color's alpha scaled by the caller's alpha.
 */
package com.zenmeno.tpms.future.mvvm.update.views

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

class CircleBubble(
    private val cx: Float,
    private val cy: Float,
    private val dx: Float,
    private val dy: Float,
    private val radius: Float,
    private val variationOfFrame: Float,
    private val color: Int
) {

    private fun convertAlphaColor(percent: Float, originalColor: Int): Int {
        // The value is truncated and only the low 8 bits are kept, so 0.5 gives 127.
        val a = (percent * 255).toInt() and 0xFF
        val rgb = 0x00FFFFFF and originalColor
        return a shl 24 or rgb
    }

    private var curVariationOfFrame = 0f
    private var isGrowing = true

    fun updateAndDraw(canvas: Canvas, paint: Paint, alpha: Float) {
        if (isGrowing) {
            curVariationOfFrame += variationOfFrame
            // Overshoot is clamped, so each end point is drawn exactly before direction reverses.
            if (curVariationOfFrame > 1f) {
                curVariationOfFrame = 1f
                isGrowing = false
            }
        } else {
            curVariationOfFrame -= variationOfFrame
            if (curVariationOfFrame < 0f) {
                curVariationOfFrame = 0f
                isGrowing = true
            }
        }
        val y = cy + dy * curVariationOfFrame
        val x = cx + dx * curVariationOfFrame

        // For example, a color alpha of 204 and a caller alpha of 0.5 gives 0.4, drawn as 102.
        val curAlpha = Color.alpha(color) / 255f * alpha
        paint.color = convertAlphaColor(curAlpha, color)

        canvas.drawCircle(x, y, radius, paint)
    }
}
