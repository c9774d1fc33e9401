/*
 * Serializable container carrying a nullable list of device records.
 */
package com.evtavo.baisc.db.entity

import kotlinx.serialization.Serializable

/**
 * With no default value, decoding fails if the records key is absent, but an explicit null is
 * accepted.
 */
@Serializable
data class DeviceListDataEntity(
    var records: List<DeviceListEntity>?
)
