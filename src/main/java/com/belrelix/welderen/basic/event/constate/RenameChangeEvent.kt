/*
 * An Event that carries one non-null code string to its subscribers.
 */
package com.belrelix.welderen.basic.event.constate

import com.belrelix.welderen.basic.event.Event

class RenameChangeEvent (val code:String):Event()
