package com.zenmeno.tpms.util

import android.content.Context
import com.github.mjdev.libaums.fs.UsbFile
import com.github.mjdev.libaums.fs.UsbFileOutputStream
import java.io.File

/**
 * Files on a USB stick (libaums): lists a folder, and copies a folder of the app's data onto the
 * stick with its progress in percent of the bytes measured by [getDirSize].
 */
class UsbHelper(private val context: Context) {
    private var totalSize = 0L
    private var copiedSize = 0L

    fun getUsbFolderFileList(folder: UsbFile): List<UsbFile> = folder.listFiles().toList()

    /** Adds the size of [file] (a folder counts all it holds) to [size]; the sum is what a copy reports its progress against. */
    fun getDirSize(size: Long, file: File): Long {
        copiedSize = 0L
        var sum = size
        if (file.isDirectory) {
            file.listFiles()?.forEach { sum = getDirSize(sum, it) }
        } else {
            sum += file.length()
        }
        totalSize = sum
        return sum
    }

    /** Copies [file] (a folder with all it holds) into [folder] on the stick. */
    fun copyDictionary(file: File, folder: UsbFile, progress: (Int) -> Unit) {
        if (file.isDirectory) {
            val dir = folder.createDirectory(file.name)
            file.listFiles()?.forEach { copyDictionary(it, dir, progress) }
        } else {
            val target = folder.createFile(file.name)
            UsbFileOutputStream(target).use { out ->
                file.inputStream().use { input ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        copiedSize += n
                        if (totalSize > 0) progress((copiedSize * 100 / totalSize).toInt())
                    }
                }
            }
        }
    }
}
