/*
 * Carries two string lists, app commands and device commands, as serializable Parcelable data.
 */
package com.evtavo.baisc.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Serialized keys default to the snake_case property names, app_command and device_command.
 */
@Serializable
@Parcelize
data class Command(
    val app_command:  List<String>,
    val device_command:  List<String>,
) : Parcelable
