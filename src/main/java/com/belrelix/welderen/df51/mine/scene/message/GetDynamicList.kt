/*
 * Holds pageNum and pageSize for paging; pageSize defaults to 10 when omitted.
 */
package com.belrelix.welderen.df51.mine.scene.message

class GetDynamicList(
    var pageNum: Int,
    var pageSize: Int = 10
)
