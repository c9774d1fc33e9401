/*
 * Casts the reply to Int and posts it to firmwareBootModeResult.
 */
package com.zenmeno.tpms.viewmodel

class SendGetBootModeCallback(
    private val model: SendCommandViewModel,
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        model.firmwareBootModeResult.postValue(data as Int)
    }
}
