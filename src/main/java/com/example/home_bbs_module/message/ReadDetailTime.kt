/*
 * Holds string ids and durations; video duration defaults to the string "0".
 */
package com.example.home_bbs_module.message

class ReadDetailTime(
    var newsFeedId: String,
    var userId: String,
    var clickUserId: String,
    var readDuration: String,
    var videoDuration: String = "0"
)
