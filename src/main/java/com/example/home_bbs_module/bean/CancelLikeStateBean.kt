/*
 * Event pairing a success flag with a Long id; isComments defaults to false.
 */
package com.example.home_bbs_module.bean

import com.belrelix.welderen.basic.event.Event

data class CancelLikeStateBean(var suc: Boolean, var id: Long, var isComments: Boolean = false) :
    Event()
