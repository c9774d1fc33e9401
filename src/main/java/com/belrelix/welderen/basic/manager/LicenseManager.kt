package com.belrelix.welderen.basic.manager

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.Get
import com.drake.net.interceptor.RetryInterceptor
import com.evtavo.baisc.entity.LicenseNewBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.PhoneInfoUtils
import com.evtavo.connect.physics.utils.ByteHexHelper
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class LicenseManager {

    suspend fun getDiagBigLicense(scope: CoroutineScope, licensePath: String, bean: LicenseMessageBean,diagnoseLicense:String,diagnoseLicenseLength:String) {
    // launch returns at once, so this function never waits for the request. The caller's scope
    // owns it, and cancelling that scope cancels the call.
    scope.launch {
    val API_GETEZ4NEWLICENCE:String = "https://license.example/api/api/encryptInfo/v1/getEz4NewLicence"
        Get<String>(API_GETEZ4NEWLICENCE) {
                setClient {
                    callTimeout(60, TimeUnit.SECONDS)
                    readTimeout(60, TimeUnit.SECONDS)
                    connectTimeout(60, TimeUnit.SECONDS)
                    // Failed calls get up to 3 retries through the interceptor, each bounded by
                    // these 60-second timeouts.
                    addInterceptor(RetryInterceptor(3))
                }
                val number_sn = SPUtils.getInstance().getString("number_sn")
                val cc = SPUtils.getInstance().getString("cc")
                val golo_token = SPUtils.getInstance().getString("golo_token")
                // parameters that go into the signature
                val SIGN_PARMS_gl = java.util.HashMap<String, String>()
                // Every value here must match the param() sent below with the same encoding, or
                // the server's check of "sign" fails. carModel is URL-encoded in both places.
                SIGN_PARMS_gl["serialNo"] = number_sn
                SIGN_PARMS_gl["carModel"] = URLEncoder.encode(bean.packageId, "utf-8")
                // Every "V" is removed, not just a leading one: "V10.23" becomes "10.23".
                SIGN_PARMS_gl["versionNo"] = bean.zyVersion.replace("V", "")
                SIGN_PARMS_gl["diagSoftLicense"] = diagnoseLicense
                SIGN_PARMS_gl["diagSoftLicenseLeng"] = diagnoseLicenseLength
                SIGN_PARMS_gl["cc"] = cc
                param("serialNo", number_sn)
                param("carModel", URLEncoder.encode(bean.packageId, "utf-8"))
                param("versionNo", bean.zyVersion.replace("V", ""))
                param("diagSoftLicense", diagnoseLicense)
                param("diagSoftLicenseLeng", diagnoseLicenseLength)
                param("cc", cc)
                param("sign",FileUtils.getMd5Sign(golo_token!!,SIGN_PARMS_gl))
                converter = SerializationConverter1(ConverterEnum.THINK_DEVICE)
        }.await().let { json ->
                val licenseNewBean = LicenseNewBean()
                // getInt and getString throw if "code" or "data" is missing, and the exception
                // surfaces in the launched coroutine.
                val jsonObject = JSONObject(json)
                licenseNewBean.code = jsonObject.getInt("code")
                licenseNewBean.data = jsonObject.getString("data")
                // State 2 tags results from this method; getDLicense uses 3.
                licenseNewBean.state = 2
                // With empty data nothing is written, but the result is still sent.
                if (!TextUtils.isEmpty(licenseNewBean.data)) {
                    // The response hex gets a leading "01" byte before decoding: data "A1B2"
                    // becomes "01A1B2", which is saved as bytes 01 A1 B2 to "lx" under
                    // licensePath.
                    val content = "01" + licenseNewBean.data
                    val licenceData: ByteArray = ByteHexHelper.hexStringToBytes(content)
                    FileUtils.saveFile(licenceData, "$licensePath/lx")
                }
                sendResult(licenseNewBean)
            }
    }
    }

    suspend fun getDLicense(scope: CoroutineScope, url:String, bean: DLicenseMessageBean) {
    scope.launch {
        Get<String>(url) {
                setClient {
                    callTimeout(60, TimeUnit.SECONDS)
                    readTimeout(60, TimeUnit.SECONDS)
                    connectTimeout(60, TimeUnit.SECONDS)
                    addInterceptor(RetryInterceptor(3))
                }
                // 64-bit builds use the package id with an "_SF" suffix
                var packageId = bean.packageId
                // The suffix is added before signing, so both the signature and autoCode carry
                // "_SF".
                if (PhoneInfoUtils.getAppBit() == "64") {
                    packageId += "_SF"
                }
                val number_sn = SPUtils.getInstance().getString("number_sn")
                val cc = SPUtils.getInstance().getString("cc")
                val golo_token = SPUtils.getInstance().getString("golo_token")
                // parameters that go into the signature
                val SIGN_PARMS_gl = java.util.HashMap<String, String>()
                SIGN_PARMS_gl["serialNo"] = number_sn
                SIGN_PARMS_gl["autoCode"] = URLEncoder.encode(packageId, "utf-8")
                SIGN_PARMS_gl["versionNo"] = bean.zyVersion.replace("V", "")
                SIGN_PARMS_gl["clientType"] = "ANDROID"
                SIGN_PARMS_gl["cc"] = cc
                param("serialNo", number_sn)
                param("autoCode", URLEncoder.encode(packageId, "utf-8"))
                param("versionNo", bean.zyVersion.replace("V", ""))
                param("clientType", "ANDROID")
                param("cc", cc)
                param("sign",FileUtils.getMd5Sign(golo_token!!,SIGN_PARMS_gl))
                converter = SerializationConverter1(ConverterEnum.THINK_DEVICE)
        }.await().let { json ->
                val map = HashMap<String, String>()
                val licenseNewBean = LicenseNewBean()
                val jsonObject = JSONObject(json)
                licenseNewBean.code = jsonObject.getInt("code")
                val dataOj = jsonObject.getJSONObject("data")
                licenseNewBean.state = 3
                // Each key of "data" is copied as text via optString, so nested objects are stored
                // as their JSON string.
                val licenceIte = dataOj.keys()
                while (licenceIte.hasNext()) {
                    val licenceKey = licenceIte.next()
                    map[licenceKey] = dataOj.optString(licenceKey)
                }
                licenseNewBean.dLicense = map
                initDLicenseData(licenseNewBean, bean)
            }
    }
    }
}
