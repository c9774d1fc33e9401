/*
 * Event subclass that carries a link string its holder can change.
 */
package com.evtavo.baisc.entity

import com.belrelix.welderen.basic.event.Event

data class ShareReportLinkBean(var link: String): Event()
