/*
 * Data subtype that wraps one OBDScan in a private constructor property.
 */
package com.belrelix.welderen.elm327.report.obdscan

import com.belrelix.welderen.elm327.report.Data

class OBDScanData(private var obdScan: OBDScan) : Data()
