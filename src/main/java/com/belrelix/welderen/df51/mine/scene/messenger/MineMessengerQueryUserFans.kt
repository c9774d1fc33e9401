package com.belrelix.welderen.df51.mine.scene.messenger

import kotlinx.coroutines.CoroutineScope

/**
 * Fans query of [MineMessenger]; it currently sends no request.
 */
object MineMessengerQueryUserFans {
    /**
     * Returns without calling MineMessenger.sendResult, so no result follows this call.
     */
    suspend fun invoke(scope: CoroutineScope) {
    }
}
