/*
 * Carries brand, function, functionId and an optional version as a CommonMessage.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.base.message.CommonMessage

class OBDFunctionInfoMessage(val brand:String,val function: String, val functionId:String,val version: String ="") :
    CommonMessage() {
}
