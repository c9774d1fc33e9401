/*
 * Animates the five dots of one layout through a shared colour cycle of dot1, dot2, dot3, dot2,
 * dot1 on each dot's background GradientDrawable. The animators start during construction and are
 * kept in a list. They are cancelled when the view leaves the window and started again when it
 * returns.
 */
package com.evtavo.baseres.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.evtavo.tt.baseres.R

class DotAnimView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val animators = mutableListOf<ObjectAnimator>()

    init {
        initView()
    }

    fun initView() {
        val bindItem = LayoutInflater.from(context).inflate(R.layout.layout_dot_anim, this, true)
        listOf(
            bindItem.findViewById<ImageView>(R.id.dot1),
            bindItem.findViewById(R.id.dot2),
            bindItem.findViewById(R.id.dot3),
            bindItem.findViewById(R.id.dot4),
            bindItem.findViewById(R.id.dot5),

            ).forEachIndexed { index, imageView ->
            val drawable = imageView.background as GradientDrawable
            // Each dot's background must be a GradientDrawable or the cast above throws. ofArgb
            // drives its "color" property, and the update listener also sets the value explicitly.
            ObjectAnimator.ofArgb(
                drawable, "color",
                ContextCompat.getColor(context, R.color.color_dot1),
                ContextCompat.getColor(context, R.color.color_dot2),
                ContextCompat.getColor(context, R.color.color_dot3),
                ContextCompat.getColor(context, R.color.color_dot2),
                ContextCompat.getColor(context, R.color.color_dot1)
            ).apply {
                duration = 800
                repeatCount = ValueAnimator.INFINITE
                // With REVERSE, each 800 ms pass runs forward and then backward through the five
                // colours, forever.
                repeatMode = ValueAnimator.REVERSE
                // Staggered start: dots 0 to 4 wait 0, 200, 400, 600 and 800 ms, so the colour
                // wave travels across the row.
                startDelay = index * 200L
                addUpdateListener {
                    drawable.setColor(it.animatedValue as Int)
                }
                animators.add(this)
                start()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancelled animators report not started, so each one is started again on reattach, with
        // its start delay applied again.
        animators.forEach { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so the infinite animators do not keep running while detached.
        animators.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }
}
