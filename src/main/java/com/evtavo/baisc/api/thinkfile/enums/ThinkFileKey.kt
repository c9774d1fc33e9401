/*
 * Pairs each string key with the class its value is expected to have. Only CUSTOMER expects a type
 * other than String.
 */
package com.evtavo.baisc.api.thinkfile.enums

import com.evtavo.baisc.api.mine.bean.CustomerInfoBean

enum class ThinkFileKey(val value: String, val clazz: Class<*>) {
    BRAND("brand", String::class.java),
    MODEL("model", String::class.java),
    YEAR("year", String::class.java),
    CUSTOMER("customer", CustomerInfoBean::class.java),
}
