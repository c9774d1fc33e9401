/*
 * Logs in with the scene's email and password, then rebuilds the local device table from the
 * server's device list, keeping each stored device's softList and address. A response with no
 * goloToken, cc or access_token shows a failure toast. Otherwise it uploads a login statistic,
 * sends a Singular login event when scene.type is 1, saves the login and starts IM login.
 */
package com.belrelix.welderen.df51.mine.scene

import android.text.TextUtils
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.singular.sdk.Events
import com.evtavo.baisc.db.entity.LoginInfoEntity
import com.evtavo.baisc.http.url.BBS_LOGIN
import com.evtavo.baisc.http.url.CUR_PUB_IP
import com.evtavo.baisc.utils.AppUtils
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.DeviceUtils
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

private fun buildLoginRequest(
    scene: AccountCancellationGetVerifyCodeScene,
    password: String,
    r: BodyRequest,
) {
    val map = HashMap<String, Any>()
    r.setClient { configureHttpClient(this) }
    // Throws if the scene's email is null, before any request is sent.
    map["user_name"] = scene.email!!
    map["password"] = password
    map.put("verifiable_type", 2)
    r.json(map)
}
internal suspend fun CoroutineScope.loginAndSyncDevices(scene: AccountCancellationGetVerifyCodeScene, password: String) {
    val simpleEntity =
        Post<LoginInfoEntity>(BBS_LOGIN) {
            buildLoginRequest(scene, password, this)
        }.await()
    val user = simpleEntity.clone()
    // 同步服务器设备
    simpleEntity.deviceInfos?.also { devices ->

        val deviceListEntities = scene.deviceListDao.getAllSerialNo()
        scene.deviceListDao.deleteAllSerialEntity()
        for (device in devices) {
            for (entity in deviceListEntities) {
                // Devices are matched by serial number; if several stored rows share one, the last
                // row in the list wins.
                if (entity.deviceSn == device.deviceSn) {
                    device.softList = entity.softList
                    device.address = entity.address
                }
            }
            scene.deviceListDao.insertSerialEntity(device)
        }

        CarIconUtils.getInstance().notifyAllDevice()
    }
    // Login counts as failed only when all three tokens are empty, so any single non-empty token
    // is enough to succeed.
    if (TextUtils.isEmpty(user.goloToken) && TextUtils.isEmpty(user.cc) && TextUtils.isEmpty(user.access_token)) {
        scene.showShortToast(scene.getString(R.string.mine_login_fail_prompt_100001))
    } else {
        // 登录成功 统计
        val map =
            StatisticsUtils.getInstance().getDataJsonBaseParams().apply { put("type", "0") }
        StatisticsUtils.getInstance().clickAndUploadNow(
            "user_login_status",
            map,
            StatisticsState.SYSTEM_TYPE
        )
        if (scene.type == 1) {
            val singularEventParams = mapOf(
                "userid" to user.user_id.toString(),
                "login_method" to "0",
                "ip" to CUR_PUB_IP,
                "ua" to AppUtils.getDefaultUserAgent(scene.requireActivity())!!,
                "model" to DeviceUtils.getFriendlyModel(),
                "registration_timestamp" to TimeUtils.timestampToBeijingTimeLegacy(
                    System.currentTimeMillis()
                ),
            )
            scene.singularEvent(Events.sngLogin, singularEventParams)
        }
        // 登录
        scene.setLogin(scene.email!!, user)
        // Runs after setLogin, so the login is stored before IM login starts.
        scene.handleIMLogin(user)
    }

}
/**
 * Hands the request's OkHttp builder to MiscHelpers.addRetryInterceptor with the value 2.
 */
private fun configureHttpClient(builder: OkHttpClient.Builder) {
    MiscHelpers.addRetryInterceptor(2, builder)
}
