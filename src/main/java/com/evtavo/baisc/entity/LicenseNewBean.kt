/*
 * Mutable result holder: code defaults to 200, and dLicense may be null.
 */
package com.evtavo.baisc.entity

class LicenseNewBean(
    var data:String = "",
    var dLicense:HashMap<String,String>? = null,
    var code:Int = 200,
    var message:String = "",
    var isLocal:Boolean = false,
    var state:Int = 0
)
