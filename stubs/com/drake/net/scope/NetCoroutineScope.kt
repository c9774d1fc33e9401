// Stand-in for drake Net (com.drake.net), which no registry serves: the scope of network requests; failures nobody
// caught go to NetConfig.errorHandler.
package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

open class NetCoroutineScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : AndroidScope(lifecycleOwner, lifeEvent, dispatcher) {

    protected var preview: (suspend CoroutineScope.() -> Unit)? = null
    protected var previewBreakError = false

    /** True once the preview block has run without failing. */
    var previewSucceed = false
        protected set

    override fun launch(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        start()
        launch(EmptyCoroutineContext) {
            preview?.let {
                try {
                    it()
                    previewSucceed = true
                } catch (e: Exception) {
                    previewSucceed = false
                }
            }
            block()
        }.invokeOnCompletion { handleFinally(it) }
        return this
    }

    /** Runs [block] before the request block (e.g. shows local data); with breakError, a failure after a
     *  successful preview is not reported. */
    fun preview(breakError: Boolean = false, block: suspend CoroutineScope.() -> Unit): AndroidScope {
        previewBreakError = breakError
        preview = block
        return this
    }

    override fun handleCatch(e: Throwable) {
        if (previewBreakError && previewSucceed) return
        super.handleCatch(e)
    }

    override fun handleError(e: Throwable) {
        NetConfig.errorHandler.onError(e)
    }
}
