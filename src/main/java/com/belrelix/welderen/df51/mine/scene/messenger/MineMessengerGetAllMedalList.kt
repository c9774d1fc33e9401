/*
 * Fetches the medal list with a GET request to BBS_GET_REPUTATION_LEVEL_LIST, decodes it into
 * AllMedalBean and hands it to the messenger; the caller suspends until the response arrives.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.bean.AllMedalBean
import com.drake.net.Get
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_REPUTATION_LEVEL_LIST
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

internal suspend fun CoroutineScope.loadAllMedalList(messenger: MineMessenger) {
    val data = Get<AllMedalBean>(BBS_GET_REPUTATION_LEVEL_LIST){
        setClient { MiscHelpers.addRetryInterceptor(3, this) }

        converter = SerializationConverter1(ConverterEnum.THINK_BBS)
    }.await()
    // This runs only after await returns, so a failed request throws first and no result is sent.
    messenger.sendResult(data)
}
