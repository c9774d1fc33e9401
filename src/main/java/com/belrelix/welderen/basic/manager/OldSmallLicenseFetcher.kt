/*
 * Fetches a small license by posting a JSON body, saves it through LicenseManager, and on success
 * hands off to the manager's big diagnostic license fetch. The flow matches the GET-based fetcher
 * but uses saveLicenseDat, getDiagBigLicense and the THINK_CLOUD converter. A failed save or an
 * empty LICENSE.DAT marks the shared LicenseNewBean with state 1 and code -1 and sends it as the
 * result, which ends the chain.
 */
package com.belrelix.welderen.basic.manager

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.entity.LicenseNewBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.lang.LangManager
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

class OldSmallLicenseFetcher(
    private val manager: LicenseManager,
    private val licensePath: String,
    private val licenseBean: Ref.ObjectRef<LicenseNewBean>,
    private val bean: LicenseMessageBean
) {
    suspend fun run(scope: CoroutineScope) {
        val deferred = scope.Post<String>("https://api.vendor.example/api/api/encryptInfo/getAppTcNewDiagLicence") {
            setupLicenseRequest(bean, this)
        }
        val s = deferred.await()
        // If saveLicenseDat returns false, the early return skips both the file check and the
        // big-license request.
        val isSaveLicenseSuccess = manager.saveLicenseDat(licensePath, s.toString())
        if (!isSaveLicenseSuccess) {
            licenseBean.element.state = 1
            licenseBean.element.code = -1
            manager.sendResult(licenseBean.element)
            return
        }
        // Reading the file back as a hex string confirms that something was written. An empty
        // string takes the failure branch.
        val newLicenseFileBytes = FileUtils.getFileByteHexString("$licensePath/LICENSE.DAT")
        if (!TextUtils.isEmpty(newLicenseFileBytes)) {
            manager.getDiagBigLicense(bean, licensePath)
        } else {
            licenseBean.element.state = 1
            licenseBean.element.code = -1
            manager.sendResult(licenseBean.element)
        }
    }

    companion object {
        private fun setupTimeouts(builder: OkHttpClient.Builder) {
            builder.callTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(60, TimeUnit.SECONDS)
            builder.connectTimeout(60, TimeUnit.SECONDS)
            builder.addInterceptor(RetryInterceptor(3))
        }

        fun setupLicenseRequest(bean: LicenseMessageBean, request: BodyRequest) {
            request.setClient { setupTimeouts(this) }
            // request.json sends this map as the JSON request body. The same language id fills
            // both lanIds and softLanIds, and version is sent unchanged.
            val mapHeader = HashMap<String, Any>()
            val sn = SPUtils.getInstance().getString("number_sn")
            mapHeader["autoCode"] = bean.packageId
            mapHeader["lanIds"] = LangManager.getLanId()
            mapHeader["serialNo"] = sn
            mapHeader["softLanIds"] = LangManager.getLanId()
            mapHeader["versionNo"] = bean.version
            request.json(mapHeader)
            request.converter = SerializationConverter1(ConverterEnum.THINK_CLOUD)
        }
    }
}
