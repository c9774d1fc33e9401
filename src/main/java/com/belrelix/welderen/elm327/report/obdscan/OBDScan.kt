/*
 * Groups three optional OBDScanType slots, pending, permanent and comfirmed, each null at first.
 */
package com.belrelix.welderen.elm327.report.obdscan

class OBDScan {
    var pending: OBDScanType? = null
    var permanent: OBDScanType? = null
    var comfirmed: OBDScanType? = null

}
