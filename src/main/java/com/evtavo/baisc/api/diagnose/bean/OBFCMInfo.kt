/*
 * Groups OBFCMData entries under one OBFCM string, starting with an empty list.
 */
package com.evtavo.baisc.api.diagnose.bean

import java.util.ArrayList

data class OBFCMInfo(
    var OBFCM: String? = null,//哪个ECU   10
    var data: ArrayList<OBFCMData> = ArrayList(),
)
