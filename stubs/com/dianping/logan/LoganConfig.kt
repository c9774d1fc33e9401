// Stand-in for Meituan Logan (com.dianping.logan), which no registry serves: the log store's settings.
package com.dianping.logan

class LoganConfig private constructor(
    val cachePath: String,
    val path: String,
    val encryptKey16: ByteArray,
    val encryptIV16: ByteArray
) {
    class Builder {
        private var cachePath = ""
        private var path = ""
        private var key = ByteArray(16)
        private var iv = ByteArray(16)
        fun setCachePath(cachePath: String) = apply { this.cachePath = cachePath }
        fun setPath(path: String) = apply { this.path = path }
        fun setEncryptKey16(key: ByteArray) = apply { this.key = key }
        fun setEncryptIV16(iv: ByteArray) = apply { this.iv = iv }
        fun build() = LoganConfig(cachePath, path, key, iv)
    }
}
