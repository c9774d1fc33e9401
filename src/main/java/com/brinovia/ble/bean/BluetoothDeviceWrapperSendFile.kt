/*
 * Sends an input stream to the device through a GATT characteristic, one packet of at most
 * mMaximumPacketByte bytes per write. Before each write the loop waits out a pause, the send
 * interval, an optional packet credit and the busy flag. It then reports the packet and the
 * progress through the callbacks. mDeviceBusy is set before every write, so the next packet waits
 * until it is cleared.
 */
package com.brinovia.ble.bean

import android.bluetooth.BluetoothGattCharacteristic
import com.brinovia.common.utils.MsgLogger
import java.io.InputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun BluetoothDeviceWrapper.sendFile(inputStream: InputStream, mWriteCha: BluetoothGattCharacteristic) {
    inputStream.use { inputStream ->
        val total: Int = inputStream.available()
        MsgLogger.e("BLE sendFile mMaximumPacketByte => " + mMaximumPacketByte)
        // One buffer is reused for every read, and each read fills at most its size.
        val data = ByteArray(mMaximumPacketByte)

        var progress = 0
        var length = inputStream.read(data)
        // The loop stops at the end of the stream or when the calling coroutine is cancelled.
        while (length != -1 && coroutineContext.isActive) {

            while (mPauseSend && coroutineContext.isActive) {
                delay(0)
            }

            if (!coroutineContext.isActive) { // 判断是否外部调用已经停止
                length = inputStream.read(data)
                continue
            }

            progress += length
            // Only the first length bytes are sent, so a short final read does not carry leftover
            // bytes from the previous packet.
            mWriteCharacteristic?.value = data.sliceArray(IntRange(0, length - 1))

            delay(mSendInterval)

            // With FACP2 set, each packet uses one credit from mSendPacket, and the loop spins
            // while none are left.
            if (FACP2) {
                while (mSendPacket <= 0) {
                    delay(0)
                }
                mSendPacket--
            }
            while (mDeviceBusy) {
                delay(0)
            }

            mFscBleCentralCallbacks.packetSend(mAddress, String(mWriteCha.value), mWriteCha.value)
            // For example, after 250 of 1000 bytes the reported progress is 25.
            mFscBleCentralCallbacks.sendPacketProgress(
                mAddress,
                (progress.toFloat() / total.toFloat() * 100).toInt(), mWriteCha.value
            )
            // The flag is set under the lock before the write, so the next packet spins at the
            // mDeviceBusy loop until it is cleared.
            synchronized(mDeviceBusyLock) {
                mDeviceBusy = true
            }
            mBluetoothGatt.writeCharacteristic(mWriteCha)
            length = inputStream.read(data)
        }
    }
}
