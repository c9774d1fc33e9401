package com.example.home_bbs_module.message

/**
 * Holds one read-only flag, isDynamic, which defaults to true when omitted.
 */
class GetDynamicTagList(
    val isDynamic: Boolean = true
)
