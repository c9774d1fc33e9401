/*
 * Asks another component to install APKs through broadcasts and routes the results back to
 * listeners. sendInstallBroadcast stores the listener under its package name and sends
 * mia_control_installApp. While registered, the receiver handles mia_control_installApp_result by
 * calling the listener stored under that package name and then removing it. A second request for
 * the same package replaces the earlier listener.
 */
package com.evtavo.baisc.utils.apkinstall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat
import java.io.File
import java.util.HashMap

object ApkInstall {
    const val GUARD_PACKAGE_NAME = "com.evtavo.guard"
    private val installListenerMap = HashMap<String, InstallListener>()

    /**
     * 安装APK文件
     */
    fun sendInstallBroadcast(
        context: Context,
        packageName: String = "",
        version: String = "",
        file: File,
        callback: InstallListener
    ) {
        LogUtils.e("ApkInstall", "发送安装广播:$packageName")
        // The listener waits here until a result arrives for the same package name. The default
        // empty packageName stores it under "".
        installListenerMap[packageName] = callback
        Log.e("install", installListenerMap.keys.toString())
        val intent = Intent("mia_control_installApp")
        intent.putExtra("apk_package", packageName)
        intent.putExtra("apkName", Uri.fromFile(file))
        // isInstallMainApk, which carries version, is only added when the target package is this
        // app itself.
        if (context.packageName == packageName) {
            intent.putExtra("isInstallMainApk", version)
        }
        context.sendBroadcast(intent)
    }

    private val installReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Only returnCode 1 counts as success, and a missing extra defaults to -1, which is
            // reported as failure. A missing packageName becomes "" and matches only a listener
            // stored under "". Each listener is removed after its first call and always receives
            // an empty version.
            val returnCode = intent.getIntExtra("returnCode", -1)
            val packageName = intent.getStringExtra("packageName") ?: ""
            Log.e("install", "收到安装结果广播 returnCode=${returnCode}" + "packageName=$packageName")
            installListenerMap[packageName]?.let {
                it.callback(returnCode == 1, packageName, "")
                installListenerMap.remove(packageName)
            }
        }
    }

    private var mInstallReceiver: BroadcastReceiver? = installReceiver

    /**
     * Guards against registering the receiver twice.
     */
    private var isRegister = false

    /**
     * 注册安装广播
     */
    fun registerInstallReceiver(context: Context) {
        if (!isRegister) {
            isRegister = true
            // The receiver is reassigned because unRegisterInstallReceiver sets this field to
            // null.
            mInstallReceiver = installReceiver
            ReceiverRegisterCompat.registerReceiver(
                context,
                mInstallReceiver,
                IntentFilter("mia_control_installApp_result")
            )
        }
    }

    /**
     * 销毁广播
     */
    fun unRegisterInstallReceiver(context: Context) {
        try {
            // The finally block clears the flag and the reference even if unregistering throws, so
            // a later register call registers again.
            isRegister = false
            context.unregisterReceiver(mInstallReceiver)
        }catch (e:Exception){
            e.printStackTrace()
        }finally {
            mInstallReceiver = null
            isRegister = false
        }
    }

}
