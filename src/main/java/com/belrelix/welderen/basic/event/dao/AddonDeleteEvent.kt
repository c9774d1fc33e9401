/*
 * Event that carries only the softPackId of an addon being deleted.
 */
package com.belrelix.welderen.basic.event.dao

import com.belrelix.welderen.basic.event.Event

class AddonDeleteEvent(val softPackId: String) : Event()
