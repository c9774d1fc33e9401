/*
 * Event object carrying a needShow flag, which defaults to false.
 */
package bean

import com.belrelix.welderen.basic.event.Event

class ClosePurchasedBean(val needShow: Boolean = false) : Event()
