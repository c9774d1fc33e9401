/*
 * Adds identifying and auth headers to requests for the app's own hosts and passes all other
 * requests through untouched. The two configs and the version name are resolved lazily once, while
 * token, app name and serial are read on each call. The tag picks the variant: download gets a
 * JSON Accept header and no Authorization, and the two no-token tags strip token, or token and
 * Authorization.
 */
package com.evtavo.baisc.http.interceptor

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.config.UserInfoConfig
import com.evtavo.baisc.http.interceptor.RequestInterceptor.Companion.TAG_DOWNLOAD
import com.evtavo.baisc.http.interceptor.RequestInterceptor.Companion.TAG_NO_TOKEN
import com.evtavo.baisc.http.interceptor.RequestInterceptor.Companion.TAG_NO_TOKEN_AUTH
import com.evtavo.thinkim.core.im.chat.ChatValueHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The OkHttp form of RequestInterceptor, added to the Net client: the same headers under the same
 * rules, read from the request's Any tag and the configs at each request.
 */
class RequestNewInterceptor : Interceptor {
    private val user: UserInfoConfig by lazy { KeyValueProvider.get(UserInfoConfig::class.java) }
    private val device: DeviceConfig by lazy { KeyValueProvider.get(DeviceConfig::class.java) }
    private val version: String by lazy { AppUtils.getAppVersionName() }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        // Host and path only: a word in another host's query does not count.
        val hostPath = request.url.host + request.url.encodedPath
        // Only the app's own hosts get headers; other requests pass through unchanged.
        if (!hostPath.contains(CLOUND_TC) && !hostPath.contains("tcapi") && !hostPath.contains("ithinkcar") &&
            !hostPath.contains("sns") && !hostPath.contains("evtavo")
        ) {
            return chain.proceed(request)
        }
        // Only an exact match with the tag constants matters; an untagged request yields null and
        // gets the default headers.
        val tag = request.tag(Any::class.java)
        val builder = request.newBuilder()
        val token = user.token().get() ?: ""
        if (tag == TAG_DOWNLOAD) builder.header("Accept", "application/json")
        // This branch checks the full URL string, query included, while the filter above checks
        // only host and path. The CLOUND_TC host gets only token; other hosts also get customized
        // and, unless downloading, Authorization.
        if (url.contains(CLOUND_TC)) {
            builder.addHeader("token", token)
        } else {
            builder.addHeader("customized", device.appname().get() ?: "")
            if (tag != TAG_DOWNLOAD) {
                builder.addHeader("Authorization", ChatValueHelper.concatStrings(" Bearer ", user.token().get()) ?: "")
            }
            builder.addHeader("token", token)
        }
        // The removals run after the adds, so these tags strip headers set just above; otherwise a
        // null token still sends an empty token header.
        if (tag == TAG_NO_TOKEN) builder.removeHeader("token")
        if (tag == TAG_NO_TOKEN_AUTH) builder.removeHeader("token").removeHeader("Authorization")
        // addHeader appends, so a header the caller already set is sent twice rather than
        // replaced.
        builder.addHeader("appname", "WeldeRen")
            .addHeader("appid", "9205")
            .addHeader("version", version)
            .addHeader("appversion", version)
            .addHeader("headsn", device.sn().get() ?: "")
            .addHeader("systemversion", Build.DISPLAY)
            .addHeader("lang", LanguageUtils.getSystemLanguage().language)
        return chain.proceed(builder.build())
    }

    private companion object {
        const val CLOUND_TC = "cloud.mythinkcar"
    }
}
