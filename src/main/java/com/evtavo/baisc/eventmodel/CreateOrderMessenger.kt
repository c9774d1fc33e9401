/*
 * Turns a CreateOrderMessage into a POST to the order endpoint and sends the same message back as
 * the result. onHandle passes each intent to createOrder, which builds a body from the stored user
 * token, the device serial and the intent's fields, then posts it as JSON inside a network scope.
 * On success the intent is marked successful and carries the response; any exception from building
 * or sending goes to onCreateOrderError instead.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.scope.AndroidScope
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.api.mall.bean.OrderBean
import com.evtavo.baisc.base.message.failedWithMsg
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.config.UserInfoConfig
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter

class CreateOrderMessenger : MviDispatcher<CreateOrderMessage>() {

    /**
     * Both config objects are fetched once when the messenger is created, but their values are
     * read at each order build.
     */
    var user: UserInfoConfig = KeyValueProvider.get(UserInfoConfig::class.java)
    var device: DeviceConfig = KeyValueProvider.get(DeviceConfig::class.java)

    override fun onHandle(intent: CreateOrderMessage) {
        // The base dispatcher handles the intent first, then the order request starts.
        super.onHandle(intent)
        createOrder(intent)
    }

    fun createOrder(intent: CreateOrderMessage) {
        scopeNetLife {

                val body = buildCreateOrderBody(user, device, intent)

                val response = Post<OrderBean>("api/v2/newMakeDiagOrder") {

                    applyJsonBody(body, this)
                }.await()

                // The incoming message itself is filled in and sent back, so callers receive the
                // object they dispatched.
                intent.isSuccess = true
                intent.data = response

                sendResult(intent)

                LogUtils.d("activation: data=$response")

        }.catch { e -> onCreateOrderError(this@CreateOrderMessenger, intent, this, e) }
    }

    companion object {
        /**
         * The scope handles the error first, then the caller gets the message back via
         * failedWithMsg.
         */
        private fun onCreateOrderError(messenger: CreateOrderMessenger, data: CreateOrderMessage, scope: AndroidScope, error: Throwable) {
            scope.handleError(error)
            messenger.sendResult(data.failedWithMsg(error))
        }

        /**
         * A null productInfo throws here, inside the request scope, so no request is sent and the
         * error path runs.
         */
        private fun buildCreateOrderBody(user: UserInfoConfig, device: DeviceConfig, data: CreateOrderMessage): HashMap<String, Any?> =
            hashMapOf(
                "tc_token" to user.dtoken().get(),
                "serialNo" to device.sn().get(),
                "point" to data.point,
                "is_renewal" to data.isRenew,
                "pay_price" to data.payPrice,
                "product_info" to data.productInfo!!
            )

        // Sends the order body as JSON through the ThinkTool serialization converter
        private fun applyJsonBody(body: HashMap<String, Any?>, request: BodyRequest) {
            request.converter = SerializationConverter(ConverterEnum.THINK_TOOL)
            request.json(body)
        }
    }
}
