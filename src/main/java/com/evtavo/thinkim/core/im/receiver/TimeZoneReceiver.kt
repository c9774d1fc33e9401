/*
 * Re-syncs the chat manager's local time when the date changes or the device clock is set
 * directly; any other delivered action only writes the log line.
 */
package com.evtavo.thinkim.core.im.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.ThinkClient

class TimeZoneReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        /**广播的动作 */
        val action = intent.action
        // Exceptions from the client lookup or the time correction are logged here instead of
        // escaping onReceive.
        try {
            XLog.e("TimeZoneReceiver 时区 时间 发生了变化")
            // android.intent.action.DATE_CHANGED
            if (Intent.ACTION_DATE_CHANGED == action) {
                // Safe calls skip the correction when the client or its chat manager is null.
                ThinkClient.getInstance()?.chatManager?.correctLocalTime()
            }
            // android.intent.action.TIME_SET 设备的时间被直接修改
            if (Intent.ACTION_TIME_CHANGED == action) {
                ThinkClient.getInstance()?.chatManager?.correctLocalTime()
            }
        } catch (e: java.lang.Exception) {
            XLog.e("TimeZoneReceiver 时区 时间 发生了变化 $e")
        }
    }
}
