/*
 * Fetches the goods list for the device whose serial is read from bean.sn and hands the parsed
 * GoodsData to the messenger. load runs the GET request in the caller's coroutine scope.
 * configureGoodsRequest sets the client, the query parameters and the converter on that request,
 * and configureClient adds the retry interceptor. The messenger receives the result only after
 * await returns.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.api.download.bean.GoodsData
import com.evtavo.baisc.api.mall.bean.GetAllSoftAndAd
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.THINK_SHOP_GOOD_LIST
import com.evtavo.baisc.utils.PhoneInfoUtils
import com.evtavo.baisc.utils.lang.LangManager
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * Loads the goods list for the device of [bean] and passes it to [messenger].
 */
internal class GoodsListLoader(
    private val bean: GetAllSoftAndAd,
    private val messenger: MallAndProductMessenger,
) {

    /**
     * Fetch goods list from network and send the result.
     */
    suspend fun load(scope: CoroutineScope) {
        val sn = bean.sn
        val result = scope.Get<GoodsData>(THINK_SHOP_GOOD_LIST) {
            // The request is configured inside Get's builder lambda, where this is the UrlRequest,
            // so every setting applies before the request is sent.
            configureGoodsRequest(sn, this)
        }.await()
        messenger.sendResult(result)
    }

    /**
     * 配置请求参数
     */
    private fun configureGoodsRequest(sn: String, request: UrlRequest) {
        request.setClient { configureClient(this) }
        request.param("device_sn", sn)
        request.param("lan_type", LangManager.getLanId())
        // The app bit string maps to the app_type code: "64" gives "3" and any other value, such
        // as "32", gives "2".
        request.param("app_type", if (PhoneInfoUtils.getAppBit() == "64") "3" else "2")
        request.param("is_device_verify", 0)
        // This loader uses SerializationConverter1 with THINK_DEVICE, while GoodsListNewLoader
        // uses SerializationConverter with THINK_TOOL.
        request.converter = SerializationConverter1(ConverterEnum.THINK_DEVICE)
    }

    /**
     * 客户端配置
     * 配置OkHttpClient
     * @param okHttpClientBuilder OkHttp客户端建造者
     */
    private fun configureClient(okHttpClientBuilder: OkHttpClient.Builder) {
        MiscHelpers.addRetryInterceptor(3, okHttpClientBuilder)
    }

}
