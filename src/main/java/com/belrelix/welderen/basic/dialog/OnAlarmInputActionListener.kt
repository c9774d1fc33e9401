/*
 * Base listener with no-op hooks; onOk receives imperial, value, unit and rawValue.
 */
package com.belrelix.welderen.basic.dialog

abstract class OnAlarmInputActionListener {
    open fun onOk(imperial: Boolean, value: String,unit: String,rawValue: String) {}
    open fun onCancel() {}
}
