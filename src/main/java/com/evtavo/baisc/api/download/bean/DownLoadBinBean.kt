/*
 * Kotlinx-serializable download record; every field has a default, so keys missing from the input
 * decode to empty strings or false.
 */
package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

@Serializable
data class DownLoadBinBean(
    var version: String = "",
    var license: String = "",
    var downloadUrl: String = "",
    var remark: String = "",
    var upgradesAvailable: Boolean = false,
)
