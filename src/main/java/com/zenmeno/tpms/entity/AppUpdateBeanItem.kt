package com.zenmeno.tpms.entity

import kotlinx.serialization.Serializable

/** One published app version: its number ("1.2.3"), what is new in it and where the APK is. */
@Serializable
data class AppUpdateBeanItem(
    val version: String = "",
    val description: String = "",
    val link: String = "",
)
