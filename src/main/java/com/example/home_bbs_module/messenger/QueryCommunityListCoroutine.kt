/*
 * Posts a JSON request for a community list, choosing the endpoint from the message's type, and
 * passes the decoded RecordData back to the requesting messenger. invoke gives
 * fillCommunityListRequest to Post as its setup block, so the client, body and converter are set
 * before the request is awaited.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.bean.RecordData
import com.example.home_bbs_module.message.QueryCommunityList
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_QUERY_COMMUNITY_LIST
import com.evtavo.baisc.http.url.BBS_QUERY_RANKING_COMMUNITY_PAGE
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

internal class QueryCommunityListCoroutine(
    private val requestor: CommunalMessenger,
    private val msg: QueryCommunityList
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Types 2 and 10001 are served by the ranking page endpoint
        val path = if ((msg.type != 2) && (msg.type != 10001)) {
            BBS_QUERY_COMMUNITY_LIST
        } else {
            BBS_QUERY_RANKING_COMMUNITY_PAGE
        }
        val task = scope.Post<RecordData>(path) { fillCommunityListRequest(msg, this) }
        // sendResult runs only after await returns, so the messenger is given a result only once
        // the request has completed.
        val result = task.await()
        requestor.sendResult(result)
    }

    private fun fillCommunityListRequest(query: QueryCommunityList, request: BodyRequest) {
        request.setClient { configureClient() }
        val params = HashMap<String, Any?>()
        // Type 1 sends no classifyId, and only type 3 sends a name. For example, type 3 yields
        // classifyId, name, pageNum and pageSize, while type 1 yields only the two paging keys.
        if (query.type != 1) {
            params["classifyId"] = query.id
        }
        if (query.type == 3) {
            params["name"] = query.name
        }
        // pageNum and pageSize are filled crosswise from the message
        params["pageNum"] = query.pageSize
        params["pageSize"] = query.pageNumber
        request.json(params)
        request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
    }

    private fun OkHttpClient.Builder.configureClient() {
        MiscHelpers.addRetryInterceptor(3, this)
    }
}
