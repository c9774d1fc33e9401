/*
 * Holds one update record decoded by kotlinx.serialization, carrying version, download link, size
 * and checksum fields; it also implements java.io.Serializable, so the same object can go through
 * Java serialization.
 */
package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under a default Json configuration every key must be present, with
 * null allowed only for nullable types; snake_case keys map through SerialName, while the first
 * six properties match their keys directly.
 */
@Serializable
data class AppUpdateBean(
    var id: Int,
    var type: String?,
    var version: String?,
    var version_code: Int,
    var description: String?,
    var link: String?,
    @SerialName(value = "is_forced") var isForced: Int,
    @SerialName(value = "created_at") var createdAt: String?,
    @SerialName(value = "updated_at") var updatedAt: String?,
    @SerialName(value = "app_name") var appName: String?,
    @SerialName(value = "package_name") var packageName: String?,
    @SerialName(value = "is_open") var isOpen: Int,
    @SerialName(value = "app_name_id") var appNameId: Int,
    @SerialName(value = "file_size") var fileSize: Int,
    @SerialName(value = "lang_id") var langId: Int,
    @SerialName(value = "file_md5") var fileMd5: String?,
    @SerialName(value = "is_md5") var isMd5: String?,
    @SerialName(value = "app_id") var appId: String?,
    @SerialName(value = "md5_link") var md5Link: List<String>?,
    @SerialName(value = "limit_size") var limitSize: String?,
    @SerialName(value = "area_version") var areaVersion: String?,
    @SerialName(value = "is_master") var isMaster: String?
) : java.io.Serializable
