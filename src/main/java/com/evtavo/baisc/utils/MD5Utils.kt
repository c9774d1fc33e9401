package com.evtavo.baisc.utils

import java.io.File
import java.security.MessageDigest

/**
 * MD5 digests as lower-case hex: request signatures (sign) and file checks of downloaded resources.
 */
object MD5Utils {
    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    fun encrypt(text: String): String = hex(MessageDigest.getInstance("MD5").digest(text.toByteArray()))

    fun MD5(text: String): String? = encrypt(text)

    /** Null when the file cannot be read. */
    fun getFileMD5String(file: File): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read: Int
            while (input.read(buffer).also { read = it } > 0) digest.update(buffer, 0, read)
        }
        hex(digest.digest())
    } catch (e: Exception) {
        null
    }
}
