/*
 * Token and count shared by OEStatistics and TpmsMenuAllStatistics rows.
 */
package com.zenmeno.tpms.db.bean

interface Statistics {
    val token: String

    val count: Int
}
