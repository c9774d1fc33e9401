package com.zenmeno.tpms.entity

/**
 * The version records the tool reports, in its order (2105: boot, then download); the second is the
 * tool's download (firmware) version that the update check compares.
 */
class TpmsVersionInfo(val versionList: List<String>) {
    val downloadVersion: String
        get() = versionList.getOrNull(1).orEmpty()
}
