/*
 * Fetches the app statistics map with the same timeouts, retry interceptor and converter as the
 * shop-state load. It logs the map and stores it as JSON under app_user_info.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import com.drake.net.interceptor.RetryInterceptor
import com.google.gson.Gson
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.GET_APP_STATISTICS
import com.evtavo.baselib.utils.MLog
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadUserStatisticsInfo() {
    val map = getUserStatisticsMap(GET_APP_STATISTICS) {
        setClient {
            callTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            addInterceptor(RetryInterceptor(2))
        }
        setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
    }.await()
    MLog.e("qdd", "getUserStatisticsInfo = ${Gson().toJson(map)}")
    com.blankj.utilcode.util.SPUtils.getInstance()
        .put("app_user_info", Gson().toJson(map))
}
