/*
 * Has no fields, so the posted type alone is the signal subscribers get.
 */
package com.belrelix.welderen.basic.event.obd

import com.belrelix.welderen.basic.event.Event

class VoltageChangeEvent : Event()
