/*
 * Posts a paged request to BBS_GET_DYNAMIC_LIST and forwards the decoded MineDynamicListBean to
 * the messenger once the response arrives.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.bean.MineDynamicListBean
import com.belrelix.welderen.df51.mine.scene.message.GetDynamicList
import com.drake.net.Post
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_DYNAMIC_LIST
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

internal suspend fun CoroutineScope.loadDynamicList(
    messenger: MineMessenger,
    getDynamicList: GetDynamicList
) {
    val dynamicListBean = Post<MineDynamicListBean>(BBS_GET_DYNAMIC_LIST) {
        // pageNum and pageSize are copied unchanged from the GetDynamicList message and sent as a
        // JSON body, with no range check here.
        val params = HashMap<String, Any>()
        params["pageNum"] = getDynamicList.pageNum

        params["pageSize"] = getDynamicList.pageSize

        setClient { MiscHelpers.addRetryInterceptor(3, this) }

        converter = SerializationConverter1(ConverterEnum.THINK_BBS)
        json(params)
    }.await()

    // Sent only after await completes, so each call delivers at most one result.
    messenger.sendResult(dynamicListBean)
}
