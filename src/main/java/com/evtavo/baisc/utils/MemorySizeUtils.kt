/*
 * Formats byte counts as short size strings, empties directory trees, and sums file sizes
 * recursively across a directory tree.
 */
package com.evtavo.baisc.utils

import java.io.File

object MemorySizeUtils {
    /**
     * 字节单位转换
     */
    fun byte2FitMemorySizeUnit(byteNum: Long): String {
        // The thresholds are powers of 1024, and 0.05 is added before one-decimal formatting,
        // which nudges each value upward. Any negative input yields "0MB". format uses the default
        // locale, so the decimal separator can be a comma.
        return when {
            byteNum < 0 -> {
                "0MB"
            }
            byteNum < 1024 -> {
                "%.1fB".format(byteNum + 5E-2)
            }
            byteNum < 1048576 -> {
                "%.1fK".format(byteNum / 1024F + 5E-2)
            }
            byteNum < 1073741824 -> {
                "%.1fM".format(byteNum / 1048576F + 5E-2)
            }
            else -> {
                "%.1fG".format(byteNum / 1073741824F + 5E-2)
            }
        }
    }

    /**
     * 删除文件夹内的文件
     */
    fun deleteDir(dir: File?):Boolean {
        // Only files are deleted; subdirectories are emptied recursively but are not removed
        // themselves. Delete results are ignored, so true is returned even if some deletions fail.
        // A null listing also returns true.
        if (dir == null) return false
        if (!dir.isDirectory) return false
        for (tmp in dir.listFiles() ?: return true) {
            if (tmp.isFile) {
                tmp.delete()
            } else if (tmp.isDirectory) {
                deleteDir(tmp) // 递归删除
            }
        }
        return true
    }

    /**
     * 获取目录文件大小
     */

    fun getDirLength(dir: File): Long {

        // Returns -1 for a non-directory and 0 for an empty or unreadable listing. Subdirectories
        // add their own recursive totals.
        if (com.blankj.utilcode.util.FileUtils.isDir(dir)) {

            val files = dir.listFiles()

            files?.apply {
                if (files.isEmpty()) return 0
                var dirLength: Long = 0

                for (file in files) {
                    val len: Long = if (file.isDirectory) {
                        getDirLength(file)
                    } else {
                        file.length()
                    }
                    dirLength += len
                }
                return dirLength
            }
            return 0
        }
        return -1
    }
}
