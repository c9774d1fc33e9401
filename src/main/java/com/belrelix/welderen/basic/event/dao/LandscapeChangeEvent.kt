/*
 * Event carrying the langscape value, defaulting to 0 when omitted.
 */
package com.belrelix.welderen.basic.event.dao

import com.belrelix.welderen.basic.event.Event

class LandscapeChangeEvent(val langscape: Int = 0) : Event()
