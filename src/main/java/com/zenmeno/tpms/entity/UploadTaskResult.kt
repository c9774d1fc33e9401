/*
 * Carries upload instructions decoded from JSON, with Gson field names matching the JSON keys.
 */
package com.zenmeno.tpms.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only headers and form lack defaults, so both maps must be supplied; missing string fields fall
 * back to empty.
 */
@Serializable
data class UploadTaskResult(

    @SerializedName("uri")
    val uri: String = "",

    @SerializedName("method")
    val method: String = "",

    @SerializedName("headers")
    val headers: Map<String, String>,

    @SerializedName("form")
    val form: Map<String, String>,

    @SerializedName("file_key")
    val key: String = "",

    @SerializedName("node")
    val node: String = "",
)
