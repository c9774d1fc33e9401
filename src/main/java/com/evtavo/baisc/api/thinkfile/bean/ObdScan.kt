/*
 * Groups the pending, comfirmed and permanent DTC sets of an OBD scan, each nullable.
 */
package com.evtavo.baisc.api.thinkfile.bean

data class ObdScan(var pending: ObdScanDtcBean?,var comfirmed: ObdScanDtcBean?,var permanent: ObdScanDtcBean?)
