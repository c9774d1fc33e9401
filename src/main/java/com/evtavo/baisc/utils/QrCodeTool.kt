/*
 * Encodes text as a QR code with ZXing and paints each module into an ARGB_8888 bitmap using the
 * caller's two colors. Empty hint strings are skipped so that ZXing's defaults apply. A negative
 * size or a WriterException returns null.
 */
package com.evtavo.baisc.utils

import android.graphics.Bitmap
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

fun createQRCodeBitmap(
    content: String, width: Int, height: Int,
    character_set: String, error_correction_level: String,
    margin: String, color_black: Int, color_white: Int
): Bitmap? {
    /** 1.参数合法性判断  */
    if (width < 0 || height < 0) { // 宽和高都需要>=0
        // Zero passes this check, but Bitmap.createBitmap rejects a zero dimension with an
        // IllegalArgumentException, which the catch below does not handle.
        return null
    }
    try {
        /** 2.设置二维码相关配置  */
        val hints =
            Hashtable<EncodeHintType, String?>()
        // Hints are passed as strings; ZXing reads the error correction value as a level name such
        // as "L" or "H", and reads the margin as an integer.
        if (!TextUtils.isEmpty(character_set)) hints[EncodeHintType.CHARACTER_SET] = character_set // 字符转码格式设置
        if (!TextUtils.isEmpty(error_correction_level)) hints[EncodeHintType.ERROR_CORRECTION] =
            error_correction_level // 容错级别设置
        if (!TextUtils.isEmpty(margin)) hints[EncodeHintType.MARGIN] = margin // 空白边距设置

        /** 3.生成二维码相关配置，生成二维码  */
        val bitMatrix: BitMatrix = QRCodeWriter().encode(
            content,
            BarcodeFormat.QR_CODE, width, height, hints
        )  // 参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度，设置参数

        /** 4.二维码转换成图片格式  */
        val pixels = IntArray(width * height)
        // 下面这里按照二维码的算法，逐个生成二维码的图片，
        // 两个for循环是图片横列扫描的结果
        for (y in 0 until height) {
            for (x in 0 until width) {
                // The pixels are stored row-major: with width 200, module (x=5, y=2) lands at
                // index 2*200+5 = 405.
                if (bitMatrix[x, y]) pixels[y * width + x] =
                    color_black else pixels[y * width + x] = color_white
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) // 通过像素数组生成bitmap，具体参考api
        // The stride equals width because each row in pixels is exactly width entries long.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        return bitmap
    } catch (e: WriterException) {
        e.printStackTrace()
        return null
    }
}
