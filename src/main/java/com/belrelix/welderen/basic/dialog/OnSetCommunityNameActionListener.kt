/*
 * Base listener with no-op hooks; onOk receives one string, onCancel nothing.
 */
package com.belrelix.welderen.basic.dialog

abstract class OnSetCommunityNameActionListener {
    open fun onOk(s: String) {}
    open fun onCancel() {}
}
