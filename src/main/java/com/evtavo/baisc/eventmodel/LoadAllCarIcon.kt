/*
 * Fetches the cloud car icon list for the messenger's device and reports the outcome through the
 * messenger. The request carries sn, lanType and bitType as JSON and uses one-minute timeouts. The
 * parsed list is passed to CarIconUtils, icons are stored on the IO context, and the flagged
 * intent is then sent back.
 */
package com.evtavo.baisc.eventmodel

import com.blankj.utilcode.util.NetworkUtils
import com.drake.net.Net
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.utils.withIO
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.user.bean.CarSoftwareBean
import com.evtavo.baisc.base.message.failedWithMsg
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.http.url.CLOUD_GET_ALL_CAR
import com.evtavo.baisc.utils.AndroidToLan
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baseres.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * 加载云端的icon
 */
suspend fun CoroutineScope.loadAllCarIcon(messenger: CarIconMessenger, intent: GetAllCarIcon) {
    // Without a connection, a failed result with the localized network message is sent and no
    // request is made.
    if (!NetworkUtils.isConnected()) {
        messenger.sendResult(failedWithMsg(intent, BaseApplication.mContext.getString(R.string.baisc_network)))
        return
    }

    val map = hashMapOf<String, String>()
    with(map) {
        put("sn", messenger.device.sn().get())
        // The !! throws if no language id is returned; this is outside the try, so it escapes
        // instead of becoming a failed result.
        val lanType = AndroidToLan.getLanId()!!
        put("lanType", lanType)
        put("bitType", "32")
    }
    try {
        val data = Post<List<CarSoftwareBean>>(CLOUD_GET_ALL_CAR) {
            configureRequest(map, this)
        }.await()

        // The same sn sent in the body is reused here, along with the intent's filter flag.
        CarIconUtils.getInstance().initCarSoftwareData(data, messenger.device.sn().get(), intent.isFilterHight)

        intent.isSourceToNet = true
        intent.isSuccess = true

        // The result is sent only after withIO returns, so storing finishes before the messenger
        // sees success.
        withIO {
            storeCarIcons(intent, messenger)
        }

        messenger.sendResult(intent)
    } catch (exception: Exception) {
        exception.printStackTrace()
        // Any failure in the request, parsing or storing comes back as the intent marked failed,
        // with the exception message.
        messenger.sendResult(failedWithMsg(intent, exception.message))
        Net.debug(exception)
    }
}

private fun configureTimeouts(builder: OkHttpClient.Builder) {
    builder.connectTimeout(1, TimeUnit.MINUTES)
    builder.readTimeout(1, TimeUnit.MINUTES)
}

private fun configureRequest(map: HashMap<String, String>, request: BodyRequest) {
    request.apply {
        setClient { configureTimeouts(this) }
        setConverter(SerializationConverter(ConverterEnum.THINK_CLOUD))
        json(map)
    }
}
