/*
 * License request for a device sn and software package, with optional version.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.base.message.CommonMessage

class OBDGetLicenseMessage(val sn:String,val softPackageId: String, val version: String = "") :
    CommonMessage() {

}
