/*
 * Packs every value from the multi-input dialog into one byte frame and sends it as message "79".
 * Values are encoded in the current system charset and each ends with a zero byte. A cancel sends
 * only the byte 0x00.
 */
package com.evtavo.diagnosebase.basic

import android.content.Context
import com.renvenix.diagnosemodule.bean.BasicInputBean
import com.evtavo.diagnosebase.utils.conversion.LanChaset
import com.evtavo.diagnosebase.view.MulitInputDialog
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class MulitInputWindowDialog(
    title: String?,
    list: ArrayList<BasicInputBean>,
    private val callBack: DiagnoseUIDataBusinessCallBack,
    context: Context?
) : MulitInputDialog(context, title, list) {
    override fun yesOnClick(listRetdata: ArrayList<String?>) {
        // The first loop works out the body length and the second fills it, so both must encode
        // with the same charset.
        val size: Int = listRetdata.size
        var dataSize:Int = 0
        val chaset: String = LanChaset.getCurrSysChaset()
        for (i in 0..<size) {
            var byteLeng: Int = 0
            // Each column counts one byte for its trailing 0x00, including null columns, which add
            // no text bytes.
            dataSize = dataSize + 1
            try {
                byteLeng = listRetdata.get(i)?.toByteArray(Charset.forName(chaset))?.size ?: 0
            } catch (e1: UnsupportedEncodingException) {
                e1.printStackTrace()
            }
            dataSize = dataSize + byteLeng
        }
        // Example: with ["AB", "C"] in a one-byte charset, dataSize is 3+2=5 and the frame is 01
        // 02 00 05 'A' 'B' 00 'C' 00.
        var retData:ByteArray=ByteArray(4+dataSize) // 返回的自定义输入数据
        retData[0] = 0x01.toByte() // 标志位
        // Only the low 8 bits of the column count and the low 16 bits of the body length, high
        // byte first, go into the header.
        retData[1] = (size and 0xFF).toByte() // 本次输入的列数
        retData[2] = ((dataSize shr 8) and 0xFF).toByte() // 后面的字节数
        retData[3] = (dataSize and 0xFF).toByte()
        var srcIndex:Int = 4
        var strData:ByteArray? = null
        var byteCount:Int = 0
        for (j in 0..<size) {
            byteCount = 0
            if (listRetdata.get(j) != null) {
                try {
                    strData = listRetdata.get(j)!!.toByteArray(Charset.forName(chaset))
                    byteCount = strData.size
                    System.arraycopy(strData, 0, retData, srcIndex, byteCount)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    byteCount = 0
                }
            }
            var tempi = srcIndex + byteCount
            // The terminator goes right after the column's bytes, and a null column gets only the
            // terminator.
            retData[tempi] = 0x00.toByte()
            srcIndex =srcIndex + byteCount + 1
        }
        callBack.mListener?.SendByteDataFeedbackMessage("79", retData)
    }

    override fun noOnClick(listRetdata: ArrayList<String?>?) {
        val retData:ByteArray = byteArrayOf(0x00.toByte()) // 返回取消操作
        callBack.mListener?.SendByteDataFeedbackMessage("79", retData)
    }
}
