/*
 * Wraps an Observable so that any upstream error is swapped, through HttpResponseFunc, for the
 * exception ExceptionHandle builds from it.
 */
package com.evtavo.baseres.net

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

class ErrorTransformer<T> : ObservableTransformer<Any, Any> {
    override fun apply(upstream: Observable<Any>): ObservableSource<Any> {
        HandleFuc<Any>()
        return upstream.onErrorResumeNext(HttpResponseFunc<Any>())
    }
}
