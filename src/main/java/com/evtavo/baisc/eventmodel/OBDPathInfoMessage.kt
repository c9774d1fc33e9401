/*
 * Carries software name, language, app type and version plus an optional device sn, as a
 * CommonMessage.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.base.message.CommonMessage

class OBDPathInfoMessage(
    val softName: String,
    val language: String,
    val appType: String,
    val softVersion: String,
    //设备的sn
    val sn:String = ""
) :
    CommonMessage() {

}
