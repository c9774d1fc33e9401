/*
 * Holds an integer code with a list of strings, serializable by kotlinx.
 */
package com.evtavo.baisc.db.entity

import kotlinx.serialization.Serializable

/**
 * Property names double as the serialized keys.
 */
@Serializable
data class uploadDateBean(val code: Int, val data: List<String>)
