/*
 * Holds one id string, defaulting to empty, for Gson or kotlinx.serialization.
 */
package com.zenmeno.tpms.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SaveImageBean(@SerializedName("id")val id: String = "")
