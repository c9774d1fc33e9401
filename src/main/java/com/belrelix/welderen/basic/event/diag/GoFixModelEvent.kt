/*
 * Event with no payload, so its type alone carries the meaning.
 */
package com.belrelix.welderen.basic.event.diag

import com.belrelix.welderen.basic.event.Event

class GoFixModelEvent : Event()
