/*
 * Holds a numeric sum of a given type for an owner id, with created and updated timestamps kept as
 * strings; every field is required.
 */
package com.evtavo.baseres.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Currency(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("owner_id")
    val ownerId: Int,
    @SerializedName("sum")
    val sum: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("updated_at")
    val updatedAt: String
) {
    companion object
}
