package com.evtavo.baisc.api.diagnose.bean

/**
 * The sub-type code sent with an uploaded diagnosis log: 1x for logs taken in a diagnosis, 2x for
 * logs taken outside one.
 */
sealed class DiagnoseSubLogType(val type: String)
