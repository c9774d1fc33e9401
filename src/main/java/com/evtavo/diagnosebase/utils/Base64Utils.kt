/*
 * Converts strings to and from Base64 text through UTF-8 bytes, with no line wrapping, and returns
 * an empty string for null input.
 */
package com.evtavo.diagnosebase.utils

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

object Base64Utils {
    /**
     * Base64对字符串加密
     *
     * @param str 要加密的字符串
     * @return 返回加密后的信息
     */
    fun encrypt(str: String?): String {
        var result = ""
        str?.let {
            try {
                // For example, "ab" encodes to "YWI=".
                val encode = Base64.encode(
                    it.toByteArray(charset("utf-8")),
                    Base64.NO_WRAP
                )
                result = String(encode, Charset.forName("utf-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * Base64对字符串解密
     *
     * @param str 要解密的字符串
     * @return 返回解密后的信息
     */
    fun decrypt(str: String?): String? {
        // Starts empty, so null input returns "" and this method never returns null despite its
        // nullable return type.
        var result = ""
        str?.let {
            try {
                val bytes = Base64.decode(it, Base64.NO_WRAP)
                result = String(bytes, Charset.forName("utf-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        return result
    }
}
