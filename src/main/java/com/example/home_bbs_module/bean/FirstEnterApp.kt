package com.example.home_bbs_module.bean

import com.belrelix.welderen.basic.event.Event

/**
 * 判断是否第一次进入应用
 */
data class FirstEnterApp(var isFirst: Boolean = true) : Event()
