/*
 * Defines a singleton diagnose sub-log type constructed with "23".
 */
package com.evtavo.baisc.api.diagnose.bean

object OutSystemFailed : DiagnoseSubLogType("23")
