package com.evtavo.baisc.api.diagnose.bean

/**
 * What a diagnosis log file (.dat) says of itself: read from its encrypted header and tail by
 * DiagnoseLogInfoSearchUtil.analysisFile.
 */
class DiagnoseLogFileInfo {
    var filename: String = ""
    var fullFilePath: String = ""
    var createDate: Long = 0
    var vehicleSoftname: String = ""
    var deviceSN: String = ""
    var make: String = ""
    var model: String = ""
    var year: String = ""
    var VIN: String = ""

    /** The zip a log group is packed into for upload (DiagnoseLogAutoUploadTask). */
    var zipFilePath: String = ""
}
