/*
 * Holds one help entry's id, title and content; serializable through both kotlinx and Java.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

@Serializable
data class HelpData (
    val content: String,
    val id: Int,
    val title: String
): java.io.Serializable
