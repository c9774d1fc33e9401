/*
 * The builder-style settings choose which activity-result contract launchMediaPicker registers,
 * under a new key for each launch. The companion's handlers send picks to deliver and camera
 * results to deliverCapture. Both unregister the launcher and then call exactly one of
 * onMediaResult or onCancel. The last launcher and the camera's target file are shared state, so a
 * second launch on the same helper replaces both.
 */
package com.bramerel.picker

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.bramerel.picker.callback.MediaResultCallback
import java.io.File
import java.io.IOException

/**
 * 相册/拍照选择: launches the system picker or camera for a [MediaType] on the activity's result registry
 * ([ActivityResultDispatcher] brings the result back) and hands the picked media, copied into the app's cache, to
 * the callback. The library's crop screen is not in the tree, so a picked image comes back uncropped.
 */
class GalleryPickerHelper private constructor() {
    /**
     * Above 1, image picking uses GetMultipleContents, and onPickMultipleResult keeps only the
     * first maxItems picks.
     */
    private var maxItems = 1
    private var maxVideoSizeMb = 0
    /**
     * Kept so that the deliver paths can unregister it; a registration made without a lifecycle
     * owner stays in place until then.
     */
    private var launcher: ActivityResultLauncher<*>? = null
    /**
     * The camera's target file; deliverCapture reads it back, since TakePicture and CaptureVideo
     * return only a Boolean.
     */
    private var captureFile: File? = null

    /** Accepted for the callers; there is no crop screen here (see the class comment). */
    fun isCrop(isCrop: Boolean) = this

    fun maxItems(maxItems: Int) = apply { this.maxItems = maxItems }

    /** Videos larger than this many MB are left out of the result (0: no limit). */
    fun maxVideoSize(sizeMb: Int) = apply { maxVideoSizeMb = sizeMb }

    @Suppress("UNCHECKED_CAST")
    fun launchMediaPicker(context: Context, type: MediaType, callback: MediaResultCallback) {
        // The context must be a ComponentActivity, or this cast throws ClassCastException.
        val activity = context as ComponentActivity
        val registry = activity.activityResultRegistry
        val key = "GalleryPickerHelper#" + System.nanoTime()
        // Registers the contract with a dispatcher that carries the callback, the activity, this
        // helper and a case number (a different one in each branch below), and keeps the launcher.
        fun <I, O> register(contract: androidx.activity.result.contract.ActivityResultContract<I, O>, case: Int) =
            registry.register(key, contract, ActivityResultDispatcher(callback, activity, this, case) as ActivityResultCallback<O>)
                .also { launcher = it }
        when (type) {
            MediaType.IMAGE -> if (maxItems > 1) register(ActivityResultContracts.GetMultipleContents(), 2).launch("image/*")
                else register(ActivityResultContracts.GetContent(), 0).launch("image/*")
            MediaType.VIDEO -> register(ActivityResultContracts.GetContent(), 1).launch("video/*")
            MediaType.IMAGE_OR_VIDEO -> register(ActivityResultContracts.GetContent(), 3).launch("*/*")
            MediaType.CAMERA -> register(ActivityResultContracts.TakePicture(), 4).launch(newCaptureUri(activity, ".jpg"))
            MediaType.CAPTURE_VIDEO -> register(ActivityResultContracts.CaptureVideo(), 5).launch(newCaptureUri(activity, ".mp4"))
        }
    }

    private fun newCaptureUri(context: Context, suffix: String): Uri {
        // Falls back to the internal cache when there is no external cache directory.
        val file = File(context.externalCacheDir ?: context.cacheDir, "capture_${System.currentTimeMillis()}$suffix")
        captureFile = file
        // The authority is the package name, so a FileProvider with that authority must be
        // declared in the manifest, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.packageName, file)
    }

    /** The picked content copied to a cache file, typed by its MIME type; null when it cannot be read or is too large. */
    private fun toMedia(context: Context, uri: Uri): MediaData? {
        // An unknown MIME type becomes an empty string, which maps to IMAGE below.
        val mime = context.contentResolver.getType(uri) ?: ""
        val type = if (mime.startsWith("video")) MimeType.VIDEO else MimeType.IMAGE
        val file = File(context.externalCacheDir ?: context.cacheDir, "pick_${System.nanoTime()}" + (if (type == MimeType.VIDEO) ".mp4" else ".jpg"))
        try {
            // A null stream returns before any output is opened, so no file is left behind.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { i -> file.outputStream().use { i.copyTo(it) } }
        } catch (e: IOException) {
            file.delete()
            return null
        } catch (e: SecurityException) {
            file.delete()
            return null
        }
        // Example: with maxVideoSizeMb 50 the limit is 52,428,800 bytes, so a 60 MB video is
        // deleted and dropped; the Long factors keep the product from overflowing Int.
        if (type == MimeType.VIDEO && maxVideoSizeMb > 0 && file.length() > maxVideoSizeMb * 1024L * 1024L) {
            file.delete()
            return null
        }
        return MediaData(type, file.absolutePath)
    }

    private fun deliver(callback: MediaResultCallback, context: Context, uris: List<Uri>?) {
        launcher?.unregister()
        // A null list counts as empty, and unreadable or oversized items are skipped, so the
        // callback may get fewer items than were picked; if all fail, it gets onCancel.
        val media = uris.orEmpty().mapNotNull { toMedia(context, it) }
        if (media.isEmpty()) callback.onCancel() else callback.onMediaResult(media)
    }

    private fun deliverCapture(callback: MediaResultCallback, taken: Boolean?, type: MimeType) {
        launcher?.unregister()
        val file = captureFile
        // A capture the user backs out of reports false or null, and the file must also exist on
        // disk.
        if (taken == true && file != null && file.exists()) callback.onMediaResult(listOf(MediaData(type, file.absolutePath)))
        else callback.onCancel()
    }

    companion object {
        @JvmStatic
        fun newInstance() = GalleryPickerHelper()

        @JvmStatic
        fun onPickImageResult(callback: MediaResultCallback, activity: ComponentActivity, helper: GalleryPickerHelper, result: Uri?) =
            helper.deliver(callback, activity, listOfNotNull(result))

        @JvmStatic
        fun onPickVideoResult(callback: MediaResultCallback, activity: ComponentActivity, helper: GalleryPickerHelper, result: Uri?) =
            helper.deliver(callback, activity, listOfNotNull(result))

        /**
         * take(maxItems) trims extra picks; null passes through, and deliver treats it as empty.
         */
        @JvmStatic
        fun onPickMultipleResult(callback: MediaResultCallback, activity: ComponentActivity, helper: GalleryPickerHelper, result: List<Uri>?) =
            helper.deliver(callback, activity, result?.take(helper.maxItems))

        @JvmStatic
        fun onGetContentResult(callback: MediaResultCallback, activity: ComponentActivity, helper: GalleryPickerHelper, result: Uri?) =
            helper.deliver(callback, activity, listOfNotNull(result))

        @JvmStatic
        fun onTakePictureResult(callback: MediaResultCallback, activity: ComponentActivity, helper: GalleryPickerHelper, result: Boolean?) =
            helper.deliverCapture(callback, result, MimeType.IMAGE)

        @JvmStatic
        fun onCaptureVideoResult(callback: MediaResultCallback, activity: ComponentActivity, helper: GalleryPickerHelper, result: Boolean?) =
            helper.deliverCapture(callback, result, MimeType.VIDEO)
    }
}
