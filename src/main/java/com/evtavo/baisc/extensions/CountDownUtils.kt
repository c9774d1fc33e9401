/*
 * Runs a countdown in the Scene's lifecycleScope and returns its Job. start gets the launching
 * scope before the first tick, next gets each value, and end runs on finish, cancellation or
 * failure, with failures swallowed by catch.
 */
package com.evtavo.baisc.extensions

import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.Scene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * @param time 总时间
 */
@ExperimentalCoroutinesApi
fun Scene.countDown(
    time: Int = 60,
    start: (CoroutineScope) -> Unit,
    end: () -> Unit,
    next: (Int) -> Unit
): Job = lifecycleScope.launch {
    flow {
        // Each value waits one second first, so time = 3 gives 3, 2, 1, 0 over four seconds.
        for (i in time downTo 0) {
            delay(1000)
            emit(i)
        }
    }.onStart {
        start(this@launch)
    }.onCompletion {
        end()
    }.catch { }.collect {
        next(it)
    }
}
