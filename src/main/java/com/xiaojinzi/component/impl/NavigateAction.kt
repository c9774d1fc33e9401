/*
 * Holds one pending navigation outcome and delivers it when invoked. Both constructors fill the
 * same four fields, and invoke casts requestOrRef and resultOrError back to the types its chosen
 * branch expects.
 */
package com.xiaojinzi.component.impl

import com.xiaojinzi.component.error.ignore.NavigationException
import kotlin.jvm.internal.Ref

/**
 * Deferred navigation callback: index 0 delivers a success,
 * 1 a navigation error, any other value a generic error.
 */
class NavigateAction : Function0<Any?> {
    @JvmField
    val index: Int

    @JvmField
    val callback: Callback?

    @JvmField
    val requestOrRef: Any?

    @JvmField
    val resultOrError: Any?

    constructor(callback: Callback?, ref: Ref.ObjectRef<*>, error: Exception, index: Int) {
        // The caller's index must fit invoke's casts: index 1 needs a NavigationException here,
        // and index 0 would cast the ref to RouterRequest and fail.
        this.index = index
        this.callback = callback
        this.requestOrRef = ref
        this.resultOrError = error
    }

    /**
     * Index is fixed at 0, so invoke always takes the success branch, with request and result cast
     * back to their own types.
     */
    constructor(request: RouterRequest, callback: Callback?, result: RouterResult) {
        this.index = 0
        this.requestOrRef = request
        this.callback = callback
        this.resultOrError = result
    }

    override fun invoke(): Any? {
        return when (index) {
            0 -> `NavigatorImpl$navigate$1`.onNavigateSuccess(
                requestOrRef as RouterRequest,
                callback,
                resultOrError as RouterResult,
            )
            1 -> `NavigatorImpl$navigate$1`.onNavigateNavigationError(
                callback,
                requestOrRef as Ref.ObjectRef<*>,
                resultOrError as NavigationException,
            )
            else -> `NavigatorImpl$navigate$1`.onNavigateError(
                callback,
                requestOrRef as Ref.ObjectRef<*>,
                resultOrError as Exception,
            )
        }
    }
}
