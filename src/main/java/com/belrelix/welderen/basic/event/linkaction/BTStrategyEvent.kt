package com.belrelix.welderen.basic.event.linkaction

import com.belrelix.welderen.basic.event.Event

/** reconnectCount: -1 when no reconnect is made, 0 a new connect, n the n-th reconnect. */
class BTStrategyEvent(val reconnectCount: Int, val showConnectingDlg: Boolean) : Event()
