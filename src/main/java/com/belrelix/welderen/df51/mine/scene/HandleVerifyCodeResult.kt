/*
 * Finishes a successful verify-code step by parsing the reply's "data" field into userInfoEntity
 * and storing it as the logged-in user. It then reports a completed registration to Singular and
 * to the statistics uploader, runs IM login and asks the messenger for user info. The parse comes
 * first because every later step reads userInfoEntity.
 */
package com.belrelix.welderen.df51.mine.scene

import java.util.UUID
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.df51.mine.scene.message.GetUserInfo
import com.google.gson.Gson
import com.singular.sdk.Events
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.http.url.CUR_PUB_IP
import com.evtavo.baisc.utils.AppUtils
import com.evtavo.baisc.utils.DeviceUtils
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import org.json.JSONObject

internal fun AccountCancellationGetVerifyCodeScene.handleVerifyCodeResult(result: JSONObject) {
    // 解析 UserInfoEntity
    userInfoEntity = Gson().fromJson(
        result.optString("data"),
        UserInfoEntity::class.java
    )
    // Requires email to be non-null, and it throws otherwise before any event is sent.
    setLogin(email!!, userInfoEntity)
    // The temporary UUID is kept in SharedPreferences, so repeat calls report the same value, and
    // a new one is generated only when none is stored.
    var temporaryUuid = SPUtils.getInstance().getString("temporary_uuid")
    if (temporaryUuid.isNullOrEmpty()) {
        // UUID 生成
        temporaryUuid = UUID.randomUUID().toString()
        // 存入 SP
        SPUtils.getInstance().put("temporary_uuid", temporaryUuid)
    }
    val dataMap = mapOf(
        // 用户 uid
        "userid" to userInfoEntity.user_id.toString(),
        // 注册方式
        "registration_method" to "0",
        // 注册 ip
        "ip" to CUR_PUB_IP,
        // 注册 User-Agent
        "ua" to AppUtils.getDefaultUserAgent(requireActivity())!!,
        // 注册 设备型号
        "model" to DeviceUtils.getFriendlyModel(),
        // 注册时间 (北京时间)
        "registration_timestamp" to TimeUtils.timestampToBeijingTimeLegacy(System.currentTimeMillis()),
        // 临时uuid
        "temporary_uuid" to temporaryUuid
    )
    singularEvent(Events.sngCompleteRegistration, dataMap)
    // 统计 事件追踪
    val singularMap = StatisticsUtils.getInstance().getDataJsonBaseParams()
    // The whole event map travels as one JSON string under "content", added to the base statistics
    // parameters.
    singularMap["content"] = Gson().toJson(dataMap)
    val eventName = "sng_complete_registration"
    StatisticsUtils.getInstance()
        .clickAndUploadNow(eventName, singularMap, StatisticsState.CLICK_TYPE)


    handleIMLogin(userInfoEntity)
    mineMessenger?.input(GetUserInfo())
}
