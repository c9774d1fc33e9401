/*
 * Registers a broadcast receiver, silently doing nothing if the context, receiver or filter is
 * null.
 */
package com.evtavo.connect.physics.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

object ReceiverRegisterCompat {
    fun registerReceiver(
        context: Context?,
        broadcastReceiver: BroadcastReceiver?,
        intentFilter: IntentFilter?
    ) {
        if (context == null || broadcastReceiver == null || intentFilter == null) {
            return
        }
        // From API 26 up the overload taking an export flag is used with RECEIVER_EXPORTED; older
        // versions get the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter)
        }
    }
}
