/*
 * Gathers static file, stream, bitmap, zip and INI helpers in a singleton object that callers use
 * without creating an instance. Most methods open a java.io stream, loop over a fixed-size byte
 * buffer and catch IOException by printing it, so they return a default value (empty string, null,
 * false or -1) instead of throwing. The status and time-record methods form one flow: update*
 * reads an underscore-separated file through read*File and GetFileInfo, compares the fields and
 * only then calls save*File, which rewrites the file through saveFile(String, String?). The zip
 * extractors share checkInsideDir and createFileSafely to build the output tree, and they report
 * to an optional UnZipListener. The copy methods and three of the four extractors are
 * @Synchronized on this object, so they run one at a time with each other but not with the
 * unsynchronized writers.
 */
package com.evtavo.baisc.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.util.Log
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.zenmeno.tpms.util.ByteHexHelper
import com.renvenix.diagnosemodule.utils.IniFile
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintStream
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipFile

object FileUtils {

    /**
     * Log tag used by GetFileInfo and iniReaderHasSection; the other methods pass their own
     * literal tags.
     */
    private val tag = "FileUtils"

    /**
     * Splits every line of the file on splitString and flattens all pieces into one list without
     * keeping line boundaries, so a file "a_b\nc" split on "_" yields [a, b, c]. readStatusFile
     * and readTimeRecordFile depend on this flattening. Any failure, including a null splitString
     * throwing at the !!, is logged, and the pieces gathered so far are still returned.
     */
    fun GetFileInfo(filePath: String?, splitString: String?): ArrayList<String> {
        val infoList = ArrayList<String>()
        var br: BufferedReader? = null

        try {
            //读文件
            br = BufferedReader(FileReader(filePath))
            var line: String?

            while (br.readLine().also { line = it } != null) {
                // Kotlin's split(String) treats the delimiter literally, not as a regex. An empty
                // line yields one empty-string element, so blank lines still add entries.
                val temps = line!!.split(splitString!!)
                infoList.addAll(temps)
            }

        } catch (e: FileNotFoundException) {
            Log.e(tag, e.message.toString())
        } catch (e: IOException) {
            Log.e(tag, e.message.toString())
        } catch (e: Exception) {
            Log.e(tag, e.message.toString())
        } finally {
            // The reader is closed whether or not reading failed. br stays null if the FileReader
            // constructor threw, and the safe call skips it.
            try {
                br?.close()
            } catch (e: IOException) {
                LogUtils.e(tag, e.message.toString())
            }

        }
        return infoList
    }

    /**
     * Closes each argument in order and skips nulls. An IOException from one closeable is printed
     * and the loop carries on, so later closeables are still closed; writeFileFromIS relies on
     * this to release both of its streams.
     */
    fun closeIO(vararg closeables: Closeable?) {

        for (closeable in closeables) {

            try {
                closeable?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Decodes srcFile through BitmapUtils.decodeBitmapPath with the arguments 960 and 600,
     * re-encodes it as JPEG with falling quality until it fits the size limit, and writes the
     * final bytes to toFile. If decoding gives null, the method returns without writing anything.
     */
    fun compressImageFile(srcFile: String?, toFile: String?) {
        val bitmap = BitmapUtils.decodeBitmapPath(srcFile, 960, 600) ?: return

        var quality = 100
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)

        // The size test truncates with integer division, so 205,823 bytes counts as 200 KB and
        // stops the loop. Compression continues only from 205,824 bytes (201 KB) upward.
        while (baos.toByteArray().size / 1024 > 200) {  //循环判断如果压缩后图片是否大于200kb,大于继续压缩
            // Quality runs 100, 90, …, 10. When 10 has been tried, the loop ends even if the image
            // is still over the limit, so the written file can exceed 200 KB after at most ten
            // compress calls.
            if (quality <= 10) {
                break
            }
            // compress appends to the stream. Without the reset, each attempt would add to the
            // previous bytes and the size could never drop below the limit.
            baos.reset()//重置baos即清空baos
            quality -= 10//每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)//这里压缩quality%，把压缩后的数据存放到baos中

        }
        val bitmapBytes = baos.toByteArray()

        val fos: FileOutputStream
        try {
            // FileOutputStream truncates an existing toFile. If opening or writing fails, the
            // exception is printed and the bitmap is still recycled below.
            fos = FileOutputStream(File(toFile))
            fos.write(bitmapBytes)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // recycle frees the decoded pixels, so this bitmap must not be used after this point.
        bitmap.recycle()
    }

    /**
     * Drains the reader into one string and appends "\n" after every line, including the last, so
     * input "a\nb" becomes "a\nb\n". The reader is not closed here. An IOException stops reading
     * and returns the text gathered so far.
     */
    fun convertStreamToString(reader: BufferedReader): String {
        val sb = StringBuilder()
        try {
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sb.append(line + "\n")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return sb.toString()
    }

    /**
     * Byte-for-byte copy in 1 KB chunks, truncating newPath if it exists. Unlike copyFile(String,
     * String), it does not create the parent folder of newPath, so a missing folder makes the
     * FileOutputStream constructor throw and the outer catch only logs it.
     */
    @Synchronized
    fun copyDiagLicenseFile(oldPath: String, newPath: String) {    // 复制文件
        LogUtils.e("LicenseCopy", "copyLicense begin-->oldpath:$oldPath--newpath:$newPath")
        try {
            val file1 = File(oldPath)
            val file2 = File(newPath)
            val fis = FileInputStream(file1)
            val fos = FileOutputStream(file2)

            val bytes = ByteArray(1024)
            var length: Int
            // A read or write error inside the loop is logged, and the method then goes on to
            // flush and close both streams, leaving a partly written target.
            try {
                length = fis.read(bytes)
                while (length != -1) {
                    fos.write(bytes, 0, length)
                    length = fis.read(bytes)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val error = e.message
                if (error != null) LogUtils.e("LicenseCopy", error)
            }

            LogUtils.e(
                "LicenseCopy",
                "copyLicense finish!-->oldpath:$oldPath--newpath:$newPath"
            )

            fos.flush()
            fos.close()
            fis.close()
        } catch (e: Exception) {
            val error = e.message
            if (error != null) LogUtils.e("LicenseCopy", error)
            e.printStackTrace()
        }

    }


    /**
     * Same chunked copy as copyDiagLicenseFile, but it first creates the parent folders of
     * newPath, so a target like a/b/c.txt works when a/b does not exist yet. It logs under the
     * LicenseCopy tag like the license copiers, and an existing target is overwritten.
     */
    @Synchronized
    fun copyFile(oldPath: String, newPath: String) {    // 复制文件
        LogUtils.e("LicenseCopy", "copyLicense begin-->oldpath:$oldPath--newpath:$newPath")
        try {
            // parentFile is null for a bare file name, and the safe call then skips mkdirs. mkdirs
            // returning false because the folder already exists is harmless.
            File(newPath).parentFile?.mkdirs()
            val file1 = File(oldPath)
            val file2 = File(newPath)
            val fis = FileInputStream(file1)
            val fos = FileOutputStream(file2)

            val bytes = ByteArray(1024)
            var length: Int
            try {
                length = fis.read(bytes)
                while (length != -1) {
                    fos.write(bytes, 0, length)
                    length = fis.read(bytes)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val error = e.message
                if (error != null) LogUtils.e("LicenseCopy", error)
            }

            LogUtils.e(
                "LicenseCopy",
                "copyLicense finish!-->oldpath:$oldPath--newpath:$newPath"
            )

            fos.flush()
            fos.close()
            fis.close()
        } catch (e: Exception) {
            val error = e.message
            if (error != null) LogUtils.e("LicenseCopy", error)
            e.printStackTrace()
        }

    }

    /**
     * 复制文件 oldPath newPath 复制 step 1 挪动到到指定位置 命名为LICENSE.DAT
     */
    @Synchronized
    fun copyLicense(oldPath: String, newPath: String) {
        // Both arguments are directories. LICENSE.DAT is read from oldPath and written under the
        // same name into newPath, which mkdirs creates first together with any missing ancestors.
        // A missing source file throws FileNotFoundException, which the outer catch only logs.
        LogUtils.e("LicenseCopy", "copyLicense begin-->oldpath:$oldPath--newpath:$newPath")
        try {
            // 新建目标文件夹
            File(newPath).mkdirs()
            val file1 = File(oldPath, "LICENSE.DAT")
            val file2 = File(newPath, "LICENSE.DAT")
            val fis = FileInputStream(file1)
            val fos = FileOutputStream(file2)

            val bytes = ByteArray(1024)
            var length: Int
            try {
                length = fis.read(bytes)
                while (length != -1) {
                    fos.write(bytes, 0, length)
                    length = fis.read(bytes)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val error = e.message
                if (error != null) LogUtils.e("LicenseCopy", error)
            }

            LogUtils.e(
                "LicenseCopy",
                "copyLicense finish!-->oldpath:$oldPath--newpath:$newPath"
            )

            fos.flush()
            fos.close()
            fis.close()
        } catch (e: Exception) {
            val error = e.message
            if (error != null) LogUtils.e("LicenseCopy", error)
            e.printStackTrace()
        }

    }

    /**
     * 通过临时目录重命名的方式创建目录，目标已存在时返回false
     *
     * @param file
     */
    fun createFileSafely(file: File?): Boolean {
        // Creates the directory under its final name in one rename step. It first makes a sibling
        // directory named after the current millisecond clock, for example /data/12345 for file
        // /data/x, and then renames that directory to file. mkdirs also creates any missing
        // ancestors, which is how the unzip methods get whole parent chains. Returns false when
        // file is null, already exists, or the temporary directory cannot be made.
        if (file != null && !file.exists()) {
            val tempPath = file.getParent() + File.separator + System.currentTimeMillis()
            val to = File(tempPath)
            if (!to.exists() && to.mkdirs()) {
                val result = to.renameTo(file) // change to file name
                // After a successful rename the temporary path no longer exists, so this delete
                // only removes something when renameTo failed, clearing away the empty temporary
                // directory.
                to.delete() // delete the tempPath
                return result
            }
        }
        return false
    }

    /**
     * Builds the string that getMd5Sign hashes. Entries kept by SignUtils.paraFilter are put in
     * key order, and only their values are joined, with no separator and no keys, so {b=2, a=1}
     * yields "12".
     */
    fun createLinkString(params: Map<String, String>): String {

        val filter = SignUtils.paraFilter(params)
        val keys = ArrayList<String>(filter.keys)
        // Collections.sort uses String.compareTo, which is case-sensitive, so upper-case keys sort
        // before lower-case ones: "B" comes before "a".
        Collections.sort(keys)
        var prestr = ""
        for (i in keys.indices) {
            val value = filter[keys[i]]

            if (i == keys.size - 1) {
                prestr = "$prestr$value"
            } else {
                prestr = "$prestr$value"
            }
        }


        return prestr
    }

    /**
     * 删除目录下文件名包含包名的文件或目录
     *
     * @param patch
     * @param packageName
     */
    fun deleteApk(patch: String, packageName: String) {
        val file = File(patch)
        try {
            // Nothing is deleted unless external storage reports MEDIA_MOUNTED. Matching is a
            // plain substring test on each direct child's name, so "com.app" matches both
            // "com.app_v2.apk" and "com.app.extra". Each match, file or folder, is removed
            // recursively through deleteDirectory(File).
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val apks = file.listFiles()
                if (apks != null) {
                    for (apk in apks) {
                        val name = apk.name
                        if (name.contains(packageName)) {
                            deleteDirectory(apk)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Walks the tree under path and deletes files whose names end in upper-case ".PNG"; endsWith
     * is case-sensitive, so ".png" files are kept. Folders are entered recursively but never
     * deleted. The result is always true, even when the path is missing or a delete fails.
     */
    fun deleteDirecoryIconPng(path: String): Boolean {
        val dir = File(path)
        if (dir.exists()) {
            val files = dir.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (file in files) {
                    val name = file.name
                    // Entries whose name starts with V and is all digits once every "V" and "." is
                    // removed are skipped together with their whole subtree. "V10.02" becomes
                    // "1002" and is skipped, while "V1.A" becomes "1A" and is processed.
                    if (name.startsWith("V") && TextUtils.isDigitsOnly(
                            name.replace("V", "").replace(".", "")
                        )
                    ) continue
                    if (file.isDirectory) {
                        deleteDirecoryIconPng(file.absolutePath)
                    } else {
                        val name1 = file.name
                        if (name1.endsWith(".PNG")) {
                            file.delete()
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Post-order recursive delete: children first, then the folder, because File.delete cannot
     * remove a non-empty directory. Return values are ignored, so a file that cannot be removed
     * silently leaves its ancestor folders in place. A path that does not exist is a no-op.
     */
    fun deleteDirectory(file: File) {
        if (!file.exists()) {
            return
        }
        if (file.isFile) {
            file.delete()
            return
        }
        val subfiles = file.listFiles()
        if (subfiles != null && subfiles.isNotEmpty()) {
            for (subfile in subfiles) {
                deleteDirectory(subfile)
            }
            file.delete()
            return
        }
        file.delete()
    }

    /**
     * Recurses like deleteDirectory, but a regular file is deleted only when it was last modified
     * more than seven days ago. Every directory reached is still asked to delete itself, which
     * succeeds only once it has become empty, so a folder holding a one-day-old file survives
     * together with that file.
     */
    fun deleteDiscardedDir(file: File) {
        if (file.exists()) {
            if (!file.isFile) {
                val subfiles = file.listFiles()
                if (subfiles != null && subfiles.isNotEmpty()) {
                    for (subfile in subfiles) {
                        deleteDiscardedDir(subfile)
                    }
                    file.delete()
                    return
                }
                file.delete()
                return
            }
            val date = Date(file.lastModified())
            val now = Date(System.currentTimeMillis())
            // 1000*60*60*24 is the Int 86,400,000, and multiplying by 7L makes 604,800,000 ms as a
            // Long. The test is strict, so a file exactly seven days old is kept. lastModified is
            // 0 when it cannot be read, which makes such a file count as old.
            if (now.time - date.time > 1000 * 60 * 60 * 24 * 7L) {
                file.delete()
            }
        }
    }

    /**
     * Given the path of an existing file or folder, removes the sibling folder named Division next
     * to it, for example /x/v/ver leads to /x/v/Division being deleted. versionPath must be
     * non-null, because the File constructor throws NullPointerException on null and that is not
     * caught here.
     */
    fun deleteDivisions(versionPath: String?) {
        val versionFile = File(versionPath)
        if (versionFile.exists()) {
            val divPath = versionFile.parentFile.absolutePath + File.separator + "Division"
            val divfile = File(divPath)
            if (divfile.exists()) {
                deleteDirectory(divfile)
            }
        }
    }

    /**
     * True only when the path existed and File.delete succeeded. A missing file, a failed delete,
     * or an exception all give false; a null path makes File throw NullPointerException, which
     * this catch handles.
     */
    fun deleteFile(path: String?): Boolean {
        try {
            val file = File(path)
            if (file.exists()) {
                if (file.delete()) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 先重命名为临时文件再删除
     *
     * @param file
     */
    fun deleteFileSafely(file: File?): Boolean {
        // Renames the file to a sibling named after the current millisecond clock, which frees the
        // original name at once, and then deletes that sibling. The renameTo result is not
        // checked: if it fails, the sibling does not exist, delete returns false, and the original
        // stays in place.
        if (file != null && file.exists()) {
            val tempPath = file.getParent() + File.separator + System.currentTimeMillis()
            val from = File(tempPath)
            file.renameTo(from) // change to file name to real
            return from.delete() // delete the tempPath
        }
        return false
    }

    /**
     * Picks the unit from size: below 1024 bytes, below 1024², below 1024³, else G, and divides by
     * that unit. Pattern "#.00" always prints two decimals but no leading zero, so 0 gives ".00B",
     * 512 gives "512.00B" and 1536 gives "1.50K". DecimalFormat follows the default locale, so the
     * decimal mark may be a comma.
     */
    fun formatedFileSize(size: Long): String? {
        val df = DecimalFormat("#.00")
        val fileSizeString: String
        if (size < 1024) {
            fileSizeString = df.format(size.toDouble()) + "B"
        } else if (size < 1048576) {
            fileSizeString = df.format(size.toDouble() / 1024) + "K"
        } else if (size < 1073741824) {
            fileSizeString = df.format(size.toDouble() / 1048576) + "M"
        } else {
            fileSizeString = df.format(size.toDouble() / 1073741824) + "G"
        }
        return fileSizeString
    }

    /**
     * Streams the asset in 1 KB chunks through MD5 and returns the digest as lower-case hex via
     * BigInteger. That conversion drops leading zero digits, so a digest whose first byte is 0x0A
     * gives 31 characters instead of 32. Any failure, including a null zipName hitting the !!,
     * returns null.
     */
    fun getAssetsFileMD5(mContext: Context, zipName: String?): String? {
        val buffer = ByteArray(1024)
        var len: Int
        try {
            val assetManager = mContext.assets
            val digest = MessageDigest.getInstance("MD5")
            val open = assetManager.open(zipName!!)
            while ((open.read(buffer, 0, 1024).also { len = it }) != -1) {
                digest.update(buffer, 0, len)
            }
            open.close()
            return BigInteger(1, digest.digest()).toString(16).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Space available to the app on PathUtils.sDCardPath in whole MiB: available blocks times
     * block size, divided by 1024 twice and truncated. For example, 10,000 blocks of 4096 bytes is
     * 40,960,000 bytes, which gives 39. Returns -1 when external storage is not mounted.
     */
    fun getAvailableSDCardSize(): Int {
        var size = -1
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val dataDir = PathUtils.sDCardPath
            val stat = StatFs(dataDir)
            val blockSize = stat.blockSizeLong
            val availableBlocks = stat.availableBlocksLong
            size = (availableBlocks * blockSize / 1024 / 1024).toInt()
        }
        return size
    }

    /**
     * The external cache is used only when isExternalCache is true and storage is mounted. If
     * Context.externalCacheDir is null in that case, the method falls back to getCacheFilePath and
     * creates that folder. In every other case it returns the app's internal cacheDir.
     */
    fun getCacheFile(context: Context, isExternalCache: Boolean): File? {
        var cacheFile: File? = null
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
            && isExternalCache
        ) {
            var mInternalCacheFile: File? = null
            mInternalCacheFile = context.externalCacheDir // 外部缓存目录
            if (mInternalCacheFile == null) {
                mInternalCacheFile = File(getCacheFilePath(context))
                if (!mInternalCacheFile!!.exists()) {
                    mInternalCacheFile.mkdirs()
                }
            }
            cacheFile = mInternalCacheFile
        } else {
            cacheFile = context.cacheDir
        }
        return cacheFile
    }

    /**
     * A fixed path under /mnt/sdcard followed directly by the package name, for example
     * /mnt/sdcard/com.example.app.
     */
    fun getCacheFilePath(context: Context): String {
        return "/mnt/sdcard/" + context.packageName
    }

    /**
     * 读取专检升级包机型版本号
     * divisionSoftPackage:机型名
     *
     * @param divisionSoftPackage
     * @return
     */
    fun getDivisionVersionNo(iniFileName: String?, divisionSoftPackage: String?): String? {
        // Reads key divisionSoftPackage from section DIV_INFO through IniFile.get and returns it
        // as text. A missing file, a missing key (null result) or any exception all give an empty
        // string, so callers cannot tell absence from failure.
        try {
            val iniFile = File(iniFileName)
            if (iniFile.exists()) {
                val divVer = IniFile(iniFile)
                val retObj = divVer.get("DIV_INFO", divisionSoftPackage)
                return if (retObj == null) {
                    ""
                } else {
                    retObj.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 获取文件
     *
     * @param filePath
     * @return
     */
    fun getFileByPath(filePath: String): File? {
        // Returns null only for an empty path. The File is built without checking that it exists;
        // isFileExists(String) adds that check.
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        return File(filePath)
    }

    /**
     * Loads the whole file into memory in 1000-byte reads and returns
     * ByteHexHelper.bytesToHexString of the bytes. A missing file or an IOException gives null.
     */
    fun getFileByteHexString(filePath: String): String? {
        try {
            var realFilePath = filePath
            // Collapses doubled slashes left by path joins: "a//b" becomes "a/b". Replacement does
            // not rescan, so "a///b" becomes "a//b".
            realFilePath = realFilePath.replace("//", "/")
            val localFile = File(realFilePath)
            if (!localFile.exists()) {
                return null
            }

            val inputStream = FileInputStream(localFile)
            val byteArrayOutputStream = ByteArrayOutputStream(1000)
            val stream = ByteArray(1000)
            var len: Int
            while (true) {
                len = inputStream.read(stream)
                if (len == -1) {
                    break
                }
                byteArrayOutputStream.write(stream, 0, len)
            }
            inputStream.close()
            byteArrayOutputStream.close()
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
            // collected bytes after close.
            return ByteHexHelper.bytesToHexString(byteArrayOutputStream.toByteArray())
        } catch (exception: IOException) {
            exception.printStackTrace()
        }

        return null
    }

    /**
     * Same chunked MD5 and BigInteger hex output as getAssetsFileMD5, but for a regular file.
     * Directories and missing paths return null without reading, and any failure while reading
     * also gives null.
     */
    fun getFileMD5(file: File): String? {

        if (file.isFile) {
            val buffer = ByteArray(1024)
            var len: Int
            try {
                val digest = MessageDigest.getInstance("MD5")
                val `in` = FileInputStream(file)
                while ((`in`.read(buffer, 0, 1024).also { len = it }) != -1) {
                    digest.update(buffer, 0, len)
                }
                `in`.close()

                return BigInteger(1, digest.digest()).toString(16).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }

        }
        return null
    }

    /**
     * Joins every filePath segment with a trailing separator, makes sure that folder exists
     * through createFileSafely, and returns the folder plus fileName. For example, ("a.txt",
     * "/sd", "app") returns "/sd/app/a.txt". Only the folder is created, not the file itself.
     */
    fun getFilePath(fileName: String?, vararg filePath: String): String {
        val buffer = StringBuilder()
        for (path in filePath) {
            buffer.append(path).append(File.separator)
        }
        val file = File(buffer.toString())
        if (!file.exists()) {
            createFileSafely(file)
        }
        return buffer.append(fileName).toString()
    }

    /**
     * 获取文件大小
     *
     * @param file
     * @return
     */
    @Throws(IOException::class)
    fun getFileSize(file: File): Long {
        // Uses FileInputStream.available() on a freshly opened stream rather than File.length().
        // available() returns an Int, so the result cannot exceed Int.MAX_VALUE. A missing file
        // gives 0, and use closes the stream. readStatusFile and readTimeRecordFile use this only
        // as a non-empty test.
        var size: Long = 0
        if (file.exists()) {
            var fis: FileInputStream? = null
            fis = FileInputStream(file)
            size = fis.use { it.available().toLong() }
        }
        return size
    }


    /**
     * 读取文本文件内容
     *
     * @param filePath
     * @param fileName
     */
    fun getFileText(filePath: String?, fileName: String): String {
        // Requires mounted external storage. filePath is created with mkdir (one level only) if it
        // is missing, and then fileName inside it is read. Lines are joined with their line breaks
        // removed, so "a\nb" comes back as "ab". Unmounted storage, a missing file or a read error
        // all give an empty string.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val photoDir = File(filePath)
            if (!photoDir.exists()) {
                photoDir.mkdir()// 创建母路勁
            }

            val diretory = File(photoDir.absolutePath + "/" + fileName)
            // 调用exists进行判断是否存在
            if (!diretory.exists()) {
                return ""
            } else {
                val streamReader: InputStreamReader
                try {
                    val fin = FileInputStream(photoDir.absolutePath + "/" + fileName)
                    streamReader = InputStreamReader(fin)
                    val bufferedReader = BufferedReader(streamReader)
                    val sb = StringBuilder("")
                    var strLine: String?
                    while ((bufferedReader.readLine().also { strLine = it }) != null) {
                        sb.append(strLine)
                    }
                    bufferedReader.close()
                    return sb.toString()
                } catch (nullexception: IOException) {
                    nullexception.printStackTrace()

                    return ""
                }

            }
        }
        return ""
    }

    /**
     * Returns the first digit-only child name under PathUtils.getProjectPath() that starts with
     * "98454". File.list gives no guaranteed order, so with several matches the one returned is
     * not fixed. Returns an empty string if there is no match.
     */
    fun getHeavydutySerialNo(): String {
        val list = getLocalSerialList(PathUtils.getProjectPath())
        if (!list.isNullOrEmpty()) {
            for (i in list.indices) {
                val serialno = list[i]
                if (serialno.startsWith("98454")) {
                    return serialno
                }
            }
        }
        return ""
    }

    /**
     * Collects the names of direct children, files or folders, that TextUtils.isDigitsOnly
     * accepts: "123456" is kept, while "12A4" and "12.3" are dropped. A missing path or an
     * unreadable directory gives an empty list.
     */
    fun getLocalSerialList(sdPath: String?): MutableList<String> {
        val result = mutableListOf<String>()
        val file = File(sdPath)
        if (file.exists()) {
            val fileList: Array<String>? = file.list()
            if (fileList != null) {
                for (item in fileList) {
                    if (TextUtils.isDigitsOnly(item)) {
                        result.add(item)
                    }
                }
            }
        }
        return result
    }

    /**
     * Appends token to the value string from createLinkString and hashes the result with
     * MD5Utils.MD5. The !! throws NullPointerException if that call gives null.
     */
    fun getMd5Sign(token: String, params: Map<String, String>): String {
        return MD5Utils.MD5(createLinkString(params) + token)!!
    }

    /**
     * Returns everything before the last '/': "/a/b/c.txt" gives "/a/b", "/c.txt" gives "", and a
     * name with no '/' also gives "". Only '/' is recognised, not File.separator.
     */
    fun getPathFromFilepath(filepath: String): String {
        val pos = filepath.lastIndexOf('/')
        return if (pos != -1) {
            filepath.substring(0, pos)
        } else ""

    }

    /**
     * Returns widthA4 as a percentage of w: 105f and 210f give 50.0. Float division by zero does
     * not throw; it gives Infinity, or NaN when both are zero.
     */
    fun getPercent2(widthA4: Float, w: Float): Float {
        return widthA4 / w * 100
    }

    fun getValue(
        sections: Map<String, Properties>?,
        section: String?,
        name: String?
    ): String? {
        // Reads the map built by iniReaderHasSection. A null map, an unknown section or a missing
        // key all give null here, which is still passed to StringUtils.decodeUnicode. An empty or
        // null decoded result is mapped to "", so the method hands back a string in every case.
        val value = sections?.get(section)?.getProperty(name)
        val result = StringUtils.decodeUnicode(value)
        return if (!TextUtils.isEmpty(result)) {
            result
        } else ""
    }

    /**
     * Opens the archive only to return the name of its first entry, or "" for a missing file or an
     * archive with no entries. The ZipFile is closed in finally. From API 24, entry names are
     * decoded as GBK, as in the five-argument unZipEx. A malformed archive throws ZipException to
     * the caller.
     */
    @Throws(IOException::class)
    fun getZipPath(path: String): String {
        if (isFileExits(path)) {
            val file = File(path)
            val zipFile: ZipFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ZipFile(file, Charset.forName("GBK"))
            } else {
                ZipFile(file)
            }
            try {
                val entries = zipFile.entries()
                if (entries.hasMoreElements()) {
                    val zipEntry: ZipEntry = entries.nextElement()
                    return zipEntry.name
                }
            } finally {
                zipFile.close()
            }
        }
        return ""
    }

    /**
     * Parses a UTF-8 INI-style file into a map from section name to Properties. A trimmed line
     * that is wholly "[…]" starts a new section and replaces an earlier section of the same name.
     * A line containing "=" is split at the first "=" without trimming, so "a = b" stores key "a "
     * and value " b". Key-value lines before the first section are dropped, and ";k=v" is stored
     * under key ";k". The map is returned even if reading stopped partway.
     */
    fun iniReaderHasSection(fileName: String): Map<String, Properties>? {
        LogUtils.d(tag, "iniReaderHasSection enter, fileName=$fileName")
        val sections = hashMapOf<String, Properties>()
        var section: Properties? = null
        //regex:
        val regexSection = Regex("\\[.*\\]")
        val regexRow = Regex(".*=.*")
        var fis: FileInputStream? = null
        var br: BufferedReader? = null
        try {
            //读文件
            fis = FileInputStream(fileName)
            val isr = InputStreamReader(fis, "UTF-8")
            br = BufferedReader(isr)
            while (true) {
                // trim with it <= ' ' strips spaces and control characters at both ends. The elvis
                // break ends the loop at end of file.
                val line = (br.readLine() ?: break).trim { it <= ' ' }
                if (line.matches(regexSection)) {
                    // Takes the text between the outer brackets: "[Main]" gives "Main". The match
                    // is greedy, so "[a][b]" gives "a][b".
                    val sectionName = line.replaceFirst("\\[(.*)\\]".toRegex(), "$1")
                    val properties = Properties()
                    sections[sectionName] = properties
                    section = properties
                } else if (line.matches(regexRow)) {
                    // key-value
                    if (section != null) {
                        val pos = line.indexOf('=')
                        val key = line.substring(0, pos)
                        val value = line.substring(pos + 1)
                        section.setProperty(key, value)
                    }
                }
            }

        } catch (e: FileNotFoundException) {
            LogUtils.e(tag, e.message.toString())
        } catch (e: IOException) {
            LogUtils.e(tag, e.message.toString())
        } catch (e: Exception) {
            LogUtils.e(tag, e.message.toString())
        } finally {
            try {
                // Closing br also closes the wrapped reader and the file stream, so the second
                // close on fis has no further effect.
                if (br != null) {
                    br.close()
                    fis?.close()
                }
            } catch (e: IOException) {
                LogUtils.e(tag, e.message.toString())
            }

        }
        LogUtils.d(tag, "iniReaderHasSection exit, sections=$sections")
        return sections
    }

    /**
     * An empty path becomes null in getFileByPath and so reports false.
     */
    fun isFileExists(filePath: String): Boolean {
        return isFileExists(getFileByPath(filePath))
    }

    /**
     * Unlike isFileExists(String), a null path makes the File constructor throw
     * NullPointerException instead of returning false.
     */
    fun isFileExits(filePath: String?): Boolean {
        return File(filePath).exists()
    }

    /**
     * 返回目录中所有文件
     *
     * @param dirPath
     * @return
     */
    fun listFilesInDir(dirPath: String?): List<File> {
        // Returns direct children only, in the order listFiles gives them. A missing path, a
        // regular file or an unreadable directory all give an empty list rather than null.
        val list = ArrayList<File>()
        val file = File(dirPath)
        if (!file.exists() || !file.isDirectory) {
            return list
        }
        val files = file.listFiles() ?: return list
        if (files.isEmpty()) {
            return list
        }
        for (file1 in files) {
            list.add(file1)
        }
        return list
    }

    /**
     * Children sorted newest first by lastModified. Unlike listFilesInDir, it returns null when
     * the path is missing, is not a directory, or cannot be listed, but an empty list for an empty
     * folder. The size check only skips sorting when there is nothing to order.
     */
    fun listFilesInDirSortByDes(dirPath: String): List<File>? {

        val file = File(dirPath)
        if (file.exists() && file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                if (files.size > 1) {
                    files.sortByDescending { it.lastModified() }
                }
                return files.toMutableList()
            }
        }
        return null
    }

    /**
     * Ensures one folder level exists through makeRootDirectory, then creates an empty file at
     * filePath + fileName if it is absent. The two are joined directly, so filePath needs a
     * trailing separator, as in "/sd/log/" + "a.txt". If createNewFile throws, the error is
     * printed and the File is still returned.
     */
    fun makeFilePath(filePath: String, fileName: String): File? {
        makeRootDirectory(filePath)
        var file: File? = null

        try {
            file = File(filePath + fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return file
    }

    /**
     * Adds File.separator only when path1 lacks a trailing one, so ("/a", "b") and ("/a/", "b")
     * both give "/a/b". A leading separator on path2 is kept, so ("/a", "/b") gives "/a//b".
     */
    fun makePath(path1: String, path2: String): String {
        val sep = File.separator
        return if (path1.endsWith(sep)) {
            path1 + path2
        } else path1 + sep + path2

    }

    /**
     * mkdir creates only the last path element. If the parent is missing it returns false, which
     * is ignored. Exceptions are logged under the tag "error:".
     */
    fun makeRootDirectory(filePath: String?) {
        try {
            val file = File(filePath)
            if (!file.exists()) {
                file.mkdir()
            }
        } catch (e: Exception) {
            LogUtils.i("error:", e.toString() + "")
        }

    }

    /**
     * Moves sourceFile into targetFolder as newFileName, creating the folder tree first. It tries
     * renameTo, which can fail for example across file systems. On failure, the private
     * copyFile(File, File) copies the bytes and the source is deleted, and the result of that
     * delete becomes the return value. A copy IOException gives false and leaves the source in
     * place.
     */
    fun moveAndRenameFile(
        context: Context?,
        sourceFile: File,
        targetFolder: File,
        newFileName: String?
    ): Boolean {
        if (!sourceFile.exists()) {
            return false
        }

        // 确保目标文件夹存在
        if (!targetFolder.exists()) {
            if (!targetFolder.mkdirs()) {
                return false
            }
        }

        val targetFile = File(targetFolder, newFileName)

        // 尝试直接重命名+移动
        val isSuccessful = sourceFile.renameTo(targetFile)

        // 如果直接重命名+移动不成功，则尝试复制并删除原文件
        if (!isSuccessful) {
            try {
                // The target is overwritten if it already exists. A copy that throws partway can
                // leave a partial target while the source is kept.
                copyFile(sourceFile, targetFile)
                return sourceFile.delete()
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }
        }

        return true
    }

    /**
     * Returns null instead of throwing when data is not valid JSON; the parse error is printed.
     */
    fun parseJson(data: String?): JSONObject? {
        try {
            return JSONObject(data)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Decodes the file as UTF-8 and joins its lines with the line breaks removed, so a file "x\ny"
     * reads as "xy". A missing file or a read error gives whatever was read so far, possibly "".
     */
    fun readFile(filePath: String?): String {
        val streamReader: InputStreamReader
        val buffer = StringBuilder()
        val fin: FileInputStream
        try {
            fin = FileInputStream(filePath)
            streamReader = InputStreamReader(fin, "UTF-8")
            val bufferedReader = BufferedReader(streamReader)
            var nextLine: String?
            while ((bufferedReader.readLine().also { nextLine = it }) != null) {
                buffer.append(nextLine)
            }
            bufferedReader.close()
            fin.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return buffer.toString()
    }

    /**
     * Loads the whole file into memory in 1 KB reads. Both streams are closed by their use blocks,
     * even though the return happens inside them. An IOException, such as a missing file, gives
     * null.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun readFile2Bytes(filePath: String?): ByteArray? {
        try {
            FileInputStream(File(filePath)).use { fileInputStream ->
                ByteArrayOutputStream().use { bos ->
                    val b = ByteArray(1024)
                    var len: Int
                    while (true) {
                        len = fileInputStream.read(b)
                        if (len == -1) {
                            break
                        }
                        bos.write(b, 0, len)
                    }
                    return bos.toByteArray()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Wraps toByteArray and turns its rethrown IOException into null. A missing file also gives
     * null, because toByteArray returns null for it.
     */
    fun readFile2BytesForLeastKITKAT(filePath: String?): ByteArray? {
        try {
            return toByteArray(filePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Puts "\n" only after the first line, because newLine is cleared after the first pass: lines
     * a, b, c read as "a\nbc". An empty file gives "".
     */
    fun readFileAddNewLine(filePath: String?, charset: String?): String {
        val streamReader: InputStreamReader
        val buffer = StringBuilder()
        val fin: FileInputStream
        try {
            fin = FileInputStream(filePath)
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException, so it lands in the IOException catch and the method returns "".
            streamReader = InputStreamReader(fin, charset)
            val bufferedReader = BufferedReader(streamReader)
            var nextLine: String?
            var newLine = "\n"
            while ((bufferedReader.readLine().also { nextLine = it }) != null) {
                buffer.append(nextLine + newLine)
                newLine = ""
            }
            bufferedReader.close()
            fin.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return buffer.toString()
    }

    /**
     * Opens groupPath/filename, or filename alone when groupPath is null. The buffer is sized from
     * available(), and one read call fills it. If open fails the result is null. If read fails
     * after the buffer was made, the zero-filled buffer is returned.
     */
    fun readFileFromAssets(
        context: Context,
        groupPath: String?,
        filename: String
    ): ByteArray? {
        val assetManager = context.assets
        var buffer: ByteArray? = null
        try {
            val `is`: InputStream
            if (groupPath != null) {
                `is` = assetManager.open(groupPath + "/" + filename)
            } else {
                `is` = assetManager.open(filename)
            }

            val size = `is`.available()
            buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()

            return buffer
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return buffer
    }

    /**
     * Reads available() bytes with one read call and decodes them with the platform default
     * charset, which is UTF-8 on Android. Any error gives "". The stream is closed in finally on
     * both paths.
     */
    fun readFileSdcard(fileName: String?): String? {
        var fin: FileInputStream? = null
        try {
            fin = FileInputStream(fileName)
            val length = fin.available()

            val buffer = ByteArray(length)
            fin.read(buffer)
            return String(buffer)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fin?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return ""
    }

    /**
     * getCacheFile with false always returns context.cacheDir, so the image is read from the
     * internal cache folder. BitmapFactory.decodeFile gives null when the file is missing or
     * cannot be decoded.
     */
    fun readImgFromFile(context: Context, name: String): Bitmap {
        val diretory = FileUtils.getCacheFile(context, false)
        return BitmapFactory.decodeFile(diretory?.absolutePath + "/" + name)
    }

    /**
     * Reads bufferPeriod/Status.txt, located under PathUtils.getProjectPath() when isDebug is true
     * and under the app's private files dir otherwise. The content is split on "_" through
     * GetFileInfo; saveStatusFile stores "available_expire", so "1_0" comes back as [1, 0]. A
     * missing or empty file gives null.
     */
    fun readStatusFile(mContext: Context, isDebug: Boolean): ArrayList<String>? {
        val statusFileName =
            if (isDebug) PathUtils.getProjectPath() + "/bufferPeriod/" else mContext.filesDir.path + "/bufferPeriod/"
        val str = statusFileName + "Status.txt"
        val file = File(str)
        if (file.exists()) {
            try {
                if (FileUtils.getFileSize(file) > 0) {
                    return FileUtils.GetFileInfo(str, "_")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return null
    }

    /**
     * Same location rule as readStatusFile, but for TimeRecord.txt, which saveTimeRecordFile
     * writes as "addDays_time". "7_T" comes back as [7, T]. A stored value that itself contains
     * "_" splits into extra fields.
     */
    fun readTimeRecordFile(mContext: Context, isDebug: Boolean): ArrayList<String>? {
        val timeRecordFileName =
            if (isDebug) PathUtils.getProjectPath() + "/bufferPeriod/" else mContext.filesDir.path + "/bufferPeriod/"
        val str = timeRecordFileName + "TimeRecord.txt"
        val file = File(str)
        if (file.exists()) {
            try {
                if (FileUtils.getFileSize(file) > 0) {
                    return FileUtils.GetFileInfo(str, "_")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return null
    }

    /**
     * Renames within the same folder: the new path is the old parent plus newName. It returns true
     * at once when the old path already ends with the new one, as when /d/a.txt is renamed to
     * a.txt. With admitCopyName true, an existing target is deleted first; with it false, an
     * existing target gives false. A SecurityException also gives false.
     */
    fun rename(fileInfo: File?, newName: String?, admitCopyName: Boolean): Boolean {

        if (fileInfo != null && newName != null) {
            val oldpath = fileInfo.path
            val newPath = makePath(getPathFromFilepath(oldpath), newName)
            if (oldpath.endsWith(newPath)) return true
            try {
                val newfile = File(newPath)
                if (admitCopyName || !newfile.exists()) {//强行覆盖重命名
                    var copyf: File? = null
                    // Repeats until the target is gone. A delete that fails returns false instead
                    // of looping again.
                    while (newfile.exists()) {
                        copyf = File(newPath)
                        if (!copyf.delete()) return false
                    }
                    return File(oldpath).renameTo(newfile)
                }
            } catch (s: SecurityException) {
            }

        }
        return false
    }

    /**
     * Writes o.toString() encoded as UTF-8 and truncates any previous content. PrintStream does
     * not throw from print; it records errors internally, so only failures while opening the
     * stream reach the catch.
     */
    fun savaToJson(o: JSONObject, filePath: String?) {
        val jsonPath = File(filePath)
        var out: PrintStream? = null
        try {
            if (!jsonPath.exists()) {
                try {
                    jsonPath.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            val os = FileOutputStream(jsonPath)
            out = PrintStream(os, false, "UTF-8") //这里需要指定编码格式，否则在java中运行时会产生乱码
            out.print(o.toString())
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            out?.close()
        }
    }

    /**
     * Always writes JPEG at quality 100 whatever the extension of path, so any transparency in bm
     * is lost. The old file is deleted before writing.
     */
    fun saveBitmap(bm: Bitmap, path: String?) {
        val f = File(path)
        if (f.exists()) {
            f.delete()
        }
        try {
            val out = FileOutputStream(f)
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Picks the format from the lower-cased path: ".jpg" gives JPEG, and anything else, including
     * ".jpeg", gives PNG, both at quality 100. Returns false for a null bitmap, a failed
     * createNewFile, or an IOException. The stream is closed in the try and again in finally,
     * where the second close does nothing.
     */
    fun saveFile(bitmap: Bitmap?, filePath: String): Boolean {
        if (bitmap != null) {
            var out: OutputStream? = null
            try {
                val file = File(filePath)
                if (!file.exists()) {
                    if (!file.createNewFile()) return false
                }
                out = FileOutputStream(file)
                var format = Bitmap.CompressFormat.PNG
                if (filePath.lowercase(Locale.getDefault()).endsWith(".jpg")) {
                    format = Bitmap.CompressFormat.JPEG
                } else if (filePath.lowercase(Locale.getDefault()).endsWith(".png")) {
                    format = Bitmap.CompressFormat.PNG
                }
                bitmap.compress(format, 100, out)
                out.flush()
                out.close()
                return true
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
        return false
    }

    /**
     * Appends content to the end of filePath, creating the file if needed, in the platform default
     * charset. Null content returns false without touching the file. An empty string opens and
     * closes the file and returns true.
     */
    fun saveFileAppend(content: String?, filePath: String?): Boolean {
        if (content != null) {
            var bw: BufferedWriter? = null
            try {
                val writeFile = File(filePath)
                bw = BufferedWriter(
                    OutputStreamWriter(
                        FileOutputStream(writeFile, true)
                    )
                )
                bw.write(content)
                bw.close()

                return true
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                if (bw != null) {
                    try {
                        bw.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }

            return false
        }
        return false
    }

    /**
     * Copies dataFile into imgPath/picName and returns its absolute path on success. Failure is
     * returned as a string: "-2" when imgPath is not a directory and mkdir (one level only) cannot
     * create it, and "-1" when opening dataFile or copying fails. writeFileFromIS closes the input
     * stream.
     */
    fun saveFileByFileData(dataFile: File?, picName: String, imgPath: String?): String {
        val file = File(imgPath)
        var path: String

        if (!file.isDirectory) //检查此路径名的文件夹是否存在
        {
            Log.e("FileSave", "目录不存在，创建多级目录")
            if (!file.mkdir()) {
                Log.e("FileSave", "创建多级目录失败")
                return "-2"
            }
        }
        try {
            val photoFile = File(file.toString() + "/" + picName)
            val fosfrom = FileInputStream(dataFile)
            val rs = writeFileFromIS(photoFile, fosfrom, false)
            if (rs) {
                path = photoFile.absolutePath
            } else {
                path = "-1"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            path = "-1"
        }

        return path
    }

    /**
     * Rewrites bufferPeriod/Status.txt, under the project path when isDebug is true and under the
     * app files dir otherwise, with "availableStatus_expireStatus", for example ("1", "0") gives
     * "1_0". The old file is deleted and recreated, and then saveFile(String, String?) writes the
     * text. That overload skips empty text, but the "_" keeps this text non-empty.
     */
    fun saveStatusFile(mContext: Context, availableStatus: String, expireStatus: String, isDebug: Boolean) {
        try {
            val statusFileName =
                if (isDebug) PathUtils.getProjectPath() + "/bufferPeriod/" else mContext.filesDir.path + "/bufferPeriod/"
            val str = statusFileName + "Status.txt"
            // "_" is the separator readStatusFile splits on, so a status value that contains "_"
            // would shift the fields it reads back.
            val temp = "$availableStatus" + "_" + expireStatus
            if (!File(statusFileName).exists()) {
                File(statusFileName).mkdirs()
            }
            val file = File(str)
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            saveFile(temp, str)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same scheme as saveStatusFile, but for TimeRecord.txt holding "addDays_currentTime". The
     * folder is created with mkdirs when missing, and the file is deleted and recreated before
     * saveFile writes it.
     */
    fun saveTimeRecordFile(
        mContext: Context,
        addDays: String,
        currentTime: String,
        isDebug: Boolean
    ) {
        try {
            val timeRecordFileName = if (isDebug) PathUtils.getProjectPath() +
                    "/bufferPeriod/" else mContext.filesDir.path + "/bufferPeriod/"
            val str = timeRecordFileName + "TimeRecord.txt"
            val temp = "$addDays" + "_" + currentTime
            if (!File(timeRecordFileName).exists()) {
                File(timeRecordFileName).mkdirs()
            }
            val file = File(str)
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            saveFile(temp, str)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Removes every '/' and '.' from the string: "dir/a.b" gives "dirab". Null passes through
     * unchanged.
     */
    fun selectFiles(files: String?): String? {
        var files = files
        if (files != null) {
            files = files.replace("/", "")
            files = files.replace(".", "")
        }
        return files
    }

    /**
     * Delegates with an empty path, which always selects the StdCfg.ini under
     * PathUtils.getAssetsPath().
     */
    fun setDemoTpms(isOpen: Boolean) {
        setDemoTpms(isOpen, "")
    }

    /**
     * Sets TPMS_ACTVIE_FLAG in section STD_CFG of a StdCfg.ini to "1;" or "0;", including the
     * semicolon, and saves it through IniFile.save. The folder from getAssetsPathByNew, keyed on
     * the factory_sn value from SPUtils, is used only when path is non-empty and contains
     * PathUtils.ROOT_PATH. Exceptions, including a NullPointerException from the !!, are printed
     * and the flag is not written.
     */
    fun setDemoTpms(isOpen: Boolean, path: String) {
        val factorySN = SPUtils.getInstance().getString("factory_sn", "")
        try {
            val assetsPath = PathUtils.getAssetsPath() + File.separator + "StdCfg.ini"

            // path 位于 ROOT_PATH 下时，按出厂序列号获取配置目录
            val finalPath: String = if (!TextUtils.isEmpty(path) && path.contains(PathUtils.ROOT_PATH)) {
                PathUtils.getAssetsPathByNew(
                    Utils.getApp(),
                    factorySN!!
                ) + File.separator + "StdCfg.ini"
            } else {
                assetsPath
            }
            val iniFile = IniFile(File(finalPath))
            iniFile.set(
                "STD_CFG",
                "TPMS_ACTVIE_FLAG",
                if (isOpen) "1;" else "0;"
            )
            iniFile.save()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Null-safe existence check used by isFileExists(String).
     */
    fun isFileExists(file: File?): Boolean {
        return file != null && file.exists()
    }

    /**
     * A null path makes File throw NullPointerException; otherwise this is the same recursive
     * delete as deleteDirectory(File).
     */
    fun deleteDirectory(path: String?) {
        deleteDirectory(File(path))
    }

    /**
     * Like readFile(String), but with a charset name chosen by the caller; line breaks are
     * dropped. An unknown charset name throws UnsupportedEncodingException, an IOException, and
     * the method returns "".
     */
    fun readFile(filePath: String?, charset: String?): String {
        val streamReader: InputStreamReader
        val buffer = StringBuilder()
        val fin: FileInputStream
        try {
            fin = FileInputStream(filePath)
            streamReader = InputStreamReader(fin, charset)
            val bufferedReader = BufferedReader(streamReader)
            var nextLine: String?
            while ((bufferedReader.readLine().also { nextLine = it }) != null) {
                buffer.append(nextLine)
            }
            bufferedReader.close()
            fin.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return buffer.toString()
    }

    /**
     * Moves oldPath to newPath only if the source exists. The Boolean from renameTo is discarded,
     * so the caller cannot tell whether the move happened.
     */
    fun rename(oldPath: String?, newPath: String?) {
        val oldF = File(oldPath)
        val newF = File(newPath)
        if (oldF.exists()) {
            oldF.renameTo(newF)
        }
    }

    /**
     * 复制文件内容
     *
     * @param source
     * @param target
     */
    @Throws(IOException::class)
    private fun copyFile(source: File, target: File) {
        // Fallback copy for moveAndRenameFile, which overwrites target. IOExceptions propagate to
        // the caller, and the streams are closed only when the loop finishes normally.
        val inputStream = FileInputStream(source)
        val outputStream = FileOutputStream(target)

        val buffer = ByteArray(1024)
        var length: Int
        // The loop stops when read returns 0 or less. With a 1024-byte buffer, FileInputStream
        // returns that only at end of stream (-1).
        while ((inputStream.read(buffer)).also { length = it } > 0) {
            outputStream.write(buffer, 0, length)
        }

        inputStream.close()
        outputStream.close()
    }

    /**
     * 确认解压目标位于目标目录之内
     */
    @Throws(IOException::class)
    private fun checkInsideDir(dest: String, target: File): File {
        // Keeps zip extraction inside dest. Both paths are made canonical, which resolves ".." and
        // symbolic links, and the target must equal dest or start with dest plus a separator. The
        // separator stops "/out2/a" from passing as inside "/out". For dest /out, the entry
        // "../etc/x" becomes /etc/x and throws a ZipException, which the unzip methods catch.
        val base = File(dest).canonicalPath
        val prefix = if (base.endsWith(File.separator)) base else base + File.separator
        val path = target.canonicalPath
        if (path != base && !path.startsWith(prefix)) {
            throw ZipException("Entry is outside of the target dir: ${target.path}")
        }
        return target
    }

    /**
     * Encodes content as UTF-8 and overwrites filePath through saveFile(ByteArray?, String?).
     * Empty content returns false and leaves any existing file untouched.
     */
    fun saveFile(content: String, filePath: String?): Boolean {
        if (!TextUtils.isEmpty(content)) {
            try {
                val stringBytes = content.toByteArray(charset("UTF-8"))
                return saveFile(stringBytes, filePath)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

        }
        return false
    }

    /**
     * Overwrites filePath with bytes; null bytes give false. A createNewFile error is only
     * printed, after which the FileOutputStream constructor reports a missing folder as
     * FileNotFoundException and the method gives false. An empty array creates or truncates the
     * file to zero length and gives true.
     */
    fun saveFile(bytes: ByteArray?, filePath: String?): Boolean {
        if (bytes != null) {
            var fos: FileOutputStream? = null
            try {
                val file = File(filePath)
                if (!file.exists()) {
                    try {
                        file.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
                fos = FileOutputStream(file)
                fos.write(bytes)
                fos.flush()
                fos.close()

                return true
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
        return false
    }

    /**
     * write string to file
     *
     * @param text
     * @return
     */
    fun whiteFileText(text: String, filePath: String): Boolean {
        // When the file already exists, deleteOnExit only schedules removal at VM exit and
        // createNewFile returns false. FileWriter in append mode then adds text after the existing
        // content, so repeated calls grow the file. Unmounted storage gives false.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) { // 判读是否存在SD卡
            try {
                val file = File(filePath)
                if (!file.exists()) {
                    file.createNewFile()
                } else {
                    file.deleteOnExit()
                    file.createNewFile()
                }
                val writer = FileWriter(file, true)
                val bw = BufferedWriter(writer)
                bw.write(text)
                bw.close()
                return true
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * 保存文件
     *
     * @param instream
     * @param filePath
     * @return
     */
    fun saveFile(instream: InputStream?, filePath: String?): Boolean {
        // Copies instream to filePath in 1 KB chunks, overwriting, and always closes instream.
        // success starts true, so a null instream also gives true without any file being written.
        // A read, write, flush or close failure gives false.
        var success = true

        val file = File(filePath)
        var fos: FileOutputStream? = null
        if (instream != null) {
            try {
                fos = FileOutputStream(file)
                var len: Int
                val buffer = ByteArray(1024)
                while ((instream.read(buffer).also { len = it }) != -1) {
                    fos.write(buffer, 0, len)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                success = false
            } finally {
                try {
                    instream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    return false
                }

                try {
                    if (null != fos) {
                        fos.flush()
                    }
                } catch (e: IOException) {
                    success = false
                    e.printStackTrace()
                    return false
                }

                try {
                    if (null != fos) {
                        fos.close()
                    }
                } catch (e: IOException) {
                    success = false
                    e.printStackTrace()
                    return false
                }
            }

        }
        return success
    }

    /**
     * Extracts every entry of srcFile under dest and calls the optional listener's start, then
     * progress per entry, error codes and finished. While licensePath[0] is empty, each file entry
     * is tested against a pattern ending in /V, two digits, any character, two digits,
     * /ANDROID.DEV, and the first match's extracted path is stored there, so the array works as an
     * out-parameter. Returns "success", an exception message, "File does not exist", or "" when
     * AppUtils.isNotMemory() stops it.
     */
    fun unZipEx(
        srcFile: String?,
        dest: String,
        deleteFile: Boolean,
        unZipCallBack: UnZipListener?,
        licensePath: Array<String>
    ): String? {
        var result = "success"
        unZipCallBack?.start()
        val file = File(srcFile)
        if (!file.exists()) {
            unZipCallBack?.error(-1, null)
            unZipCallBack?.finished()
            return "File does not exist"
        }
        val destDir = File(dest)
        if (!destDir.exists()) {
            // mkdir creates only the last level of dest. Folders for the entries are created later
            // through createFileSafely, which uses mkdirs.
            destDir.mkdir()
        }
        var fos: FileOutputStream? = null
        var zf: ZipFile? = null
        // A single 1 MiB buffer is reused for every entry.
        val buffer = ByteArray(1024 * 1024)
        try {
            // From API 24, entry names are decoded as GBK. Older versions use the ZipFile default,
            // which is UTF-8.
            val zipFile: ZipFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val charset = Charset.forName("GBK")
                ZipFile(file, charset)
            } else {
                ZipFile(file)
            }
            zf = zipFile
            val entries = zipFile.entries()
            var zipEntry: ZipEntry
            // Counts processed entries, directories included, so with a listener the last progress
            // call is (count, count). zipFile.size() is the total number of entries.
            var int = 0
            val count = zipFile.size()
            while (entries.hasMoreElements()) {
                zipEntry = entries.nextElement()
                if (!zipEntry.isDirectory) {
                    if (licensePath[0].isEmpty()) {
                        // In this pattern the '.' between the digit pairs matches any character,
                        // so "pkg/V01.02/ANDROID.DEV" and "pkg/V01_02/ANDROID.DEV" both match. For
                        // dest "/out/", the first gives "/out/pkg/V01.02/ANDROID.DEV".
                        val regex = Regex("^([\\S\\s]*)(/[Vv]\\d{2}.\\d{2}/ANDROID.DEV)$")
                        val bool = regex.matches(zipEntry.name)
                        if (bool) {
                            licensePath[0] = dest + zipEntry.name
                        }
                    }
                    // dest and the entry name are joined by plain concatenation, so dest must end
                    // with a separator. "/out/" with entry "a/b.txt" gives "/out/a/b.txt", while
                    // "/out" gives "/outa/b.txt", which checkInsideDir rejects.
                    val tempSrcFile = checkInsideDir(dest, File(dest + zipEntry.name))
                    val dir = tempSrcFile.parentFile
                    if (!dir.exists()) {
                        // createFileSafely creates the missing parent chain through a temporary
                        // folder and a rename. It does nothing if another entry created the parent
                        // first.
                        FileUtils.createFileSafely(tempSrcFile.parentFile)
                    }
                    tempSrcFile.createNewFile()
                    val inputStream = zipFile.getInputStream(zipEntry)
                    // 写出文件
                    val output = FileOutputStream(tempSrcFile)
                    // fos holds the open output so that finally can close it if the copy throws.
                    // It is cleared after a normal close so it is not closed twice.
                    fos = output
                    var len: Int
                    while (inputStream.read(buffer, 0, buffer.size).also { len = it } != -1) {
                        output.write(buffer, 0, len)
                    }
                    inputStream.close()
                    output.close()
                    fos = null
                } else {
                    // Directory entry names end with '/', and that last character is cut off
                    // before the path is checked and created.
                    val zipFilePath = zipEntry.name
                    val tempSrcFile = checkInsideDir(
                        dest,
                        File(dest + zipFilePath.substring(0, zipFilePath.length - 1))
                    )
                    if (!tempSrcFile.exists()) {
                        FileUtils.createFileSafely(tempSrcFile)
                    }
                }
                // Checked after each entry. When it is true, the listener gets error -4 and
                // finished, and the method returns "" at once. The finally block still closes zf,
                // and the finished call at the end is skipped, so the listener sees finished once.
                if (AppUtils.isNotMemory()) {
                    unZipCallBack?.error(-4, java.lang.Exception())
                    unZipCallBack?.finished()
                    return ""
                }
                if (unZipCallBack != null) {
                    int++
                    unZipCallBack.progress(int, count)
                }
            }

            zipFile.close()
            // The archive is deleted only after a complete extraction, unlike the four-argument
            // unZipEx.
            if (deleteFile) {
                // The archive is removed once extraction has finished.
                file.delete()
            }
            result = "success"
        } catch (e: ZipException) {
            // ZipException is caught before IOException because it is a subclass of it. The
            // listener codes are -2 for zip errors, including paths rejected by checkInsideDir, -3
            // for other I/O errors and -4 for anything else, and the result carries the message.
            e.printStackTrace()
            result = e.message.toString()
            unZipCallBack?.error(-2, e)
        } catch (e: IOException) {
            e.printStackTrace()
            result = e.message.toString()
            unZipCallBack?.error(-3, e)
        } catch (e: Exception) {
            e.printStackTrace()
            result = e.message.toString()
            unZipCallBack?.error(-4, e)
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                zf?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Runs after success and after every caught error, so the listener always ends with
        // finished, except for the early returns that already called it.
        unZipCallBack?.finished()
        return result
    }

    /**
     * Same copy as saveFile(InputStream?, String?), writing to filePath as given. Here success
     * starts false, so a null instream gives false. A flush or close failure turns a completed
     * copy back into false.
     */
    fun saveFile(instream: InputStream?, filePath: String?, fileName: String?): Boolean {
        val file = File(filePath)
        var fos: FileOutputStream? = null
        var success = false
        if (instream != null) {
            try {
                fos = FileOutputStream(file)
                var len: Int
                val buffer = ByteArray(1024)
                while ((instream.read(buffer).also { len = it }) != -1) {
                    fos.write(buffer, 0, len)
                }
                success = true
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    instream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                try {
                    if (null != fos) {
                        fos.flush()
                    }
                } catch (e: IOException) {
                    success = false
                    e.printStackTrace()
                }

                try {
                    fos?.close()
                } catch (e: IOException) {
                    success = false
                    e.printStackTrace()
                }
            }

        }

        return success
    }

    /**
     * 将文件转成byte数组
     *
     * @param filename 文件路径
     * @return byte数组
     */
    @Throws(IOException::class)
    fun toByteArray(filename: String?): ByteArray? {
        // Returns null for a missing file. Otherwise it reads the file in 1 KB chunks into memory.
        // IOExceptions are printed and rethrown, and readFile2BytesForLeastKITKAT turns them into
        // null.
        val f = File(filename)
        if (!f.exists()) {
            return null
        }
        // f.length() is only the starting capacity; ByteArrayOutputStream grows beyond it if
        // needed.
        val bos = ByteArrayOutputStream(f.length().toInt())

        var `in`: BufferedInputStream? = null
        try {
            `in` = BufferedInputStream(FileInputStream(f))
            val buffer = ByteArray(1024)
            var size = `in`.read(buffer, 0, 1024)
            while (-1 != size) {
                bos.write(buffer, 0, size)
                size = `in`.read(buffer, 0, 1024)
            }
            return bos.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                `in`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            bos.close()
        }
    }

    /**
     * Extraction without a listener or GBK names: ZipFile decodes entry names with its UTF-8
     * default. Returns "success" or "fail". IOExceptions, including a ZipException from
     * checkInsideDir, are not printed. dest must end with a separator, as in the other extractors.
     * With deleteFile true, the archive is deleted after success, and deleteOnExit is registered
     * as well.
     */
    @Synchronized
    fun unZip(srcFile: String?, dest: String, deleteFile: Boolean): String {
        var result = "success"
        val file = File(srcFile)
        if (!file.exists()) {
            return "File does not exist"
        }
        var fos: FileOutputStream? = null
        var zf: ZipFile? = null
        try {
            val zipFile = ZipFile(file)
            zf = zipFile

            val enumeration = zipFile.entries()
            var zipEntry: ZipEntry
            while (enumeration.hasMoreElements()) {
                zipEntry = enumeration.nextElement()
                if (zipEntry.isDirectory) {
                    val zipFilePath = zipEntry.name
                    val tempSrcFile = checkInsideDir(dest, File(dest + zipFilePath.substring(0, zipFilePath.length - 1)))
                    if (!tempSrcFile.exists()) {
                        FileUtils.createFileSafely(tempSrcFile)
                    }
                    continue
                } else {
                    val tempSrcFile = checkInsideDir(dest, File(dest + zipEntry.name))
                    val dir = tempSrcFile.parentFile
                    if (!dir.exists()) {
                        FileUtils.createFileSafely(tempSrcFile.parentFile)
                    }
                    tempSrcFile.createNewFile()
                    val inputStream = zipFile.getInputStream(zipEntry)
                    // 写出文件
                    val output = FileOutputStream(tempSrcFile)
                    fos = output
                    val buf = ByteArray(1024)
                    var len: Int
                    while (inputStream.read(buf, 0, buf.size).also { len = it } != -1) {
                        output.write(buf, 0, len)
                    }
                    inputStream.close()
                    output.close()
                    fos = null
                }
            }
            zipFile.close()
            if (deleteFile) {
                file.delete()
                file.deleteOnExit()
            }
        } catch (e: IOException) {
            result = "fail"
        } catch (e: Exception) {
            e.printStackTrace()
            result = "fail"
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                zf?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return result
    }

    /**
     * Extracts a package with every occurrence of divisionSoftPackageId removed from file entry
     * names. With id "ABC/", the entry "ABC/x/y.bin" is written to dest + "x/y.bin". A null id
     * throws NullPointerException at the first entry, which is reported as error -4. Listener
     * calls and error codes follow the five-argument unZipEx, and the archive is deleted only
     * after success.
     */
    @Synchronized
    fun unZipDivisionEx(
        srcFile: String?,
        dest: String,
        deleteFile: Boolean,
        unZipCallBack: UnZipListener?,
        divisionSoftPackageId: String?,
        divisionVersionNo: String?
    ): String? {
        var result = "success"
        unZipCallBack?.start()
        val file = File(srcFile)
        //文件不存在返回-1
        if (!file.exists()) {
            unZipCallBack?.error(-1, null)
            unZipCallBack?.finished()
            return "File does not exist"
        }
        val destDir = File(dest)
        if (!destDir.exists()) {
            destDir.mkdir()
        }
        var fos: FileOutputStream? = null
        var zf: ZipFile? = null
        val buffer = ByteArray(1024 * 1024)
        try {
            val zipFile = ZipFile(file)
            zf = zipFile

            val enumeration = zipFile.entries()
            var zipEntry: ZipEntry
            var int = 0
            val count = zipFile.size()
            while (enumeration.hasMoreElements()) {
                zipEntry = enumeration.nextElement()
                if (!zipEntry.isDirectory) {
                    // replace removes every occurrence, not just a prefix, so "ABC/x/ABC/y"
                    // becomes "x/y".
                    val entryName = zipEntry.name.replace(divisionSoftPackageId!!, "")
                    val tempSrcFile = checkInsideDir(dest, File(dest + entryName))
                    val dir = tempSrcFile.parentFile
                    if (!dir.exists()) {
                        FileUtils.createFileSafely(tempSrcFile.parentFile)
                    }
                    tempSrcFile.createNewFile()
                    val inputStream = zipFile.getInputStream(zipEntry)
                    // 写出文件
                    val output = FileOutputStream(tempSrcFile)
                    fos = output
                    var len: Int
                    while (inputStream.read(buffer, 0, buffer.size).also { len = it } != -1) {
                        output.write(buffer, 0, len)
                    }
                    inputStream.close()
                    output.close()
                    fos = null
                } else {
                    val zipFilePath = zipEntry.name
                    val path = zipFilePath.substring(0, zipFilePath.length - 1)
                    // Directory entries whose path contains the id are skipped. Files under them
                    // still get their parent folders when the file entries are written.
                    if (!path.contains(divisionSoftPackageId!!)) {
                        val tempSrcFile = checkInsideDir(dest, File(dest + path))
                        if (!tempSrcFile.exists()) {
                            FileUtils.createFileSafely(tempSrcFile)
                        }
                    }

                }
                // Progress counts every entry, including the skipped directories, so it still
                // reaches count.
                unZipCallBack?.progress(++int, count)
            }
            zipFile.close()
            if (deleteFile) {
                file.delete()
            }
        } catch (e: ZipException) {
            e.printStackTrace()
            result = e.message.toString()
            unZipCallBack?.error(-2, e)
        } catch (e: IOException) {
            e.printStackTrace()
            result = e.message.toString()
            unZipCallBack?.error(-3, e)
        } catch (e: Exception) {
            e.printStackTrace()
            result = e.message.toString()
            unZipCallBack?.error(-4, e)
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                zf?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        unZipCallBack?.finished()
        return result
    }

    /**
     * 带进度回调的解压
     *
     * @param srcFile      zip文件路径
     * @param dest         解压文件目标地址
     * @param deleteFile   解压后是否删除srcFile
     * @param unZipCallBack 回调实现类
     * @return
     */
    @Synchronized
    fun unZipEx(
        srcFile: String?,
        dest: String,
        deleteFile: Boolean,
        unZipCallBack: UnZipListener?
    ): String? {
        // Compared with the five-argument unZipEx, this version uses a 64 KiB buffer and default
        // entry-name decoding, and it has no license search or memory check. The listener gets
        // success() after a complete extraction and before finished(). dest must end with a
        // separator.
        var result = "success"
        unZipCallBack?.start()
        val file = File(srcFile)
        //文件不存在返回-1
        if (!file.exists()) {
            unZipCallBack?.error(-1, null)
            unZipCallBack?.finished()
            return "File does not exist"
        }
        val destDir = File(dest)
        if (!destDir.exists()) {
            destDir.mkdir()
        }
        var fos: FileOutputStream? = null
        var zf: ZipFile? = null
        val buffer = ByteArray(1024 * 64)
        try {
            val zipFile = ZipFile(file)
            zf = zipFile

            val enumeration = zipFile.entries()
            var zipEntry: ZipEntry
            var int = 0
            val count = zipFile.size()
            while (enumeration.hasMoreElements()) {
                zipEntry = enumeration.nextElement()
                if (!zipEntry.isDirectory) {
                    val tempSrcFile = checkInsideDir(dest, File(dest + zipEntry.name))
                    val dir = tempSrcFile.parentFile
                    if (!dir.exists()) {
                        FileUtils.createFileSafely(tempSrcFile.parentFile)
                    }
                    tempSrcFile.createNewFile()
                    val inputStream = zipFile.getInputStream(zipEntry)

                    // 写出文件
                    val output = FileOutputStream(tempSrcFile)
                    fos = output
                    var len: Int
                    while ((inputStream.read(buffer, 0, buffer.size).also { len = it }) != -1) {
                        output.write(buffer, 0, len)
                    }

                    inputStream.close()
                    output.close()
                    fos = null
                } else {
                    val zipFilePath = zipEntry.name
                    val tempSrcFile = checkInsideDir(dest, File(dest + zipFilePath.substring(0, zipFilePath.length - 1)))
                    if (!tempSrcFile.exists()) {
                        FileUtils.createFileSafely(tempSrcFile)
                    }
                }
                unZipCallBack?.progress(++int, count)
            }
            zipFile.close()
            // Called only after every entry is written and the archive is closed; the error paths
            // skip it.
            unZipCallBack?.success()
        } catch (e: ZipException) {
            e.printStackTrace()
            result = e.message.toString()
            unZipCallBack?.error(-2, e)
        } catch (e: IOException) {
            e.printStackTrace()
            result = e.message.toString()
            unZipCallBack?.error(-3, e)
        } catch (e: Exception) {
            e.printStackTrace()
            result = e.message.toString()
            unZipCallBack?.error(-4, e)
        } finally {
            // This runs in finally, so the archive is also deleted after a failed extraction when
            // deleteFile is true.
            if (deleteFile) {
                file.delete()
            }
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                zf?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        unZipCallBack?.finished()
        return result
    }

    /**
     * 更新状态文件 availableStatus和expireStatus为""代表不需要更新
     *
     * @param mContext
     * @param availableStatus
     * @param expireStatus
     * @param isDebug
     */
    fun updateStatusFile(
        mContext: Context,
        availableStatus: String,
        expireStatus: String,
        isDebug: Boolean
    ) {
        // Merges new values with those stored in Status.txt. An empty argument keeps the stored
        // field, a non-empty different value replaces it, and the file is rewritten only when
        // something changed. Stored "1_0" with arguments ("", "1") is rewritten as "1_1".
        Log.e("StatusFile", "updateStatusFile--availableStatus=$availableStatus, expireStatus=$expireStatus")
        //读取上一次保存的状态信息
        val updateStringList = FileUtils.readStatusFile(mContext, isDebug)
        // The stored file must hold at least two "_"-separated fields; with only one, reading
        // index 1 throws IndexOutOfBoundsException.
        if (updateStringList != null && !updateStringList.isEmpty()) {
            var mAvailableStatus = updateStringList[0] + ""
            var mExpireStatus = updateStringList[1] + ""
            Log.e(
                "StatusFile",
                "updateStatusFile修改前--mAvailableStatus=$mAvailableStatus, mExpireStatus=$mExpireStatus"
            )
            var needFlag = false
            if (!TextUtils.isEmpty(availableStatus) && mAvailableStatus != availableStatus) {
                mAvailableStatus = availableStatus
                needFlag = true
            }
            if (!TextUtils.isEmpty(expireStatus) && mExpireStatus != expireStatus) {
                mExpireStatus = expireStatus
                needFlag = true
            }
            if (needFlag) {
                Log.e(
                    "StatusFile",
                    "updateStatusFile修改后--mAvailableStatus=$mAvailableStatus, mExpireStatus=$mExpireStatus"
                )
                FileUtils.saveStatusFile(mContext, mAvailableStatus, mExpireStatus, isDebug)
            }

        } else {
            // With nothing stored, empty arguments default to "0", so ("", "") writes "0_0".
            FileUtils.saveStatusFile(
                mContext,
                if (TextUtils.isEmpty(availableStatus)) "0" else availableStatus,
                if (TextUtils.isEmpty(expireStatus)) "0" else expireStatus,
                isDebug
            )
        }
    }

    /**
     * Stores addDays and a time. The time is currentTime when that is non-empty, otherwise today's
     * date as yyyy-MM-dd. Unlike updateStatusFile, addDays is stored as given even when empty.
     * TimeRecord.txt is rewritten only if it is missing or either field differs, and it needs at
     * least two stored fields to compare.
     */
    fun updateTimeRecord(
        mContext: Context,
        addDays: String,
        currentTime: String,
        isDebug: Boolean
    ) {
        //读取上一次保存的时间记录
        val updateStringList = FileUtils.readTimeRecordFile(mContext, isDebug)
        var mCurrentTime: String
        val now = System.currentTimeMillis()
        // SimpleDateFormat without a Locale uses the default locale and time zone, so the same
        // moment can give a different date on another device.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = Date(now)
        mCurrentTime = simpleDateFormat.format(date)
        if (!TextUtils.isEmpty(currentTime)) {
            mCurrentTime = currentTime
        }
        if (updateStringList != null && !updateStringList.isEmpty()) {
            val mAddDays = updateStringList[0] + ""
            val mCurrentTimeTemp = updateStringList[1] + ""
            var needFlag = false
            if (mAddDays != addDays) {
                needFlag = true
            }
            if (mCurrentTimeTemp != mCurrentTime) {
                needFlag = true
            }
            if (needFlag) {
                FileUtils.saveTimeRecordFile(mContext, addDays, mCurrentTime, isDebug)
            }
        } else {
            FileUtils.saveTimeRecordFile(mContext, addDays, mCurrentTime, isDebug)
        }
    }

    /**
     * Seeks to the end of the file with RandomAccessFile and writes s there. As in
     * whiteFileText(String, String), deleteOnExit does not remove an existing file now, so the
     * bytes are appended. Unmounted storage gives false.
     */
    fun whiteFileText(s: ByteArray?, filePath: String?): Boolean {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) { // 判读是否存在SD卡
            try {
                val file = File(filePath)
                if (!file.exists()) {
                    file.createNewFile()
                } else {
                    file.deleteOnExit()
                    file.createNewFile()
                }
                val randomFile = RandomAccessFile(file, "rw")
                randomFile.seek(file.length())
                randomFile.write(s)
                randomFile.close()
                return true
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return false
    }

    /**
     * The old file is deleted first, so the seek to its length lands at 0 and the file ends up
     * holding only s. The folder is made with mkdir, one level only. Errors are printed and no
     * result is returned.
     */
    fun whiteFileText(s: ByteArray?, filePath: String?, fileName: String) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val dir = File(filePath)
            if (!dir.exists()) {
                dir.mkdir()
            }
            val oldFile = File(dir.absolutePath + "/" + fileName)
            if (oldFile.exists()) {
                // Deleting the old file here is what makes the later seek start at 0 rather than
                // append.
                oldFile.delete()
            }
            try {
                val file = File(dir.absolutePath + "/" + fileName)
                val randomFile = RandomAccessFile(file, "rw")
                randomFile.seek(file.length())
                randomFile.write(s)
                randomFile.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Overwrites the whole file with one section and one key, "[S]\nk=v\n", so any other sections
     * or keys in the file are lost. iniReaderHasSection can read it back. Null arguments are
     * written as the text "null". If createNewFile throws, the method returns without writing.
     */
    fun write(iniFileName: String?, section: String?, key: String?, value: String?) {

        val sb = StringBuilder()
        sb.append("[").append(section).append("]\n")
        sb.append(key).append("=").append(value).append("\n")

        val file = File(iniFileName)
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: Exception) {
                return
            }

        }
        try {
            FileOutputStream(file).use { fos ->
                fos.write(sb.toString().toByteArray(charset("UTF-8")))
                fos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Copies the stream into file, appending when append is true. Both the input and the buffered
     * output are closed through closeIO. Returns false for a null file or stream, or on an
     * IOException.
     */
    fun writeFileFromIS(
        file: File?, `is`: InputStream?,
        append: Boolean
    ): Boolean {
        if (file == null || `is` == null) {
            return false
        }
        var os: BufferedOutputStream? = null
        try {
            os = BufferedOutputStream(FileOutputStream(file, append))
            val b = ByteArray(1024)
            var len: Int
            while ((`is`.read(b, 0, 1024).also { len = it }) != -1)
                os.write(b, 0, len)
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // BufferedOutputStream.close flushes its remaining bytes, so the last chunk reaches
            // the file only when this close runs.
            closeIO(`is`, os)
        }
        return false
    }

    /**
     * canWrite is false for a path that does not exist yet, so this replaces the content of
     * existing writable files only and gives false otherwise.
     */
    fun writeFileString(file: String?, str: String?): Boolean {
        val sdFile = File(file)
        if (!sdFile.canWrite())
            return false
        try {
            val bufferedWriter = BufferedWriter(FileWriter(file))
            bufferedWriter.write(str)
            bufferedWriter.flush()
            bufferedWriter.close()
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }

    }

    /**
     * Creates the folder and the file, then deletes and recreates the file so it holds only this
     * call's text. filePath and fileName are joined directly, so filePath needs a trailing
     * separator. Returns the File, or null after any exception.
     */
    fun writeTxtToFile(strcontent: String, filePath: String, fileName: String): File? {
        //生成文件夹之后，再生成文件，不然会出错
        makeFilePath(filePath, fileName)

        val strFilePath = filePath + fileName

        // trimIndent drops the blank first and last lines and removes the common 13-space indent,
        // so "hi" becomes "hi\n". If strcontent spans several lines, its unindented lines make the
        // common indent 0, and the padding stays in the text.
        val strContent = "\n             $strcontent\n             \n             ".trimIndent()

        var output: File? = null

        try {
            output = File(strFilePath)
            output.delete()
            if (!output.exists()) {
                LogUtils.d("TestFile", "Create the file:$strFilePath")

                output.getParentFile().mkdirs()
                output.createNewFile()
            }

            // Mode "rwd" writes content changes through to storage on each update. The file was
            // just recreated, so the seek goes to 0.
            val randomFile = RandomAccessFile(output, "rwd")
            randomFile.seek(output.length())

            val bytes = strContent.toByteArray(Charsets.UTF_8)
            randomFile.write(bytes)

            randomFile.close()
            return output
        } catch (e: Exception) {
            LogUtils.e("TestFile", "Error on write File:$e")
            return null
        }

    }

}
