package com.evtavo.thinkim.core.im.service

/**
 * Set in onOpen. While Open, network broadcasts do not reconnect.
 */
object Open : ConnectStatus()
