/*
 * The two connection states passed to network change listeners.
 */
package com.evtavo.baisc.base.core.network

/**
 * 网络连接的状态
 */
enum class NetworkState {
    CONNECTED, DISCONNECTED
}
