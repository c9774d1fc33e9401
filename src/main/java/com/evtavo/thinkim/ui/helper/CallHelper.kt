package com.evtavo.thinkim.ui.helper

import com.evtavo.thinkim.core.im.bean.ThinkIMUser

/**
 * Holds process-wide mutable state for the current call, shared by every caller.
 */
object CallHelper {
    var callRemoteUser: ThinkIMUser? = null
    var callStatus = 0
    var callConversationId = ""
}
