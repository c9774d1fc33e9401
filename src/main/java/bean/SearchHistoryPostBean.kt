/*
 * An Event subclass carrying one mutable info string.
 */
package bean

import com.belrelix.welderen.basic.event.Event

data class SearchHistoryPostBean(var info: String):Event()
