/*
 * Singleton sub-log type that passes the code "14" to DiagnoseSubLogType.
 */
package com.evtavo.baisc.api.diagnose.bean

object InOthers : DiagnoseSubLogType("14")
