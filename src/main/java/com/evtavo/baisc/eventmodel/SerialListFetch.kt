/*
 * Fetches the user's device serial list, returns it to the caller through the message, and then
 * syncs local state. The stored serial entries for the user are updated, the login state is set, a
 * login broadcast is sent, and a flag records whether the list is empty.
 */
package com.evtavo.baisc.eventmodel

import com.blankj.utilcode.util.LogUtils
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.utils.AccountUtil
import com.evtavo.baisc.utils.ConstantUtil
import com.evtavo.baisc.utils.DeviceUtils
import kotlinx.coroutines.coroutineScope

internal suspend fun AccountLoginMessenger.fetchSerialList(intent: GetSerialNoListMessage) {
    coroutineScope {
        fetchSerialEntities("https://api.service.example/v2/user/newGetDeviceList") { converter = SerializationConverter(ConverterEnum.THINK_DEVICE) }
            .let { bodyString ->
                intent.isSuccess = bodyString != null
                intent.serialNoList = bodyString
                // The result is sent before the database and login-state updates below, so a
                // receiver may act before they finish.
                sendResult(intent)
                if (intent.isSuccess) {
                    DeviceUtils.setLoginState(true)
                    val userId = AccountUtil.tcUserId
                    // An empty list deletes every stored serial entry for the current user instead
                    // of saving, so stale devices do not remain.
                    if (bodyString.isNullOrEmpty()) {
                        EvtaVoDBManager.db.serialNoDao?.deleteAllSerialEntityByUserId(userId)
                    } else {
                        saveSerialNo(userId, bodyString)
                    }
                    AccountUtil.sendLoginBroadcast()
                    // The flag is set after the login broadcast, so broadcast receivers that read
                    // it may still see the previous value.
                    ConstantUtil.setSerialListIsEmpty(bodyString.isEmpty())
                }
                LogUtils.e("AccountLoginMessenger", "response: $bodyString")
            }
    }
}
