package com.evtavo.diagnosebase.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One VIN cell while the VIN is being read: it rolls through its text list until stopAutoScroll, after which the
 * caller sets the real character.
 */
class UpDownTextview(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var textList: List<String> = emptyList()
    private var index = 0
    private val roll = object : Runnable {
        override fun run() {
            if (textList.isEmpty()) return
            text = textList[index++ % textList.size]
            postDelayed(this, SCROLL_INTERVAL_MS)
        }
    }

    fun setTextList(list: List<String>) {
        textList = list
        index = 0
    }

    fun startAutoScroll() {
        removeCallbacks(roll)
        post(roll)
    }

    fun stopAutoScroll() {
        removeCallbacks(roll)
    }

    override fun onDetachedFromWindow() {
        stopAutoScroll()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val SCROLL_INTERVAL_MS = 100L
    }
}
