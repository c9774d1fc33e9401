package com.welderen.mall

import com.evtavo.baisc.api.mall.bean.MallSoftTitle
import kotlinx.coroutines.delay

/**
 * 延时 200 毫秒后将 change 置为 1（Kotlin 协程）
 */
suspend fun markChangedAfterDelay(data: MallSoftTitle) {
    // delay suspends without blocking; if cancelled here, change is never set.
    delay(200)
    data.isChange = 1
}
