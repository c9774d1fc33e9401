/*
 * Has exactly two constants, TYPE_ACTIVATION and TYPE_IPADDRESS, with no extra data.
 */
package com.evtavo.baisc.eventmodel

//激活请求的类型
enum class ActivationMessageRequestType {
    TYPE_ACTIVATION,
    TYPE_IPADDRESS
}
