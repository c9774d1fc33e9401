/*
 * An Event that carries one non-null vin string to its subscribers.
 */
package com.belrelix.welderen.basic.event

class VinscanEvent(val vin : String):Event()
