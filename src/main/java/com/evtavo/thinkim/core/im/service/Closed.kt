package com.evtavo.thinkim.core.im.service

/**
 * A connection status value, one of the ConnectStatus singletons.
 */
object Closed : ConnectStatus()
