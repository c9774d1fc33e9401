/*
 * Singleton sub-log type that passes the code "13" to DiagnoseSubLogType.
 */
package com.evtavo.baisc.api.diagnose.bean

object InSystemFailed : DiagnoseSubLogType("13")
