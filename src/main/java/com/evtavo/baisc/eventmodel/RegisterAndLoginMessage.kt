package com.evtavo.baisc.eventmodel

/**
 * 注册
 */
class RegisterAndLoginMessage : UserLoginMessage() {
    /**
     * Starts empty rather than null.
     */
    var message: String = ""
}
