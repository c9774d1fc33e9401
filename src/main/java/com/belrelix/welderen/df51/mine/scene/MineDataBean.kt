/*
 * Mutable data class holding two text fields, number and data.
 */
package com.belrelix.welderen.df51.mine.scene

data class MineDataBean(
    var number: String = "",
    var data: String = ""
)
