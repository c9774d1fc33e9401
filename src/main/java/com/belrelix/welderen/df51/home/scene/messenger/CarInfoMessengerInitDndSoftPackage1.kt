/*
 * Fetches a software package list for the default serial number and passes a non-empty list to
 * initDndSoftPackageList on the IO dispatcher. initDndSoftPackage1 issues a GET whose request is
 * set up by configureRequest, which also installs a retry interceptor through configureClient.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import unnamed.MiscHelpers

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.drake.net.utils.withIO
import com.evtavo.baisc.api.download.bean.SoftPackageBean
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.PhoneInfoUtils
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baselib.utils.MLog
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import java.util.Locale

class CarInfoMessengerInitDndSoftPackage1(
) {



    suspend fun CoroutineScope.initDndSoftPackage1(messenger: CarInfoMessenger){
        val sn = CarIconUtils.getInstance().getDefaultSn();
        val bean = Get<SoftPackageBean>("") {
            configureRequest(sn, this)
        }.await()

        val list = bean.list
        MLog.e("weq", "开始处理软件列表")

        // An empty list ends the call here, and the messenger is not touched.
        if (list.isNotEmpty()) {
            withIO {
                initDndSoftPackageList(messenger, list, sn)
            }
        }
    }

    private fun configureClient(builder: OkHttpClient.Builder) {
        MiscHelpers.addRetryInterceptor(3, builder)
    }

    // Client and query parameters of the software list request
    private fun configureRequest(sn:String,request: UrlRequest) = request.run {
        setClient { configureClient(this) }
        param("method", "dndsoft.softinfo.list")
        param("lan", LangManager.getLocaleLanguage().uppercase(Locale.ROOT))
        param("sn", sn)
        // app_type is "3" only when getAppBit returns "64", and any other result sends "2".
        param("app_type", if (PhoneInfoUtils.getAppBit() == "64") "3" else "2")
    }
}
