/*
 * Event carrying an sn string and an fcaState that defaults to -1.
 */
package com.belrelix.welderen.basic.event.mall

import com.belrelix.welderen.basic.event.Event

class ChangeSnListEvent(val sn: String, val fcaState: Int = -1) : Event()
