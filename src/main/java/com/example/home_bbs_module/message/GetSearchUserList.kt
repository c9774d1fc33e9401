/*
 * Mutable holder for a paged user search: name, page, size, type and id.
 */
package com.example.home_bbs_module.message

class GetSearchUserList(
    var userName: String = "",
    var pageNum: Int,
    var pageSize: Int = 10,
    var type: Int = 0,
    var id: Int = 0
)
