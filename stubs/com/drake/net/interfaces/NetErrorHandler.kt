// Stand-in for drake Net (com.drake.net), which no registry serves: what a scope does with an uncaught failure.
package com.drake.net.interfaces

import android.util.Log
import android.view.View
import com.drake.net.NetConfig

interface NetErrorHandler {

    /** A failure of a scope that has no catch of its own. */
    fun onError(e: Throwable) {
        Log.e(NetConfig.logTag, e.toString(), e)
    }

    /** A failure of a scope bound to a view (state layout, refresh layout). */
    fun onStateError(e: Throwable, view: View) {
        onError(e)
    }

    companion object DEFAULT : NetErrorHandler
}
