/*
 * Carries a community id to join, plus a position defaulting to 0.
 */
package com.example.home_bbs_module.message

class JoinCommunity(
    var id: Int,
    var position: Int = 0
)
