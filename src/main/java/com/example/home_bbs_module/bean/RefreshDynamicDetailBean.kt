/*
 * Event subclass carrying an id, which is empty by default and mutable after construction.
 */
package com.example.home_bbs_module.bean

import com.belrelix.welderen.basic.event.Event

data class RefreshDynamicDetailBean(
    var id: String = "",
) : Event()
