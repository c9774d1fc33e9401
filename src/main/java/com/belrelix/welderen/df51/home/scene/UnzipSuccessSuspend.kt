/*
 * Runs UnzipSuccessScan on an IO thread and suspends until it finishes, so carPath is set when
 * invoke returns.
 */
package com.belrelix.welderen.df51.home.scene

import com.drake.net.utils.withIO
import kotlin.jvm.internal.Ref

class UnzipSuccessSuspend(
    private val scene: TabHomeScene,
    private val carPath: Ref.ObjectRef<String>
) {
    suspend operator fun invoke() {
        withIO {
            UnzipSuccessScan(scene, carPath).invoke()
        }
    }
}
