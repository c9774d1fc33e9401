/*
 * Downloads a small license with a GET request, stores it through LicenseManager, and then either
 * asks the manager for the big diagnostic license or reports failure. run makes the network call,
 * saves the response and checks LICENSE.DAT, in that order. The companion object builds the
 * request with serial, package, language and version parameters. Failure is reported by setting
 * state 1 and code -1 on the LicenseNewBean held in the shared Ref, so the caller holding that Ref
 * sees the same changed object.
 */
package com.belrelix.welderen.basic.manager

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.Get
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.entity.LicenseNewBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.lang.LangManager
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

class NewSmallLicenseFetcher(
    private val manager: LicenseManager,
    private val licensePath: String,
    private val licenseBean: Ref.ObjectRef<LicenseNewBean>,
    private val bean: LicenseMessageBean
) {
    /**
     * Suspends until the response arrives. A successful save is not enough on its own: the
     * LICENSE.DAT file under licensePath must also read back as non-empty before the big-license
     * step runs.
     */
    suspend fun run(scope: CoroutineScope) {
        val deferred = scope.Get<String>("https://api.vendor.example/api/api/encryptInfo/getNewSmallLicense") {
            setupLicenseRequest(bean, this)
        }
        val s = deferred.await()
        val isSaveLicenseSuccess = manager.saveNewLicenseDat(licensePath, s)
        if (!isSaveLicenseSuccess) {
            licenseBean.element.state = 1
            licenseBean.element.code = -1
            manager.sendResult(licenseBean.element)
            return
        }
        val newLicenseFileBytes = FileUtils.getFileByteHexString("$licensePath/LICENSE.DAT")
        if (!TextUtils.isEmpty(newLicenseFileBytes)) {
            manager.getNewDiagBigLicense(bean, licensePath)
        } else {
            licenseBean.element.state = 1
            licenseBean.element.code = -1
            manager.sendResult(licenseBean.element)
        }
    }

    companion object {
        fun setupLicenseRequest(bean: LicenseMessageBean, request: UrlRequest) {
            request.setClient { setupTimeouts(this) }
            request.param("serialNo", SPUtils.getInstance().getString("number_sn"))
            request.param("autoCode", bean.packageId)
            request.param("lanId", LangManager.getLanId())
            request.param("clientType", "ANDROID")
            // Every V is removed, so a zyVersion of V1.2 is sent as 1.2.
            request.param("zyVersion", bean.zyVersion.replace("V", ""))
            request.converter = SerializationConverter1(ConverterEnum.THINK_DEVICE)
        }

        /**
         * Sets all three timeouts to 60 seconds and adds a RetryInterceptor built with a count of
         * 3.
         */
        private fun setupTimeouts(builder: OkHttpClient.Builder) {
            builder.callTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(60, TimeUnit.SECONDS)
            builder.connectTimeout(60, TimeUnit.SECONDS)
            builder.addInterceptor(RetryInterceptor(3))
        }
    }
}
