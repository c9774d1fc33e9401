/*
 * Paging message with required pageNum, optional keyword, userId, pageSize defaulting 10.
 */
package com.belrelix.welderen.df51.mine.scene.message

class GetFollowUserInfo(
    var pageNum: Int, var keyword: String = "", var pageSize: Int = 10,var userId: String = ""

) {
}
