/*
 * An Event with no payload; its empty constructor and class body add nothing.
 */
package com.belrelix.welderen.basic.event.constate

import com.belrelix.welderen.basic.event.Event

class autoDiagnoseConnectEvent (): Event(){}
