/*
 * Collects general AT command texts: fixed strings for commands without arguments, and lambdas
 * that append their argument to a fixed prefix, with or without a space. Arguments are inserted
 * verbatim, so their format and range are left to the caller. @JvmField lets Java callers read
 * each one as a plain static field.
 */
package com.tc.obd327.instruction

import kotlin.jvm.JvmField

object OBD {

    /**
     * The mode follows "AT AT" with no space, so "1" yields "AT AT1".
     */
    @JvmField
    val adaptiveTimingOff = { mode: String ->
        "AT AT$mode"
    }

    @JvmField
    val allowLongMsg = "AT AL"

    @Deprecated("")
    @JvmField
    val automaticallyReceive = "AT AR"

    @Deprecated("")
    @JvmField
    val bufferDump = "AT BD"

    @Deprecated("")
    @JvmField
    val bypassInitializationSequence = "AT BI"

    @Deprecated("")
    @JvmField
    val describeCurrentProtocol = "AT DP"

    @Deprecated("")
    @JvmField
    val describeCurrentProtocolByNumber = "AT DPN"

    /**
     * The Int is appended directly, so 0 gives "AT H0" and 1 gives "AT H1"; any other value is
     * passed through unchanged.
     */
    @JvmField
    val headers = { state: Int ->
        "AT H$state"
    }

    @Deprecated("")
    @JvmField
    val monitorAll = "AT MA"

    @Deprecated("")
    @JvmField
    val monitorReceiver = { hh: String ->
        "AT MR $hh"
    }

    @Deprecated("")
    @JvmField
    val monitorTransmitter = { hh: String ->
        "AT MT $hh"
    }

    @JvmField
    val normalLengthMsg = "AT NL"

    @Deprecated("")
    @JvmField
    val protocolClose = "AT PC"

    @JvmField
    val responses = { state: Int ->
        "AT R$state"
    }

    @Deprecated("")
    @JvmField
    val setReceiveAddress = { hh: String ->
        "AT RA $hh"
    }

    @JvmField
    val printSpaces = { state: Int ->
        "AT S$state"
    }

    /**
     * The header text follows a single space, for example "7DF" gives "AT SH 7DF".
     */
    @JvmField
    val setRequestMsgHeader = { header: String ->
        "AT SH $header"
    }

    @Deprecated("")
    @JvmField
    val setProtocol = { protocol: String ->
        "AT SP $protocol"
    }

    @Deprecated("")
    @JvmField
    val setReceiveAddress2 = { hh: String ->
        "AT SR $hh"
    }

    @Deprecated("")
    @JvmField
    val searchOrderJ1978 = "AT SS"

    @Deprecated("")
    @JvmField
    val setTimeout = { hh: String ->
        "AT ST $hh"
    }

    @JvmField
    val setTesterAddress = { hh: String ->
        "AT TA $hh"
    }

    @Deprecated("")
    @JvmField
    val tryProtocol = { protocol: String ->
        "AT TP $protocol"
    }


}
