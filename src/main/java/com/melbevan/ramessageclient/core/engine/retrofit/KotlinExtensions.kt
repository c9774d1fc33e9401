/*
 * Bridges remote calls and reflective method invocation into Kotlin coroutines. awaitResponse
 * suspends the caller until the remote listener delivers a Message, then converts it through
 * ResponseHandler. invokeCompat calls a reflected method either directly or, for suspend methods,
 * through invokeSuspend inside runBlocking.
 */
@file:JvmName("KotlinExtensions")

package com.melbevan.ramessageclient.core.engine.retrofit

import android.os.Message
import android.os.Parcelable
import com.melbevan.model.RaRequestTypeParameter
import com.melbevan.ramessageclient.RaClientApi
import com.melbevan.ramessageclient.core.listener.RaRemoteMessageListener
import com.melbevan.ramessageclient.core.util.ResponseHandler
import com.melbevan.ramessageservice.util.ServerUtil
import java.lang.reflect.Method
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun <T, F : Parcelable>  awaitResponse(clientPackageName: String, methodName: String,
                                                      parameters: ArrayList<RaRequestTypeParameter>, argsList: ArrayList<F>): T =
    suspendCancellableCoroutine {
        // Nothing to clean up when the caller is cancelled
        it.invokeOnCancellation {
        }
        RaClientApi.INSTANCE.remoteMethodCallAsync(clientPackageName, methodName, parameters, argsList, object : RaRemoteMessageListener {
            override fun onMessageArrived(msg: Message?) {
                // Skips resuming once the coroutine is cancelled or already resumed, so a late or
                // repeated callback does nothing.
                if (it.isActive)
                    // The cast to T is unchecked, so a mismatched type fails only where the caller
                    // uses the result.
                    it.resume(ResponseHandler.makeupMessageForRsp<Any>(msg) as T)
            }
        })
    }

internal fun Method.invokeCompat(obj: Any, vararg args: Any): Any? {
    return if (ServerUtil.isSuspendMethod(this)) {
        // Blocks the calling thread until the suspend method finishes.
        runBlocking {
            invokeSuspend(obj, *args)
        }
    } else {
        invoke(obj, *args)
    }
}


suspend fun Method.invokeSuspend(obj: Any, vararg args: Any): Any? =
    suspendCoroutineUninterceptedOrReturn { cont ->
        invoke(obj, *args, cont)
    }


inline suspend fun Exception.suspendAndThrow(): Nothing = suspendCoroutine {
    // Resumes with the exception from a Dispatchers.Default task rather than inside this call.
    Dispatchers.Default.dispatch(it.context, Runnable {
        it.resumeWithException(this)
    })
}
