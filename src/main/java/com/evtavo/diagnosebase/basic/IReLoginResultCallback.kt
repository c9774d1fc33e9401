package com.evtavo.diagnosebase.basic

/** Result of a login asked for while diagnosing. */
interface IReLoginResultCallback {
    fun loginSuccess(arg0: Any?)
    fun loginFailure(arg0: Any?)
}
