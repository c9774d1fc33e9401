/*
 * Sends the user's car-owner, social and technician display flags to the BBS certification
 * endpoint and passes the raw response text to the messenger. The request body is a JSON map
 * holding only the flags that are set. It uses a client with a retry interceptor and a THINK_BBS
 * serialization converter. The call runs on the IO dispatcher and execute suspends until it
 * finishes.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.scene.message.SetCertification
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_SET_USER_CERTIFICATION
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * Handles SetCertification request for BBS system.
 */
internal class MineMessengerSetCertification(
    private val messenger: MineMessenger,
    private val intent: SetCertification
) {

    suspend fun execute(scope: CoroutineScope) {
        // The fresh SupervisorJob becomes this call's parent instead of the scope's job, so a
        // failed request does not cancel the scope; the error still surfaces at await.
        val certificationDeferred = scope.async(Dispatchers.IO + SupervisorJob()) {
            postForString(BBS_SET_USER_CERTIFICATION) {
                buildCertificationRequest(intent, this)
            }
        }
        // The response string is forwarded unparsed, so a server-side error reply is delivered the
        // same way as a success.
        messenger.sendResult(NetDeferred(certificationDeferred).await())
    }

    private fun configureClient(builder: OkHttpClient.Builder) {
        MiscHelpers.addRetryInterceptor(3, builder)
    }

    private fun buildCertificationRequest(intent: SetCertification, request: BodyRequest) {
        val params = HashMap<String, String>()
        // A null flag is left out of the map, so it is omitted from the JSON instead of being sent
        // as null.
        intent.carOwnerShow?.let { params["carOwnerShow"] = it }
        intent.socialShow?.let { params["socialShow"] = it }
        intent.technicianShow?.let { params["technicianShow"] = it }
        request.setClient { configureClient(this) }
        request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        request.json(params)
    }
}
