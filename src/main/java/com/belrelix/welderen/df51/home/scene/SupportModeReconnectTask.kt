/*
 * Suspends for one second, then posts an empty String on the LiveEventBus channel named
 * diagnose_reconnect.
 */
package com.belrelix.welderen.df51.home.scene

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

/** Support 模式：延迟 1s 后抛出 diagnose_reconnect 事件触发重连。 */
internal class SupportModeReconnectTask {
    suspend fun execute() {
        delay(1000)
        LiveEventBus.get("diagnose_reconnect", String::class.java).post("")
    }
}
