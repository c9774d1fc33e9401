package com.evratix.common.bean

import com.evtavo.baisc.api.diagnose.bean.ImReadinessItemData

/**
 * One ECU mode of an [ImReadinessBean]: its name and its monitors, each with a value "1" ready, "2" not ready or
 * "0" not supported.
 */
class ImReadinessData {
    var ecumode: String = ""
    var imdata: List<ImReadinessItemData> = ArrayList()
}
