/*
 * An Event with an optional pid, current and limit values that default to 0, and an alarm flag
 * that defaults to true.
 */
package com.belrelix.welderen.basic.event.alarm

import com.belrelix.welderen.basic.event.Event

class AlarmChangeEvent (val pid:String? = null,val currentValue:Int = 0,val limitValue:Int = 0, val alarm:Boolean = true):
    Event()
