package com.example.home_bbs_module.message

/**
 * Only the page lacks a default; the keyword (a user name) defaults to empty and the type (the member state) to 0.
 */
class GetCommunityUsersDetail(
    var id: Int,
    var name: String,
    page: Int,
    var pageSize: Int = 10,
    keyword: String = "",
    type: Int = 0
) {
    var pageNum = page
    var userName = keyword
    var state = type
}
