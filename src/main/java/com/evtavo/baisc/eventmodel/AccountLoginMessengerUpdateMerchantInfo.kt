/*
 * Posts merchant details (phone, address, shop name and, when non-empty, a logo id) to the
 * merchant update endpoint inside a coroutine. The reply is only logged and no sendResult call is
 * made, so callers receive no result message.
 */
package com.evtavo.baisc.eventmodel

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun AccountLoginMessenger.updateMerchantInfo(scope: CoroutineScope, intent: UpdateMerchantInfoMessage) {
    scope.launch {
        val resultString = Post<String>("https://api.vehicle-service.example/v2/user/merchantUpdate") {
            if (!TextUtils.isEmpty(intent.logoId)) {
                param("logo_id", intent.logoId)
            }
            param("phone_number", intent.phoneNum)
            param("address", intent.address)
            param("shop_name", intent.shopName)
        }.await()
        LogUtils.e("AccountLoginMessenger", "response: $resultString")
    }
}
