/*
 * An Event that carries a raw Int state; its predicates test the codes 0 to 3, so any other value
 * matches none of them.
 */
package com.belrelix.welderen.basic.event.constate

import com.belrelix.welderen.basic.event.Event

class BTConnectStateChangeEvent(val state:Int): Event(){
    fun isStateNone():Boolean{
        return  state == 0
    }
    fun isStateFail():Boolean{
        return  state == 1
    }
    fun isStateConnecting():Boolean{
        return  state == 2
    }
    fun isStateConnected():Boolean{
        return  state == 3
    }
}
