/*
 * Holds a message, an integer count of days and content, all read-only.
 */
package com.belrelix.welderen.df51.mine.scene.message

class DriverBuyFirstResult(
    val message: String,
    val days: Int,
    val content: String,
)
