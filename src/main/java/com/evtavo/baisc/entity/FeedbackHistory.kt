/*
 * Holds one mutable record of nullable text and number fields, every one defaulting to null, which
 * both kotlinx.serialization and Java object serialization can encode.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

/**
 * Since every property has a default, kotlinx decoding accepts input that omits any of them, and
 * changing a var also changes this record's equals and hashCode results.
 */
@Serializable
data class FeedbackHistory(
    var id: Long? = null,
    var model: String? = null,
    var vin: String? = null,
    var lang: String? = null,
    var vehicleType: String? = null,
    var serialNo: String? = null,
    var logType: String? = null,
    var remark: String? = null,
    var description: String? = null,
    var filePath: String? = null,
    var state: String? = null,
    var createTime: Long? = null,
    var updateTime: Long? = null,
    var readed: String? = null,
    var year: String? = null,
    var subLogType: String? = null,
): java.io.Serializable
