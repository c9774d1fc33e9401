package com.melbevan.ramessageclient

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Parcelable
import com.melbevan.model.RaRequestTypeParameter
import com.melbevan.ramessageclient.core.engine.retrofit.awaitResponse
import com.melbevan.ramessageclient.core.listener.BindStateListener
import com.melbevan.ramessageclient.core.listener.BindStateListenerManager
import com.melbevan.ramessageclient.core.listener.RaRemoteMessageListener
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Client of the RaMessage service of another vendor app (ThinkFile, download): it binds the app's service and calls
 * the suspend methods of an IRaMessageInterface over a Messenger. A request carries the method name (METHOD_KEY) and
 * its arguments as text (ARGS_KEY, each a Bundle with ARG_KEY), arg1 the call's id; the answer carries the same arg1
 * and the value as ResponseHandler reads it. Where the app is not installed the bind fails.
 */
class RaClientApi {

    // The service Messenger each client package is bound to, and the calls waiting for their answer by id.
    private val services = HashMap<String, Messenger>()
    private val waiting = HashMap<Int, RaRemoteMessageListener>()
    private var nextCallId = 0
    private val replies = Messenger(Handler(Looper.getMainLooper()) { msg ->
        synchronized(waiting) { waiting.remove(msg.arg1) }?.onMessageArrived(msg)
        true
    })

    fun <T> create(context: Context, service: Class<T>): T {
        val clientPackageName = context.packageName
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { proxy, method, args ->
            // Methods of Object are answered here and are not sent to the service.
            if (method.declaringClass == Any::class.java) return@newProxyInstance when (method.name) {
                "equals" -> proxy === args?.getOrNull(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> service.name + "@" + Integer.toHexString(System.identityHashCode(proxy))
            }
            // Every method of a RaMessage interface is a suspend one: its continuation comes last.
            val continuation = args?.lastOrNull() as? Continuation<Any?>
                ?: throw IllegalStateException("RaMessage method is not a suspend one: " + method.name)
            val argsList = ArrayList(args.dropLast(1).map { Bundle().apply { putString(ARG_KEY, it?.toString()) } })
            val call: suspend () -> Any? = {
                awaitResponse<Any?, Bundle>(clientPackageName, method.name, ArrayList<RaRequestTypeParameter>(), argsList)
            }
            call.startCoroutineUninterceptedOrReturn(continuation)
        } as T
    }

    fun <F : Parcelable> remoteMethodCallAsync(
        clientPackageName: String, methodName: String, parameters: ArrayList<RaRequestTypeParameter>,
        argsList: ArrayList<F>, listener: RaRemoteMessageListener
    ) {
        val service = services[clientPackageName]
        if (service == null) {
            listener.onMessageArrived(null)
            return
        }
        val callId = synchronized(waiting) { nextCallId++.also { waiting[it] = listener } }
        service.send(Message.obtain(null, 0, callId, 0).apply {
            data = Bundle().apply {
                putString(METHOD_KEY, methodName)
                putParcelableArrayList(ARGS_KEY, argsList)
            }
            replyTo = replies
        })
    }

    fun bindRaConnectionService(context: Context, componentName: ComponentName, listener: BindStateListener) {
        val clientPackageName = context.packageName
        BindStateListenerManager.INSTANCE.add(clientPackageName, listener)
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                // No binder: nothing serves that component.
                if (binder == null) {
                    BindStateListenerManager.INSTANCE.getAllListener(clientPackageName).forEach { it.onConnectRaServicesFailed() }
                    return
                }
                services[clientPackageName] = Messenger(binder)
                BindStateListenerManager.INSTANCE.getAllListener(clientPackageName).forEach { it.onConnectedToRaServices() }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                services.remove(clientPackageName)
                BindStateListenerManager.INSTANCE.getAllListener(clientPackageName).forEach { it.onDisconnectedFromRaServices(0) }
            }
        }
        if (!context.bindService(Intent().setComponent(componentName), connection, Context.BIND_AUTO_CREATE)) {
            BindStateListenerManager.INSTANCE.getAllListener(clientPackageName).forEach { it.onConnectRaServicesFailed() }
        }
    }

    fun isBoundToService(packageName: String): Boolean = services.containsKey(packageName)

    fun clearAllBindStateListener() {
        BindStateListenerManager.INSTANCE.clearAll()
    }

    companion object {
        const val METHOD_KEY = "message_bundle_method_key"
        const val ARGS_KEY = "message_bundle_args_key"
        const val ARG_KEY = "message_bundle_arg_key"

        @JvmStatic
        val INSTANCE: RaClientApi by lazy { RaClientApi() }
    }
}
