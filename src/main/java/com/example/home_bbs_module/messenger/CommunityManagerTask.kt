/*
 * Fetches a community's manager task by id with a GET request and passes the raw string body,
 * unparsed, to the messenger.
 */
package com.example.home_bbs_module.messenger

import com.example.home_bbs_module.message.ManagerTask
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_COMMUNITY_MANAGER_TASK
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

internal suspend fun CoroutineScope.communityManagerTask(
    messenger: CommunalMessenger,
    community: ManagerTask
) {
    val res = communityManagerTaskGetRequest(BBS_COMMUNITY_MANAGER_TASK) {
        // Passes 3 and the client builder to the shared retry helper before the request is sent.
        setClient { MiscHelpers.addRetryInterceptor(3, this) }
        param("id", community.id)
        setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
    }.await()

    messenger.sendResult(res)
}
