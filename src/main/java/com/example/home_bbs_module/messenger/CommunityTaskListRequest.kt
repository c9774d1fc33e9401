/*
 * Fetches a community's task list and passes the parsed result on to the messenger. A GET request
 * is built with a fixed task type and the id from the intent. The response is parsed into
 * CommunalTaskListBean by the THINK_BBS converter, and the call suspends until that finishes.
 */
package com.example.home_bbs_module.messenger

import unnamed.MiscHelpers
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.Get
import com.example.home_bbs_module.bean.CommunalTaskListBean
import com.example.home_bbs_module.message.GetCommunityTaskList
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_COMMUNITY_TASK_LIST
import kotlinx.coroutines.CoroutineScope

/**
 * 获取社区的任务列表
 */
internal suspend fun CommunalMessenger.requestCommunityTaskList(
    scope: CoroutineScope,
    intent: GetCommunityTaskList,
) {
    // Get starts the request in the given scope. The await at the end suspends until the response
    // is parsed, so any request or parse error is thrown to the caller.
    val messageBus = scope.Get<CommunalTaskListBean>(
        BBS_GET_COMMUNITY_TASK_LIST,
        null,
    ) {
        setClient { MiscHelpers.addRetryInterceptor(3, this) }
        // The task type is always the literal "5"; only the id varies per intent.
        param("taskType", "5")
        param("id", intent.id)
        setConverter(
            SerializationConverter1(
                ConverterEnum.THINK_BBS,
            )
        )
    }.await()
    // Runs only when await returned without throwing, so sendResult never sees a failed request.
    sendResult(messageBus)
}
