/*
 * Serializable paged result: nullable SoftProductInfo records, plus four page counters that each
 * default to zero.
 */
package com.evtavo.baisc.api.mall.bean

import kotlinx.serialization.Serializable

@Serializable
data class ForYouInfo(
    val records: List<SoftProductInfo>?,
    val total: Int=0,
    val size: Int=0,
    val current: Int=0,
    val pages: Int=0,
)
