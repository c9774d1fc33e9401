/*
 * Models a response envelope (code, message, time) wrapping one nested Data record that describes
 * an app's published version and package details.
 */
package com.evtavo.baisc.api.download.bean

data class APKNewVersionBean(
    val code: Int,
    val `data`: Data,
    val message: String,
    val time: Int
) {
    /**
     * The is_forced and is_master flags are plain Ints.
     */
    data class Data(
        val app_id: Int,
        val app_name: String,
        val description: String,
        val id: Int,
        val is_forced: Int,
        val is_master: Int,
        val package_name: String,
        val version: String,
        val version_code: Int,
        val version_update_time: Int
    )
}
