/*
 * Passes the diagnostic software result value unchanged to sendResult.
 */
package com.belrelix.welderen.df51.home.scene.messenger

fun CarInfoMessenger.sendDiagSoftResult(value: Int) =
    sendResult(value)
