/*
 * Holds one order record decoded with kotlinx.serialization, where snake_case keys map to
 * camelCase properties through SerialName. Because every property has a default, a key absent from
 * the input decodes to zero, an empty string or an empty list.
 */
package com.evtavo.baisc.api.mall.bean

import kotlinx.serialization.SerialName

/**
 * Also implementing java.io.Serializable lets the same object go to APIs that need Java
 * serialization.
 */
@kotlinx.serialization.Serializable
data class OrderBean(
    @SerialName("client_type")
    var clientType: Int = 0,
    @SerialName("created_at")
    var createdAt: String = "",
    @SerialName("device_sn")
    var deviceSn: String = "",
    var id: Int = 0,
    @SerialName("is_renewal")
    var isRenewal: Int = 0,
    @SerialName("order_no")
    var orderNo: String = "",
    @SerialName("pay_price")
    var payPrice: Double = 0.0,
    @SerialName("pay_type")
    var payType: Int = 0,
    var point: Int = 0,
    @SerialName("product_info")
    var productInfo: List<ProductInfo> = listOf(),
    @SerialName("soft_type")
    var softType: Int = 0,
    var status: Int = 0,
    @SerialName("total_price")
    var totalPrice: Double = 0.0,
    @SerialName("updated_at")
    var updatedAt: String = "",
    @SerialName("user_id")
    var userId: Int = 0
): java.io.Serializable {
    /**
     * One entry of productInfo, listing the price and soft identifiers of a purchased item.
     */
    @kotlinx.serialization.Serializable
    data class ProductInfo(
        var price: Double = 0.0,
        @SerialName("soft_id")
        var softId: Int = 0,
        @SerialName("soft_name")
        var softName: String = "",
    ): java.io.Serializable
}
