/*
 * Packages one translate call as a Runnable for a thread or executor. Both run and translate build
 * a new OkHttpRequest from the held client, entity and callbacks, so the same runnable can be run
 * again.
 */
package com.evtavo.diagnosebase.utils.translate

import okhttp3.OkHttpClient

class TranslateRunnable(
    private val okHttpClient: OkHttpClient,
    private val entity: TranslateEntity,
    private val onSuccess: (TranslateResult) -> Unit,
    private val onFail: (code: Int, msg: String) -> Unit,
) : Runnable {

    override fun run() {
        translate()
    }

    fun translate() {
        OkHttpRequest(okHttpClient, entity, onSuccess, onFail).translate()
    }
}
