/*
 * Defines a singleton diagnose sub-log type constructed with "24".
 */
package com.evtavo.baisc.api.diagnose.bean

object OutOthers:DiagnoseSubLogType("24")
