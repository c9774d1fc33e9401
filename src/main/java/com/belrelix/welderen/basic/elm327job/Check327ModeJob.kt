/*
 * Sends the version query once, takes the first item of the reply, logs it and passes it, possibly
 * null, to the subclass through onResponse.
 */
package com.belrelix.welderen.basic.elm327job

import com.belrelix.welderen.basic.manager.ELM327Job
import com.belrelix.welderen.basic.util.ELMLog
import com.tc.obd327.instruction.General

abstract class Check327ModeJob : ELM327Job() {
    override fun run() {
        write(General.print327version)
        val getVer = getFirstItemValue(read())
        ELMLog.log("Check327ModeJob result = " + getVer)
        onResponse(getVer)
    }

    abstract fun onResponse(result: String?)
}
