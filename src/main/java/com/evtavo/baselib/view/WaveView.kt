/*
 * Each ring is a start time in ringStarts. start() adds one at once, and addRing adds another
 * every third of duration while running. onDraw sizes and fades each ring by its age, drops those
 * older than duration and redraws while any remain. stop() and detaching cancel addRing and clear
 * the rings.
 */
package com.evtavo.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

/** The searching animation of the connect dialog: rings that grow from the centre and fade out. */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** How long one ring takes to grow to the edge, in ms. */
    var duration = 2000L
    /**
     * Maps a ring's age fraction, 0 to 1, to the factor that scales the radius and lowers the
     * alpha.
     */
    var interpolator: Interpolator = LinearInterpolator()
    private val ringStarts = mutableListOf<Long>()
    private var running = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3F8CFF") }
    private val addRing = object : Runnable {
        override fun run() {
            if (!running) return
            ringStarts.add(System.currentTimeMillis())
            invalidate()
            postDelayed(this, duration / 3)
        }
    }

    fun start() {
        // A second start returns here, so only one addRing chain is ever posted.
        if (running) return
        running = true
        addRing.run()
    }

    fun stop() {
        running = false
        removeCallbacks(addRing)
        ringStarts.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val now = System.currentTimeMillis()
        val maxRadius = minOf(width, height) / 2f
        ringStarts.removeAll { now - it > duration }
        for (start in ringStarts) {
            // With duration 2000 and the linear interpolator, a ring 500 ms old gives 0.25: a
            // quarter of maxRadius and alpha 191.
            val f = interpolator.getInterpolation((now - start) / duration.toFloat())
            paint.alpha = ((1 - f) * 255).toInt()
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * f, paint)
        }
        if (ringStarts.isNotEmpty()) postInvalidateOnAnimation()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
