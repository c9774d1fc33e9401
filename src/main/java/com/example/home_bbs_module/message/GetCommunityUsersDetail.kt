package com.example.home_bbs_module.message

/**
 * Only pageNum lacks a paging default; userName defaults to empty and state to 0.
 */
class GetCommunityUsersDetail(
    var id: Int,
    var name: String,
    var pageNum: Int,
    var pageSize: Int = 10,
    var userName: String = "",
    var state: Int = 0
)
