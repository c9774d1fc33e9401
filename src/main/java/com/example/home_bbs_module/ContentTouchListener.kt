package com.example.home_bbs_module

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * The content field of the publish screens (their binding is passed) scrolls its own text: while a finger is on it
 * and the text can scroll, the page's scroll view does not take the move; lifting the finger gives it back.
 */
class ContentTouchListener(binding: ViewDataBinding) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
            v.parent?.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
        }
        return false
    }
}
