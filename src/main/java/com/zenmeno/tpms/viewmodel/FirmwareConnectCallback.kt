package com.zenmeno.tpms.viewmodel

class FirmwareConnectCallback(private val model: SendCommandViewModel) : (Any) -> Unit {
    override fun invoke(data: Any) {
        // The reply is the pair (status, code): the code is kept for the verify command before the status is posted.
        @Suppress("UNCHECKED_CAST")
        val pair = data as Pair<Int, String>
        model.verificationCode = pair.second
        model.firmwareConnectResult.postValue(pair.first)
    }
}
