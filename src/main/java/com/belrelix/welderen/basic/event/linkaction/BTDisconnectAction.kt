/*
 * Disconnect request whose initiative flag defaults to true when not given.
 */
package com.belrelix.welderen.basic.event.linkaction

import com.belrelix.welderen.basic.event.Event

class BTDisconnectAction(val initiative: Boolean = true) : Event()
