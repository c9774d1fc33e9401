/*
 * Groups a title and ui_type with a list of MenuDataBean entries; only menudata can be reassigned.
 */
package com.evtavo.thinkfile.entity

data class EobdItemBean(
    val ui_type: String,
    val title: String,
    var menudata: List<MenuDataBean>
)
