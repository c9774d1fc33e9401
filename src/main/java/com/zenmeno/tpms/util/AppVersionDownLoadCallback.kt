package com.zenmeno.tpms.util

/** Hears the end of a version check or APK download, and the download's progress in percent. */
interface AppVersionDownLoadCallback<T> {
    fun onFinish(data: T)
    fun onProgress(currentLength: Int)
}
