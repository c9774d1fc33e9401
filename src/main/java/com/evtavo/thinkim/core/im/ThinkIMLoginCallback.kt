package com.evtavo.thinkim.core.im

/**
 * The IM login's result with the user signed in (ThinkClient.login): onSuccess gets the IM's signed-in user,
 * onError the server's code and message.
 */
interface ThinkIMLoginCallback {
    fun onSuccess(user: IUserInfo)

    fun onError(errorCode: Int, errorMsg: String)
}
