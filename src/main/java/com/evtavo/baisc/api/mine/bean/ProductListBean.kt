/*
 * Holds one product record as mutable properties, each defaulting to zero or an empty string, so
 * decoding still yields a complete object when JSON keys are missing.
 */
package com.evtavo.baisc.api.mine.bean

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Marked for kotlinx serialization and also implements java.io.Serializable; because every
 * parameter has a default, Kotlin also generates a no-argument constructor.
 */
@Serializable
data class ProductListBean(
    var id: Int = 0,
    var order_no: String = "",
    var product_id: String = "",
    var serial_no: String = "",
    var currency_id: String = "",
    var product_type: Int = 0,
    var num: Int = 0,
    var icon_url: String = "",
    var pay_price: String = "",
    var diag_price: String = "",
    var soft_package_id: String = "",
    @SerializedName("soft_name")
    var soft_name: String = "",
    var softId: String = "",
) : java.io.Serializable
