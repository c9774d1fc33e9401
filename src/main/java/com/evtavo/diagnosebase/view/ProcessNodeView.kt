/*
 * Draws a 4-pixel line through the view's centre, horizontal when orientation is 0 and vertical
 * otherwise, with a filled dot of dotRadius pixels at the centre. style picks a three-stop
 * gradient along the line: fading in from transparent (STRONGER), fading out to transparent
 * (WEAKER), or solid for any other value.
 */
package com.evtavo.diagnosebase.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class ProcessNodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * The default -1 equals NONE, which draws the line in one solid colour.
     */
    private var style = -1
    private var dotRadius = 8
    private var color = Color.RED
    private var orientation = 0

    constructor(context: Context, style: Int, dotRadius: Int, color: Int, orientation: Int) : this(context) {
        this.style = style
        this.dotRadius = dotRadius
        this.color = color
        this.orientation = orientation
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height
        val paint = Paint()
        paint.strokeWidth = 4f
        // Null positions space the three stops evenly, so on a 100-pixel line STRONGER is
        // transparent at 0, full colour at 50 and stays full up to 100; WEAKER is the mirror
        // image.
        val colors: IntArray
        if (style == STRONGER) {
            colors = intArrayOf(getColorWithAlpha(0f, color), color, color)
        } else if (style == WEAKER) {
            colors = intArrayOf(color, color, getColorWithAlpha(0f, color))
        } else {
            colors = intArrayOf(color, color, color)
        }
        // Any orientation other than 0, not just VERTICAL, takes the vertical branch.
        if (orientation == 0) {
            paint.shader = LinearGradient(
                0f,
                height / 2f,
                width.toFloat(),
                height / 2f,
                colors,
                null,
                Shader.TileMode.MIRROR
            )
            canvas.drawLine(
                0f,
                (height / 2).toFloat(),
                width.toFloat(),
                (height / 2).toFloat(),
                paint
            )
        } else {
            paint.shader = LinearGradient(
                width / 2f,
                0f,
                width / 2f,
                height.toFloat(),
                colors,
                null,
                Shader.TileMode.MIRROR
            )
            canvas.drawLine(
                (width / 2).toFloat(),
                0f,
                (width / 2).toFloat(),
                height.toFloat(),
                paint
            )
        }
        // With Paint's default fill style the dot is a solid disc over the line's midpoint, and
        // its stroke width has no effect.
        val circlePaint = Paint()
        circlePaint.isAntiAlias = true
        circlePaint.color = color
        circlePaint.strokeWidth = 4f
        canvas.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            dotRadius.toFloat(),
            circlePaint
        )
    }

    /**
     * Stores the values without calling invalidate(), so they show up only on the view's next
     * draw.
     */
    fun setParams(style: Int, dotRadius: Int, color: Int, orientation: Int) {
        this.style = style
        this.dotRadius = dotRadius
        this.color = color
        this.orientation = orientation
    }

    companion object {
        @JvmField
        var WEAKER = 0

        @JvmField
        var STRONGER = 1

        @JvmField
        var NONE = -1

        @JvmField
        var VERTICAL = 1

        @JvmField
        var HORIZONTAL = 0
        /**
         * Clamps alpha*255 to 0..255, shifts it into the top byte and adds the low 24 colour bits,
         * which cannot overlap it; alpha 0 with Color.RED gives 0x00FF0000, fully transparent red,
         * and alpha 0.5 gives an alpha byte of 127.
         */
        fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
            val a = 255.coerceAtMost(0.coerceAtLeast((alpha * 255).toInt())) shl 24
            val rgb = 0x00ffffff and baseColor
            return a + rgb
        }
    }
}
