/*
 * Handles each software-detail message by posting its car software fields as JSON and answering on
 * the same message object. onHandle passes the intent to getSoftDetail, which runs the request in
 * a network lifecycle scope. On success it stamps the entity with values read from the device and
 * user configs. On failure, onSoftDetailError fills a message according to the exception type.
 * Either way the same intent object is changed and sent back through sendResult, so callers read
 * isSuccess before using sofiDetailBean or message.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.drake.net.exception.NetworkingException
import com.drake.net.exception.ResponseException
import com.drake.net.request.BodyRequest
import com.drake.net.scope.AndroidScope
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.config.UserInfoConfig
import com.evtavo.baisc.db.entity.SoftDetailEntity
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baseres.R
import java.net.ConnectException

class SoftDetailMessenger : MviDispatcher<SoftDetailMessage>() {
    /**
     * Config looked up once at construction; its cc() value is read again on each successful
     * response.
     */
    var user =
        KeyValueProvider.get(UserInfoConfig::class.java) as UserInfoConfig //本地读取用户信息

    var device =
        KeyValueProvider.get(DeviceConfig::class.java) as DeviceConfig //本地读 设备ID 号SN

    override fun onHandle(intent: SoftDetailMessage) {
        super.onHandle(intent)
        getSoftDetail(intent)
    }

    /**
     * 获取软件详情
     */
    private fun getSoftDetail(intent: SoftDetailMessage) {
        // Any exception thrown inside this block, including from the !! reads below when
        // carSoftwareBean is null, is routed to the catch handler.
        scopeNetLife {
            var params = HashMap<String, Any?>()
            params["sn"] = intent.carSoftwareBean!!.serialNo
            params["id"] = intent.carSoftwareBean!!.softId
            params["lanType"] = intent.carSoftwareBean!!.lanId
            params["versionNo"] = intent.carSoftwareBean!!.versionNo

            val entity = Post<SoftDetailEntity>("https://apicloud.example/api/api/softInfo/selectByLanType") {
                setJsonBody(params, this)
            }.await()

            // The success flag and the two stamped fields are set before sendResult, so receivers
            // see a complete entity.
            intent.isSuccess = true
            entity.sn = device.sn().get()
            entity.userId = user.cc().get()
            intent.sofiDetailBean = entity
            sendResult(intent)
        }.catch {
            onSoftDetailError(this@SoftDetailMessenger, intent, this, it)
        }
    }

    private fun onSoftDetailError(
        messenger: SoftDetailMessenger,
        intent: SoftDetailMessage,
        scope: AndroidScope,
        throwable: Throwable
    ) {
        // The first matching branch wins; only unmatched exceptions are also passed to the scope's
        // default error handling after the result is sent.
        when (throwable) {
            is ResponseException -> {
                intent.isSuccess = false
                intent.message = throwable.message ?: ""
                messenger.sendResult(intent)
            }
            is ConnectException -> {
                //网络挂掉异常
                intent.isSuccess = false
                intent.message = BaseApplication.mContext.resources.getString(R.string.net_connect_error)
                messenger.sendResult(intent)
            }
            is NetworkingException -> {
                //网络挂掉异常
                intent.isSuccess = false
                intent.message = BaseApplication.mContext.resources.getString(R.string.net_networking_error)
                messenger.sendResult(intent)
            }
            else -> {
                intent.isSuccess = false
                intent.message = throwable.message ?: BaseApplication.mContext.resources.getString(R.string.baisc_cy_error_code_tips_500)
                messenger.sendResult(intent)
                scope.handleError(throwable)
            }
        }
    }

    private fun setJsonBody(
        map: HashMap<String, Any?>,
        request: BodyRequest,
    ){
        request.setConverter(SerializationConverter(ConverterEnum.THINK_CLOUD))
        request.json(map)
    }
}
