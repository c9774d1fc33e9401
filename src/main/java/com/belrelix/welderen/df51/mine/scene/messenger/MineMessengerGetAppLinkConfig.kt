/*
 * Fetches the app config as raw text and reads its "data" field into AppLinConfiBean with Gson. It
 * copies the top-level "ip" into both the bean and the shared CUR_PUB_IP, then sends the bean to
 * the messenger.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.Get
import com.google.gson.Gson
import com.evtavo.baisc.api.download.bean.AppLinConfiBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.APP_APP_CONFIG
import com.evtavo.baisc.http.url.CUR_PUB_IP
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import unnamed.MiscHelpers

internal suspend fun CoroutineScope.loadAppLinkConfig(messenger: MineMessenger) {
    val jsonData = Get<String>(APP_APP_CONFIG) {
        setClient { MiscHelpers.addRetryInterceptor(3, this) }

        converter = SerializationConverter1(ConverterEnum.THINK_DEVICE)
    }.await()
    try {
        val jsObj = JSONObject(jsonData)
        val data = jsObj.optString("data")
        val appLinConfiBean = Gson().fromJson(data, AppLinConfiBean::class.java)
        appLinConfiBean.ip = jsObj.optString("ip")
        // CUR_PUB_IP is written before sendResult, so the shared value is already updated when the
        // messenger receives the bean.
        CUR_PUB_IP = jsObj.optString("ip")
        messenger.sendResult(appLinConfiBean)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
