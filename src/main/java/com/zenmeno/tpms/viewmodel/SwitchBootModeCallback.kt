/*
 * Casts the reply to Int and posts it to switchFirmwareBootModeResult.
 */
package com.zenmeno.tpms.viewmodel

class SwitchBootModeCallback(
    private val model: SendCommandViewModel,
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        model.switchFirmwareBootModeResult.postValue(data as Int)
    }
}
