package com.evtavo.baseres.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * 商家信息
 */
@Serializable
data class MerchantInfo(
    @SerializedName("address")
    var address: String = "",// 商家地址
    @SerializedName("phone_number")
    var phoneNumber: String = "",// 商家联系电话
    @SerializedName("shop_name")
    var shopName: String = "",// 商家名称
    @SerializedName("logo_id")
    var logo_id: String = ""// 商家logo id
)
