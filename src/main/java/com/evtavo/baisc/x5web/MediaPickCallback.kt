/*
 * Passes the media picker's outcome to the web page's pending file-chooser callback on X5WebScene.
 * A cancel answers with null, and a non-empty result answers with file URIs. Both paths clear
 * mPicCallback so the page is answered once.
 */
package com.evtavo.baisc.x5web

import android.net.Uri
import com.bramerel.picker.MediaData
import com.bramerel.picker.callback.MediaResultCallback
import java.io.File
import kotlin.ReplaceWith

/**
 * 媒体选择回调
 * 处理图片/视频选择结果
 */
class MediaPickCallback(private val scene: X5WebScene) : MediaResultCallback {

    override fun onCancel() {
        // 处理取消事件
        super.onCancel()
        scene.mPicCallback?.onReceiveValue(null)
        scene.mPicCallback = null
    }

    @Deprecated("请使用 onMediaResult(List<MediaItem>) 代替。", ReplaceWith("onMediaResult(filePaths)"))
    override fun onResult(filePaths: List<String>?) {
        super.onResult(filePaths)
    }


    override fun onMediaResult(mediaFiles: List<MediaData>) {
        // 处理选择结果
        if (mediaFiles.isNotEmpty()) {
            // Slots stay null for paths whose file no longer exists, which keeps the indexes
            // aligned with mediaFiles. An empty list sends nothing and leaves the callback
            // pending.
            scene.mPicUris = arrayOfNulls(mediaFiles.size)
            for (i in mediaFiles.indices) {
                val path = mediaFiles[i].filePath
                val file = File(path)
                if (file.exists()) {
                    val uri = Uri.fromFile(file)
                    scene.mPicUris!![i] = uri
                }
            }
            // 返回到前端
            scene.mPicCallback?.onReceiveValue(scene.mPicUris)
            scene.mPicCallback = null
        }
    }


}
