/*
 * Holds one product's listing data, serializable by both kotlinx and Java; non-list fields default
 * to empty or zero, and list fields default to null.
 */
package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

@Serializable
class Product : java.io.Serializable{

    var url: String = ""

    var original_price: Double = 0.0
    var discount_price: Double = 0.0

    var icon: String = ""

    var type: Int = 0

    var name: String = ""

    var describe: String = ""

    var cover_img: List<String>? = null

    var app_id: List<String>? = null

    var product_img: List<String>? = null

    /**
     * Both accessors turn null into an empty string, so reads never return null.
     */
    var inputIndex: String? = null
        get() = field ?: ""
        set(value) {
            field = value ?: ""
        }

}
