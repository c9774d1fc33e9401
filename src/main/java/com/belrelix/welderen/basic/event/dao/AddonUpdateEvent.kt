/*
 * Event that carries only the softPackId of an addon being updated.
 */
package com.belrelix.welderen.basic.event.dao

import com.belrelix.welderen.basic.event.Event

class AddonUpdateEvent(val softPackId: String) : Event()
