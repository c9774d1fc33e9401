/*
 * Same unwrapping for BaseResult2: data when isOk, otherwise a RuntimeException with msg that
 * errors the stream.
 */
package com.evtavo.baseres.net

import com.evtavo.baseres.base.net.bean.BaseResult2
import io.reactivex.rxjava3.functions.Function

@Suppress("UNCHECKED_CAST")
class HandleFuc2<T : Any> : Function<BaseResult2<T>, T> {
    override fun apply(response: BaseResult2<T>): T {
        if (!response.isOk) {
            throw RuntimeException(response.msg)
        }
        return response.data
    }
}
