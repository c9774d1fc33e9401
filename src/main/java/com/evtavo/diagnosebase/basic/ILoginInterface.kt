package com.evtavo.diagnosebase.basic

/** Login asked for while diagnosing (DiagnoseCreate.login injects it; com.evtavo.LoginFunction implements it). */
interface ILoginInterface {
    fun login(resultCallback: IReLoginResultCallback?)
}
