/*
 * Callback that receives each new network connection state.
 */
package com.evtavo.baisc.base.core.network

/**
 * 网络状态改变监听
 */
interface NetworkChangeListener {
    fun change(networkState: NetworkState)
}
