/*
 * Mutable event with a manufacturer defaulting to "RESETOIL" and a required func.
 */
package com.belrelix.welderen.basic.event.diag

import com.belrelix.welderen.basic.event.Event

class ResetOilEvent(var manufacturer: String = "RESETOIL", var func: String) : Event()
