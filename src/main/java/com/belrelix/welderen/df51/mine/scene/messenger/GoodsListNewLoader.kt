/*
 * Fetches the hot goods list for the device serial read from bean.sn and hands the parsed
 * HotGoodsBean to the messenger. The flow is the same as in GoodsListLoader: load awaits a GET
 * request that configureNewGoodsRequest sets up, and configureClient adds the retry interceptor.
 * This request sends a fixed channel and app id instead of language and app type.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.api.download.bean.HotGoodsBean
import com.evtavo.baisc.api.mall.bean.GetAllSoftAndAd
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.http.url.THINK_SHOP_GOOD_LIST_NEW
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * Loads the hot goods list from the THINK_SHOP_GOOD_LIST_NEW endpoint and passes it to [messenger].
 */
internal class GoodsListNewLoader(
    private val bean: GetAllSoftAndAd,
    private val messenger: MallAndProductMessenger,
) {

    /**
     * Fetch new goods list from network and send the result.
     */
    suspend fun load(scope: CoroutineScope) {
        val sn = bean.sn
        val result = scope.Get<HotGoodsBean>(THINK_SHOP_GOOD_LIST_NEW) {
            configureNewGoodsRequest(sn, this)
        }.await()
        // sendResult runs only after await has returned the parsed response.
        messenger.sendResult(result)
    }

    /**
     * 配置新请求参数
     */
    private fun configureNewGoodsRequest(sn: String, request: UrlRequest) {
        request.converter = SerializationConverter(ConverterEnum.THINK_TOOL)
        request.setClient { configureClient(this) }
        request.param("device_sn", sn)
        // The channel and app_id values are constants, so only device_sn changes between calls.
        request.param("channel", "WELDEREN_HOTLIST_HOME")
        request.param("app_id", "9205")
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
