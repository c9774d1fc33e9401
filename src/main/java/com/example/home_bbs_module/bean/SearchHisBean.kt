/*
 * Carries one mutable search string as an Event subclass.
 */
package com.example.home_bbs_module.bean

import com.belrelix.welderen.basic.event.Event

data class SearchHisBean(var str:String): Event()
