/*
 * Requests a license from a remote endpoint using fields of a LicenseMessageBean plus the tail of
 * the given diagnose license. It passes the parsed code and data to LicenseManager, then decodes
 * data from hex and writes it to a file path built from the bean's sn, packageId and version. The
 * manager is notified before the write, so a failing write still leaves it notified.
 */
package com.belrelix.welderen.basic.manager

import com.blankj.utilcode.util.SPUtils
import com.drake.net.Get
import com.evtavo.baisc.entity.LicenseNewBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.lang.LangManager
import com.zenmeno.tpms.util.ByteHexHelper
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

internal class DiagBigLicenseFetch(
    private val manager: LicenseManager,
    private val messageBean: LicenseMessageBean,
    private val diagnoseLicense: String?,
) {
    suspend fun fetch() {
        val license = coroutineScope {
            Get<String>("https://apicloud.example/api/api/encryptInfo/getNewDiag2BigLicense") {
                setClient { configureClient(this) }
                val sn = SPUtils.getInstance().getString("number_sn")
                this.param("autoCode", messageBean.packageId + "_SF")
                // The !! throws when diagnoseLicense is null, and substring throws when the string
                // has fewer than 442 characters.
                val s1 = diagnoseLicense!!.substring(442)
                this.param("diagSoftLicense", s1)
                if (!android.text.TextUtils.isEmpty(messageBean.random)) {
                    this.param("random", messageBean.random)
                }
                this.param("clientType", "ANDROID")
                this.param("serialNo", sn)
                // replace drops every V, so V1.2 becomes 1.2.
                this.param("version", messageBean.zyVersion.replace("V", ""))
                this.param("softPackId", messageBean.packageId + "_SF")
                this.param("lanId", LangManager.getLanId())
                this.converter = SerializationConverter1(ConverterEnum.THINK_DEVICE)
            }.await()
        }
        val licenseNewBean = LicenseNewBean()
        val responseObject1 =
            JSONObject(license)
        // getInt and getString throw JSONException when a key is missing, so nothing is sent or
        // written in that case.
        licenseNewBean.code = responseObject1.getInt("code")
        licenseNewBean.data = responseObject1.getString("data")
        licenseNewBean.state = 2
        manager.sendResult(licenseNewBean)
        val licensePath = PathUtils.getDiagLicensePath(
            messageBean.sn,
            messageBean.packageId,
            messageBean.version
        )
        ByteHexHelper.whiteFileText(ByteHexHelper.hexStringToBytes(licenseNewBean.data), licensePath, "lx")
    }

    companion object {
        /**
         * Sets 60-second call, read and connect timeouts on the builder and adds a retry
         * interceptor.
         */
        fun configureClient(builder: okhttp3.OkHttpClient.Builder) {
            builder.callTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            builder.readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            builder.connectTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            builder.addInterceptor(com.drake.net.interceptor.RetryInterceptor(3))
        }
    }
}
