/*
 * Asks the server, over GET, about a driver reset purchase for the vehicle described in a
 * CheckDriverReset message, and passes the parsed reply to the messenger. execute awaits the
 * request inside coroutineScope, buildRequest fills in the client and the query parameters, and
 * configureClient is reached only through buildRequest's setClient block.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import unnamed.MiscHelpers
import android.text.TextUtils
import com.belrelix.welderen.df51.mine.scene.message.CheckDriverReset
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.google.gson.Gson
import com.evtavo.baisc.entity.DriverBuyBean
import com.evtavo.baisc.http.url.DRIVER_CHECK_RESET_BUY
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient

internal object CheckDriverResetBuy {
    fun configureClient(builder: OkHttpClient.Builder) {
        // Runs inside the setClient block, so every request built here gets this client setup.
        MiscHelpers.addRetryInterceptor(3, builder)
    }

    fun buildRequest(message: CheckDriverReset, request: UrlRequest) {
        request.setClient {
            configureClient(this)
        }
        // As a UrlRequest, these go out as query parameters, and car_make is filled from carBand.
        request.param("soft_name", message.softName)
        request.param("car_make", message.carBand)
        request.param("car_model", message.model)
        request.param("car_year", message.year)
    }

    suspend fun execute(messenger: AutoDiagnoseDataMessenger, message: CheckDriverReset) {
        val result = coroutineScope {
            Get<String>(DRIVER_CHECK_RESET_BUY) {
                buildRequest(message, this)
            }.await()
        }
        // A null or empty body gives a default bean instead of calling Gson, which would return
        // null for empty input.
        val model = if (TextUtils.isEmpty(result)) {
            DriverBuyBean()
        } else {
            Gson().fromJson(result, DriverBuyBean::class.java)
        }
        // Tagged 5 so that it differs from CheckOrder's reply, which uses the same bean type with
        // 3.
        model.type = 5
        messenger.sendResult(model)
    }
}
