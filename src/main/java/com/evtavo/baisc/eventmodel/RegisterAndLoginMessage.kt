package com.evtavo.baisc.eventmodel

/**
 * 注册
 */
class RegisterAndLoginMessage : UserLoginMessage(null) {
    /**
     * Starts empty rather than null; the superclass receives null.
     */
    var message: String = ""
}
