/*
 * Holds one page of goods decoded with kotlinx.serialization, with each goods item and its
 * channels as nested types. Every property has a default, so a key missing from the input decodes
 * to zero, an empty string or an empty list instead of failing. All three types also implement
 * java.io.Serializable, so they can go through Java serialization too.
 */
package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

/**
 * Page fields are kept exactly as decoded; nothing here checks them against list.
 */
@Serializable
data class HotGoodsBean(
    val last_page: Int = 0,
    val list: List<Item0> = ArrayList(),
    val page: Int = 0,
    val size: Int = 0,
    val total: Int = 0
) : java.io.Serializable {
    /**
     * Prices are kept as Strings, while counts and flags such as is_hot are Ints.
     */
    @Serializable
    data class Item0(
        val add_sales: Int = 0,
        val channels: List<Channel> = ArrayList(),
        val currency: String = "",
        val currency_unit: String = "",
        val delist_time: Int = 0,
        val goods_banner: List<String> = ArrayList(),
        val goods_cover: String = "",
        val goods_detail: String = "",
        val id: Int = 0,
        val integral: Int = 0,
        val is_hot: Int = 0,
        val is_send: Int = 0,
        val label: List<String> = ArrayList(),
        val limit_quantity: Int = 0,
        val name: String = "",
        val number_integral: Int = 0,
        val origin_price: String = "",
        val pay_price: String = "",
        val sales: Int = 0,
        val shop_id: Int = 0,
        val sku: String = "",
        val sub_title: String = "",
        val updated_at: String = "",
        val user_group_id: List<String> = ArrayList(),
        val vip_price: String = "",
        val weight: Int = 0
    ): java.io.Serializable {
        /**
         * Channel is nested in Item0, and each of its properties has its own default.
         */
        @Serializable
        data class Channel(
            val id: Int = 0,
            val name: String = "",
            val slug: String = ""
        ): java.io.Serializable
    }
}
