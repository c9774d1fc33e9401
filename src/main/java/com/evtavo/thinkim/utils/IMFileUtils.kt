package com.evtavo.thinkim.utils

import java.io.File
import java.util.Locale

/**
 * File sizes as the chat shows them, and the size limit on files sent.
 */
object IMFileUtils {
    private val units = listOf("B", "KB", "MB", "GB")

    /** 1536 gives "1.50KB"; sizes below 1 KB stay in bytes. */
    fun getSizeStr(size: Long): String {
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "${size}B" else String.format(Locale.US, "%.2f%s", value, units[unit])
    }

    /** The size text of the file at path ("0B" when there is none). */
    fun getSize(path: String?): String = getSizeStr(path?.let { File(it) }?.takeIf { it.isFile }?.length() ?: 0L)

    /** True when the file at path is larger than max of unit ("B", "KB", "MB" or "GB"). */
    fun limit(path: String?, unit: String, max: Int): Boolean {
        val length = path?.let { File(it) }?.takeIf { it.isFile }?.length() ?: return false
        var bytes = max.toLong()
        repeat(units.indexOf(unit.uppercase()).coerceAtLeast(0)) { bytes *= 1024 }
        return length > bytes
    }
}
