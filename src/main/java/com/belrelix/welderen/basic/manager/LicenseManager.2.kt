/*
 * Fetches license files for a diagnostic device from remote services, writes them under a
 * per-device license directory and reports through sendResult with a LicenseNewBean. onHandle
 * routes a DLicenseMessageBean to getDLicenseForServer and a LicenseMessageBean to getLicense. The
 * first flow reuses the files listed in a "d" index when they all exist; otherwise it downloads a
 * map of named hex blobs and writes each one as a file. The second flow picks a new or old variant
 * with DiagNameUtil.isDiag2License. Either variant may answer from a cached "lx" file; otherwise
 * it posts the bean to LIC2 for a small license, saves it as LICENSE.DAT, and then sends that
 * file's hex to LIC1 or LIC3 for the big license. Network steps run inside scopeNet blocks whose
 * catch handlers send a bean with failure codes.
 */
package com.belrelix.welderen.basic.manager

import android.text.TextUtils
import android.util.Log
import com.renvenix.diagnosemodule.utils.ByteHexHelper
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.drake.net.utils.withMain
import com.google.gson.Gson
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.entity.LicenseNewBean
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.connect.physics.utils.MLog
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Results reach observers only through MviDispatcher.sendResult; the state and code values set
 * before each call are what the receiver sees.
 */
class LicenseManager : MviDispatcher<Any>() {

    /**
     * Copies each entry named in licenseRootPath to the same name under diagnoseRootPath. When the
     * directory is missing or unreadable, list() returns null and nothing is copied.
     */
    private fun copyLicenseToDiagnose(licenseRootPath: String, diagnoseRootPath: String) {
        val rootPathList = File(licenseRootPath).list()
        if (rootPathList != null) {
            for (name in rootPathList) {
                FileUtils.copyDiagLicenseFile(
                    "$licenseRootPath/$name",
                    "$diagnoseRootPath/$name"
                )
            }
        }
    }

    /**
     * Posts the device sn as dc_sn and its version as system_id. A response code of 0 hands the
     * parsed bean to initDLicenseData, which writes the files; any other code sends the bean back
     * with state 3. A thrown network or parse error lands in catch, which sends a fresh bean with
     * code 222 and state 3.
     */
    private fun getDLicense(messageBean: DLicenseMessageBean?, url: String) {
        scopeNet {
            val responseString = Post<String>(url) {
                param("dc_sn", messageBean!!.sn)
                param("system_id", messageBean.version)
            }.await()
            MLog.e(
                "xlc",
                "请求dlicense 请求参数" + ",sn:" + messageBean!!.sn + ",packageId:" + messageBean.packageId
                        + ",version:" + messageBean.version
            )
            MLog.e("xlc", "请求dlicense 返回结果:$responseString")
            val licenseNewBean =
                Gson().fromJson<LicenseNewBean>(responseString, LicenseNewBean::class.java)
            if (licenseNewBean.code == 0) {
                initDLicenseData(licenseNewBean, messageBean)
            } else {
                licenseNewBean.state = 3
                sendResult(licenseNewBean)
            }
        }.catch({
            val licenseNewBean = LicenseNewBean()
            licenseNewBean.code = 222
            licenseNewBean.state = 3
            sendResult(licenseNewBean)
        })
    }

    /**
     * When isExitDLicense finds a complete cached set, it has already copied that set, so this
     * sends code 0 with state 3 and makes no request. Otherwise isDiag2License on the sn selects
     * which endpoint getDLicense posts to.
     */
    private fun getDLicenseForServer(messageBean: DLicenseMessageBean) {
        MLog.e("xlc", "开始请求Dlicense")
        val licenseNewBean = LicenseNewBean()
        if (isExitDLicense(
                messageBean.sn,
                messageBean.packageId,
                messageBean.version,
                messageBean.path
            )
        ) {
            licenseNewBean.code = 0
            licenseNewBean.state = 3
            sendResult(licenseNewBean)
            return
        }
        if (DiagNameUtil.isDiag2License(messageBean.sn)) {
            getDLicense(
                messageBean,
                "https://license.example/api/api/zyOnline/getHMLDLicence"
            )
        } else {
            getDLicense(
                messageBean,
                "https://license.example/api/api/encryptInfo/v1/getDLicence"
            )
        }
    }

    /**
     * A null or empty dLicense map yields code 222. For a non-empty map, each entry with a
     * non-empty hex value and a key that resolves inside the device license directory is decoded
     * and written to a file named by its key. The keys written are joined with trailing commas
     * into the "d" index; for example, keys a and b give "a,b,". The whole directory is then
     * copied to messageBean.path. State 3 is set on both branches before sending.
     */
    internal fun initDLicenseData(licenseBean: LicenseNewBean?, messageBean: DLicenseMessageBean) {
        if (licenseBean == null || licenseBean.dLicense == null || licenseBean.dLicense!!.isEmpty()) {
            licenseBean!!.code = 222
        } else {
            val map = licenseBean.dLicense!!
            var result = ""
            val diagPath =
                PathUtils.getDiagLicensePath(
                    messageBean.sn, messageBean.packageId,
                    messageBean.version
                )
            val iterator = map.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val key = entry.key
                val value = entry.value
                // Skips keys such as "../x" that would resolve outside diagPath, so the server map
                // cannot place files elsewhere.
                if (!TextUtils.isEmpty(value) && isInsideDir(diagPath, key)) {
                    val bytes = ByteHexHelper.hexStringToBytes(value)
                    FileUtils.whiteFileText(bytes, diagPath, "$key")
                    result = result + key + ","
                }
            }
            MLog.v("xlc", "dLicnes下载成功=$result")
            // The index is written after the blobs. isExitDLicense splits it on commas and drops
            // the trailing empty piece, so the final comma does no harm.
            FileUtils.whiteFileText(result, "$diagPath/d")
            copyLicenseToDiagnose(diagPath, messageBean.path)
        }
        licenseBean.state = 3
        sendResult(licenseBean)
    }


    /**
     * Both paths are made canonical, which collapses "..", and the target must start with the base
     * plus a separator. Example: base /l with name "a/../../x" resolves to /x, which does not
     * start with "/l/", so the result is false. An empty name resolves to /l itself and also
     * fails.
     */
    private fun isInsideDir(baseDir: String, name: String): Boolean {
        val base = File(baseDir).canonicalFile
        val target = File(base, name).canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }

    /**
     * Returns true only when the "d" index exists, path is non-empty, the index lists at least one
     * name and every listed file is present; in that case it also copies the set to path. Example:
     * "a,b," gives [a, b]; if b is missing the result is false and the caller downloads again. An
     * empty index splits to [""], which becomes an empty array after dropLastWhile, so the result
     * is false.
     */
    private fun isExitDLicense(
        sn: String,
        packageId: String,
        version: String,
        path: String
    ): Boolean {
        MLog.v("xlc", "判断Dlicense")
        val diagPath =
            PathUtils.getDiagLicensePath(sn, packageId, version)
        if (FileUtils.isFileExits("$diagPath/d") && !TextUtils.isEmpty(path)) {
            val readResult = FileUtils.readFile("$diagPath/d")
            Log.v("xlc", "Dlicense名称" + readResult)
            val dLicenses = readResult.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (dLicenses.isNotEmpty()) {
                for (licenseName in dLicenses) {
                    val file = "$diagPath/$licenseName"
                    if (!FileUtils.isFileExits(file)) {
                        Log.v("xlc", "dlcense 更新")
                        return false
                    }
                }
                copyLicenseToDiagnose(diagPath, path)
                return true
            }
        }
        return false
    }

    // Layout: [2-byte length][GAGLIC data][2-byte length][LICENSE.DAT data], lengths big-endian
    internal fun saveLicenseDat(licensePath: String, resultStr: String): Boolean {
        if (TextUtils.isEmpty(resultStr)) {
            return false
        }
        // JSONObject throws on non-JSON text and getString throws when "result" is absent; both
        // exceptions leave this method.
        val jsonObject = JSONObject(resultStr)
        val total = jsonObject.getString("result")

        // The old directory is removed before parsing, so existing files are gone even when a
        // later check returns false.
        FileUtils.deleteDirectory(licensePath)
        val bytes = ByteHexHelper.hexStringToBytes(total)
        var currentIndex = 0
        // The first two bytes form a big-endian length; for example, 0x01 0x2C gives 256 + 44 =
        // 300 bytes.
        val licenseByte = ByteArray(
            (bytes[currentIndex].toInt() and 0xff) shl 8 or (bytes[currentIndex + 1].toInt() and 0xff)
        )
        // The name is appended directly to licensePath, so the file lands inside that directory
        // only when licensePath ends with a separator.
        val filePath = licensePath + "LICENSE.DAT"
        currentIndex = 2
        // Writes the first chunk only when the whole declared length fits after the two-byte
        // header; otherwise it returns false.
        if (currentIndex + licenseByte.size <= bytes.size) {
            System.arraycopy(bytes, currentIndex, licenseByte, 0, licenseByte.size)
            FileUtils.whiteFileText(licenseByte, licensePath, "GAGLIC_" + LangManager.getMatchedLanguage())
        } else {
            return false
        }
        currentIndex += licenseByte.size
        val licenseByte3 = ByteArray(
            (bytes[currentIndex].toInt() and 0xff) shl 8 or (bytes[currentIndex + 1].toInt() and 0xff)
        )
        // The second length sits right after the first chunk. Its data starts two bytes further
        // on, so the bounds check adds 2.
        if (currentIndex + 2 + licenseByte3.size <= bytes.size) {
            System.arraycopy(bytes, currentIndex + 2, licenseByte3, 0, licenseByte3.size)
            return FileUtils.whiteFileText(licenseByte3, filePath)
        }
        return false
    }

    internal fun saveNewLicenseDat(licensePath: String, resultStr: String): Boolean {
        if (TextUtils.isEmpty(resultStr)) {
            return false
        }
        val jsonObject = JSONObject(resultStr)
        // The hex string under "data" is the whole file. Any previous LICENSE.DAT is deleted
        // first, and the return value is that of the write.
        val total = jsonObject.getString("data")
        val hexByte = ByteHexHelper.hexStringToBytes(total)
        val filePath = licensePath + "LICENSE.DAT"
        FileUtils.deleteFile(filePath)
        return FileUtils.whiteFileText(hexByte, filePath)
    }

    /**
     * All later paths use the directory derived from sn, packageId and version, so requests for
     * the same three values share the same files.
     */
    fun getLicense(bean: LicenseMessageBean) {
        val licensePath = PathUtils.getDiagLicensePath(
            bean.sn, bean.packageId,
            bean.version
        )
        if (DiagNameUtil.isDiag2License(bean.sn)) {
            getNewLicense(bean, licensePath)
        } else {
            getOldLicense(bean, licensePath)
        }
    }

    /**
     * The cached "lx" file is used only when it is non-empty and the bean asks for local. Its
     * first hex pair is a mode byte and the rest is sent as data with state 2. Example: "00ABCD"
     * gives mode 0 and data "ABCD". Mode 0 also starts getDiagBigLicense to fetch a fresh big
     * license alongside the local reply.
     */
    fun getOldLicense(bean: LicenseMessageBean, licensePath: String) {
        val licenseNewBean: LicenseNewBean
        val readFile = FileUtils.getFileByteHexString("$licensePath/lx")
        if (!TextUtils.isEmpty(readFile) && bean.isLocal) {
            MLog.e("xlc", "使用本地离线license")
            val mode =
                ByteHexHelper.byteToInt(ByteHexHelper.hexStringToByte(readFile!!.substring(0, 2)))
            if (mode == 0) {
                getDiagBigLicense(bean, licensePath)
            }
            licenseNewBean = LicenseNewBean()
            licenseNewBean.code = 0
            licenseNewBean.state = 2
            licenseNewBean.data = readFile.substring(2, readFile.length)
            licenseNewBean.isLocal = true
            // withMain makes sendResult run on the main thread, matching the network callbacks.
            scopeNet {
                withMain {
                    sendResult(licenseNewBean)
                }
            }
        } else {
            getDiagOldSmallLicense(bean, licensePath)
        }
    }

    /**
     * Same local check as getOldLicense, but the whole cached hex is sent as data with no mode
     * byte stripped and no refresh.
     */
    fun getNewLicense(bean: LicenseMessageBean, licensePath: String) {
        val licenseNewBean: LicenseNewBean
        val readFile = FileUtils.getFileByteHexString("$licensePath/lx")
        if (!TextUtils.isEmpty(readFile) && bean.isLocal) {
            MLog.e("xlc", "使用本地离线license")
            licenseNewBean = LicenseNewBean()
            licenseNewBean.code = 0
            licenseNewBean.state = 2
            licenseNewBean.data = readFile
            licenseNewBean.isLocal = true
            scopeNet {
                withMain {
                    sendResult(licenseNewBean)
                }
            }
        } else {
            getDiagNewSmallLicense(bean, licensePath)
        }
    }

    /**
     * Posts bean.toString() as a JSON body to LIC2. When the returned data has mode 0,
     * saveLicenseDat writes it and the flow continues to getDiagBigLicense. A failed save sends
     * code -1 with state 1, and missing or empty data sends state 3.
     */
    fun getDiagOldSmallLicense(bean: LicenseMessageBean, licensePath: String) {
        var licenseNewBean = LicenseNewBean()
        scopeNet {
            val result = Post<String>(LIC2) {
                body = bean.toString().toRequestBody("application/json".toMediaType())
            }.await()
            MLog.e("xlc", "请求license 返回结果:$result")
            // The variable is reassigned here, so an error after this point marks the parsed bean
            // in catch rather than the empty one created above.
            licenseNewBean = Gson().fromJson<LicenseNewBean>(result, LicenseNewBean::class.java)
            if (licenseNewBean != null && licenseNewBean!!.data != null && !licenseNewBean!!.data!!.isEmpty()) {
                if (ByteHexHelper.getLicenseMode(licenseNewBean!!.data) == 0.toByte()) {
                    val data = licenseNewBean.data!!
                    val result2 = saveLicenseDat(licensePath, data)
                    if (result2) {
                        getDiagBigLicense(bean, licensePath)
                    } else {
                        licenseNewBean.code = -1
                        licenseNewBean.state = 1
                        sendResult(licenseNewBean)
                    }
                }
            } else {
                licenseNewBean.state = 3
                sendResult(licenseNewBean)
            }
        }.catch({
            licenseNewBean!!.state = 1
            licenseNewBean!!.code = -1
            sendResult(licenseNewBean)
        })
    }

    /**
     * Same request as getDiagOldSmallLicense, but it accepts mode 1 data, stores it with
     * saveNewLicenseDat and continues to getNewDiagBigLicense. An empty response string sends no
     * result.
     */
    fun getDiagNewSmallLicense(bean: LicenseMessageBean, licensePath: String) {

        var licenseNewBean = LicenseNewBean()

        scopeNet {
            val result = Post<String>(LIC2) {
                body = bean.toString().toRequestBody("application/json".toMediaType())
            }.await()
            MLog.e("xlc", "请求license 返回结果:$result")
            if (!TextUtils.isEmpty(result)) {
                licenseNewBean = Gson().fromJson(result, LicenseNewBean::class.java)
                if (licenseNewBean != null && licenseNewBean!!.data != null && !licenseNewBean!!.data!!.isEmpty()) {
                    val data = licenseNewBean!!.data!!
                    val mode = ByteHexHelper.getLicenseMode(data)
                    if (mode == 1.toByte()) {
                        val isFinish = saveNewLicenseDat(licensePath, data)
                        if (isFinish) {
                            getNewDiagBigLicense(bean, licensePath)
                        } else {
                            licenseNewBean!!.state = 1
                            licenseNewBean!!.code = -1
                            sendResult(licenseNewBean!!)
                        }
                    }
                } else {
                    licenseNewBean!!.state = 3
                    sendResult(licenseNewBean!!)
                }
            }
        }.catch({
            licenseNewBean!!.code = -1
            licenseNewBean!!.state = 1
            sendResult(licenseNewBean!!)
        })
    }


    /**
     * Sends the hex of the saved LICENSE.DAT as lx to LIC3. The returned data replaces LICENSE.DAT
     * in the device directory, with state 2 on success or code -1 and state 1 if the write fails.
     * A response without data sends nothing, and errors send code -1 with state 2.
     */
    fun getNewDiagBigLicense(bean: LicenseMessageBean, licensePath: String) {
        val licenseDatFielData = FileUtils.getFileByteHexString("$licensePath/LICENSE.DAT")

        var licenseNewBean = LicenseNewBean()
        scopeNet {
            val responseString = Post<String>(LIC3) {
                param("lx", licenseDatFielData)
            }.await()
            MLog.e("xlc", "请求license 返回结果:$responseString")
            val responseBean =
                Gson().fromJson<LicenseNewBean>(responseString, LicenseNewBean::class.java)
            if (responseBean != null && responseBean.data != null && !responseBean.data!!
                    .isEmpty()
            ) {
                val data = responseBean.data!!
                val diagPath =
                    PathUtils.getDiagLicensePath(
                        bean.sn,
                        bean.packageId,
                        bean.version
                    )
                val isFinish = saveNewLicenseDat(diagPath, data)
                if (isFinish) {
                    responseBean.state = 2
                } else {
                    responseBean.code = -1
                    responseBean.state = 1
                }
                sendResult(responseBean)
            }
        }.catch({
            licenseNewBean!!.state = 2
            licenseNewBean!!.code = -1
            sendResult(licenseNewBean!!)
        })
    }

    /**
     * Sends the LICENSE.DAT hex to LIC1 with its string length as len and an empty db. The
     * returned data string is stored in "lx", where getOldLicense later finds it, and is then
     * split by saveLicenseDat. Errors send code -1 with state 2 and the exception message.
     */
    fun getDiagBigLicense(bean: LicenseMessageBean, licensePath: String) {
        val licenseDatFieData = FileUtils.getFileByteHexString("$licensePath/LICENSE.DAT")
        val length = licenseDatFieData!!.length.toString()

        var licenseNewBean = LicenseNewBean()
        scopeNet {
            val responseString = Post<String>(LIC1) {
                param("lx", licenseDatFieData)
                param("len", length)
                param("db", "")
            }.await()
            MLog.e("xlc", "请求大 license 返回结果:$responseString")
            val responseBean =
                Gson().fromJson<LicenseNewBean>(responseString, LicenseNewBean::class.java)
            val diagPath =
                PathUtils.getDiagLicensePath(
                    bean.sn,
                    bean.packageId,
                    bean.version
                )
            if (responseBean != null && responseBean.data != null && !responseBean.data!!
                    .isEmpty()
            ) {
                val data = responseBean.data!!
                val result2 = FileUtils.whiteFileText(
                    data,
                    "$diagPath/lx"
                )
                val isFinish = saveLicenseDat(licensePath, data)
                if (isFinish) {
                    responseBean.state = 2
                } else {
                    responseBean.code = -1
                    responseBean.state = 1
                }
                sendResult(responseBean)
            }
        }.catch({
            licenseNewBean!!.state = 2
            licenseNewBean!!.code = -1
            licenseNewBean!!.message = it.message.toString()
            sendResult(licenseNewBean!!)
        })
    }

    /**
     * Runs the base handling first; intents of any other type do nothing here.
     */
    override fun onHandle(intent: Any) {
        super.onHandle(intent)
        if (intent is DLicenseMessageBean) {
            getDLicenseForServer(intent)
        } else if (intent is LicenseMessageBean) {
            getLicense(intent)
        }
    }
}
