/*
 * Suspends while UnzipErrorDeleteZip removes the downloaded zip on an IO thread.
 */
package com.belrelix.welderen.df51.home.scene

import com.drake.net.utils.withIO

class UnzipErrorSuspend(private val scene: TabHomeScene) {
    suspend operator fun invoke() {
        withIO {
            UnzipErrorDeleteZip(scene).invoke()
        }
    }
}
