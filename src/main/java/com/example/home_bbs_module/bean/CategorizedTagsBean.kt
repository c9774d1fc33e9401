/*
 * Response model pairing a code and message with a list of TagData entries.
 */
package com.example.home_bbs_module.bean

data class CategorizedTagsBean(
    val code: String,
    val `data`: List<TagData>,
    val msg: String
)
