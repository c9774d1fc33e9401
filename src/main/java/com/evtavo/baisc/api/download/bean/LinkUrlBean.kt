/*
 * Immutable value holding four URL strings, each empty unless given.
 */
package com.evtavo.baisc.api.download.bean

data class LinkUrlBean(
    val detailsUrl: String = "",
    val instantKillUrl: String = "",
    val orderUrl: String = "",
    val addressUrl: String = "",
)
