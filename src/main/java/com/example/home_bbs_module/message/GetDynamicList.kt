/*
 * Holds keyword, type and page number; pageSize defaults to 30, topicName to empty and comminityId
 * to -1.
 */
package com.example.home_bbs_module.message

class GetDynamicList(
    var keyword: String,
    var type: Int,
    var pageNum: Int,
    var pageSize: Int = 30,
    var topicName: String = "",
    var comminityId: Int = -1
)
