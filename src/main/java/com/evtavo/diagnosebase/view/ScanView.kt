/*
 * Draws a background with a narrow block that sweeps from the left edge to the right edge in six
 * seconds, then jumps back and repeats. The constructor adds the block and starts an infinite
 * linear ValueAnimator from 0 to 1. Each frame sets the block's left margin to that fraction of
 * the width captured in onMeasure. Detaching cancels the animator, and reattaching starts it
 * again.
 */
package com.evtavo.diagnosebase.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import com.evtavo.diagnosebase.utils.extend.dp2px
import com.evtavo.tt.diagnosebases.R

class ScanView:RelativeLayout {

    private val duration = 6000L
    private val blockWidth:Int = dp2px(20.0f)
    private var finalWidth = 0
    private var animator: ValueAnimator? = null

    @JvmOverloads
    constructor(context: Context,attrs: AttributeSet? =null, defStyle: Int = 0) : super(context, attrs, defStyle){
        setBackgroundResource(R.drawable.diag_bg_scan_view)
        val block = View(context).apply {
            // The block is added before its layout params are read, so they are the RelativeLayout
            // params that addView generated, and the cast below holds.
            addView(this)
            (this.layoutParams as LayoutParams).apply {
                width = blockWidth
                height = LayoutParams.MATCH_PARENT
                addRule(ALIGN_PARENT_START)
            }
            setBackgroundResource(R.drawable.diag_ic_scan_view_block)
        }

        animator = ValueAnimator().apply {
            setFloatValues(0.0f,1.0f)
            interpolator = LinearInterpolator()
            duration = this@ScanView.duration
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { updateBlockPosition(block, this@ScanView, it) }

            start()
        }
    }



    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        finalWidth = MeasureSpec.getSize(widthMeasureSpec)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Does nothing on the first attach, because the constructor already started the animator;
        // after a cancel on detach, isStarted is false, so the sweep starts over.
        animator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {


        // Slides the block across the measured width according to the animation progress
        private fun updateBlockPosition(view:View,scanView: ScanView, animator:ValueAnimator){
            val value = animator.animatedValue as Float
            (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The free width excludes the block, so its right edge stops at the view's right
                // edge; for example, a 300 px width, a 60 px block and progress 0.5 give a margin
                // of 120 px.
                leftMargin = ((scanView.finalWidth-scanView.blockWidth) * value).toInt()
                view.requestLayout()
            }
        }
    }

}
