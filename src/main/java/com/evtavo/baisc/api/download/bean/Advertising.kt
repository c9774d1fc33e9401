/*
 * Plain advertising record that both kotlinx.serialization and Java serialization accept; text
 * fields default to empty, numbers to 0 and lists to null.
 */
package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

@Serializable
class Advertising : java.io.Serializable {
    var title: String = ""
    var url: String = ""
    var timing: Int = 0
    var type: Int = 0
    var app_id: List<String>? = null
    var img: List<String>? = null
    var sn_segment: List<String>? = null
    var route_type: Int = 0
    var duration: Int = 0
    var interval: Int = 0
}
