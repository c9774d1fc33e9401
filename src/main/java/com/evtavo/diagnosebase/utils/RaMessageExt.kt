/*
 * Binds this app to remote message services and starts them when needed. bindService works on the
 * shared RaClientApi instance: it clears its bind listeners, calls bindSuccess at once when
 * already bound, and otherwise binds and, on failure, waits a second and calls itself on the main
 * thread with one try fewer. startServiceWhenNotRunning sends a start intent only if the named
 * service is not running.
 */
package com.evtavo.diagnosebase.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ServiceUtils
import com.drake.net.utils.withMain
import com.melbevan.ramessageclient.RaClientApi
import com.melbevan.ramessageclient.core.listener.BindStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each name pairs a package with the service class inside it; startServiceWhenNotRunning splits
 * the two again.
 */
val THINK_FILE_SERVICE =
    ComponentName("com.evtavo.thinkfile", "com.evtavo.thinkfile.service.RaMessageThinkFileServer")

val DOWNLOAD_SERVICE =
    ComponentName("com.evtavo.download", "com.evtavo.download.service.RaMessageDownloadServer")

/**
 * With the default of 3, a service that keeps failing is tried at counts 3, 2 and 1, and the call
 * at 0 ends without calling bindSuccess.
 */
fun Context.bindService(componentName: ComponentName, retryCount: Int = 3, bindSuccess: () -> Unit) {
    if (retryCount > 0) {
        // Drops listeners left by earlier tries, so only the one added below reports this attempt.
        RaClientApi.INSTANCE.clearAllBindStateListener()
        if (RaClientApi.INSTANCE.isBoundToService(this.packageName)) {
            Log.e("Forgone", "【非首次】服务绑定成功")
            bindSuccess()
        } else {
            Log.e("Forgone", "尝试绑定服务")
            RaClientApi.INSTANCE.bindRaConnectionService(this, componentName,
                object : BindStateListener {
                    override fun onDisconnectedFromRaServices(disconnectedReason: Int) {
                        Log.e("Forgone", "【首次】onDisconnectedFromRaServices")
                    }

                    override fun onConnectedToRaServices() {
                        Log.e("Forgone", "【首次】服务绑定成功")
                        bindSuccess()
                    }

                    override fun onConnectRaServicesFailed() {
                        Log.e("Forgone", "【首次】服务绑定失败，尝试递归绑定服务,剩余尝试次数:$retryCount")
                        //连接app端消息服务失败将重试，这里进行计数，到达限定值不再重试
                        if (retryCount > 0) {
                            CoroutineScope(Dispatchers.IO).launch {
                                delay(1000)
                                withMain {
                                    this@bindService.bindService(
                                        componentName, retryCount - 1,
                                        bindSuccess
                                    )
                                }
                            }
                        }
                    }
                })
        }
    } else {
        RaClientApi.INSTANCE.clearAllBindStateListener()
    }
}


fun Context.startServiceWhenNotRunning(
    componentName: ComponentName
) {
    val className = componentName.className
    val running = ServiceUtils.isServiceRunning(className)
    if (!running) {
        // The class name is used as the intent action, and setPackage keeps the intent inside the
        // service's own package.
        val intent = Intent(className)
        intent.setPackage(componentName.packageName)
        // From API 26, startForegroundService is used, and the started service then has to call
        // startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.startForegroundService(intent)
        } else {
            this.startService(intent)
        }
    } else {
        LogUtils.eTag("RaMessage", "服务已启动，跳转启动服务过程")
    }
}
