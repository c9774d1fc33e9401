/*
 * Event subclass holding one mutable Long newsFeedId, which has no default value.
 */
package com.example.home_bbs_module.bean

import com.belrelix.welderen.basic.event.Event

data class CancelLikeNotifyStateBean(var newsFeedId: Long) : Event()
