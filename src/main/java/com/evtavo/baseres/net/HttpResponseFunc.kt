/*
 * For onErrorResumeNext: maps any throwable through ExceptionHandle and re-emits the result as an
 * error, so the stream still fails.
 */
package com.evtavo.baseres.net

import com.evtavo.baseres.handle.ExceptionHandle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class HttpResponseFunc<T : Any> : Function<Throwable, Observable<T>> {
    override fun apply(t: Throwable): Observable<T> {
        val exception = ExceptionHandle.Instance.handleException(t)
        return Observable.error(exception)
    }

}
