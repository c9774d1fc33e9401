/*
 * Fetches an agreement text by id and shows it. getAgreement sends a GET request built by
 * configureAgreementRequest, parses the JSON reply with Gson and reads its content. Id "1" opens a
 * hosted web page instead. Ids "2" to "4" first store the text in a RegistScene field, then open
 * the agreement screen with it.
 */
package com.belrelix.welderen.df51.mine.scene

import com.blankj.utilcode.util.LanguageUtils
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.google.gson.Gson
import com.evtavo.baisc.entity.AgreementBean1
import com.evtavo.baisc.entity.Data
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.http.url.H5_AGREEMENT
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baseres.R
import kotlinx.coroutines.coroutineScope
import unnamed.MiscHelpers

// 获取协议
internal suspend fun RegistScene.getAgreement(id: String): Unit = coroutineScope {
    val data = Get<String>("https://api.example/api/product/agreements/APP_ID") {
        configureAgreementRequest(id, this@getAgreement)
    }.await()
    val agreementBean = Gson().fromJson(data, AgreementBean1::class.java)
    var datas: Data? = null;
    // A non-zero code or a missing data object leaves content as an empty string, so ids 2 to 4
    // still store and pass on "" rather than failing.
    if (agreementBean.code == 0) {
        datas = agreementBean.data
    }
    val content = datas?.content ?: ""
    when (id) {
        "1" -> {
            // Id 1 ignores the fetched content and loads the user-protocol page, although the
            // request has already been made.
            startWebForUrl(
                H5_AGREEMENT + "user-protocol",
                title = getString(R.string.user_agreement)
            )
        }

        "2" -> {
            service_agreement = content
            goToAgreementScent(
                getString(R.string.service_agreement),
                service_agreement
            )
        }

        "3" -> {
            privacy_agreement = content
            goToAgreementScent(
                getString(R.string.privacy_agreement),
                privacy_agreement
            )
        }

        "4" -> {
            community_self_regulation_pact = content
            goToAgreementScent(
                getString(R.string.community_self_regulation_pact),
                community_self_regulation_pact
            )
        }

        else -> {

        }
    }
}

private fun UrlRequest.configureAgreementRequest(id: String, scene: RegistScene) {
    // Client settings shared with the other account requests
    setClient {
        MiscHelpers.addRetryInterceptor(3, this)
    }
    param("appid", "APP_ID")
    // Ids with no branch here, such as "4", send no type parameter.
    when (id) {
        "1" -> {
            param("type", "user-protocol")
        }

        "2" -> {
            param("type", "agreement")
        }

        "3" -> {
            param("type", "privacy")
        }
    }
    // The lang parameter is the ISO code of the hosting activity's context language, for example
    // "en" for an English locale.
    val language = LanguageUtils.getContextLanguage(scene.requireActivity())
    param("lang", language.language)
    setConverter(SerializationConverter(ConverterEnum.THINK_DEVICE))
}
