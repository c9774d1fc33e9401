package com.melbevan.ramessageclient

import android.content.ComponentName
import android.content.Context
import com.melbevan.ramessageclient.core.listener.BindStateListener
import java.lang.reflect.Proxy

/**
 * Client of the RaMessage service of another vendor app (ThinkFile). That app is never installed
 * here, so no bind succeeds and every call through a created service fails.
 */
class RaClientApi {

    fun <T> create(context: Context, service: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, _ ->
            throw IllegalStateException("RaMessage service not bound: " + method.name)
        } as T
    }

    fun bindRaConnectionService(context: Context, componentName: ComponentName, listener: BindStateListener) {
        listener.onConnectRaServicesFailed()
    }

    fun isBoundToService(packageName: String): Boolean = false

    // No listener is kept: a bind fails at once.
    fun clearAllBindStateListener() {
    }

    companion object {
        @JvmStatic
        val INSTANCE: RaClientApi by lazy { RaClientApi() }
    }
}
