/*
 * Adds TextView and ImageView extensions: click wrappers that block repeat clicks for 200 ms or
 * gate on network connectivity, a countdown label, styled text appending, and rounded
 * GradientDrawable backgrounds with optional padding. The TextView setNetworkCheckListener is
 * built on setDoubleClickCheckListener, so network-checked clicks are also debounced. JvmName
 * makes Java callers see these as static methods of a class named TextView.
 */
@file:JvmName("TextView")

package com.evtavo.baseres.expand

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.evtavo.baseres.log.Util
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.tt.baseres.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "TextViewExpendFunction"

/**
 * 统一控制TextView防止重复点击：
 * 点击后isClickable=false，200ms后再将属性修改回true
 */
fun TextView.setDoubleClickCheckListener(listener: View.OnClickListener?): View.OnClickListener? {
    if (!this.isClickable) this.isClickable = true // 保险起见，设置时默认设置为true。
    this.setOnClickListener {
        // The listener runs before clickability is cleared, so if it sets isClickable itself, that
        // value is overwritten here.
        listener?.onClick(this)
        this.isClickable = false // 防止快速点击造成的问题。
        this.postDelayed({ this.isClickable = true }, 200)
    }
    // Returns the caller's listener, not the wrapper that was installed.
    return listener
}

fun TextView.countDown(
    time: Int = 10,
    skip: Boolean = true,
    firstDelay: Boolean = true, delayInterval: Long = 1000L,
    action: ((View) -> Unit)? = null
) {
    // A disabled view is treated as already counting, so the call is ignored. With skip false the
    // view stays disabled until the count ends. With skip true it stays enabled throughout.
    if (!this.isEnabled) return
    if (!skip) this.isEnabled = false
    this.postDelayed(object : Runnable {
        private var count = time
        // Captures the label when countDown is called, so each tick appends the count to the
        // original text and the last tick restores it.
        private var defaultContent = text

        // With time 3 and label "Get", the ticks show "Get(3)", "Get(2)" and "Get(1)". At count 0
        // the action runs, the view is re-enabled and "Get" is restored, with nothing more posted.
        // If time is 0 or less, the first tick finishes at once.
        override fun run() {
            if (count <= 0) {
                action?.invoke(this@countDown)
            }
            this@countDown.let {
                val content = run {
                    if (count <= 0) {
                        it.isEnabled = true
                        defaultContent
                    } else {
                        // Later ticks always wait 1000 ms, because delayInterval only sets the
                        // first delay.
                        it.postDelayed({ this.run() }, 1000L)
                        val res = ("$defaultContent(${count})")
                        res
                    }
                }
                it.text = content
                count--
            }
        }
    }, if (firstDelay) delayInterval else 0)
}

fun TextView.setPhTypeFace() = this.run {
    // Loads the font from assets on every call. The view is returned for chaining.
    val typeface = Typeface.createFromAsset(context.assets, "font/ph_bold.ttf")
    setTypeface(typeface)
    this
}

fun TextView.appendTextWithStyleChange(appendText: String, color: Int = currentTextColor, newTextSize: Float = 0f, typeface: Typeface? = getTypeface(), isBold: Boolean = false): TextView {
    if (appendText.isEmpty()) return this
    val length = appendText.length
    val contentColor = SpannableString(appendText)
    if (typeface != null) {
        // TypefaceSpan only accepts a Typeface object from API 28. Older versions get the serif
        // family instead, and the passed typeface is ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 高版本
            contentColor.setSpan(TypefaceSpan(typeface), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        } else {
            // 低版本
            contentColor.setSpan(TypefaceSpan("serif"), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
    if (isBold) {
        contentColor.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    contentColor.setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    // A newTextSize of 0 keeps the view's textSize, which is already in pixels. Any other value
    // goes through CommonUtils.sp2px first.
    contentColor.setSpan(AbsoluteSizeSpan(if (newTextSize == 0f) this.textSize.toInt() else CommonUtils.sp2px(newTextSize)), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    this.append(contentColor)
    return this
}

/**
 * 统一控制TextView是否支持网络判断
 */
fun TextView.setNetworkCheckListener(listener: View.OnClickListener?) {
    val checkClickListener = listener
    // Offline clicks also trigger the 200 ms lockout, even though they only show the error toast.
    setDoubleClickCheckListener(View.OnClickListener {
        if (Util.isNetworkConnected(context)) {
            checkClickListener?.onClick(this)
        } else {
            ToastUtil.showError(R.string.net_error)
        }
    })
}

/**
 * The radius goes through CommonUtils.dp2px and is set on all four corners as x,y pairs, hence
 * eight values. A colorId of 0 or less gives a fill of color 0, which is transparent. A negative
 * padding, the default, keeps the current padding on that axis.
 */
fun TextView.setRoundBg(radius: Float, @ColorRes colorId: Int, paddingTopAndBottom: Float = -1f, paddingLeftAndRight: Float = -1f) = this.run {
    val r = CommonUtils.dp2px(radius)
    val shape = GradientDrawable()
    shape.cornerRadii = floatArrayOf(r, r, r, r, r, r, r, r)
    shape.setColor(if (colorId > 0) ContextCompat.getColor(context, colorId) else 0)
    shape.setStroke(0, colorId)
    setPadding(
        if (paddingLeftAndRight >= 0) CommonUtils.dp2px(paddingLeftAndRight).toInt() else paddingLeft,
        if (paddingTopAndBottom >= 0) CommonUtils.dp2px(paddingTopAndBottom).toInt() else paddingTop,
        if (paddingLeftAndRight >= 0) CommonUtils.dp2px(paddingLeftAndRight).toInt() else paddingRight,
        if (paddingTopAndBottom >= 0) CommonUtils.dp2px(paddingTopAndBottom).toInt() else paddingBottom
    )
    background = shape
    this
}

fun TextView.setRoundBgWithStoke(radius: Float, @ColorRes colorId: Int, stoke: Int, paddingTopAndBottom: Float = -1f, paddingLeftAndRight: Float = -1f) = this.run {
    val r = CommonUtils.dp2px(radius)
    val shape = GradientDrawable()
    shape.cornerRadii = floatArrayOf(r, r, r, r, r, r, r, r)
    // Only the outline is drawn and no fill color is set. A negative stoke is clamped to 0, and
    // stoke is used as a pixel width with no dp conversion. Unlike setRoundBg, colorId is always
    // resolved.
    shape.setStroke(Math.max(stoke, 0), ContextCompat.getColor(context, colorId))
    setPadding(
        if (paddingLeftAndRight >= 0) CommonUtils.dp2px(paddingLeftAndRight).toInt() else paddingLeft,
        if (paddingTopAndBottom >= 0) CommonUtils.dp2px(paddingTopAndBottom).toInt() else paddingTop,
        if (paddingLeftAndRight >= 0) CommonUtils.dp2px(paddingLeftAndRight).toInt() else paddingRight,
        if (paddingTopAndBottom >= 0) CommonUtils.dp2px(paddingTopAndBottom).toInt() else paddingBottom
    )
    background = shape
    this
}

fun TextView.setRoundBg(leftTopRadius: Float, leftBottomRadius: Float, rightTopRadius: Float, rightBottomRadius: Float, @ColorRes colorId: Int, paddingTopAndBottom: Float = -1f, paddingLeftAndRight: Float = -1f) = this.run {
    val shape = GradientDrawable()
    // These radii are used as given, with no dp conversion. The array runs top-left, top-right,
    // bottom-right, bottom-left, which differs from the parameter order.
    shape.cornerRadii = floatArrayOf(leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius)
    shape.setColor(if (colorId > 0) ContextCompat.getColor(context, colorId) else 0)
    shape.setStroke(0, colorId)
    setPadding(
        if (paddingLeftAndRight >= 0) CommonUtils.dp2px(paddingLeftAndRight).toInt() else paddingLeft,
        if (paddingTopAndBottom >= 0) CommonUtils.dp2px(paddingTopAndBottom).toInt() else paddingTop,
        if (paddingLeftAndRight >= 0) CommonUtils.dp2px(paddingLeftAndRight).toInt() else paddingRight,
        if (paddingTopAndBottom >= 0) CommonUtils.dp2px(paddingTopAndBottom).toInt() else paddingBottom
    )
    background = shape
    this
}

/**
 * 统一控制ImageView是否支持网络判断
 */
fun ImageView.setNetworkCheckListener(listener: View.OnClickListener?) {
    // Unlike the TextView version, these clicks are not debounced.
    this.setOnClickListener {
        if (Util.isNetworkConnected(context)) {
            listener?.onClick(this)
        } else {
            ToastUtil.showError(R.string.net_error)
        }
    }
}

/**
 * 长按一定时间后监听
 */
@SuppressLint("ClickableViewAccessibility")
fun ImageView.setOnLongTouchListener(function: () -> Unit) {
    // Starts as an idle scope so an UP before any DOWN has something to cancel. Each DOWN replaces
    // it with a fresh scope, and only the latest one is cancelled.
    var job: CoroutineScope = MainScope()
    this.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            // function fires after 5 s of holding. ACTION_UP or ACTION_CANCEL cancels it.
            job = MainScope().apply {
                launch {
                    delay(5000)
                    function()
                }
            }
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            job.cancel()
        }
        // Returning true consumes every touch event, so the view's normal click handling never
        // receives them.
        true
    }
}
