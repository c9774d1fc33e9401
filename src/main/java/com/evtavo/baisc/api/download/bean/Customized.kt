/*
 * Three mutable strings, empty by default, serializable by both kotlinx and Java.
 */
package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

@Serializable
class Customized : java.io.Serializable {
    var cc: String = ""
    var device_sn: String = ""
    var token: String = ""
}
