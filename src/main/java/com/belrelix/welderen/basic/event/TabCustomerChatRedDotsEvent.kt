/*
 * An Event that carries a needShow flag; because it is a var, a receiver can change it after the
 * event is posted.
 */
package com.belrelix.welderen.basic.event

class TabCustomerChatRedDotsEvent(var needShow : Boolean):Event()
