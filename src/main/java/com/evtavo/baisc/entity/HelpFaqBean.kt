/*
 * Pairs a list of HelpData entries with an integer code, message and integer time.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

@Serializable
data class HelpFaqBean(val code: Int, val data: ArrayList<HelpData>, val message: String, val time: Int): java.io.Serializable
