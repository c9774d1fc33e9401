/*
 * Has no fields, so the posted type alone is the signal subscribers get.
 */
package com.belrelix.welderen.basic.event

class DNDDevicesUnsearchEvent : Event()
