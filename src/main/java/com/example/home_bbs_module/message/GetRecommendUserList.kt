package com.example.home_bbs_module.message

/**
 * Paging holder: pageNum must be given, while pageSize falls back to 10.
 */
class GetRecommendUserList(
    var pageNum: Int,
    var pageSize: Int = 10
)
