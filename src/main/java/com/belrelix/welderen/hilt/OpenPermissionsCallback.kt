/*
 * Gathers the granted and denied lists from the permission callbacks, and trigger() decides the
 * outcome each time one arrives. In forced mode, it waits until both lists together cover every
 * requested permission. It then opens system settings for the denied ones, or reports true if none
 * were denied. In non-forced mode, every callback reports at once whether nothing has been denied
 * so far.
 */
package com.belrelix.welderen.hilt

import com.hjq.permissions.OnPermissionCallback

class OpenPermissionsCallback(
    val force: Boolean,
    private val permissionsToRequest: Array<String>,
    private val scene: MainScene,
    private val callback: ((Boolean) -> Unit)?
): OnPermissionCallback {

    private var granted: List<String>? = null
    private var denied: List<String>? = null

    private fun trigger() {
        val grantedCount = granted?.size?: 0
        val deniedCount = denied?.size?: 0
        if (force) {
            val requestedCount = permissionsToRequest.size
            // Example: 3 requested, onGranted brings 2 → 2+0<3, wait; onDenied brings 1 → 3≥3 and
            // denied>0, so open settings.
            if (grantedCount + deniedCount >= requestedCount) {
                if (deniedCount > 0) {
                    scene.jumpToSysPermissions(denied!!)
                } else {
                    callback?.invoke(true)
                }
            }
        } else {
            // This can run once per callback, so the callback may be invoked twice.
            callback?.invoke(deniedCount == 0)
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        this.denied = permissions
        trigger()
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        this.granted = permissions
        trigger()
    }
}
