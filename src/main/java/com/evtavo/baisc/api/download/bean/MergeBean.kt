/*
 * Mutable record of an id, SKU and two prices, serializable by Kotlin and Java serialization.
 */
package com.evtavo.baisc.api.download.bean

@kotlinx.serialization.Serializable
class MergeBean : java.io.Serializable {
    var id: Int = 0
    var sku: String = ""
        get() = field ?: ""
    /**
     * Null may be stored, but reads return an empty string instead.
     */
    var pay_price: String? = null
        get() = field ?: ""
    var origin_price: String? = null
        get() = field ?: ""
}
