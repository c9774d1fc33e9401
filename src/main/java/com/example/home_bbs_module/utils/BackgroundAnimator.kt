/*
 * Animates View appearance changes with ValueAnimator. fadeChangeBackground cross-fades to a new
 * background by stacking a copy of the old background under the new drawable and raising the new
 * drawable's alpha from 0 to 255. When there is no background to copy, it instead sets the new
 * background directly and fades the whole View in through startFadeIn. In both paths the optional
 * callback runs from onAnimationEnd, after the final state has been applied.
 */
package com.example.home_bbs_module.utils

import android.animation.Animator
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View

/**
 * 负责UI动画的工具类
 */
object BackgroundAnimator {
    /**
     * 以淡入动画显示View。
     * @param view 要显示的View
     * @param duration 动画持续时间
     * @param onAnimationEnd 动画结束后的回调函数
     */
    private fun startFadeIn(view: View, duration: Long, onAnimationEnd: (() -> Unit)?) {
        // Animates view.alpha from 0 to 1 over the given duration. Because a cancelled animator
        // also reports onAnimationEnd, the end handler forces alpha to 1 and runs the callback
        // even when the fade is cut short.
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener { animation ->
                val alphaValue = animation.animatedValue as Float
                view.alpha = alphaValue
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    view.alpha = 1f
                    onAnimationEnd?.invoke()
                }
            })
            start()
        }
    }

    /**
     * 带有淡入淡出动画的背景切换。
     * @param view 要切换背景的View
     * @param newDrawable 新的背景Drawable
     * @param duration 动画持续时间，默认为300毫秒
     * @param onAnimationEnd 动画结束后的回调函数
     */
    fun fadeChangeBackground(
        view: View,
        newDrawable: Drawable,
        duration: Long = 300,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        // This is null both when the view has no background and when the background offers no
        // constant state; both cases take the fade-in path.
        val currentDrawable = view.background?.constantState?.newDrawable()?.mutate()
        if (currentDrawable == null) {
            // 没有背景可淡出，淡入新背景
            view.background = newDrawable
            // Here the View's own alpha is animated, so its content fades in together with the new
            // background.
            startFadeIn(view, duration, onAnimationEnd)
            return
        }

        val layerDrawable = LayerDrawable(arrayOf(currentDrawable, newDrawable)).apply {
            setId(0, android.R.id.background)
            setId(1, android.R.id.progress)
        }

        // The new layer starts fully transparent, so the first frame shows only the old
        // background.
        newDrawable.alpha = 0
        layerDrawable.setDrawableByLayerId(android.R.id.progress, newDrawable)
        view.background = layerDrawable

        ValueAnimator.ofInt(0, 255).apply {
            this.duration = duration
            setEvaluator(IntEvaluator())
            addUpdateListener { animation ->
                val alphaValue = animation.animatedValue as Int
                newDrawable.alpha = alphaValue
                // The view is invalidated so its background is redrawn with the new layer alpha on
                // every frame.
                view.invalidate() // 强制立刻刷新view
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // On end, including after a cancel, the layer stack is dropped and the new
                    // drawable becomes the only background. It keeps the last alpha the animator
                    // set, which is 255 after a full run.
                    view.background = newDrawable
                    onAnimationEnd?.invoke()
                }
            })
            start()
        }
    }
}
