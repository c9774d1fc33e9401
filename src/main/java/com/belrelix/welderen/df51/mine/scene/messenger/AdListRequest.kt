/*
 * Fetches the ad list and hands the decoded AdBean to MineMessenger. fetchAdList runs getAdBean on
 * an IO-dispatched async job, waits for it through NetDeferred, and only then calls sendResult.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.internal.NetDeferred
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.APP_DIAG_AD_LIST
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import unnamed.MiscHelpers

/**
 * 函数式包装：广告列表请求
 */
object AdListRequest {
    suspend fun CoroutineScope.fetchAdList(messenger: MineMessenger) {
        messenger.sendResult(
            NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                getAdBean(
                    path = APP_DIAG_AD_LIST,
                    block = {
                        setClient {
                            MiscHelpers.addRetryInterceptor(3, this)
                        }
                        setConverter(SerializationConverter1(ConverterEnum.THINK_DEVICE))
                        param("customized", "customized")
                    }
                )
            }).await()
        )
    }
}
