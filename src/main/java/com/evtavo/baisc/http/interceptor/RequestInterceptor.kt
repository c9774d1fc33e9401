/*
 * Adds identity and authentication headers to Net requests whose URL contains one of several
 * substrings; other requests pass through untouched. URLs containing the cloud host get only a
 * token header. All other matched URLs get customized, Authorization (Bearer) and token headers. A
 * request tag keyed by Any selects the download and no-token variants. Removals run after the
 * additions so that they take effect. App, version, device serial, build and language headers
 * follow on every matched request.
 */
package com.evtavo.baisc.http.interceptor

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.drake.net.request.BaseRequest
import com.drake.net.request.tags
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.config.UserInfoConfig
import com.evtavo.thinkim.core.im.chat.ChatValueHelper

class RequestInterceptor : com.drake.net.interceptor.RequestInterceptor {
    /**
     * Both configs are fetched once at construction, and the token itself is read through get() on
     * each request.
     */
    var user: UserInfoConfig = KeyValueProvider.get(UserInfoConfig::class.java)//用户基础信息
    var device: DeviceConfig = KeyValueProvider.get(DeviceConfig::class.java)//设备基础信息

    private val CLOUND_TC = "cloud.mythinkcar"
    private var version: String = ""
    private var appname: String = ""

    private var appId: String = ""

    init {
        // The version is read once and reused for both the version and appversion headers.
        version = AppUtils.getAppVersionName()
    }


    override fun interceptor(request: BaseRequest) {
        // Matching is by substring on the whole URL text, so a path or query containing a listed
        // word also matches.
        val tempURL = request.httpUrl.toString()
        if (!tempURL.contains(CLOUND_TC) && !tempURL.contains("tcapi") && !tempURL.contains("ithinkcar") && !tempURL.contains("sns") && !tempURL.contains(
                "evtavo"
            )
        ) {
            return
        }

        val tags = request.okHttpRequest.tags()
        // Callers set this tag to one of the companion strings; it is null when no tag was given.
        val get: Any? = tags?.get(Any::class.java)
        if (get != null && get == TAG_DOWNLOAD) {
            // setHeader replaces any existing Accept value for download requests.
            request.setHeader("Accept", "application/json")
        }
        if (tempURL.contains(CLOUND_TC)) {
            //只有cloud.mythinkcar用到了这个token
            request.addHeader("token", user.token().get() ?: "")
        } else {
            request.addHeader("customized", device.appname().get() ?: "")
            // Download requests get no Authorization header but still get the token header.
            if (get != TAG_DOWNLOAD) {
                request.addHeader("Authorization", ChatValueHelper.concatStrings(" Bearer ", user.token().get()) ?: "")
            }
            request.addHeader("token", user.token().get() ?: "")
        }

        // This must run after the additions above: NO_TOKEN removes only token, while
        // NO_TOKEN_AUTH also removes Authorization.
        if (get != null && get == TAG_NO_TOKEN) {
            request.removeHeader("token")
        }
        if (get != null && get == TAG_NO_TOKEN_AUTH) {
            request.removeHeader("token")
            request.removeHeader("Authorization")
        }

        // These app identity values are fixed and sent with every matched request.
        request.addHeader("appname",  "WeldeRen")
        request.addHeader("appid",  "9205")
        request.addHeader("version", version)
        request.addHeader("appversion", version)
        request.addHeader("headsn", device.sn().get() ?: "")
        request.addHeader("systemversion", Build.DISPLAY)
        request.addHeader("lang", LanguageUtils.getSystemLanguage().language)
    }

    /**
     * Tags are compared with ==, so any equal string works, not only these instances.
     */
    companion object {
        val TAG_NO_TOKEN = "NO_TOKEN"
        val TAG_NO_TOKEN_AUTH = "NO_TOKEN_AUTH"
        val TAG_DOWNLOAD = "download"
    }
}
