/*
 * POSTs an order check for the vehicle in a DriverCheckOrder message, adding the device's default
 * serial and some fixed client fields, then sends the parsed DriverBuyBean to the messenger. It
 * follows the same steps as CheckDriverResetBuy: execute awaits the Post inside coroutineScope,
 * and buildRequest sets the retrying client and the body parameters.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import unnamed.MiscHelpers
import android.text.TextUtils
import com.belrelix.welderen.df51.mine.scene.message.DriverCheckOrder
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.google.gson.Gson
import com.evtavo.baisc.entity.DriverBuyBean
import com.evtavo.baisc.http.url.DRIVER_CHECK_ORDER
import com.evtavo.baisc.utils.CarIconUtils
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient

internal object CheckOrder {
    fun configureClient(builder: OkHttpClient.Builder) {
        MiscHelpers.addRetryInterceptor(3, builder)
    }

    fun buildRequest(message: DriverCheckOrder, request: BodyRequest) {
        request.setClient {
            configureClient(this)
        }
        // The serial is read from the CarIconUtils singleton at build time, so the request carries
        // whatever default is set when execute runs.
        val sn = CarIconUtils.getInstance().getDefaultSn()
        request.param("vin", message.vin)
        request.param("device_sn", sn)
        request.param("car_brand", message.carBand)
        request.param("car_model", message.carBand)
        request.param("car_year", message.year)

        // These four values are the same on every request, whatever the message holds.
        request.param("product_name", "1")
        request.param("client_from", "1")
        request.param("reset_info", "")
        request.param("app_name", "ExampleApp")
    }

    suspend fun execute(messenger: AutoDiagnoseDataMessenger, message: DriverCheckOrder) {
        val result = coroutineScope {
            Post<String>(DRIVER_CHECK_ORDER) {
                buildRequest(message, this)
            }.await()
        }
        // Unlike the reset-buy path, a null or empty reply gives a bean whose message is "-100",
        // so the receiver can tell it apart from a parsed reply.
        val model = if (TextUtils.isEmpty(result)) {
            DriverBuyBean().apply {
                this.message = "-100"
            }
        } else {
            Gson().fromJson(result, DriverBuyBean::class.java)
        }
        // Tagged 3, where CheckDriverResetBuy uses 5, for the same bean type.
        model.type = 3
        messenger.sendResult(model)
    }
}
