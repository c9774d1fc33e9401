/*
 * Login message that adds a text field for the error.
 */
package com.evtavo.baisc.eventmodel

class LoginMessage : UserLoginMessage() {
    /**
     * 错误信息
     */
    var message: String = ""
}
