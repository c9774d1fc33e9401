/*
 * Serializable response whose fields all have defaults, so missing JSON keys still decode.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class CheckIfTheUserExistsBean(
    val code: String = "",
    val data: Data = Data(),
    val msg: String = ""
) {
    /**
     * Nested payload; type falls back to 0 when absent.
     */
    @Serializable
    data class Data(
        val type: Int = 0
    )
}
