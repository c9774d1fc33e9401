/*
 * POSTs pageNum and pageSize from a GetSystemMsgPage intent as JSON to BBS_GET_SYSTEM_MSG. The
 * parsed SystemMsgEx page then goes to the messenger.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.bean.SystemMsgEx
import com.belrelix.welderen.df51.mine.scene.message.GetSystemMsgPage
import com.drake.net.Post
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_SYSTEM_MSG
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers
import java.util.HashMap

internal suspend fun CoroutineScope.loadSystemMsgPage(
    messenger: MineMessenger,
    intent: GetSystemMsgPage
) {
    val url = BBS_GET_SYSTEM_MSG

    // This uses the same retry count of 3 and the THINK_BBS converter as the social-auth loader,
    // and the result is sent only if await returns.
    val systemMsgExBean = Post<SystemMsgEx>(url) {
        setClient {
            MiscHelpers.addRetryInterceptor(3, this)
        }
        val param = HashMap<String, Any?>()
        param["pageNum"] = intent.pageNum
        param["pageSize"] = intent.pageSize
        converter = SerializationConverter1(ConverterEnum.THINK_BBS)
        json(param)
    }.await()
    messenger.sendResult(systemMsgExBean)
}
