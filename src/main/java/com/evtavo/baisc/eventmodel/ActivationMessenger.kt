/*
 * Sends device activation and public-IP lookup requests from incoming messages and reports each
 * outcome back as a result. onHandle picks a path from the message's request type. Activation
 * first saves user info, then fetches the device's scan configuration. Only when both succeed does
 * it store the activation flag and configuration through KeyValueProvider. Both paths reuse the
 * incoming message as the result, filling in isSuccess and message before sendResult.
 */
package com.evtavo.baisc.eventmodel

import android.text.TextUtils
import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.exception.ResponseException
import com.drake.net.request.BodyRequest
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.api.user.bean.ScanPlusTypeBean
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.config.ScanPlusConfig
import com.evtavo.baisc.config.UserInfoConfig
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.LocalScanPlusTypeUtil
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class ActivationMessenger : MviDispatcher<ActivationMessage>() {
    /**
     * The three config objects are read from KeyValueProvider once, when the messenger is
     * constructed, and later calls share them.
     */
    var device: DeviceConfig =
        KeyValueProvider.get(DeviceConfig::class.java) as DeviceConfig

    var user: UserInfoConfig =
        KeyValueProvider.get(UserInfoConfig::class.java) as UserInfoConfig
    var scanPlusConfig: ScanPlusConfig =
        KeyValueProvider.get(ScanPlusConfig::class.java) as ScanPlusConfig

    companion object {
        private const val TAG = "ActivationMessenger"
    }

    /**
     * 获取IP
     */
    private fun getIpAddress(message: ActivationMessage) {
        scopeNetLife {
            val result = Get<String>("https://api.ipify.org")
                .await()
            // The lookup counts as successful only when the body is non-empty and contains a dot.
            // An empty body fails with the empty text as its message.
            message.isSuccess = !TextUtils.isEmpty(result) && result.contains(".")
            message.message = result
            sendResult(message)
        }.catch {
            // On a network error the message field keeps whatever the caller put in it; only
            // isSuccess is cleared.
            message.isSuccess = false
            sendResult(message)
        }
    }

    /**
     * 激活设备：上传用户信息并获取配置
     */
    fun activation(intent: ActivationMessage) {
        scopeNetLife {

            val parmiter = hashMapOf<String, String>()
            parmiter["serialNo"] = device.sn().get()
            // The password is the first 12 characters of the device key. A key shorter than 12
            // characters throws here, and the catch block reports that as a failed activation.
            parmiter["password"] = device.key().get().substring(0, 12)
            parmiter["venderCode"] = "86X"
            parmiter["cc"] = user.tcId().get()
            parmiter["client_type"] = "1"
            parmiter["device_type"] = "2"
            parmiter["app_name"] = "WeldeRen"
            parmiter["golo_cc"] = user.cc().get()
            parmiter["goloToken"] = user.gtoken().get()

            //上传用户信息
            val resultJson = Post<String>("usercenter.userinfo.save") {
                applyJsonBody(parmiter)
            }.await()

            val configParams = hashMapOf<String, String>()
            configParams["sn"] = device.sn().get()
            //获取配置
            val scanSoftConfig =
                    Post<ScanPlusTypeBean>("https://apicloud.vendor.example/api/api/device/softOptionalInfo/getDeviceConfigInfo") {
                        applyConvertedJsonBody(configParams)
                    }.await()

            // Activation is accepted when the save response's code is 0 or 651 and the
            // configuration body is non-null. Any other code goes to the else branch.
            if ((JSONObject(resultJson).opt("code") == 0 || JSONObject(resultJson).opt("code") == 651) && scanSoftConfig != null ) {
                device.isActivation().set(true)
                // Every configuration field from the response is written to the persisted
                // ScanPlusConfig before the success result is sent.
                scanPlusConfig.systemCount().set(scanSoftConfig.scanPlusSystem)
                scanPlusConfig.resetCount().set(scanSoftConfig.scanPlusReset)
                scanPlusConfig.modelCount().set(scanSoftConfig.scanPlusModel)
                scanPlusConfig.selectAllCount().set(scanSoftConfig.scanPlusSelectAll)
                scanPlusConfig.modelAllCount().set(scanSoftConfig.scanPlusModelAll)
                scanPlusConfig.resetAllCount().set(scanSoftConfig.scanPlusResetAll)

                scanPlusConfig.softName().set(scanSoftConfig.scanPlusSoftName)
                scanPlusConfig.systemName().set(scanSoftConfig.scanPlusSystemName)
                scanPlusConfig.type().set(scanSoftConfig.scanPlusType)
                scanPlusConfig.resetIsFree().set(scanSoftConfig.resetIsFree)

                scanPlusConfig.allSysCar().set(scanSoftConfig.allSysCar)
                scanPlusConfig.hideCar().set(scanSoftConfig.hideCar)
                scanPlusConfig.openShop().set(scanSoftConfig.openshop)
                scanPlusConfig.openReset().set(scanSoftConfig.openReset)

                LocalScanPlusTypeUtil.updateOffLineData(
                    scanSoftConfig,
                    scanSoftConfig.scanPlusReset, scanSoftConfig.scanPlusModel
                )

                //初始化车标
                GlobalScope.launch { CarIconUtils.getInstance().updataCarIcon(device.sn().get()) }

                intent.message = "激活成功"
                intent.isSuccess = true
                sendResult(intent)
            } else {
                // A rejected response clears any earlier activation flag.
                device.isActivation().set(false)
                intent.message = "激活失败"
                intent.isSuccess = false
                sendResult(intent)
            }
        }.catch {
            // Every failure sends a result to the caller. A ResponseException supplies its own
            // message and clears the activation.
            handleError(it)
            // Exceptions other than ResponseException, such as the short-key case, leave the
            // stored activation flag unchanged.
            if (it is ResponseException) {
                device.isActivation().set(false)
            }
            intent.isSuccess = false
            intent.message = if (it is ResponseException) it.message ?: "" else "激活失败"
            sendResult(intent)
        }
    }

    override fun onHandle(intent: ActivationMessage) {
        super.onHandle(intent)
        // Request types other than activation and IP address are accepted but produce no result.
        when (intent.requestType) {
            ActivationMessageRequestType.TYPE_ACTIVATION -> {
                activation(intent)
            }
            ActivationMessageRequestType.TYPE_IPADDRESS -> {
                getIpAddress(intent)
            }
            else -> {}
        }
    }
}

private fun BodyRequest.applyConvertedJsonBody(parmiter: HashMap<String, String>) {
    // Setting this converter lets the configuration response deserialize into ScanPlusTypeBean.
    // The user-info request uses applyJsonBody instead, keeps the default converter and reads its
    // response as a raw String.
    converter = SerializationConverter(ConverterEnum.THINK_CLOUD)

    json(parmiter)
}

private fun BodyRequest.applyJsonBody(parmiter: HashMap<String, String>) {
    json(parmiter)
}
