/*
 * Event carrying a panelId, which defaults to 0 when omitted.
 */
package com.belrelix.welderen.basic.event.dao

import com.belrelix.welderen.basic.event.Event

class DashboardChangeEvent(val panelId: Long = 0) : Event()
