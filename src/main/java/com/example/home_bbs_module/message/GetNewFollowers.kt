package com.example.home_bbs_module.message

/**
 * Only pageNum is required; keyword and userId default to empty, pageSize to 10.
 */
class GetNewFollowers(
    var pageNum: Int,
    var keyword: String = "",
    var pageSize: Int = 10,
    var userId: String = ""
)
