/*
 * An Event that carries a single Int count and accepts any value, including zero or a negative
 * number.
 */
package com.belrelix.welderen.basic.event.constate

import com.belrelix.welderen.basic.event.Event

class autoDiagnoseEvent (val count:Int): Event(){}
