/*
 * Holds paging values only, defaulting to page 1 and 10 per page.
 */
package com.example.home_bbs_module.message

class GetUserIntegral(
    var pageNum: Int = 1,
    var pageSize: Int = 10
)
