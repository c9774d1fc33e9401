/*
 * Casts the reply to Int and posts it to sendMD5VerifyResult.
 */
package com.zenmeno.tpms.viewmodel

class SendMD5VerifyCallback(
    private val model: SendCommandViewModel,
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        model.sendMD5VerifyResult.postValue(data as Int)
    }
}
