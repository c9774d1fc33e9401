/*
 * Carries a community id to leave, plus a position defaulting to 0.
 */
package com.example.home_bbs_module.message

class SecedeCommunity(
    var id: Int,
    var position: Int = 0
)
