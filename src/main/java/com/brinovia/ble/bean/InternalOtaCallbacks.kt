/*
 * Checks the device's reply during internal OTA against the expected module type and minimum
 * version before the update goes on. A reply of at least 15 characters carries a version, a
 * hardware version and a module number at fixed offsets. On a model or version mismatch it reports
 * a failure status, disconnects and clears mOTACallbacks. A file that needs a reconnect starts one
 * in the background. Every other case, shorter replies included, goes on to bindService.
 */
package com.brinovia.ble.bean

import android.annotation.SuppressLint
import com.brinovia.ble.controler.FscBleCentralCallbacks
import com.brinovia.common.utils.MsgLogger
import com.brinovia.ota.utils.FileUtil
import com.brinovia.ota.utils.OtaUtils
import com.brinovia.ota.utils.XmodemUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class InternalOtaCallbacks(
    private val moduleType: Int,
    private val wrapper: BluetoothDeviceWrapper,
    private val dfuVersion: Int?,
) :
    FscBleCentralCallbacks {

    @SuppressLint("MissingPermission")
    override fun packetReceived(
        address: String?,
        strValue: String,
        dataHexString: String?,
        data: ByteArray?
    ) {
        MsgLogger.e("BLE internalOTA packetReceived strValue =>  $strValue")
        // Replies shorter than 15 characters skip all checks and go straight to bindService.
        if (strValue.length >= 15) {
            // Characters 3–6 hold the version, 7–10 the hardware version and 11–14 the module
            // number, because each substring end is exclusive.
            val version =
                FileUtil.stringToInt(strValue.substring(3, 7))
            val hardwareVersion =
                FileUtil.stringToInt(strValue.substring(7, 11))
            val number =
                FileUtil.stringToInt(strValue.substring(11, 15))
            MsgLogger.e("BLE internalOTA  模块型号 => " + FileUtil.stringToInt(strValue.substring(11, 15)))
            if (number != moduleType) {
                MsgLogger.e("BLE internalOTA => 模块型号不符")
                wrapper.mFscBleCentralCallbacks
                    .otaProgressUpdate(
                        wrapper.mAddress, 0f,
                        XmodemUtils.OTA_STATUS_VERIFY_MODEL_FAILED
                    )
                wrapper.disconnect()
                wrapper.mOTACallbacks = null
                return
            } else if (version < dfuVersion!!) {
                MsgLogger.e("BLE internalOTA => App版本过低")
                wrapper.mFscBleCentralCallbacks
                    .otaProgressUpdate(
                        wrapper.mAddress, 0f,
                        XmodemUtils.OTA_STATUS_VERIFY_APP_VERSION_FAILED
                    )
                wrapper.disconnect()
                wrapper.mOTACallbacks = null
                return
            } else if (OtaUtils.needsReconnect(wrapper.mDfuFile)) {
                // 判断是否需要重连
                GlobalScope.launch {
                    wrapper.internalOtaReconnect()
                }
                return
            }
        }
        wrapper.bindService()
    }
}
