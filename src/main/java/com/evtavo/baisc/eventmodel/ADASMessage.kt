/*
 * Mutable message holding an ADAS request type plus file data, activation state, credentials and
 * an activation code.
 */
package com.evtavo.baisc.eventmodel

class ADASMessage(var actionType: ActionType) {

    var adasFileData : String? = null

    var isActivated : Boolean = false

    var sn = ""
    var pwd = ""
    var activateMsg: Int = 0

    /**
     * Picks which of the two requests the message stands for.
     */
    enum class ActionType {
        GET_ADAS_FILE,
        ACTIVATE_ADAS
    }
}
