/*
 * Draws twelve white bubbles, placed at random in the view's bounds on the first frame that has a
 * size, and updates and draws them each frame while drawing is on.
 */
package com.zenmeno.tpms.future.mvvm.update.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/** The app-update page's backdrop: bubbles that drift to and fro while the page is resumed. */
class FloatBubbleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bubbles = mutableListOf<CircleBubble>()
    private var drawing = false

    fun onDrawResume() {
        drawing = true
        invalidate()
    }

    fun onDrawPause() {
        drawing = false
    }

    fun onDrawDestroy() {
        drawing = false
        bubbles.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Seeding waits for a laid-out view, and the clear in onDrawDestroy makes the next frame
        // seed again; velocities fall in -40 to 40 and radii in 8 to 32.
        if (bubbles.isEmpty() && width > 0 && height > 0) {
            repeat(12) {
                bubbles.add(
                    CircleBubble(
                        Random.nextFloat() * width, Random.nextFloat() * height,
                        Random.nextFloat() * 80 - 40, Random.nextFloat() * 80 - 40,
                        8f + Random.nextFloat() * 24, 0.005f + Random.nextFloat() * 0.01f,
                        Color.WHITE
                    )
                )
            }
        }
        bubbles.forEach { it.updateAndDraw(canvas, paint, 0.3f) }
        // The next frame is requested only while drawing is true, so onDrawPause ends the loop
        // after this frame and onDrawResume's invalidate restarts it.
        if (drawing) postInvalidateOnAnimation()
    }
}
