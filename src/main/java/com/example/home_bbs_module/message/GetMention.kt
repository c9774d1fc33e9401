package com.example.home_bbs_module.message

/**
 * Holds a required pageNum and a pageSize that defaults to 10.
 */
class GetMention(
    var pageNum: Int,
    var pageSize: Int = 10
)
