/*
 * Paging message: required page number, page size defaulting to 10.
 */
package com.belrelix.welderen.df51.mine.scene.message

class GetMyFansInfo(
    var pageNum: Int, var pageSize: Int = 10
) {
}
