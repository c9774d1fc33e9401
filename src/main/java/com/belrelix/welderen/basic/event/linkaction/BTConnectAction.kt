/*
 * Connect request with a name, nullable address and dialog flag, default off.
 */
package com.belrelix.welderen.basic.event.linkaction

import com.belrelix.welderen.basic.event.Event

class BTConnectAction(val name: String, val address: String?, val showConnectingDlg: Boolean = false) :
    Event()
