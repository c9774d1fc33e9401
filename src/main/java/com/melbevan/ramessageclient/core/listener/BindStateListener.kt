package com.melbevan.ramessageclient.core.listener

/** Told how binding to the other app's RaMessage service went (see RaClientApi.bindRaConnectionService). */
interface BindStateListener {
    fun onConnectedToRaServices()
    fun onDisconnectedFromRaServices(disconnectedReason: Int)
    fun onConnectRaServicesFailed()
}
