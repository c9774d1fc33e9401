/*
 * Copies a directory tree in the background on the shared fixed pool of five threads from
 * FileCopyThreadPool. copyDirectory submits one task that can reset the shared totals, then walks
 * the tree through directoryCopy. The walk creates subdirectories on that thread and submits one
 * FileCopyTask per file. Each task streams its file and adds to copiedBytes under the class lock.
 * Progress goes to the listener on the UI thread: -2 at start, -1 for a failed file, and a
 * percentage at most about once a second.
 */
package com.evtavo.baisc.utils

import android.app.Activity

import com.blankj.utilcode.util.LogUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * 文件夹、文件拷贝工具
 */
object FileCopyUtils {
    private const val TAG = "FileCopyUtils"
    /**
     * These totals are shared by all tasks and reset only when copyDirectory runs with isCalculate
     * true; otherwise a new copy keeps adding to the previous counts.
     */
    var totalBytes: Long = 0 // 文件总大小
    var copiedBytes: Long = 0 // 已复制的大小

    // 用于记录上次Tick的时间
    private var lastTickTime: Long = 0

    /**
     * 拷贝回调监听
     */
    interface CopyProgressListener {
        /**
         * 更新进度
         *
         * @param progress
         * 进度 (-1: a file's copy failed)
         */
        fun onProgressUpdate(progress: Int)
    }

    /**
     * Reads in 3 MiB chunks. An exception here reaches FileCopyTask, which turns it into a -1
     * report.
     */
    private fun copyFileByFileStream(activity: Activity?, sourceFile: File, targetFile: File, progressListener: CopyProgressListener?) {
        val fis = FileInputStream(sourceFile)
        val fos = FileOutputStream(targetFile)
        try {
        val buffer = ByteArray(1024 * 1024 * 3)
        var bytesRead: Int
        while (fis.read(buffer).also { bytesRead = it } > 0) {
            fos.write(buffer, 0, bytesRead)
            synchronized(FileCopyUtils::class.java) {
                copiedBytes += bytesRead.toLong()
                // lastTickTime is 0 before the first report, so the first chunk always reports.
                // For example, 2.5 MB copied of a 10 MB total gives progress 25.
                if (totalBytes != 0L && System.currentTimeMillis() - lastTickTime > 1000) {
                    val progress = (copiedBytes * 100 / totalBytes).toInt()
                    activity?.runOnUiThread {
                        progressListener?.onProgressUpdate(progress)
                        if (progress >= 100) {
                            // 重置进度状态
                            synchronized(FileCopyUtils::class.java) {
                                lastTickTime = 0
                            }
                        }
                    }
                    LogUtils.e(TAG, "当前线程数量:" + Thread.activeCount())
                    lastTickTime = System.currentTimeMillis()
                } else if (totalBytes != 0L && (copiedBytes * 100 / totalBytes).toInt() >= 100) {
                    activity?.runOnUiThread {
                        progressListener?.onProgressUpdate(100)
                    }
                    lastTickTime = 0
                }
            }
        }
        } finally {
            fis.close()
            fos.close()
        }
    }

    /**
     * The recursion runs on the calling pool thread: directories are created synchronously, while
     * files are copied in parallel, so this method returns before the file copies finish.
     * activity!! throws if activity is null and a file is found.
     */
    private fun directoryCopy(activity: Activity?, sourceDir: File, targetDir: File, progressListener: CopyProgressListener?) {
        val files = sourceDir.listFiles()
        if (files != null) {
            for (file in files) {
                val targetFile = File(targetDir, file.name)

                if (file.isDirectory) {
                    if (!targetFile.exists()) {
                        targetFile.mkdirs()
                    }
                    directoryCopy(activity, file, targetFile, progressListener)
                    LogUtils.e("复制2" + Thread.currentThread().name)
                } else {
                    LogUtils.e("复制1" + Thread.currentThread().name)
                    FileCopyThreadPool.getInstance().submit(FileCopyTask(activity!!, file, targetFile, progressListener))
                }
            }
        }
    }

    class FileCopyTask(
        private val activity: Activity,
        private val sourceFile: File,
        private val targetFile: File,
        private val progressListener: CopyProgressListener?
    ) : Runnable {

        override fun run() {
            try {
                copyFileByFileStream(activity, sourceFile, targetFile, progressListener)
            } catch (e: Exception) {
                // The pool's future that would hold the exception is never read, so the failure is told here.
                activity.runOnUiThread {
                    progressListener?.onProgressUpdate(-1)
                }
            }
        }
    }

    /**
     * Counts only non-directory entries; each directory contributes the count of its contents.
     */
    private fun getTotalFiles(files: Array<File>): Int {
        var count = 0
        for (file in files) {
            if (file.isDirectory) {
                val subFiles: Array<File> = file.listFiles()
                count += getTotalFiles(subFiles)
            } else {
                count++
            }
        }
        return count
    }

    /**
     * Sums file lengths recursively; a directory adds the total length of its contents, not its
     * own length.
     */
    private fun getTotalBytes(files: Array<File>): Long {
        var count: Long = 0
        for (file in files) {
            count += if (file.isDirectory) {
                getTotalBytes(file.listFiles())
            } else file.length()
        }
        return count
    }

    /**
     * Returns false only when the source is missing. A true result means the copy has started, not
     * that it has finished.
     */
    fun copyDirectory(activity: Activity, source: String, destination: String, isCalculate:Boolean, progressListener: CopyProgressListener?): Boolean {
        val sourceDir = File(source)
        val destinationDir = File(destination)
        if (!sourceDir.exists()) {
            return false
        }

        if (!destinationDir.exists()) {
            destinationDir.mkdirs()
        }

        val files = sourceDir.listFiles()
        // An empty or unreadable source reports 100 at once, and no task is submitted.
        if (files == null || files.isEmpty()) {
            activity.runOnUiThread {
                progressListener?.onProgressUpdate(100)
            }
            return true
        }

        FileCopyThreadPool.getInstance().submit {
            activity.runOnUiThread {
                progressListener?.onProgressUpdate(-2)
            }
            synchronized(FileCopyUtils::class.java) {
                if (isCalculate){
                    // 在开始复制前冲计算总大小
                    totalBytes = com.blankj.utilcode.util.FileUtils.getLength(sourceDir)
                    copiedBytes = 0 // 重置已复制字节数
                }
            }
            directoryCopy(activity, sourceDir, destinationDir, progressListener)
            // With a zero total, no percentage can be computed, so 100 is sent after the walk,
            // which may happen before the submitted file tasks finish.
            if (synchronized(FileCopyUtils::class.java) { totalBytes == 0L }) {
                activity.runOnUiThread {
                    progressListener?.onProgressUpdate(100)
                }
            }
        }

        return true
    }
}
