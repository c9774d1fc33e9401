/*
 * Sends a third-party login request that carries the scene's sign id, email, source type and the
 * given code. It then saves the returned user on the scene, reports a registration event and
 * starts IM login. execute does these steps in that fixed order. A temporary UUID is kept in
 * SPUtils under "temporary_uuid"; it is created only when missing and reused after that. The
 * companion's configureRequest fills the JSON body and sets the client and converter for the
 * request.
 */
package com.belrelix.welderen.df51.mine.scene

import java.util.UUID
import com.blankj.utilcode.util.SPUtils
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.google.gson.Gson
import com.singular.sdk.Events
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_LOGIN_FOR_THIRD
import com.evtavo.baisc.http.url.CUR_PUB_IP
import com.evtavo.baisc.utils.AppUtils
import com.evtavo.baisc.utils.DeviceUtils
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * 三方登录请求流程处理器
 *
 * 功能：
 * 1. 构造并执行三方登录请求
 * 2. 保存登录信息
 * 3. 上报 Singular 事件
 * 4. 触发 IM 登录
 *
 * @property scene 所属场景
 * @property text 收到的验证码
 */
internal class ThirdPartyLoginFlow(
    private val scene: AccountCancellationGetVerifyCodeScene,
    private val text: String
) {
    /**
     * The request is awaited first, so if it fails, execute throws before any login state is saved
     * or any event is sent.
     */
    suspend fun execute(scope: CoroutineScope) {
        val loginForThird = scope.Post<UserInfoEntity>(BBS_LOGIN_FOR_THIRD) {
            configureRequest(scene, text, this)
        }.await()
        scene.setLogin(scene.email!!, loginForThird)

        var tempId =
            SPUtils.getInstance().getString("temporary_uuid")
        // A new UUID is made and stored only when the saved value is missing or empty, so later
        // registrations reuse the same id.
        if (tempId.isNullOrEmpty()) {
            tempId = UUID.randomUUID().toString()
            SPUtils.getInstance().put("temporary_uuid", tempId)
        }
        val userAgent = AppUtils.getDefaultUserAgent(this.scene.requireActivity())!!
        val map = mapOf(
            "userid" to loginForThird.user_id.toString(),
            "registration_method" to this.scene.thirdType,
            "ip" to CUR_PUB_IP,
            "ua" to userAgent,
            "model" to DeviceUtils.getFriendlyModel(),
            "registration_timestamp" to TimeUtils.timestampToBeijingTimeLegacy(System.currentTimeMillis()),
            "temporary_uuid" to tempId
        )
        this.scene.singularEvent(Events.sngCompleteRegistration, map)
        val json = StatisticsUtils.getInstance().getDataJsonBaseParams()
        // The same map goes out twice: once through the scene's singular event, and once as a JSON
        // string under "content" in the statistics upload.
        val params = Gson().toJson(map)
        json.put("content", params)
        StatisticsUtils.getInstance().clickAndUploadNow(
            "sng_complete_registration",
            json,
            StatisticsState.CLICK_TYPE
        )

        this.scene.handleIMLogin(loginForThird)

    }

    companion object {
        fun configureClient(builder: OkHttpClient.Builder) {
            MiscHelpers.addRetryInterceptor(2, builder)
        }

        fun configureRequest(
            scene: AccountCancellationGetVerifyCodeScene,
            text: String,
            request: BodyRequest
        ) {
            val params: HashMap<String, Any?> = HashMap<String, Any?>()
            // The client is set up on this request only, so configureClient's builder change
            // applies just to this login call.
            request.setClient { configureClient(this) }

            params["signId"] = scene.signId
            // The !! throws if email is null, which stops execute before the request is sent.
            params["email"] = scene.email!!
            params["source"] = scene.thirdType
            params["verifiable_code"] = text
            request.json(params)

            // The THINK_BBS converter parses the response into the UserInfoEntity that execute
            // awaits.
            request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))

        }
    }
}
