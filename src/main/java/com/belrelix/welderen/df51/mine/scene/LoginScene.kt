package com.belrelix.welderen.df51.mine.scene

import MiscHelpers
import com.drake.net.internal.NetDeferred
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_CHECK_FOR_THIRD
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.json.JSONObject

/**
 * Checks the third-party sign-in against the server, then logs in with the returned or the given
 * e-mail, or falls back to the verification login.
 */
internal suspend fun CoroutineScope.checkThirdRegis(scene: LoginScene, id: String, type: String, email: String) {
    // The check runs on Dispatchers.IO under its own SupervisorJob, so it is not a child of this
    // scope and a failure there does not cancel it. await() rethrows that failure here.
    val JsonObject = JSONObject(
        NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            getRequestString(BBS_CHECK_FOR_THIRD, null, getThirdLoginRequest(id, type))
        }).await()
    )
    // optString returns "" when "code" is absent, so a missing code never counts as success and
    // falls through to the other branches.
    if (JsonObject.optString("code") == "0") {
        StatisticsUtils.getInstance().run {
            val dataJsonBaseParams = getDataJsonBaseParams()
            // Facebook is reported as "3" and every other type as "1".
            dataJsonBaseParams.put("type", if (type == scene.TYPE_FB) "3" else "1")
            StatisticsUtils.getInstance()
                .clickAndUploadNow("user_login_type", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
        }
        scene.loginReqForThird(JsonObject.optJSONObject("data").optString("email")!!, type,id)
    } else if (email.isNotEmpty()) {
        StatisticsUtils.getInstance().run {
            val dataJsonBaseParams = getDataJsonBaseParams()
            dataJsonBaseParams.put("type", if (type == scene.TYPE_FB) "3" else "1")
            StatisticsUtils.getInstance()
                .clickAndUploadNow("user_login_type", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
        }
        StatisticsUtils.getInstance().run {
            val dataJsonBaseParams = getDataJsonBaseParams()
            dataJsonBaseParams.put("type", if (type == scene.TYPE_FB) "3" else "1")
            StatisticsUtils.getInstance()
                .clickAndUploadNow("user_registration_type", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
        }

        scene.loginReqForThird(email, type,id)
    } else{
        // With neither a server match nor an e-mail, the type and id are stored on the scene
        // before the verification login is started.
        scene.thirdType = type
        scene.signId =  id
        scene.verificationLogin()
    }

}

/**
 * Configures the request for a third-party login check.
 */
private fun getThirdLoginRequest(id: String, type: String): UrlRequest.() -> Unit = {
    setClient {
        // The retry interceptor is added to this request's client only.
        MiscHelpers.addRetryInterceptor(2, this)
    }
    param("signId", id)
    param("source", type)
    converter = SerializationConverter1(ConverterEnum.THINK_BBS)
}
