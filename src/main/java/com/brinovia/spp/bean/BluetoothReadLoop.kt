/*
 * Copies an input stream to a Bluetooth wrapper's output stream in chunks of at most
 * mMaximumPacketByte bytes, reporting each chunk and the running progress through the wrapper's
 * callbacks before writing it. The loop ends at end of stream or when the scope is cancelled. It
 * waits while mPauseSend is set and sleeps mSendInterval milliseconds after each write.
 */
package com.brinovia.spp.bean

import com.brinovia.common.utils.bytesToHex
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun readLoop(stream: InputStream, wrapper: BluetoothDeviceWrapper, scope: CoroutineScope){
    stream.use {
        // Progress is measured against this estimate: with total 1000 and chunks of 200, the
        // reports are 20, 40 and so on up to 100.
        val total = it.available()
        val read = ByteArray(wrapper.mMaximumPacketByte)
        var sentSize = 0
        try {
            var len = it.read(read)
            while (len != -1 && scope.isActive) {
                // delay(0) yields the coroutine, so a paused loop can still be cancelled.
                while (wrapper.mPauseSend && scope.isActive) delay(0)
                if (scope.isActive) {
                    sentSize += len
                    val sendData = read.sliceArray(0 until len)
                    val sendString = String(sendData, charset("UTF-8"))
                    val sendHex = sendData.bytesToHex()
                    val sendByteArray = sendData
                    wrapper.mFscSppCentralCallbacks.packetSend(
                        wrapper.mAddress, sendString, sendHex, sendByteArray
                    )
                    wrapper.mFscSppCentralCallbacks.sendPacketProgress(
                        wrapper.mAddress, ((sentSize.toFloat() / total.toFloat()) * 100).toInt(), sendData
                    )
                    wrapper.mOutputStream?.write(sendData)
                    wrapper.mOutputStream?.flush()
                    delay(wrapper.mSendInterval)
                }
                len = it.read(read)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            try {
                wrapper.mSocket?.close()
            }catch (e1:Exception){
                e1.printStackTrace()
            }
        }
    }
}
