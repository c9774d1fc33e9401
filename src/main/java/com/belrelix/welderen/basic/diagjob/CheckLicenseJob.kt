/*
 * Sends the caller's command bytes together with the full command bytes, waiting up to the timeout
 * of 3000 returned by getTimeout. It then logs the reply in hex under an error-level tag and
 * passes the raw reply, possibly null, to onResponse.
 */
package com.belrelix.welderen.basic.diagjob

import android.util.Log
import com.belrelix.welderen.basic.manager.LicenseJob

abstract class CheckLicenseJob(private val cmdByteArray: ByteArray, private val totalCmdBytes: ByteArray) :
    LicenseJob() {
    override fun getTimeout(): Int = 3000

    override fun run() {
        send(
            cmdByteArray, totalCmdBytes
        )
        val rev = receive(null,true)
        Log.e("Nickel", "CheckLicenseJob data = " +  if (rev == null) null else bytesToHexString(
            rev))
        onResponse(rev)
    }
}
