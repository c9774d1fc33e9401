/*
 * Copies files from app storage into the shared MediaStore collections for Downloads, Movies and
 * Pictures, and turns content uris into files, branching on whether the device runs Android Q or
 * later. The three copyPrivateTo methods share one flow: fill ContentValues, insert a new entry,
 * open that entry's output stream, then copy the source file into it in 4096-byte chunks.
 * saveToLocalPic picks the MediaStore route on Q and later, or ImageHelper plus storage
 * permissions below Q. It reports the result in a toast.
 */
package com.evtavo.thinkim.utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.elvishew.xlog.XLog
import com.evtavo.picture.lib.permissions.PermissionChecker
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.base.AppHelper
import com.evtavo.thinkim.ui.helper.ImageHelper

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object AdjustQFileUtils {
    /**
     * This is evaluated once, when the object is first used, and the same value is reused by
     * saveToLocalPic and uri2File.
     */
    val isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * On API 33 and later this returns the three media-read permissions; on older versions it
     * returns the legacy external storage pair. It is used only for the request in saveToLocalPic.
     */
    private fun getPermission(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf<String>(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf<String>(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * MediaStore.Downloads exists only from API 29, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun copyPrivateToDownload(context: Context, orgFilePath: String?, displayName: String?) {
        val values = ContentValues()
        values.put(MediaStore.Downloads.DISPLAY_NAME, displayName)
        // The MIME type is fixed as text/plain whatever the source file contains.
        values.put(MediaStore.Downloads.MIME_TYPE, "text/plain")
        values.put(MediaStore.Downloads.TITLE, displayName)
        // The entry is placed in a ThinkIM subfolder of the shared Download directory.
        values.put(MediaStore.Downloads.RELATIVE_PATH, "Download/ThinkIM")

        val external = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        val resolver = context.contentResolver

        // insert can return null; in that case os is never opened and no bytes are written,
        // although the source file is still opened.
        val insertUri = resolver.insert(external, values)
        var inputStream: InputStream? = null
        var os: OutputStream? = null
        try {
            // A missing source throws FileNotFoundException, which the IOException catch absorbs;
            // the inserted entry is kept in that case.
            inputStream = FileInputStream(File(orgFilePath))
            insertUri?.let {
                os = resolver.openOutputStream(it)
            }
            os?.let {
                val buffer = ByteArray(4096)
                var len = 0
                // read returns -1 at end of file, and also stores each count in len. Only len
                // bytes are written because the last chunk can be short: for example, 10000 bytes
                // are written as 4096, 4096 and 1808.
                while (inputStream.read(buffer).also { len = it } != -1) {
                    it.write(buffer, 0, len)
                }
            }
        } catch (e: IOException) {

        } finally {
            // Errors while closing are ignored; if the input stream's close throws, the output
            // stream is not closed.
            try {
                inputStream?.close()
                os?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Follows the same flow as copyPrivateToDownload, but the entry goes under Movies/ with type
     * video/mpeg, and IOExceptions are swallowed.
     */
    fun copyPrivateToMovie(context: Context, orgFilePath: String?, displayName: String?) {
        val values = ContentValues()
        values.put(MediaStore.Video.Media.DISPLAY_NAME, displayName)
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mpeg")
        values.put(MediaStore.Video.Media.TITLE, displayName)
        values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/")

        val external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val resolver = context.contentResolver

        val insertUri = resolver.insert(external, values)
        var inputStream: InputStream? = null
        var os: OutputStream? = null
        try {
            inputStream = FileInputStream(File(orgFilePath))
            insertUri?.let {
                os = resolver.openOutputStream(it)
            }
            os?.let {
                val buffer = ByteArray(4096)
                var len = 0
                while (inputStream.read(buffer).also { len = it } != -1) {
                    it.write(buffer, 0, len)
                }
            }
        } catch (e: IOException) {

        } finally {
            try {
                inputStream?.close()
                os?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Same flow as copyPrivateToDownload, but the entry goes under Pictures/ with type image/jpeg,
     * and an IOException removes the inserted entry and is rethrown.
     */
    fun copyPrivateToPicture(context: Context, orgFilePath: String?, displayName: String?) {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.Media.TITLE, displayName)
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/")

        val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val resolver = context.contentResolver

        val insertUri = resolver.insert(external, values)
        var inputStream: InputStream? = null
        var os: OutputStream? = null
        try {
            inputStream = FileInputStream(File(orgFilePath))
            insertUri?.let {
                os = resolver.openOutputStream(it)
            }
            os?.let {
                val buffer = ByteArray(4096)
                var len = 0
                while (inputStream.read(buffer).also { len = it } != -1) {
                    it.write(buffer, 0, len)
                }
            }
        } catch (e: IOException) {
            // Removing the entry that was just inserted stops an empty or partial image from
            // staying in the gallery.
            insertUri?.let { resolver.delete(it, null, null) }
            // The rethrow lets saveToLocalPic catch the failure and show the failure toast.
            throw e
        } finally {
            try {
                inputStream?.close()
                os?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Reads the whole content of the uri first, then opens the output on the same uri and writes
     * it back.
     */
    @Throws(FileNotFoundException::class)
    fun saveToLocal(context: Context, uri: Uri) {
        try {
            // If the provider returns no input stream, the method returns without opening an
            // output.
            val buffer = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
            context.contentResolver.openOutputStream(uri)?.use { os ->
                XLog.e("saveToLocal os $os")
                os.write(buffer)
            }
        } catch (e: FileNotFoundException) {
            // FileNotFoundException reaches the caller, as @Throws declares; any other IOException
            // is only logged.
            throw e
        } catch (e: IOException) {
            XLog.e("saveToLocal", e.toString())
        }
    }

    fun saveToLocalPic(activity: AppCompatActivity, file: File) {
        // On Q and later no permission check is made; any exception from the copy, including the
        // rethrown IOException, leads to the failure toast.
        if (isAndroidQ) {
            try {
                copyPrivateToPicture(activity, file.absolutePath, file.name)
                ToastUtils.showShort(AppHelper.instance.getString(R.string.save_to_local_success))
            } catch (e: Exception) {
                ToastUtils.showShort(AppHelper.instance.getString(R.string.save_to_local_fail))
            }
        } else {
            // Below Q, both storage permissions must already be granted. Otherwise they are
            // requested and nothing is saved on this call, so the caller has to invoke it again
            // after the grant.
            if (PermissionChecker.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) && PermissionChecker.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // The success or failure toast follows the boolean that ImageHelper returns.
                val saved = ImageHelper.saveImageToGallery(
                    activity, BitmapFactory.decodeFile(file.absolutePath)
                )
                if (saved) {
                    ToastUtils.showShort(AppHelper.instance.getString(R.string.save_to_local_success))
                } else {
                    ToastUtils.showShort(AppHelper.instance.getString(R.string.save_to_local_fail))
                }
            } else {
                // Request code 1 is what the activity receives in its permission result callback.
                PermissionChecker.requestPermissions(activity, getPermission(), 1)
            }
        }
    }

    /**
     * Below Q, this returns the file that UriUtils resolves directly. On Q and later it copies the
     * uri's content into the app-specific external files directory under the same name and returns
     * that copy. It returns null if no stream opens or if the copy fails.
     */
    fun uri2File(context: Context, uri: Uri): File? {
        val file = UriUtils.uri2File(uri)
        return if (isAndroidQ) {
            // An existing file with that name in the directory is overwritten.
            val outFile = File(context.getExternalFilesDir(null), file.name)
            try {
                context.contentResolver.openInputStream(uri)?.let { ins ->
                    ins.use {
                        FileOutputStream(outFile).use { out ->
                            ins.copyTo(out)
                        }
                    }
                    // outFile is the result of let, so a null input stream makes the whole
                    // expression null.
                    outFile
                }
            } catch (e: IOException) {
                XLog.e("ExternalStorage Error writing $outFile", e)
                null
            }
        } else {
            file
        }
    }
}
