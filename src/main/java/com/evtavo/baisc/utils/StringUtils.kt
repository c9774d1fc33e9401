package com.evtavo.baisc.utils

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Text of the vehicle-software INI files, and objects kept as text in the preferences.
 */
object StringUtils {
    private val escape = Regex("\\\\u([0-9a-fA-F]{4})")

    /** Turns each "\uXXXX" escape into its character ("\u5954\u9a70" gives "奔驰"); null stays null. */
    @JvmStatic
    fun decodeUnicode(text: String?): String? =
        text?.replace(escape) { it.groupValues[1].toInt(16).toChar().toString() }

    /** A serializable object as Base64 text. */
    @JvmStatic
    fun base64Encode(obj: Any?): String {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(obj) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)
    }

    /** The object base64Encode wrote. */
    @JvmStatic
    fun base64Decode(text: String): Any? =
        ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT))).use { it.readObject() }
}
