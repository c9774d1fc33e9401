/*
 * Draws a progress track whose inner bar widens with progress, with an 18 px round knob pulled
 * back over the bar's right end. onMeasure stores the width offered by the parent, and the
 * progress setter uses it to turn progress/maxProgress into a pixel width. Set progress after a
 * measure pass, because finalWidth is 0 until then.
 */
package com.evtavo.diagnosebase.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.evtavo.tt.diagnosebases.R

class SimpleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val progressView: View = View(context).apply {
        this.setBackgroundResource(R.drawable.diag_bg_simple_progress_bg)
    }
    private val circleView: View = View(context).apply {
        this.setBackgroundResource(R.drawable.diag_ic_simple_progress_circle)
    }
    private var finalWidth = 0
    var maxProgress = 100f
    var progress = 0f
        set(value) {
            field = value
            val params = progressView.layoutParams as LayoutParams
            // The bar runs from 9 px at zero to finalWidth - 9 at maxProgress; e.g. finalWidth
            // 218, maxProgress 100, progress 50 gives 50*200/100+9 = 109. Changing maxProgress
            // alone leaves the width unchanged until progress is set again.
            params.width = (value * (finalWidth - 18) / maxProgress).toInt() + 9
            progressView.layoutParams = params
        }

    init {
        this.setBackgroundResource(R.drawable.diag_simple_progress_bar_bg)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(progressView)
        // addView has already given the child LinearLayout params, so the cast holds and the edits
        // apply in place.
        var params = progressView.layoutParams as LayoutParams
        params.width = 9
        params.height = 6
        params.leftMargin = 6
        params.bottomMargin = 1
        addView(circleView)
        params = circleView.layoutParams as LayoutParams
        params.width = 18
        params.height = 18
        // The negative margin slides the knob back over the bar's last pixels, so the knob follows
        // the bar's end.
        params.leftMargin = -15
        params.rightMargin = 6
    }

    /**
     * Returns the spec size in every mode, so finalWidth is the parent's offered width, which can
     * be 0 under UNSPECIFIED.
     */
    private fun measureWidth(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        var result = 0
        when (mode) {
            MeasureSpec.EXACTLY -> {
                result = size
            }

            MeasureSpec.AT_MOST -> {
                result = size
            }

            MeasureSpec.UNSPECIFIED -> {
                result = size
            }
        }

        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        finalWidth = measureWidth(widthMeasureSpec)
    }
}
