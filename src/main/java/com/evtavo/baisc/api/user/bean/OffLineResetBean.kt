package com.evtavo.baisc.api.user.bean

import kotlinx.serialization.Serializable

/**
 * Offline free-software record kept by LocalScanPlusTypeUtil: the ids made free and the day the offer ends (yyyy-MM-dd).
 */
@Serializable
data class OffLineResetBean(
    var free_time: String = "",
    var freeSoftIDList: ArrayList<String> = arrayListOf()
)
