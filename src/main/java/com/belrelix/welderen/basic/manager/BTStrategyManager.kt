/*
 * Turns Bluetooth connect, disconnect and reconnect requests, and connection-state changes
 * received over EventBus, into a bounded series of connection attempts through LinkManagerProxy.
 * init must run first so that the subscribers are registered. Connect and reconnect requests zero
 * the attempt count and call reconnect. Each failure that is not a deliberate disconnect makes
 * another attempt, up to maxReconnnectCount. Success, a refused connect or reaching the limit
 * calls resetConnect, which posts a zero-count BTStrategyEvent.
 */
package com.belrelix.welderen.basic.manager

import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.belrelix.welderen.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.event.linkaction.BTDisconnectAction
import com.belrelix.welderen.basic.event.linkaction.BTReconnectAction
import com.belrelix.welderen.basic.event.linkaction.BTStrategyEvent
import com.belrelix.welderen.basic.util.BluetoothUtil
import com.belrelix.welderen.basic.util.ELMLog
import com.belrelix.welderen.basic.util.EventRegisterUtil
import com.drake.net.utils.scopeNet
import com.evtavo.baisc.BaseApplication
import com.evtavo.connect.physics.DeviceFactoryManager
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BTStrategyManager(val linkManagerProxy: LinkManagerProxy) {

    // 收到断开链接是否是主动断开
    private var initiative = false

    // 最大重连次数
    private val maxReconnnectCount = 10

    // 已重连的次数
    private var reconnectCount = 0

    // 是否显示dialog
    private var showConnectingDlg = false

    fun init() {
        EventRegisterUtil.register(this)
    }

    private fun reconnect() {
        // While DiagnoseConstants.bleReconnect is false, no attempt is made: the flag is set back
        // to true after 10 seconds and this call returns, so only a later request or failure will
        // connect.
        if (!DiagnoseConstants.bleReconnect) {
            scopeNet {
                delay(10000)
                DiagnoseConstants.bleReconnect = true
            }
            return
        }
        showConnectingDlg = true
        // Attempts stop at 10 or when Bluetooth is off. Each attempt posts its count, so the third
        // consecutive failure posts BTStrategyEvent(3, true), and a connect that returns false
        // ends the series at once.
        if (reconnectCount < maxReconnnectCount && BluetoothUtil.isEnable(BaseApplication.mContext)) {
            reconnectCount++
            BTStrategyEvent(reconnectCount, showConnectingDlg).post()
            ELMLog.log("BTStrategyManager.reconnect reconnectCount = $reconnectCount")
            if (!linkManagerProxy.connect()) {
                resetConnect()
            }
        } else {
            resetConnect()
        }
    }

    private fun resetConnect() {
        // The zero-count event carries the dialog flag as it was before clearing, so subscribers
        // still learn whether a connecting dialog had been shown.
        reconnectCount = 0
        BTStrategyEvent(0, showConnectingDlg).post()
        showConnectingDlg = false
    }

    /**
     * 收到蓝牙链接请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectAction(action: BTConnectAction) {
        ELMLog.log("onConnectAction. address = ${action.address} name = ${action.name}")
        initiative = false
        reconnectCount = 0
        showConnectingDlg = action.showConnectingDlg
        // A blank address or name becomes null, and other values are trimmed before being handed
        // to the proxy.
        linkManagerProxy.setAddress(action.address.let { if (it.isNullOrEmpty()) null else it.trim() })
        linkManagerProxy.setName(action.name.let { if (it.isNullOrEmpty()) null else it.trim() })
        reconnect()
    }

    /**
     * 收到蓝牙链接状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectStateChangeEvent(event: BTConnectStateChangeEvent) {
        if (event.isStateConnected()) {
            resetConnect()
        } else if (event.isStateFail()) {
            ELMLog.log("event.isStateFail() initiative = $initiative reconnectCount = $reconnectCount showConnectingDlg = $showConnectingDlg")
            if (initiative) {
                resetConnect()
            } else {
                reconnect()
            }
        } else if (event.isStateNone() && reconnectCount == 0) {
            BTStrategyEvent(0, showConnectingDlg).post()
        }
    }

    /**
     * 收到蓝牙断开请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisconnectAction(action: BTDisconnectAction) {
        ELMLog.log("onDisconnectAction.")
        // Recorded before the device is closed, so a failure state that arrives afterwards is
        // judged by it.
        initiative = action.initiative
        DeviceFactoryManager.getInstance().closeCurrentDevice()
    }

    /**
     * 收到蓝牙重新链接请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReconnectAction(action: BTReconnectAction) {
        // Retries with the address and name the proxy already holds rather than new ones.
        ELMLog.log("onReconnectAction. address = ${linkManagerProxy.getAddress()} name = ${linkManagerProxy.getName()}")
        initiative = false
        reconnectCount = 0
        showConnectingDlg = action.showConnectingDlg
        reconnect()
    }
}
