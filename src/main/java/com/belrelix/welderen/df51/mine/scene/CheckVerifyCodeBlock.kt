/*
 * Posts the entered code, the scene's email and the type to the verify endpoint, then branches on
 * the reply's JSON "code". A zero code with type 2 sends a second post to the register endpoint
 * and records a statistics event marked "0" or "1" depending on that reply. It then either runs
 * RegistrationSuccessBlock on the main thread or hides loading and shows a toast. Type 3 hides
 * loading and opens MineSetPwdScene with the email, type and code. Both requests take their client
 * setup and converter from companion helpers.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.utils.withMain
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_REGISTER
import com.evtavo.baisc.http.url.BBS_VERIFY_CODE
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import org.json.JSONObject
import unnamed.MiscHelpers

/**
 * Verifies the user-entered code and branches based on [type]:
 *  - type 2: registration flow — calls BBS_REGISTER, parses the result, and on
 *    success dispatches [RegistrationSuccessBlock] on the main dispatcher.
 *  - type 3: hides loading and pushes [MineSetPwdScene].
 * A rejected code hides loading and shows a toast.
 */
class CheckVerifyCodeBlock(
    private val type: Int,
    private val scene: AccountCancellationGetVerifyCodeScene,
    private val verifiableCode: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = scope.Post<String>(BBS_VERIFY_CODE) {
            val body = HashMap<String, Any?>()
            // The non-null assertion throws before any request is sent if the scene has no email.
            body.put("user_name", scene.email!!)
            body.put("verifiable_code", verifiableCode)
            body.put("type", type)
            setClient { configureClientForVerify(this) }
            setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            json(body)
        }.await()
        // JSONObject throws if the reply is not a JSON object, so no branch below runs.
        val resultJson = JSONObject(result)
        // optInt returns 0 when "code" is absent or not numeric, so such a reply also takes this
        // branch.
        if (resultJson.optInt("code") == 0) {
            if (type == 2) {
                val result2 = scope.Post<String>(BBS_REGISTER) {
                    checkVerifyCodeRequest(scene, verifiableCode, this)
                }.await()
                val resultJson2 = JSONObject(result2)
                // Comparing string forms accepts both a numeric 0 and the string "0", since
                // optString turns either into "0".
                if (resultJson2.optString("code") == 0.toString()) {
                    StatisticsUtils.getInstance().clickAndUploadNow("user_registration_status", hashMapOf("type" to "0"), StatisticsState.SYSTEM_TYPE)
                    // withMain runs the block on the main dispatcher and passes it the full
                    // register reply.
                    withMain(RegistrationSuccessBlock(scene, resultJson2))
                } else {
                    StatisticsUtils.getInstance().clickAndUploadNow("user_registration_status", hashMapOf("type" to "1"), StatisticsState.SYSTEM_TYPE)
                    scene.hideLoading()
                    ToastUtils.showShort(R.string.verification_incorrect)
                }
            } else if (type == 3) {
                scene.hideLoading()
                val bundle = Bundle()
                // These three keys are what MineSetPwdScene receives; type is fixed at 3 here.
                bundle.putString("email", scene.email)
                bundle.putInt("type", 3)
                bundle.putString("verifiable_code", verifiableCode)
                scene.pushScene(MineSetPwdScene::class.java, bundle)
            }
        } else {
            scene.hideLoading()
            ToastUtils.showShort(R.string.verification_incorrect)
        }
    }

    companion object {
        /**
         * Applied only to the register request, through setClient in checkVerifyCodeRequest.
         */
        internal fun configureClientForRegister(clientBuilder: OkHttpClient.Builder) {
            MiscHelpers.addRetryInterceptor(2, clientBuilder)
        }

        // Builds the registration request body from the scene's email and the verified code.
        internal fun checkVerifyCodeRequest(scene: AccountCancellationGetVerifyCodeScene, verifiableCode: String, bodyRequest: BodyRequest) {
            val requestBody = HashMap<String, Any?>()
            requestBody.put("name", "")
            // Same non-null assertion as the verify body; a null email throws before the register
            // request is sent.
            requestBody.put("email", scene.email!!)
            requestBody.put("verifiable_code", verifiableCode)
            requestBody.put("password", "")
            requestBody.put("invite_code", "")
            requestBody.put("sex", "1")
            requestBody.put("user_type", "")
            bodyRequest.setClient { configureClientForRegister(this) }
            bodyRequest.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            bodyRequest.json(requestBody)
        }

        /**
         * Applied to the verify request through setClient in invoke.
         */
        internal fun configureClientForVerify(clientBuilder: OkHttpClient.Builder) {
            MiscHelpers.addRetryInterceptor(2, clientBuilder)
        }
    }
}
