/*
 * Singleton sub-log type that passes the code "11" to DiagnoseSubLogType.
 */
package com.evtavo.baisc.api.diagnose.bean

object InConsultError : DiagnoseSubLogType("11")
