/*
 * Plain holder for one mutable String newsFeedId, with no default.
 */
package com.example.home_bbs_module.message

class DynamicDetailStatistics(
    var newsFeedId: String
)
