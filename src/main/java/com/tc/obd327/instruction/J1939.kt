/*
 * Exposes J1939 AT command texts as constants and as lambdas that splice their argument into the
 * string without any checking.
 */
package com.tc.obd327.instruction

import kotlin.jvm.JvmField

object J1939 {

    @JvmField
    val setDataFormat: (String) -> String = {
        "AT J$it"
    }

    @JvmField
    val headerFormat: (Int) -> String = {
        "AT JHF$it"
    }

    @JvmField
    val monitorDM1Msg = "AT DM1"

    @Deprecated("")
    @JvmField
    val setATSTTimeoutMultiplier = { multiplier: Int ->
        "AT JTM$multiplier"
    }

    @JvmField
    val monitorPGN = { pgn: String ->
        "AT MP $pgn"
    }

    /**
     * The two arguments are joined by single spaces, so ("FECA", 2) yields "AT MP FECA 2".
     */
    @JvmField
    val monitorPGNAndGetMsg = { pgn: String, responseSize: Int ->
        "AT MP $pgn $responseSize"
    }

}
