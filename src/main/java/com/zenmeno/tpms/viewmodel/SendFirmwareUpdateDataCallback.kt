/*
 * Casts the reply to Int and posts it to sendFirmwareUpdateDataResult.
 */
package com.zenmeno.tpms.viewmodel

class SendFirmwareUpdateDataCallback(
    private val model: SendCommandViewModel,
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        model.sendFirmwareUpdateDataResult.postValue(data as Int)
    }
}
