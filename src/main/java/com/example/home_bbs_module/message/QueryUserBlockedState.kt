/*
 * Holds a user id with paging, defaulting to page 1 and size 10.
 */
package com.example.home_bbs_module.message

class QueryUserBlockedState(var userId: String,
                            var pageNum: Int = 1,
                            var pageSize: Int = 10) {
}
