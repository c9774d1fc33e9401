package com.belrelix.welderen.basic.event

import com.evtavo.baisc.entity.InAppMessageBean

/**
 * 完成任务
 */

class MissionAccomplishedEvent(val bean : InAppMessageBean): Event()
