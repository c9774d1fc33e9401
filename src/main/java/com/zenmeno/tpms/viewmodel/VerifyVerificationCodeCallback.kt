/*
 * Casts the reply to Int and posts it to verifyVerificationCodeResult.
 */
package com.zenmeno.tpms.viewmodel

class VerifyVerificationCodeCallback(
    private val model: SendCommandViewModel,
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        model.verifyVerificationCodeResult.postValue(data as Int)
    }
}
