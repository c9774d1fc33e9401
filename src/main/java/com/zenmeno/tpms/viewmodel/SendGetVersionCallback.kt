/*
 * Casts the reply to TpmsVersionInfo and posts it to tpmsVersionResult; a reply of any other type
 * throws.
 */
package com.zenmeno.tpms.viewmodel

import com.zenmeno.tpms.entity.TpmsVersionInfo

class SendGetVersionCallback(
    private val model: SendCommandViewModel,
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        model.tpmsVersionResult.postValue(data as TpmsVersionInfo)
    }
}
