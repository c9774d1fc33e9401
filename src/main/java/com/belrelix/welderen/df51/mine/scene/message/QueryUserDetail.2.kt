/*
 * Fetches one user's details using the id and type from the QueryUserDetail message, converts the
 * response to UserDetailBean through fetchUserDetail, and sends that bean to the messenger.
 */
package com.belrelix.welderen.df51.mine.scene.message

import com.belrelix.welderen.df51.mine.bean.UserDetailBean
import com.belrelix.welderen.df51.mine.scene.message.QueryUserDetail
import com.drake.net.internal.NetDeferred
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_QUERY_USER_DETAIL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

suspend fun CoroutineScope.queryUserDetail(
    messengerQueryUserDetail: QueryUserDetail,
    messenger: MineMessenger
) {
    // The request runs on the IO dispatcher under its own SupervisorJob, so it is not cancelled
    // with the receiver scope; an exception from it is rethrown when awaited below, and then no
    // result is sent.
    val deferred = async(Dispatchers.IO + SupervisorJob()) {
        fetchUserDetail<UserDetailBean>(BBS_QUERY_USER_DETAIL, null) {
            setClient { addRetryInterceptor(3, this) }
            setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            param("id", messengerQueryUserDetail.userId)
            param("type", messengerQueryUserDetail.type)
        }
    }

    val userDetailBean = NetDeferred(deferred).await()

    messenger.sendResult(userDetailBean)
}
