package com.zenmeno.tpms.util

import java.security.MessageDigest

object MD5Util {
    /** The lower-case hex MD5 of the text (request signatures). */
    @JvmStatic
    fun MD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
