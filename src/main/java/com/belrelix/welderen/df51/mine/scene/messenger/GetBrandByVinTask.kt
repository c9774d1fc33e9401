/*
 * Looks up a vehicle's brand from its VIN with a signed GET request. When the request yields a
 * DataVinBean, it is first inserted into messenger.dataVinDao and then sent through sendResult. A
 * null result is passed to messenger.getBrandByVinDao with the same vin instead. buildVinRequest
 * sets up the client, the signed parameters and the response converter.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.blankj.utilcode.util.SPUtils
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.entity.DataVinBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.diagnosebase.utils.SignUtils
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/** 通过 vin 查询品牌：有结果时存入 Dao 并发送，否则交给 getBrandByVinDao 处理 */
internal class GetBrandByVinTask(
    private val messenger: AutoDiagnoseDataMessenger,
    private val vin: String
) {
    suspend fun run(scope: CoroutineScope) {
        val bean: DataVinBean? = scope.Get<DataVinBean>("https://app.api.vendor.example/api/getBrandByVin") {
            buildVinRequest(vin, this)
        }.await()
        // Nothing is stored or sent on this path; the messenger call takes over with the same vin.
        if (bean == null) {
            messenger.getBrandByVinDao(vin)
        } else {
            // The bean is inserted before it is sent, so the stored copy already exists when the
            // result is delivered.
            messenger.dataVinDao.insertVinEntity(bean)
            messenger.sendResult(bean)
        }
    }

    /** 当前请求的 OkHttpClient 配置 */
    private fun configureClient(builder: OkHttpClient.Builder) {
        MiscHelpers.addRetryInterceptor(3, builder)
    }

    /** 配置 client，填充 vin/sn/sign 等参数，使用 THINK_TOOL 转换器 */
    private fun buildVinRequest(data: String, request: UrlRequest) {
        request.setClient { configureClient(this) }
        val currentSn = CarIconUtils.getInstance().getDefaultSn() //当前使用的sn
        val gloToken = SPUtils.getInstance().getString("cc")
        val cvn = ""
        val mToken = SPUtils.getInstance().getString("golo_token")
        // The signature covers only these keys, so their values must match the params sent below;
        // cc is sent but is not part of the signed map.
        val map = java.util.HashMap<String, String>()
        map["app_id"] = "YOUR_APP_ID"
        map["ver"] = "5.3.0"
        map["vin"] = data
        map["cvn"] = cvn
        map["type"] = "3"
        map["sn"] = currentSn

        /// 计算签名 signwithoutkey
        val signwithoutkey = SignUtils.getSignWithoutKey(mToken, map)
        request.param("vin", data)
        request.param("sn", currentSn)
        request.param("sign", signwithoutkey)
        request.param("app_id", "YOUR_APP_ID")
        request.param("ver", "5.3.0")
        request.param("cc", gloToken)
        request.param("cnv", cvn)
        // This is sent as the number 3, while the signed map holds the string "3".
        request.param("type", 3)
        // This converter decides how the response body becomes the DataVinBean that run awaits.
        request.setConverter(SerializationConverter1(ConverterEnum.THINK_TOOL))
    }

}
