/*
 * Event carrying permissions to request, an optional Boolean result callback and a force flag that
 * defaults to true.
 */
package com.belrelix.welderen.basic.event.permission

import com.belrelix.welderen.basic.event.Event

class PermissionEvent(
    val callback: ((Boolean) -> Unit)? = null,
    val permissions: Array<String>,
    val force: Boolean = true
) : Event()
