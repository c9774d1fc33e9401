/*
 * Launches the system camera with an output Uri for the photo. On Android 10+ that Uri is a new
 * MediaStore image row. Earlier versions use a timestamp-named file in the app's external Pictures
 * directory, exposed through FileProvider on N+ or as a file Uri. The launch callback gets the
 * intent and the Uri to read the result from; if no Uri can be made, nothing launches.
 */
package com.evtavo.thinkim.ui.helper

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import com.blankj.utilcode.util.UriUtils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CameraHelper {
    /**
     * Evaluated once, when the object is first used.
     */
    val isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * 创建图片地址uri,用于保存拍照后的照片 Android 10以后使用
     */
    private fun createImageUri(activity: Activity): Uri? {
        val status = Environment.getExternalStorageState()
        // 判断是否有SD卡
        return if (status == Environment.MEDIA_MOUNTED) {
            // Inserts an empty image row on the external volume when storage is mounted, otherwise
            // on the internal one; insert may return null.
            activity.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()
            )
        } else activity.contentResolver.insert(
            MediaStore.Images.Media.INTERNAL_CONTENT_URI, ContentValues()
        )
    }

    /**
     * 创建保存图片的文件 Android 10 以前
     */
    private fun createImageFile(activity: Activity): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // Throws NullPointerException when the external files directory is unavailable.
        val storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!storageDir.exists()) {
            storageDir.mkdir()
        }
        // The file has no extension, and two captures in the same second get the same name.
        val tmpFile = File(storageDir, timeStamp)
        return if (Environment.MEDIA_MOUNTED == EnvironmentCompat.getStorageState(tmpFile)) {
            tmpFile
        } else {
            null
        }
    }

    fun openCamera(activity: Activity, launch: (Intent, Uri) -> Unit) {
        //启动相机程序
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var uri: Uri? = null
        var file: File? = null
        if (isAndroidQ) {
            uri = createImageUri(activity)
        } else {
            try {
                file = createImageFile(activity)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (file != null) {
                // This authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException.
                val authority = "com.evtavo.thinkim.core.im.helper.IMFileProvider"
                uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(activity, authority, file)
                } else {
                    //表示真实文件路径的uri
                    Uri.fromFile(file)
                }
            }
        }
        if (uri != null) {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // Lets the camera app write into the output Uri.
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            if (!isAndroidQ) {
                // Before Q, the Uri passed to the callback is rebuilt from the file by UriUtils,
                // so it can differ from the one in EXTRA_OUTPUT.
                uri = UriUtils.file2Uri(file)
            }
            launch(captureIntent, uri!!)
        }
    }
}
