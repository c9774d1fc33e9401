/*
 * Posts the paging values of a GetUserIntegral message as JSON to the integral endpoint, decodes
 * the reply into an IntegralBean with the THINK_BBS converter, and forwards it to the
 * PublishMessenger once the request completes.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Post
import com.example.home_bbs_module.bean.IntegralBean
import com.example.home_bbs_module.message.GetUserIntegral
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_INTEGRAL
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

///========================================
/// 获取积分
///========================================
internal suspend fun CoroutineScope.requestIntegral(pub: PublishMessenger, intg: GetUserIntegral) {
    val deferred = Post<IntegralBean>(BBS_INTEGRAL) {
        // Unlike the community and topic requests, no keyword is sent here, only pageNum and
        // pageSize.
        json(hashMapOf<String, Any?>(
            "pageNum" to intg.pageNum,
            "pageSize" to intg.pageSize,
        ))

        setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        this.setClient{
            MiscHelpers.addRetryInterceptor(3, this)
        }
    }
    val result = deferred.await()
    pub.sendResult(result)
}
