/*
 * Immutable wallet record holding balance, income and expense totals, owner id and timestamp
 * strings.
 */
package com.evtavo.baseres.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the snake_case keys below, but kotlinx.serialization ignores them and uses the
 * camelCase property names.
 */
@Serializable
data class NewWallet(
   @SerializedName("balance")
    val balance: Int,
   @SerializedName("created_at")
    val createdAt: String,
   @SerializedName("owner_id")
    val ownerId: Int,
   @SerializedName("total_expenses")
    val totalExpenses: Int,
   @SerializedName("total_income")
    val totalIncome: Int,
   @SerializedName("updated_at")
    val updatedAt: String
)
