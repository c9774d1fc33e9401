/*
 * Sends a password reset as a JSON POST and passes the raw String response to MineMessenger.
 * resetPassword copies three fields of ForgetPassword into the request body, then awaits
 * postString on an IO async job before calling sendResult.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.scene.message.ForgetPassword
import com.drake.net.internal.NetDeferred
import com.evtavo.baisc.http.url.BBS_RESET_PASSWORD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import unnamed.MiscHelpers

/**
 * 函数式包装：忘记密码请求
 */
object ForgetPasswordRequest {
    suspend fun CoroutineScope.resetPassword(
        messenger: MineMessenger,
        bean: ForgetPassword,
    ) {
        messenger.sendResult(
            NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                // Field values go into the map without checks, so null fields reach json() as they
                // are. If postString throws, the exception leaves resetPassword and sendResult is
                // never reached.
                postString(
                    path = BBS_RESET_PASSWORD,
                    block = {
                        val params = HashMap<String, Any?>()
                        params["email"] = bean.email
                        params["verifiable_code"] = bean.verifiable_code
                        params["password"] = bean.password
                        setClient {
                            MiscHelpers.addRetryInterceptor(3, this)
                        }
                        json(params)
                    },
                )
            }).await()
        )
    }
}
