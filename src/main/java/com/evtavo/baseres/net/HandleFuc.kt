/*
 * Unwraps a BaseResult in an RxJava map: returns data when isOk, else throws RuntimeException
 * carrying msg, failing the stream.
 */
package com.evtavo.baseres.net

import com.evtavo.baseres.base.net.bean.BaseResult
import io.reactivex.rxjava3.functions.Function

@Suppress("UNCHECKED_CAST")
class HandleFuc<T : Any> : Function<BaseResult<T>, T> {
    override fun apply(response: BaseResult<T>): T {
        if (!response.isOk) {
            throw RuntimeException(response.msg)
        }
        return response.data
    }
}
