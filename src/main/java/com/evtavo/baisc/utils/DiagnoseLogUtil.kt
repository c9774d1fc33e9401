/*
 * Provides little-endian byte-to-number helpers and SafeMatrix, which transforms data by
 * multiplying each 8-byte block, read as a row vector, by a fixed 8x8 byte matrix with arithmetic
 * that wraps modulo 256. Encryption and decryption run the same code and differ only in which
 * companion matrix is passed in. For files, safeFile reads 4096-byte chunks into one instance
 * buffer, transforms them block by block into a second instance buffer, and writes that buffer
 * out. A short final chunk is zero-padded to a multiple of 8, so the output can be longer than the
 * input. encryptionContent and decryptionContent do the same on caller-owned buffers and return
 * the padded length.
 */
package com.evtavo.baisc.utils

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.internal.and

/**
 * 诊断日志加密工具
 */
object DiagnoseLogUtil {
    /**
     * 将一个byte数组转整型
     *
     * @param b byte数组
     * @return 转换后的Int
     */
    fun byteToInt(b: ByteArray): Int {
        // b[0] is the lowest byte; masking each byte with 0xff stops sign extension, so {0x01,
        // 0x02, 0, 0} gives 0x0201 = 513 and {-1, -1, -1, -1} gives -1. Needs at least 4 bytes or
        // indexing throws, and any bytes beyond the fourth are ignored.
        return (b[0] and 0xff
                or ((b[1] and 0xff) shl 8)
                or ((b[2] and 0xff) shl 16)
                or ((b[3] and 0xff) shl 24))
    }

    /**
     * 将一个byte数组转长整型
     *
     * @param b byte数组
     * @return 转换后的Long
     */
    fun byteToLong(b: ByteArray): Long {
        // Same little-endian order over eight bytes; each byte is widened to Long before shifting,
        // because an Int shift uses only the low 5 bits of the count, so shl 32 on an Int would
        // act as shl 0.
        return (b[0] and 0xff).toLong() or
                (((b[1] and 0xff).toLong()) shl 8) or
                (((b[2] and 0xff).toLong()) shl 16) or
                (((b[3] and 0xff).toLong()) shl 24) or
                (((b[4] and 0xff).toLong()) shl 32) or
                (((b[5] and 0xff).toLong()) shl 40) or
                (((b[6] and 0xff).toLong()) shl 48) or
                (((b[7] and 0xff).toLong()) shl 56)
    }

    /**
     * Both work buffers are instance fields reused by every file call, so one instance must
     * process only one file at a time.
     */
    class SafeMatrix {
        /**
         * 计算的源数据矩阵
         */
        private val mSrcMatrixBuffer = ByteArray(BUFFER_SIZE)

        /**
         * 计算的结果矩阵
         */
        private val mEncDecMatrix = ByteArray(BUFFER_SIZE)

        /**
         * 把加密后的文件还原
         *
         * @param sourceFile 已经加密了的文件
         * @param targetFile 还原后的文件
         */
        @Throws(IOException::class)
        fun decryptionFile(sourceFile: String, targetFile: String) {
            safeFile(sourceFile, targetFile, false)
        }

        /**
         * 进行文件加密
         *
         * @param sourceFile 要加密的文件
         * @param targetFile 加密后的文件
         */
        @Throws(IOException::class)
        fun encryptionFile(sourceFile: String, targetFile: String) {
            safeFile(sourceFile, targetFile, true)
        }

        /**
         * 具体的加解密操作方法
         *
         * @param src 源文件
         * @param des 目标文件
         * @param bSafe 操作类型（false--解密 true--加密）
         */
        @Throws(IOException::class)
        private fun safeFile(src: String, des: String, bSafe: Boolean) {
            // bRealSafe always ends up equal to bSafe.
            var bRealSafe = true
            if (!bSafe) {
                bRealSafe = false
            }
            val SafeMatrix = if (bRealSafe) mEncryptionMatrix else mDecryptionMatrix
            val inSrcFile = File(src)
            // Checked before any stream is opened, so a missing source leaves the target file
            // untouched.
            if (!inSrcFile.exists()) {
                throw FileNotFoundException("$src not Found")
            }
            val dis = DataInputStream(FileInputStream(inSrcFile))
            val desFile = File(des)
            // If the target cannot be opened, the input opened just above is closed here, because
            // the finally block below is not yet in effect.
            val out = try {
                DataOutputStream(FileOutputStream(desFile))
            } catch (e: IOException) {
                dis.close()
                throw e
            }
            try {
            var len: Int
            // The loop continues only while read fills the whole buffer; the first shorter read,
            // or -1 at end of file, ends it with that count in len. A 10000-byte file gives two
            // full 4096-byte chunks, then len = 1808.
            while (dis.read(mSrcMatrixBuffer).also { len = it } == BUFFER_SIZE) {
                run {
                    // 4096 / 8 = 512 blocks; block i uses bytes i*8 to i*8+7 at the same offsets
                    // in the source and result buffers.
                    for (i in 0 until BUFFER_SIZE / MAX) {
                        multiMatrix(
                            mSrcMatrixBuffer,
                            SafeMatrix,
                            mEncDecMatrix,
                            i * MAX,
                            MAX,
                            MAX,
                            i * MAX
                        )
                    }
                }
                out.write(mEncDecMatrix)
            }
            // len is -1 when the file length is an exact multiple of 4096 or the file is empty, so
            // no tail is written.
            if (0 < len && len < BUFFER_SIZE) {
                var addLen = 0
                // A 13-byte tail has 13 % 8 = 5, so 3 zeros are written at indexes 13 to 15 and
                // len becomes 16. Padding cannot run past the buffer, because len < 4096 and 4096
                // is a multiple of 8.
                if (len % MAX != 0) {
                    for (i in 0 until MAX - len % MAX) {
                        mSrcMatrixBuffer[len + i] = 0
                    }
                    addLen = MAX - len % MAX
                }
                len += addLen
                // 计算
                var j = 0
                while (j < len / MAX) {
                    multiMatrix(mSrcMatrixBuffer, SafeMatrix, mEncDecMatrix, j * MAX, MAX, MAX, j * MAX)
                    j++
                }
                // The padding zeros are written as well, and the original length is not stored in
                // the output.
                out.write(mEncDecMatrix, 0, len)
            }
            } finally {
                // The output is closed first; the nested finally still closes the input if
                // out.close() throws.
                try {
                    out.close()
                } finally {
                    dis.close()
                }
            }
        }

        companion object {
            /**
             * 4096 bytes, an exact multiple of MAX.
             */
            const val BUFFER_SIZE = 8 * 8 * 8 * 8
            const val MAX = 8

            /**
             * 矩阵计算=>产生C矩阵
             *
             * @param aBuffer A矩阵
             * @param b B矩阵
             * @param cBuffer C矩阵（返回）
             * @param aIndex A矩阵索引
             * @param aWidth A矩阵宽度
             * @param bWidth B矩阵宽度
             * @param cIndex C矩阵索引
             */
            private fun multiMatrix(
                aBuffer: ByteArray,
                b: Array<ByteArray>,
                cBuffer: ByteArray,
                aIndex: Int,
                aWidth: Int,
                bWidth: Int,
                cIndex: Int,
            ) {
                // Each output byte is c[x] = sum over y of a[y] * b[y][x]. The sum is truncated to
                // a byte at each step, which gives the same result as reducing the full sum modulo
                // 256. For example, byte -56 (200 unsigned) times 2 is -112, stored as 144
                // unsigned.
                for (x in 0 until bWidth) {
                    var value = 0.toByte()
                    for (y in 0 until aWidth) {
                        value = (value + aBuffer[y + aIndex] * b[y][x]).toByte()
                    }
                    cBuffer[x + cIndex] = value
                }
            }

            /**
             * 对内存中的数据进行加解密，不足8字节的部分补0
             *
             * @return 处理后的数据长度
             */
            private fun safeContent(
                srcMatrixBuffer: ByteArray,
                encDecMatrix: ByteArray,
                length: Int,
                isEncryption: Boolean,
            ): Int {
                // A length of exactly 4096 processes the whole buffer. A length from 1 to 4095 is
                // padded first. Any other length is returned unchanged, and nothing is written to
                // encDecMatrix.
                val safeMatrix = if (isEncryption) mEncryptionMatrix else mDecryptionMatrix
                var len = length
                if (len == BUFFER_SIZE) {
                    for (i in 0 until BUFFER_SIZE / MAX) {
                        multiMatrix(srcMatrixBuffer, safeMatrix, encDecMatrix, i * MAX, MAX, MAX, i * MAX)
                    }
                    return len
                }
                if (len in 1 until BUFFER_SIZE) {
                    val remainder = len % MAX
                    // Both caller buffers must hold len rounded up to a multiple of 8. For
                    // example, length 20 zero-fills indexes 20 to 23 and returns 24.
                    if (remainder != 0) {
                        val addLen = MAX - remainder
                        for (i in 0 until addLen) {
                            srcMatrixBuffer[len + i] = 0
                        }
                        len += addLen
                    }
                    for (j in 0 until len / MAX) {
                        multiMatrix(srcMatrixBuffer, safeMatrix, encDecMatrix, j * MAX, MAX, MAX, j * MAX)
                    }
                }
                return len
            }

            /**
             * The returned value is the count of valid bytes in the output buffer, which can
             * exceed length by up to 7.
             */
            fun decryptionContent(srcMatrixBuffer: ByteArray, decMatrix: ByteArray, length: Int): Int {
                return safeContent(srcMatrixBuffer, decMatrix, length, false)
            }

            fun encryptionContent(srcMatrixBuffer: ByteArray, encMatrix: ByteArray, length: Int): Int {
                return safeContent(srcMatrixBuffer, encMatrix, length, true)
            }

            /**
             * 加密矩阵（占位值）
             */
            private val mEncryptionMatrix = arrayOf(
                byteArrayOf(0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00),
                byteArrayOf(0x00, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00),
                byteArrayOf(0x00, 0x00, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00),
                byteArrayOf(0x00, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00, 0x00),
                byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00),
                byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x01, 0x00, 0x00),
                byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x01, 0x00),
                byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x01)
            )

            /**
             * 解密矩阵（占位值）
             */
            private val mDecryptionMatrix = arrayOf(
                byteArrayOf(0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00),
                byteArrayOf(0x00, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00),
                byteArrayOf(0x00, 0x00, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00),
                byteArrayOf(0x00, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00, 0x00),
                byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00),
                byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x01, 0x00, 0x00),
                byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x01, 0x00),
                byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x01)
            )
        }
    }
}
