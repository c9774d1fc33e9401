/*
 * Opens scenes on the navigation stack: either a scene found through Router whose result is handed
 * back, or an X5WebScene that loads a URL. startWebForUrl and startWebForUrlResult build the same
 * Bundle of web title, the 5497 flag, the URL and the fit-system flag. Both get that URL from
 * getUrl, which reads session values from SPUtils and appends them as query parameters.
 * diagFcaStarWebForUrl opens H5_FCA through the application's main scene.
 */
@file:JvmName("WebUtilsKt")

package com.evtavo.baisc.utils

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.requireNavigationScene
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.http.url.H5_FCA
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.baseres.R
import com.xiaojinzi.component.impl.Router

/**
 * Router resolves the scene from its string. If navigate() returns null, nothing is pushed and the
 * callback never runs. Otherwise the pushed scene's result is passed to callback as Any.
 */
fun Scene.startSceneForUrlResult(scene: String, callback: (Any) -> Unit) {
    val childScene = Router.withScene(scene).navigate()
    childScene?.let {
        requireNavigationScene().push(
            it,
            PushOptions.Builder().setPushResultCallback { result -> callback(result as Any) }.build()
        )
    }
}

fun Scene.startWebForUrl(
    url: String, sn: String = "", title: String? = null, isFitSystem: Boolean? = false, titleColor: String? = null

) {
    // An empty URL returns before anything is pushed, so no web scene opens.
    if (TextUtils.isEmpty(url)) return
    requireNavigationScene().push(
        X5WebScene::class.java,
        Bundle().apply {
            // web_title is only put when title is non-empty, so otherwise the key is absent from
            // the Bundle.
            if (!TextUtils.isEmpty(title)) {
                putString("web_title", title)
            }
            putBoolean("need_fix_android_bug_5497", true)
            putString("bundle_key_url", getUrl(sn, url, titleColor))
            // Callers must pass a non-null isFitSystem, since an explicit null throws at the
            // non-null assertion.
            putBoolean("isFitSystem", isFitSystem!!)
        }
    )
}


/**
 * Works like startWebForUrl but takes no titleColor. The callback runs when the pushed web scene
 * delivers a result, and the result value is ignored.
 */
fun Scene.startWebForUrlResult(
    url: String,
    sn: String = "",
    title: String? = null,
    isFitSystem: Boolean? = false,
    callback: () -> Unit
) {
    if (TextUtils.isEmpty(url)) return

    requireNavigationScene().push(
        X5WebScene::class.java,
        Bundle().apply {
            if (!TextUtils.isEmpty(title)) {
                putString("web_title", title)
            }
            putBoolean("need_fix_android_bug_5497", true)
            putString("bundle_key_url", getUrl(sn, url))
            putBoolean("isFitSystem", isFitSystem!!)
        },
        PushOptions.Builder().setPushResultCallback { callback() }.build()

    )
}


/**
 * Email and user name are URI-encoded, while token, cc and user id are appended as stored.
 * client_type is "3" when PhoneInfoUtils reports "64", otherwise "2". An empty sn is replaced by
 * the CarIconUtils default.
 */
fun getUrl(sn: String, url: String, titleColor: String? = null): String {
    val mToken = SPUtils.getInstance().getString("access_token")
    val mCc = SPUtils.getInstance().getString("cc")
    val mEmail = Uri.encode(SPUtils.getInstance().getString("account_email"))
    val mUserId = SPUtils.getInstance().getString("user_id")
    val mUserName = Uri.encode(SPUtils.getInstance().getString("account_user_name"))
    val clientType = if (PhoneInfoUtils.getAppBit() == "64") "3" else "2"
    val sn = if (TextUtils.isEmpty(sn)) CarIconUtils.getInstance().getDefaultSn() else sn
    val urlResult: String
    // URLs containing /vueh5/online/ are returned without session parameters; only toolBarColor
    // may still be added.
    if (!url.contains("/vueh5/online/")) {
        // serviceIm URLs get their parameters appended with no leading ? or &, so the given url
        // must already end with a separator.
        if (url.contains("serviceIm/app/view")) {
            val mUserId = SPUtils.getInstance().getString("user_id")
            val lang = LangManager.getLocaleLanguage()
            val lan = LangManager.getLocaleLanguage()
            urlResult = url +
                    "where=isPhone&uid=tc_" + mUserId + "&logintype=androidapp&lang=" + lang +
                    "&app_id=YOUR_APP_ID&sn=" + sn + "&app_version=1.2.4&messagecolor=FAE7A2&" +
                    "welcomename=samplebrand&userId=" + mUserId + "&lan=" + lan
        } else {
            if (url.contains("?")) {
                val lang = LangManager.getLocaleLanguage()
                val lan = LangManager.getLocaleLanguage()
                val mLanguageId = LangManager.getLanId()
                urlResult = url +
                        "&serialNo=" + sn + "&sn=" + sn + "&lang=" + lang +
                        "&lan=" + lan + "&token=" + mToken + "&cc=" + mCc +
                        "&channel=SampleBrand&appid=YOUR_APP_ID" + "&email=" + mEmail +
                        "&user_name=" + mUserName + "&user_id=" + mUserId +
                        "&lanId=" + mLanguageId + "&client_type=" + clientType +
                        "&userId=" + mUserId
            }else {
                val lang = LangManager.getLocaleLanguage()
                val mLanguageId = LangManager.getLanId()
                val lan = LangManager.getLocaleLanguage()

                urlResult = url +
                        "?serialNo=" + sn + "&sn=" + sn + "&lang=" + lang +
                        "&token=" + mToken + "&cc=" + mCc +
                        "&channel=SampleBrand&appid=YOUR_APP_ID" + "&email=" + mEmail +
                        "&user_name=" + mUserName + "&user_id=" + mUserId +
                        "&lanId=" + mLanguageId + "&client_type=" + clientType +
                        "&userId=" + mUserId + "&lan=" + lan
            }
        }
    } else {
        urlResult = url
    }
    // toolBarColor is appended with & only when titleColor is non-empty.
    return if (!TextUtils.isEmpty(titleColor)) {
        "$urlResult&toolBarColor=$titleColor"
    } else {
        urlResult
    }
}

/**
 * Does nothing when the application has no main scene. Otherwise it opens H5_FCA titled with the
 * FCA diagnostic string.
 */
fun diagFcaStarWebForUrl(sn: String) {
    BaseApplication.instance.mainScene?.startWebForUrl(
        H5_FCA,
        sn,
        BaseApplication.instance.getString(R.string.fca_diagnostic)
    )
}
