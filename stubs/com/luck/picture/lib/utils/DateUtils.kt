// Stand-in for PictureSelector's DateUtils (com.luck.picture.lib, which no registry here serves): file names and
// durations as the picker writes them.
package com.luck.picture.lib.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** prefix followed by the current time, e.g. "CMP_20261215_012400123". */
    @JvmStatic
    fun getCreateFileName(prefix: String): String =
        prefix + SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(Date())

    /** mm:ss (or h:mm:ss) of a duration in milliseconds. */
    @JvmStatic
    fun formatDurationTime(duration: Long): String {
        val s = duration / 1000
        return if (s >= 3600) String.format(Locale.US, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
        else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }
}
