/*
 * Helpers that use the application context from AppHelper. copyContentToClipboard places text on
 * the system clipboard as a plain-text clip. copyFileToPrivate keeps a single avatar image in the
 * app's private files directory.
 */
package com.evtavo.thinkim.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log

import com.evtavo.thinkim.core.im.base.AppHelper

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object CopyUtils {
    fun copyContentToClipboard(content: String?) {
        val clipboard =
            AppHelper.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip always carries the label "Label"; a null content is passed through as given.
        val clip = ClipData.newPlainText("Label", content)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Copies filePath to filesDir/avatar/avatar<millis>.png. Every other file in that directory
     * is deleted after the copy succeeds, so only the newest copy remains.
     */
    fun copyFileToPrivate(filePath: String): String {
        // The path ends with a separator, so the file name can be appended directly.
        val privateDir = AppHelper.instance.filesDir.path + File.separator +"avatar" + File.separator
        val privateFile = File(privateDir)
        // The millisecond timestamp makes a new name on each call, for example
        // avatar/avatar12345.png, so a new copy never overwrites the file it replaces.
        val privatePath =  privateDir+"avatar"+System.currentTimeMillis()+".png"

        var inputStream: InputStream? = null
        var os: OutputStream? = null
        try {
            if(!privateFile.exists()){
                // mkdir creates only the avatar level, which relies on filesDir already existing.
                privateFile.mkdir()
            }
            val dest = File(privatePath)
            if (!dest.exists())dest.createNewFile()
            inputStream = FileInputStream(File(filePath))
            os = FileOutputStream(dest)
            val buffer = ByteArray(4096)
            var len = 0
            while (inputStream.read(buffer).also { len = it } != -1) {
                os.write(buffer, 0, len)
            }
            // The cleanup runs only after the whole copy has finished, so a failure leaves the
            // previous avatar in place.
            for (file in privateFile.listFiles()){
                if (file.name != dest.name) file.delete()
            }
        } catch (e: IOException) {
            Log.e("copyPrivateToDownload--","fail: $e")
            // Only the partial new file is removed before the exception is rethrown to the caller.
            File(privatePath).delete()
            throw e
        } finally {
            try {
                inputStream?.close()
                os?.close()
            } catch (e: IOException) {
            }
        }
        // The path is built before copying; it is returned only when the copy succeeded.
        return privatePath
    }
}
