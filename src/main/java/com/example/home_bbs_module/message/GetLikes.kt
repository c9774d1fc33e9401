package com.example.home_bbs_module.message

/**
 * Only pageNum is required; userId defaults to empty and pageSize to 10.
 */
class GetLikes(
    var pageNum: Int,
    var userId: String = "",
    var pageSize: Int = 10
)
