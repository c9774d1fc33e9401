/*
 * Lists four ways a device can connect, each with an integer code, and maps a code back to its
 * entry.
 */
package com.evtavo.baseres.entity

enum class DeviceConnectType(val value: Int) {
    DEVICE_CONNECT_TYPE_SERIAL(0),
    DEVICE_CONNECT_TYPE_USB_COM(1),
    DEVICE_CONNECT_TYPE_USB(2),
    DEVICE_CONNECT_TYPE_BLUETOOTH(3);
    companion object{
        // Unknown values fall back to USB
        fun getValue(value:Int):DeviceConnectType {
            // For codes 0 to 3, getValue(x).value equals x (3 gives BLUETOOTH); any other code
            // never throws or gives null.
            when (value) {
                0 -> return DEVICE_CONNECT_TYPE_SERIAL
                1 -> return DEVICE_CONNECT_TYPE_USB_COM
                2 -> return DEVICE_CONNECT_TYPE_USB
                3 -> return DEVICE_CONNECT_TYPE_BLUETOOTH
                else -> return DEVICE_CONNECT_TYPE_USB
            }
        }
    }
}
