/*
 * Replaces a user's stored serial-number rows. It deletes the old rows, stamps every entry with
 * the user id, marks the first entry as the current selection and publishes its device_sn, then
 * inserts the list and logs a read-back query.
 */
package com.evtavo.baisc.eventmodel

import com.blankj.utilcode.util.LogUtils
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SerialEntity
import com.evtavo.baisc.utils.DeviceUtils

suspend fun saveSerialNo(userId: String, serialNoList: List<SerialEntity>) {
    EvtaVoDBManager.db.serialNoDao?.deleteAllSerialEntityByUserId(userId)
    for (i in serialNoList.indices) {
        serialNoList[i].userId = userId
    }
    // With an empty list, the user's rows are only cleared and DeviceUtils.currentSn keeps its
    // previous value.
    if (serialNoList.isNotEmpty()) {
        serialNoList[0].isCurrentSelect = 1
        DeviceUtils.currentSn = serialNoList[0].device_sn
    }
    EvtaVoDBManager.db.serialNoDao?.deleteSerialEntityBySn(userId)
    EvtaVoDBManager.db.serialNoDao?.insertSerialNoEntityList(serialNoList)
    val dataBean = EvtaVoDBManager.db.serialNoDao?.getSerialByAccount(userId)
    LogUtils.e("AccountLoginMessenger", "query dataBean serialNoList: $dataBean")
}
