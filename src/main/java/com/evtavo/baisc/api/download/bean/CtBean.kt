/*
 * Immutable kotlinx-serializable record of five non-null string fields.
 */
package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

@Serializable
data class CtBean(val createTime: String, val dgCc: String, val dgToken: String, val sn: String, val updateTime: String)
