/*
 * Carries the same fields and defaults as GetDynamicList, plus a remark that defaults to empty.
 */
package com.example.home_bbs_module.message

class GetDynamicListNew(
    var keyword: String,
    var type: Int,
    var pageNum: Int,
    var pageSize: Int = 30,
    var topicName: String = "",
    var comminityId: Int = -1,
    var remark: String = ""
)
