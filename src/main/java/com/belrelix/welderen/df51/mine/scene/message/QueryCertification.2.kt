/*
 * Fetches the user's certification list on the IO dispatcher through fetchCertificationList and
 * hands the resulting MutableList<CertificationBean> to the messenger.
 */
package com.belrelix.welderen.df51.mine.scene.message

import com.belrelix.welderen.df51.mine.bean.CertificationBean
import com.drake.net.internal.NetDeferred
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_QUERY_USER_CERTIFICATION
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * 查询认证状态
 */
suspend fun CoroutineScope.queryCertification(
    messenger: MineMessenger
) {
    var deferred = async(Dispatchers.IO + SupervisorJob()) {
        fetchCertificationList<CertificationBean>(BBS_QUERY_USER_CERTIFICATION, null) {
            setClient { addRetryInterceptor(3, this) }
            setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        }
    }
    // If the request or conversion throws, awaiting the deferred throws too, so sendResult is
    // skipped and the exception reaches this function's caller.
    val certificationBean = NetDeferred(deferred).await()
    messenger.sendResult(certificationBean)
}
