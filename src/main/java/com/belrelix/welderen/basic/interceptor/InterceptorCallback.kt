/*
 * Callback base whose handlers all default to doing nothing, so subclasses override only the
 * events they need.
 */
package com.belrelix.welderen.basic.interceptor

import android.view.View

abstract class InterceptorCallback {
    open fun onEnterCheckMode() {}
    open fun onDiagAutoSearch() {}
    open fun onDeviceNotDetected(v: View?) {}
    open fun onDeviceNotSupported(v: View?) {}
    open fun onFirmwareAbnormal(v: View?) {}
    open fun onDpnUnknown(v: View?) {}

}
