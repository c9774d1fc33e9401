/*
 * Handles OBD request messages passed in through the MVI dispatcher. onHandle checks connectivity,
 * then sends each of four message types to a network call that fills in the message's success
 * flag, its result or its error, and hands it back through sendResult. The license and
 * package-path requests finish after one call. The menu and function requests first fetch a
 * descriptor holding a URL, then download that file into a local directory. For function files,
 * the saved bytes are read back and returned as a hex string.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeLife
import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.zenmeno.tpms.util.ByteHexHelper
import com.drake.net.Get
import com.drake.net.Post
import com.evtavo.baisc.api.download.bean.OptionJsonBean
import com.evtavo.baisc.base.message.failedWithMsg
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.entity.OBDCmdContentBean
import com.evtavo.baisc.entity.OBDMenuEntity
import com.evtavo.baisc.entity.OBDResourcePathBean
import com.evtavo.baisc.utils.PathUtils
import java.io.File
import java.util.Locale
import unnamed.MiscHelpers

/**
 * instanceTag and TAG hold the same text; the download helpers and onHandle log under instanceTag,
 * the request methods under TAG.
 */
class OBDFunctionMessenger: MviDispatcher<Any>() {        private val instanceTag = "OBDFunctionMessenger"


    companion object{
        private const val TAG = "OBDFunctionMessenger"
    }

    /**
     * Second step of the function-command flow: it downloads fileUrl into the reset-resource
     * directory, reads the saved file back and sets its bytes as a hex string result. The finally
     * block sends the message on both success and failure, so getObdFunctionInfo does not send it
     * itself after calling here.
     */
    internal fun downloadFunctionCmdFile(intent: OBDFunctionInfoMessage, fileUrl: String) {
        scopeLife {
            val downloadPath = PathUtils.getObdResetResourcePath()
            // The directory is made before the download so the file has somewhere to be written.
            File(downloadPath).apply {
                if (!this.exists() || !this.isDirectory) {
                    this.mkdirs()
                }
            }

            Get<File>(fileUrl) {
                setDownloadFileName(extractFileName(fileUrl) ?: "")
                setDownloadDir(downloadPath)
            }.await()

            intent.isSuccess = true
            // The path is rebuilt from the same URL with extractFileName, so it matches the name
            // given to setDownloadFileName above.
            val file2Bytes = FileIOUtils.readFile2BytesByStream(downloadPath + "/" + extractFileName(fileUrl))
            val result = ByteHexHelper.byteArrayToHexString(file2Bytes)
            intent.setResult(result)

        }.catch { e ->
            LogUtils.e(instanceTag, "downloadFunctionCmdFile error: ${e.message}")
            intent.isSuccess = false
            intent.failedWithMsg(e.message)

        }.finally {

            sendResult(intent)
        }
    }

    /**
     * Works like downloadFunctionCmdFile but saves into the reset path and sets no result payload;
     * success here only means the menu file was saved.
     */
    internal fun downloadMenuFile(intent: OBDMenuMessage, fileUrl: String) {
        scopeLife {
            val downloadPath = PathUtils.getObdResetPath()
            File(downloadPath).apply {
                if (!this.exists() || !this.isDirectory) {
                    this.mkdirs()
                }
            }
            Get<File>(fileUrl) {
                setDownloadFileName(extractFileName(fileUrl) ?: "")
                setDownloadDir(downloadPath)
            }.await()

            intent.isSuccess = true
        }.catch { e ->
            LogUtils.e(instanceTag, "downloadMenuFile error: ${e.message}")
            intent.isSuccess = false
            intent.failedWithMsg(e.message)

        }.finally {

            sendResult(intent)

        }
    }

    // Last segment after the final '/', or null for a null or blank path
    internal fun extractFileName(filePath: String?): String? {
        // For "a/b/menu.bin" the split gives ["a", "b", "menu.bin"] and "menu.bin" is returned.
        if (filePath.isNullOrBlank()) return null
        return filePath.split("/").lastOrNull()
    }

    /**
     * Each supported message is refused up front when NetworkUtils reports no connection:
     * isSuccess is cleared, isNoNetwork is set and the message is returned at once without a
     * request. Messages of any other type are only logged and never answered.
     */
    override fun onHandle(intent: Any) {
        super.onHandle(intent)
        when (intent) {
            is OBDGetLicenseMessage -> {
                if (!NetworkUtils.isConnected()) {
                    intent.isSuccess = false;
                    intent.isNoNetwork = true;
                    sendResult(intent)
                    return
                }
                getLicense(intent)
            }
            is OBDFunctionInfoMessage -> {
                if (!NetworkUtils.isConnected()) {
                    intent.isSuccess = false;
                    intent.isNoNetwork = true;
                    sendResult(intent)
                    return
                }
                getObdFunctionInfo(intent)
            }

            is OBDMenuMessage -> {
                if (!NetworkUtils.isConnected()) {
                    intent.isSuccess = false;
                    intent.isNoNetwork = true;
                    sendResult(intent)
                    return
                }

                getMenuInfo(intent)
            }
            is OBDPathInfoMessage -> {
                if (!NetworkUtils.isConnected()) {
                    intent.isSuccess = false;
                    intent.isNoNetwork = true;
                    sendResult(intent)
                    return
                }
                getObdPathInfo(intent)
            }
            else ->
                LogUtils.e(instanceTag, "unknown request type")
        }
    }

    /**
     * Posts the serial number, package id and version, and returns the response's info field as
     * the result. The finally block sends the message whether the call succeeded or failed.
     * Failures here are also passed to handleError.
     */
    private fun getLicense(intent: OBDGetLicenseMessage) {
        scopeNetLife {
            val optionJsonBean = Post<OptionJsonBean>("") {
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                param("method", "dndcore.encryptinfo.getLicense")
                param("sn", intent.sn)
                param("softName", intent.softPackageId)
                param("versionNo", intent.version)
            }.await()
            intent.isSuccess = true
            intent.setResult(optionJsonBean.info)

        }.catch {
            handleError(it)
            intent.isSuccess = false
            intent.failedWithMsg(it.message)
            LogUtils.d(TAG, "getLicense error:${it.message}")
        }.finally {
            sendResult(intent)
        }

    }


    /**
     * Fetches the menu descriptor, then hands its URL to downloadMenuFile. On success nothing is
     * sent here, because the download's finally block reports the message. Only a failure of this
     * request is sent, from the catch.
     */
    private fun getMenuInfo(intent: OBDMenuMessage) {
        scopeNetLife {

            val menuEntity = Post<OBDMenuEntity>("") {
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                param("method", "dndsoft.obd.menuList")
            }.await()
            intent.isSuccess = true
            downloadMenuFile(intent, menuEntity.url)

        }.catch {
            handleError(it)
            intent.isSuccess = false
            intent.failedWithMsg(it.message)
            LogUtils.d(TAG, "getMenuInfo error:${it.message}")
            sendResult(intent)
        }.finally {
        }

    }

    /**
     * Requests the command-file descriptor for the given brand, function, id and version.
     * isSuccess is left for downloadFunctionCmdFile to set, and that method also sends the result.
     * A failure of this request is reported directly from the catch.
     */
    private fun getObdFunctionInfo(intent: OBDFunctionInfoMessage) {
        scopeLife {

            val cmdContentBean = Post<OBDCmdContentBean>("") {
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                param("method", "dndsoft.obd.functionCmdFile")
                param("brand", intent.brand)
                param("function", intent.function)
                param("functionId", intent.functionId)
                param("version", intent.version)
            }.await()

            downloadFunctionCmdFile(intent, cmdContentBean.url)
        }.catch {
            intent.isSuccess = false
            intent.failedWithMsg(it.message)
            sendResult(intent)
            LogUtils.d(TAG, "getObdPathInfo error:${it.message}")
        }.finally {
        }

    }

    /**
     * Takes one step: the package download URL from the response becomes the result. The message
     * is sent from the try block on success or from the catch on failure.
     */
    private fun getObdPathInfo(intent: OBDPathInfoMessage) {
        scopeLife {
            val obdPackagePath = Get<OBDResourcePathBean>("") {
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                param("method", "dndsoft.softPackage.info")
                param("softName", intent.softName)
                param("appType", intent.appType)
                param("language", intent.language)
                param("softVersion", intent.softVersion)
                param("sn", intent.sn)
                param("platform", "2")
            }.await()
            intent.isSuccess = true
            intent.setResult(obdPackagePath.downloadUrl)
            sendResult(intent)
        }.catch {
            intent.isSuccess = false
            intent.failedWithMsg(it.message)
            LogUtils.d(TAG, "getObdPathInfo error:${it.message}")
            sendResult(intent)
        }.finally {
        }
    }


    /**
     * Formats each byte as two uppercase hex digits, separated by commas. Masking with 0xFF drops
     * the sign extension, so byte -1 becomes "ff" rather than "ffffffff". Single-digit values get
     * a leading zero, so [10, -1] gives "0A,FF".
     */
    fun byteArrayToHexString(bytes: ByteArray): String {
        val sb = StringBuilder()
        // index and i always hold the same position, so the comma test below leaves out a comma
        // only after the last byte.
        for ((index, i) in bytes.indices.withIndex()) {
            var hex = Integer.toHexString(bytes[i].toInt() and 0xFF)
            if (hex.length == 1) {
                hex = '0' + hex
            }
            sb.append(hex.uppercase(Locale.getDefault()))
            if (index != bytes.size - 1) {
                sb.append(",")
            }
        }
        return sb.toString()
    }
}
