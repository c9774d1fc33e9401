package com.belrelix.welderen.basic.event

/**
 * Receivers read isShow to tell whether to show or hide the shop.
 */
class ShowShopEvent(val isShow: Boolean): Event()
