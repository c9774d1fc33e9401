package event

import com.belrelix.welderen.basic.event.Event

/**
 * Asks the mall home tab to move its pager to [position].
 */
class MallHomeMoveTabEvent(val position: Int) : Event()
