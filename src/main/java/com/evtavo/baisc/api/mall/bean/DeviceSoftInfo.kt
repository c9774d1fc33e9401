/*
 * Serializable payload whose not_free_count falls back to 0 when the input omits it.
 */
package com.evtavo.baisc.api.mall.bean

import kotlinx.serialization.Serializable

@Serializable
data class DeviceSoftInfo(val most_soft_time: SoftTimeInfo? , val other_soft_info:List<SoftItemInfo>?, val not_free_count:Int=0)
