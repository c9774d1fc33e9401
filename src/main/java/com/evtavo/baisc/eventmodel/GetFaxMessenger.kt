/*
 * Handles each GetFaxMessage by posting its product info, together with the stored user token and
 * device serial number, as JSON to the point tax endpoint. The same message object is sent back as
 * the result. On success it is marked successful and holds the parsed PointTaxBean. On any thrown
 * error, the error goes to handleError and the message is returned through failedWithMsg.
 */
package com.evtavo.baisc.eventmodel

import android.util.Log
import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.api.mall.bean.PointTaxBean
import com.evtavo.baisc.base.message.failedWithMsg
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.config.UserInfoConfig
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter

class GetFaxMessenger : MviDispatcher<GetFaxMessage>() {

    var user: UserInfoConfig = KeyValueProvider.get(UserInfoConfig::class.java)
    var device: DeviceConfig = KeyValueProvider.get(DeviceConfig::class.java)


    override fun onHandle(intent: GetFaxMessage) {
        super.onHandle(intent)
        getFax(intent)

    }

    fun getFax(intent: GetFaxMessage) {
        scopeNetLife {
            val map = HashMap<String, Any>().apply {
                this["tc_token"] = user.dtoken().get()
                this["serialNo"] = device.sn().get()
                // A null productInfo throws here, before any request is sent.
                this["product_info"] = intent.productInfo!!

            }
            Post<PointTaxBean>("api/v2/getSoftPointTax") {
                converter = SerializationConverter(ConverterEnum.THINK_TOOL)
                json(map)
            }.await().let {
                // The incoming message is reused as the reply, so the sender gets its own instance
                // back.
                intent.isSuccess = true
                intent.data = it
                this@GetFaxMessenger.sendResult(intent)

                Log.d("GetFax", "activation: data=${it}")
            }
        }.catch { throwable ->
            handleError(throwable)
            this@GetFaxMessenger.sendResult(intent.failedWithMsg(throwable))
        }
    }
}
