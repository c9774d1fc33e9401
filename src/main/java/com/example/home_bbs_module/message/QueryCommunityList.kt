/*
 * Holds a name, an id, a type, a page size and a page number.
 */
package com.example.home_bbs_module.message

class QueryCommunityList(
    var name: String,
    var id: String,
    var type: Int,
    var pageSize: Int,
    var pageNumber: Int = 10
)
