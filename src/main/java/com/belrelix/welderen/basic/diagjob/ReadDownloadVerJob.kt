/*
 * Sends command 21 05 and parses the reply into two ASCII strings, bootVer and downloadVer, which
 * callers can read but not set. The reply holds two fields back to back. Each field is a two-byte
 * length, high byte first, followed by that many bytes, and its string ends at the first zero
 * byte. A null, short or truncated reply gives onResponse(null).
 */
package com.belrelix.welderen.basic.diagjob

import com.belrelix.welderen.basic.manager.DIAGJob
import com.evtavo.baselib.utils.MLog
import okhttp3.internal.and

/**
 * 读取Boot版本与下载版本 2105
 */
abstract class ReadDownloadVerJob: DIAGJob() {
  var bootVer: String? = null
    private set
  var downloadVer: String? = null
    private set
  override fun run() {
    send(0x21, 0x05)
    val receiverBuffer = receive()
    MLog.i("","ReadDownloadVer data = " + if (receiverBuffer == null) null else bytesToHexString(
      receiverBuffer
    ))
    if (receiverBuffer == null) {
      onResponse(null)
      return
    }
    // Any reply under 20 bytes is rejected before parsing starts.
    if(receiverBuffer.size < 20) {
      onResponse(null)
      return
    }
    var pos = 0
    var bootVerLen = receiverBuffer.copyOfRange(pos, pos + 2) // 这里应该是2
    // For example, length bytes 00 08 give a boot field of 8 bytes starting at offset 2.
    var bootVerInt = (bootVerLen[0] * 256 + bootVerLen[1]) and 0xFFFF
    if (pos + 2 + bootVerInt + 2 > receiverBuffer.size) {
      onResponse(null)
      return
    }

    var tmp : ByteArray = receiverBuffer.copyOfRange(pos + 2, pos + 2 + bootVerInt)
    var strByteList = arrayListOf<Byte>()
    for (element in tmp) {
        // A zero byte ends the string, and every byte after it in the field is dropped; a field
        // that starts with zero gives null.
        if(element.and(0xFF) == 0){
            break
        }
      strByteList.add(element)
    }
    bootVer = if(strByteList.isEmpty()) {
        null
    }else {
      String(strByteList.toByteArray(), charset("ASCII"))
    }

    pos += 2
    pos += bootVerInt

    var downloadVerLenBuffer = receiverBuffer.copyOfRange(pos, pos + 2) // 这里应该是2
    val downloadVerInt = (downloadVerLenBuffer[0] * 256 + downloadVerLenBuffer[1]) and 0xFFFF
    // If this check fails, bootVer is already set but downloadVer keeps its earlier value.
    if (pos + 2 + downloadVerInt > receiverBuffer.size) {
      onResponse(null)
      return
    }
    strByteList.clear()

    var downInfoTmp = receiverBuffer.copyOfRange(pos + 2, pos + 2 + downloadVerInt)
    for (element in downInfoTmp) {
      if(element.and(0xFF) == 0){
        break
      }
      strByteList.add(element)
    }
    downloadVer = if(strByteList.isEmpty()){
        null
    }else {
      String(strByteList.toByteArray(), charset("ASCII"))
    }

    // Both properties are set before the raw reply is passed on.
    onResponse(receiverBuffer)

  }

}
