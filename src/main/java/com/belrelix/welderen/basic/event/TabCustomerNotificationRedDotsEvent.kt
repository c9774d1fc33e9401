/*
 * An Event that carries a mutable needShow Boolean, which any receiver can reassign.
 */
package com.belrelix.welderen.basic.event

class TabCustomerNotificationRedDotsEvent(var needShow : Boolean):Event()
