/*
 * An Event that carries a device name, an address and an autoConnect flag, all non-null.
 */
package com.belrelix.welderen.basic.event

class DNDDevicesFoundEvent(val name:String,val address:String,val autoConnect:Boolean) : Event()
