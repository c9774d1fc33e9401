/*
 * userId defaults empty but precedes the required pageNum, so omitting userId needs named
 * arguments.
 */
package com.belrelix.welderen.df51.mine.scene.message

class GetUserInfoPage(var userId: String = "", var pageNum: Int,var pageSize: Int = 10) {
}
