package com.example.home_bbs_module.message

import com.belrelix.welderen.basic.event.Event

/** Set the visibility of post id (1 public, 2 private); posted as an event once done. */
class SetDynamicStates(var id: Long, var type: Int) : Event()
