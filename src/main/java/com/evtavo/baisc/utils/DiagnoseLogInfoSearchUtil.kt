/*
 * Turns diagnose log files into DiagnoseLogFileInfo records for listing and feedback. analysisFile
 * checks a six-byte signature, decrypts a length-prefixed header block with
 * DiagnoseLogUtil.SafeMatrix and reads the creation time, software name and device serial from it.
 * readDiagnoseLogTailInfo then decrypts a block at the end of the file for make, model, year and
 * VIN, which are blanked when that fails. getDiagnoseLogFileList scans the folder of one LogType,
 * turns .tmp files into .dat before parsing and sorts newest first, and allDiagnoseLogFileList
 * joins two such lists. The object keeps no state between calls.
 */
package com.evtavo.baisc.utils

import android.os.Bundle
import com.bytedance.scene.group.GroupScene
import com.evtavo.baisc.api.diagnose.bean.DiagnoseLogFileInfo
import com.evtavo.baisc.route.config.FEEDBACK
import com.xiaojinzi.component.impl.Router
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Locale
import java.util.Vector
import okhttp3.internal.and

object DiagnoseLogInfoSearchUtil {
    /**
     * 根据版本号读取诊断日志尾信息
     */
    private fun readDiagnoseLogTailInfo(
        versionA: Byte,
        versionB: Byte,
        file: File,
        info: DiagnoseLogFileInfo,
    ): Boolean {
        // Only header version bytes 2 and 1 carry a tail; any other pair returns false without
        // opening the file.
        if (versionA == 2.toByte() && versionB == 1.toByte()) {
            var randomAccessFile: RandomAccessFile? = null
            var res = false
            try {
                randomAccessFile = RandomAccessFile(file, "r")
                val fileLen = randomAccessFile.length()
                // 文件最后8字节加密保存尾信息长度
                randomAccessFile.seek(fileLen - 8)
                val headerEnc = ByteArray(8)
                val headerDec = ByteArray(8)
                randomAccessFile.read(headerEnc)
                DiagnoseLogUtil.SafeMatrix.decryptionContent(headerEnc, headerDec, 8)
                // Only bytes 4 to 7 of the decrypted block give the tail length; bytes 0 to 3 are
                // not read.
                val tailLen = DiagnoseLogUtil.byteToInt(headerDec.copyOfRange(4, 8))
                if (tailLen in 1 until 65535 && fileLen > tailLen) {
                    // 尾信息按8字节对齐
                    val n = if ((tailLen + 4) % 8 == 0) 0 else (8 - (tailLen + 4) % 8)
                    val tailLength = tailLen + n + 4
                    val zipdata = ByteArray(tailLength)
                    val bytes = ByteArray(tailLength)
                    randomAccessFile.seek(fileLen - tailLength)
                    randomAccessFile.read(zipdata)
                    DiagnoseLogUtil.SafeMatrix.decryptionContent(zipdata, bytes, tailLength)

                    // Parsing starts after the n padding bytes at the front of the decrypted
                    // buffer.
                    var pos = n
                    var length: Int
                    var str: String
                    // 每个字段以2字节长度开头
                    var len = ((bytes[pos++] and 0xFF) * 256) + (bytes[pos++] and 0xFF)
                    // A field is taken only if its length is below tailLen; the first one that is
                    // not stops parsing with res false, while fields already stored on info stay
                    // set. A length running past the buffer makes copyOfRange throw, which the
                    // catch below turns into false.
                    if (len < tailLen) {
                        str = String(
                            bytes.copyOfRange(pos, pos + len),
                            Charset.forName("UTF-8")
                        )
                        pos += len
                        info.make = str
                        length = ((bytes[pos++] and 0xFF) * 256) + (bytes[pos++] and 0xFF)
                        if (length < tailLen) {
                            str = String(
                                bytes.copyOfRange(pos, pos + length),
                                Charset.forName("UTF-8")
                            )
                            pos += length
                            info.model = str
                            length = ((bytes[pos++] and 0xFF) * 256) + (bytes[pos++] and 0xFF)
                            if (length < tailLen) {
                                str = String(
                                    bytes.copyOfRange(pos, pos + length),
                                    Charset.forName("UTF-8")
                                )
                                pos += length
                                info.year = str
                                length = ((bytes[pos++] and 0xFF) * 256) + (bytes[pos++] and 0xFF)
                                if (length < tailLen) {
                                    str = String(
                                        bytes.copyOfRange(pos, pos + length),
                                        Charset.forName("UTF-8")
                                    )
                                    info.VIN = str
                                    // res becomes true only when all four fields were read in the
                                    // order make, model, year, VIN.
                                    res = true
                                }
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    randomAccessFile?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return res
        } else {
            return false
        }
    }

    /**
     * Returns null when the file cannot be opened, lacks the signature or an IOException occurs;
     * otherwise the record holds the header fields and, when the tail reads, the vehicle fields.
     */
    fun analysisFile(file: File): DiagnoseLogFileInfo? {
        var result: DiagnoseLogFileInfo? = null
        // 诊断日志文件头
        val header = byteArrayOf(76, 65, 85, 78, 67, 72)
        val buf = ByteArray(6)
        val data: ByteArray
        val `is` = try {
            DataInputStream(FileInputStream(file))
        } catch (e: FileNotFoundException) {
            return null
        }
        try {
            `is`.read(buf)
            if (Arrays.equals(buf, header)) {
                var ret: Int
                val `in` = ByteArray(4096)
                val out = ByteArray(4096)
                val frlenBuf = ByteArray(4)
                `is`.read(frlenBuf)
                // flen is the size of the encrypted header block that follows this 4-byte length
                // field.
                val flen = DiagnoseLogUtil.byteToInt(frlenBuf)
                var i = 0
                var j: Int
                // A block of up to 4096 bytes is read and decrypted in one step, and data is the
                // whole 4096-byte out buffer.
                if (flen <= 4096) {
                    `is`.read(`in`, 0, flen)
                    DiagnoseLogUtil.SafeMatrix.decryptionContent(`in`, out, flen)
                    data = out
                } else {
                    // 按4096字节分块解密
                    data = ByteArray(flen)
                    // Larger blocks are read in chunks, each decrypted and copied to offset i*4096
                    // of data. With flen 10000, two full chunks are copied, the next read asks for
                    // min(4096, 1808) = 1808 bytes, and that short chunk is copied using the
                    // length decryptionContent returns before the loop ends.
                    ret = `is`.read(`in`)
                    while (ret != -1) {
                        if (ret != 4096) {
                            if (ret <= 0) {
                                break
                            }
                            val decLen = DiagnoseLogUtil.SafeMatrix.decryptionContent(`in`, out, ret)
                            j = 0
                            while (j < decLen) {
                                data[i * 4096 + j] = out[j]
                                ++j
                            }
                            break
                        } else {
                            DiagnoseLogUtil.SafeMatrix.decryptionContent(`in`, out, 4096)
                            j = 0
                            while (j < 4096) {
                                data[i * 4096 + j] = out[j]
                                ++j
                            }
                            ++i
                            // The request never goes past flen; when flen is a multiple of 4096
                            // the final request is for 0 bytes, which returns 0 and ends the loop.
                            ret = `is`.read(`in`, 0, minOf(4096, flen - i * 4096))
                        }
                    }
                }
                // The decrypted header starts with two version bytes, then an 8-byte creation time
                // at offsets 2 to 9, then length-prefixed strings from offset 10.
                val versionA = data[0]
                val versionB = data[1]
                try {
                    result = DiagnoseLogFileInfo()
                    result.filename = file.name
                    result.fullFilePath = file.absolutePath
                    result.createDate = DiagnoseLogUtil.byteToLong(data.copyOfRange(2, 10))
                    i = 10
                    var len =
                        ((data[i++] and 0xFF) * 256) + (data[i++] and 0xFF)
                    // The software name, and below it the device serial, are upper-cased with the
                    // default locale.
                    result.vehicleSoftname =
                        String(data.copyOfRange(i, i + len), Charset.forName("utf-8"))
                        .uppercase(Locale.getDefault())
                    i += len
                    // 跳过两个字段
                    len = ((data[i++] and 0xFF) * 256) + (data[i++] and 0xFF)
                    i += len
                    len = ((data[i++] and 0xFF) * 256) + (data[i++] and 0xFF)
                    i += len
                    len = ((data[i++] and 0xFF) * 256) + (data[i++] and 0xFF)
                    result.deviceSN =
                        String(data.copyOfRange(i, i + len), Charset.forName("utf-8"))
                        .uppercase(Locale.getDefault())
                    `is`.close()
                } catch (e: IOException) {
                    return null
                }

                // When the tail cannot be read, make, model, year and VIN are set to empty
                // strings.
                if (!readDiagnoseLogTailInfo(versionA, versionB, file, result!!)) {
                    result.make = ""
                    result.model = ""
                    result.year = ""
                    result.VIN = ""
                }
            } else {
                `is`.close()
                return null
            }
        } catch (e: IOException) {
            result = null
        } finally {
            try {
                // The stream is closed here on every path, including the ones that already closed
                // it.
                `is`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * 获取所有的诊断日志
     */
    val allDiagnoseLogFileList: Vector<DiagnoseLogFileInfo>
        get() {
            // Diagnose logs come first and DND diagnose logs follow; each part is sorted newest
            // first on its own and the joined list is not sorted again.
            var list = getDiagnoseLogFileList(LogType.TYPE_DIAGNOSE_LOG)
            if (list != null) {
                list.addAll(getDiagnoseLogFileList(LogType.TYPE_DND_DIAGNOSE_LOG))
            } else {
                list = getDiagnoseLogFileList(LogType.TYPE_DND_DIAGNOSE_LOG)
            }
            return list
        }

    /**
     * 获取诊断日志列表-按日志类型
     */
    fun getDiagnoseLogFileList(logType: LogType): Vector<DiagnoseLogFileInfo> {
        val list: Vector<DiagnoseLogFileInfo> = Vector()
        // An empty path gives an empty list, as does a path that is not a directory.
        val dirPath = PathUtils.getLogsPath(logType, 0, 0)
        if (dirPath.isNotEmpty()) {
            val dir = File(dirPath)
            if (!dir.isDirectory) {
                return list
            }
            val files = dir.listFiles()
            if (files != null) {
                for (item in files) {
                    var logFile = item
                    if (!logFile.isDirectory &&
                        (logFile.name.endsWith(".dat") || logFile.name.endsWith(".tmp"))
                    ) {
                        // A .tmp file is renamed to .dat before parsing, and the parser is given
                        // the new path.
                        if (logFile.name.endsWith(".tmp")) {
                            val newpath = logFile.path.replace(".tmp", ".dat")
                            FileUtils.rename(logFile.path, newpath)
                            logFile = File(newpath)
                        }
                        val fileInfo = analysisFile(logFile)
                        // Files that analysisFile rejects are left out of the list.
                        if (fileInfo != null) {
                            list.add(fileInfo)
                        }
                    }
                }
            }
        }
        // 按创建时间倒序
        list.sortWith { a1, a2 ->
            if (a1.createDate > a2.createDate) -1 else if (a1.createDate == a2.createDate) 0 else 1
        }
        return list
    }

    /**
     * 获取路径下的诊断日志: the file itself, or the files of a folder. Type 0 takes the diagnose logs (.dat, .tmp),
     * any other type every file.
     */
    fun getDiagnoseLogFile(path: String, type: Int): List<String> {
        val file = File(path)
        // A folder whose listing fails yields an empty list, and a path that does not exist is
        // dropped by the isFile check below.
        val files = if (file.isDirectory) file.listFiles()?.toList().orEmpty() else listOf(file)
        return files.filter { it.isFile && (type != 0 || it.name.endsWith(".dat") || it.name.endsWith(".tmp")) }
            .map { it.absolutePath }
    }

    /**
     * 发送诊断日志 (the engine's quick feedback, DiagEnterLogic message 53 type 1): opens the feedback form. The
     * diagnosis feedback screen the arguments were made for (route ROUTER_DIAG_EDIT_FEEDBACK) is in no file of the
     * tree; the form sends every diagnose log of the folder the engine writes to (getLogsPath, handed to it as
     * diagnoseLogPath), [paths] among them, each with the serial number and vehicle its own header holds.
     */
    fun toSendDiagnosticLog(
        scene: GroupScene, paths: List<String>, quick: Boolean, serialNo: String, softPackageId: String,
        softVersion: String,
    ) {
        // If the router returns no scene for the feedback route, the method does nothing.
        val feedback = Router.withScene(FEEDBACK).navigate() ?: return
        // The feedback scene gets an empty Bundle and is pushed onto the navigation scene of the
        // given GroupScene.
        feedback.arguments = Bundle()
        scene.requireNavigationScene().push(feedback)
    }
}
