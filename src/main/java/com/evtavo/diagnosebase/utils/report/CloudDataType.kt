/*
 * Maps string codes to data categories.
 */
package com.evtavo.diagnosebase.utils.report

enum class CloudDataType(val type: String) {
    BASE_INFO_TYPE("1"),
    SYSTEM_INFO_TYPE("2"),
    VEHICLE_INFO_TYPE("3");

    companion object {
        /**
         * Linear match on type; an unknown code such as "9" falls back to BASE_INFO_TYPE.
         */
        fun toEnum(type: String): CloudDataType {
            for (cloudDataType in values()) {
                if (cloudDataType.type == type) {
                    return cloudDataType
                }
            }
            return BASE_INFO_TYPE
        }
    }
}
