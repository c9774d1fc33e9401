package com.evtavo.diagnosebase.bean.net

/**
 * The gateway's answer to a query of the engine's online database (QueryZipByKey): per condition whether a zip is held,
 * the table's version and the version inside its package.
 */
class QueryZipResponse : BaseResponse() {
    var zipResultFlags: BooleanArray? = null
    var version: String? = null
    var inpackageVer: String? = null

    val isFailed: Boolean
        get() = !isSuccess()
}
