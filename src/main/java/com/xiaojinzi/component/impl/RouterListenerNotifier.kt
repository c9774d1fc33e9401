/*
 * Top-level hooks for router lifecycle events. Each forward function passes its arguments
 * unchanged to the notify function of the same event, and those bodies do nothing, so no call
 * through either set reaches the listener.
 */
package com.xiaojinzi.component.impl

// No-op listener callbacks.
fun notifyRequestStart(listener: RouterListener?, request: RouterRequest?) {
}

fun notifyActivityResultSuccess(listener: RouterListener?, successResult: ActivityResultRouterResult) {
}

fun notifyRequestEnd(listener: RouterListener?, request: RouterRequest?) {
}

fun notifyRouterError(listener: RouterListener?, errorResult: RouterErrorResult) {
}

fun notifyRouterSuccess(listener: RouterListener?, successResult: RouterResult) {
}

/**
 * A null listener or request is accepted and handed on as is.
 */
fun forwardRequestStart(listener: RouterListener?, request: RouterRequest?) {
	notifyRequestStart(listener, request)
}

fun forwardActivityResultSuccess(listener: RouterListener?, result: ActivityResultRouterResult) {
	notifyActivityResultSuccess(listener, result)
}

fun forwardRequestEnd(listener: RouterListener?, request: RouterRequest?) {
	notifyRequestEnd(listener, request)
}

fun forwardRouterError(listener: RouterListener?, result: RouterErrorResult) {
	notifyRouterError(listener, result)
}

fun forwardRouterSuccess(listener: RouterListener?, result: RouterResult) {
	notifyRouterSuccess(listener, result)
}
