package com.belrelix.welderen.basic.event

import com.evtavo.baisc.entity.InAppMessageBean

/**
 * 站内接收消息
 */
class AppMessageEvent(val bean : InAppMessageBean): Event()
