/*
 * Lets a ViewPager's touch paging be switched off at run time. While swipeEnabled is false, both
 * touch hooks return false without reaching ViewPager.
 */
package com.evtavo.baisc.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be switched off; pages still change through setCurrentItem.
 */
class ConditionalViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var swipeEnabled = true

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    /**
     * Not intercepting leaves the touches to the child pages.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = swipeEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = swipeEnabled && super.onTouchEvent(ev)
}
