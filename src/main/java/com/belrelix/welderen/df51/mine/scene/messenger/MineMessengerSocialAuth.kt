/*
 * POSTs the userId from a GetSocialAuth intent to BBS_GET_SOCIAL_AUTH and parses the reply into a
 * SocialAuthenticationBean. The bean then goes to the messenger.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.bean.SocialAuthenticationBean
import com.belrelix.welderen.df51.mine.scene.message.GetSocialAuth
import com.drake.net.Post
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_SOCIAL_AUTH
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers
import java.util.HashMap

internal suspend fun CoroutineScope.loadSocialAuth(
    messenger: MineMessenger,
    intent: GetSocialAuth
) {
    // The userId goes out twice, once in this query string and once in the JSON body built below.
    val url = BBS_GET_SOCIAL_AUTH + "?userId=${intent.userId}"

    // If await throws on a failed request, sendResult never runs.
    val socialAuthenticationBean = Post<SocialAuthenticationBean>(url) {
        setClient {
            MiscHelpers.addRetryInterceptor(3, this)
        }
        val param = HashMap<String, Any?>()
        param["userId"] = intent.userId
        converter = SerializationConverter1(ConverterEnum.THINK_BBS)
        json(param)
    }.await()
    messenger.sendResult(socialAuthenticationBean)
}
