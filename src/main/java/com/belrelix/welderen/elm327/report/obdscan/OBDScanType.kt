/*
 * Holds a nullable list of OBDScanItem entries as dtcs, which stays null until assigned.
 */
package com.belrelix.welderen.elm327.report.obdscan

class OBDScanType {
    var dtcs: ArrayList<OBDScanItem>? = null

}
