/*
 * Holds a month's display text and its number, both as strings defaulting to empty.
 */
package com.belrelix.welderen.df51.mine.dialog

data class MonthBean(
    var monthText: String = "",
    var monthNum: String = "",
)
