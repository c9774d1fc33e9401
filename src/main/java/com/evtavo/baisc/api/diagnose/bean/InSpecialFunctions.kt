/*
 * Singleton sub-log type that passes the code "12" to DiagnoseSubLogType.
 */
package com.evtavo.baisc.api.diagnose.bean

object InSpecialFunctions : DiagnoseSubLogType("12")
