/*
 * Holds a string id and type, plus a page number and a size defaulting to 10.
 */
package com.example.home_bbs_module.message

class QueryCommunityNewsFeedPage(
    var id: String,
    var type: String,
    var pageNum: Int,
    var pageSize: Int = 10
)
