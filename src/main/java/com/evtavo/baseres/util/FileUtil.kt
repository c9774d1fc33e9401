/*
 * Groups file helpers for the app: choosing save locations, reading bytes and MD5 digests, copying
 * a file onto a USB volume, extracting zip archives with a containment check, measuring sizes,
 * saving bitmaps and appending text, and streaming an HTTP response body to disk. The singleton
 * holds no mutable state; the size selector constants are its only shared values. Extraction runs
 * through unZipEx, which calls entryBaseDir once and then checkEntryInside and createFileSafely
 * for each entry before writing it. Downloads report through FileDownloadListener: onStart first,
 * then onProgress per chunk, onEnd when the byte count reaches contentLength, and onError on
 * failures.
 */
package com.evtavo.baseres.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.mjdev.libaums.fs.UsbFile
import com.github.mjdev.libaums.fs.UsbFileOutputStream
import com.evtavo.tt.baseres.R

import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.zip.ZipException
import java.util.zip.ZipFile

import okhttp3.ResponseBody

object FileUtil {

    /**
     * Callbacks driven by saveFileByResponse; onProgress receives a fraction of bytes read over
     * contentLength, not a percentage, e.g. 512 of 2048 bytes gives 0.25.
     */
    interface FileDownloadListener {
        fun onStart()
        fun onProgress(progress: Float)
        fun onEnd(file: File)
        fun onError(msg: String)
    }

    /**
     * Builds, but does not create, the File to save into. On Android Q and above, or when
     * isUseExternalFilesDir is true, the base is PathUtils.IMG_CACHE_PATH; otherwise it is the
     * shared external storage root. The base itself is made with mkdir, which creates only the
     * last path segment.
     */
    fun createSaveFile(
        isUseExternalFilesDir: Boolean,
        fileName: String,
        folderName: String? = ""
    ): File {
        val cachePath =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    PathUtils.IMG_CACHE_PATH
                }
                isUseExternalFilesDir -> {
                    PathUtils.IMG_CACHE_PATH
                }
                else -> {
                    Environment.getExternalStorageDirectory().absolutePath
                }
            }
        if (!com.blankj.utilcode.util.FileUtils.isFileExists(cachePath)) {
            File(cachePath).mkdir()
        }
        val saveFile: File
        // With isUseExternalFilesDir true, folderName is ignored and the file sits directly in the
        // base. Otherwise, even on Q and above, the file goes into folderName under the base, and
        // a null folderName makes the !! throw.
        if (isUseExternalFilesDir) {
            saveFile = File(cachePath, fileName)
        } else {
            val folder = File(cachePath, folderName!!)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            saveFile = File(folder, fileName)
        }
        return saveFile
    }

    /**
     * Missing paths are ignored, and the result of delete is discarded, so a non-empty directory
     * stays in place without any signal.
     */
    fun deleteFile(path: String) {
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
    }



    /**
     * Returns null for a missing path or a directory, while the File overload returns an empty
     * array in those cases; callers must test for absence according to the overload they use. Read
     * errors propagate as IOException.
     */
    @Throws(IOException::class)
    fun readFileByteStream(path: String): ByteArray? {
        val file = File(path)
        if (file.exists() && !file.isDirectory) {
            val fileInputStream = FileInputStream(file)
            val bytes = fileInputStream.readBytes()
            fileInputStream.close()
            return bytes
        }
        return null
    }


    /**
     * Streams the file through MD5 in 1024-byte chunks, so large files are never loaded whole. Any
     * failure, including a missing file, is printed and yields an empty string.
     */
    fun getFileMD5(file: File): String {
        try {
            val buffer = ByteArray(1024)
            var len: Int
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { fis ->
                do {
                    len = fis.read(buffer, 0, 1024)
                    if (len == -1) {
                        break
                    }
                    digest.update(buffer, 0, len)
                } while (true)
            }
            // Signum 1 keeps the digest positive, and toString(16) drops leading zeros, so the
            // result can be shorter than 32 characters; a first digest byte of 0x0a gives 31.
            return BigInteger(1, digest.digest()).toString(16)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }


    /**
     * Produces the same hex form as the File overload; a null array gives an empty string rather
     * than the digest of zero bytes.
     */
    fun getFileMD5(bytes: ByteArray?): String {
        if (bytes != null) {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(bytes)
            return BigInteger(1, digest.digest()).toString(16)
        }
        return ""
    }


    fun readFileByteStream(file: File): ByteArray {
        var bytes: ByteArray = ByteArray(0)
        if (file.exists() && !file.isDirectory) {
            val fileInputStream = FileInputStream(file)
            bytes = fileInputStream.readBytes()
            fileInputStream.close()
        }
        return bytes
    }

    fun copyFolder() {
    }

    /**
     * Makes a temp directory next to the target, named from the current millisecond time, then
     * renames it onto the target, so the target directory appears in a single rename. Returns
     * false for null, for an existing target, or when the temp name is taken or mkdirs fails. A
     * successful rename removes tmpDir's path, so the delete only matters when the rename failed.
     */
    fun createFileSafely(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (file.exists()) {
            return false
        }
        val tmpDir = File(file.parent + File.separator + System.currentTimeMillis())
        if (tmpDir.exists() || !tmpDir.mkdirs()) {
            return false
        }
        val result = tmpDir.renameTo(file)
        tmpDir.delete()
        return result
    }

    /**
     * 拷贝文件
     * @param sourceFile 源文件
     * @param targetFile 目标文件
     */
    @Throws(IOException::class)
    fun copyFile(sourceFile: File?, targetFile: UsbFile?): Boolean {
        // Copies sourceFile into a firmware directory under targetFile, under a fixed file name.
        // Returns true only when an output stream was opened and the whole copy finished. A null
        // targetFile leaves out null, so nothing is written and false is returned. Opening the
        // source happens outside the try, so a missing source throws to the caller.
        var isSuccess = false

        // 含有输入输出流 作用：负责文件的读写
        // in.read():返回读取的字节(-1表示读取完毕)
        // in.read(字节数组):返回读取的字节数(-1表示读取完毕)
        var target: UsbFile? = null

        if (targetFile != null) {
            // An existing firmware directory is reused; if the name is missing or is not a
            // directory, createDirectory is called instead.
            val path = targetFile.search("firmware")
            target = if (path != null && path.isDirectory) {
                path
            } else {
                targetFile.createDirectory("firmware")
            }
        }

        val newFile = target?.createFile("CRTACN_V1_02_CN_960631000276.ZIP")
        val out = newFile?.let { UsbFileOutputStream(it) }

        val `in` = FileInputStream(sourceFile)


        try {
            val buffer = ByteArray(8192)
            var len: Int = 0

            if (out != null) {
                // 循环读取直到读到文件末尾
                while (true) {
                    len = `in`.read(buffer)
                    if (len == -1) {
                        break
                    }
                    // 写入文件
                    out.write(buffer, 0, len)
                }
                // 关闭资源
                out.flush()
                out.close()
                // close一下外部的哦，耐心
                `in`.close()
                // Set only after flush and close succeed; an IOException during the loop is
                // printed and leaves the result false.
                isSuccess = true
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            `in`.close()
        }
        return isSuccess
    }

    /**
     * Extracts each entry of srcFile under dest and returns "success" or the exception message.
     * The listener sees start, one progress per entry, error on failure, then finished. Targets
     * are built by plain string concatenation, so dest needs a trailing separator: with dest
     * "/data/out/", entry "a/b.txt" lands at /data/out/a/b.txt, but with "/data/out" it would land
     * at /data/outa/b.txt.
     */
    fun unZipEx(
        srcFile: String?,
        dest: String,
        deleteFile: Boolean,
        unZipCallBack: UnZipListener?
    ): String {
        var content = ""
        unZipCallBack?.start()
        val file = if (srcFile != null) File(srcFile) else null
        // The early return with code -1 happens only when a path was given and it is missing;
        // start and finished are still both called.
        if (file != null && !file.exists()) {
            unZipCallBack?.error(-1, null)
            unZipCallBack?.finished()
            content = "File does not exist"
            return content
        }
        val realDestFile = File(dest)
        if (!realDestFile.exists()) {
            realDestFile.mkdir()
        }
        var targetFile: File
        var out: FileOutputStream? = null
        // A single 1 MB buffer is reused for every entry.
        val buffer = ByteArray(1024 * 1024)
        var len: Int
        var zipFile: ZipFile? = null
        var inputStream: InputStream? = null
        try {
            // Entry names are decoded as GBK, so archives with names in that encoding extract to
            // the intended paths.
            zipFile = ZipFile(file, Charset.forName("GBK"))
            // Derived from the same dest string the targets are built from, so the containment
            // check follows the concatenation rule.
            val entryBaseDir = entryBaseDir(dest)
            val entryEnumeration = zipFile.entries()
            // Counts directory entries too, which matches the per-entry progress; the last call
            // reports, for example, 3 of 3.
            val fileCount = zipFile.size()
            var accumulateCount = 0
            while (entryEnumeration.hasMoreElements()) {
                val ze = entryEnumeration.nextElement()
                if (!ze.isDirectory) {
                    targetFile = File(dest + ze.name)
                    // A name such as ../x that resolves outside the base throws ZipException,
                    // which aborts the rest of the extraction with code -2; files already written
                    // are kept.
                    checkEntryInside(entryBaseDir, targetFile, ze.name)
                    if (!targetFile.parentFile.exists()) {
                        // The parent is made by renaming a temp directory whose mkdirs also builds
                        // any missing ancestors. Its false result is ignored, so a failure shows
                        // up as the IOException from createNewFile or FileOutputStream.
                        createFileSafely(targetFile.parentFile)
                    }
                    targetFile.createNewFile()
                    inputStream = zipFile.getInputStream(ze)
                    out = FileOutputStream(targetFile)
                    while (inputStream.read(buffer, 0, buffer.size).also { len = it } != -1) {
                        out.write(buffer, 0, len)
                    }
                    inputStream.close()
                    // Clearing the references after closing lets the finally block close only
                    // streams left open by a failure partway through an entry.
                    inputStream = null
                    out.close()
                    out = null
                } else {
                    targetFile =
                        File(dest + ze.name.substring(0, ze.name.length - 1))
                    checkEntryInside(entryBaseDir, targetFile, ze.name)
                    if (!targetFile.exists()) {
                        createFileSafely(targetFile)
                    }
                }
                unZipCallBack?.progress(++accumulateCount, fileCount)
            }
            // The archive is closed before it may be deleted below.
            zipFile.close()
            if (deleteFile) {
                // The archive is removed once extraction has finished.
                file?.delete()
            }
            content = "success"
        } catch (e: ZipException) {
            content = e.message.toString()
            e.printStackTrace()
            unZipCallBack?.error(-2, e)
        } catch (e: IOException) {
            content = e.message.toString()
            e.printStackTrace()
            unZipCallBack?.error(-3, e)
        } catch (e: Exception) {
            content = e.message.toString()
            e.printStackTrace()
            unZipCallBack?.error(-4, e)
        } finally {
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                zipFile?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Runs after both success and error, so finished always follows error.
        unZipCallBack?.finished()
        return content
    }

    /**
     * Mirrors the concatenation in unZipEx. With a trailing separator, dest itself is the base.
     * Without one, entry names extend the last segment, so the parent is the base, e.g. dest
     * "/data/out" gives /data. An empty dest resolves to the working directory.
     */
    private fun entryBaseDir(dest: String): File {
        val base = File(dest).absoluteFile
        return if (dest.isEmpty() || dest.endsWith("/") || dest.endsWith(File.separator)) {
            base
        } else {
            base.parentFile ?: base
        }
    }

    /**
     * Compares canonical paths, so .. segments and symlinks are resolved first. Adding a separator
     * to the base prefix stops a sibling such as /data/outside from passing for base /data/out.
     */
    @Throws(IOException::class)
    private fun checkEntryInside(baseDir: File, target: File, entryName: String) {
        val basePath = baseDir.canonicalPath
        val targetPath = target.canonicalPath
        val prefix = basePath.trimEnd(File.separatorChar) + File.separator
        if (targetPath != basePath && !targetPath.startsWith(prefix)) {
            throw ZipException("Entry is outside of the destination folder: $entryName")
        }
    }

    /**
     * Selector values for getFileOrFilesSize; any other value makes the result 0.0.
     */
    const val SIZETYPE_B = 1 //获取文件大小单位为B的double值
    const val SIZETYPE_KB = 2 //获取文件大小单位为KB的double值
    const val SIZETYPE_MB = 3 //获取文件大小单位为MB的double值
    const val SIZETYPE_GB = 4 //获取文件大小单位为GB的double值

    /**
     * 获取指定文件或文件夹大小
     * @param filePath 文件路径
     * @param sizeType 获取大小的类型1为B、2为KB、3为MB、4为GB
     * @return double值的大小
     */
    fun getFileOrFilesSize(filePath: String, sizeType: Int): Double {
        // Directories are summed recursively. Any exception is logged and leaves the size at 0,
        // which converts to 0.0.
        val file = File(filePath)
        var blockSize: Long = 0
        try {
            blockSize = if (file.isDirectory) {
                getFileSizes(file)
            } else {
                getFileSize(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("获取文件大小", "获取失败!")
        }
        return FormetFileSize(blockSize, sizeType)
    }

    @Throws(IOException::class)
    private fun getFileSizes(f: File): Long {
        var size: Long = 0
        // listFiles returns null for a directory that cannot be listed, and that directory counts
        // as 0 bytes.
        val fileList = f.listFiles()
        if (fileList != null) {
            for (file in fileList) {
                size = if (file.isDirectory) {
                    size + getFileSizes(file)
                } else {
                    size + getFileSize(file)
                }
            }
        }
        return size
    }

    /**
     * 获取指定文件大小
     */
    @Throws(IOException::class)
    fun getFileSize(file: File): Long {
        var size: Long = 0
        if (file.exists()) {
            val fis: FileInputStream?
            fis = FileInputStream(file)
            size = fis.use { it.available().toLong() }
        } else {
            file.createNewFile()
            Log.e("获取文件大小", "文件不存在!")
        }
        return size
    }

    /**
     * 转换文件大小
     */
    private fun FormetFileSize(fileS: Long, sizeType: Int): Double {
        val df = DecimalFormat("#.00")
        df.decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
        var fileSizeLong = 0.0
        when (sizeType) {
            SIZETYPE_B -> fileSizeLong = df.format(fileS.toDouble()).replace(",", ".").toDouble()
            SIZETYPE_KB -> fileSizeLong =
                df.format(fileS.toDouble() / 1024).replace(",", ".").toDouble()
            SIZETYPE_MB -> fileSizeLong =
                df.format(fileS.toDouble() / 1048576).replace(",", ".")
                    .toDouble()
            SIZETYPE_GB -> fileSizeLong =
                df.format(fileS.toDouble() / 1073741824).replace(",", ".")
                    .toDouble()
        }
        return fileSizeLong
    }

    /**
     * 转换文件大小
     */
    private fun FormetFileSize(fileS: Long): String {
        val df: NumberFormat = DecimalFormat("#.00")
        var fileSizeString = ""
        fileSizeString = if (fileS == 0L) {
            "0B"
        } else if (fileS < 1024) {
            df.format(fileS.toDouble()) + "B"
        } else if (fileS < 1048576) {
            df.format(fileS.toDouble() / 1024) + "KB"
        } else if (fileS < 1073741824) {
            df.format(fileS.toDouble() / 1048576) + "MB"
        } else {
            df.format(fileS.toDouble() / 1073741824) + "GB"
        }
        return fileSizeString
    }

    /**
     * 保存图片
     */
    @Throws(FileNotFoundException::class)
    fun saveBitmap(uri: Uri?, contentResolver: ContentResolver,path: String): String  {

        // The input stream is closed by use once the bitmap is decoded. The bitmap is written as
        // JPEG to path, then FileUtils.compressImageFile is given a timestamped name in
        // IMG_CACHE_PATH, and its return value becomes the result.
        val bitmap =
            uri?.let { contentResolver.openInputStream(it) }.use { BitmapFactory.decodeStream(it) }
        com.blankj.utilcode.util.ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)
        return FileUtils.compressImageFile(
            path,
            PathUtils.IMG_CACHE_PATH + System.currentTimeMillis().toString() + ".jpg"
        )
    }

    /**
     * 保存图片
     */
    fun saveBitmap(uri: Uri?, contentResolver: ContentResolver): String  {

        // The cleanup below removes every file starting with temp in the external app data
        // directory, including tempCompress files from earlier calls. A returned path therefore
        // stays valid only until the next call.
        val bitmap =
            uri?.let { contentResolver.openInputStream(it) }.use { BitmapFactory.decodeStream(it) }

        // 清理之前留下的临时图片
        com.blankj.utilcode.util.FileUtils.deleteFilesInDirWithFilter(
            com.blankj.utilcode.util.PathUtils.getExternalAppDataPath()
        ) { it.name.startsWith("temp") }
        val fileName =
            "${com.blankj.utilcode.util.PathUtils.getExternalAppDataPath()}${File.separator}temp${System.currentTimeMillis()}"
        val fileName2 =
            "${com.blankj.utilcode.util.PathUtils.getExternalAppDataPath()}${File.separator}tempCompress${System.currentTimeMillis()}.jpg"
        com.blankj.utilcode.util.ImageUtils.save(bitmap, fileName, Bitmap.CompressFormat.JPEG)

        FileUtils.compressImageFile(
            fileName, fileName2
        )
        // The return value of compressImageFile is ignored, and the path built above is returned
        // instead.
        return fileName2
    }

    fun getAppPath(dirName: String? = null): String {
        // Falls back to the root external files directory when the named one is unavailable; the
        // !! throws if both are null, e.g. when external storage is not mounted.
        val filesDir = Utils.getApp().getExternalFilesDir(dirName) ?: Utils.getApp().getExternalFilesDir(null)
        return filesDir!!.absolutePath
    }

    fun getSdCardPath() = Environment.getExternalStorageDirectory().absolutePath

    /**
     * Creates missing parents and opens the file in append mode. A space and a newline follow the
     * content, so "abc" is written as "abc \n". Returns true once the write call succeeds, before
     * finally closes the writer, so a close failure is only printed.
     */
    fun saveFileAppend(content: String, filePath: String): Boolean {
        var bufferedWriter: BufferedWriter? = null
        try {
            val file = File(filePath)
            if (!file.exists()) {
                val parentFile = file.parentFile
                parentFile?.mkdirs()
                file.createNewFile()
            }
            bufferedWriter = BufferedWriter(OutputStreamWriter(FileOutputStream(file, true)))
            bufferedWriter.write("$content \n")
            return true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }

    /**
     * Writes JPEG at quality 100. Errors are printed and swallowed, so the caller cannot tell
     * whether the file was written.
     */
    fun saveBitmap2SelfDictionary(bitmap: Bitmap, file: File) {
        val fos: FileOutputStream
        try {
            fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the target path at once. The file is written later, when Glide delivers the bitmap
     * to onResourceReady, and never if the load fails or is cleared.
     */
    fun saveImageToLocal(context: Context, imageUrl: String): String{
        val file = createSaveFile(true, "${System.currentTimeMillis()}.jpg")
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object: CustomTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmap2SelfDictionary(resource, file)
                }
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        return file.absolutePath
    }

    /**
     * Streams the body into the app's external Downloads directory, first deleting any file with
     * the same name. Returns the file, or null after onError when an IOException occurs.
     */
    fun saveFileByResponse(context: Context, responseBody: ResponseBody, fileName: String, downloadListener: FileDownloadListener): File?{
        val buffer = ByteArray(2048)
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = responseBody.byteStream()
            val total = responseBody.contentLength()
            var sum: Long = 0
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            val file = File(dir, fileName)
            if(file.exists()){
                file.delete()
            }
            outputStream = FileOutputStream(file)
            var progress: Float
            downloadListener.onStart()
            do {
                val readLength = inputStream.read(buffer)
                if (readLength == -1) {
                    break
                }
                sum += readLength.toLong()
                outputStream.write(buffer, 0, readLength)
                // Progress is sum over total, e.g. 1024 of 4096 bytes gives 0.25.
                progress = (sum * 1.0f / total).toFloat()
                downloadListener.onProgress(progress)
                // onEnd fires only when the running sum exactly equals contentLength, so a body of
                // unknown length (reported as -1) never triggers it.
                if (sum == total) {
                    downloadListener.onEnd(file)
                }
            } while (true)
            outputStream.flush()
            return file
        } catch (e: IOException) {
            downloadListener.onError(context.getString(R.string.file_save_error))
        } finally {
            // Runs after the return value is fixed, so a close failure calls onError even though
            // the file is still returned.
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                downloadListener.onError(context.getString(R.string.file_save_error))
                e.printStackTrace()
            }
        }
        return null
    }
}
