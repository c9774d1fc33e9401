/*
 * Reconnect request where showConnectingDlg stays false unless the caller sets it.
 */
package com.belrelix.welderen.basic.event.linkaction

import com.belrelix.welderen.basic.event.Event

class BTReconnectAction(val showConnectingDlg: Boolean = false) : Event()
