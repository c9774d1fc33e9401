/*
 * Mutable holder for a paged topic search by keyword; type defaults to -1.
 */
package com.example.home_bbs_module.message

class GetTopic(
    var keyword: String = "",
    var pageNum: Int,
    var pageSize: Int = 10,
    var type: Int = -1
)
