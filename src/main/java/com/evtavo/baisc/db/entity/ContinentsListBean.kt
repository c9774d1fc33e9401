/*
 * Models a list of continents, each holding its countries, for decoding with either Gson, which
 * reads the @SerializedName keys, or kotlinx.serialization. Every property has an empty default,
 * so a bare instance can be built without arguments.
 */
package com.evtavo.baisc.db.entity

import com.google.gson.annotations.SerializedName

@kotlinx.serialization.Serializable
data class ContinentsListBean(
    @SerializedName("list")
    var list: ArrayList<ContinentBean> = arrayListOf()
) {

    @kotlinx.serialization.Serializable
    data class ContinentBean(
        @SerializedName("country")
        var country: ArrayList<CountryBean> = arrayListOf(),
        @SerializedName("name")
        var name: String = ""
    ) {

        /**
         * Declared in the class body, so the data-class equals, hashCode, copy and toString ignore
         * it, and copy() resets it to false.
         */
        var isCheck: Boolean = false

        @kotlinx.serialization.Serializable
        data class CountryBean(
            @SerializedName("cnName")
            var cnName: String = "",
            @SerializedName("countryCnName")
            var countryCnName: String = "",
            @SerializedName("countryCode")
            var countryCode: String = "",
            @SerializedName("countryEnName")
            var countryEnName: String = "",
            @SerializedName("countryId")
            var countryId: String = "",
            @SerializedName("en_name")
            var enName: String = "",
            @SerializedName("id")
            var id: String = ""
        )
    }
}
