/*
 * Describes a nested list of fuel stations, each with its fuel prices, for JSON decoding by either
 * Gson or kotlinx.serialization; every JSON key matches its property name, so both libraries map
 * the same fields.
 */
package com.evtavo.baisc.db.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to an empty list, an empty string or
 * false.
 */
@Serializable
data class GasStationBean(
    @SerializedName("list")
    val list: List<list1> = listOf()
) {
    /**
     * Distance, duration and rating stay as text, so callers parse them before any arithmetic.
     */
    @Serializable
    data class list1(
        @SerializedName("fuelPrice")
        val fuelPrice: List<FuelPrice> = listOf(),
        @SerializedName("languageCode")
        val languageCode: String = "",
        @SerializedName("stationName")
        val stationName: String = "",
        @SerializedName("duration")
        val duration: String = "",
        @SerializedName("distance")
        val distance: String = "",
        @SerializedName("destination_addresses")
        val destination_addresses: String = "",
        @SerializedName("openNow")
        val openNow: Boolean = false,
        @SerializedName("rating")
        val rating: String = "",
    ) {
        /**
         * The price is a string, so a value such as "1.59" must be parsed before it can be
         * compared or summed.
         */
        @Serializable
        data class FuelPrice(
            @SerializedName("currencyCode")
            val currencyCode: String = "",
            @SerializedName("price")
            val price: String = "",
            @SerializedName("type")
            val type: String = "",
            @SerializedName("updateTime")
            val updateTime: String = ""
        )
    }
}
