/*
 * Gives callers one entry point for signalling the start and the results of a media pick, and the
 * All variants forward their nullable callback and path list unchanged to notifyStart and
 * notifyResults.
 */
package app.media.callbacks

import com.bramerel.picker.callback.MediaResultCallback

/**
 * 媒体结果回调分发工具.
 * <p>当前实现为 no-op.
 */
object MediaCallbackNotifier {
    fun notifyStart(callback: MediaResultCallback?) {}

    fun notifyResults(callback: MediaResultCallback?, filePaths: List<*>) {}

    fun notifyStartAll(callback: MediaResultCallback?) {
        notifyStart(callback)
    }

    fun notifyResultsAll(callback: MediaResultCallback?, filePaths: List<*>) {
        notifyResults(callback, filePaths)
    }
}
