/*
 * Asks a remote endpoint whether a device serial number is blacklisted and stores the answer on
 * the given SerialEntity. getSerialNoState sends the request on the IO dispatcher, maps the JSON
 * "code" to a state string, then inserts the entity through the serial DAO. Any failure is only
 * logged, and then nothing is stored.
 */
package com.evtavo.baisc.eventmodel

import com.blankj.utilcode.util.LogUtils
import com.drake.net.Get
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SerialEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class SerialStateMessenger {

    companion object {
        private const val TAG = "SerialStateMessenger"
        private const val DEVICE_LOCK_CODE = 10001

        var mSerialStateMessenger = SerialStateMessenger()
    }

    fun getSerialNoState(serialEntity: SerialEntity) {
        // Each call starts its own MainScope, so the call returns at once and the caller never
        // gets the outcome.
        MainScope().launch(Dispatchers.IO) {
            try {

                val url = "https://user.vendor.example/api/isBlacklistExists"
                // 请求参数 headsn 为设备序列号
                val cc = Get<String>(url) {
                    param("headsn", serialEntity.serialNo)
                }

                val responseStr = cc.await()

                val json = JSONObject(responseStr)
                // optInt yields 0 when "code" is missing or not numeric, and 0 leads to the "0"
                // state below.
                val lockCode = json.optInt("code")

                if (lockCode == DEVICE_LOCK_CODE) {
                    //被加黑名单
                    serialEntity.serialState = "2"
                } else {
                    // 设备未被锁定
                    serialEntity.serialState = "0"
                }

                LogUtils.e("SerialStateMessenger", "response: $responseStr")

                // 记录了当前 序列号的状态。
                EvtaVoDBManager.db.serialNoDao?.let {
                    it.insertSerialEntity(
                        serialEntity
                    )
                }

            } catch (e: Exception) {
                LogUtils.e(TAG, "errormsg: ${e.message}")
            }
        }
    }

}
