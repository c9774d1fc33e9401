/*
 * Lists four areas, each holding its own name as its string code.
 */
package com.evtavo.baseres.constant

enum class EnumArea(val area: String) {
    CN("CN"),
    US("US"),
    AP("AP"),
    EU("EU")
}
