package com.zenmeno.tpms.viewmodel

class FirmwareConnectCallback(private val model: SendCommandViewModel) : (Any) -> Unit {
    override fun invoke(data: Any) {
        // A non-Int reply posts null rather than throwing.
        model.firmwareConnectResult.postValue(data as? Int)
    }
}
