/*
 * Sends a POST with method bluetooth.log.create and the scene's sn in the given scope, suspending
 * until the response arrives.
 */
package com.belrelix.welderen.df51.home.scene

import unnamed.MiscHelpers

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

class OtaLogUploadJob(private val scene: TabHomeScene) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.Post<String>("") {
            setClient {
                // Passes 3 and the client builder to MiscHelpers.addRetryInterceptor.
                MiscHelpers.addRetryInterceptor(3, this)
            }
            param("method", "bluetooth.log.create")
            param("sn", scene.sn)
        }.await()
    }
}
