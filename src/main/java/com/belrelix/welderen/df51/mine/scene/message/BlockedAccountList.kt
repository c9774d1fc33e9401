/*
 * Holds a page number and a page size; pageSize is 10 unless given.
 */
package com.belrelix.welderen.df51.mine.scene.message

class BlockedAccountList(
    var pageNum: Int,
    var pageSize: Int = 10
)
