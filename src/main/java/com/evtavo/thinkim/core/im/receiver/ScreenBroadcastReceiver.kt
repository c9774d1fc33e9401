/*
 * Reacts to screen broadcasts on behalf of the IM connection. Only screen-on does real work: it
 * resets the service's reconnect count, then sends a ping and a connection check through the
 * client's chat manager. Screen-off and unlock are only logged.
 */
package com.evtavo.thinkim.core.im.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.service.IMService

class ScreenBroadcastReceiver : BroadcastReceiver() {

    private var action: String? = null

    override fun onReceive(context: Context?, intent: Intent) {

        action = intent.action

        if (Intent.ACTION_SCREEN_ON == action) {
            // 屏幕打开
            XLog.e("屏幕打开")
            IMService.resetReConnectCount()
            ThinkClient.getInstance().chatManager.sendPing()
            ThinkClient.getInstance().chatManager.checkConnect()
        } else if (Intent.ACTION_SCREEN_OFF == action) {
            // 屏幕锁屏
            XLog.e("屏幕锁屏")
        } else if (Intent.ACTION_USER_PRESENT == action) {
            // 屏幕解锁
            XLog.e("屏幕解锁")
        }
    }
}
