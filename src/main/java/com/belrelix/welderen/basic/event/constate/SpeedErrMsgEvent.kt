/*
 * An Event that hides its Int code behind three predicates, which compare it with the companion
 * constants 1 to 3.
 */
package com.belrelix.welderen.basic.event.constate

import com.belrelix.welderen.basic.event.Event

class SpeedErrMsgEvent(private val code:Int): Event(){
    fun isBtErr():Boolean{
        return code == btErr
    }
    fun isFirmwareErr():Boolean{
        return code == firmwareErr
    }
    fun isDPNErr():Boolean{
        return code == dpnErr
    }
    /**
     * Any other code, such as 0, makes every predicate return false.
     */
    companion object{
        val btErr = 1
        val firmwareErr = 2
        val dpnErr = 3
    }

}
