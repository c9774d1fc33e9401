/*
 * Defines a singleton diagnose sub-log type constructed with "22".
 */
package com.evtavo.baisc.api.diagnose.bean

object OutSpecialFunctions : DiagnoseSubLogType("22")
