/*
 * Wraps an InAppMessageBean in an Event so that subscribers receive the message object.
 */
package com.belrelix.welderen.basic.event

import com.evtavo.baisc.entity.InAppMessageBean

class AppInMyMessageEvent (val bean : InAppMessageBean): Event()
