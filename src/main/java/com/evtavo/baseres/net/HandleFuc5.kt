/*
 * Same unwrapping for BaseResult3: data when isOk, otherwise a RuntimeException with msg that
 * errors the stream.
 */
package com.evtavo.baseres.net

import com.evtavo.baseres.base.net.bean.BaseResult3
import io.reactivex.rxjava3.functions.Function

@Suppress("UNCHECKED_CAST")
class HandleFuc5<T : Any> : Function<BaseResult3<T>, T> {
    override fun apply(response: BaseResult3<T>): T {
        if (!response.isOk) {
            throw RuntimeException(response.msg)
        }
        return response.data
    }
}
