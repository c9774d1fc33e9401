// Stand-in for drake Net (com.drake.net), which no registry serves: a coroutine scope with catch/finally, cancelled
// when its lifecycle owner reaches the given event.
package com.drake.net.scope

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.utils.runMain
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : CoroutineScope {

    protected var catch: (AndroidScope.(Throwable) -> Unit)? = null
    protected var finally: (AndroidScope.(Throwable?) -> Unit)? = null

    val exceptionHandler = CoroutineExceptionHandler { _, throwable -> handleCatch(throwable) }

    override val coroutineContext: CoroutineContext = dispatcher + exceptionHandler + SupervisorJob()

    init {
        // the lifecycle takes observers on the main thread only (a scope may be started from an IO thread)
        runMain {
            lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == lifeEvent) {
                        cancel()
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        start()
        launch(EmptyCoroutineContext, block = block).invokeOnCompletion { handleFinally(it) }
        return this
    }

    protected open fun start() {}

    /** Catches the failure of the block; without it the failure goes to handleError. */
    open fun catch(block: AndroidScope.(e: Throwable) -> Unit = {}): AndroidScope {
        this.catch = block
        return this
    }

    /** Runs when the block ends, with its failure or null. */
    open fun finally(block: AndroidScope.(e: Throwable?) -> Unit = {}): AndroidScope {
        this.finally = block
        return this
    }

    protected open fun handleCatch(e: Throwable) {
        catch?.invoke(this, e) ?: handleError(e)
    }

    protected open fun handleFinally(e: Throwable?) {
        finally?.invoke(this, e)
    }

    /** The default handling of a failure nobody caught: logged. */
    open fun handleError(e: Throwable) {
        Log.e(NetConfig.logTag, e.toString(), e)
    }

    open fun cancel(cause: CancellationException? = null) {
        Net.cancelGroup(exceptionHandler)
        coroutineContext.cancel(cause)
    }

    open fun cancel(message: String, cause: Throwable? = null) = cancel(CancellationException(message, cause))
}
