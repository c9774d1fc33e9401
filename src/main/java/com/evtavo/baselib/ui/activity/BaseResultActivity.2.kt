package com.evtavo.baselib.ui.activity

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

// Runs block on click, ignoring further clicks for 500 ms afterwards.
fun LifecycleOwner.click(view: View, block: () -> Unit) {
    // One flag per view, shared by every click.
    var isClick = false
    view.setOnClickListener {
        lifecycleScope.launch {
            flow {
                emit("")
            }.filter {
                !isClick
            }.collect {
                isClick = true
                block.invoke()
                // Clicks arriving while block runs or within 500 ms after it returns see the flag
                // set and are dropped.
                delay(500)
                isClick = false
            }
        }
    }
}
