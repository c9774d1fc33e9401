/*
 * Sends a GET to BBS_PUBLISH_CHECK, decodes the reply as UserOperationCheckBean through the
 * THINK_BBS converter, and passes the awaited result to messenger.sendResult.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Get
import com.example.home_bbs_module.bean.UserOperationCheckBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_PUBLISH_CHECK
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

suspend fun CoroutineScope.loadUserOperationCheck(messenger: PublishMessenger) {
    // If the request fails, await() throws, so sendResult is skipped and the error leaves this
    // function.
    messenger.sendResult(
        Get<UserOperationCheckBean>(BBS_PUBLISH_CHECK) {
            setClient { MiscHelpers.addRetryInterceptor(3, this) }
            converter = SerializationConverter1(ConverterEnum.THINK_BBS)
        }.await()
    )
}
