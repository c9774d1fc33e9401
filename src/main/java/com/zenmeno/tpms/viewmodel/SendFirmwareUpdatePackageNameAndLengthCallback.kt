/*
 * Casts the reply to Int and posts it to sendFirmwareUpdatePackageNameAndLengthResult for
 * observers.
 */
package com.zenmeno.tpms.viewmodel

class SendFirmwareUpdatePackageNameAndLengthCallback(
    private val model: SendCommandViewModel,
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        model.sendFirmwareUpdatePackageNameAndLengthResult.postValue(data as Int)
    }
}
