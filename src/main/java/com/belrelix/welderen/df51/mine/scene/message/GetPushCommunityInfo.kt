/*
 * Paging message; only pageNum is required, pageSize falls back to 10.
 */
package com.belrelix.welderen.df51.mine.scene.message

class GetPushCommunityInfo(
    /**
     * 当前页
     */
    var pageNum: Int,
    /**
     * 单页长度
     */
    var pageSize: Int = 10,
) {
}
