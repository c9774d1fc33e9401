/*
 * An Event that carries a needShow Boolean; the var flag stays writable after the event is posted.
 */
package com.belrelix.welderen.basic.event

class TabDynamicRedDotsEvent(var needShow : Boolean):Event()
