/*
 * Handles login messages dispatched through MviDispatcher: onHandle routes each message type to a
 * handler, which runs a network request in a lifecycle-bound scope, stores the returned
 * credentials through saveUserInfo and answers with sendResult. The device, user and scan-plus
 * config objects are fetched once from KeyValueProvider when the messenger is built, and every
 * handler reads and writes them. The one-key path can make two requests in a row: a device lookup
 * by chip id, then activation and login using the serial number that lookup returned.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.drake.net.Post
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.kunminx.architecture.data.config.utils.SPUtils
import com.evtavo.baisc.api.user.bean.OneKeyActiveBean
import com.evtavo.baisc.api.user.bean.ScanPlusTypeBean
import com.evtavo.baisc.api.user.bean.UserInfoBean
import com.evtavo.baisc.base.message.failedWithMsg
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.config.ScanPlusConfig
import com.evtavo.baisc.config.UserInfoConfig
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.http.interceptor.RequestInterceptor
import com.evtavo.baisc.http.url.ONE_KEY_GET_DEVICE_INFO_BY_CODE
import com.evtavo.baisc.utils.AndroidToLan
import com.evtavo.baisc.utils.ShellUtils

class RegisterAndLoginMessenger : MviDispatcher<UserLoginMessage>() {

  companion object {
    private const val TAG = "RegisterAndLoginMessenger"
  }

  /**
   * Each config is cast from the object KeyValueProvider returns, so construction throws
   * ClassCastException if the provider hands back another type.
   */
  var device: DeviceConfig = KeyValueProvider.get(DeviceConfig::class.java) as DeviceConfig
  var user: UserInfoConfig = KeyValueProvider.get(UserInfoConfig::class.java) as UserInfoConfig
  var scanPlusConfig: ScanPlusConfig = KeyValueProvider.get(ScanPlusConfig::class.java) as ScanPlusConfig

  /**
   * Starts at 1 and is written only by registerAndLogin, which resets it to 0.
   */
  var recount = 1

  /**
   * The base handling runs before routing; any message that is none of the three types gets no
   * further action here.
   */
  override fun onHandle(intent: UserLoginMessage) {
    super.onHandle(intent)
    when (intent) {
        is RegisterAndLoginMessage -> {
            registerAndLogin(intent)
        }
        is LoginMessage -> {
            login(intent)
        }
        is OneKeyRegisterAndLogin -> {
            oneKeyRegisterAndLogin(intent)
        }
    }
  }

  /**
   * An empty or null serial number triggers a lookup by chip id first, while a known serial goes
   * straight to activation. Any exception in either branch lands in catch, which replies with a
   * failed copy of the message carrying the exception text.
   */
  private fun oneKeyRegisterAndLogin(message: OneKeyRegisterAndLogin) {
      scopeNetLife {
          val sn = message.sn
          if (sn.isNullOrEmpty()) {
              // No serial number known yet: look the device up by its chip id first
              var oneKeyActiveResp: OneKeyActiveBean? = null
              Get<OneKeyActiveBean>(ONE_KEY_GET_DEVICE_INFO_BY_CODE) {
                  param("device_code", ShellUtils.getChipID())
                  setConverter(SerializationConverter(ConverterEnum.THINK_DEVICE))
              }.await().also { oneKeyActiveResp = it }
              // A null lookup result ends the coroutine without sending any result.
              if (oneKeyActiveResp == null) {
                  return@scopeNetLife
              }
              // For example, isActive 0 with deviceSn null replies with success and an empty
              // serial and makes no activation call. With isActive 1 and an empty deviceSn the
              // condition is false and activation still runs.
              if (oneKeyActiveResp!!.isActive != 1 && oneKeyActiveResp!!.deviceSn.isNullOrEmpty()) {
                  if (oneKeyActiveResp!!.deviceSn.isNullOrEmpty()) {
                      message.isSuccess = true
                      message.sn = ""
                      this@RegisterAndLoginMessenger.sendResult(message)
                  }
                  return@scopeNetLife
              }

              // The lookup branch tags this request TAG_NO_TOKEN_AUTH, while the known-serial
              // branch sets no tag.
              val oneKeyActiveResp2 = Post<UserInfoBean>("https://account-service.example/api/device/device_active_and_login_by_device_code") {
                  param("device_code", ShellUtils.getChipID())
                  param("device_sn", oneKeyActiveResp!!.deviceSn)
                  param("client_type", "1")
                  param("device_type", "10")
                  param("is_cloud_active", "0")
                  tag(RequestInterceptor.TAG_NO_TOKEN_AUTH)
                  setConverter(SerializationConverter(ConverterEnum.THINK_DEVICE))
              }.await()

              oneKeyActiveResp2.also { response ->
                  // The access token is used as both the device token and the token
                  response.deviceToken = response.accessToken
                  response.token = response.accessToken
                  // The serial must be stored before saveUserInfo, because saveUserInfo copies
                  // device.sn() into the "serialNo" preference. Reversing the order would save the
                  // previous serial.
                  this@RegisterAndLoginMessenger.device.sn().set(oneKeyActiveResp!!.deviceSn)
                  this@RegisterAndLoginMessenger.saveUserInfo(response)
                  message.isSuccess = true
                  message.sn = oneKeyActiveResp!!.deviceSn
                  this@RegisterAndLoginMessenger.sendResult(message)
              }
          } else {
              // This sends the same parameters as the lookup branch, but takes the serial from the
              // caller.
              val response = Post<UserInfoBean>("https://account-service.example/api/device/device_active_and_login_by_device_code") {
                  param("device_code", ShellUtils.getChipID())
                  param("device_sn", message.sn)
                  param("client_type", "1")
                  param("device_type", "10")
                  param("is_cloud_active", "0")
                  setConverter(SerializationConverter(ConverterEnum.THINK_DEVICE))
              }.await()


              // The access token is used as both the device token and the token
              response.deviceToken = response.accessToken
              response.token = response.accessToken
              // The same ordering applies: the serial is saved first so saveUserInfo persists the
              // new value.
              this@RegisterAndLoginMessenger.device.sn().set(message.sn)
              this@RegisterAndLoginMessenger.saveUserInfo(response)
              message.isSuccess = true
              message.sn = message.sn
              this@RegisterAndLoginMessenger.sendResult(message)
          }
      }.catch {
          this@RegisterAndLoginMessenger.sendResult(message.failedWithMsg(it.message))
      }
  }
  private fun registerAndLogin(intent: RegisterAndLoginMessage) {
    recount = 0
  }

  private fun saveScanPlusConfig(scanPlusConfigResult: ScanPlusTypeBean) {
    // The device is marked activated before the bean writes its own data into the scan-plus
    // config.
    device.isActivation().set(true)
      scanPlusConfigResult.saveToScanPlusConfig()
  }

  /**
   * The request body is built from the stored serial and tagged TAG_NO_TOKEN. Unlike the one-key
   * path, a failure is passed to handleError and the same message is sent back with isSuccess
   * false, carrying no error text.
   */
  private fun login(intent: LoginMessage) {
      scopeNetLife {
          val response = Post<UserInfoBean>("api/v2/auth/login_plus") {
              tag(RequestInterceptor.TAG_NO_TOKEN)
              json(buildUserRegisterAndLoginParamsMap())
          }.await()
          saveUserInfo(response)
          intent.isSuccess = true
          this@RegisterAndLoginMessenger.sendResult(intent)
      }.catch {
          handleError(it)
          intent.isSuccess = false
          this@RegisterAndLoginMessenger.sendResult(intent)
      }
  }

  private fun buildUserRegisterAndLoginParamsMap() = hashMapOf<String, Any?>().apply {
    this["email"] = "${device.sn().get()}@mail.example"
    this["name"] = device.sn().get()
  }

  private fun buildDeviceActiveParamsMap() = hashMapOf<String, Any?>().apply {
    this["serialNo"] = device.sn().get()
    // Only the first 12 characters of the device key are sent, and substring throws if the key is
    // shorter than 12.
    this["password"] = device.key().get().substring(0, 12)
    this["venderCode"] = "86X"
    this["cc"] = user.tcId().get()
    this["token"] = user.token().get()
    this["client_type"] = "1"
    this["device_type"] = "10"
    this["app_name"] = "WeldeRen"
    this["golo_cc"] = user.cc().get()
    this["goloToken"] = user.gtoken().get()
  }

  private fun buildGetScanPlusConfigParamsMap() = hashMapOf<String, Any?>().apply {
    this["sn"] = device.sn().get()
  }

  private fun buildGetCarIconListParamsMap() = hashMapOf<String, Any?>().apply {
    this["sn"] = device.sn().get()
    // The !! throws NullPointerException when no language id is available.
    this["lanType"] = AndroidToLan.getLanId()!!
    this["bitType"] = "32"
  }

  /**
   * Tokens and ids are copied into the user config, then the login flag and a set of preferences
   * are written.
   */
  internal fun saveUserInfo(registerAndLoginResult: UserInfoBean) {
    user.token().set(registerAndLoginResult.token)
    user.dtoken().set(registerAndLoginResult.deviceToken)
    user.gtoken().set(registerAndLoginResult.goloToken)
    user.cc().set(registerAndLoginResult.cc)
    // tcId is overwritten only when tcCc is present, so a response without it keeps the earlier
    // value.
    registerAndLoginResult.tcCc?.let {
      user.tcId().set(it)
    }
    user.tcUserId().set(registerAndLoginResult.tcUserId)

    device.isLogin().set(true)
    // The serial comes from the device config, so the caller must have set it beforehand. The "cc"
    // entry is read back from the value stored just above.
    SPUtils.getInstance().put("serialNo", device.sn().get())
    SPUtils.getInstance().put("d_token", registerAndLoginResult.deviceToken)
    SPUtils.getInstance().put("cc", user.cc().get())
    SPUtils.getInstance().put("golo_token", registerAndLoginResult.goloToken)
    SPUtils.getInstance().put("login_state", "1")
  }
}
