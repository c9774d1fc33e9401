/*
 * Runs one-shot property animations on a single View. Each public call builds an AnimationConfig
 * and hands it to the private animate, which drives a ValueAnimator and writes every frame into
 * the chosen View property. A null view turns a call into a no-op. Durations come from two fixed
 * lengths, and translation distances fall back to two fixed pixel amounts when none is given. Some
 * calls return the object itself for chaining, but each call starts its own animator, which is
 * neither stored nor returned.
 */
package com.evtavo.baseres.util.anim

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.children
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

object CommonViewAnimator {

    // 动画时间
    private const val ANIM_TIME_LONG = 1000L
    private const val ANIM_TIME_SHORT = 100L

    // 布局平移偏移量
    private const val ANIM_TRANSLATE_VALUE_LONG = 500f
    private const val ANIM_TRANSLATE_VALUE_SHOT = 300f

    /**
     * Selects which View property the animated value is written to; SCALE writes the same value to
     * both axes.
     */
    enum class AnimType {
        TRANSLATE_X,
        TRANSLATE_Y,
        SCALE,
        SCALE_X,
        SCALE_Y,
        ALPHA,
        ROTATE

    }

    /**
     * Holds everything animate needs for one run. startValue and endValue are in the unit of the
     * chosen property (pixels, scale factor, alpha from 0 to 1, degrees), and repeatCount and
     * repeatMode take ValueAnimator constants such as INFINITE and REVERSE.
     */
    data class AnimationConfig(
        val propertyType: AnimType,
        val duration: Long,
        val startValue: Float,
        val endValue: Float,
        val delay: Long = 0,
        val interpolator: TimeInterpolator = LinearInterpolator(),
        val repeatCount: Int = 0,
        val repeatMode: Int = ValueAnimator.RESTART,
        val onAnimationStart: (() -> Unit)? = null,
        val onAnimationRepeat: (() -> Unit)? = null,
        val onAnimationEnd: (() -> Unit)? = null
    )

    /**
     * Builds a float ValueAnimator from startValue to endValue, applies the timing and repeat
     * settings, and starts it at once; the caller never gets the animator back.
     */
    private fun animate(view: View, config: AnimationConfig) {
        val animator = ValueAnimator.ofFloat(config.startValue, config.endValue).apply {
            duration = config.duration
            startDelay = config.delay
            interpolator = config.interpolator
            repeatCount = config.repeatCount
            repeatMode = config.repeatMode
        }

        /**
         * Each frame writes the interpolated value straight into the view, so whatever the
         * property held before is overwritten from the first frame.
         */
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            when (config.propertyType) {
                AnimType.TRANSLATE_X -> view.translationX = value
                AnimType.TRANSLATE_Y -> view.translationY = value
                AnimType.SCALE -> {
                    view.scaleX = value
                    view.scaleY = value
                }

                AnimType.SCALE_X -> view.scaleX = value
                AnimType.SCALE_Y -> view.scaleY = value
                AnimType.ALPHA -> view.alpha = value
                AnimType.ROTATE -> view.rotation = value
            }
        }

        /**
         * A separate listener is added for each callback only when that callback is non-null, so
         * unused callbacks add no listeners.
         */
        config.onAnimationStart?.let { start ->
            animator.addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    start.invoke()
                }
            })
        }

        config.onAnimationRepeat?.let { repeat ->
            animator.addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    repeat.invoke()
                }

            })
        }

        config.onAnimationEnd?.let { end ->
            animator.addListener(object : android.animation.AnimatorListenerAdapter() {
                // Overrides the two-argument end callback, which also reports whether the animator
                // ran in reverse; that flag is ignored here.
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    end.invoke()
                }
            })
        }

        /**
         * ValueAnimator must run on a thread with a Looper, normally the main thread, so every
         * public call inherits that requirement.
         */
        animator.start()
    }

    /**
     * 透明度动画
     * @param view 视图
     * @param isIn 是否显示
     * @param onAnimationStart 动画开始回调
     * @param onAnimationEnd 动画结束回调
     */
    fun alpha(
        view: View?,
        isIn: Boolean = true,
        isDurationLong: Boolean = false,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ): CommonViewAnimator {
        // A fade-in first makes the view fully transparent and VISIBLE so it does not flash at its
        // old alpha. A fade-out leaves visibility untouched, so the view ends at alpha 0 but stays
        // VISIBLE.
        if (view != null) {
            if (isIn) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
            }
            val duration = if (isDurationLong) ANIM_TIME_LONG else ANIM_TIME_SHORT
            animate(
                view, AnimationConfig(
                    AnimType.ALPHA,
                    duration,
                    if (isIn) 0f else 1f,
                    if (isIn) 1f else 0f,
                    onAnimationStart = onAnimationStart,
                    onAnimationEnd = onAnimationEnd
                )
            )
        }

        // Returned even when view is null, so a chain of calls still compiles and runs.
        return this
    }

    /**
     * 旋转动画
     * @param view 视图
     * @param degree 旋转角度
     * @param onAnimationStart 动画开始回调
     * @param onAnimationEnd 动画结束回调
     */
    fun rotate(
        view: View?,
        degree: Float,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        if (view != null) {
            // The rotation always starts at 0 degrees rather than the view's current rotation, so
            // a second call with 90 goes from 0 to 90 again, not from 90 to 180.
            animate(
                view,
                AnimationConfig(
                    AnimType.ROTATE,
                    ANIM_TIME_SHORT,
                    0f,
                    degree,
                    interpolator = AccelerateInterpolator(),
                    onAnimationStart = onAnimationStart,
                    onAnimationEnd = onAnimationEnd
                )
            )
        }
    }

    /**
     * 缩放动画
     * @param view 视图
     * @param startValue 起始比例
     * @param endValue 结束比例
     * @param onAnimationStart 动画开始回调
     * @param onAnimationEnd 动画结束回调
     */
    fun scale(
        view: View?,
        startValue: Float = 0f,
        endValue: Float = 0f,
        isDurationLong: Boolean = false,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ): CommonViewAnimator {
        // Start and end both default to 0, so the caller must pass at least endValue to see the
        // view. From 0 to 1 the view grows out of nothing, speeding up as it goes.
        if (view != null) {
            animate(
                view,
                AnimationConfig(
                    AnimType.SCALE,
                    if (isDurationLong) ANIM_TIME_LONG else ANIM_TIME_SHORT,
                    startValue,
                    endValue,
                    interpolator = AccelerateInterpolator(),
                    onAnimationStart = onAnimationStart,
                    onAnimationEnd = onAnimationEnd
                )
            )
        }
        return this
    }

    /**
     * 缩放动画
     * @param view 视图
     * @param endValue 结束比例
     * @param onAnimationStart 动画开始回调
     * @param onAnimationEnd 动画结束回调
     */
    fun scaleBounce(
        view: View?,
        endValue: Float,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        if (view != null) {
            // The positional 0, INFINITE and REVERSE fill delay, repeatCount and repeatMode, so
            // the view pulses forever: from 1 to endValue in one second, then back in the next.
            // Because the repeat never ends the animator by itself, onAnimationEnd runs only if
            // the animator is ended.
            animate(
                view,
                AnimationConfig(
                    AnimType.SCALE,
                    ANIM_TIME_LONG,
                    1f,
                    endValue,
                    0,
                    interpolator = AccelerateInterpolator(),
                    ValueAnimator.INFINITE,
                    ValueAnimator.REVERSE,
                    onAnimationStart = onAnimationStart,
                    onAnimationEnd = onAnimationEnd
                )
            )
        }
    }


    fun translateToCenterX(
        view: View?,
        centerX: Float,
        isDurationLong: Boolean = false,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        if (view == null) return
        // The end offset is centerX minus the view's x and half its width, and the animation runs
        // from 0 because isIn is false. For x 100, width 200 and centerX 500 the offset is 300,
        // leaving the left edge at 400 and the center at 500. width / 2 is integer division, so an
        // odd width loses half a pixel, and the direction and distance arguments do not change the
        // result.
        translateX(
            view,
            false,
            (centerX - view.x) < 0,
            isDurationLong,
            transVale = abs(centerX - view.x - view.width / 2),
            endVale = centerX - view.x - view.width / 2,
            onAnimationStart = onAnimationStart,
            onAnimationEnd = onAnimationEnd
        )
    }

    /**
     * 水平移动动画
     * @param view 视图
     * @param isIn 是否移入屏幕
     * @param isLeft 移动方向
     * @param isTranslateLong 移动距离
     * @param transVale 移动距离
     * @param onAnimationStart 动画开始回调
     * @param onAnimationEnd 动画结束回调
     */
    fun translateX(
        view: View?, isIn: Boolean, isLeft: Boolean,
        isDurationLong: Boolean = false,
        isTranslateLong: Boolean = false,
        transVale: Float = 0f,
        endVale: Float = 0f,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ): CommonViewAnimator {
        if (view != null) {
            val duration = if (isDurationLong) ANIM_TIME_LONG else ANIM_TIME_SHORT
            var trans = transVale
            // !(transVale > 0) also catches negative values and NaN, so only a positive distance
            // overrides the default of 300 or 500.
            if (!(transVale > 0)) trans =
                if (isTranslateLong) ANIM_TRANSLATE_VALUE_LONG else ANIM_TRANSLATE_VALUE_SHOT

            // With isIn true the view starts trans pixels to the right when isLeft, or to the left
            // otherwise, and slides to endVale. With isIn false it starts at 0 and goes to
            // endVale, so isLeft and trans have no effect, and the default endVale of 0 gives no
            // movement.
            animate(
                view,
                AnimationConfig(
                    AnimType.TRANSLATE_X,
                    duration,
                    // 起始点
                    if (isLeft)
                        if (isIn) trans else 0f
                    else
                        if (isIn) -1 * trans else 0f,
                    endVale,
                    interpolator = AccelerateInterpolator(),
                    onAnimationStart = onAnimationStart,
                    onAnimationEnd = onAnimationEnd
                )
            )
        }

        return this
    }

    /**
     * 垂直移动动画
     * @param view 视图
     * @param isIn 是否移入屏幕
     * @param isUp 移动方向
     * @param onAnimationStart 动画开始回调
     * @param onAnimationEnd 动画结束回调
     */
    fun translateY(
        view: View?, isIn: Boolean, isUp: Boolean,
        isDurationLong: Boolean = false,
        isTranslateLong: Boolean = false,
        transVale: Float = 0f,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        if (view != null) {
            val duration = if (isDurationLong) ANIM_TIME_LONG else ANIM_TIME_SHORT
            var trans = transVale
            if (!(transVale > 0)) trans =
                if (isTranslateLong) ANIM_TRANSLATE_VALUE_LONG else ANIM_TRANSLATE_VALUE_SHOT
            // A slide in ends at 0, starting trans pixels below (isUp) or above. A slide out goes
            // from 0 to trans pixels above (isUp) or below, since positive translationY points
            // down. For isUp, isIn and the defaults, translationY runs from 300 to 0. No
            // interpolator is given, so the motion is linear, unlike translateX.
            animate(
                view, AnimationConfig(
                    AnimType.TRANSLATE_Y,
                    duration,
                    // 起始点
                    if (isUp)
                        if (isIn) trans else 0f
                    else
                        if (isIn) -1 * trans else 0f,
                    if (isUp)
                        if (isIn) 0f else -1 * trans
                    else
                        if (isIn) 0f else trans,
                    onAnimationStart = onAnimationStart,
                    onAnimationEnd = onAnimationEnd
                )
            )
        }
    }

    /**
     * 垂直移动动画
     * @param view 视图
     * @param isIn 是否移入屏幕
     * @param isUp 移动方向
     */
    fun translateYAndAlphaDown(
        view: View?,
        isIn: Boolean,
        isUp: Boolean,
        isDurationLong: Boolean = false,
        isTranslateLong: Boolean = false,
        transVale: Float = 0f,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        if (view != null) {
            // Alpha is forced to 0 even for a slide out, before either animator starts.
            view.alpha = 0f
            val duration = if (isDurationLong) ANIM_TIME_LONG else ANIM_TIME_SHORT
            var trans = transVale
            if (!(transVale > 0)) trans =
                if (isTranslateLong) ANIM_TRANSLATE_VALUE_LONG else ANIM_TRANSLATE_VALUE_SHOT
            // Two animators with the same duration start back to back and run side by side. The
            // callbacks go only on the translation animator, so they report when the movement
            // starts and ends.
            animate(
                view, AnimationConfig(
                    AnimType.ALPHA,
                    duration,
                    if (isIn) 0f else 1f,
                    if (!isIn) 0f else 1f
                )
            )
            // The end values match translateY: 0 on the way in, and minus trans (isUp) or plus
            // trans on the way out.
            animate(
                view, AnimationConfig(
                    AnimType.TRANSLATE_Y,
                    duration,
                    // 起始点
                    if (isUp)
                        if (isIn) trans else 0f
                    else
                        if (isIn) -1 * trans else 0f,
                    if (isUp)
                        if (!isIn) -1f * trans else 0f
                    else
                        if (isIn) 0f else trans,
                    onAnimationStart = onAnimationStart,
                    onAnimationEnd = onAnimationEnd
                )
            )

        }
    }

    fun alpha(view: ViewGroup?): CommonViewAnimator {
        // Dispatchers.Main posts the block instead of running it in place, so this returns before
        // any child starts fading, even when called on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // Only children that are already VISIBLE fade in. Each child is typed as View, so the
            // single-view alpha runs with its defaults (fade in, short duration), and nested
            // groups are not walked.
            view?.children?.forEach { childView ->
                if (childView.visibility == View.VISIBLE) {
                    alpha(childView)
                }
            }
        }
        return this
    }
}
