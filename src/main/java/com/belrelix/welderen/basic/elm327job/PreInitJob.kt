/*
 * Sends a fixed sequence of adapter setup commands for echo, headers, spaces, memory, line feeds,
 * timeout and adaptive timing, reading after each write, then calls onResponse without checking
 * any reply. It uses a timeout of 1000, one repeat and no protocol repetition.
 */
package com.belrelix.welderen.basic.elm327job

import com.belrelix.welderen.basic.manager.ELM327Job
import com.tc.obd327.instruction.General
import com.tc.obd327.instruction.OBD

abstract class PreInitJob : ELM327Job() {

    override fun run() {
        write(General.echo(1))
        read()
        write(OBD.headers(1))
        read()
        write(OBD.printSpaces(1))
        read()
        write(General.memory(0))
        read()
        write(General.lineFeeds(1))
        read()
        write(OBD.setTimeout("62"))
        read()
        write(OBD.adaptiveTimingOff("1"))
        read()
        onResponse()
    }

    abstract fun onResponse()

    override fun getTimeout(): Int = 1000

    override fun getRepeatCount(): Int = 1

    override fun isRepeatProtocol(): Boolean = false

}
