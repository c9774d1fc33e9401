/*
 * Mutable result holder whose request type starts as TYPE_ACTIVATION but may be set to null.
 */
package com.evtavo.baisc.eventmodel

class ActivationMessage {
    //是否成功
    var isSuccess = false
    var message: String? = null
    var requestType: ActivationMessageRequestType? = ActivationMessageRequestType.TYPE_ACTIVATION //默认激活
}
