/*
 * Names the three request kinds a RegisterMessage can carry.
 */
package com.evtavo.baisc.eventmodel

enum class RequestType {
    REGISTER,
    VERIFICATION_CODE,
    DEVICE_ACTIVATION
}
