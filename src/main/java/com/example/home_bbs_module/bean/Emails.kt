/*
 * Serializable wrapper holding a mutable list of email strings.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

/**
 * A missing emails field decodes to an empty list.
 */
@Serializable
data class Emails(
    var emails: ArrayList<String> = arrayListOf()
)
