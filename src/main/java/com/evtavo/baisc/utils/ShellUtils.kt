package com.evtavo.baisc.utils

import android.annotation.SuppressLint
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * The device's own small files (offline free software, scan-plus type), kept in the "system"
 * folder of the app's files, and the chip id that names the device to the one-key registration.
 */
object ShellUtils {
    private fun file(name: String) = File(File(Utils.getApp().filesDir, "system"), name)

    @JvmStatic
    fun createFileToSystem(name: String) {
        val f = file(name)
        f.parentFile?.mkdirs()
        if (!f.exists()) f.createNewFile()
    }

    /** Replaces the file's content with data. */
    @JvmStatic
    fun writeToSystem(data: String, name: String) {
        createFileToSystem(name)
        file(name).writeText(data)
    }

    /** The file's content, or null when there is no such file. */
    @JvmStatic
    fun readerFile(name: String): String? = file(name).takeIf { it.exists() }?.readText()

    @JvmStatic
    fun delectedFileToSystem(name: String) {
        file(name).delete()
    }

    /** The "Serial" line of /proc/cpuinfo, or the Android id where the processor gives none. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getChipID(): String {
        val serial = runCatching {
            File("/proc/cpuinfo").readLines().firstOrNull { it.startsWith("Serial") }?.substringAfter(":")?.trim()
        }.getOrNull()
        return serial?.takeIf { it.isNotEmpty() }
            ?: Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
