package com.belrelix.welderen.basic.event

/**
 * Receivers can tell this event apart only by its type.
 */
class ShowShopEvent(isShow: Boolean): Event()
