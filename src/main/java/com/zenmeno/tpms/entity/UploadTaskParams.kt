/*
 * Immutable file description readable by both Gson and kotlinx.serialization; each Gson name
 * equals its property name, so both libraries use the same JSON keys.
 */
package com.zenmeno.tpms.entity

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

/**
 * size has no default, so callers must pass it, and kotlinx decoding fails when the JSON lacks it.
 */
@Serializable
data class UploadTaskParams(

    @SerializedName(value = "filename")
    val filename: String = "",
    @SerializedName(value = "hash")
    val hash: String = "",
    @SerializedName(value = "size")
    val size: Long,
    @SerializedName(value = "mime_type")
    val mime_type: String = "",
    @SerializedName(value = "storage")
    val storage: String = "",
    @SerializedName(value = "file")
    val file: String = "",
)
