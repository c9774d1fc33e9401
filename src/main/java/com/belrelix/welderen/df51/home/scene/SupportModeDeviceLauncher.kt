/*
 * The router's navigate() result is used only for its class, which is handed to pushScene together
 * with the home scene's sn under the key "sn". The result callback decides whether the event is
 * posted.
 */
package com.belrelix.welderen.df51.home.scene

import android.os.Bundle
import com.bytedance.scene.interfaces.PushOptions
import com.belrelix.welderen.basic.event.constate.SupportModeEvent
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.delay

/** Support 模式：等待 100ms 后导航到设备模块并 push 该页面，push 返回结果非空时发送 SupportModeEvent。 */
internal class SupportModeDeviceLauncher(
    private val scene: TabHomeScene,
) {
    suspend fun execute() {
        delay(100)
        Router.withScene("m.activity_device")
            .navigate()
            ?.let { target ->
                val bundle = Bundle().apply { putString("sn", scene.sn) }
                val options = PushOptions.Builder()
                    .setPushResultCallback { result -> postSupportModeEvent(result) }
                    .build()
                scene.pushScene(
                    target::class.java,
                    bundle,
                    options,
                )
            }
    }

    internal companion object {
        fun postSupportModeEvent(deviceScene: Any?) {
            // Any non-null result counts; the result's value and type are never inspected, and a
            // null result posts nothing.
            if (deviceScene != null) SupportModeEvent().post()
        }
    }
}
