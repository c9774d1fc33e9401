package com.evtavo.thinkim.core.im.service

/**
 * Status set when the peer starts closing the current socket.
 */
object Closing : ConnectStatus()
