package com.belrelix.welderen.df51.mine.scene.message

/**
 * type defaults to 1 when only userId is given.
 */
class QueryUserDetail(var userId: String, var type: Int = 1) {
}
