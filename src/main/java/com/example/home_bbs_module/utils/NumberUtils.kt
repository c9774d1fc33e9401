package com.example.home_bbs_module.utils

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Counts shown on the forum (likes, posts, members, followers): below a thousand as they are, then
 * in thousands (K) or millions (M) with at most one decimal.
 */
object NumberUtils {
    @JvmStatic
    fun amountConversion(amount: Double): String {
        val format = DecimalFormat("0.#").apply { roundingMode = RoundingMode.DOWN }
        return when {
            amount >= 1_000_000 -> format.format(amount / 1_000_000) + "M"
            amount >= 1_000 -> format.format(amount / 1_000) + "K"
            else -> format.format(amount)
        }
    }

    @JvmStatic
    fun amountConversion(amount: Int): String = amountConversion(amount.toDouble())

    @JvmStatic
    fun amountConversion(amount: Long): String = amountConversion(amount.toDouble())
}
