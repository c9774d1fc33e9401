/*
 * Event subclass holding two Boolean flags plus a followeeId that defaults to 0.
 */
package com.example.home_bbs_module.message

import com.belrelix.welderen.basic.event.Event

class FollowState(
    var suc: Boolean,
    var isFollow: Boolean,
    var followeeId: Int = 0
) : Event()
