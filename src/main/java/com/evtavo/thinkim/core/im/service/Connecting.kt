package com.evtavo.thinkim.core.im.service

/**
 * Initial service status, set again whenever connect() requests a new socket.
 */
object Connecting : ConnectStatus()
