/*
 * Message holding one id string that defaults to empty.
 */
package com.belrelix.welderen.df51.mine.scene.message

class QueryUserNumberCount(var id: String = "") {
}
