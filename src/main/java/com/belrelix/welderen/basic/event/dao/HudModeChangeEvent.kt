/*
 * Event carrying a hud mode value, defaulting to 0 when omitted.
 */
package com.belrelix.welderen.basic.event.dao

import com.belrelix.welderen.basic.event.Event

class HudModeChangeEvent(val hud: Int = 0) : Event()
