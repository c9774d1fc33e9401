/*
 * Runs the adapter setup sequence with one repeat and no protocol repeat: echo, headers, spaces,
 * memory, line feeds, a 62 timeout and the adaptive timing command, reading a reply after each. If
 * any of the first five replies was non-null and setAutoProtecol returns true, the protocol from
 * LinkManager.get327DPN is set before onResponse is called.
 */
package com.belrelix.welderen.basic.elm327job

import com.belrelix.welderen.basic.manager.ELM327Job
import com.belrelix.welderen.basic.manager.LinkManager
import com.tc.obd327.instruction.General
import com.tc.obd327.instruction.OBD

abstract class ELM327PreJob : ELM327Job() {
    var preInitSuccess = false
    override fun run() {
        write(General.echo(1)); val echoReply = read()
        write(OBD.headers(1)); val headersReply = read()
        write(OBD.printSpaces(1)); val spacesReply = read()
        write(General.memory(0)); val memoryReply = read()
        write(General.lineFeeds(1)); val lineFeedsReply = read()
        // The replies to the timeout and adaptive timing commands are read but play no part in
        // preInitSuccess.
        write(OBD.setTimeout("62")); read()
        write(OBD.adaptiveTimingOff("1")); read()
        // Any reply to the first five settings counts as a working adapter
        preInitSuccess = echoReply != null || headersReply != null || spacesReply != null || memoryReply != null || lineFeedsReply != null
        // setAutoProtecol is evaluated first and so runs even when preInitSuccess is false; a
        // subclass can return false to skip setting the stored protocol.
        if (setAutoProtecol() && preInitSuccess) {
            write(OBD.setProtocol(LinkManager.get327DPN()))
            read()
        }
        onResponse()
    }

    abstract fun onResponse()

    override fun getRepeatCount(): Int = 1

    override fun isRepeatProtocol(): Boolean = false

    open fun setAutoProtecol(): Boolean = true
}
