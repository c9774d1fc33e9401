/*
 * Forwards a prebuilt LicenseNewBean to LicenseManager.sendResult each time run is called.
 */
package com.belrelix.welderen.basic.manager

import com.evtavo.baisc.entity.LicenseNewBean

internal class NewLicenseResultSender(
    private val manager: LicenseManager,
    private val licenseNewBean: LicenseNewBean
) {
    fun run() {
        manager.sendResult(licenseNewBean)
    }
}
