/*
 * Returns a suspend block for a coroutine scope that sends the ids from a GetUserAllNewsFeed as a
 * JSON body. It waits on the response decoded as MineUserAllNewsFeedBean with the THINK_BBS
 * converter, then calls sendResult with it.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.bean.MineUserAllNewsFeedBean
import com.belrelix.welderen.df51.mine.scene.message.GetUserAllNewsFeed
import com.drake.net.Post
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_QUERY_USER_ALL_NEWS_FEED
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

/**
 * Queries the news feed of the users in [intent] and passes it to [MineMessenger.sendResult].
 */
internal fun MineMessenger.getUserDynamicBlock(intent: GetUserAllNewsFeed): suspend CoroutineScope.() -> Unit = {
    val bean = Post<MineUserAllNewsFeedBean>(BBS_QUERY_USER_ALL_NEWS_FEED) {
        val map = HashMap<String, Any?>()
        setClient {
            MiscHelpers.addRetryInterceptor(3, this)
        }
        // The request body carries only the ids, under the single key "ids".
        map["ids"] = intent.ids
        json(map)
        converter = SerializationConverter1(ConverterEnum.THINK_BBS)
    }.await()
    sendResult(bean)
}
