/*
 * Defines a singleton diagnose sub-log type constructed with "21".
 */
package com.evtavo.baisc.api.diagnose.bean

object OutConsultError : DiagnoseSubLogType("21")
