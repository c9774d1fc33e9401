/*
 * Handles two intents by making network calls. GetAutoConfig fetches the automatic diagnose
 * config, stores it as JSON under "automatic_diagnose_config" and sends it as the result.
 * PostAutoConfig posts the bean's fields, stores that bean under the same key and sends the intent
 * back. Both calls run in scopeNetLife coroutines, so results arrive later through sendResult.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.df51.home.scene.message.GetAutoConfig
import com.belrelix.welderen.df51.home.scene.message.PostAutoConfig
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import com.google.gson.Gson
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.entity.AutomaticConfigBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.GET_AUTOMATIC_CONFIG
import com.evtavo.baisc.http.url.POST_AUTOMATIC_CONFIG
import com.evtavo.baselib.utils.MLog
import java.util.concurrent.TimeUnit

class AutoDiagnoseMessenger : MviDispatcher<Any>() {
    companion object {
        private const val TAG ="AutoDiagnoseMessenger"
    }

    override fun onHandle(intent: Any) {
        super.onHandle(intent)
        // Intents of any other type match no branch and start no request.
        when (intent) {
            is GetAutoConfig -> {
                getAutoConfig()
            }
            is PostAutoConfig -> {
                postAutoConfig(intent)
            }
        }
    }

    private fun getAutoConfig() {
        scopeNetLife {
            Get<AutomaticConfigBean>(GET_AUTOMATIC_CONFIG) {
                // The 30-second timeouts apply only to this fetch; the post sets only its own
                // retry interceptor.
                setClient {
                    callTimeout(30, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                    addInterceptor(RetryInterceptor(2))
                }
                setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            }.await().also {
                MLog.e("qdd", "getUserStatisticsInfo = " + Gson().toJson(it))
                // The fetched config here and the posted bean at the post share one key, so the
                // stored value is from whichever call finished last.
                SPUtils.getInstance().put("automatic_diagnose_config", Gson().toJson(it))
                sendResult(it)
            }
        }.catch {
            // Failures of the config fetch are ignored
        }
    }

    private fun postAutoConfig(intent : PostAutoConfig) {

        val bean = intent.bean

        scopeNetLife {

            Post<String>(POST_AUTOMATIC_CONFIG) {
                val map = HashMap<String, Any?>()
                setClient {
                    addInterceptor(RetryInterceptor(3))
                }

                map["email"] = bean.email
                map["openState"] = bean.openState
                map["timeType"] = bean.timeType
                map["timeValue"] = bean.timeValue

                setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
                json(map)
            }.await().also {
                // The stored config is written only after the post succeeds, so a failed post
                // leaves the earlier stored value in place.
                SPUtils.getInstance().put("automatic_diagnose_config", Gson().toJson(bean))
                sendResult(intent)
            }
        }.catch {
            // On failure listeners receive a String (the message, or empty when none) instead of a
            // PostAutoConfig.
            sendResult(it.message ?: "")
        }
    }
}
