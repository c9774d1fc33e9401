/*
 * An Event subtype with no fields, told apart only by type.
 */
package com.evtavo.baisc.entity

import com.belrelix.welderen.basic.event.Event

class TokenFaultBean : Event() {
}
