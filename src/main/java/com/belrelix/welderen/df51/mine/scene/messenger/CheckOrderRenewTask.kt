/*
 * Asks the server whether a driver's order renewal is due and delivers the answer through the
 * messenger. run sends a GET to DRIVER_CHECK_RENEW with the vin from the message and the current
 * default device sn, parses the response body as a DriverBuyBean, tags it type 4 and hands it to
 * sendResult.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import android.text.TextUtils
import com.belrelix.welderen.df51.mine.scene.message.DriverCheckOrderRenew
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.google.gson.Gson
import com.evtavo.baisc.entity.DriverBuyBean
import com.evtavo.baisc.http.url.DRIVER_CHECK_RENEW
import com.evtavo.baisc.utils.CarIconUtils
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/** 查询订单续费状态，结果以 type=4 的 DriverBuyBean 发送；无返回内容时 message 为 "-100" */
internal class CheckOrderRenewTask(
    private val messenger: AutoDiagnoseDataMessenger,
    private val data: DriverCheckOrderRenew
) {
    suspend fun run(scope: CoroutineScope) {
        val requestUrl = DRIVER_CHECK_RENEW
        // await suspends until the body arrives, and buildRenewRequest runs as the request's setup
        // block with this as the UrlRequest.
        val result = scope.Get<String>(requestUrl) { buildRenewRequest(data, this) }.await()
        var buyBean = DriverBuyBean()
        // This default survives only when the body is empty, because a parsed body replaces the
        // whole bean.
        buyBean.message = "-100"
        if (!TextUtils.isEmpty(result)) {
            buyBean = Gson().fromJson(result, DriverBuyBean::class.java)
        }
        // Set after parsing, so it overrides any type value in the JSON.
        buyBean.type = 4
        messenger.sendResult(buyBean)
    }

    /** 当前请求的 OkHttpClient 配置 */
    private fun configureClient(builder: OkHttpClient.Builder) {
        MiscHelpers.addRetryInterceptor(3, builder)
    }

    /** 配置 client，填充 vin/device_sn */
    private fun buildRenewRequest(data: DriverCheckOrderRenew, request: UrlRequest) {
        request.setClient { configureClient(this) }
        val currentSn = CarIconUtils.getInstance().getDefaultSn()
        request.param("vin", data.vin)
        request.param("device_sn", currentSn)
    }

}
