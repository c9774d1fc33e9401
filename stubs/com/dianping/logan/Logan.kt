// Stand-in for Meituan Logan (com.dianping.logan), which no registry serves: each log line is AES-CBC encrypted
// with the configured key and IV and appended (Base64, one line a record) to a file per day under the log path.
package com.dianping.logan

import android.util.Base64
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Logan {
    private var config: LoganConfig? = null

    @JvmStatic
    fun init(config: LoganConfig) {
        this.config = config
        File(config.path).mkdirs()
    }

    /** The file that holds today's records. */
    @JvmStatic
    fun todayFile(): File? = config?.let {
        File(it.path, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
    }

    @JvmStatic
    @Synchronized
    fun w(log: String, type: Int) {
        val c = config ?: return
        val record = "${System.currentTimeMillis()}\t$type\t$log"
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(c.encryptKey16, "AES"), IvParameterSpec(c.encryptIV16))
        val line = Base64.encodeToString(cipher.doFinal(record.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        todayFile()!!.appendText(line + "\n")
    }
}
