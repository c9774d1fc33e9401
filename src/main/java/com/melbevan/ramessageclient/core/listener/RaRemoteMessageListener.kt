package com.melbevan.ramessageclient.core.listener

import android.os.Message

/** Told the answer of one remote method call (RaClientApi.remoteMethodCallAsync); null when no service answers it. */
interface RaRemoteMessageListener {
    fun onMessageArrived(msg: Message?)
}
