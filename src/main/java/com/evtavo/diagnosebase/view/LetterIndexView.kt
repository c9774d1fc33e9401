package com.evtavo.diagnosebase.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ConvertUtils

/**
 * The A-Z strip beside a list: touching or sliding over it reports the letter under the finger,
 * and lifting the finger reports a cancel.
 */
class LetterIndexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val letters = ('A'..'Z').map { it.toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = ConvertUtils.sp2px(11f).toFloat()
    }
    private var listener: OnTouchingLetterChangedListener? = null
    private var lastIndex = -1

    fun setTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                if (index != lastIndex) {
                    lastIndex = index
                    listener?.onHit(letters[index])
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastIndex = -1
                listener?.onCancel()
            }
        }
        return true
    }
}
