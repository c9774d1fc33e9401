/*
 * Holds three counts, a MergeBean, a string and a DiagSoftList list, serializable by
 * kotlinx.serialization and java.io.
 */
package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

@Serializable
class CarIconData : java.io.Serializable {
    var allowSelectSoftSize: Int = 0
    var reset_select_number: Int = 0
    var model_select_number: Int = 0
    var softProductList: MergeBean? = null
    /**
     * Null is stored and read back as an empty string, so reads never return null.
     */
    var not_supported_high_config: String? = null
        get() = field ?: ""
        set(not_supported_high_config) {
            field = not_supported_high_config ?: ""
        }
    var list: List<DiagSoftList>? = null
}
