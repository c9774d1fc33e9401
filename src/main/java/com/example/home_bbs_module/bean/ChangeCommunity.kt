/*
 * Event subclass carrying an id and a join flag, both reassignable after construction.
 */
package com.example.home_bbs_module.bean

import com.belrelix.welderen.basic.event.Event

data class ChangeCommunity(
    var id:String,
    var isJoin:Boolean
) : Event()
