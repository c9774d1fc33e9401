package com.bramerel.picker.callback

import com.bramerel.picker.MediaData

/**
 * 选择结果回调: the picked media, or a cancel. Only onMediaResult must be given.
 */
interface MediaResultCallback {
    fun onMediaResult(mediaFiles: List<MediaData>)

    fun onCancel() {}

    @Deprecated("请使用 onMediaResult(List<MediaItem>) 代替。", ReplaceWith("onMediaResult(filePaths)"))
    fun onResult(filePaths: List<String>?) {}
}
